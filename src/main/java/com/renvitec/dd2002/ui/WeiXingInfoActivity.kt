/*
 * Shows live satellite status from the platform GNSS callback as a sky view and a list of rows,
 * once location permission is available. init wires the buttons. If permission is already granted,
 * initLocation gets the LocationManager and registers the GNSS status, GPS location and NMEA
 * listeners; otherwise the permission view drives getLocation and requestPermission, which lead to
 * initLocation after a grant. Each status update is stored in gnssStatus, then makeGnssStatus
 * filters it by satelliteTypeData, sorts it and passes it to setSatelliteData. The GNSS callback
 * follows onResume/onPause, while the other listeners are removed only in onDestroy.
 */
package com.renvitec.dd2002.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.mylhyl.circledialog.CircleDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import app.ext.format
import app.log.logDebug
import app.util.PermissionConstants
import app.util.PermissionHelper
import app.util.ToastUtils

import com.kevin.viewtools.SatelliteInfo2
import com.qimiguo.waze.R
import com.renvitec.dd2002.databinding.ActivityWeixinBinding
import com.renvitec.dd2002.dialog.SatelliteTypeFiltrateDialog
import com.renvitec.dd2002.entity.LocationPermissionAwardEventBus
import com.renvitec.dd2002.net.util.SharePreferenceUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeiXingInfoActivity : BaseActivity<ActivityWeixinBinding>() {

    /**
     * Stays null until initLocation runs; initLocation and both GNSS register/unregister methods
     * use it as their gate.
     */
    private var locationManager: LocationManager? = null
    /**
     * Last status received, kept so a filter change can redraw without waiting for the next
     * callback.
     */
    private var gnssStatus: GnssStatus? = null
    private var satelliteCallBack: SatelliteCallBack? = null
    /**
     * Prevents a second registration when onResume and initLocation both call
     * registerGnssStatusCallback.
     */
    private var isRegisterGpsSatelliteCallback = false
    /**
     * Constellation type codes chosen in the filter dialog; empty means no filter, so every
     * satellite is shown.
     */
    private var satelliteTypeData: MutableList<Int> = mutableListOf()
    /**
     * Set at the start of init; makeGnssStatus sorts and draws the rows only when it is true.
     */
    var mFlagInit = false
    override fun init() {
        mFlagInit = true
        viewBinding.ivBack.setOnClickListener { finish() }
        // With permission already granted the listeners start at once and the permission view is
        // hidden; otherwise that view stays and its click starts the request flow.
        PermissionHelper.runIfLocationGranted {
            initLocation()
        }
        viewBinding.permissionView.setOnClickListener { getLocation() }
        viewBinding.tvFilter.setOnClickListener {
            SatelliteTypeFiltrateDialog(this, satelliteTypeData).setListener(object : SatelliteTypeFiltrateDialog.OnSelectorCallback {
                override fun onSelected(satelliteType: List<Int>) {
                    satelliteTypeData = satelliteType.toMutableList()
                    // Redraws from the stored status so the list reflects the new filter
                    // immediately; before the first status arrives nothing is redrawn.
                    gnssStatus?.let { makeGnssStatus(it) }
                }
            }).show()
        }
    }


    /**
     * only ： 最多询问一次
     */
    private fun getLocation() {
        // Continues only when checkGpsEnabled returns true.
        if (PermissionHelper.checkGpsEnabled(this, supportFragmentManager)) {
            // "only" becomes true after a refusal that still allows asking again. From then on the user
            // sees an explaining dialog first instead of a direct permission request.
            val only = SharePreferenceUtils.get("only", false) as Boolean
            // Below API 23 location permission needs no runtime grant, so the listeners start
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both coarse and fine must be granted; missing either one starts the request
                // path.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!only) {
                        requestPermission()
                    } else {
                        CircleDialog.Builder().run {
                            setTitle("权限申请")
                            configTitle { params ->
                                params.isShowBottomDivider = true
                            }
                            setWidth(0.6f)
                            setText("请授予应用位置权限，否则您无法正常使用部分功能")
                            setNegative("暂不", null)
                            setPositive("授权") {
                                requestPermission()
                                true
                            }
                            show(supportFragmentManager)
                        }
                    }
                } else {
                    initLocation()
                }
            } else {
                initLocation()
            }
        }
    }

    private fun initLocation() {
        // Later calls return here, so several grant paths reaching this method do not register the
        // listeners twice.
        if (locationManager != null) return
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        viewBinding.permissionView.visibility = View.GONE
        registerGnssStatusCallback()
        registerLocationListener()
        registerNmeaListener()
        // This activity also subscribes to the event; its handler calls getLocation, which finds
        // permission granted and reaches initLocation, which then returns at the null check.
        EventBus.getDefault().post(LocationPermissionAwardEventBus())
    }


    private fun requestPermission() {
        // requestEach emits one result per requested permission, so initLocation can be called
        // more than once; its early return absorbs the repeats.
        RxPermissions(this).requestEach(*  (PermissionConstants.LOCATION)).subscribe { r ->
            if (r.granted) {
                initLocation()
            } else {
                // Only a refusal that still allows asking again sets the flag; a permanent refusal
                // leaves it unchanged.
                if (r.shouldShowRequestPermissionRationale) {
                    SharePreferenceUtils.put("only", true)
                }
            }
        }
    }


    /**
     * Every callback body is empty; the registration only keeps GPS updates requested.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {

        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    @RequiresApi(Build.VERSION_CODES.N)
    inner class SatelliteCallBack : GnssStatus.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            super.onSatelliteStatusChanged(status)
            // Stored before drawing so the filter dialog can redraw from it later.
            gnssStatus = status
            makeGnssStatus(status)
        }

        override fun onFirstFix(ttffMillis: Int) {}
    }


    @SuppressLint("MissingPermission")
    private fun registerLocationListener() {
        try {
            // Requests GPS updates at most every 1000 ms with no minimum distance, delivered on
            // the main looper.
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                0f,
                locationListener,
                Looper.getMainLooper()
            )
        } catch (e: Exception) {
            // Any exception from the request is printed and swallowed, leaving the screen without
            // location updates.
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingPermission")
    private fun registerNmeaListener() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The registered listener ignores every message; it is added only on API 24 and
                // above.
                locationManager?.addNmeaListener(callback, Handler(Looper.getMainLooper()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun removeLocationListener() {
        try {
            locationManager?.removeUpdates(locationListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeNmeaListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager?.removeNmeaListener(callback)
        }
    }


    @SuppressLint("NewApi")
    private fun makeGnssStatus(status: GnssStatus) {
        val satellite = ArrayList<SatelliteInfo2>()
        val maxSatellites = status.satelliteCount
        if (maxSatellites > 0) {
            for (i in 0 until maxSatellites) {
                // Example: with satelliteTypeData holding the GPS and BeiDou codes, a GLONASS
                // entry is skipped and GPS and BeiDou entries are kept; an empty list lets every
                // entry pass.
                if (satelliteTypeData.size == 0 || satelliteTypeData.contains(status.getConstellationType(i))) {
                    val data = SatelliteInfo2(
                        status.getSvid(i),
                        status.getConstellationType(i),
                        status.getElevationDegrees(i),
                        status.getAzimuthDegrees(i),
                        status.getCn0DbHz(i),
                        status.hasAlmanacData(i),
                        status.hasEphemerisData(i),
                        status.usedInFix(i)
                    )
                    // Carrier frequency is read only on API 26+, and only when the status reports
                    // one for that index.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (status.hasCarrierFrequencyHz(i)) {
                            data.hasCarrierFrequencyHz = true
                            data.carrierFrequencyHz = status.getCarrierFrequencyHz(i)
                        }
                    }
                    if (data.type == GnssStatus.CONSTELLATION_SBAS) {
                        // SBAS entries get a provider name from their svid; getNationalFlag and
                        // getNationalstr branch on that name.
                        data.sbasType = ToastUtils.getSbasProviderName(status.getSvid(i))
                    }
                    satellite.add(data)
                }
            }
        }


        // The loading view is hidden on the first status received, even when the filter removed
        // every satellite.
        viewBinding.loadingView.visibility = View.GONE

        if (satellite.size == 0) {
            viewBinding.emptyView.visibility = View.VISIBLE
        } else {
            viewBinding.emptyView.visibility = View.GONE
        }

        if (mFlagInit) {

            //北斗卫星排在前面
            if (satellite.size > 1) {
                // sortByDescending on a Boolean key puts true first and is stable, so [GPS 5, BD
                // 12, GPS 7] becomes [BD 12, GPS 5, GPS 7]; other constellations keep their
                // received order.
                satellite.sortByDescending { it.type == GnssStatus.CONSTELLATION_BEIDOU }
            }

            try {
                // Exceptions while building the views are swallowed, so a failing row can leave
                // the screen partly drawn.
                setSatelliteData(satellite)
            } catch (e: Exception) {

            }

            // Logs the unfiltered count from the status, not the number of rows shown.
            logDebug("卫星个数", "卫星个数：$maxSatellites")
        }
    }


    private val callback = OnNmeaMessageListener { message, timestamp -> }

    //注册GPS卫星状态回调
    @SuppressLint("MissingPermission")
    private fun registerGnssStatusCallback() {
        if (locationManager == null) return
        PermissionHelper.runIfLocationGranted {
            // Returning from the lambda skips a second registration.
            if (isRegisterGpsSatelliteCallback) return@runIfLocationGranted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallBack == null) {
                    satelliteCallBack = SatelliteCallBack()
                }
                locationManager!!.registerGnssStatusCallback(satelliteCallBack!!)
            }
            // The flag is set below API 24 as well, where nothing was registered, so later calls
            // return straight away.
            isRegisterGpsSatelliteCallback = true
        }

    }

    /**
     * 取消注册GPS卫星状态回调
     */
    private fun unregisterGnssStatusCallback() {
        // Before initLocation nothing was registered, so the method returns.
        if (null == locationManager) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager!!.unregisterGnssStatusCallback(satelliteCallBack!!)
        }
        isRegisterGpsSatelliteCallback = false
    }


    private fun setSatelliteData(satelliteList: MutableList<SatelliteInfo2>) {
        // The container is cleared each time, so the rows are rebuilt from scratch on every status
        // update.
        viewBinding.satelliteContainer.removeAllViews()
        satelliteList?.let {
            for (data in satelliteList) {
                val cn0DbHz = data.cn0DbHz
                val elevationDegrees = data.elevationDegrees
                val azimuthDegrees = data.azimuthDegrees
                val usedInFix = data.isUsedInFix
                val v = layoutInflater.inflate(R.layout.item_weixing_info, null)
                setText(v, R.id.tvFlagNation, getNationalstr(data))
                v.findViewById<ImageView>(R.id.ivNationalFlag)!!
                    .setImageResource(getNationalFlag(data))
                // A signal strength of exactly zero is shown as "0" rather than with a decimal
                // place.
                setText(v, R.id.tvNO, if (cn0DbHz == 0f) "0" else "${cn0DbHz.format(1)}")
                // Example: 45.0 is shown as "45°", while 45.3 stays "45.3°".
                setText(v, R.id.tvHeightAngle, "${trimZeros("${elevationDegrees.format(1)}")}°")
                setText(v, R.id.tvDirectionAngle, "${trimZeros("${azimuthDegrees.format(1)}")}°")
                viewBinding.satelliteContainer.addView(v)
            }
        }
        // The sky view receives the same filtered and sorted list as the rows.
        viewBinding.satelliteView.setData(0f, satelliteList)
    }


    private fun trimZeros(value: String): String {
        // Strips ".0" or ",0" to cover both decimal separators, e.g. "30.0" becomes "30" and
        // "12,0" becomes "12".
        return value.replace(".0", "").replace(",0", "")
    }

    private fun getNationalFlag(data: SatelliteInfo2): Int {
        // Constellation types not listed fall through to china_national_flag after the when.
        when (data.type) {
            GnssStatus.CONSTELLATION_GPS -> return R.mipmap.america_national_flag
            GnssStatus.CONSTELLATION_GLONASS -> return R.mipmap.russia_national_flag
            GnssStatus.CONSTELLATION_BEIDOU -> return R.mipmap.china_national_flag
            GnssStatus.CONSTELLATION_GALILEO -> return R.mipmap.european_union_national_flag
            GnssStatus.CONSTELLATION_QZSS -> return R.mipmap.japan_national_flag
            // SBAS takes its flag from the provider name; an unrecognised name gets
            // china_national_flag.
            GnssStatus.CONSTELLATION_SBAS -> return when (data.sbasType) {
                "WAAS" -> R.mipmap.america_national_flag
                "BDSBAS" -> R.mipmap.china_national_flag
                "MSAS" -> R.mipmap.japan_national_flag
                "SDCM" -> R.mipmap.russia_national_flag
                "EGNOS" -> R.mipmap.european_union_national_flag
                else -> R.mipmap.china_national_flag
            }

        }
        return R.mipmap.china_national_flag
    }

    private fun getNationalstr(data: SatelliteInfo2): String {
        // The label is a constellation prefix plus the svid, e.g. GPS svid 14 gives "GPS14"; SBAS
        // uses the prefix mapped from its provider name, and unlisted types get "BD".
        when (data.type) {
            GnssStatus.CONSTELLATION_GPS -> return "GPS${data.svid}"
            GnssStatus.CONSTELLATION_GLONASS -> return "Glonass${data.svid}"
            GnssStatus.CONSTELLATION_BEIDOU -> return "BD${data.svid}"
            GnssStatus.CONSTELLATION_GALILEO -> return "Galileo${data.svid}"
            GnssStatus.CONSTELLATION_QZSS -> return "Qzss${data.svid}"
            GnssStatus.CONSTELLATION_SBAS -> return when (data.sbasType) {
                "WAAS" -> "GPS${data.svid}"
                "BDSBAS" -> "BD${data.svid}"
                "MSAS" -> "Qzss${data.svid}"
                "SDCM" -> "Glonass${data.svid}"
                "EGNOS" -> "Galileo${data.svid}"
                else -> "BD${data.svid}"
            }
        }
        return "BD${data.svid}"
    }

    private fun getMarker(data: SatelliteInfo2): String {
        // Produces three characters: A for almanac, E for ephemeris, U for used in fix, and spaces
        // otherwise; almanac plus fix without ephemeris gives "A U".
        val chars = CharArray(3)
        chars[0] = if (data.isHasAlmanacData) 'A' else ' '
        chars[1] = if (data.isHasEphemerisData) 'E' else ' '
        chars[2] = if (data.isUsedInFix) 'U' else ' '
        return String(chars)
    }


    private fun formatAccuracy(location: Location): String {
        // Gives "horizontal/vertical" metres when vertical accuracy exists on API 26+, e.g.
        // "4.5/7.2m"; otherwise horizontal only as "4.5m", or an empty string when neither exists.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
            String.format(
                "%1\$.1f/%2\$.1fm", location.accuracy, location.verticalAccuracyMeters
            )
        } else if (location.hasAccuracy()) {
            String.format("%1\$.1fm", location.accuracy)
        } else
            ""
    }

    private fun setText(v: View, resId: Int, text: String) {
        v.findViewById<TextView>(resId)!!.text = text
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_weixin
    }

    override fun isUserADControl(): Boolean = true

    override fun isUserEvent(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result returned under request code 9007 reruns the permission and GPS check.
        if (requestCode == 9007) {
            getLocation()
        }
    }

    override fun onDestroy() {
        // The location and NMEA listeners live until destruction, while the GNSS status callback
        // follows pause and resume.
        removeLocationListener()
        removeNmeaListener()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops satellite updates while the screen is in the background; onResume registers again.
        unregisterGnssStatusCallback()
    }

    override fun onResume() {
        super.onResume()
        // Before initLocation, locationManager is null and this registration returns immediately.
        registerGnssStatusCallback()
        adControl.showBanner(viewBinding.adContainer, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun locationPermissionAwardEventBus(awardEventBus: LocationPermissionAwardEventBus?) {
        getLocation()
    }


}
