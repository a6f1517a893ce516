/*
 * Checks runtime permissions and GPS state and, when something is missing, leads the user through
 * dialogs before reporting back. hasPermission and hasAllPermissions are the base checks that the
 * other methods build on. The request methods show an explanation dialog and, once the user
 * agrees, start the system request through RxPermissions. On success they post a
 * RefreshPositionEvent; when the system will not ask again, they fall back to a dialog that opens
 * the settings page. Below Android M the request and check-permission methods call onGranted right
 * away, because permissions are granted at install time there.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.RefreshPositionEvent;

import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.EventBus;

/**
 * 权限申请工具类
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    public interface GrantedAction {
        void run();
    }

    /**
     * 检查单个权限
     * @param context Context
     * @param permission 权限名称
     */
    public static boolean hasPermission(Context context, String permission) {
        // The check runs on the application context. Permission state belongs to the app, so the
        // result does not depend on which context is passed in.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查多个权限是否都有
     * @param context Context
     * @param permissions 权限数组
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array passes and returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查GPS是否开启，未开启则提示
     * @param activity Activity
     * @param fragmentManager FragmentManager
     * @return 是否直接进入
     */
    public static boolean checkGpsEnabled(Activity activity, FragmentManager fragmentManager) {
        // Below M the GPS state is not checked and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(activity)) {
                CircleDialog.Builder dialog = new CircleDialog.Builder();
                dialog.setTitle("提示");
                dialog.configTitle(params -> params.isShowBottomDivider = true);
                dialog.setWidth(0.8f);
                dialog.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                dialog.setNegative("暂不", null);
                dialog.setPositive("打开", v -> {
                    // Sends the user to the system location settings with request code 9007, which
                    // the activity receives in onActivityResult. This method has already returned
                    // false by the time the user comes back.
                    activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
                    return true;
                });
                dialog.show(fragmentManager);
                // False means the dialog is showing and the caller should not proceed yet.
                return false;
            }
        }
        return true;
    }

    /**
     * GPS已开启且已有定位权限时执行回调
     */
    public static void runIfLocationGranted(GrantedAction action) {
        // If GPS is off or any permission in PermissionConstants.LOCATION is missing, the action
        // is skipped without any message. It uses the application instance, so it needs no
        // Activity, and unlike the other methods it has no SDK version branch.
        if (LocationUtils.isGpsEnabled(MyApplication.getInstance())) {
            if (hasAllPermissions(MyApplication.getInstance(), PermissionConstants.LOCATION)) {
                action.run();
            }
        }
    }

    /**
     * Fragment 版本 - 请求权限（有弹窗）
     *
     * 行为说明：
     * 1. 已有全部权限 → 回调 callback.onGranted()，不弹窗
     * 2. 无权限 → 弹确认弹窗
     *    a. 用户点击"授权" → 弹系统权限申请框
     *    b. 系统权限同意 → 发送 RefreshPositionEvent 并回调 onGranted()
     *    c. 系统权限拒绝 → 回调 onDenied()，或弹窗引导用户去系统设置
     *    d. 用户点击"取消" → 不回调
     *
     * @param targetFragment Fragment
     * @param pName 权限名称描述（用于弹窗提示文字）
     * @param pList 权限列表
     * @param callback 权限回调
     */
    public static void requestFragmentPermissions(Fragment targetFragment,
                                                   String pName,
                                                   String[] pList,
                                                   PermissionCallback callback) {
        // Takes the fragment's context at call time, so the fragment has to be attached for the
        // permission check to work.
        Context context = targetFragment.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(context, pList)) {
                // When everything is already granted, the callback runs synchronously, before this
                // method returns. Otherwise callbacks arrive later from the dialogs, and pressing
                // cancel produces none, so callers cannot count on exactly one callback.
                callback.onGranted();
            } else {
                CircleDialog.Builder dialog = new CircleDialog.Builder();
                dialog.setTitle("权限请求");
                dialog.configTitle(params -> params.isShowBottomDivider = true);
                dialog.setWidth(0.8f);
                dialog.setText("请授予应用获取" + pName + "，用于地图获取当前位置，否则功能无法正常使用。");
                dialog.setNegative("取消", null);
                dialog.setPositive("授权", v -> {
                    // requestEachCombined folds all results into one Permission. It is granted
                    // only when every entry of pList is granted, and
                    // shouldShowRequestPermissionRationale is set when a denied entry can still be
                    // asked again.
                    new RxPermissions(targetFragment).requestEachCombined(pList).subscribe(permission -> {
                        if (permission.granted) {
                            // The event is posted only on this dialog path; the already-granted
                            // branch above calls onGranted without posting it.
                            EventBus.getDefault().post(new RefreshPositionEvent());
                            callback.onGranted();
                        } else {
                            // A denial that can still be asked again reports onDenied. When the
                            // system will no longer show its request dialog, the user is offered a
                            // shortcut to the app's settings page instead, and neither callback is
                            // called.
                            if (permission.shouldShowRequestPermissionRationale) {
                                callback.onDenied();
                            } else {
                                CircleDialog.Builder dialog1 = new CircleDialog.Builder();
                                dialog1.setTitle("权限");
                                dialog1.configTitle(params -> params.isShowBottomDivider = true);
                                dialog1.setWidth(0.8f);
                                dialog1.setText("需要手动打开定位权限，否则无法正常使用。");
                                dialog1.setNegative("取消", null);
                                dialog1.setPositive("去打开", v1 -> {
                                    RouteHistoryStore.openAppSettingsFromFragment(targetFragment);
                                    return true;
                                });
                                dialog1.show(targetFragment.getChildFragmentManager());
                            }
                        }
                    });
                    return true;
                });
                dialog.show(targetFragment.getChildFragmentManager());
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Activity 版本 - 请求权限（有弹窗）
     *
     * 行为说明：
     * 1. 已有全部权限 → 回调 callback.onGranted()，不弹窗
     * 2. 无权限 → 弹确认弹窗
     *    a. 用户点击"授权" → 弹系统权限申请框
     *    b. 系统权限同意 → 发送 RefreshPositionEvent 并回调 onGranted()
     *    c. 系统权限拒绝 → 回调 onDenied()，或弹窗引导用户去系统设置
     *    d. 用户点击"取消" → 不回调
     *
     * @param activity FragmentActivity
     * @param pName 权限名称描述（用于弹窗提示文字）
     * @param pList 权限列表
     * @param callback 权限回调
     */
    public static void requestActivityPermissions(FragmentActivity activity,
                                                   String pName,
                                                   String[] pList,
                                                   PermissionCallback callback) {
        // Follows the same flow as requestFragmentPermissions. It differs only in the dialog
        // wording, in passing the activity to RxPermissions and to the settings shortcut, and in
        // showing its dialogs on the support fragment manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(activity, pList)) {
                callback.onGranted();
            } else {
                CircleDialog.Builder dialog = new CircleDialog.Builder();
                dialog.setTitle("权限请求");
                dialog.configTitle(params -> params.isShowBottomDivider = true);
                dialog.setWidth(0.8f);
                // pName begins this prompt as the name of a feature, whereas the fragment version
                // places it as the thing the app asks to obtain.
                dialog.setText(pName + "功能需要获得位置权限，用于获取定位信息，请授予位置权限以便正常使用。");
                dialog.setNegative("取消", null);
                dialog.setPositive("授权", v -> {
                    new RxPermissions(activity).requestEachCombined(pList).subscribe(permission -> {
                        if (permission.granted) {
                            EventBus.getDefault().post(new RefreshPositionEvent());
                            callback.onGranted();
                        } else {
                            // Same rule as the fragment version: onDenied is called only when the
                            // system can still ask again.
                            if (permission.shouldShowRequestPermissionRationale) {
                                callback.onDenied();
                            } else {
                                CircleDialog.Builder dialog1 = new CircleDialog.Builder();
                                dialog1.setTitle("权限");
                                dialog1.configTitle(params -> params.isShowBottomDivider = true);
                                dialog1.setWidth(0.8f);
                                dialog1.setText("需要手动打开定位权限，否则无法正常使用。");
                                dialog1.setNegative("取消", null);
                                dialog1.setPositive("去打开", v1 -> {
                                    RouteHistoryStore.openAppSettingsFromActivity(activity);
                                    return true;
                                });
                                dialog1.show(activity.getSupportFragmentManager());
                            }
                        }
                    });
                    return true;
                });
                dialog.show(activity.getSupportFragmentManager());
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Fragment 版本 - 纯检查（静默，不弹窗）
     *
     * 行为说明：
     * - 有全部权限 → 回调 callback.onGranted()
     * - 无权限 → 不弹窗，不回调
     *
     * @param targetFragment Fragment
     * @param pName 权限名称描述（此方法中未使用）
     * @param pList 权限列表
     * @param callback 权限回调（仅 onGranted 会被调用）
     */
    public static void checkFragmentPermissions(Fragment targetFragment,
                                                 String pName,
                                                 String[] pList,
                                                 PermissionCallback callback) {
        Context context = targetFragment.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The missing case is never reported; callers that need it can call hasAllPermissions
            // directly.
            if (hasAllPermissions(context, pList)) {
                callback.onGranted();
            }
            // 无权限：不弹窗，不回调
        } else {
            callback.onGranted();
        }
    }
}
