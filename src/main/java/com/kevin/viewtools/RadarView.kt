/*
 * Draws a square satellite sky plot: a radar background scaled to the view and rotated about the
 * centre by the negative of a heading, with an icon and svid label for each satellite of type 1, 3
 * or 5. setData stores a heading and a list and requests a redraw. onDraw then places each
 * satellite from its azimuth and elevation through radarLocation. initView, run from all three
 * constructors, loads the bitmaps and paints that later draws dereference with !!.
 */
package com.kevin.viewtools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import lib.helper.common.KeyboardUtil
import kotlin.math.cos
import kotlin.math.sin

class RadarView : View {
    private var backgroundBitmap: Bitmap? = null
    private var backgroundBitmapGps: Bitmap? = null
    private var backgroundBitmapBds: Bitmap?= null
    private var backgroundBitmapGlonass: Bitmap?= null
    private var mIconPaint: Paint? = null
    private var mDegreePain: Paint? = null
    private var mIconPaintGPS: Paint? = null
    private var mIconPaintG: Paint? = null
    private var mIconPaintBDS: Paint? = null
    /**
     * Heading in degrees; onDraw rotates by its negative, so a heading of 30 turns the plot 30
     * degrees anticlockwise.
     */
    private var mDegree = 0f
    /**
     * Starts empty so onDraw draws only the background before any data arrives.
     */
    private var satelliteList: List<SatelliteInfo2> = ArrayList<SatelliteInfo2>()

