/*
 * Shows a cancel prompt with a text field and passes the typed text to an IDialogCallBack when Yes
 * is tapped. No and the background area only close it. newInstance gives it rounded corners and a
 * transparent backdrop. setCallBack must be called before Yes is tapped.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.IDialogCallBack;

public class DialogCancel extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public void setCallBack(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_cancel, viewGroup, false);
        EditText text = inflate.findViewById(R.id.password);
        inflate.findViewById(R.id.dialogAglin1).setOnClickListener(v -> this.onBackgroundClick(v));
        inflate.findViewById(R.id.tvClickNo).setOnClickListener(v -> this.onNoClick(v));
        // The EditText is looked up once here and captured by the lambda, so Yes reads whatever
        // the field holds at tap time, which is an empty string if nothing was typed.
        inflate.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(text, v));
        return inflate;
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    private void onNoClick(View v) {
        dismiss();
    }

    private void onYesClick(EditText text, View v) {
        // The callback runs before dismiss, so it sees the text while the dialog is still showing.
        callback.ok(text.getText().toString());
        dismiss();
    }

    public static DialogCancel newInstance() {
        DialogCancel dialog = new DialogCancel();
        dialog.setRadius(10);
        // Alpha 00 in this ARGB string makes the dialog's own background fully transparent, so
        // only the inflated layout is visible.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }
}
