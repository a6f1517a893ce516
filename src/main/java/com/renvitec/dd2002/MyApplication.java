package com.renvitec.dd2002;

import android.app.Application;
import android.media.MediaPlayer;

import com.renvitec.dd2002.entity.MusicBean;
import com.renvitec.dd2002.entity.PoiBean;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.List;

import lib.helper.common.KeyboardUtil;

/**
 * The application: holds the user's current position, which the location screens update in place,
 * and the local music player that the main screen's music bar drives.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; null until the application has been created.
     */
    private static MyApplication instance;

    /**
     * Final, so every screen keeps seeing the same object as its fields change.
     */
    private final PoiBean poiBean = new PoiBean();

    public MediaPlayer mediaPlayer;
    public MusicBean currentMusic;
    public List<MusicBean> musicList;
    /**
     * -1 means no track; playNext from -1 starts at index 0 when the list is not empty.
     */
    private int currentIndex = -1;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public PoiBean getPoiBean() {
        return poiBean;
    }

    /**
     * Pre-initialises the Umeng SDK once the user has agreed to the privacy policy; the screen then
     * calls UMConfigure.init.
     */
    public void initUmeng() {
        UMConfigure.preInit(this, KeyboardUtil.getMetaData(this, "UMENG_APPKEY"),
                KeyboardUtil.getMetaData(this, "UMENG_CHANNEL"));
    }

    public void initMap() {
        // the AMap stand-ins (stubs/com/amap) need no start-up beyond the privacy consent SplashActivity gives MapsInitializer
    }

    /**
     * Plays the given track of musicList from its start, replacing whatever was playing.
     */
    public void playAt(MusicBean music, int index) {
        // The old player is released first so two never play at once and its resources are freed.
        releasePlayer();
        // Set before loading, so currentMusic and currentIndex name the track even when loading
        // throws.
        currentMusic = music;
        currentIndex = index;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(music.getPath());
            // prepare() is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the next track; false when there is none after the current one.
     */
    public boolean playNext() {
        if (musicList == null || currentIndex + 1 >= musicList.size()) {
            return false;
        }
        playAt(musicList.get(currentIndex + 1), currentIndex + 1);
        return true;
    }

    /**
     * Switches to the previous track; false when there is none before the current one.
     */
    public boolean playPrevious() {
        if (musicList == null || currentIndex <= 0 || currentIndex > musicList.size()) {
            return false;
        }
        playAt(musicList.get(currentIndex - 1), currentIndex - 1);
        return true;
    }

    public void clearCurrentMusic() {
        // The player is left as it is; only the track selection is forgotten.
        currentMusic = null;
        currentIndex = -1;
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
