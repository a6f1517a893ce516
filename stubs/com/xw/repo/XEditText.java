// Stand-in for XEditText (com.xw.repo:xedittext, not on Maven Central): the app uses it as a plain text field.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Lacks XEditText's clear button.
 */
public class XEditText extends AppCompatEditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
