// Stand-in for AroundCircleView (com.daemon.aroundcircleview, not on Maven Central): a round progress view; the
// main screen's music bar sets the played part of the track, drawn as an arc around the circle.
package com.daemon.aroundcircleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AroundCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;

    public AroundCircleView(Context context) {
        super(context);
    }

    public AroundCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Position and length in the same unit (ms); a length of 0 shows nothing played. */
    public void updateProgress(int progress, int max) {
        fraction = max <= 0 ? 0f : Math.min(1f, Math.max(0f, (float) progress / max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, getWidth() / 12f);
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawOval(oval, paint);
        paint.setColor(Color.parseColor("#2E86C1"));
        canvas.drawArc(oval, -90f, 360f * fraction, false, paint);
    }
}
