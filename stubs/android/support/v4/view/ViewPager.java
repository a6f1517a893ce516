package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

// Stands for the support library's ViewPager, which SmartRefreshLayout 2 tests content views against; the app has none.
public abstract class ViewPager extends ViewGroup {
    /**
     * Abstract, unlike the library's ViewPager.
     */
    public ViewPager(Context context) {
        super(context);
    }
}
