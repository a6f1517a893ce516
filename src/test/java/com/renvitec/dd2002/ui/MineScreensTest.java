/*
 * Walks the screens reached from MainActivity's mine tab, plus CollectFragment hosted on its own.
 * Each test clicks through real activities and checks started intents, toasts, views and the
 * favourites kept in ListCacheConfig. A screen is opened with MainTabs.open, which reads the next
 * started intent and builds the activity from it. Each click that starts a screen must therefore
 * be matched by open or opened before another screen starts. For local music, the Media provider
 * under the MediaStore authority serves the app's audio queries from in-memory SQLite, and audio()
 * adds its rows and playable media info.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.until;
import static com.renvitec.dd2002.ui.MainTabs.click;
import static com.renvitec.dd2002.ui.MainTabs.clickRow;
import static com.renvitec.dd2002.ui.MainTabs.inDialogs;
import static com.renvitec.dd2002.ui.MainTabs.open;
import static com.renvitec.dd2002.ui.MainTabs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The mine tab's other screens: favourites, feedback, agreement and privacy, share, about, local music. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * The Robolectric application, used for strings, permissions and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds MainActivity's controller when a test launches one; close() tears it down after each
     * test.
     */
    private final MainTabs tabs = new MainTabs();

    @After
    public void close() {
        tabs.close();
    }

    /**
     * Launches with a position and switches to the mine tab. The fragment is read from the
     * activity's field.
     */
    private MineFragment mine() {
        MainActivity main = tabs.launchLocated();
        click(main.viewBinding.tabMine);
        return main.mineFragment;
    }

    /**
     * Sets only name and coordinates; every other PoiBean field keeps its default.
     */
    private static PoiBean poi(String name, double lat, double lon) {
        PoiBean poi = new PoiBean();
        poi.setName(name);
        poi.setLatitude(lat);
        poi.setLongitude(lon);
        return poi;
    }

    @Test
    public void favouritesRouteToOneAndDeleteSeveral() {
        // Three favourites under tag 0, stored before launch. The collect screen lists them in the
        // order they were added.
        ListCacheConfig.addFavorite(poi("故宫博物院", 39.916345, 116.397155), 0);
        ListCacheConfig.addFavorite(poi("天坛公园", 39.8822, 116.4066), 0);
        ListCacheConfig.addFavorite(poi("东单超市", 39.9123, 116.4176), 0);
        click(mine().viewBinding.clicksc);
        CollectActivity collect = open(CollectActivity.class);
        RecyclerView list = collect.viewBinding.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());

        // Outside edit mode, tapping a row routes to it. Row 1 is the second favourite added, and
        // it becomes endPoi.
        click(row(list, 1));
        Intent route = MainTabs.opened(PathLineActivity.class);
        assertEquals("天坛公园", ((PoiBean) route.getParcelableExtra("endPoi")).getName());

        // Edit mode shows the delete bar, and rows 0 and 2 are selected instead of opened.
        // Confirming leaves only the middle favourite, both stored and listed, and hides the bar
        // again.
        click(collect.viewBinding.editText);
        assertEquals(View.VISIBLE, collect.viewBinding.bottomLayout.getVisibility());
        click(row(list, 0));
        click(row(list, 2));
        click(collect.viewBinding.deleteLayout);
        click(inDialogs(collect.getSupportFragmentManager(), "确认"));
        assertEquals(1, ListCacheConfig.getFavoriteList(0).size());
        assertEquals("天坛公园", ListCacheConfig.getFavoriteList(0).get(0).getName());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, collect.viewBinding.bottomLayout.getVisibility());
    }

    @Test
    public void aPlaceFoundThroughSearchIsAddedToFavourites() {
        // The launch is needed only for the located app state. CollectActivity is then built
        // directly, with no intent.
        tabs.launchLocated();
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity collect = controller.get();
        // No favourites exist yet, so the empty layout shows.
        assertEquals(View.VISIBLE, collect.viewBinding.emptyLayout.getVisibility());
        click(collect.viewBinding.addCard);
        SearchActivityMain2 search = open(SearchActivityMain2.class);
        search.viewBinding.etSearch.setText("故宫");
        click(search.viewBinding.searchImage);
        // Search results arrive from the backend, so the test waits until the result list has at
        // least one row.
        until(() -> search.viewBinding.resultListView.getAdapter().getCount() > 0);
        // The adapter builds row 0 and its rootSearchHistory view is clicked, which opens the
        // place details.
        clickRow(search.viewBinding.resultListView, 0, R.id.rootSearchHistory);
        PoiSearchDetailsActivity details = open(PoiSearchDetailsActivity.class);
        // The collect icon asks in a dialog. Confirming with "收藏" stores the place and shows the
        // "收藏成功" toast.
        click(details.viewBinding.collectImage);
        click(inDialogs(details.getSupportFragmentManager(), "收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the collect screen makes it show the new favourite.
        controller.pause().resume();
        assertEquals(View.VISIBLE, collect.viewBinding.dataLayout.getVisibility());
        assertEquals(1, collect.viewBinding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void collectFragmentSelectsAllAndDeletes() {
        ListCacheConfig.addFavorite(poi("故宫博物院", 39.916345, 116.397155), 0);
        ListCacheConfig.addFavorite(poi("天坛公园", 39.8822, 116.4066), 0);
        // FragmentHostActivity hosts the class named by EXTRA_FRAGMENT, and the test takes it as
        // the host's first fragment.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, CollectFragment.class.getName())).setup().get();
        CollectFragment fragment = (CollectFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, fragment.viewBinding.recyclerView.getAdapter().getItemCount());
        // Edit, select all, delete and confirm empty tag 0 and show noDataLayout. The confirm
        // dialog sits in the fragment's child manager.
        click(fragment.viewBinding.editHint);
        click(fragment.viewBinding.selectAllLayout);
        click(fragment.viewBinding.deleteLayout);
        click(inDialogs(fragment.getChildFragmentManager(), "确认"));
        assertTrue(ListCacheConfig.getFavoriteList(0).isEmpty());
        assertEquals(View.VISIBLE, fragment.viewBinding.noDataLayout.getVisibility());
    }

    @Test
    public void clearingTheFavouritesKeepsTheCompany() {
        // The company place is stored apart from the favourites under TAG_COLLECT.
        ListCacheConfig.setCompanyPoi(poi("国贸大厦", 39.9087, 116.4598));
        ListCacheConfig.addFavorite(poi("故宫博物院", 39.916345, 116.397155), ListCacheConfig.TAG_COLLECT);
        // clearFavorite returns true and empties the TAG_COLLECT list, and the company place
        // stays.
        assertTrue(ListCacheConfig.clearFavorite(ListCacheConfig.TAG_COLLECT));
        assertTrue(ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT).isEmpty());
        assertEquals("国贸大厦", ListCacheConfig.getCompanyPoi().getName());
    }

    @Test
    public void feedbackIsCappedAt200AndSubmitted() {
        click(mine().viewBinding.clickOption);
        FeekCommitActivity feedback = open(FeekCommitActivity.class);
        // Submitting with no text is refused with a toast.
        click(feedback.viewBinding.btnSubmit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Enters 250 copies of one character. The field keeps only 200, and the counter reads
        // "200/200".
        feedback.viewBinding.etContent.setText(new String(new char[250]).replace('\0', '路'));
        assertEquals(200, feedback.viewBinding.etContent.getText().length());
        assertEquals("200/200", feedback.viewBinding.tvCount.getText().toString());
        // With text, submitting shows "已提交" and finishes the activity.
        click(feedback.viewBinding.btnSubmit);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void agreementFromTheAssetsAndThePrivacyPage() {
        MineFragment mine = mine();
        // click2 loads the agreement page from the app assets. click1 then loads the privacy page,
        // whose URL carries the app name as the n parameter.
        click(mine.viewBinding.click2);
        WebView agreement = open(HttpPrivacy3Activity.class).findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(agreement).getLastLoadedUrl());
        click(mine.viewBinding.click1);
        WebView privacy = open(HttpPrivacy3Activity.class).findViewById(R.id.webView);
        assertTrue(shadowOf(privacy).getLastLoadedUrl().startsWith("http://docs.example/navigation.html?n=" + app.getString(R.string.app_name)));
    }

    /**
     * NATIVE graphics mode draws real pixels into the QR bitmap, so ZXing can decode them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareShowsTheDownloadUrlAsQrCodeAndShares() throws Exception {
        MainActivity main = tabs.launch();
        // Configs are loaded and awaited until app_download_url is non-empty, so the share screen
        // has a URL to encode.
        LoginNet.loadConfigs();
        until(() -> !CacheUtils.getLoginData().getConfig("app_download_url", "").isEmpty());
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        click(main.viewBinding.tabMine);
        click(main.mineFragment.viewBinding.click3);
        ShareAppActivity share = open(ShareAppActivity.class);
        // The QR image is set asynchronously. Its pixels are then read back and decoded, and the
        // text must equal the download URL.
        until(() -> share.viewBinding.qrCodeImage.getDrawable() != null);
        Bitmap qr = ((BitmapDrawable) share.viewBinding.qrCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // Share starts a chooser that wraps an ACTION_SEND intent whose text ends with the
        // download URL.
        click(share.viewBinding.shareText);
        Intent chooser = MainTabs.next();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        // The about screen shows the app name string, the version text and the customer-service
        // label.
        click(mine().viewBinding.click4);
        AboutMeActivity about = open(AboutMeActivity.class);
        assertEquals(app.getString(R.string.app_name), about.viewBinding.tvAppName.getText().toString());
        assertEquals("V1.0.0", about.viewBinding.tvVersion.getText().toString());
        assertEquals("客服QQ：", about.viewBinding.tvKefu.getText().toString());
    }

    /** The device's media store: audio rows in SQLite, queried as asked. */
    public static class Media extends ContentProvider {
        /**
         * Created in onCreate and used by query and insert. It has only the audio table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) gives an in-memory database. The column names match the
            // MediaStore names that audio() writes.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table audio (_id integer primary key, title text, _data text, is_music integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every URI queries the same audio table. The caller's projection, selection,
            // arguments and sort order pass straight to SQLite.
            return db.query("audio", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given URI. SQLiteDatabase.insert returns -1 on
            // failure, and that value would then be the appended id.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("audio", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            // Gives no MIME type. delete and update change nothing and report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A song (or, music 0, another sound) in the device's media store, playable for 3 minutes. */
    public static void audio(String title, String path, int music) {
        // Writes through the content resolver, so Media must already be registered.
        // ShadowMediaPlayer then knows the path as a 180000 ms clip with no preparation delay.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.IS_MUSIC, music);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(180_000, 0));
    }

    @Test
    public void localMusicListsTheDeviceSongsPlaysAndPauses() {
        // Registers Media under MediaStore.AUTHORITY before any audio is added or queried.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Two songs and one sound with is_music 0. The music list must show only the two songs.
        audio("夜曲", "/sdcard/Music/b.mp3", 1);
        audio("晴天", "/sdcard/Music/a.mp3", 1);
        audio("铃声", "/sdcard/Ringtones/r.ogg", 0);
        MineFragment mine = mine();
        click(mine.viewBinding.linTabConection);
        // Taps "授权", then grants the recorded permissions and answers the request. new int[n] is
        // all zeros, which is PERMISSION_GRANTED.
        click(inDialogs(mine.getChildFragmentManager(), "授权"));
        MainActivity main = (MainActivity) mine.requireActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        MainTabs.opened(LocalMusicActivity.class);
        // both permissions granted, yet the music screen opens once: before it only the request was started
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", MainTabs.next().getAction());
        // The music entry in MainActivity opens LocalMusicActivity again, and the test builds it
        // from that intent.
        click(main.viewBinding.localMusic);
        LocalMusicActivity music = open(LocalMusicActivity.class);
        RecyclerView list = music.viewBinding.musicRecycler;
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 shows the first song inserted.
        assertNotNull(MainTabs.withText(row(list, 0), "夜曲"));

        // Tapping the same row plays, pauses and plays again, through the app-wide mediaPlayer and
        // currentMusic.
        click(row(list, 1));
        assertEquals("晴天", MyApplication.getInstance().currentMusic.getName());
        assertTrue(MyApplication.getInstance().mediaPlayer.isPlaying());
        click(row(list, 1));
        assertFalse(MyApplication.getInstance().mediaPlayer.isPlaying());
        click(row(list, 1));
        assertTrue(MyApplication.getInstance().mediaPlayer.isPlaying());
        // After MainActivity pauses and resumes, its music bar is visible and shows the playing
        // song's name.
        tabs.controller.pause().resume();
        assertEquals(View.VISIBLE, main.viewBinding.musicBar.getVisibility());
        assertEquals("晴天", main.viewBinding.musicName.getText().toString());
    }
}
