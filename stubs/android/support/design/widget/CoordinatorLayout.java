package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

// Stands for the support library's CoordinatorLayout, which SmartRefreshLayout 2 tests its content against; the app has none.
public abstract class CoordinatorLayout extends ViewGroup {
    /**
     * Abstract, unlike the library's class.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
