/*
 * Lists scenic spots in a two-column grid, one page at a time, for one of three list types read
 * from the fragment arguments: 1 domestic, 2 foreign, 3 VR. Types 1 and 3 load their first page at
 * once. Type 2 first fetches the country list, shows it as tabs with China first, selects the
 * first tab and then loads that country's spots. loadData sends a search built from listType,
 * pageIndex and, for type 2, the selected country; the reply replaces the grid on page 0 and is
 * appended on later pages. onLoadMore advances pageIndex when the user scrolls to the end, and
 * tapping a spot opens it unless the VIP gate applies.
 */
package com.renvitec.dd2002.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import lib.ad.control.config.AppConfigUtil;

import app.vip.pay.VipPayDialog;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.FragmentItemListTransBinding;
import com.renvitec.dd2002.dialog.DialogVipHint;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.NRequestManager;
import com.renvitec.dd2002.net.common.dto.SearchScenicSpotDto;
import com.renvitec.dd2002.net.common.vo.CountryVO;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.ui.adapter.DataListAdapter;
import com.renvitec.dd2002.ui.adapter.ListTabCityAdapter;
import com.renvitec.dd2002.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DataLisFragment extends BaseFragment<FragmentItemListTransBinding> implements OnLoadMoreListener {

    public DataListAdapter adapter;
    public ListTabCityAdapter cityAdapter;
    /**
     * Zero-based page number sent with each search; it is reset to 0 when a new country tab is
     * picked.
     */
    public int pageIndex = 0;
    public int listType = 1; // 1: 国内, 2: 国外, 3: VR
    /**
     * Stays -1 until the country list arrives or a country tab is chosen.
     */
    public long countryId = -1;
    public String countryName;
    /**
     * Kept so that each new load can close the previous progress dialog before opening another.
     */
    public BaseCircleDialog loadingDialog;

    /**
     * initView reads the "type" argument set here; a fragment created any other way has no
     * arguments to read.
     */
    public static DataLisFragment newInstance(int type) {
        DataLisFragment fragment = new DataLisFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_item_list_trans;
    }

    @Override
    public void initView() {
        super.initView();
        listType = getArguments().getInt("type");

        // 更新视图状态
        viewBinding.searLineClick.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        // The hint follows listType; any value other than 1 or 3 gets the foreign-spot text.
        viewBinding.etAddress.setHint(listType == 1 ? "查找国内景点..." :
                listType == 3 ? "查找VR景点..." : "查找国外景点...");
        initRecyclerViews();
    }

    /**
     * The VIP hint appears only when the spot is marked VIP, VIP or paying is switched on, and the
     * user cannot use the BEIDOU feature; in every other case the spot page opens directly.
     */
    public final void openScenicSpot(ScenicSpotVO spot) {
        // VIP权限判断
        if (spot.isVip() && (AppConfigUtil.isVipEnabled() || CacheUtils.isNeedPay()) && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            DialogVipHint dialog = DialogVipHint.newInstance();
            dialog.setCallBack((res) -> handleVipHintChoice(res));
            dialog.show(getChildFragmentManager(), "DialogVipHint");
        } else {
            WebActivity42.startMe(requireActivity(), spot);
        }
    }

    /**
     * Only the result "1" does anything: a stored user name leads to the pay dialog, and an empty
     * one leads to the login screen.
     */
    private void handleVipHintChoice(String result) {
        if (result.equals("1")){
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) { //购买vip
                VipPayDialog dialog = new VipPayDialog(requireActivity()) {
                };
                dialog.show();
            } else {
                startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
            }
        }
    }

    public final void initRecyclerViews() {
        // The search bar passes listType on, so the search page looks for the same kind of spot.
        viewBinding.searLineClick.setOnClickListener(v -> AddressLKSearchActivity42.startIntent(requireActivity(), listType));
        // 景点列表适配器
        adapter = new DataListAdapter(spot -> onSpotClicked(spot));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        // 刷新控件
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; the list only grows through load-more.
        viewBinding.refreshLayout.setEnableRefresh(false);

        // 国外景点分类
        if (listType == 2) {
            // Type 2 waits for the country list before its first load.
            initCityTabs();
        } else {
            loadData();
            viewBinding.tabGwRelRoot.setVisibility(View.GONE);
        }
    }

    public final void initCityTabs() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 1);
        // Picking a country highlights it and restarts from page 0, so the new results replace the
        // grid instead of being appended.
        cityAdapter = new ListTabCityAdapter(city -> {
            countryId = city.getId();
            countryName = city.getName();
            cityAdapter.setSelectedId(countryId);
            pageIndex = 0;
            loadData();
        });
        viewBinding.recyclerViewTab.addItemDecoration(new SpaceItemDecoration(10));
        viewBinding.recyclerViewTab.setLayoutManager(layoutManager);
        viewBinding.recyclerViewTab.setAdapter(cityAdapter);

        NRequestManager.getCountryList(new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> data) {

            }

            @Override
            public void callBackCountryData(List<CountryVO> countryList) {
                // The answer may come after this page was left; then there is nothing to show.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty country list leaves the tabs blank and loads no spots.
                        if (countryList != null && countryList.size() > 0) {
                            CountryVO china = null;
                            int chinaIndex = -1;
                            List<CountryVO> newList = new ArrayList<>();
                            // If several entries are named "中国", the last one found is the one
                            // moved to the front.
                            for (int i = 0; i < countryList.size(); i++) {
                                if (countryList.get(i).getName().equals("中国")) {
                                    china = countryList.get(i);
                                    chinaIndex = i;
                                }
                            }
                            // 中国排在第一位
                            if (china != null) {
                                // Example: [A, 中国, B] becomes [中国, A, B]; when no entry matches,
                                // the order is kept.
                                countryList.remove(chinaIndex);
                                newList.addAll(countryList);
                                newList.add(0, china);
                            } else {
                                newList.addAll(countryList);
                            }
                            // The first tab is selected by default, so its spots load without a
                            // tap.
                            countryId = newList.get(0 ).getId();
                            cityAdapter.setCities(newList);
                            cityAdapter.setSelectedId(countryId);
                            countryName = newList.get(0).getName();

                            loadData();
                        }
                    }
                });

            }
        });
    }

    public final void loadData() {
        // Closing the previous dialog first keeps only one progress dialog open when loads
        // overlap, for example a quick load-more after a tab change.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.5f);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setProgressText("加载中...");
        builder.setProgressStyle(1);
        loadingDialog = builder.show(getChildFragmentManager());

        // The three branches differ only in their search fields: each sets its own source tag,
        // type 1 marks the search as domestic, and type 2 adds the selected country id.
        if (listType == 3) {
            SearchScenicSpotDto searchDto = new SearchScenicSpotDto();
            searchDto.setUserUpload(false);
            searchDto.setKeyword("");
            searchDto.setTag("720yun");
            searchDto.setPageIndex(pageIndex);
            NRequestManager.getStreetList(searchDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> data) {
                    // The reply may arrive after the fragment has left its activity, and it may
                    // arrive off the main thread, so the UI work is posted through runOnUiThread.
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (!data.isEmpty() && data.size() > 0) {
                            // Page 0 replaces the grid contents, and later pages append to them.
                            if (pageIndex == 0) {
                                adapter.setItems(data);
                            } else {
                                adapter.addItems(data);
                            }
                            // Load-more stays on only after a full page: 20 or more items keep it
                            // on, while 12 items or an empty reply turn it off.
                            viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                        } else {
                            viewBinding.refreshLayout.setEnableLoadMore(false);
                        }
                        // finishLoadMore runs on every reply, so the footer spinner stops even
                        // when nothing came back.
                        viewBinding.refreshLayout.finishLoadMore();
                    });
                }

                @Override
                public void callBackCountryData(List<CountryVO> countryData) {

                }
            });
        } else if (listType == 1) {
            SearchScenicSpotDto searchDto = new SearchScenicSpotDto();
            searchDto.setUserUpload(false);
            searchDto.setKeyword("");
            searchDto.setTag("baidu");
            searchDto.setInternational(false);
            searchDto.setPageIndex(pageIndex);
            NRequestManager.getStreetList(searchDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> data) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (data != null && !data.isEmpty() && data.size() > 0) {
                            if (pageIndex == 0) {
                                adapter.setItems(data);
                            } else {
                                adapter.addItems(data);
                            }
                            viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                        } else {
                            viewBinding.refreshLayout.setEnableLoadMore(false);
                        }
                        viewBinding.refreshLayout.finishLoadMore();
                    });
                }

                @Override
                public void callBackCountryData(List<CountryVO> countryData) {

                }
            });
        } else if (listType == 2) {
            SearchScenicSpotDto searchDto = new SearchScenicSpotDto();
            searchDto.setUserUpload(false);
            searchDto.setKeyword("");
            // The international flag is set only for countries other than China; for China it
            // keeps its default.
            if (!countryName.equals("中国")) {
                searchDto.setInternational(true);
            }
            searchDto.setCountryId(countryId);
            searchDto.setTag("google");
            searchDto.setPageIndex(pageIndex);
            NRequestManager.getStreetList(searchDto, new NRequestManager.MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> data) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (data != null && !data.isEmpty() && data.size() > 0) {
                            if (pageIndex == 0) {
                                adapter.setItems(data);
                            } else {
                                adapter.addItems(data);
                            }
                            viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                        } else {
                            viewBinding.refreshLayout.setEnableLoadMore(false);
                        }
                        viewBinding.refreshLayout.finishLoadMore();
                    });
                }

                @Override
                public void callBackCountryData(List<CountryVO> countryData) {

                }
            });
        }
    }

    private void onSpotClicked(ScenicSpotVO spot) {
        // VIP权限检查
        openScenicSpot(spot);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 0 has loaded, the first load-more requests page 1, and its items are
        // appended below the existing ones.
        pageIndex += 1;
        loadData();
    }

}
