// Stand-in for AroundCircleView (com.daemon.aroundcircleview, not on Maven Central): the app only places
// it in a layout, so it is a plain view.
package com.daemon.aroundcircleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AroundCircleView extends View {
    public AroundCircleView(Context context) {
        super(context);
    }

    public AroundCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
