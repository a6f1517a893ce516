// Stand-in for the CircleDialog library: the dialog a CircleDialog.Builder shows (title, text,
// progress, buttons), built from the builder's settings.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    private CircleDialog.Builder builder;

    static BaseCircleDialog create(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.builder = builder;
        dialog.width = builder.width;
        dialog.setRadius(30);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (builder == null) {
            return root;
        }
        if (builder.title != null) {
            TextView title = text(context, builder.title, 18);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
            if (builder.titleParams.isShowBottomDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.LTGRAY);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        if (builder.text != null) {
            TextView text = text(context, builder.text, 15);
            text.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(text);
        }
        if (builder.progressText != null) {
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            root.addView(progress);
            TextView progressText = text(context, builder.progressText, 14);
            progressText.setGravity(Gravity.CENTER);
            root.addView(progressText);
        }
        if (builder.negativeText != null || builder.positiveText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeText != null) {
                TextView negative = button(context, builder.negativeText);
                negative.setOnClickListener(v -> {
                    dismiss();
                    if (builder.negativeListener != null) {
                        builder.negativeListener.onClick(v);
                    }
                });
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (builder.positiveText != null) {
                TextView positive = button(context, builder.positiveText);
                positive.setOnClickListener(v -> {
                    // the listener answers whether the dialog closes
                    if (builder.positiveListener == null || builder.positiveListener.onClick(v)) {
                        dismiss();
                    }
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
        }
        return root;
    }

    private static TextView text(Context context, String value, int sp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        return view;
    }

    private static TextView button(Context context, String value) {
        TextView view = text(context, value, 16);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#1E88E5"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }
}
