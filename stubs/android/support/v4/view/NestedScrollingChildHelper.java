package android.support.v4.view;

import android.view.View;

// Stands for the support library's NestedScrollingChildHelper used by SmartRefreshLayout 2: the AndroidX helper.
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
