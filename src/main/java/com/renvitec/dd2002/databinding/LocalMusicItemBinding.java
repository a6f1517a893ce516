/*
 * Inflates one list row from the local_music_item layout and looks up its name text and play icon
 * by id. inflate fills all three public fields, and getRoot returns the inflated row.
 */
package com.renvitec.dd2002.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qimiguo.waze.R;

/**
 * Binding of one row of the local music list: the track name and its play/pause icon.
 */
public final class LocalMusicItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView musicName;
    @NonNull
    public ImageView musicPlay;
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LocalMusicItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LocalMusicItemBinding binding = new LocalMusicItemBinding();
        // Passing false makes inflate return the row itself rather than the parent, so the cast to
        // LinearLayout holds. The row is then added by hand only when attachToParent is true, and
        // in that case parent must be non-null.
        binding.rootView = (LinearLayout) inflater.inflate(R.layout.local_music_item, parent, false);
        if (attachToParent) {
            parent.addView(binding.rootView);
        }
        binding.musicName = binding.rootView.findViewById(R.id.musicName);
        binding.musicPlay = binding.rootView.findViewById(R.id.musicPlay);
        return binding;
    }
}
