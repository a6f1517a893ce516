package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

// Stands for the design library's CoordinatorLayout that SmartRefreshLayout 2 checks its content against: the AndroidX one.
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
