/*
 * Single-button dialog whose Yes reports "1" to the callback field and then closes. It has no
 * factory or setter, so the public callback field is assigned directly, and no radius or backdrop
 * is applied here.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.IDialogCallBack;

public class DialogWeathers extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_weathers, viewGroup, false);
        inflate.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(v));
        return inflate;
    }

    private void onYesClick(View v) {
        // The callback runs before dismiss, as in the other dialogs, so it fires while the dialog
        // is still showing.
        callback.ok("1");
        dismiss();
    }
}
