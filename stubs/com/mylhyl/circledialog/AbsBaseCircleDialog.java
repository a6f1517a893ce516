// Stand-in for the CircleDialog library (com.mylhyl:circleDialog, not on Maven Central): a DialogFragment
// whose content comes from createView, shown with the given gravity, corner radius and background colour.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int gravity = Gravity.CENTER;
    private int radius;
    private int backgroundColor = Color.WHITE;
    private boolean canceledOnTouchOutside = true;
    /** Share of the screen width; the window is as wide as the screen by default. */
    float width = 1f;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        window.setBackgroundDrawable(background);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
