package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

// Stands for the support library's AppBarLayout, which SmartRefreshLayout 2 looks for inside a CoordinatorLayout; the app has none.
public abstract class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    /**
     * Abstract here; the library's class implements it.
     */
    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);
}
