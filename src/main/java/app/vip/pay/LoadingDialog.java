/*
 * Dialog base class that keeps one ProgressDialog: showProgress creates it on first use and shows
 * it, and dismissProgress hides it if one exists.
 */
package app.vip.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    public ProgressDialog progressDialog;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(getContext());
        }
        // A spinner that is already up is dismissed and shown again, so repeated calls reuse one
        // instance.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }
}
