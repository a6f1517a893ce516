/*
 * Callback-free notice dialog: the Yes button and the background area both dismiss it, and nothing
 * is reported back. newInstance applies a corner radius of 10 and a transparent backdrop.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;

public class DialogHttp extends AbsBaseCircleDialog {

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_http, viewGroup, false);
        inflate.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(v));
        // This is an anonymous listener rather than a lambda, but its effect matches Yes: a plain
        // dismiss.
        inflate.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    private void onYesClick(View v) {
        dismiss();
    }

    public static DialogHttp newInstance() {
        DialogHttp dialog = new DialogHttp();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }
}
