package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

// Stands for the support library's NestedScrollView, which SmartRefreshLayout 2 tests content views against; the app has none.
public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    /**
     * Abstract here; the library's class flings.
     */
    public abstract void fling(int velocityY);
}
