/*
 * Consent dialog that builds a message embedding the app name and turns the two bracketed document
 * titles inside it into tappable links. It reports the user's choice through DialogCallback: Yes
 * calls onAgree and No calls onRefuse, each after dismissing, and a missing listener is tolerated.
 * newInstance makes the dialog non-cancelable and blocks outside taps, so the two buttons are the
 * only way to close it.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lib.helper.common.KeyboardUtil;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.ui.HttpPrivacy3Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpDialogNew extends AbsBaseCircleDialog {

    public DialogCallback listener;

    public void setDialog(DialogCallback callback) {
        this.listener = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_spl_http_new, viewGroup, false);
        inflate.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(v));
        inflate.findViewById(R.id.tvClickNo).setOnClickListener(v -> this.onNoClick(v));
        String appName = KeyboardUtil.getAppName(context);
        // The link ranges are found by searching this string at run time, so they follow the
        // titles even though the app name before them shifts their offsets.
        String str = "欢迎您使用" + appName + "，请您充分阅读并理解《用户协议》和《隐私政策》，点击同意按钮表示您已阅读并同意以上协议 :";
        TextView tv = inflate.findViewById(R.id.tvHttps);
        SpannableString spannableString = new SpannableString(str);
        // Both patterns are literal titles with no regex metacharacters, so each one matches only
        // its exact text.
        Pattern compile = Pattern.compile("《用户协议》");
        Pattern compile2 = Pattern.compile("《隐私政策》");
        Matcher matcher = compile.matcher(str);
        Matcher matcher2 = compile2.matcher(str);
        // The first title gates everything else. The second link, the styled text and the movement
        // method are applied only if the first title is found; otherwise the TextView keeps its
        // layout text.
        if (matcher.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    // The paint takes the TextView's link color and drops the default underline.
                    // The ForegroundColorSpan added over the same range also sets a color.
                    textPaint.setColor(textPaint.linkColor);
                    textPaint.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    // Tapping the first title opens HttpPrivacy3Activity with 1, and tapping the
                    // second passes 2.
                    HttpPrivacy3Activity.startIntent(getContext(), 1);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e9dbca")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (matcher2.find()) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint textPaint) {
                        textPaint.setColor(textPaint.linkColor);
                        textPaint.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View view) {
                        HttpPrivacy3Activity.startIntent(HttpDialogNew.this.getContext(), 2);
                    }
                }, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e9dbca")), matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans,
            // so the titles would be colored but would not respond.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return inflate;
    }

    private void onYesClick(View v) {
        // The dialog is dismissed before the listener runs, so onAgree and onRefuse are called
        // after the dialog has been asked to close.
        dismiss();
        if (this.listener != null) {
            this.listener.onAgree();
        }
    }

    private void onNoClick(View v) {
        dismiss();
        if (this.listener != null) {
            this.listener.onRefuse();
        }
    }

    public static HttpDialogNew newInstance() {
        HttpDialogNew dialog = new HttpDialogNew();
        dialog.setRadius(15);
        // With both flags off, back presses and outside touches cannot close the dialog, which
        // forces a choice between the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }


    /**
     * Implemented by the caller to receive the user's decision. Each button tap fires exactly one
     * of these two methods.
     */
    public interface DialogCallback {
        void onAgree();

        void onRefuse();
    }
}
