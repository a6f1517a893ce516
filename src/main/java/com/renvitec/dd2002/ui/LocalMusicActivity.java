/*
 * Reads the device's music rows into musicList once in init, hands that same list to the
 * application, and shows it in a RecyclerView whose rows both show and change playback. Playback
 * state lives in MyApplication's mediaPlayer and currentMusic, read on every bind and click. After
 * each click all rows are rebound so the play icon follows the current track.
 */
package com.renvitec.dd2002.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityLocalMusicBinding;
import com.renvitec.dd2002.databinding.LocalMusicItemBinding;
import com.renvitec.dd2002.entity.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio files on the device, read from the media store. Tapping a track plays it through the
 * application's player, which the main screen's music bar then drives; tapping the playing track
 * pauses it, tapping it again resumes it.
 */
public class LocalMusicActivity extends BaseActivity<ActivityLocalMusicBinding> {
    /**
     * Filled only in loadMusic and then shared by reference with MyApplication, so a change here
     * changes the application's list too.
     */
    private final List<MusicBean> musicList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_music;
    }

    @Override
    public void init() {
        getCustomTitle("本地音乐");
        // Loading runs first so the adapter's first item count already includes every track.
        loadMusic();
        // The application gets this list object itself, so a position from this screen names the
        // same track in the application's list.
        MyApplication.getInstance().musicList = musicList;
        viewBinding.musicRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.musicRecycler.setAdapter(new MusicAdapter());
    }

    private void loadMusic() {
        // Only title and file path are asked for, in that order, which is why rows are read at
        // columns 0 and 1.
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA};
        // The selection drops audio not marked as music, and rows come sorted by title.
        // try-with-resources closes the cursor, and a null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                musicList.add(new MusicBean(cursor.getString(0), cursor.getString(1)));
            }
        }
    }

    // The list is read anew on each visit, so the track is matched by its file.
    private boolean isCurrent(MusicBean music) {
        MusicBean current = MyApplication.getInstance().currentMusic;
        // A null currentMusic means nothing has been played, so no row is current.
        return current != null && current.getPath().equals(music.getPath());
    }

    private void onMusicClick(int position) {
        MyApplication app = MyApplication.getInstance();
        MusicBean music = musicList.get(position);
        // Only when a player exists and the tapped row is its track does the tap toggle pause and
        // resume on that same player.
        if (app.mediaPlayer != null && isCurrent(music)) {
            if (app.mediaPlayer.isPlaying()) {
                app.mediaPlayer.pause();
            } else {
                app.mediaPlayer.start();
            }
        } else {
            // Any other tap, including the first with no player yet, gives the track and its
            // position to playAt.
            app.playAt(music, position);
        }
        // Every row is rebound, not just the tapped one, because the previous track's row must
        // lose its pause icon too.
        viewBinding.musicRecycler.getAdapter().notifyDataSetChanged();
    }

    private class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final LocalMusicItemBinding binding;

            Holder(LocalMusicItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LocalMusicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MyApplication app = MyApplication.getInstance();
            MusicBean music = musicList.get(position);
            // The pause icon shows only for the current track while it is actually playing. A
            // paused current track shows the start icon.
            boolean playing = isCurrent(music) && app.mediaPlayer != null && app.mediaPlayer.isPlaying();
            holder.binding.musicName.setText(music.getName());
            holder.binding.musicPlay.setImageResource(playing ? R.mipmap.main_music_pause : R.mipmap.main_music_start);
            // The captured position stays valid because this screen fills the list only in init.
            holder.binding.getRoot().setOnClickListener(v -> onMusicClick(position));
        }

        @Override
        public int getItemCount() {
            return musicList.size();
        }
    }
}
