/*
 * Drives the app's account screens under Robolectric against a local BackendServer that is started
 * once for the class. It covers the mine tab of MainActivity, MineActivity, the login and register
 * activities, the account-deletion dialogs and the VIP payment dialog. Tests reach screens through
 * MainTabs helpers and poll asynchronous network results with until. They then read outcomes from
 * view bindings, toasts, dialogs and CacheUtils. newUser registers and logs in a fresh account, so
 * each test that needs a signed-in user gets its own.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.until;
import static com.renvitec.dd2002.ui.MainTabs.click;
import static com.renvitec.dd2002.ui.MainTabs.inDialogs;
import static com.renvitec.dd2002.ui.MainTabs.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.StartRunner;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.HttpManager;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;
import com.renvitec.dd2002.net.common.vo.LoginVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import app.vip.pay.VipPayDialog;
import server.BackendServer;

/** The mine tab: account state, login, register, logout, deleting the account and buying VIP. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private final MainTabs tabs = new MainTabs();
    /**
     * Set only by mine(), so tests that use main's fragment manager or result code must call
     * mine() first; until then it is null.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once for the class; the VIP test calls start() again and uses the returned
        // server to read and mark orders.
        BackendServer.start();
    }

    @After
    public void close() {
        tabs.close();
    }

    private MineFragment mine() {
        // Launches MainActivity, keeps it in main, switches to the mine tab and returns that tab's
        // fragment.
        main = tabs.launch();
        click(main.viewBinding.tabMine);
        return main.mineFragment;
    }

    /** A new account of the stand-in, logged in. */
    static String newUser() {
        // System.nanoTime makes each name unique, so repeated calls in one run don't collide with
        // an account that already exists.
        String name = "u" + System.nanoTime();
        AtomicReference<String> registered = new AtomicReference<>();
        // The callback gets the registered name; waiting for it to match keeps login from starting
        // before registration has finished.
        HttpManager.register(name, "pw", (user, msg) -> registered.set(user));
        until(() -> name.equals(registered.get()));
        // Login is asynchronous; the user name stored in CacheUtils is what marks it as done.
        LoginNet.login(name, "pw");
        until(() -> name.equals(CacheUtils.getUserPassword().getUserName()));
        return name;
    }

    static View view(FragmentManager fm, String tag, int id) {
        // Looks up a view inside a shown DialogFragment by fragment tag; a missing fragment ends
        // in a NullPointerException on getDialog().
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    private static void yes(FragmentManager fm, String text) {
        // Confirms a prompt by clicking the view that inDialogs finds for the given text among
        // fm's dialogs.
        click(inDialogs(fm, text));
    }

    @Test
    public void guestLogsInFromTheTabAndLogsOut() {
        MineFragment mine = mine();
        // As a guest, the name and status show placeholders and the logout button is INVISIBLE, so
        // it keeps its space in the layout.
        assertEquals("你还未登录...", mine.viewBinding.username.getText().toString());
        assertEquals("登录/注册", mine.viewBinding.tvStatue.getText().toString());
        assertEquals(View.INVISIBLE, mine.viewBinding.loginOut.getVisibility());

        // Tapping the VIP banner as a guest shows a prompt, and confirming it opens
        // LoginDH19Activity.
        click(mine.viewBinding.vipBg);
        yes(main.getSupportFragmentManager(), "登录");
        LoginDH19Activity login = open(LoginDH19Activity.class);
        // A wrong password for demo must toast the error and leave the login screen open; the
        // second password then finishes it.
        login.viewBinding.etUsername.setText("demo");
        login.viewBinding.etPassword.setText("654321");
        click(login.viewBinding.btnClicks);
        until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        login.viewBinding.etPassword.setText("123456");
        click(login.viewBinding.btnClicks);
        until(login::isFinishing);
        // The fragment that was already showing picks up the login without being reopened.
        assertEquals("demo", mine.viewBinding.username.getText().toString());
        assertEquals("普通用户", mine.viewBinding.tvStatue.getText().toString());
        assertEquals(View.VISIBLE, mine.viewBinding.vipBgvisible.getVisibility());

        // Logout resets the cached user name to an empty string, not to null.
        click(mine.viewBinding.loginOut);
        yes(main.getSupportFragmentManager(), "退出");
        assertEquals("你还未登录...", mine.viewBinding.username.getText().toString());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void mineActivityFollowsLoginAndLogsOut() {
        // MineActivity is built directly, outside the tabs, and must follow a login made
        // elsewhere.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("登录/注册", mine.viewBinding.username.getText().toString());
        click(mine.viewBinding.imgHeaders);
        MainTabs.opened(LoginDH19Activity.class);

        String name = newUser();
        // The login posts its event from the network thread just after storing the name.
        until(() -> name.equals(mine.viewBinding.username.getText().toString()));
        // This status text is the one MineActivity shows to a logged-in user without VIP.
        assertEquals("尚未开通VIP，无法享受会员权益", mine.viewBinding.tvStatue.getText().toString());
        click(mine.viewBinding.loginOut);
        yes(mine.getSupportFragmentManager(), "退出");
        assertEquals("登录/注册", mine.viewBinding.username.getText().toString());
        // The back image finishes the activity.
        click(mine.viewBinding.imgBack);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void registerChecksTheAgreementAndTheNameThenFillsTheLoginIn() {
        LoginDH19Activity login = Robolectric.buildActivity(LoginDH19Activity.class).setup().get();
        click(login.findViewById(R.id.linClickRegister));
        RegisterDH19Activity register = open(RegisterDH19Activity.class);
        // Each agreement link starts a screen with a different type extra: 1 for tvAgr and 2 for
        // tvPri.
        click(register.viewBinding.tvAgr);
        assertEquals(1, MainTabs.next().getIntExtra("type", 0));
        click(register.viewBinding.tvPri);
        assertEquals(2, MainTabs.next().getIntExtra("type", 0));

        register.viewBinding.etUsername.setText("demo");
        register.viewBinding.etPassword.setText("pw");
        register.viewBinding.etPasswordConfirm.setText("pw");
        // With the agreement box unticked, submitting shows the DialogHttp fragment instead of
        // registering.
        click(register.viewBinding.btnClicks);
        assertNotNull(register.getSupportFragmentManager().findFragmentByTag("DialogHttp"));

        // Once ticked, registering the existing name demo fails with a toast and the screen stays
        // open.
        click(register.viewBinding.ivAgreementCheck);
        click(register.viewBinding.btnClicks);
        until(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        // A fresh name succeeds: register finishes and the login screen it came from is filled
        // with the name and password.
        String name = "u" + System.nanoTime();
        register.viewBinding.etUsername.setText(name);
        click(register.viewBinding.btnClicks);
        until(register::isFinishing);
        assertEquals(name, login.viewBinding.etUsername.getText().toString());
        assertEquals("pw", login.viewBinding.etPassword.getText().toString());
    }

    @Test
    public void deletingTheAccountAsksThePasswordAndLogsOut() throws IOException {
        // The user is created before mine(), so the tab shows the name as soon as it opens.
        String name = newUser();
        MineFragment mine = mine();
        assertEquals(name, mine.viewBinding.username.getText().toString());
        FragmentManager fm = main.getSupportFragmentManager();
        // Each pair holds a password to type and the toast that must follow; the wrong one comes
        // first, so the account still exists for the second try.
        String[][] tries = {{"bad", "密码错误"}, {"pw", "注销成功"}};
        for (String[] attempt : tries) {
            // Deletion passes through two dialogs: DialogCancel takes the password and
            // DialogHintLogout confirms it.
            click(mine.viewBinding.cancel);
            ((EditText) view(fm, "DialogCancel", R.id.password)).setText(attempt[0]);
            click(view(fm, "DialogCancel", R.id.tvClickYes));
            click(view(fm, "DialogHintLogout", R.id.tvClickYes));
            // The test waits until circleDialog is detached and then clears the field, so that on
            // the next round assertNotNull proves the fragment set it again.
            assertNotNull(mine.circleDialog);
            until(() -> !mine.circleDialog.isAdded());
            mine.circleDialog = null;
            assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("你还未登录...", mine.viewBinding.username.getText().toString());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void vipStaysUnpaidUntilTheStandInMarksTheOrderPaid() throws IOException {
        String name = newUser();
        // The cached config is edited before the VIP banner is clicked, so the pay dialog sees the
        // app id when it opens.
        LoginVO data = CacheUtils.getLoginData();
        data.getConfigs().put("wxappId", "wx-test"); // WeChat configured, but the SDK finds no WeChat app
        CacheUtils.setLoginData(data);
        MineFragment mine = mine();
        click(mine.viewBinding.vipBg);
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getLatestDialog();
        // Prices arrive asynchronously; waiting for the first plan's price ensures the data is in
        // before the titles and colour are checked.
        until(() -> "9.90".equals(pay.number1.getText().toString()));
        assertEquals("1个月会员", pay.title1.getText().toString());
        assertEquals("终身会员", pay.title3.getText().toString());
        assertEquals(Color.parseColor("#7f5050"), pay.title1.getCurrentTextColor()); // the first plan shown as chosen
        assertEquals(View.GONE, pay.wxLayout.getVisibility());
        assertEquals(View.VISIBLE, pay.aliLayout.getVisibility());

        // Picks the plan behind bg2 and pays with Alipay, the only option left visible.
        click(pay.bg2);
        click(pay.aliLayout);
        AtomicReference<Intent> page = new AtomicReference<>();
        // next() can be null while the request is in flight; compareAndSet keeps the first
        // non-null Intent, and the short-circuit stops later polls from taking more intents.
        until(() -> page.get() != null || page.compareAndSet(null, MainTabs.next()) && page.get() != null);
        // The order is read after the page opened, and the page URL must end in /pay/ followed by
        // that order number.
        String order = BackendServer.start().latestOrderNo(name);
        assertEquals(Intent.ACTION_VIEW, page.get().getAction());
        assertTrue(page.get().getDataString().endsWith("/pay/" + order));
        // Runs the main looper for 3.5 s of wall time so delayed work gets its turn while the
        // order is unpaid; the dialog must stay open and BEIDOU locked.
        for (long end = System.currentTimeMillis() + 3500; System.currentTimeMillis() < end; ) {
            StartRunner.idle();
        }
        assertTrue(pay.progressDialog.isShowing());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
        assertEquals("普通用户", mine.viewBinding.tvStatue.getText().toString());

        // Only marking the order paid on the server makes the account VIP; the tab then updates
        // without further clicks.
        assertTrue(BackendServer.start().markPaid(order));
        until(() -> "VIP会员".equals(mine.viewBinding.tvStatue.getText().toString()));
        assertEquals(View.GONE, mine.viewBinding.vipBgvisible.getVisibility());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the final dialog closes the pay dialog and sets RESULT_OK on MainActivity.
        click(done.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(pay.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // A newly built MineActivity also shows VIP, so the status outlives the fragment that
        // bought it.
        MineActivity other = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("VIP用户(享受会员专属权益)", other.viewBinding.tvStatue.getText().toString());
    }
}
