/*
 * Exit confirmation dialog: Yes reports the fixed "1" to the registered IDialogCallBack and
 * closes, while No and the background area close without calling it. Callers get it from
 * newInstance, which sets a corner radius of 10 and a transparent backdrop, and then register the
 * callback with setCallBack.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.IDialogCallBack;

public class DialogExit extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_exit, viewGroup, false);
        inflate.findViewById(R.id.tvClickNo).setOnClickListener(v -> this.onNoClick(v));
        // A tap on the background area is handled like No, so the callback can only be reached
        // through Yes.
        inflate.findViewById(R.id.dialogAglin1).setOnClickListener(v -> this.onBackgroundClick(v));
        inflate.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(v));
        return inflate;
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    /**
     * The callback always receives the fixed string "1". setCallBack must be called before Yes is
     * tapped.
     */
    private void onYesClick(View v) {
        callback.ok("1");
        // Dismiss runs after the callback returns, so the dialog is still attached while the
        // callback runs.
        dismiss();
    }

    public static DialogExit newInstance() {
        DialogExit dialog = new DialogExit();
        dialog.setRadius(10);
        // Alpha 00 makes the backdrop fully transparent, leaving only the inflated layout visible.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }
}
