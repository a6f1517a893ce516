/*
 * Draws a square sky-plot view: a dial image with a flag icon for each satellite, placed by
 * elevation and azimuth, the whole drawing rotated by a degree value. Every constructor calls
 * initView, which decodes the background and the flag bitmaps once. setData stores the rotation
 * and the satellite list and requests a redraw. onDraw derives the centre and radius from the
 * measured size, rotates the canvas, draws the background, then calls radarLocation for each
 * satellite, which picks a flag and draws it at that satellite's point.
 */
package com.kevin.viewtools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View

import lib.helper.common.KeyboardUtil

class SatelliteWeiXingView : View {
    private  var mIconPaint: Paint? =null
    private var mDegreePain:Paint?=null

    /**
     * Decoded in initView with a requested size of 34 by 34; radarLocation picks one per
     * satellite, and a satellite that gets none is not drawn.
     */
    private var chinaFlag:Bitmap?=null
    private var americaFlag:Bitmap?=null
    private var russiaFlag:Bitmap?=null
    private var europeanUnionFlag:Bitmap?=null
    private var japanFlag:Bitmap?=null
    private var backgroundBitmap:Bitmap?=null

    private fun radarLocation(
        canvas: Canvas,
        mEarthHeartX: Int,
        mEarthHeartY: Int,
        mEarthR: Int,
        satellite: SatelliteInfo2
    ) {
        // The distance from the centre grows as the elevation falls, so a satellite overhead (90)
        // sits at the centre and one on the horizon (0) on the rim: with mEarthR 100 and
        // elevation 60, mPointR is 3000, which divided by 90 below gives 33 px.
        val mPointR: Double =((90 - satellite.elevationDegrees) * mEarthR).toDouble()
        val rotation: Double = satellite.azimuthDegrees * Math.PI / 180
        // Azimuth is measured clockwise from the top: with mPointR 3000 and azimuth 90, sin is 1
        // and cos is 0, so x is 33 and y is 0, putting the flag 33 px right of centre. y is
        // subtracted below because screen y grows downward.
        val x = (mPointR * Math.sin(rotation) / 90).toInt()
        val y = (mPointR * Math.cos(rotation) / 90).toInt()
        val mPointX = mEarthHeartX + x
        val mPointY = mEarthHeartY - y

        // 2 = SBAS: pick the flag by the augmentation system's name
        var bitmap:Bitmap? =null
        // An unknown type code, or an SBAS name other than the five listed, leaves bitmap null,
        // and nothing is drawn for that satellite.
        if(satellite.type==2){
            if ("BDSBAS"==satellite.sbasType) {  //中国北斗卫星
                bitmap=chinaFlag
            } else if ("WAAS"==satellite.sbasType) { //美国WAAS导航卫星
                bitmap=americaFlag
            } else if ("SDCM"==satellite.sbasType) { //俄罗斯SDCM导航卫星
                bitmap=russiaFlag
            } else if ("EGNOS"==satellite.sbasType) { //欧洲EGNOS导航卫星
                bitmap=europeanUnionFlag
            } else if ("MSAS"==satellite.sbasType) { //日本MSAS导航卫星
                bitmap=japanFlag
            }
        }else if(satellite.type==5){
            bitmap=chinaFlag
        }else if(satellite.type==1){
            bitmap=americaFlag
        }else if(satellite.type==3){
            bitmap=russiaFlag
        }else if(satellite.type==6){
            bitmap=europeanUnionFlag
        }else if(satellite.type==4){
            bitmap=japanFlag
        }


        //防止版本低
        if (bitmap!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            // Offsetting by half the bitmap's width and height puts the flag's centre on the
            // computed point; below API 24 no flag is drawn at all.
            canvas.drawBitmap(
                bitmap!!,
                (mPointX - (bitmap?.getWidth()!! / 2)).toFloat(),
                (mPointY - (bitmap?.getHeight()!! / 2)).toFloat(),
                mIconPaint
            )
        }
    }
    /**
     * Starts empty, so onDraw draws only the background until setData or setSatelliteList supplies
     * a list.
     */
    private var satelliteList : List<SatelliteInfo2> = ArrayList()
    /**
     * Degrees that onDraw negates before rotating, so a value of 30 turns the dial and satellites
     * 30 degrees anticlockwise about the centre.
     */
    private var mDegree = 0f



