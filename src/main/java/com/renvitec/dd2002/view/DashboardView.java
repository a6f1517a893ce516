/*
 * Draws a stroked gauge sized from the view's smaller side: a grey background arc, a blue progress
 * arc over the same oval, and a needle from the centre to the end of the progress. Each setter
 * stores its value and calls invalidate, so onDraw reads all four fields on the next frame.
 * setProgress clamps against the disabled angle at the moment of the call, so set the disabled
 * angle before the progress.
 */
package com.renvitec.dd2002.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dial gauge: an arc that starts at the rotate angle and runs round the circle less the disabled
 * angle; the progress, in degrees along that arc, is filled in and marked by a needle.
 */
public class DashboardView extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Degrees of the circle left out of the background arc; the arc sweeps 360 minus this.
     */
    private int disableAngle;
    private boolean arcEnabled;
    private int rotateAngle;
    private float progress;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.rgb(0x3b, 0x82, 0xf6));
    }

    public void setDisableAngle(int disableAngle) {
        this.disableAngle = disableAngle;
        invalidate();
    }

    public void setArcEnabled(boolean arcEnabled) {
        this.arcEnabled = arcEnabled;
        invalidate();
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0 through 360 - disableAngle. For example, with disableAngle 90, a progress
        // of 300 is stored as 270 and a progress of -5 is stored as 0.
        this.progress = Math.max(0, Math.min(progress, 360 - disableAngle));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twelfth of the smaller side, and the radius pulls in by a full stroke,
        // so half a stroke stays clear at the edge. For example, a 240 x 300 view gives stroke 20,
        // radius 100 and an oval from x 20 to 220.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        arcPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // arcEnabled starts false, so by default only the progress arc and the needle are drawn.
        if (arcEnabled) {
            canvas.drawArc(oval, rotateAngle, 360 - disableAngle, false, arcPaint);
        }
        canvas.drawArc(oval, rotateAngle, progress, false, progressPaint);
        // Canvas angles run clockwise from 3 o'clock because y points down, and cos and sin here
        // follow the same convention. The needle reaches 80% of the radius.
        double end = Math.toRadians(rotateAngle + progress);
        canvas.drawLine(cx, cy, (float) (cx + Math.cos(end) * radius * 0.8), (float) (cy + Math.sin(end) * radius * 0.8), progressPaint);
    }
}
