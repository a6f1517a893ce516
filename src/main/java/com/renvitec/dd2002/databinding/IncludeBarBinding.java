/*
 * Binds a bar whose root is a LinearLayout and which must contain an ImageView with id
 * imgClickFinish and a TextView with id mTitle. bind checks that both exist before building the
 * binding, and getRoot returns the root view.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qimiguo.waze.R;

public final class IncludeBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public IncludeBarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgClickFinish, @NonNull TextView mTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBarBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so breaking out of the labeled block names the
        // view that was not found; for example, a missing mTitle puts its resource name in the
        // exception message.
        int id;
        missingId: {
            id = R.id.imgClickFinish;
            ImageView imgClickFinish = rootView.findViewById(id);
            if (imgClickFinish == null) {
                break missingId;
            }

            id = R.id.mTitle;
            TextView mTitle = rootView.findViewById(id);
            if (mTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new IncludeBarBinding((LinearLayout) rootView, imgClickFinish, mTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
