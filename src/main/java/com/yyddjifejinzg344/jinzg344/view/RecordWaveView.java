/*
 * Each onDraw asks the listener for the level and draws a sine path with two periods across the
 * view. It then advances the phase and schedules the next frame 50 ms later, so the wave scrolls
 * and polls the listener for as long as it is drawn. With no listener it draws nothing and
 * schedules nothing.
 */
package com.yyddjifejinzg344.jinzg344.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving sound wave whose height follows the level (1 to 6) its listener reports, redrawn every
 * 50 ms while a listener is set.
 */
public class RecordWaveView extends View {

    private static final int MAX_LEVEL = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private WaveValueListener ampListener;
    private float phase;

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.rgb(0x3b, 0x82, 0xf6));
    }

    public void setAmpListener(WaveValueListener ampListener) {
        this.ampListener = ampListener;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ampListener == null) {
            return;
        }
        // Values outside 0..6 are clamped. For example, level 3 on a 100 px tall view gives an
        // amplitude of 50 * 3 / 6 = 25 px above and below the middle.
        int level = Math.max(0, Math.min(MAX_LEVEL, ampListener.getValue()));
        float mid = getHeight() / 2f;
        float amplitude = mid * level / MAX_LEVEL;
        path.reset();
        path.moveTo(0, mid);
        // Steps of 4 px. Math.max(1, width) keeps the divisor nonzero before layout, when the
        // width is 0.
        for (int x = 0; x <= getWidth(); x += 4) {
            path.lineTo(x, (float) (mid + amplitude * Math.sin(x * 4 * Math.PI / Math.max(1, getWidth()) + phase)));
        }
        canvas.drawPath(path, paint);
        phase += 0.5f;
        postInvalidateDelayed(50);
    }

    public interface WaveValueListener {
        int getValue();
    }
}