    companion object {
        // Elevation span from horizon to zenith, used as the divisor that turns elevation into a
        // fraction of the plot radius.
        private const val MAX_OFFSET = 90
        private fun getTextWidth(paint: Paint, str: String): Float {
            return paint.measureText(str, 0, str.length)
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * Decodes the background and the three constellation icons once, so draws don't reload them;
     * the three label paints share white 20 px text.
     */
    fun initView() {
        backgroundBitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.icon_leida
        )
        backgroundBitmapGps = BitmapFactory.decodeResource(resources,
            R.mipmap.radar_gps_icon2
        )
        backgroundBitmapBds = BitmapFactory.decodeResource( resources,
            R.mipmap.radar_bd_icon2
        )
        backgroundBitmapGlonass = BitmapFactory.decodeResource(resources,
            R.mipmap.radar_glo_icon2
        )
        mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDegreePain = Paint(Paint.ANTI_ALIAS_FLAG)
        mDegreePain!!.color = Color.parseColor("#1882c9")
        mDegreePain!!.isAntiAlias = true
        mDegreePain!!.strokeWidth = 5.5f
        mDegreePain!!.style = Paint.Style.STROKE
        mIconPaintGPS = Paint()
        mIconPaintGPS!!.color = Color.parseColor("#ffffff")
        mIconPaintGPS!!.isAntiAlias = true
        mIconPaintGPS!!.textSize = 20f
        mIconPaintG = Paint()
        mIconPaintG!!.color = Color.parseColor("#ffffff")
        mIconPaintG!!.isAntiAlias = true
        mIconPaintG!!.textSize = 20f
        mIconPaintBDS = Paint()
        mIconPaintBDS!!.color = Color.parseColor("#ffffff")
        mIconPaintBDS!!.isAntiAlias = true
        mIconPaintBDS!!.textSize = 20f
    }

    /**
     * 计算卫星位置
     */
    private fun radarLocation(
        canvas: Canvas,
        mEarthHeartX: Int,
        mEarthHeartY: Int,
        mEarthR: Int,
        satelliteInfo: SatelliteInfo2
    ) {
        val azimuth = satelliteInfo.azimuthDegrees
        val elevation = satelliteInfo.elevationDegrees
        var x: Int
        var y: Int
        // Radius grows as the elevation falls (overhead at the centre, the horizon on the rim) and
        // the angle comes from azimuth; for mEarthR = 100, elevation 60 gives nk = 3000, and with
        // MAX_OFFSET 90 the distance from centre is 3000/90 = 33 px.
        val nk = (mEarthR * (MAX_OFFSET - elevation)).toDouble()
        // Azimuth becomes radians; sin gives the horizontal part and cos the vertical one, so 0
        // degrees points up and 90 points right, e.g. azimuth 90 with nk 3000 lands 33 px right of
        // centre on the same row.
        val nb = azimuth * Math.PI / 180
        x = (nk * sin(nb) / MAX_OFFSET).toInt()
        x = x + mEarthHeartX
        y = (nk * cos(nb) / MAX_OFFSET).toInt()
        // Subtracting flips the cosine term because screen y grows downward, keeping azimuth 0
        // above the centre.
        y = mEarthHeartY - y
        // Types 1, 3 and 5 pick the GPS, GLONASS and BeiDou icon; any other type draws nothing.
        if (satelliteInfo.type == 1) {//GPS
            val paint = Paint()
            paint.color = Color.parseColor("#1882c9")
            paint.strokeWidth = 1.0f
            paint.isAntiAlias = true
            // The bitmap is offset by half its size so the icon centres on the computed point.
            canvas.drawBitmap(backgroundBitmapGps!!, x - backgroundBitmapGps!!.width / 2f, y - backgroundBitmapGps!!.height / 2f, paint)
            // Text is centred on the icon: half the text width is taken off, then it is dropped
            // 5 px below the icon's vertical middle.
            canvas.drawText("" + satelliteInfo.svid,x-getTextWidth(mIconPaintGPS!!, "" + satelliteInfo.svid)/2,y+5f, mIconPaintGPS!!)
        } else if (satelliteInfo.type == 3) {//GLONASS
            val paint = Paint()
            paint.color = Color.parseColor("#4649D3")
            paint.strokeWidth = 1.0f
            paint.isAntiAlias = true
            canvas.drawBitmap(backgroundBitmapGlonass!!,x - backgroundBitmapGlonass!!.width / 2f,y - backgroundBitmapGlonass!!.height / 2f, mIconPaintG)
            canvas.drawText("" + satelliteInfo.svid,x-getTextWidth(mIconPaintG!!, "" + satelliteInfo.svid)/2,y+5f, mIconPaintG!!)
        } else if (satelliteInfo.type == 5) {//北斗
            val paint = Paint()
            paint.color = Color.parseColor("#8b2ec1")
            paint.strokeWidth = 1.0f
            paint.isAntiAlias = true
            canvas.drawBitmap(backgroundBitmapBds!!
                , x - backgroundBitmapBds!!.width / 2f,y - backgroundBitmapBds!!.height / 2f, mIconPaintBDS
            )
            canvas.drawText("" + satelliteInfo.svid,x-getTextWidth(mIconPaintBDS!!, "" + satelliteInfo.svid)/2,y+5f, mIconPaintBDS!!)
        }
    }

    /**
     * Only the width spec is read and it sets both sides, so the view is always square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = measure(widthMeasureSpec)
        setMeasuredDimension(width, width)
    }

    /**
     * UNSPECIFIED gives no size to follow, so a fixed 250 px is returned; EXACTLY and AT_MOST both
     * take the spec's size.
     */
    fun measure(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.UNSPECIFIED) {
            result = 250
        } else {
            result = specSize
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //获取宽、高
        val width = measuredWidth
        val height = measuredHeight
        var midWidth = width / 2
        var midHeight = height / 2
        // radarLocation gets this radius less 20, so a 250 px view puts the horizon 125 - 20 = 105
        // px from centre, 10 px inside the background's 115 px rim.
        val mRadius = Math.min(midWidth, midHeight)
        canvas.save()
        // Rotating before drawing turns background and satellites together, so they keep their
        // relative positions while the plot follows the heading.
        canvas.rotate(-mDegree, midWidth.toFloat(), midHeight.toFloat())

        //画雷达
        backgroundBitmap = KeyboardUtil.scaleBitmap(
            backgroundBitmap,
            width - 20,
            height - 20
        )
        // Drawn at (10, 10), leaving a 10 px margin on every side against the width - 20 by
        // height - 20 size, so it stays centred on the rotation centre.
        canvas.drawBitmap(
            backgroundBitmap!!, 10f, 10f,
            mIconPaint
        )

        if(satelliteList==null){
            return
        }
        for (satelliteInfo: SatelliteInfo2 in satelliteList!!) {
            radarLocation(canvas, midWidth, midHeight, mRadius-20, satelliteInfo)
        }
        canvas.restore()
        canvas.save()
    }

    /**
     * Sets heading and list together and calls invalidate, so one call makes the view redraw.
     */
    fun setData(degree: Float, satelliteList: List<SatelliteInfo2>) {
        mDegree = degree
        this.satelliteList = satelliteList
        invalidate()
    }

    /**
     * Replaces the list without invalidate; the new satellites show only at the next redraw, such
     * as one from setData.
     */
    fun setSatelliteList(satelliteList: List<SatelliteInfo2>) {
        this.satelliteList = satelliteList
    }

    fun getSatelliteList(): List<SatelliteInfo2> {
        return satelliteList
    }

}
