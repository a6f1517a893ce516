/*
 * Runs the startup splash screen. On first launch a privacy dialog must be accepted before any SDK
 * starts; after that, initAll sets map privacy consent, analytics, login and ad loading. Ad config
 * loads on a worker thread, then the UI thread either shows a splash ad or jumps straight on.
 * Every route to MainActivity goes through the main-looper handler, which calls startMain; a 7000
 * ms timeout message backs this up and is removed once an ad loads. The flags isOnStop and
 * isToMain hold back the jump while the app is in the background and replay it in onResume.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import lib.helper.common.KeyboardUtil;
import lib.ad.control.AppConfig;
import lib.ad.control.config.AppConfigUtil;
import lib.ad.control.AdListener;
import app.transform.RoundCornerTransform;
import app.util.StartupGate;

import com.amap.api.maps.MapsInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qimiguo.waze.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivitySplLaunchBinding;
import com.renvitec.dd2002.dialog.HttpDialogNew;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;
import com.renvitec.dd2002.net.event.AutoLoginEvent;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {
    /**
     * Guards initAds so that a second call made while ad config is still loading returns without
     * starting another thread; loadSplashAd clears it.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Set when the user taps the splash ad. It makes onAdClosed wait on the timeout instead of
     * jumping, and makes onResume jump when the user comes back from the ad's target.
     */
    private boolean isClickAd = false;
    public HttpDialogNew privacyPolicyDialog;
    /**
     * Counts onAdFailed callbacks across retries. Failures 1, 2 and 3 retry the ad; on the 4th,
     * failCount becomes 4, which is greater than 3, so the screen jumps on.
     */
    private int failCount;
    /**
     * True between onStop and the next onResume; startMain checks it so no activity is started
     * from the background.
     */
    public boolean isOnStop = false;
    /**
     * Records that startMain was reached, even when it returned early because of isOnStop, so that
     * onResume can finish the jump.
     */
    private boolean isToMain = false;

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and the fullscreen flag are set before super.onCreate;
        // requestWindowFeature fails once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().navigationBarEnable(false).init();
    }

    /**
     * 初始化图标
     */
    private void initIcon() {
        // getAppIcon yields a resource id, which Glide loads with high priority and full disk
        // caching into imgIcons2, with rounded corners applied by the transform.
        int drawable = KeyboardUtil.getAppIcon(this);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions transform = requestOptions.transform(new RoundCornerTransform(15));
        ImageView imageView = findViewById(R.id.imgIcons2);
        Glide.with(this).load(drawable)
                .apply(transform)
                .into(imageView);
    }

    /**
     * 展示隐私协议弹窗
     */
    private void showPrivacyDialog() {
        // An existing dialog is dismissed and shown again with a new callback, rather than a
        // second instance being created.
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = HttpDialogNew.newInstance();
        } else {
            privacyPolicyDialog.dismiss();
        }
        privacyPolicyDialog.setDialog(new HttpDialogNew.DialogCallback() {
            @Override
            public void onAgree() {
                // Agreeing stores isReadPrivacy so that init skips the dialog on later launches,
                // then starts everything; refusing closes the screen with nothing initialized.
                SharePreferenceUtils.put("isReadPrivacy", true);
                initAll();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
        privacyPolicyDialog.show(getSupportFragmentManager(), "HttpDialogNew");
    }

    /**
     * 初始化所有的处理
     */
    private void initAll() {
        // Map consent flags are set before anything else starts. The 7000 ms timeout is posted
        // before ads load so that startMain still runs if no ad callback ever comes; onAdLoaded
        // removes it.
        initMap();
        handler.sendEmptyMessageDelayed(MSG_START_ACTIVITY_TIME_OUT, 7000);
        MyApplication.getInstance().initUmeng();
        initUmeng();
        autoLogin();
        initAds();
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // With no cached user name only the configs are fetched; otherwise the cached name and
        // password are used to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            LoginNet.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    /**
     * 高德地图隐私协议
     */
    private void initMap() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        MyApplication.getInstance().initMap();
    }

    /**
     * 设置广告sdk
     */
    private void initAds() {
        // A repeated call while a load is in progress is ignored, so only one loader thread runs
        // at a time.
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);
        CrashReport.initCrashReport(getApplicationContext(), "", false);
        // Config loading runs off the UI thread; loadSplashAd posts the ad decision back to the UI
        // thread.
        new Thread(() -> {
            // 加载闪屏
            loadSplashAd();
        }).start();
    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        // The app key and the channel both come from manifest meta-data; page collection is set to
        // automatic and SDK logging is turned off after init.
        String umengChannel = KeyboardUtil.getMetaData(this, "UMENG_CHANNEL");
        // 360渠道改用别名c360
        if ("360".equals(umengChannel)) {
            umengChannel = "c360";
        }
        UMConfigure.init(this, KeyboardUtil.getMetaData(this, "UMENG_APPKEY"),
                umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    /**
     * The two codes exist so that each can be removed on its own: handleMessage calls startMain
     * for either one, so whichever arrives first makes the jump.
     */
    private static final int MSG_START_ACTIVITY = 1;
    private static final int MSG_START_ACTIVITY_TIME_OUT = 2;
    /**
     * Bound to the main looper, so startActivity and finish in startMain always run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            startMain();
        }
    };

    /**
     * 跳转到主页面中
     */
    private void startMain() {
        // Set before the background check so that a jump skipped here is redone in onResume.
        isToMain = true;
        // 如果退入到后台则不进行跳转了
        if (isOnStop) {
            return;
        }
        Intent intentStart = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intentStart);
        finish();
    }

    /**
     * 跳转
     */
    private void jumpDelay() {
        // Copies the stored ISGiveHaoping flag into AppConfig. The jump message is posted only
        // when StartupGate allows it; otherwise only a pending timeout message can still lead to
        // startMain.
        boolean ISGiveHaoping = getSharedPreferences("userinfo",
                Context.MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        AppConfig.isGiveHaoping = ISGiveHaoping;
        if (!StartupGate.isClickAllowed()) {
            return;
        }
        handler.sendEmptyMessage(MSG_START_ACTIVITY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every pending message stops a queued jump or timeout from calling startMain
        // after the activity is destroyed.
        handler.removeMessages(MSG_START_ACTIVITY);
        handler.removeMessages(MSG_START_ACTIVITY_TIME_OUT);
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 加载闪屏页广告
     */
    private void loadSplashAd() {
        // Runs on the worker thread from initAds; the config it loads decides, on the UI thread,
        // whether a splash ad is shown at all.
        AppConfigUtil.loadConfig(this, "daohang", "BEIDOU");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppConfigUtil.isAdEnabled()) {
                    adControl.showSplashAd(SplashActivity.this, viewBinding.splashContainer, null, listener);
                } else {
                    jumpDelay();
                }
            }
        });
        // Cleared as soon as the UI runnable is posted, which lets initAds run again after that.
        isLoading.set(false);
    }

    /**
     * 广告处理监听
     */
    public AdListener listener = new AdListener() {
        @Override
        public void onAdClick() {
            // 本次已经点击过广告
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdFailed(String errMsg) {
            // Each failure retries into the same container with this same listener, so retries
            // keep counting here.
            failCount++;
            if(failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(SplashActivity.this, viewBinding.splashContainer, null, listener);
            }
        }

        @Override
        public void onAdClosed() {
            // An ad closed without a click jumps at once. After a click the user may be inside the
            // ad's target, so a 7000 ms timeout is posted, and onResume jumps on return.
            if (!isClickAd) {
                jumpDelay();
            } else {
                handler.sendEmptyMessageDelayed(MSG_START_ACTIVITY_TIME_OUT, 7000);
            }
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }

        @Override
        public void onAdLoaded() {
            // A loaded ad takes over the screen, so the timeout is dropped; from then on only the
            // close or fail callbacks, or onResume, move on.
            handler.removeMessages(MSG_START_ACTIVITY_TIME_OUT);
        }
    };

    /**
     * 展示隐私协议，隐私协议展示成功后再处理
     */
    @Override
    public void init() {
        // The icon is loaded before the privacy check so that it shows in both cases; the stored
        // flag decides between the dialog and initAll.
        initIcon();
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnStop = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnStop = false;
        // A jump that was skipped in the background is redone here; otherwise, coming back after
        // an ad click moves on to the main screen.
        if (isToMain) {
            startMain();
        } else {
            // 广告返回处理
            if (isClickAd) {
                jumpDelay();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (event != null) {
            event.isSuccess();
        }
    }


}
