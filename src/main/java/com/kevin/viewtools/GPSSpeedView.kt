/*
 * Draws a speedometer on a fixed 300 by 300 area with its centre at 150, 150 in DensityUtil.dp2px
 * units: a background dial, a pointer rotated by the current speed, and a filled circle showing
 * the speed, a label and a unit. setData clamps the input to the range 0 to 220, stores it and
 * calls invalidate. onDraw then maps that stored value onto a 270 degree sweep for the pointer.
 * All drawing positions come from these constants rather than from the measured view size.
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

/**
 * gps 车速表
 */
class GPSSpeedView : View {
    private var backgroundBitmap: Bitmap? = null
    private var pointerBitmap: Bitmap? = null
    /**
     * Pointer rotation in degrees that is reached at the top speed given by overallProgram.
     */
    private val mViewAngle = 270 // 转动总角度
    private val overallProgram = 220 // GPS速度总量
    private var mIconPaint: Paint? = null
    private var circleCenter: Paint? = null
    private var mTextPaint: Paint? = null
    /**
     * Speed being shown; it is written only by setData, so it stays between 0 and overallProgram.
     */
    private var currentProgress = 0f // 当前速度

    private var labelPaint: Paint? = null
    private var unitPaint: Paint? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView()
    }

    /**
     * Height of the text's bounding box in pixels, from Paint.getTextBounds.
     */
    private fun getTextHeight(paint: Paint?, text: String): Float {
        val rect = Rect()
        paint!!.getTextBounds(text, 0, text.length, rect)
        return rect.height().toFloat()
    }


    private fun getTextWidth(paint: Paint?, str: String): Float {
        return paint!!.measureText(str, 0, str.length)
    }

    /**
     * 初始化
     */
    fun initView() {
        backgroundBitmap = BitmapFactory.decodeResource(resources, R.drawable.fby)
        pointerBitmap = BitmapFactory.decodeResource(resources, R.mipmap.pointer)
        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint!!.textSize = DensityUtil.dp2px(10f).toFloat()
        labelPaint!!.color = Color.parseColor("#ffffff")
        circleCenter = Paint(Paint.ANTI_ALIAS_FLAG)
        circleCenter!!.color = Color.parseColor("#2662fa")
        unitPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        unitPaint!!.textSize = DensityUtil.dp2px(13f).toFloat()
        unitPaint!!.color = Color.parseColor("#ffffff")
        mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint!!.color = Color.parseColor("#ffffff")
        mTextPaint!!.textSize = DensityUtil.dp2px(30f).toFloat()
        mTextPaint!!.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = DensityUtil.dp2px(150f)
        val centerY = DensityUtil.dp2px(150f)
        backgroundBitmap = KeyboardUtil.scaleBitmap(
            backgroundBitmap,
            DensityUtil.dp2px(300f),
            DensityUtil.dp2px(300f)
        )
        canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, mIconPaint)
        // Linear mapping: 110 gives 110 / 220 * 270 = 135 degrees, and 220 gives the full 270.
        val sweepAngle = currentProgress / overallProgram * mViewAngle
        // The float is shown as printed, so a speed of 110 appears as 110.0.
        val text = "" + currentProgress
        // The speed's baseline goes below the centre by half of this value, which is the text
        // height minus 21.
        val textHeight = getTextHeight(mTextPaint, text) - 21
        canvas.save()
        // The rotation happens about the centre and is undone by restore, so only the pointer
        // turns while the circle and texts drawn afterwards stay upright.
        canvas.rotate(sweepAngle, centerX.toFloat(), centerY.toFloat()) // 顺时针
        // The pointer's top-right corner sits on the centre, so before rotation it extends left
        // and downward from there.
        canvas.drawBitmap(
            pointerBitmap!!,
            (centerX - pointerBitmap!!.width).toFloat(),
            centerY.toFloat(),
            mIconPaint
        )
        canvas.restore()
        canvas.save()
        // Drawn after the pointer, so the circle hides any part of the pointer within 80 of the
        // centre.
        canvas.drawCircle(
            centerX.toFloat(), centerY.toFloat(), DensityUtil.dp2px(80f)
                .toFloat(), circleCenter!!
        ) // 圆
        // Each text is centred horizontally by subtracting half of its measured width from
        // centerX.
        canvas.drawText(
            text,
            centerX - getTextWidth(
                mTextPaint,
                text
            ) / 2,
            centerY + textHeight / 2,
            mTextPaint!!
        ) // 中间速度
        // The label and the unit sit 40 above and 40 below the centre.
        canvas.drawText(
            "当前速度",
            centerX - getTextWidth(
                labelPaint,
                "当前速度"
            ) / 2,
            (centerY - DensityUtil.dp2px(40f)).toFloat(),
            labelPaint!!
        ) // 当前速度
        canvas.drawText(
            "Km/h",
            centerX - getTextWidth(
                unitPaint,
                "Km/h"
            ) / 2,
            (centerY + DensityUtil.dp2px(40f)).toFloat(),
            unitPaint!!
        ) // Km/H
    }

    /**
     * 设置当前值，限制在 0 到总量之间
     */
    fun setData(progress: Double) {
        // Out-of-range input is clamped: -5 is shown as 0 and 300 as 220; the Double is compared
        // directly with the Int total.
        if (progress < 0) {
            currentProgress = 0f
        } else {
            if (progress > overallProgram) {
                currentProgress = overallProgram.toFloat()
            } else {
                currentProgress = progress.toFloat()
            }
        }
        invalidate()
    }
}
