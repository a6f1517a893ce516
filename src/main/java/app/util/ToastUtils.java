/*
 * Shows toasts from a resource id or a string, with a chosen or short duration, and maps an SBAS
 * satellite id to its provider group name.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用工具类
 * 
 */
public class ToastUtils {

	/**
	 * 显示警告
	 * 
	 * @param context
	 *            当前Activity
	 * @param resId
	 *            资源id
	 */
	public static void showToastRes(Context context, int resId, int len) {
		Toast.makeText(context, resId, len).show();
	}

	/**
	 * 显示短警告
	 * 
	 * @param context
	 *            当前Activity
	 * @param msg
	 *            显示的内容
	 */
	public static void show(Context context, String msg) {
		showToast(context, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示警告
	 * 
	 * @param context
	 *            当前Activity
	 * @param msg
	 *            显示的内容
	 */
	public static void showToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	/**
	 * Fixed lookup from an id to one of six provider names; any id not listed, including ones
	 * between listed values, returns UNKNOWN.
	 */
	public static String getSbasProviderName(int id) {
		if (id == 120 || id == 123 || id == 126 || id == 136) {
			return "EGNOS";
		} else if (id == 125 || id == 140 || id == 141) {
			return "SDCM";
		} else if (id == 130 || id == 143 || id == 144) {
			return "BDSBAS";
		} else if (id == 131 || id == 133 || id == 135 || id == 138) {
			return "WAAS";
		} else if (id == 127 || id == 128 || id == 139) {
			return "GAGAN";
		} else if (id == 129 || id == 137) {
			return "MSAS";
		} else {
			return "UNKNOWN";
		}
	}

}
