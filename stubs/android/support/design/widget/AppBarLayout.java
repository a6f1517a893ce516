package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

// Stands for the design library's AppBarLayout that SmartRefreshLayout 2 listens to: the material one.
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) (bar, offset) -> listener.onOffsetChanged(this, offset));
    }
}
