package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

// Stands for the support library's RecyclerView, which SmartRefreshLayout 2 tests content views against; the app has none.
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Abstract here; the library's class flings.
     */
    public abstract boolean fling(int velocityX, int velocityY);
}
