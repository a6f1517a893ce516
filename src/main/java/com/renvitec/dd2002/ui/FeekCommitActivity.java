/*
 * Runs a feedback screen: a text box capped at MAX_NUM characters with a live "length/MAX_NUM"
 * counter, and a submit button. Submitting trims the text, then either asks for input with a toast
 * or confirms with a toast and closes the screen; an ad is shown in adContainer on every resume.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityFeedBackBinding;

public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {

    private static final int MAX_NUM = 200;

    private void clicks() {
        viewBinding.btnSubmit.setOnClickListener(v -> {
            //提交反馈
            submitFeedback(v);
        });
    }

    /**
     * Whitespace-only input trims to an empty string, so it gets the same prompt as an empty box
     * and the screen stays open.
     */
    private void submitFeedback(View v) {
        String content = viewBinding.etContent.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(FeekCommitActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(FeekCommitActivity.this, "已提交", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 最多MAX_NUM个字符
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            viewBinding.tvCount.setText(editable.length() + "/" + MAX_NUM);
        }
    };

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void init() {
        getCustomTitle("投诉反馈");
        // The watcher is attached here, so the counter shows no text until the first edit.
        viewBinding.etContent.addTextChangedListener(watcher);


        clicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the ad is requested again each time
        // the screen returns to the front.
        adControl.showAd(viewBinding.adContainer, this);
    }

}
