package com.kevin.viewtools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class HorizonView extends View {

    // Paints that are instantiated once
    public Paint limitPaint;
    public Paint bubblePaint;
    public Paint crosshairPaint;
    public Paint textPaint;

    public Paint bubbleRulePaint;


    public float bubbleRuleRadius, bubbleRuleWidth;


    // Attributes
    public float limitRadius, bubbleRadius, limitStrokeWidth;

    public int bubbleColor, limitColor,bubbleRuleColor;
    public int horizontalColor;

    // Values
    public PointF center, bubblePosition;



    public Paint bubbleGlowPaint;


    public boolean centered;

    // Methods

    /**
     * Compute the new position of the bubble based on the rotation angle
     *
     * @param rotateRoll
     * @param rotatePitch
     * @param limitRadius
     * @return PointF
     */
    public final PointF computeBubblePoint(double rotateRoll, double rotatePitch, double limitRadius) {
        // Transform the degree inclination to pixel inclination
        double xInclinationStr = 90;
        // Pixels per radian: limitRadius divided by pi/2, so a 90 degree tilt given in radians
        // maps to the full limit radius. With limitRadius 300, that is about 191 px per radian.
        double xInclinationPx = limitRadius / Math.toRadians(xInclinationStr);
        double yInclinationPx = limitRadius / Math.toRadians(xInclinationStr);

        // Compute the rotation point
        double x = -(rotateRoll * xInclinationPx);//滚转角=-（滚转角 * 刻度）  X轴角度 （度）*每度像素
        double y = -(rotatePitch * yInclinationPx);//俯仰角=-*

        // Translate the rotation point to the center
        x = center.x - x;//坐标中心x-x摇摆角像素
        y = center.y - y;//俯仰就像素

        // Return the point
        return new PointF((float) x, (float) y);//返回点坐标
    }

    /**
     * Draw the bubble on the canvas unless it is centered
     *
     * @param canvas
     */
    public final void drawBubble(Canvas canvas) {
        // The bubble is hidden both before the first updateAngles call and while centered is set.
        if (bubblePosition != null && !centered) {
            canvas.drawCircle(bubblePosition.x, bubblePosition.y, bubbleRadius, bubblePaint);//绘制气泡

        }
    }

    /**
     * Utility method to judge if the bubble is centered
     *
     * @param bubblePoint
     * @return boolean
     */
    public final boolean isBubbleCentered(PointF bubblePoint) {
        return centered;
    }

    /**
     * Utility method to move the bubble onto the circle of the given radius,
     * keeping its angle around the center
     *
     * @param bubblePoint
     * @param radius
     * @return PointF
     */
    public final PointF clampToLimit(PointF bubblePoint, double radius) {
        // Calculate the angle of the point
        float dy = bubblePoint.y - center.y;
        float dx = bubblePoint.x - center.x;
        // atan2 keeps the angle in the correct quadrant; negative results are shifted into 0..2pi,
        // which does not change cos or sin.
        double rad = Math.atan2(dy, dx);
        if (rad < 0) {
            rad += (Math.PI * 2);
        }
        // Put the bubble in the perimeter with the same angle
        bubblePoint.x = (float) (center.x + radius * Math.cos(rad));
        bubblePoint.y = (float) (center.y + radius * Math.sin(rad));
        return bubblePoint;
    }

    /**
     * Utility method to know if the bubble point is outside the limit radius
     *
     * @param bubblePoint
     * @param radius
     * @return boolean
     */
    public final boolean isOutsideLimit(PointF bubblePoint, float radius) {
        // Compares squared distance to squared radius, avoiding a square root; a point exactly on
        // the circle counts as inside.
        return (bubblePoint.x - center.x) * (bubblePoint.x - center.x) + (center.y - bubblePoint.y) * (center.y - bubblePoint.y) - radius * radius > 0;
    }

    /**
     * Update the arrangement of the center based on the measurements
     *
     * @param widthSpecification
     * @param heightSpecification
     */
    public final void updateCenter(int widthSpecification, int heightSpecification) {
        // The values passed in are full measure specs, so the mode bits are rebuilt as UNSPECIFIED
        // and min and the halved center depend on the encoded integer, not a plain pixel size.
        int widthSpec = MeasureSpec.makeMeasureSpec(widthSpecification, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSpecification, MeasureSpec.UNSPECIFIED);
        int minSpec = Math.min(widthSpec, heightSpec);


        int min = minSpec / 2;//匹配控件宽高 得到 半径

        center.set(min, min);//设置中心左边
    }

    public HorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Init values
        limitRadius = 0f;
        center = new PointF();

        // Extract the attributes
        initAttributes(attrs, 0);
    }

    /**
     * Starting at -90 means the getters report -90 until the first updateAngles call.
     */
    public double pitch = -90, roll = -90;


    public final void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.LevelView, defStyle, 0);

        crosshairPaint = new Paint();
        crosshairPaint.setColor(Color.parseColor("#e9dbca"));
        crosshairPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#e9dbca"));
        textPaint.setTextSize(60);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);

        // Load colors
        bubbleRuleColor = attributes.getColor(R.styleable.LevelView_bubbleRuleColor, bubbleRuleColor);
        bubbleColor = attributes.getColor(R.styleable.LevelView_bubbleColor, bubbleColor);
        limitColor = attributes.getColor(R.styleable.LevelView_limitColor, limitColor);
        horizontalColor = attributes.getColor(R.styleable.LevelView_horizontalColor, horizontalColor);

        // Load dimensions
        limitRadius = attributes.getDimension(R.styleable.LevelView_limitRadius, limitRadius);
        bubbleRadius = attributes.getDimension(R.styleable.LevelView_bubbleRadius, bubbleRadius);//尺寸控制
        limitStrokeWidth = attributes.getDimension(R.styleable.LevelView_limitCircleWidth, limitStrokeWidth);


        bubbleRuleWidth = attributes.getDimension(R.styleable.LevelView_bubbleRuleWidth, bubbleRuleWidth);
        bubbleRuleRadius = attributes.getDimension(R.styleable.LevelView_bubbleRuleRadius, bubbleRuleRadius);

        attributes.recycle();

        // Init variables
        bubblePaint = new Paint();
        bubblePaint.setColor(bubbleColor);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setAntiAlias(true);

        limitPaint = new Paint();
        limitPaint.setStyle(Paint.Style.STROKE);
        limitPaint.setColor(limitColor);
        limitPaint.setStrokeWidth(limitStrokeWidth);
        limitPaint.setAntiAlias(true);

        bubbleRulePaint = new Paint();
        bubbleRulePaint.setColor(bubbleRuleColor);
        bubbleRulePaint.setStyle(Paint.Style.STROKE);
        bubbleRulePaint.setStrokeWidth(bubbleRuleWidth);//尺寸
        bubbleRulePaint.setAntiAlias(true);


        bubbleGlowPaint = new Paint();
        bubbleGlowPaint.setStyle(Paint.Style.FILL);
        bubbleGlowPaint.setColor(Color.parseColor("#8Ce9dbca"));
        bubbleGlowPaint.setStrokeWidth(limitStrokeWidth);
        bubbleGlowPaint.setAntiAlias(true);


    }

    /**
     * Overrides
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Update the center coordinates
        updateCenter(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCenter(boolean centered) {

        this.centered = centered;
    }

    /**
     * Return the pitch angle of the level
     *
     * @return double
     */
    public double getPitchAngle() {
        return pitch;
    }

    /**
     * Return the roll angle of the level
     *
     * @return double
     */
    public double getRollAngle() {
        return roll;
    }

    /**
     * Update the angles variables and force the redraw
     *
     * @param pitchP
     * @param rollP
     */
    public void updateAngles(double pitchP, double rollP) {
        // Update the angle values
        this.pitch = rollP;
        this.roll = pitchP;

        // Calculate the relative limit and bubble radius
        double relLimitRadius = limitRadius;
        // The bubble is clamped to limitRadius minus bubbleRadius so the whole circle stays inside
        // the limit ring, not just its center.
        double relBubbleRadius = limitRadius - bubbleRadius;

        // Calculate the new point for the bubble
        bubblePosition = this.computeBubblePoint(pitchP, rollP, relLimitRadius);

        // Check if the bubble must be clamped inside the limit circle
        // Calculate if the bubble is outside the limit border
        if (isOutsideLimit(bubblePosition, (float) relBubbleRadius)) {
            // Put the bubble inside the limit border
            bubblePosition = clampToLimit(bubblePosition, relBubbleRadius);
        }

        // Invalidate and reapaint the canvas
        invalidate();
    }


    /**
     * Draw method for the view
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Status flag
        boolean centered = isBubbleCentered(bubblePosition);
        // When centered, both ring and bubble use horizontalColor; otherwise they keep their own
        // colors.
        int color = centered ? horizontalColor : limitColor;
        int horizontalgColor = centered ? horizontalColor : bubbleColor;
        bubblePaint.setColor(horizontalgColor);
        limitPaint.setColor(color);
        canvas.drawCircle(center.x, center.y, limitRadius, limitPaint);//绘制限制圆环

        // Draw bubble
        this.drawBubble(canvas);

        crosshairPaint.setColor(Color.parseColor("#e9dbca"));
        // The crosshair half-length is bubbleRuleWidth - center.x/2, so its length depends on the
        // view size and can invert when center.x/2 exceeds bubbleRuleWidth.
        canvas.drawLine(center.x, center.y - bubbleRuleWidth + center.x / 2, center.x, center.y+ bubbleRuleWidth - center.x / 2, crosshairPaint);
        canvas.drawLine(center.x - bubbleRuleWidth + center.x / 2, center.y, center.x + bubbleRuleWidth- center.x / 2, center.y, crosshairPaint);

        // Draw the glow over the limit circle
        if (centered) {
            // The translucent glow is drawn last so it lies over the ring, bubble and crosshair.
            canvas.drawCircle(center.x, center.y, limitRadius, bubbleGlowPaint);
        }

    }
}
