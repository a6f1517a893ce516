/*
 * Draws a speedometer: a dial bitmap at the top-left and a pointer bitmap rotated in proportion to
 * the current value. setData clamps its input to the range from 0 to maxValue, stores it and
 * requests a redraw. onDraw turns that value into an angle across sweepAngle degrees and rotates
 * the pointer about a fixed point 150 dp from the left and top. All sizes come from fixed dp
 * values rather than from the measured view size.
 */
package com.kevin.viewtools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import lib.helper.common.KeyboardUtil;
import lib.view.widget.layout.util.DensityUtil;

public class SpeedView extends View {


    public Paint bitmapPaint;

    public Paint valuePaint;
    public Paint labelPaint;
    public Paint accentPaint;
    public Paint unitPaint;
    /**
     * Total degrees the pointer turns between 0 and maxValue.
     */
    public int sweepAngle = 270;

    public float value = 0;

    /**
     * Full-scale value: setData clamps to it and onDraw maps it to the full sweepAngle.
     */
    public int maxValue = 220;


    public Bitmap dialBitmap;

    public Bitmap pointerBitmap;


    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }



    /**
     * Returns the height of the text's tight pixel bounds under the given paint's size and
     * typeface.
     */
    public final float measureTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public void initResources() {
        dialBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fby);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.pointer);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DensityUtil.dp2px(10f));
        labelPaint.setColor(Color.parseColor("#ffffff"));

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#2662fa"));

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTextSize(DensityUtil.dp2px(13f));
        unitPaint.setColor(Color.parseColor("#ffffff"));
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.parseColor("#ffffff"));
        valuePaint.setTextSize(DensityUtil.dp2px(30f));
        valuePaint.setAntiAlias(true);

    }

    @Override
    public void onDraw(Canvas canvas) {
        int center_x = DensityUtil.dp2px(150f);
        int center_y = DensityUtil.dp2px(150f);
        // The scaled dial is 280 by 240 dp and is stored back, so each later frame rescales the
        // bitmap scaled before.
        dialBitmap = KeyboardUtil.scaleBitmap(dialBitmap, DensityUtil.dp2px(280f),  DensityUtil.dp2px(240f));
        canvas.drawBitmap(dialBitmap,0, 0, bitmapPaint);
        // Maps value linearly onto the sweep; for example 110 / 220 * 270 gives 135 degrees
        // clockwise.
        float angle = value / maxValue * sweepAngle;
        String valueText = value + "";

        float labelHeight = measureTextHeight(valuePaint, valueText);
        canvas.save();

        canvas.rotate(angle, center_x, center_y);
        // The pointer's right edge sits on the centre x and its top on the centre y, so it turns
        // about its own top-right corner.
        canvas.drawBitmap(pointerBitmap, center_x - pointerBitmap.getWidth(), center_y, bitmapPaint);
    }

    public void setData(double data) {
        // Values below 0 become 0 and values above maxValue become maxValue; for example -5 gives
        // 0, 300 gives 220, and 88.6 is kept as is.
        if (data < 0) {
            value = 0;
        } else if (data > maxValue) {
            value = maxValue;
        } else {
            value = (float) data;
        }
        invalidate();
    }


}
