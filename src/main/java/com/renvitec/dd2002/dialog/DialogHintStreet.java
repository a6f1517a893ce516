/*
 * Notice dialog with a single Yes button that only closes it. It takes no callback, so the caller
 * learns nothing from the tap. newInstance sets a corner radius of 10 and a transparent backdrop.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;

public class DialogHintStreet extends AbsBaseCircleDialog {

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_street, viewGroup, false);
        // Only Yes is wired here. No other view in this layout is given a listener that closes the
        // dialog.
        inflate.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(v));
        return inflate;
    }

    private void onYesClick(View v) {
        dismiss();
    }

    public static DialogHintStreet newInstance() {
        DialogHintStreet dialog = new DialogHintStreet();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }
}
