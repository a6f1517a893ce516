/*
 * Hosts a five-page ViewPager2 switched only by custom bottom tabs, plus a music bar that controls
 * the application-wide player held in MyApplication. Polling is a main-looper Handler tick
 * (message 1) that redraws progress and title once a second and reschedules itself while the
 * player runs. Every button, onResume and the tick share MyApplication's mediaPlayer, currentMusic
 * and musicList. Each place that starts polling first removes any pending tick, so at most one is
 * queued. onResume restarts the tick, onPause stops it, and onDestroy releases the player.
 */
package com.renvitec.dd2002.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.PermissionHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityMainBinding;
import com.renvitec.dd2002.dialog.DialogExit;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements OnLoadMoreListener {
    /**
     * Raised by one on each onLoadMore call; nothing else in this class reads or resets it.
     */
    public int pageIndex = 0;

    /**
     * Page list in tab-index order, filled by viewPagerSet, which init calls once; a second call
     * would append a duplicate set.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    public MapFragment mapFragment;
    public MineFragment mineFragment;
    public Tab2Fragment tab2Fragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 5;
    }

    /**
     * Serves pages from a list handed in by setFragments, which must run before ViewPager2 asks
     * for a page.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public List<Fragment> fragments;

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Hands back the instance already held in the list instead of building a new one, so
            // the activity's fields such as tab2Fragment point at the displayed page.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Before setFragments the adapter reports zero pages, so ViewPager2 shows nothing
            // rather than calling createFragment on a null list.
            if (fragments == null) {
                return 0;
            }
            return fragments.size();
        }
    }


    /**
     * Any message runs this check; the class only ever posts message 1. While playing, it redraws
     * and reposts itself. Otherwise it reposts only when it has just advanced to the next track,
     * so a paused player ends the loop.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().mediaPlayer.isPlaying()) {
                // A position of zero is skipped, so the bar keeps its last value while a track is
                // just starting.
                if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0) {
                    viewBinding.musicProgress.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
                }

                viewBinding.musicName.setText(MyApplication.getInstance().currentMusic.getName());
                // Removing before posting keeps one tick queued even if a button already posted
                // one.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null) {
                    // Less than two seconds left: move on to the next track
                    if (MyApplication.getInstance().mediaPlayer.getDuration() != 0 && MyApplication.getInstance().mediaPlayer.getDuration() / 1000 - MyApplication.getInstance().mediaPlayer.getCurrentPosition() / 1000 < 2) {
                        // With whole seconds, a duration of 185400 ms gives 185; at 183900 ms the
                        // position gives 183, and 2 is not below 2. At 184000 ms, 185 minus 184 is
                        // 1, so the next track plays.
                        MyApplication.getInstance().playNext();
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }

            }
        }
    };

    /**
     * Wires the music bar buttons, then the tabs, then builds the pager. The pager must exist
     * before setCurrentItem(0). That call does not go through selectTab, so the first tab's
     * colours are whatever the layout sets.
     */
    @Override
    public void init() {
        viewBinding.musicClose.setOnClickListener(
                v -> {
                    // Closing only asks for confirmation here; player and bar stay untouched
                    // unless the dialog's ok callback runs.
                    PublicDialog publicDialog = PublicDialog.newInstance(16);
                    publicDialog.setCallBack(new IDialogCallBack() {
                        @Override
                        public void ok(String str) {
                            viewBinding.musicBar.setVisibility(View.GONE);
                            // The pending tick is dropped before the player is released, so
                            // polling ends together with the hidden bar.
                            handler.removeMessages(1);
                            MyApplication.getInstance().clearCurrentMusic();
                            MyApplication.getInstance().releasePlayer();
                        }
                    });
                    publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                }
        );
        viewBinding.localMusic.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the write-storage permission is held, the list opens directly.
                        // Otherwise every permission in FBYActivity.PERMISSIONS_AUDIO_STORAGE is
                        // requested. requestEach emits one result per permission, and each granted
                        // result starts LocalMusicActivity.
                        if (PermissionHelper.hasPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startActivity(new Intent(MainActivity.this, LocalMusicActivity.class));
                        } else {
                            final RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                            rxPermissions.requestEach(FBYActivity.PERMISSIONS_AUDIO_STORAGE).subscribe((Permission permission) -> {
                                if (permission.granted) {
                                    startActivity(new Intent(MainActivity.this, LocalMusicActivity.class));
                                }
                            });
                        }
                    }
                });

        viewBinding.musicPlay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Three cases follow. A playing player is paused and polling stops. A
                        // paused player with a nonzero position and duration resumes where it
                        // stopped. Anything else falls through to start the list from the top.
                        if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null) {
                            if (MyApplication.getInstance().mediaPlayer.isPlaying()) {
                                handler.removeMessages(1);
                                MyApplication.getInstance().mediaPlayer.pause();
                                viewBinding.musicPlay.setImageResource(R.mipmap.main_music_start);
                                return;
                            } else if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0 && MyApplication.getInstance().mediaPlayer.getDuration() != 0) {
                                MyApplication.getInstance().mediaPlayer.start();
                                viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);
                                handler.removeMessages(1);
                                handler.sendEmptyMessageDelayed(1, 1000);
                                return;
                            }
                        }
                        // The fallback plays musicList's first entry at index 0. With no list or
                        // an empty list the tap does nothing.
                        if (MyApplication.getInstance().musicList != null && MyApplication.getInstance().musicList.size() > 0) {
                            MyApplication.getInstance().playAt(MyApplication.getInstance().musicList.get(0), 0);
                            viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                });
        viewBinding.musicPrevious.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon and polling change only when playPrevious reports success; the
                        // same rule holds for playNext below.
                        if (MyApplication.getInstance().playPrevious()) {
                            viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                }
        );

        viewBinding.musicNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApplication.getInstance().playNext()) {
                            viewBinding.musicPlay.setImageResource(R.mipmap.main_music_pause);
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                }
        );
        tabClick();
        viewPagerSet();

        viewBinding.viewPager.setCurrentItem(0);
    }

    private void onExitConfirmed(String o) {
        finish();
    }

    /**
     * Back never leaves at once; the activity finishes only through onExitConfirmed, called by the
     * exit dialog.
     */
    @Override
    public void onBackPressed() {
        DialogExit exit = DialogExit.newInstance();
        exit.setCallBack(this::onExitConfirmed);
        exit.show(getSupportFragmentManager(), "MainDIAlog");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
    }

    /**
     * Page order here must match the indexes passed to selectTab: 0 map, 1 street, 2 tab2,
     * 3 history, 4 mine.
     */
    private void viewPagerSet() {
        mapFragment = MapFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        mFragments.add(mapFragment);
        tab2Fragment = Tab2Fragment.newInstance(1);
        mFragments.add(new StreetFragment());
        mFragments.add(tab2Fragment);
        mFragments.add(new TabHistoryFragment());
        mFragments.add(mineFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(this);
        adapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(adapter);//适配器
        // A limit of 5 covers all four pages beside the current one, so no page is destroyed when
        // tabs switch.
        viewBinding.viewPager.setOffscreenPageLimit(5);
        viewBinding.viewPager.setUserInputEnabled(false);//禁止滑动
    }

    /**
     * Each tab maps to its page index; these must stay in line with the order in viewPagerSet.
     */
    private void tabClick() {
        viewBinding.tabMap.setOnClickListener(this::onMapTabClick);
        viewBinding.tab2.setOnClickListener(this::onTab2Click);
        viewBinding.tabHistory.setOnClickListener(this::onHistoryTabClick);
        viewBinding.tabMine.setOnClickListener(this::onMineTabClick);

        viewBinding.tabStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
    }

    private void onMapTabClick(View v) {
        selectTab(0);
    }

    private void onTab2Click(View v) {
        selectTab(2);
    }

    private void onHistoryTabClick(View v) {
        selectTab(3);
    }

    private void onMineTabClick(View v) {
        selectTab(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The street tab appears only when CacheUtils.isNeedPay() is true. While hidden it cannot
        // be tapped, so page 1 cannot be reached from the tabs.
        boolean mIsNeedPay = CacheUtils.isNeedPay();
        if (mIsNeedPay) {
            viewBinding.tabStreet.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tabStreet.setVisibility(View.GONE);
        }
        // The tick restarts even when the player is paused. In that case it redraws nothing; it
        // either moves to the next track if under two seconds remain, or stops after one pass.
        if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
            viewBinding.musicBar.setVisibility(View.VISIBLE);
            viewBinding.musicPlay.setImageResource(MyApplication.getInstance().mediaPlayer.isPlaying() ? R.mipmap.main_music_pause : R.mipmap.main_music_start);
            viewBinding.musicName.setText(MyApplication.getInstance().currentMusic.getName());
            if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0) {
                viewBinding.musicProgress.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
            }
        } else {
            viewBinding.musicBar.setVisibility(View.GONE);
        }
    }


    /**
     * This and the two methods below forward results to the tab2 page's list setups. The null
     * check covers calls made before viewPagerSet has assigned tab2Fragment.
     */
    public void onHotelsFound() {
        if (tab2Fragment != null) {
            tab2Fragment.setupListAdapter1();
        }
    }

    public void onScenicSpotsFound() {

        if (tab2Fragment != null) {
            tab2Fragment.setupListAdapter2();
        }
    }

    public void onFoodFound() {
        if (tab2Fragment != null) {
            tab2Fragment.setupListAdapter3();
        }
    }

    @Override
    public void onPause() {
        // No redraws are posted while the activity is in the background; onResume schedules the
        // tick again.
        super.onPause();
        handler.removeMessages(1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this activity also stops playback, because the shared player is cleared and
        // released here and not only paused.
        handler.removeMessages(1);
        MyApplication.getInstance().clearCurrentMusic();
        MyApplication.getInstance().releasePlayer();
    }


    /**
     * Expects an index from 0 to 4 in page order. The matching tab gets colour #e9dbca and its
     * selected icon; the rest get #8a8a8a and their normal icons. The street tab has its own icon
     * pair.
     */
    private void selectTab(int i) {
        viewBinding.tabMapText.setTextColor(i == 0 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.tab2Text.setTextColor(i == 2 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.tabHistoryText.setTextColor(i == 3 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.tabMineText.setTextColor(i == 4 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.tabStreetText.setTextColor(i == 1 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.tabMapIcon.setImageResource(i == 0 ? R.mipmap.maintab_icons_1_s : R.mipmap.maintab_icons_1_n);
        viewBinding.tab2Icon.setImageResource(i == 2 ? R.mipmap.maintab_icons_2_s : R.mipmap.maintab_icons_2_n);
        viewBinding.tabHistoryIcon.setImageResource(i == 3 ? R.mipmap.maintab_icons_3_s : R.mipmap.maintab_icons_3_n);
        viewBinding.tabMineIcon.setImageResource(i == 4 ? R.mipmap.maintab_icons_4_s : R.mipmap.maintab_icons_4_n);
        viewBinding.tabStreetIcon.setImageResource(i == 1 ? R.mipmap.maintab_icons_2_nnew : R.mipmap.maintab_icons_2_nnew_n);
        // Passing false jumps straight to the page without a scroll animation, which also skips
        // rendering the pages in between.
        viewBinding.viewPager.setCurrentItem(i, false);
    }
}
