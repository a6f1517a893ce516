/*
 * Keyword place search screen: a query comes from the edit box, the hot keyword grid, the history
 * list or the "str" extra passed at start. search() resets paging for a new query and sends cities
 * containing Taiwan to PoiSearch2, whose list replaces the results through postSearchResults.
 * Other cities get a paged PoiSearch of 20 items, answered in onPoiSearched, which turns PoiItems
 * into PoiBeans and replaces or appends them by pageIndex. showViewResult switches between the
 * result card, the no-data view and the hot grid. The flag extra changes the hint and, on
 * selection, forwards the flag and closes; number and flag2 decide whether back clears the box or
 * closes.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.route.adapter.PoiAdapter;
import app.route.adapter.SearchHistoryAdapter;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.PoiSearch2;
import app.util.SearchHistory;
import app.util.ToastUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import lib.helper.common.KeyboardUtil;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivitySearchTwoBinding;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.SearchItemBean;
import com.renvitec.dd2002.entity.TypePoi;
import com.renvitec.dd2002.ui.adapter.SearchItemAdapter;
import com.renvitec.dd2002.util.SpaceItemDecoration;
import com.renvitec.dd2002.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class Search2Activity extends BaseActivity<ActivitySearchTwoBinding> implements LoadMoreListView.OnLoadMoreListener, PoiSearch.OnPoiSearchListener, PoiAdapter.OnPoiSelectListener, SearchHistoryAdapter.OnSearchHistoryClickListener {
    /**
     * Read from the "str2" extra; when true and number is -1, back with text in the box closes the
     * screen instead of clearing it.
     */
    private boolean flag2;
    /**
     * Starts null and is handed to PoiAdapter; onPoiSearched replaces it with each page's
     * converted beans.
     */
    private List<PoiBean> list;
    private String mCity;
    private PoiAdapter mResultAdapter;
    /**
     * Starts at 0; onBackClick turns 0 into -1, and isExitClearEdittext adds one after each clear.
     */
    public int number;
    private List<PoiItem> poiItems;
    private String poiName;
    public PoiResult poiResult;
    public PoiSearch poiSearch;
    /**
     * Kept so onPoiSearched can compare it with the result's query and drop answers to an older
     * search.
     */
    private PoiSearch.Query query;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchItemAdapter searchItemAdapter;
    public int extraCount;
    public int spareCount;
    /**
     * 1 for a new search and raised by onLoadMore; onPoiSearched replaces rows on page 1 and
     * appends them on higher pages.
     */
    private int pageIndex = 0;
    /**
     * Stays -1 unless the "flag" extra is set; 1 and 2 switch the hint, and any value other than
     * -1 makes a selection forward the flag and close the screen.
     */
    private int flag = -1;

    /**
     * Runs updateResultList on the UI thread; it is skipped if the result adapter has not been
     * built yet.
     */
    private void postSearchResults(final List<PoiBean> list) {
        if (this.mResultAdapter != null) {
            runOnUiThread(() -> updateResultList(list));
        }
    }

    /**
     * The adapter is built on the first call and only refilled later. A null or empty history
     * shows the empty view and hides both the list and the clear button.
     */
    private void getHistoryKeyword() {
        List<String> searchHistory = SearchHistory.getSearchHistory();
        if (searchHistory == null || searchHistory.size() <= 0) {
            if (this.searchHistoryAdapter == null) {
                this.searchHistoryAdapter = new SearchHistoryAdapter(this, null);
                this.searchHistoryAdapter.setOnSearchHistoryClickListener(this);
                viewBinding.historyList.setAdapter(this.searchHistoryAdapter);
            } else {
                this.searchHistoryAdapter.setItems(null, true);
                this.searchHistoryAdapter.notifyDataSetChanged();
            }
            viewBinding.historyEmptyView.setVisibility(View.VISIBLE);
            viewBinding.historyList.setVisibility(View.GONE);
            viewBinding.clearHistoryButton.setVisibility(View.GONE);
            return;
        }
        if (this.searchHistoryAdapter == null) {
            this.searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
            // The click listener is set once, whichever branch first makes the adapter.
            this.searchHistoryAdapter.setOnSearchHistoryClickListener(this);
            viewBinding.historyList.setAdapter(this.searchHistoryAdapter);
        } else {
            this.searchHistoryAdapter.setItems(searchHistory, true);
            this.searchHistoryAdapter.notifyDataSetChanged();
        }
        viewBinding.historyList.setVisibility(View.VISIBLE);
        viewBinding.clearHistoryButton.setVisibility(View.VISIBLE);
        viewBinding.historyEmptyView.setVisibility(View.GONE);
    }

    /**
     * Returns false for an empty box so the caller may close the screen. With text, flag2 true and
     * number -1, the screen closes. Otherwise the box is cleared, the hot grid is shown and number
     * goes up. Example: with flag2 false, the first back turns number to -1, clears the box and
     * brings it back to 0; the next back finds the box empty and closes.
     */
    private boolean isExitClearEdittext() {
        if (viewBinding.etSearch.getText() == null || TextUtils.isEmpty(viewBinding.etSearch.getText().toString())) {
            return false;
        }
        if (this.flag2 && this.number == -1) {
            finish();
            return true;
        }
        viewBinding.etSearch.setText("");
        viewBinding.ivClear.setVisibility(View.GONE);
        showViewResult(2);
        this.number++;
        return true;
    }

    private void doHistoryKeywordSearch(String str) {
        viewBinding.etSearch.setText(str);
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        search(false, this.mCity);
    }

    /**
     * Returning true marks the action as handled after starting the search.
     */
    private boolean onEditorSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done IME action or the Enter key starts a search; any other action
        // falls through to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        search(false, this.mCity);
        return true;
    }

    /**
     * pageIndex is reset before the empty-keyword check, so an empty box still restarts paging.
     * The Taiwan branch neither uses pageIndex nor records history.
     */
    private void search(boolean isLoadMore, String cityName) {
        if (!isLoadMore) {
            this.pageIndex = 1;
        }
        if (viewBinding.etSearch.getText().toString().isEmpty()) {
            ToastUtils.show(this, "请输入关键字");
            return;
        }
        // Cities in Taiwan go through a separate POI search
        if (!TextUtils.isEmpty(this.mCity) && this.mCity.contains("台湾")) {
            PoiSearch2.searchPoi(this, viewBinding.etSearch.getText().toString(), this.mCity, list -> {
                postSearchResults(list);
            });
            return;
        }
        try {
            this.query = new PoiSearch.Query(viewBinding.etSearch.getText().toString(), "", this.mCity);
            // Twenty items per page; load-more asks for page 2, then 3, and so on.
            this.query.setPageSize(20);
            this.query.setPageNum(this.pageIndex);
            this.poiSearch = new PoiSearch(this, this.query);
            this.poiSearch.setOnPoiSearchListener(this);
            this.poiSearch.searchPOIAsyn();
            // History is saved only after the request has been sent; any exception in this block
            // is just printed.
            SearchHistory.addSearchHistory(viewBinding.etSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 1 shows the result card, mode 0 the no-data view and mode 2 the hot grid; mode 3 hides
     * all three. The hot grid is touched only in general mode (flag -1), because init hides it in
     * the address modes.
     */
    private void showViewResult(int mode) {
        viewBinding.cardResultLayout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        viewBinding.noDatasLayout.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        if (this.flag == -1) {
            viewBinding.hotSearchList.setVisibility(mode != 2 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sends only "str", so flag stays -1 and flag2 stays false in the started screen.
     */
    public static void startAc(Context context, String str) {
        Intent intent = new Intent(context, Search2Activity.class);
        intent.putExtra("str", str);
        context.startActivity(intent);
    }

    private void onSearchButtonClick(View view) {
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        search(false, this.mCity);
    }

    private void onClearInputClick(View view) {
        // Emptying the box makes the text watcher hide this icon and show the hot grid.
        viewBinding.etSearch.setText("");
    }

    private void onBackClick(View view) {
        // Marks the first back press so that isExitClearEdittext can close at once when flag2 is
        // set.
        if (this.number == 0) {
            this.number = -1;
        }
        if (isExitClearEdittext()) {
            return;
        }
        finish();
    }

    private void updateResultList(List<PoiBean> list) {
        // Load-more is turned off because these results come in one list with no further pages.
        viewBinding.resultListView.setCanLoad(false);
        try {
            this.mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mResultAdapter.replaceItems(list);
        this.mResultAdapter.notifyDataSetChanged();
        // Chooses between the result card and the no-data view by the adapter's row count.
        showViewResult(this.mResultAdapter.getCount() > 0 ? 1 : 0);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        this.poiName = intent.getStringExtra("str");
        this.flag = intent.getIntExtra("flag", -1);
        this.flag2 = intent.getBooleanExtra("str2", false);
        // mCity stays null when the application's POI has no city.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
            this.mCity = MyApplication.getInstance().getPoiBean().getCity();
        }
        if (this.flag == 1) {
            viewBinding.hotSearchList.setVisibility(View.GONE);
            viewBinding.etSearch.setHint("请输入家庭地址");
        } else if (this.flag == 2) {
            viewBinding.hotSearchList.setVisibility(View.GONE);
            viewBinding.etSearch.setHint("请输入公司地址");
        } else if (!TextUtils.isEmpty(this.poiName)) {
            // Mode 3 hides the hot grid and both result views before the automatic search further
            // down.
            showViewResult(3);
        }
        List<SearchItemBean> items = new ArrayList<>();
        items.add(new SearchItemBean("小吃"));
        items.add(new SearchItemBean("快餐"));
        items.add(new SearchItemBean("美食"));
        items.add(new SearchItemBean("中餐"));
        items.add(new SearchItemBean("自助餐"));
        items.add(new SearchItemBean("火锅"));
        items.add(new SearchItemBean("景点"));
        items.add(new SearchItemBean("教堂"));
        items.add(new SearchItemBean("公园"));
        items.add(new SearchItemBean("洗浴"));
        items.add(new SearchItemBean("瑜伽"));
        items.add(new SearchItemBean("加油站"));
        this.searchItemAdapter = new SearchItemAdapter(search -> {
            doHistoryKeywordSearch(search);
        });
        // Four keywords per row; tapping one fills the box and searches, as a history entry does.
        viewBinding.hotSearchList.setLayoutManager(new GridLayoutManager(this, 4));
        viewBinding.hotSearchList.addItemDecoration(new SpaceItemDecoration(SmartUtil.dp2px(12.0f)));
        viewBinding.hotSearchList.setAdapter(this.searchItemAdapter);
        this.searchItemAdapter.setItems(items);
        this.mResultAdapter = new PoiAdapter(this, this.list);
        this.mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.resultListView.setAdapter(this.mResultAdapter);
        viewBinding.resultListView.setOnLoadMoreListener(this);
        // Load-more stays off until onPoiSearched delivers a non-empty page.
        viewBinding.resultListView.setCanLoad(false);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Reacts to every change, including setText("") from the clear icon and from
                // isExitClearEdittext.
                viewBinding.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                if (editable.length() == 0) {
                    Search2Activity.this.showViewResult(2);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        viewBinding.etSearch.setOnEditorActionListener((textView, actionId, event) -> onEditorSearchAction(textView, actionId, event));
        viewBinding.searchImage.setOnClickListener(view -> {
            onSearchButtonClick(view);
        });
        viewBinding.ivClear.setOnClickListener(view -> {
            onClearInputClick(view);
        });
        // Starting with a "str" extra fills the box and searches at once, without the user
        // pressing search.
        if (!TextUtils.isEmpty(this.poiName)) {
            viewBinding.etSearch.setText(this.poiName);
            KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
            search(false, this.mCity);
        }
        viewBinding.returnFinishImage.setOnClickListener(view -> {
            onBackClick(view);
        });
        viewBinding.clearHistoryButton.setOnClickListener(new View.OnClickListener() {

            private void onGoSelect(String str) {
                // Saving null empties the stored history; the refresh then shows the empty view.
                SearchHistory.saveSearchHistory(null);
                Search2Activity.this.getHistoryKeyword();
            }

            @Override
            public void onClick(View view) {
                // The history is cleared only through the dialog's callback.
                PublicDialog dialog = PublicDialog.newInstance(2);
                dialog.setCallBack(str -> {
                    onGoSelect(str);
                });
                dialog.show(Search2Activity.this.getSupportFragmentManager(), "PublicDialog");
            }
        });
        // Focuses the box and opens the keyboard at the end of setup.
        showKeyboard(viewBinding.etSearch);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before search(true, ...) so it is not reset to 1.
        this.pageIndex++;
        search(true, this.mCity);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        try {
            // Ends the load-more footer before the result is handled, whatever the code.
            viewBinding.resultListView.loadComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is the only code handled here. Any other code falls to the end of the
        // method and shows the empty view.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A success code with no result or no query counts as no data.
            if (poiResult == null || poiResult.getQuery() == null) {
                viewBinding.resultListView.setCanLoad(false);
                showViewResult(0);
                return;
            } else if (poiResult.getQuery().equals(this.query)) {
                this.poiResult = poiResult;
                this.poiItems = poiResult.getPois();
                this.poiResult.getSearchSuggestionCitys();
                // An empty first page shows the no-data view; an empty later page only turns off
                // load-more and keeps the rows already shown.
                if (this.poiItems == null || this.poiItems.size() <= 0) {
                    viewBinding.resultListView.setCanLoad(false);
                    if (1 == this.pageIndex) {
                        showViewResult(0);
                        return;
                    }
                    return;
                }
                this.list = new ArrayList<>();
                for (PoiItem poiItem : this.poiItems) {
                    String typeCode = poiItem.getTypeCode();
                    String typeDes = poiItem.getTypeDes();
                    PoiBean poiBean = new PoiBean();
                    poiBean.setCity(poiItem.getCityName());
                    poiBean.setUid(poiItem.getPoiId());
                    poiBean.setName(poiItem.getTitle());
                    poiBean.setAddress(poiItem.getSnippet());
                    poiBean.setInfo(poiItem.getTel());
                    poiBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    poiBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    // Type codes starting with 150 are transport stops
                    if (TextUtils.isEmpty(typeCode) || !typeCode.startsWith("150") || TextUtils.isEmpty(typeDes)) {
                        poiBean.setTypePoi(TypePoi.POINT);
                    } else if (typeDes.contains("地铁站")) {
                        poiBean.setTypePoi(TypePoi.SUBWAY_STATION);
                    } else if (typeDes.contains("公交车站")) {
                        poiBean.setTypePoi(TypePoi.BUS_STATION);
                    } else {
                        poiBean.setTypePoi(TypePoi.POINT);
                    }
                    this.list.add(poiBean);
                }
                // Any non-empty page allows the next load, so paging goes on until a page comes
                // back empty.
                viewBinding.resultListView.setCanLoad(true);
                if (1 == this.pageIndex) {
                    try {
                        this.mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.mResultAdapter.replaceItems(this.list);
                    this.mResultAdapter.notifyDataSetChanged();
                    // A new first page is scrolled back to the top.
                    viewBinding.resultListView.scrollTo(0, 0);
                } else if (1 < this.pageIndex) {
                    try {
                        this.mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.mResultAdapter.appendItems(this.list);
                    this.mResultAdapter.notifyDataSetChanged();
                }
                if (this.mResultAdapter.getCount() > 0) {
                    showViewResult(1);
                    return;
                } else {
                    showViewResult(0);
                    return;
                }
            } else {
                return;
            }
        }
        // Reached only for codes other than success.
        viewBinding.resultListView.setCanLoad(false);
        showViewResult(0);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the history list shows entries added by searches made before
        // leaving the screen.
        this.adControl.showAd(viewBinding.bannerLayout, this);
        try {
            getHistoryKeyword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchHistoryClick(String str) {
        viewBinding.etSearch.setText(str);
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        search(false, this.mCity);
    }

    public void onSearchHistoryDelete(String str) {
        // Removes the entry and rebuilds the list; any exception is only printed.
        try {
            SearchHistory.removeSearchHistory(str);
            getHistoryKeyword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Clears text left in the box when the screen stops; with flag2 set and number -1 it
            // closes the screen instead.
            isExitClearEdittext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSelected(final PoiBean poiBean) {
        // Nothing happens unless checkGpsPermission returns true. In general mode the details screen
        // opens on top of this one; with a flag set, the flag is passed along and this screen closes.
        if (checkGpsPermission()) {
            // The permission result chooses the route; a denial does nothing.
            PermissionHelper.requestActivityPermissions(this, "详情", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    // In general mode the details screen opens on top and this one stays;
                    // otherwise the flag goes along and this screen closes.
                    if (Search2Activity.this.flag == -1) {
                        PoiSearchDetailsActivity.startAc(Search2Activity.this, poiBean);
                        return;
                    }
                    PoiSearchDetailsActivity.startAc(Search2Activity.this, Search2Activity.this.flag, poiBean);
                    Search2Activity.this.finish();
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    public void setPoiStart(PoiBean poiBean) {
    }

    public void showKeyboard(View view) {
        // Focus is requested before the keyboard is asked for; if there is no input manager,
        // nothing happens.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Sends "str" and "str2"; flag stays -1 in the started screen.
     */
    public static void startAc(Context context, String str, boolean str2) {
        Intent intent = new Intent(context, Search2Activity.class);
        intent.putExtra("str", str);
        intent.putExtra("str2", str2);
        context.startActivity(intent);
    }

    /**
     * Sends "str" and "flag"; flag2 stays false, and a flag other than -1 makes a selection
     * forward it and close.
     */
    public static void startAc(Context context, String str, int flag) {
        Intent intent = new Intent(context, Search2Activity.class);
        intent.putExtra("str", str);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public int getImmersionTag() {
        return 5;
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_search_two;
    }
}
