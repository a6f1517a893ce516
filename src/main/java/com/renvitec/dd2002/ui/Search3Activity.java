/*
 * Screen for searching places by keyword and picking one, which opens PoiSearchDetailsActivity and
 * closes this screen. init reads the "str" and "flag" extras, wires the input field, and loads
 * saved history through initHistoryHomeAndData. search either sends a paged AMap PoiSearch query,
 * whose answer comes back in onPoiSearched, or, when mCity contains "台湾", calls PoiSearch2 and
 * hands the list to showResults on the UI thread. Both paths fill the shared PoiAdapter, and
 * showViewResult switches between the result card, the empty view and the history panel. pageIndex
 * and query are set by search and read again by onPoiSearched.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import lib.helper.common.KeyboardUtil;

import app.route.adapter.PoiAdapter;
import app.route.adapter.SearchHistoryAdapter;

import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.PoiSearch2;
import app.util.RouteHistoryStore;
import app.util.SearchHistory;
import app.util.ToastUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivitySearch3Binding;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.TypePoi;
import com.renvitec.dd2002.ui.adapter.HomeHistoryAdapter;
import com.renvitec.dd2002.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 路线搜索地图页面
 */
public class Search3Activity extends BaseActivity<ActivitySearch3Binding> implements LoadMoreListView.OnLoadMoreListener, PoiSearch.OnPoiSearchListener, PoiAdapter.OnPoiSelectListener, SearchHistoryAdapter.OnSearchHistoryClickListener {

    /**
     * Holds the last AMap result whose query matched the current one; stale answers are never
     * stored here.
     */
    public PoiResult poiResult; // poi返回的结果
    /**
     * Starts at 0 but is set to 1 by every fresh search; onLoadMore raises it before asking for
     * the next page.
     */
    private int pageIndex = 0; //第几页，从1开始
    public PoiSearch poiSearch; // POI搜索类
    private String poiName;
    private List<PoiItem> poiItems; // poi数据
    private PoiAdapter mResultAdapter;// 搜索结果adapter
    /**
     * Kept so onPoiSearched can compare a returned query with the latest one and drop answers to
     * older searches.
     */
    private PoiSearch.Query query; // Poi搜索条件
    /**
     * Stays null unless the application's shared PoiBean has a city; search uses this field, not
     * its city argument.
     */
    private String mCity;
    /**
     * 1 shows the home-address hint and 2 the company-address hint; the value is passed unchanged
     * to PoiSearchDetailsActivity.
     */
    private int flag = -1;
    /**
     * Null when the result adapter is built in init; each AMap page later replaces it with a fresh
     * list of converted items.
     */
    private List<PoiBean> list;
    private SearchHistoryAdapter searchHistoryAdapter;
    public HomeHistoryAdapter mHistoryAdapter;
    /**
     * Read and changed by back handling. From its start value 0, the first back press sets it to
     * -1, so isExitClearEdittext then finishes the screen instead of clearing text.
     */
    public  int number ;

