package base.vip.pay.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The source picker of the scenic-spot search: a list of 国内, 国外 and VR that reports 1, 2 or 3.
 */
public class TypePopup {

    public interface OnTypeSelectListener {
        void onTypeSelected(int type);
    }

    private final Activity activity;
    private OnTypeSelectListener listener;

    public TypePopup(Activity activity) {
        this.activity = activity;
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"国内", "国外", "VR"}, (dialog, which) -> {
                    if (listener != null) {
                        // which is the 0-based row, so 国内 reports 1, 国外 2 and VR 3; with no
                        // listener the choice is dropped.
                        listener.onTypeSelected(which + 1);
                    }
                })
                .show();
    }
}
