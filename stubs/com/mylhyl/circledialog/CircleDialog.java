// Stand-in for the CircleDialog library: the builder of title/text/progress/button dialogs.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public class CircleDialog {

    /** Answers whether the dialog closes after the click. */
    public interface OnButtonClickListener {
        boolean onClick(View v);
    }

    public interface ConfigTitle {
        void onConfig(TitleParams params);
    }

    public static class TitleParams {
        /** Draws a line under the title. */
        public boolean isShowBottomDivider;
    }

    public static class Builder {
        String title;
        String text;
        String progressText;
        float width = 0.8f;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        String negativeText;
        View.OnClickListener negativeListener;
        String positiveText;
        OnButtonClickListener positiveListener;
        final TitleParams titleParams = new TitleParams();

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configTitle(ConfigTitle configTitle) {
            configTitle.onConfig(titleParams);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Share of the screen width, e.g. 0.8f. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        /** The app asks for the spinner (1) only, which is what the stand-in draws. */
        public Builder setProgressStyle(int progressStyle) {
            return this;
        }

        /** The dialog closes, then the listener (if any) hears the click. */
        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.create(this);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