    @Override
    public void init() {
        Intent intent = this.getIntent();
        this.poiName = intent.getStringExtra("str");
        this.flag = intent.getIntExtra("flag", -1);
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
            this.mCity = MyApplication.getInstance().getPoiBean().getCity();
        }
        if (flag == 1) {
            viewBinding.addressEditText.setHint("请输入家庭地址");
        } else if (flag == 2) {
            viewBinding.addressEditText.setHint("请输入公司地址");

        }
        // The adapter starts with the still-null list; items arrive later through replaceItems or
        // appendItems.
        this.mResultAdapter = new PoiAdapter(this, this.list);
        this.mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.searchListView.setAdapter(this.mResultAdapter);
        viewBinding.searchListView.setOnLoadMoreListener(this);
        // Load-more stays off until onPoiSearched gets a non-empty AMap page, so scrolling cannot
        // ask for page 2 before page 1 exists.
        viewBinding.searchListView.setCanLoad(false);
        viewBinding.addressEditText.addTextChangedListener(new TextWatcher() {

            // Clearing the field, by hand or through clearInput, brings back the history panel
            // (state 2) and hides the clear button.
            public void afterTextChanged(Editable s) {
                viewBinding.clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    showViewResult(2);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        viewBinding.addressEditText.setOnEditorActionListener((view, actionId, event) -> handleSearchKey(view, actionId, event));
        viewBinding.searchImage.setOnClickListener(view -> onSearchClick(view));

        viewBinding.clearImage.setOnClickListener(view -> clearInput(view));
        // When the caller passed a keyword, the field is filled and searched at once. The search
        // answers asynchronously, so the history panel shown at the end of init is replaced when
        // results arrive.
        if (!TextUtils.isEmpty(this.poiName)) {
            viewBinding.addressEditText.setText(this.poiName);
            KeyboardUtil.hideKeyboard(viewBinding.addressEditText, this);
            search(false, this.mCity);
        }
        viewBinding.returnFinishImage.setOnClickListener(view -> onBackClick(view));
        viewBinding.cleanAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog type 2 asks for confirmation. Only its callback wipes stored history and
                // reloads, which leads to the empty-history state 3.
                PublicDialog publicDialog = PublicDialog.newInstance(2);
                publicDialog.setCallBack(p -> {
                    try {
                        RouteHistoryStore.savePoiHistory(null);
                        initHistoryHomeAndData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                publicDialog.show(getSupportFragmentManager(), "PublicDialog");
            }
        });
        // Runs last in init and decides whether history (state 2) or the no-history placeholder
        // (state 3) is shown first.
        initHistoryHomeAndData();

    }


    private void clearInput(View view) {
        viewBinding.addressEditText.setText("");

    }

    /**
     * Loads saved places from RouteHistoryStore. A non-empty list creates the adapter on the first
     * call, or updates it with (list, false), and shows state 2. An empty or null list passes null
     * with (null, true) and shows state 3. The layout manager and adapter are set again on every
     * call. Any exception, including a JSON failure, is only printed, so the panel keeps its
     * previous contents.
     */
    public void initHistoryHomeAndData() {
        try {
            List<PoiBean> list = RouteHistoryStore.loadPoiHistory();
            if (list != null && list.size() > 0) {
                if (mHistoryAdapter == null) {
                    // The adapter is created only once; later calls such as the clear-all callback
                    // reuse it through updateItems.
                    this.mHistoryAdapter = new HomeHistoryAdapter(this, list);
                    this.mHistoryAdapter.setOnItemClickListener(new HomeHistoryAdapter.OnHistoryItemClickListener() {
                        @Override
                        public void onHistoryItemClick(final PoiBean poiBean) {

                            // Nothing happens on a click unless checkGpsPermission() is true.
                            if (checkGpsPermission()) {
                                // Opening details is gated twice: checkGpsPermission must be true,
                                // and then the location permission must be granted. A denial does
                                // nothing.
                                PermissionHelper.requestActivityPermissions(Search3Activity.this, "详情", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        PoiSearchDetailsActivity.startAc(Search3Activity.this, flag, poiBean);
                                        finish();
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                            }


                        }
                    });


                } else {
                    this.mHistoryAdapter.updateItems(list, false);
                }
                showViewResult(2);
            } else {
                if (mHistoryAdapter == null) {
                    // Same click handling as the filled-history branch, so the adapter behaves the
                    // same if items are added later.
                    this.mHistoryAdapter = new HomeHistoryAdapter(this, null);
                    this.mHistoryAdapter.setOnItemClickListener(new HomeHistoryAdapter.OnHistoryItemClickListener() {
                        @Override
                        public void onHistoryItemClick(final PoiBean poiBean) {

                            if (checkGpsPermission()) {
                                PermissionHelper.requestActivityPermissions(Search3Activity.this, "详情", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        PoiSearchDetailsActivity.startAc(Search3Activity.this, flag, poiBean);
                                        finish();
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                            }


                        }
                    });
                } else {
                    this.mHistoryAdapter.updateItems(null, true);
                }
                showViewResult(3);
            }

            // Reassigned on every reload, which also makes the RecyclerView rebind to the current
            // adapter.
            viewBinding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            viewBinding.historyRecyclerView.setAdapter(this.mHistoryAdapter);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public int getImmersionTag() {
        return 5;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_3;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Starts a fresh search on the IME Done action or on an Enter key event. Returning true
     * consumes the action; every other action returns false and is left to the system.
     */
    private boolean handleSearchKey(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtil.hideKeyboard(viewBinding.addressEditText, this);
            search(false, mCity);
            return true;
        }
        return false;
    }

    private void onSearchClick(View view) {
        KeyboardUtil.hideKeyboard(viewBinding.addressEditText, this);
        search(false, mCity);

    }

    /**
     * With text present, back either clears the field or finishes; with an empty field
     * isExitClearEdittext returns false and the screen finishes here.
     */
    private void onBackClick(View view) {
        if(number==0){
            number=-1;
        }
        if(!isExitClearEdittext()){
            finish();
        }
    }
    /**
     * loadMore=false resets paging to page 1, while onLoadMore has already raised pageIndex. An
     * empty field shows a toast and sends nothing.
     */
    private void search(boolean loadMore, String city) {
        if (!loadMore) {
            this.pageIndex = 1;
        }
        if (viewBinding.addressEditText.getText().toString().isEmpty()) {
            ToastUtils.show(Search3Activity.this, "请输入关键字");
            return;
        }
        // This branch has no paging and adds nothing to SearchHistory; its results go through
        // postResults and never reach onPoiSearched.
        if(!TextUtils.isEmpty(mCity) &&mCity.contains("台湾")){

            PoiSearch2.searchPoi(this, viewBinding.addressEditText.getText().toString(), mCity,
                    poiFeatureList -> postResults(poiFeatureList));
            return;
        }

        try {
            //第二个参数表示poi搜索类型，若不输入
            query = new PoiSearch.Query(viewBinding.addressEditText.getText().toString(),
                    "", mCity);
            // 20 items per page, so page 3 asks for items 41 to 60.
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(pageIndex);//设置查询页码

            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(Search3Activity.this);
            poiSearch.searchPOIAsyn();
            // Records the keyword on every AMap request, load-more pages included, once the
            // asynchronous search has started.
            SearchHistory.addSearchHistory(viewBinding.addressEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        try {
            // Ends the load-more indicator first, whatever the outcome; any failure here is only
            // printed.
            viewBinding.searchListView.loadComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any code other than the AMap search service's success code shows the empty view.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A success code with no result or no query is treated as an empty search, and paging
            // is turned off.
            if (poiResult == null || poiResult.getQuery() == null) {
                viewBinding.searchListView.setCanLoad(false);
                showViewResult(0);
                return;
            } else if (poiResult.getQuery().equals(query)) {// 是否是同一条
                this.poiResult = poiResult;
                poiItems = poiResult.getPois();  // 取得当前页的poiitem数据
                this.poiResult.getSearchSuggestionCitys();  // 建议城市，结果未使用
                if (poiItems != null && poiItems.size() > 0) {
                    list = new ArrayList<>();
                    for (PoiItem poiItem : poiItems) {

                        // Example: a type code starting "150" with a type description containing
                        // "地铁站" maps to SUBWAY_STATION. A "150" code with "公交车站" maps to
                        // BUS_STATION. An empty code, any other prefix, or an empty description
                        // maps to POINT.
                        String typeCode = poiItem.getTypeCode();
                        String typeDes = poiItem.getTypeDes();
                        PoiBean poiBean = new PoiBean();
                        poiBean.setCity(poiItem.getCityName());
                        poiBean.setUid(poiItem.getPoiId());
                        poiBean.setName(poiItem.getTitle());
                        poiBean.setAddress(poiItem.getSnippet());
                        poiBean.setInfo(poiItem.getTel());
                        // Each PoiItem is expected to have a LatLonPoint; its coordinates are
                        // copied into the bean.
                        poiBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        poiBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        if (TextUtils.isEmpty(typeCode) || !typeCode.startsWith("150")) {
                            poiBean.setTypePoi(TypePoi.POINT);
                        } else {
                            if (TextUtils.isEmpty(typeDes)) {
                                poiBean.setTypePoi(TypePoi.POINT);

                            } else {
                                if (typeDes.contains("地铁站")) {
                                    poiBean.setTypePoi(TypePoi.SUBWAY_STATION);
                                } else if (typeDes.contains("公交车站")) {
                                    poiBean.setTypePoi(TypePoi.BUS_STATION);
                                } else {
                                    poiBean.setTypePoi(TypePoi.POINT);
                                }
                            }


                        }
                        list.add(poiBean);
                    }
                    // Any non-empty page turns paging on, even one with fewer than 20 items; the
                    // next empty page turns it off again.
                    viewBinding.searchListView.setCanLoad(true);

                    // Page 1 replaces the old list and scrolls to the top. Pages 2 and later
                    // append, so earlier items stay in place.
                    if (1 == pageIndex) {

                        try {
                            mResultAdapter.setKeyword( viewBinding.addressEditText.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mResultAdapter.replaceItems(list);
                        mResultAdapter.notifyDataSetChanged();
                        viewBinding.searchListView.scrollTo(0, 0);

                    } else if (1 < pageIndex) {

                        try {
                            mResultAdapter.setKeyword( viewBinding.addressEditText.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mResultAdapter.appendItems(list);
                        mResultAdapter.notifyDataSetChanged();

                    }

                    // The decision uses the adapter's total count, so appended pages count along
                    // with earlier ones.
                    if (mResultAdapter.getCount() > 0) {
                        showViewResult(1);
                    } else {
                        showViewResult(0);
                    }

                } else {
                    // An empty page stops paging. Only an empty first page shows the no-data view;
                    // an empty later page keeps the items already shown.
                    viewBinding.searchListView.setCanLoad(false);

                    if (1 == pageIndex) {
                        showViewResult(0);
                    }

                }

            }


        } else {

            // Any non-success code turns paging off and shows the empty view, even when earlier
            // pages are listed.
            viewBinding.searchListView.setCanLoad(false);
            showViewResult(0);
        }
    }

    /**
     * Moves onto the UI thread before touching views. If the result adapter is null, the list is
     * dropped.
     */
    private void postResults(List<PoiBean> poiFeatureList) {
        if (mResultAdapter != null) {
            runOnUiThread(() -> showResults(poiFeatureList));
        }
    }

    private void showResults(List<PoiBean> poiFeatureList) {

        // PoiSearch2 results come as one block, so load-more is turned off for them.
        viewBinding.searchListView.setCanLoad(false);


        try {
            mResultAdapter.setKeyword( viewBinding.addressEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.replaceItems(poiFeatureList);
        mResultAdapter.notifyDataSetChanged();
        // State 1 shows the result card when any item is present, state 0 the empty view.
        showViewResult(mResultAdapter.getCount() > 0 ? 1 : 0);
    }

    @Override
    public void onLoadMore() {

        // Raised before calling search(true), which keeps the value, so the query asks for the
        // next page; after page 1 the request is for page 2.
        pageIndex++;
        search(true, mCity);

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void setPoiStart(PoiBean poiBean) {


    }

    @Override
    public void onPoiSelected(PoiBean poiBean) {

        // A picked result opens details with the same flag and closes this screen.
        PoiSearchDetailsActivity.startAc(this, flag, poiBean);
        finish();
    }

    /**
     * State 1 shows only the result card and state 0 only the no-data view. States 2 and 3 show
     * the history panel. State 3 always shows the no-history placeholder. State 2 shows the list
     * and the clear-all button when the history adapter has items, and the placeholder otherwise.
     */
    private void showViewResult(int s) {
        viewBinding.cardResultLayout.setVisibility(s == 1 ? View.VISIBLE : View.GONE);
        viewBinding.noDatasLayout.setVisibility(s == 0 ? View.VISIBLE : View.GONE);
        viewBinding.searchLinLayout.setVisibility((s == 2 || s == 3) ? View.VISIBLE : View.GONE);
        if (s == 3) {
            viewBinding.cleanAllLayout.setVisibility(View.GONE);
            viewBinding.historyRecyclerView.setVisibility(View.GONE);
            viewBinding.noHistoryLayout.setVisibility(View.VISIBLE);
        } else if (s == 2) {
            if (this.mHistoryAdapter != null && this.mHistoryAdapter.getItemCount() > 0) {
                viewBinding.cleanAllLayout.setVisibility(View.VISIBLE);
                viewBinding.historyRecyclerView.setVisibility(View.VISIBLE);
                viewBinding.noHistoryLayout.setVisibility(View.GONE);
            } else {
                viewBinding.cleanAllLayout.setVisibility(View.GONE);
                viewBinding.historyRecyclerView.setVisibility(View.GONE);
                viewBinding.noHistoryLayout.setVisibility(View.VISIBLE);
            }

        }

    }
    /**
     * Returns true when back was handled here, either by clearing the text and showing history or
     * by finishing because number is -1. Returns false when the field is empty, leaving the caller
     * to finish.
     */
    private boolean isExitClearEdittext() {

        if (viewBinding.addressEditText.getText() != null && !TextUtils.isEmpty(viewBinding.addressEditText.getText().toString())) {
            if(number==-1){
                finish();
                return true;
            }
            viewBinding.addressEditText.setText("");
            viewBinding.clearImage.setVisibility(View.GONE);
            showViewResult(2);
            // Raised only on a clear. From 1 it becomes 2, so this branch clears again on the next
            // press rather than finishing.
            number++;


            return true;
        }
        return false;
    }
    public void onSearchHistoryDelete(String text) {

    }

    @Override
    public void onSearchHistoryClick(String text) {
        // Fills the field with the chosen entry and starts a fresh page-1 search.
        viewBinding.addressEditText.setText(text);
        KeyboardUtil.hideKeyboard(viewBinding.addressEditText, this);
        search(false, mCity);

    }

    /**
     * 启动方法
     */
    public static void startAc(Context context, String poiName, int flag) {
        // Writes the "str" keyword and "flag" extras that init reads back.
        Intent intent = new Intent(context, Search3Activity.class);
        intent.putExtra("str", poiName);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Banner ad is refreshed into bannerLayout on every resume.
        adControl.showBanner(viewBinding.bannerLayout,this);
    }
    /**
     * Opens route planning only after checkGpsPermission is true and location permission is
     * granted. Unlike the details paths, this screen stays open.
     */
    private void toPathLineActivity(Context context, PoiBean startBean, PoiBean endBean, int type) {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "导航", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    PathLineActivity.startAc(context, startBean, endBean, type);
                }

                @Override
                public void onDenied() {

                }
            });
        }


    }
}
