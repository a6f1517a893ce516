/*
 * Searches street-view and scenic-spot listings and shows them in a two-column grid. The type (1,
 * 2 or 3) comes from the "type" extra or from TypePopup, and it picks the hint, label, icon and
 * provider for each request. search sends the keyword and pageIndex to
 * StreetNetEventBusAPI.getStreetList, and its callback replaces or appends adapter items on the UI
 * thread. onLoadMore, a type change and the callback all share pageIndex. Tapping a result goes
 * through dataSet, which either shows a VIP prompt or opens WebActivity42.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import lib.helper.common.KeyboardUtil;
import base.vip.pay.dialog.TypePopup;
import app.vip.pay.VipPayDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivitySeaAddLkBinding;
import com.renvitec.dd2002.dialog.DialogVipHint;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.StreetNetEventBusAPI;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.ui.adapter.DataListAdapter;

import java.util.List;

public class AddressLKSearchActivity42 extends BaseActivity<ActivitySeaAddLkBinding> implements OnLoadMoreListener, View.OnClickListener {

    /**
     * Holds results across pages: a reply for page 0 replaces its items, and a reply for any later
     * page appends to them.
     */
    private DataListAdapter spotAdapter;
    /**
     * Any value other than 1 or 2 falls into the third branch of every ternary, so it behaves like
     * 3 (VR).
     */
    private int type = 1;


    /**
     * Page number sent with each request. The callback reads its value when the reply arrives, not
     * the value that was sent, to choose between replacing and appending.
     */
    private int pageIndex = 0;
    /**
     * A result is blocked only when it is VIP, payment is needed and the BEIDOU feature is
     * unavailable. Choosing "1" in the prompt opens VipPayDialog if a user name is stored, and
     * LoginDH19Activity otherwise; any other choice does nothing. Blocked results return before
     * the keyboard is hidden.
     */
    private void dataSet(ScenicSpotVO internallVO) {
        if (internallVO.isVip() && CacheUtils.isNeedPay()
                && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            DialogVipHint instance = DialogVipHint.newInstance();
            instance.setCallBack(selectItem -> {
                if (selectItem.equals("1")) {
                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        VipPayDialog vipPayDialog = new VipPayDialog(AddressLKSearchActivity42.this) {};
                        vipPayDialog.show();
                    } else {
                        startActivity(new Intent(AddressLKSearchActivity42.this, LoginDH19Activity.class));
                    }
                }
            });
            instance.show(getSupportFragmentManager(),"DialogVipHint");
            return;
        }
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
        WebActivity42.startMe(AddressLKSearchActivity42.this, internallVO);
    }


    private void initRecyclerView() {
        // Pull-to-refresh is turned off, so paging happens only through load-more calling
        // onLoadMore.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        spotAdapter = new DataListAdapter(this::onScenicSpotClick);
        viewBinding.recyclerView.setAdapter(spotAdapter);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.searchImage.setOnClickListener(this);
        //设置展示清图标
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field hides the result list, the empty view and the result title,
                // but it leaves the adapter's items in place.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (s.length()==0){
                    viewBinding.llResult.setVisibility(View.GONE);
                    viewBinding.llEmpty.setVisibility(View.GONE);viewBinding.llResultTitle.setVisibility(View.GONE);
                }
            }
        });
        //设置搜索监听
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for plain IME actions, so the key check is guarded; either the
                // Done action or an Enter key press starts a fresh search.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtil.hideKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
                    search(false);//调用搜索
                    return true;
                }
                return false;
            }
        });
    }

    private void onScenicSpotClick(ScenicSpotVO scenicSpotVO) {
        dataSet(scenicSpotVO);
    }

    /**
     * A new search resets pageIndex to 0; load-more keeps the value onLoadMore already raised. A
     * blank keyword returns before any request, ending a pending load-more, so after a load-more
     * increment the page is not rolled back.
     */
    private void search(boolean isLoadMore) {
        if (!isLoadMore){
            pageIndex=0;
        }
        String keyWord = viewBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord.trim())){
            viewBinding.refreshLayout.finishLoadMore();
            return;
        }
        // Any dialog still open from an earlier request is closed before a new one is shown.
        hideLoadDialog();
        showLoadDialog(true);
        // Type 2 maps to "google" with the flag set to true, type 3 maps to "720yun", and every
        // other type maps to "baidu". The flag is true only for type 2.
        StreetNetEventBusAPI.getStreetList(keyWord, type == 2 ? "google" : type == 3 ? "720yun" :"baidu", type == 2 , pageIndex, new StreetNetEventBusAPI.StreetListCallback() {
            @Override
            public void callback(List<ScenicSpotVO> results) {
                // Views are touched only inside runOnUiThread, so the callback may arrive on any
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadDialog();
                        if (results != null){
                            // Page 0 replaces the list. For example, after one load-more pageIndex
                            // is 1, so 20 new items are added to the 20 already shown, giving 40.
                            if (pageIndex == 0){
                                spotAdapter.setItems(results);
                            }else {
                                spotAdapter.addItems(results);
                            }
                            viewBinding.llResult.setVisibility(spotAdapter.getItemCount() > 0?View.VISIBLE:View.GONE);
                            viewBinding.llEmpty.setVisibility(spotAdapter.getItemCount() > 0?View.GONE:View.VISIBLE);
                            viewBinding.llResultTitle.setVisibility(spotAdapter.getItemCount() > 0?View.VISIBLE:View.GONE);

                            // A full page of 20 or more items keeps load-more on. Fewer, for
                            // example 12, is taken as the last page.
                            viewBinding.refreshLayout.setEnableLoadMore(results.size() >= 20);
                        } else {
                            // A null reply on a later page keeps the rows already shown. The empty
                            // view appears only when the first page fails.
                            if (pageIndex == 0){
                                viewBinding.llResult.setVisibility(View.GONE);
                                viewBinding.llEmpty.setVisibility(View.VISIBLE);
                                viewBinding.llResultTitle.setVisibility(View.GONE);
                            }
                            viewBinding.refreshLayout.setEnableLoadMore(false);
                        }
                        // Both are finished so that the spinner stops whichever gesture started
                        // the request.
                        viewBinding.refreshLayout.finishLoadMore();
                        viewBinding.refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }


    /**
     * init reads the extra, and 1 is used when the extra is missing.
     */
    public static void startIntent(Context context,int type){
        Intent intent = new Intent(context, AddressLKSearchActivity42.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        if (getIntent() != null){
            type = getIntent().getIntExtra("type", 1);
        }
        viewBinding.etSearch.setHint(type == 1 ? "搜索国内景观." : type == 2 ? "搜索国外景观." : "搜索VR景观.");
        viewBinding.tvType.setText(type == 1 ? "国内" : type == 2 ? "国外" : "VR");
        viewBinding.ivType.setImageResource(type == 1 ? R.mipmap.gnicons : type == 2 ? R.mipmap.imggw_icons : R.mipmap.vricons);
        viewBinding.backImage.setOnClickListener(new View.OnClickListener() {//返回事件
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
                finish();
            }
        });
        viewBinding.leftAlgLayout.setOnClickListener(new View.OnClickListener() {//国内、国外、VR切换
            @Override
            public void onClick(View v) {
                TypePopup typePopup = new TypePopup(AddressLKSearchActivity42.this);//1：国内  2:国外 3：VR
                typePopup.setOnTypeSelectListener(new TypePopup.OnTypeSelectListener() {
                    @Override
                    public void onTypeSelected(int selectedType) {
                        // An unknown selection keeps the old type, but the page is still reset and
                        // the hint and icon are redrawn.
                        switch (selectedType) {
                            case 1:
                                type = 1;
                                viewBinding.tvType.setText("国内");
                                break;
                            case 2:
                                type = 2;
                                viewBinding.tvType.setText("国外");
                                break;
                            case 3:
                                type = 3;
                                viewBinding.tvType.setText("VR");
                                break;
                            default:
                        }
                        // The page is reset so the next search, for any type, starts from the
                        // first page.
                        pageIndex = 0;
                        viewBinding.ivType.setImageResource(type == 1 ? R.mipmap.gnicons : type == 2 ? R.mipmap.imggw_icons : R.mipmap.vricons);
                        viewBinding.etSearch.setHint(type == 1 ? "搜索国内景观." : type == 2 ? "搜索国外景观." : "搜索VR景观.");
                        // The search reruns at once only when the field holds text; search itself
                        // still drops text that is only whitespace.
                        if (!TextUtils.isEmpty(viewBinding.etSearch.getText().toString())){
                            KeyboardUtil.hideKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
                            search(false);
                        }
                    }
                });
                typePopup.show();
            }
        });
        //初始化列表
        initRecyclerView();
        initSearchViews();
        //弹出输入框
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.etSearch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 300L);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sea_add_lk;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Setting empty text triggers afterTextChanged, which hides the clear icon and the result
        // views.
        if(id == R.id.ivClear) {
            viewBinding.etSearch.setText("");
        }else if(id == R.id.tvSearchs) {
            KeyboardUtil.hideKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
            search(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden again when the activity is destroyed, so it does not stay open
        // after the screen closes.
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before search(true), which keeps it, so the request asks for the next
        // page. A blank keyword ends the load-more without undoing the increment.
        pageIndex++;
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, AddressLKSearchActivity42.this);
        //加载更多
        search(true);
    }
}
