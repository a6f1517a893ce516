/*
 * Prompt with one Yes button that reports "1" to an IDialogCallBack and closes. Tapping the
 * background area closes it without calling back. newInstance sets a corner radius of 10 and a
 * transparent backdrop.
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

public class DialogVipHint extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_vip_hint, viewGroup, false);
        inflate.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(v));
        // This path skips the callback, so a caller can tell acceptance from dismissal only by
        // whether ok was called.
        inflate.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    /**
     * Sends the fixed string "1". setCallBack must be called before Yes is tapped.
     */
    private void onYesClick(View v) {
        callback.ok("1");
        dismiss();
    }

    public static DialogVipHint newInstance() {
        DialogVipHint dialog = new DialogVipHint();
        dialog.setRadius(10);
        // Alpha 00 makes the backdrop fully transparent.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }
}
