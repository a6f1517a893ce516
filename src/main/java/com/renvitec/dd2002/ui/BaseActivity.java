/*
 * Supplies the shared skeleton for the app's data-bound activities. onCreate styles the status bar
 * from getImmersionTag, binds the layout id returned by initContentView into viewBinding, creates
 * the ad config and registers with EventBus only when the two opt-in hooks say so, and finally
 * calls the subclass's init. onDestroy undoes these steps: it dismisses any loading dialog,
 * releases the ad config and unregisters. Gate checks such as loginOrVip and checkGpsPermission
 * return false after showing a dialog when the user is not logged in, lacks access, or has GPS
 * off. Coming back from the location settings screen requests location permission and posts
 * RefreshPositionEvent when it is granted.
 */
package com.renvitec.dd2002.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.ad.control.AppConfig;
import lib.ad.control.config.AppConfigUtil;
import app.vip.pay.VipPayDialog;
import app.util.LocationUtils;
import app.util.PermissionConstants;
import app.util.PermissionHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.dialog.DialogVipHint;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.entity.RefreshPositionEvent;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.constants.FeatureEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity的基类
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * 注入布局
     */
    public V viewBinding;
    /**
     * Created in onCreate only when isUserADControl returns true, so it stays null otherwise;
     * onDestroy releases it only if it was set.
     */
    public AppConfig adControl;
    /**
     * Holds the most recent dialog from showLoadDialog so hideLoadDialog can dismiss it;
     * destroyProgress sets it back to null.
     */
    private BaseCircleDialog circleDialog;

    /**
     * 获取布局资源ID
     */
    public abstract int initContentView(Bundle savedInstanceState);

    //检查是否已登录以及能否使用该功能
    public boolean loginOrVip() {
        // A blank stored user name counts as not logged in: a prompt is shown whose confirm opens
        // the login screen, and the check returns false at once without looking at access rights.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            //跳转到登录页面
            PublicDialog dialog = PublicDialog.newInstance(7);
            dialog.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String msg) {
                    startActivity(new Intent(BaseActivity.this, LoginDH19Activity.class));
                }
            });
            dialog.show(getSupportFragmentManager(), "PublicDialog");
            return false;
        }

        // Access already granted for this feature lets the user through before any payment rule is
        // consulted.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            return true;
        }

        // Otherwise the user passes only when the app config marks them as not free and the cache
        // also says no payment is needed; if either fails, control falls through to the VIP
        // prompt.
        if (!AppConfigUtil.isFreeUser() && !CacheUtils.isNeedPay()) {
            return true;
        }

        //这里显示VIP弹窗
        DialogVipHint dialogVipHint = DialogVipHint.newInstance();
        // Confirming the hint dialog leads on to the payment dialog through showHintDialog.
        dialogVipHint.setCallBack(msg -> showHintDialog(msg));
        dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
        return false;
    }

    private void showHintDialog(String msg) {
        VipPayDialog vipPayDialog = new VipPayDialog(this);
        vipPayDialog.show();
    }

    //检查GPS是否打开
    public boolean checkGpsPermission() {
        // Below API 23 the GPS state is not checked at all and the method returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!LocationUtils.isGpsEnabled(this)) {//GPS关闭，提示跳转GPS设置界面
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> params.isShowBottomDivider = true);
                builder.setWidth(0.8f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                // Only the positive button opens the system location settings; the negative button
                // has no listener attached.
                builder.setPositive("打开", view -> openLocationSettings(view));
                builder.show(getSupportFragmentManager());
                // False tells the caller to stop now; the return from the settings screen is
                // handled later in onActivityResult.
                return false;
            }
        }
        return true;
    }

    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 9007 is the value onActivityResult compares against to recognise the return
        // from settings, so the two must stay equal.
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return with this request code triggers the location
        // permission request, and a granted result broadcasts RefreshPositionEvent for
        // subscribers.
        if (requestCode == 9007) {
            //从GPS设置页返回
            PermissionHelper.requestActivityPermissions(BaseActivity.this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new RefreshPositionEvent());
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Subclasses return true to have onCreate register this activity with EventBus and onDestroy
     * unregister it.
     */
    public boolean isUserEvent() {
        return false;
    }

    /**
     * Subclasses return true to get an AppConfig created in onCreate and released in onDestroy.
     */
    public boolean isUserADControl() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the content view is set, using the tag the subclass
        // supplies.
        setImmersion(getImmersionTag());
        //注入布局
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new AppConfig();
        }
        if (isUserEvent()) {
            // EventBus rejects a second registration of the same subscriber, so the isRegistered
            // check guards against that.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // init runs last, once the binding, the ad config and the event registration are all in
        // place.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open loading dialog so it does not outlive the activity.
        destroyProgress();
        if (adControl != null) {
            adControl.release();
        }

        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * 显示进度框
     */
    public void showLoadDialog(boolean cancelable) {
        // Shown through the activity's fragment manager at half the screen width; cancelable
        // controls cancelling by the back key and by touches outside the dialog alike.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.5f);
        builder.setCancelable(cancelable);
        builder.setCanceledOnTouchOutside(cancelable);
        builder.setProgressText("努力加载中");
        builder.setProgressStyle(1);
        circleDialog = builder.show(getSupportFragmentManager());

    }

    /**
     * 隐藏进度框
     */
    public void hideLoadDialog() {
        // Does nothing when no dialog has been shown yet.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    /**
     * 关闭并释放进度框
     */
    public void destroyProgress() {
        hideLoadDialog();
        circleDialog = null;
    }

    /**
     * 业务逻辑写这里
     */
    public abstract void init();

    /**
     * Fills the shared title bar when the layout contains one: each view is looked up by id and
     * skipped if absent, so layouts without these ids are left alone, and the close icon finishes
     * the activity.
     */
    public void getCustomTitle(String title) {
        TextView mtitle = findViewById(R.id.mTitle);
        ImageView imgClose = findViewById(R.id.imgClickFinish);
        if (mtitle != null) {
            mtitle.setText(title);
        }
        if (imgClose != null) {
            imgClose.setOnClickListener(view -> finishActivity(view));
        }
    }

    private void finishActivity(View view) {
        finish();
    }

    /**
     * 根据页面标记设置沉浸式状态栏
     */
    private void setImmersion(int fullscreen) {
        // Tag 0, the default, gives dark status-bar text on a solid colour, with content kept
        // below the bar; any tag without a branch, such as 1, leaves the status bar unchanged.
        if (fullscreen == 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.title_bg_cefe7)  //状态栏颜色
                    .fitsSystemWindows(true)
                    .navigationBarEnable(false)
                    .init();
        } else if (fullscreen == 2) {
            // Tag 2 gives a transparent bar with light text and still fits system windows.
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (fullscreen == 3) {
            // Tag 3 gives a transparent bar with dark text, and fitsSystemWindows is not set in
            // this branch.
            ImmersionBar.with(this)
                    .transparentStatusBar()//透明状态栏
                    .statusBarDarkFont(true)//黑色字体
                    .navigationBarEnable(false).init();
        } else if (fullscreen == 4) {
            // Tags 4 and 5 apply identical settings: dark text passed with a 0.2f second argument,
            // on a solid colour.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bg2)  //状态栏颜色
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (fullscreen == 5) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bg2)  //状态栏颜色
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (fullscreen == 6) {
            // Tag 6 matches tags 4 and 5 except for the bar colour.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.c2e86c1)  //状态栏颜色
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        } else if (fullscreen == 7) {
            // Tag 7 gives a transparent bar with dark text and fitsSystemWindows explicitly off,
            // so content is drawn under the status bar.
            ImmersionBar.with(this)
                    .transparentStatusBar()//透明状态栏
                    .statusBarDarkFont(true)//黑色字体
                    .navigationBarEnable(false)
                    .fitsSystemWindows(false).init();
        }
    }

    /**
     * 页面的沉浸式标记，默认为0
     */
    public int getImmersionTag() {
        // Subclasses override this to pick one of the setImmersion branches.
        return 0;
    }
}
