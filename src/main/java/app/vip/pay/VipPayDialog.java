/*
 * Shows a full-screen VIP purchase dialog. Building it inflates the views, registers with
 * EventBus, sets up the IWXAPI, picks which pay options are visible and requests the product list.
 * VipBus receives that list and fills up to three plan slots; a slot click sets selectedIndex, and
 * a pay-option click calls pay(). A successful PayEvent starts pollOrderStatus on a background
 * thread, which shares the paying flag and reports through a PayResultEvent that payResultEvent
 * shows on the main thread. The EventBus registration and PayDao's activity are cleared when the
 * window detaches.
 */
package app.vip.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.qimiguo.waze.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvitec.dd2002.net.BaseDto;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.DataResponse;
import com.renvitec.dd2002.net.HttpUtils;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;
import com.renvitec.dd2002.net.InterfaceManager.PayInterface;
import com.renvitec.dd2002.net.Linq;
import com.renvitec.dd2002.net.PayDao;
import com.renvitec.dd2002.net.common.CommonApiService;
import com.renvitec.dd2002.net.common.dto.OrderStatusDto;
import com.renvitec.dd2002.net.common.vo.LoginVO;
import com.renvitec.dd2002.net.common.vo.OrderVO;
import com.renvitec.dd2002.net.common.vo.ProductFeatureVO;
import com.renvitec.dd2002.net.common.vo.ProductVO;
import com.renvitec.dd2002.net.common.vo.UserFeatureVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.net.constants.PayTypeEnum;
import com.renvitec.dd2002.net.event.AutoLoginEvent;
import com.renvitec.dd2002.net.event.PayEvent;
import com.renvitec.dd2002.net.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class VipPayDialog extends LoadingDialog implements IWXAPIEventHandler {
    public final Activity activity;
    public TextView oldPrice1;
    public TextView oldPrice2;
    public TextView oldPrice3;
    public TextView title1;
    public TextView title2;
    public TextView title3;
    public TextView number1;
    public TextView number2;
    public TextView number3;
    public TextView number1Left;
    public TextView number2Left;
    public TextView number3Left;
    public RelativeLayout bg1;
    public RelativeLayout bg2;
    public RelativeLayout bg3;
    public RelativeLayout wxLayout;
    public RelativeLayout aliLayout;
    /**
     * Index into products that pay() buys; VipBus resets it to 0 on every list, and slot clicks
     * set it to 0, 1 or 2.
     */
    public int selectedIndex;
    /**
     * pay() maps 1 to WXPAY_APP and any other value to ALIPAY_APP.
     */
    public int payType = 1; // 1-微信支付,2-支付宝支付
    public ArrayList<ProductVO> products;
    /**
     * Keeps the polling loop in pollOrderStatus alive; set true when polling starts and cleared
     * only by the PAID, CLOSED and REFUNDED branches.
     */
    public final AtomicBoolean paying = new AtomicBoolean();
    /**
     * Built in initWxApi and handed to PayDao on each pay() call.
     */
    public IWXAPI wxApi;

    /**
     * Highlights slot 1 with colour #7f5050 and the vip_s background, and resets slots 2 and 3 to
     * #666362 and vip_n; the next two methods do the same for their own slot.
     */
    private void selectFirstPlan(View v) {
        selectedIndex = 0;
        title1.setTextColor(Color.parseColor("#7f5050"));
        title2.setTextColor(Color.parseColor("#666362"));
        title3.setTextColor(Color.parseColor("#666362"));
        bg1.setBackgroundResource(R.mipmap.vip_s);
        bg2.setBackgroundResource(R.mipmap.vip_n);
        bg3.setBackgroundResource(R.mipmap.vip_n);
        number1.setTextColor(Color.parseColor("#7f5050"));
        number1Left.setTextColor(Color.parseColor("#7f5050"));
        number2.setTextColor(Color.parseColor("#666362"));
        number2Left.setTextColor(Color.parseColor("#666362"));
        number3.setTextColor(Color.parseColor("#666362"));
        number3Left.setTextColor(Color.parseColor("#666362"));
    }

    /**
     * Same pattern as selectFirstPlan, with slot 2 highlighted.
     */
    private void selectSecondPlan(View v) {
        selectedIndex = 1;
        title1.setTextColor(Color.parseColor("#666362"));
        title2.setTextColor(Color.parseColor("#7f5050"));
        title3.setTextColor(Color.parseColor("#666362"));
        bg1.setBackgroundResource(R.mipmap.vip_n);
        bg2.setBackgroundResource(R.mipmap.vip_s);
        bg3.setBackgroundResource(R.mipmap.vip_n);
        number1.setTextColor(Color.parseColor("#666362"));
        number1Left.setTextColor(Color.parseColor("#666362"));
        number2.setTextColor(Color.parseColor("#7f5050"));
        number2Left.setTextColor(Color.parseColor("#7f5050"));
        number3.setTextColor(Color.parseColor("#666362"));
        number3Left.setTextColor(Color.parseColor("#666362"));
    }

    /**
     * Same pattern as selectFirstPlan, with slot 3 highlighted.
     */
    private void selectThirdPlan(View v) {
        selectedIndex = 2;
        title1.setTextColor(Color.parseColor("#666362"));
        title2.setTextColor(Color.parseColor("#666362"));
        title3.setTextColor(Color.parseColor("#7f5050"));
        bg1.setBackgroundResource(R.mipmap.vip_n);
        bg2.setBackgroundResource(R.mipmap.vip_n);
        bg3.setBackgroundResource(R.mipmap.vip_s);
        number1.setTextColor(Color.parseColor("#666362"));
        number1Left.setTextColor(Color.parseColor("#666362"));
        number2.setTextColor(Color.parseColor("#666362"));
        number2Left.setTextColor(Color.parseColor("#666362"));
        number3.setTextColor(Color.parseColor("#7f5050"));
        number3Left.setTextColor(Color.parseColor("#7f5050"));
    }

    /**
     * A click on a pay option both sets the type and starts payment at once, using whatever
     * selectedIndex holds.
     */
    private void selectWxPay(View v) {
        payType = 1;
        pay();
    }

    private void selectAliPay(View v) {
        payType = 2;
        pay();
    }

    private void closeDialog(View v) {
        dismiss();
    }

    /**
     * Runs from the success alert's only button: resets the login date through LoginNet, returns
     * RESULT_OK to the host activity and closes the dialog.
     */
    private void onPaySuccessConfirmed(DialogInterface dialog, int which) {
        LoginNet.resetLoginDate();
        activity.setResult(Activity.RESULT_OK);
        dismiss();
    }

    /**
     * initViews does all setup, so constructing the dialog already registers it with EventBus and
     * starts the product request.
     */
    public VipPayDialog(@NonNull Activity activity) {
        super(activity, R.style.dialogTheme2);
        this.activity = activity;
        initViews();
    }

    /**
     * EventBus delivers the product list here on the main thread. Only counts 1, 2 and 3 fill
     * slots, each slot getting a title, a price and a struck-through old price; for example, with
     * two products, bg1 and bg2 become visible and slots 1 and 2 show products 0 and 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> products) {
        // A null or empty list shows the retry alert only while this dialog is not yet showing;
        // the spinner is dismissed on every path.
        if ((products != null) && (products.size() > 0)) {
            try {
                this.products = products;
                int count = products.size();
                if (count == 1) {
                    bg1.setVisibility(View.VISIBLE);
                    // describeProduct turns the product's features into a newline-joined label,
                    // and "会员" is appended to it.
                    final String desc = describeProduct(products.get(0));
                    title1.setText(desc + "会员");
                    // The "0.00" pattern always prints two decimals, so a price of 12.5 shows as
                    // "12.50".
                    number1.setText("" + new DecimalFormat("0.00").format(products.get(0).getPrice()));
                    // setFlags replaces the paint's whole flag set, so only strike-through and
                    // anti-aliasing are kept on the old-price text.
                    oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice1.setText("原价" + new DecimalFormat("0.00").format(products.get(0).getOldPrice()));

                } else if (count == 2) {
                    bg1.setVisibility(View.VISIBLE);
                    bg2.setVisibility(View.VISIBLE);
                    title1.setText(describeProduct(products.get(0)) + "会员");
                    number1.setText("" + new DecimalFormat("0.00").format(products.get(0).getPrice()));

                    title2.setText(describeProduct(products.get(1)) + "会员");
                    number2.setText("" + new DecimalFormat("0.00").format(products.get(1).getPrice()));

                    oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice1.setText("原价" + new DecimalFormat("0.00").format(products.get(0).getOldPrice()));

                    oldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice2.setText("原价" + new DecimalFormat("0.00").format(products.get(1).getOldPrice()));

                } else if (count == 3) {
                    bg1.setVisibility(View.VISIBLE);
                    bg2.setVisibility(View.VISIBLE);
                    bg3.setVisibility(View.VISIBLE);
                    title1.setText(describeProduct(products.get(0)) + "会员");
                    number1.setText("" + new DecimalFormat("0.00").format(products.get(0).getPrice()));

                    title2.setText(describeProduct(products.get(1)) + "会员");
                    number2.setText("" + new DecimalFormat("0.00").format(products.get(1).getPrice()));

                    title3.setText(describeProduct(products.get(2)) + "会员");
                    number3.setText("" + new DecimalFormat("0.00").format(products.get(2).getPrice()));

                    oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice1.setText("原价" + new DecimalFormat("0.00").format(products.get(0).getOldPrice()));

                    oldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice2.setText("原价" + new DecimalFormat("0.00").format(products.get(1).getOldPrice()));

                    oldPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice3.setText("原价" + new DecimalFormat("0.00").format(products.get(2).getOldPrice()));
                }
                // Resets the purchase target to the first product after any list arrives.
                selectedIndex = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!isShowing()) {
                showInitError();
            }
        }
        dismissProgress();
    }

    //查询订单状态
    public final void pollOrderStatus(final String orderNo) {
        // This spinner stays up until payResultEvent dismisses it.
        showProgress();
        paying.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
                while (paying.get()) {
                    DataResponse<OrderVO> res = apiService.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO orderVO = res.getData();
                    if (res.success()) {
                        switch (orderVO.getPayStatus()) {
                            case PAID:
                                paying.set(false);
                                // After payment, the user's features are fetched again and written
                                // into the cached login data, so later CacheUtils checks see the
                                // new rights.
                                DataResponse<List<UserFeatureVO>> fRes = apiService.userFeatures(new BaseDto());
                                if (fRes.success()) {
                                    // Read-modify-write of the cached login: load, replace the
                                    // features, store.
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(fRes.getData());
                                    CacheUtils.setLoginData(loginData);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            // Waits 3 seconds before querying again; an interruption is only
                            // printed and the loop goes on.
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case CLOSED:
                                paying.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                            case REFUNDED:
                                paying.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Maps each feature to text and joins them with "\n". An amount-limited feature with
     * amountDesc "X" that also has expiryLength 12 and unit desc "U" gives "X12U"; a feature with
     * neither limit gives "终身". Two features produce two lines.
     */
    public final String describeProduct(ProductVO product) {
        return Linq.of(product.getProductFeatures()).map((ProductFeatureVO source) -> {
            final StringBuilder sb = new StringBuilder();
            if (source.isLimitAmount()) {
                sb.append(source.getAmountDesc());
            }
            if (source.isLimitExpireTime()) {
                sb.append(source.getExpireLength() + source.getExpireUnit().getDesc());
            }
            if (!source.isLimitAmount() && !source.isLimitExpireTime()) {
                return "终身";
            }
            return sb.toString();
        }).join("\n");
    }

    /**
     * The request answers asynchronously through an EventBus post of the product list, which
     * VipBus handles and then dismisses this spinner.
     */
    public final void loadProducts() {
        showProgress();
        PayInterface.getProductList();
    }

    /**
     * setContentView must come before the findViewById calls. initPayOptions runs last because it
     * needs the views and starts the product load.
     */
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_puy);
        oldPrice1 = findViewById(R.id.tvOldPrice);
        oldPrice2 = findViewById(R.id.tvOldPrice2);
        oldPrice3 = findViewById(R.id.tvOldPrice3);
        title1 = findViewById(R.id.title1);
        title2 = findViewById(R.id.title2);
        title3 = findViewById(R.id.title3);
        number1 = findViewById(R.id.number1);
        number2 = findViewById(R.id.number2);
        number3 = findViewById(R.id.number3);
        number1Left = findViewById(R.id.number1left);
        number2Left = findViewById(R.id.number2left);
        number3Left = findViewById(R.id.number3left);
        bg1 = findViewById(R.id.bg1);
        bg2 = findViewById(R.id.bg2);
        bg3 = findViewById(R.id.bg3);
        bg1.setOnClickListener(this::selectFirstPlan);
        bg2.setOnClickListener(this::selectSecondPlan);
        bg3.setOnClickListener(this::selectThirdPlan);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            layoutParams = window.getAttributes();
        }
        // layoutParams is non-null only when window was non-null, since it is assigned only inside
        // the check above.
        if (layoutParams != null) {
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }
        initPayOptions();
    }

    /**
     * Shows the wx option only if the "wxappId" config is non-empty and the app is installed. It
     * shows the ali option unless "disableAlipay" is true. If both would be hidden, ali is forced
     * visible, so one option always remains; for example, an empty wxappId with disableAlipay true
     * still shows ali.
     */
    public final void updatePayVisibility() {
        boolean disableWx = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        // These GONE settings are overwritten at once by the two visibility lines below.
        wxLayout.setVisibility(View.GONE);
        aliLayout.setVisibility(View.GONE);
        boolean showWx = !disableWx && isWxInstalled();
        boolean showAli = !disableAlipay;
        wxLayout.setVisibility(showWx ? View.VISIBLE : View.GONE);
        aliLayout.setVisibility(showAli ? View.VISIBLE : View.GONE);
        if (!showWx && !showAli) {
            aliLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers with EventBus before loadProducts, so a subscriber exists when the product list is
     * posted back.
     */
    public final void initPayOptions() {
        wxLayout = findViewById(R.id.linWx);
        aliLayout = findViewById(R.id.linZfb);
        EventBus.getDefault().register(this);
        wxLayout.setOnClickListener(this::selectWxPay);
        aliLayout.setOnClickListener(this::selectAliPay);
        initWxApi();
        updatePayVisibility();
        loadProducts();
        // The toast only informs the user; the dialog keeps loading and can still sell.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            Toast.makeText(activity, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
        View viewById = findViewById(R.id.finished);
        viewById.setOnClickListener(this::closeDialog);
    }

    /**
     * Creates the API with the "wxappId" config, passes the activity's intent with this as the
     * handler, and registers that same app id.
     */
    public final void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        wxApi.handleIntent(activity.getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    /**
     * Both IWXAPIEventHandler callbacks do nothing; this dialog learns payment results through its
     * EventBus subscribers.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

    }

    /**
     * Checks connectivity, maps payType to a PayTypeEnum, hands PayDao the activity and wxApi,
     * then starts payment for the selected product. The outcome comes back as a PayEvent.
     */
    public final void pay() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        final PayTypeEnum type;
        if (payType == 1) {
            type = PayTypeEnum.WXPAY_APP;
        } else {
            type = PayTypeEnum.ALIPAY_APP;
        }
        // PayDao gets the activity and API before each payment; onDetachedFromWindow clears the
        // activity again.
        PayDao.getInstance().setActivity(activity).setApi(wxApi);
        ProductVO product = null;
        // With no products loaded, product stays null and the "请选择商品" toast shows instead of
        // paying.
        if (products != null && products.size() > 0) {
            product = products.get(selectedIndex);
        }
        if (product != null) {
            PayInterface.pay(activity, product, type, "", "");
        } else {
            Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retry calls loadProducts again, which shows the spinner and requests the list anew; touching
     * outside does not dismiss the alert.
     */
    public final void showInitError() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("初始化数据失败，请重试！").setCancelable(true).setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadProducts();
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Not cancelable, so the user must press the button, which runs onPaySuccessConfirmed.
     */
    public final void showPaySuccess() {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("支付成功").setCancelable(false).setPositiveButton("确定", (dialog, which) -> onPaySuccessConfirmed(dialog, which)).show();
    }

    /**
     * After a successful auto-login, the product list is requested again; on failure or a null
     * event, the dialog toasts and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        dismissProgress();
        if (event != null && event.isSuccess()) {
            PayInterface.getProductList();
        } else {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * Undoes the setup: PayDao drops the activity, and the EventBus registration from
     * initPayOptions is removed only if it is still present.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PayDao.getInstance().setActivity(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds a separate IWXAPI with the same app id just to ask whether the app is installed.
     */
    public boolean isWxInstalled() {
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean installed = wxAPI.isWXAppInstalled();
        return installed;
    }

    /**
     * The home item closes the dialog; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            dismiss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A successful PayEvent starts polling its order number; otherwise its message is toasted, and
     * the + "" turns a null message into the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            pollOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, event.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Dismisses the spinner started by pollOrderStatus. Success opens the confirmation alert, a
     * failure toasts the event's result text, and a null event gets a generic sync-failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        dismissProgress();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccess();
            } else {
                Toast.makeText(activity, event.getResult() + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }
}
