/*
 * Draws a compass as two bitmaps rotated together around the view's centre: a full-size dial and a
 * smaller overlay centred on it. The heading comes in through the degree property or setData, and
 * each change calls invalidate. onDraw then rotates the canvas by the negative heading before
 * drawing both bitmaps. isLock blocks heading changes made through degree, while setData writes
 * the heading regardless of the lock. onMeasure forces a square size from the smaller of the two
 * measured sides.
 */
package com.kevin.viewtools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import lib.helper.common.KeyboardUtil
import lib.view.widget.layout.util.DensityUtil

class CompassView : View {

    /**
     * 表盘最中心背景灰色背景
     */
    private var backgroundBitmapZ: Bitmap? = null
    /**
     * Full-size dial image; onDraw replaces it on every frame with the KeyboardUtil.scaleBitmap
     * result for the measured width and height.
     */
    private var backgroundBitmap: Bitmap? = null


    private var mIconPaint: Paint? = null
    private var mDegreePain: Paint? = null
    private var mDegreePain2: Paint? = null


    /**
     * Heading in degrees; onDraw rotates the canvas by its negative, so a value of 90 turns the
     * dial 90 degrees counterclockwise.
     */
    private var mDegree = 0f

     var isLock = false
        get() = field
        set(value) {
            field = value
            invalidate()
        }
    /**
     * 卫星集合
     */
    var satelliteList: List<SatelliteInfo2> = ArrayList()


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attributes: AttributeSet
    ) : super(context, attributes) {
        initView()
    }

    /**
     * Height of the text's bounding box in pixels, taken from Paint.getTextBounds.
     */
    private fun getTextHeight(paint: Paint, text: String): Float {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.height().toFloat()
    }

    private fun getTextWidth(paint: Paint, str: String): Float {
        return paint.measureText(str, 0, str.length)
    }

    /**
     * 初始化
     */
    fun initView() {
        backgroundBitmap = BitmapFactory.decodeResource(resources, R.mipmap.znz)
        backgroundBitmapZ = BitmapFactory.decodeResource(resources, R.mipmap.znzz)
        mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDegreePain = Paint(Paint.ANTI_ALIAS_FLAG)
        mDegreePain!!.color = Color.parseColor("#000000")
        mDegreePain!!.isAntiAlias = true
        mDegreePain!!.strokeWidth = 5.5f
        mDegreePain!!.style = Paint.Style.STROKE
        mDegreePain2 = Paint(Paint.ANTI_ALIAS_FLAG)
        mDegreePain2!!.color = Color.parseColor("#FFFFFF")
        mDegreePain2!!.isAntiAlias = true
        mDegreePain2!!.textSize = 120f
    }

    /**
     * 获取指定的值
     */
    fun measure(measureSpec: Int): Int {
        // With no constraint (UNSPECIFIED) the size falls back to 250; every other mode takes the
        // size straight from the spec.
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.UNSPECIFIED -> 250
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(measureSpec)
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(measureSpec)
            else -> MeasureSpec.getSize(measureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = measuredWidth / 2
        val centerY = measuredHeight / 2
        val radius = Math.min(centerX, centerY)

        // 保持画布原有状态
        canvas.save()
        // 旋转画布
        canvas.rotate(-mDegree, centerX.toFloat(), centerY.toFloat())
        // Both bitmaps are replaced with KeyboardUtil.scaleBitmap results on each draw, before
        // either is drawn.
        backgroundBitmap = KeyboardUtil.scaleBitmap(
            backgroundBitmap,
            measuredWidth - 0,
            measuredHeight - 0
        )

        backgroundBitmapZ = KeyboardUtil.scaleBitmap(
            backgroundBitmapZ,
            DensityUtil.dp2px(56f),
            DensityUtil.dp2px(170f)
        )

        canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, mIconPaint)
        // The overlay is offset from the centre by half of its 56 by 170 size (28 and 85), so it
        // sits centred on the dial.
        canvas.drawBitmap(
            backgroundBitmapZ!!, (centerX - DensityUtil.dp2px(28f)).toFloat(),
            (centerY - DensityUtil.dp2px(85f)).toFloat(), mIconPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Using the smaller side keeps the view square: an exact width of 600 with a height limit
        // of 400 gives 400 by 400.
        val size_measure = Math.min(measure(widthMeasureSpec), measure(heightMeasureSpec))
        setMeasuredDimension(size_measure, size_measure)
    }

    var degree: Float
        get() = mDegree
        set(degree) {
            // While locked, headings set here are dropped and no redraw is requested.
            if (isLock) {
                return
            }
            mDegree = degree
            invalidate()
        }
    /**
     * Sets heading and satellite list together and redraws once; this path does not check isLock.
     */
    fun setData(degree: Float, satelliteList: List<SatelliteInfo2>) {
        mDegree = degree
        this.satelliteList = satelliteList
        invalidate()
    }



}
