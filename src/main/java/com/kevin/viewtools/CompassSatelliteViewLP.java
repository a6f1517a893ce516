/*
 * Draws a square compass dial whose bitmap turns opposite to a heading angle around the view's
 * centre. setDegree stores the heading and asks for a redraw unless setLock has frozen it.
 * onMeasure squares the view using measureSize, and onDraw scales the dial to the measured size on
 * every frame before drawing it under that rotation. A satellite list is held and exposed through
 * a getter and setter, and onDraw returns early when that list is null.
 */
package com.kevin.viewtools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import lib.helper.common.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class CompassSatelliteViewLP extends View {
    /**
     * Heading in degrees; onDraw rotates by its negative, so a value of 30 turns the dial 30
     * degrees counterclockwise about the centre.
     */
    public float degree = 0;
    /**
     * While true, setDegree drops every new heading, so the dial stays at the last angle it was
     * given.
     */
    public boolean locked = false;

    /**
     * onDraw replaces this with the result of KeyboardUtil.scaleBitmap, so each frame starts from
     * the bitmap scaled on the frame before.
     */
    public Bitmap dialBitmap;

    public List<SatelliteInfo2> satelliteList = new ArrayList<>();

    public Paint strokePaint;
    public Paint bitmapPaint;


    public CompassSatelliteViewLP(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }
    public void initResources() {
        BitmapFactory.decodeResource(getResources(), R.mipmap.lup_bg_zhen);
        dialBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.luop_bg);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(5.5f);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * With UNSPECIFIED the size falls back to 250 px; EXACTLY and AT_MOST both take the spec's
     * size, so AT_MOST 600 gives 600.
     */
    public int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size;
        int defaultSize = 250;
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                size = defaultSize;
                break;
            default:
                size = MeasureSpec.getSize(measureSpec);
                break;
        }
        return size;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        // Returning here also skips invalidate, so a locked view does not redraw for heading
        // changes.
        if (locked) {
            return;
        }
        this.degree = degree;
        invalidate();
    }


    public List<SatelliteInfo2> getSatelliteList() {
        return satelliteList;
    }

    public void setSatelliteList(List<SatelliteInfo2> satelliteList) {
        this.satelliteList = satelliteList;
    }

    public void setHaveSatelliteType(boolean haveSatelliteType){
        dialBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.luop_bg);
    }

    //  添加用于锁定卫星试图的设置
    public void setLock(boolean locked){
        this.locked = locked;
        invalidate();
    }



    /**
     * Both sides use the smaller measured size, so 800 by 600 becomes 600 by 600 and the dial
     * stays round.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int xPoint = measuredWidth / 2;
        int yPoint = measuredHeight / 2;
        int max = Math.min(xPoint, yPoint);
        canvas.save();
        // The rotation pivots on the centre so the dial spins in place; the save before it lets a
        // later restore undo the rotation.
        canvas.rotate(-degree, xPoint, yPoint);
        int padding = 0;
        dialBitmap = KeyboardUtil.scaleBitmap(dialBitmap, measuredWidth - padding, measuredHeight - padding);
        canvas.drawBitmap(dialBitmap, padding, padding, bitmapPaint);

        if (satelliteList == null) {
            return;
        }
        canvas.restore();
        canvas.save();
    }
}