    constructor(context: Context) : super(context) {
        initView();
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Runs from each constructor, so every bitmap and paint exists before the first onDraw.
     */
    fun initView(){
        backgroundBitmap= BitmapFactory.decodeResource(
            this.resources,
            R.mipmap.icon_weixing
        )
        mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePain = Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePain?.setColor(Color.parseColor("#1882c9"))
        mDegreePain?.setAntiAlias(true)
        mDegreePain?.setStrokeWidth(5.5f)
        mDegreePain?.style = Paint.Style.STROKE


        chinaFlag=KeyboardUtil.scaleBitmap(
            BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.china_national_flag
            ), 34, 34
        )
        americaFlag=KeyboardUtil.scaleBitmap(
            BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.america_national_flag
            ), 34, 34
        )
        russiaFlag=KeyboardUtil.scaleBitmap(
            BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.russia_national_flag
            ), 34, 34
        )
        europeanUnionFlag=KeyboardUtil.scaleBitmap(
            BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.european_union_national_flag
            ), 34, 34
        )
        japanFlag=KeyboardUtil.scaleBitmap(
            BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.japan_national_flag
            ), 34, 34
        )
    }






    /**
     * UNSPECIFIED falls back to 250 px; EXACTLY and AT_MOST both return the spec's full size, so
     * wrap_content fills all the space the parent offers.
     */
    fun measure(measureSpec: Int): Int {
        var result = 250
        val specMode = MeasureSpec.getMode(measureSpec)
        result = if (specMode == MeasureSpec.UNSPECIFIED) { //如果是不确定的情况，则使用默认的指定大小
            250
        } else {
            MeasureSpec.getSize(measureSpec)
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        val mSpacing = 20
        val mEarthHeartX = this.measuredWidth / 2 //圆心X坐标
        val mEarthHeartY = this.measuredHeight / 2 //圆心Y坐标
        // For example, a 300 by 300 view has its centre at 150,150 and a radius of 130, leaving a
        // 20 px margin.
        val mEarthR = Math.min(mEarthHeartX, mEarthHeartY) - mSpacing //雷达整体半径

        canvas.save()
        canvas.rotate(-mDegree, mEarthHeartX.toFloat(), mEarthHeartY.toFloat())
        // Rescaled on every draw to the measured size minus 20, which fits the 10 px margin on
        // each side used by drawBitmap below.
        backgroundBitmap= KeyboardUtil.scaleBitmap(
            backgroundBitmap,
            this.measuredWidth - mSpacing,
            this.measuredHeight - mSpacing
        )
        // Drawn inside the rotation, centred on the rotation centre, so the background turns
        // together with the satellite positions.
        canvas.drawBitmap(backgroundBitmap!!, (mSpacing / 2).toFloat(), (mSpacing / 2).toFloat(), mIconPaint)

        //绘制卫星
        if(satelliteList==null){
            return
        }
        for (satellite in satelliteList) {
            radarLocation(
                canvas,
                mEarthHeartX,
                mEarthHeartY,
                mEarthR,
                satellite
            )
        }
        canvas.restore()
        canvas.save()
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec is read, and its result is applied to both sides, so the view is
        // always square and the height spec is ignored.
        val size = measure(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    /**
     * Stores the rotation and the list together and calls invalidate, so both take effect in the
     * same redraw.
     */
    fun setData(mDegree: Float, satelliteList: List<SatelliteInfo2>) {
        this.mDegree=mDegree
        this.satelliteList=satelliteList
        invalidate()
    }
    /**
     * Does not call invalidate, so the new list appears only at the next redraw.
     */
    fun setSatelliteList(satelliteList: List<SatelliteInfo2>) {
        this.satelliteList=satelliteList
    }
    fun getSatelliteList():List<SatelliteInfo2>?{
        return satelliteList
    }
}
