/*
 * Runs a map place-search screen on top of the AMap search services: a main panel of collapsible
 * category sections whose labels act as canned search terms, and a search bar mode with a paged
 * result list. A search reads the text in etSearch and either calls PoiSearch2 for city names
 * containing 台湾 or sends an AMap keyword query of 20 items per page. Results come back in
 * onPoiSearched or postSearchResults and are mapped into PoiBean rows for PoiAdapter. mCity is
 * shared state: it scopes the non-nearby search and is the city for the live weather request.
 * pageIndex and query tie each asynchronous response to the request that produced it.
 * showMainLayout switches between the two modes, and clears the text and result views when the
 * main panel returns.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lib.helper.common.KeyboardUtil;
import app.route.adapter.PoiAdapter;
import app.route.adapter.SearchHistoryAdapter;
import app.util.PoiSearch2;
import app.util.SearchHistory;
import app.util.ToastUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.FragmentSearch4Binding;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.TypePoi;
import com.renvitec.dd2002.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that receives its own callbacks: load-more from the list, AMap POI and weather results,
 * row taps from PoiAdapter and clicks from the search history adapter. Each listener role is
 * handled by a method of this class, so all state lives in the fields below and is touched only on
 * the callbacks' threads as shown.
 */
public class SearchActivityMain2 extends BaseActivity<FragmentSearch4Binding> implements
        LoadMoreListView.OnLoadMoreListener, PoiSearch.OnPoiSearchListener, PoiAdapter.OnPoiSelectListener, SearchHistoryAdapter.OnSearchHistoryClickListener, WeatherSearch.OnWeatherSearchListener {

    /**
     * One-based page number of the current keyword search. search resets it to 1 for a fresh
     * search, and onLoadMore adds one before asking for the next page. onPoiSearched reads it to
     * choose between replacing the rows (page 1) and appending them (page 2 and up). It stays 0
     * only until the first search.
     */
    private int pageIndex = 0;
    /**
     * Raw items from the latest accepted AMap page. onPoiSearched copies them into PoiBean rows
     * and then no longer needs them.
     */
    private List<PoiItem> poiItems;// poi数据
    /**
     * Latest AMap result whose query matched the current query; it is overwritten on every
     * accepted page.
     */
    public PoiResult poiResult; // poi返回的结果
    /**
     * The query most recently sent to AMap. onPoiSearched renders a response only if its query
     * equals this one, so a response to an earlier query that arrives after a newer search does
     * not overwrite the list.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Rebuilt for every request, and this activity is set as its listener each time.
     */
    public PoiSearch poiSearch;// POI搜索
    private PoiAdapter mResultAdapter;// 搜索结果适配器
    /**
     * Counter that only isExitClearEdittext increments, once for each time it clears non-empty
     * text.
     */
    public int number=0;
    /**
     * City name that scopes normal searches and live weather. It is set from the application's
     * stored location at start, by tvLocate, or by the address picker. It can stay null when the
     * stored city is empty and the user has not picked one.
     */
    private String mCity;
    /**
     * The "str" extra from the launching intent. The value "-1" opens the city picker; any other
     * non-empty value is searched right away.
     */
    private String poiName;
    /**
     * Null when the adapter is built in initData. onPoiSearched assigns a new list for each page,
     * and the adapter receives rows only through replaceItems or appendItems.
     */
    private List<PoiBean> list;
    /**
     * Collapse flags, one for each of the eight section headers wired in initSectionHeaders. 0
     * means the section's rows are shown with an up arrow; 1 means they are hidden with a down
     * arrow. Each header click flips its flag.
     */
    private int flagJd=0;
    private int flagGw=0;
    private int flagZs=0;
    private int flagSh=0;
    private int flagYl=0;
    private int flagYh=0;
    private int flagCx=0;
    private int flagMs=0;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Live weather request, client and last successful result. weatherSearch rebuilds the request
     * and client on every call, and onDestroy drops the stored result.
     */
    public WeatherSearchQuery mquery;
    public WeatherSearch mweathersearch;
    public LocalWeatherLive weatherlive;
    /**
     * false scopes a search to mCity; true searches a 20000 m circle around the application's
     * stored position in its stored city, whatever mCity is. layoutNearby flips it and swaps the
     * check icon to match.
     */
    private boolean mFlagCityNear=false;

    /**
     * Starts this screen with the search term in the "str" extra. Passing "-1" opens the city
     * picker instead of searching.
     */
    public static void startAc(Context mContext, String poiName){
        Intent intent =new Intent(mContext,SearchActivityMain2.class);
        intent.putExtra("str",poiName);
        mContext.startActivity(intent);
    }

    /**
     * Same as the one-argument launcher, and also puts the int under the "flag" extra.
     */
    public static void startAc(Context mContext, String poiName,int flag){
        Intent intent =new Intent(mContext,SearchActivityMain2.class);
        intent.putExtra("str",poiName);
        intent.putExtra("flag",flag);
        mContext.startActivity(intent);
    }

    /**
     * Same as the one-argument launcher, and also puts the boolean under the "str2" extra.
     */
    public static void startAc(Context mContext, String poiName,boolean str2){
        Intent intent =new Intent(mContext,SearchActivityMain2.class);
        intent.putExtra("str",poiName);
        intent.putExtra("str2",str2);
        mContext.startActivity(intent);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_search_4;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        initData();
    }

    public void setPoiStart(PoiBean item) {
    }

    @Override
    public void onPoiSelected(PoiBean item) {
        PoiSearchDetailsActivity.startAc(this,item);
    }

    /**
     * Setup order matters here. Section headers are wired and collapsed first. Then the click
     * handlers, the starting city with its weather request, and the adapter are set up, and only
     * after that can the launch term trigger a search. The adapter has to exist before that
     * search, because its callbacks write into mResultAdapter.
     */
    public void initData() {
        poiName = getIntent().getStringExtra("str");
        initSectionHeaders();
        // Reloads the application's stored city into mCity and refreshes the weather. The toast is
        // shown even when that stored city is empty.
        viewBinding.tvLocate.setOnClickListener(v -> {
            ToastUtils.show(this,"定位成功");
            mCity = MyApplication.getInstance().getPoiBean().getCity();
            viewBinding.tvCity.setText(mCity);
            weatherSearch();
        });
        viewBinding.layoutCity.setOnClickListener(v -> showPicker());
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.layoutNearby.setOnClickListener(v -> {
            mFlagCityNear=!mFlagCityNear;
            viewBinding.ivNearbyCheck.setImageResource(mFlagCityNear? R.mipmap.check_c:R.mipmap.check_n);
        });
        // Tapping the weather area enters search mode: it hides the main panel, focuses the text
        // field and asks the input method to show the keyboard.
        viewBinding.layoutWeather.setOnClickListener(view -> {
            showMainLayout(false);
            viewBinding.etSearch.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(viewBinding.etSearch, 0);
        });
        // The application's stored city becomes the starting search city, and live weather is
        // requested for it. If that city is empty, mCity stays null until the user picks a region
        // or taps tvLocate.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())){
            mCity = MyApplication.getInstance().getPoiBean().getCity();
            viewBinding.tvCity.setText(mCity);
            weatherSearch();
        }
        // 设置搜索结果适配器，并监听loadMore事件
        mResultAdapter = new PoiAdapter(this, list);
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.resultListView.setAdapter(mResultAdapter);
        viewBinding.resultListView.setOnLoadMoreListener(this);
        // Load-more stays off until a page with items arrives; onPoiSearched turns it on after
        // such a page.
        viewBinding.resultListView.setCanLoad(false);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text. Clearing the text
                // from code, for example in showMainLayout(true), hides it through this watcher as
                // well.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

            }
        });
        viewBinding.etSearch.setOnEditorActionListener(this::onEditorAction);
        viewBinding.searchImage.setOnClickListener(this::onSearchButtonClick);
        viewBinding.ivClear.setOnClickListener(this::onClearClick);
        // Example: a launch with "-1" only opens the picker and leaves the field empty. A launch
        // with a term such as a category name fills the field and runs a page-1 search in mCity.
        // mCity may still be null at this point.
        if (!TextUtils.isEmpty(poiName)&&poiName.equals("-1")){
            showPicker();
        }else {
            if (!TextUtils.isEmpty(poiName)) {
                viewBinding.etSearch.setText(poiName);
                toActivityDetails(poiName);
                KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
            }
        }

        // The close button in the search bar returns to the main panel.
        viewBinding.returnFinishImage.setOnClickListener(this::onCloseSearchClick);
    }

    /**
     * Hides the keyboard, then showMainLayout(true) shows the panel, clears the text and hides
     * both result views.
     */
    private void onCloseSearchClick(View v) {
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        showMainLayout(true);
    }
    private void onClearClick(View v) {
        // The text watcher reacts to this and hides ivClear; the result views are left as they
        // are.
        viewBinding.etSearch.setText("");
    }

    /**
     * Runs a fresh page-1 search with the current field text and mCity.
     */
    private void onSearchButtonClick(View v) {
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        search(false,mCity);
    }
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The "done" action or the Enter key runs a fresh search and consumes the event.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 这里可以处理键盘回车（KEYCODE_ENTER）事件
            KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
            search(false, mCity);
            return true;
        }
        // Any other action returns false, so the editor's default handling still runs.
        return false;
    }

    /**
     * Receives PoiSearch2 results and moves the update onto the UI thread, because it changes
     * views. Nothing happens once onDestroy has set the adapter to null.
     */
    private void postSearchResults(List<PoiBean> list) {
        // 在UI线程中更新数据并刷新ListView
        if (mResultAdapter != null) {
            runOnUiThread(() -> updateSearchResults(list));
        }
    }
    /**
     * Shows PoiSearch2 results as a single page: load-more is switched off, so onLoadMore is never
     * requested for them. The results card is shown if the adapter holds rows, otherwise the
     * no-data view.
     */
    private void updateSearchResults(List<PoiBean> list) {
        viewBinding.resultListView.setCanLoad(false);
        try {
            // The current field text goes to the adapter as the keyword before the rows are
            // replaced. A failure here is printed and does not stop the update.
            mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.replaceItems(list);
        mResultAdapter.notifyDataSetChanged();
        if (mResultAdapter.getCount() > 0) {
            showViewResult(1);
        } else {
            showViewResult(0);
        }
    }

    /**
     * The mCity parameter hides the field of the same name; every caller passes the field. An
     * empty field only shows a toast, after the page has already been reset. Names containing 台湾
     * go to PoiSearch2 with a callback. Every other search becomes an asynchronous AMap query of
     * 20 per page, answered in onPoiSearched.
     */
    private void search(boolean isLoadMore,String mCity) {
        // 查询条件的构造参见api
        if (!isLoadMore) {
            // Only fresh searches restart at page 1; load-more keeps the page number that
            // onLoadMore just increased.
            pageIndex = 1;
        }
        if(viewBinding.etSearch.getText().toString().isEmpty()){
            ToastUtils.show(this,"请输入关键字");
        }else {
            // This path records no search history and does not use pageIndex or nearby mode.
            if (!TextUtils.isEmpty(mCity) && mCity.contains("台湾")) {
                PoiSearch2.searchPoi(this, viewBinding.etSearch.getText().toString(), mCity, list -> postSearchResults(list));
            } else {
                try {
                    // In nearby mode the search uses the application's stored city and a 20000 m
                    // circle around its stored coordinates, not the city picked on this screen.
                    // The mode is toggled by layoutNearby.
                    if (mFlagCityNear){
                        query = new PoiSearch.Query(viewBinding.etSearch.getText().toString(), "", MyApplication.getInstance().getPoiBean().getCity());
                        // Page size and page number together pick the slice. Example: after a
                        // fresh search pageIndex is 1, so items 1 to 20 come back; one load-more
                        // makes it 2, which asks for items 21 to 40.
                        query.setPageSize(20);
                        query.setPageNum(pageIndex);
                        poiSearch = new PoiSearch(this, query);
                        poiSearch.setOnPoiSearchListener(this);
                        // Limits the query to a 20000 m radius around the latitude and longitude
                        // stored on the application's PoiBean.
                        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude()), 20000, true));
                        poiSearch.searchPOIAsyn();
                    }else {
                        // The full name 澳门特别行政区, as a picker may supply it, is shortened to 澳门 for
                        // the query city. If mCity is null this call throws, the catch below
                        // prints the error and no request is sent.
                        query = new PoiSearch.Query(viewBinding.etSearch.getText().toString(), "", mCity.replace("澳门特别行政区", "澳门"));
                        query.setPageSize(20);
                        query.setPageNum(pageIndex);
                        poiSearch = new PoiSearch(this, query);
                        poiSearch.setOnPoiSearchListener(this);
                        // The request runs asynchronously and its answer arrives in onPoiSearched
                        // on this activity.
                        poiSearch.searchPOIAsyn();
                    }
                } catch (Exception e) {
                    // A failure while building or sending the request is only printed. No result
                    // view changes, and the history line below still runs.
                    e.printStackTrace();
                }
                //添加历史记录
                SearchHistory.addSearchHistory(viewBinding.etSearch.getText().toString());
            }
        }
    }

    // 清除文本框的输入
    private boolean isExitClearEdittext() {
        if (viewBinding.etSearch.getText() == null || TextUtils.isEmpty(viewBinding.etSearch.getText().toString())) {
            return false;
        }
        viewBinding.etSearch.setText("");
        viewBinding.ivClear.setVisibility(View.GONE);
        showViewResult(2);
        number++;
        return true;
    }

    //判断搜索结果显示view
    private void showViewResult(int flag) {
        viewBinding.cardResultLayout.setVisibility(flag==1?View.VISIBLE:View.GONE);
        viewBinding.noDatasLayout.setVisibility(flag==0?View.VISIBLE:View.GONE);
    }

    /**
     * Asks for the next page of the same term; search(true, …) keeps the pageIndex raised here.
     */
    public void onLoadMore() {
        pageIndex++;
        search(true,mCity);

    }

    // 搜索结果回调
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        try {
            viewBinding.resultListView.loadComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any code other than success ends paging and shows the no-result view.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                // 判断poi查询结果
                if (result != null && result.getQuery() != null) {
                    // A response to a query other than the latest is ignored: no rows change and
                    // the load-more setting stays as it was.
                    if (result.getQuery().equals(query)) {
                        // 如果是query对象发起的查询
                        poiResult = result;
                        poiItems = poiResult.getPois();
                        poiResult.getSearchSuggestionCitys();
                        if (poiItems != null && poiItems.size() > 0) {
                            // A new list for each page, so appendItems receives only the new rows.
                            list = new ArrayList<>();
                            for (PoiItem item : poiItems) {
                                String typeCode = item.getTypeCode();
                                String typeDes = item.getTypeDes();
                                PoiBean poiBean = new PoiBean();

                                poiBean.setCity(item.getCityName());
                                poiBean.setUid(item.getPoiId());
                                poiBean.setName(item.getTitle());
                                poiBean.setAddress(item.getSnippet());
                                poiBean.setInfo(item.getTel());

                                // An item without a coordinate would throw here; the outer catch
                                // then drops the whole page.
                                poiBean.setLatitude(item.getLatLonPoint().getLatitude());
                                poiBean.setLongitude(item.getLatLonPoint().getLongitude());

                                // Only type codes starting with "150" are checked for transit.
                                // Example: code "150…" with a description containing 公交车站 becomes
                                // BUS_STATION. The same description with a code not starting with
                                // "150" becomes POINT, and so does a "150…" code whose description
                                // names neither kind of stop.
                                if (!TextUtils.isEmpty(typeCode) && typeCode.startsWith("150") && !TextUtils.isEmpty(typeDes)) {
                                    // 判断typeDes，如果包含“地铁站”，则是地铁站
                                    if (typeDes.contains("地铁站")) {
                                        poiBean.setTypePoi(TypePoi.SUBWAY_STATION);
                                    }
                                    // 判断typeDes，如果包含“公交车站”，则是公交车站
                                    else if (typeDes.contains("公交车站")) {
                                        poiBean.setTypePoi(TypePoi.BUS_STATION);
                                    } else {
                                        poiBean.setTypePoi(TypePoi.POINT);
                                    }
                                } else {
                                    poiBean.setTypePoi(TypePoi.POINT);
                                }
                                list.add(poiBean);
                            }
                            // A non-empty page allows another load-more. Only an empty page, a
                            // missing result or a failure code turns it off again.
                            viewBinding.resultListView.setCanLoad(true);
                            if (1 == pageIndex) {
                                // 第一次搜索结果会覆盖之前的结果
                                try {
                                    mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mResultAdapter.replaceItems(list);
                                mResultAdapter.notifyDataSetChanged();
                                // A new first page returns the list to its top.
                                viewBinding.resultListView.scrollTo(0, 0);
                            } else if (1 < pageIndex) {
                                // 更多结果会附加到之前的结果后面
                                try {
                                    mResultAdapter.setKeyword(viewBinding.etSearch.getText().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mResultAdapter.appendItems(list);
                                mResultAdapter.notifyDataSetChanged();
                            }
                            if (mResultAdapter.getCount() > 0) {
                                showViewResult(1);
                            } else {
                                showViewResult(0);
                            }
                        } else {//根据搜索条件找不到数据
                            //已经加载完成
                            viewBinding.resultListView.setCanLoad(false);
                            //只有第一页数据为空是才显示暂无符合条件
                            if (1 == pageIndex) {
                                showViewResult(0);
                            }
                        }
                    }
                } else {//没有获取到poiItems
                    //已经加载完成
                    viewBinding.resultListView.setCanLoad(false);
                    // Success with no result or no query turns off paging and shows the no-data
                    // view.
                    showViewResult(0);
                }
            } else {
                // Any code other than success also ends paging and shows the no-data view.
                viewBinding.resultListView.setCanLoad(false);
                showViewResult(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    @Override
    public void onResume() {
        super.onResume();

        adControl.showAd(viewBinding.bannerLayout, this);
    }


    @Override
    public void onPause() {
        super.onPause();

        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    if (!isFinishing()){
                        if (mResultAdapter != null) {
                            // 退出搜索按钮
                            showMainLayout(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 1000);
    }


    /**
     * Each tagClick method sends its text view's label to toActivityDetails as the search term.
     * setNearData wires each label to its method by the matching number.
     */
    private void tagClick144(View v) {
        toActivityDetails(viewBinding.textView144.getText().toString());
    }

    private void tagClick154(View v) {
        toActivityDetails(viewBinding.textView154.getText().toString());
    }

    private void tagClick41(View v) {
        toActivityDetails(viewBinding.textView41.getText().toString());
    }

    private void tagClick17(View v) {
        toActivityDetails(viewBinding.textView17.getText().toString());
    }

    private void tagClick155(View v) {
        toActivityDetails(viewBinding.textView155.getText().toString());
    }

    private void tagClick12(View v) {
        toActivityDetails(viewBinding.textView12.getText().toString());
    }

    private void tagClick151(View v) {
        toActivityDetails(viewBinding.textView151.getText().toString());
    }

    private void tagClick146(View v) {
        toActivityDetails(viewBinding.textView146.getText().toString());
    }

    private void tagClick145(View v) {
        toActivityDetails(viewBinding.textView145.getText().toString());
    }

    private void tagClick147(View v) {
        toActivityDetails(viewBinding.textView147.getText().toString());
    }

    private void tagClick153(View v) {
        toActivityDetails(viewBinding.textView153.getText().toString());
    }

    private void tagClick105(View v) {
        toActivityDetails(viewBinding.textView105.getText().toString());
    }

    private void tagClick135(View v) {
        toActivityDetails(viewBinding.textView135.getText().toString());
    }

    private void tagClick78(View v) {
        toActivityDetails(viewBinding.textView78.getText().toString());
    }

    private void tagClick140(View v) {
        toActivityDetails(viewBinding.textView140.getText().toString());
    }

    private void tagClick69(View v) {
        toActivityDetails(viewBinding.textView69.getText().toString());
    }

    private void tagClick95(View v) {
        toActivityDetails(viewBinding.textView95.getText().toString());
    }

    private void tagClick152(View v) {
        toActivityDetails(viewBinding.textView152.getText().toString());
    }

    private void tagClick68(View v) {
        toActivityDetails(viewBinding.textView68.getText().toString());
    }

    private void tagClick104(View v) {
        toActivityDetails(viewBinding.textView104.getText().toString());
    }

    private void tagClick128(View v) {
        toActivityDetails(viewBinding.textView128.getText().toString());
    }

    private void tagClick121(View v) {
        toActivityDetails(viewBinding.textView121.getText().toString());
    }

    private void tagClick112(View v) {
        toActivityDetails(viewBinding.textView112.getText().toString());
    }

    private void tagClick90(View v) {
        toActivityDetails(viewBinding.textView90.getText().toString());
    }

    private void tagClick134(View v) {
        toActivityDetails(viewBinding.textView134.getText().toString());
    }

    private void tagClick73(View v) {
        toActivityDetails(viewBinding.textView73.getText().toString());
    }

    private void tagClick92(View v) {
        toActivityDetails(viewBinding.textView92.getText().toString());
    }

    private void tagClick101(View v) {
        toActivityDetails(viewBinding.textView101.getText().toString());
    }

    private void tagClick116(View v) {
        toActivityDetails(viewBinding.textView116.getText().toString());
    }

    private void tagClick108(View v) {
        toActivityDetails(viewBinding.textView108.getText().toString());
    }

    private void tagClick142(View v) {
        toActivityDetails(viewBinding.textView142.getText().toString());
    }

    private void tagClick93(View v) {
        toActivityDetails(viewBinding.textView93.getText().toString());
    }

    private void tagClick103(View v) {
        toActivityDetails(viewBinding.textView103.getText().toString());
    }

    private void tagClick127(View v) {
        toActivityDetails(viewBinding.textView127.getText().toString());
    }

    private void tagClick94(View v) {
        toActivityDetails(viewBinding.textView94.getText().toString());
    }

    private void tagClick89(View v) {
        toActivityDetails(viewBinding.textView89.getText().toString());
    }

    private void tagClick106(View v) {
        toActivityDetails(viewBinding.textView106.getText().toString());
    }

    private void tagClick81(View v) {
        toActivityDetails(viewBinding.textView81.getText().toString());
    }

    private void tagClick76(View v) {
        toActivityDetails(viewBinding.textView76.getText().toString());
    }

    private void tagClick149(View v) {
        toActivityDetails(viewBinding.textView149.getText().toString());
    }

    private void tagClick70(View v) {
        toActivityDetails(viewBinding.textView70.getText().toString());
    }

    private void tagClick124(View v) {
        toActivityDetails(viewBinding.textView124.getText().toString());
    }

    private void tagClick125(View v) {
        toActivityDetails(viewBinding.textView125.getText().toString());
    }

    private void tagClick65(View v) {
        toActivityDetails(viewBinding.textView65.getText().toString());
    }

    private void tagClick132(View v) {
        toActivityDetails(viewBinding.textView132.getText().toString());
    }

    private void tagClick66(View v) {
        toActivityDetails(viewBinding.textView66.getText().toString());
    }

    private void tagClick136(View v) {
        toActivityDetails(viewBinding.textView136.getText().toString());
    }

    private void tagClick97(View v) {
        toActivityDetails(viewBinding.textView97.getText().toString());
    }

    private void tagClick85(View v) {
        toActivityDetails(viewBinding.textView85.getText().toString());
    }

    private void tagClick139(View v) {
        toActivityDetails(viewBinding.textView139.getText().toString());
    }

    private void tagClick150(View v) {
        toActivityDetails(viewBinding.textView150.getText().toString());
    }

    private void tagClick109(View v) {
        toActivityDetails(viewBinding.textView109.getText().toString());
    }

    private void tagClick131(View v) {
        toActivityDetails(viewBinding.textView131.getText().toString());
    }

    private void tagClick74(View v) {
        toActivityDetails(viewBinding.textView74.getText().toString());
    }

    private void tagClick148(View v) {
        toActivityDetails(viewBinding.textView148.getText().toString());
    }

    private void tagClick75(View v) {
        toActivityDetails(viewBinding.textView75.getText().toString());
    }

    private void tagClick102(View v) {
        toActivityDetails(viewBinding.textView102.getText().toString());
    }

    private void tagClick126(View v) {
        toActivityDetails(viewBinding.textView126.getText().toString());
    }

    private void tagClick141(View v) {
        toActivityDetails(viewBinding.textView141.getText().toString());
    }

    private void tagClick114(View v) {
        toActivityDetails(viewBinding.textView114.getText().toString());
    }

    private void tagClick122(View v) {
        toActivityDetails(viewBinding.textView122.getText().toString());
    }

    private void tagClick87(View v) {
        toActivityDetails(viewBinding.textView87.getText().toString());
    }

    private void tagClick113(View v) {
        toActivityDetails(viewBinding.textView113.getText().toString());
    }

    private void tagClick88(View v) {
        toActivityDetails(viewBinding.textView88.getText().toString());
    }

    private void tagClick79(View v) {
        toActivityDetails(viewBinding.textView79.getText().toString());
    }

    private void tagClick91(View v) {
        toActivityDetails(viewBinding.textView91.getText().toString());
    }

    private void tagClick129(View v) {
        toActivityDetails(viewBinding.textView129.getText().toString());
    }

    private void tagClick123(View v) {
        toActivityDetails(viewBinding.textView123.getText().toString());
    }

    private void tagClick130(View v) {
        toActivityDetails(viewBinding.textView130.getText().toString());
    }

    private void tagClick138(View v) {
        toActivityDetails(viewBinding.textView138.getText().toString());
    }

    private void tagClick80(View v) {
        toActivityDetails(viewBinding.textView80.getText().toString());
    }

    private void tagClick67(View v) {
        toActivityDetails(viewBinding.textView67.getText().toString());
    }

    private void tagClick84(View v) {
        toActivityDetails(viewBinding.textView84.getText().toString());
    }

    private void tagClick100(View v) {
        toActivityDetails(viewBinding.textView100.getText().toString());
    }

    private void tagClick133(View v) {
        toActivityDetails(viewBinding.textView133.getText().toString());
    }

    private void tagClick143(View v) {
        toActivityDetails(viewBinding.textView143.getText().toString());
    }

    private void tagClick82(View v) {
        toActivityDetails(viewBinding.textView82.getText().toString());
    }

    private void tagClick71(View v) {
        toActivityDetails(viewBinding.textView71.getText().toString());
    }

    private void tagClick86(View v) {
        toActivityDetails(viewBinding.textView86.getText().toString());
    }

    private void tagClick98(View v) {
        toActivityDetails(viewBinding.textView98.getText().toString());
    }

    private void tagClick137(View v) {
        toActivityDetails(viewBinding.textView137.getText().toString());
    }

    private void tagClick110(View v) {
        toActivityDetails(viewBinding.textView110.getText().toString());
    }

    private void tagClick99(View v) {
        toActivityDetails(viewBinding.textView99.getText().toString());
    }

    private void tagClick77(View v) {
        toActivityDetails(viewBinding.textView77.getText().toString());
    }

    private void tagClick117(View v) {
        toActivityDetails(viewBinding.textView117.getText().toString());
    }

    private void tagClick83(View v) {
        toActivityDetails(viewBinding.textView83.getText().toString());
    }

    private void tagClick111(View v) {
        toActivityDetails(viewBinding.textView111.getText().toString());
    }

    private void tagClick96(View v) {
        toActivityDetails(viewBinding.textView96.getText().toString());
    }

    /**
     * Setting the adapter to null makes postSearchResults and the delayed onPause handler skip
     * their view updates after destruction.
     */
    public void onDestroy() {
        super.onDestroy();
        weatherlive=null;
        mResultAdapter=null;
    }

    /**
     * Sends a live-weather request for mCity; the answer arrives in onWeatherLiveSearched. A
     * client and query are built for each call, and failures are only printed.
     */
    private void weatherSearch(){
        try {
            mquery = new WeatherSearchQuery(mCity,WeatherSearchQuery.WEATHER_TYPE_LIVE);
            mweathersearch=new WeatherSearch(this);
            mweathersearch.setOnWeatherSearchListener(this);
            mweathersearch.setQuery(mquery);
            mweathersearch.searchWeatherAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
         // On a non-success code or an empty live result, the weather text rows are hidden and
         // ivNoWeather is shown instead.
         if(rCode==AMapException.CODE_AMAP_SUCCESS){
            if(weatherLiveResult!=null&&weatherLiveResult.getLiveResult()!=null){
                weatherlive=weatherLiveResult.getLiveResult();
                weatherVisible(true);
                // Example: a reading of 25 degrees with 60 percent humidity is shown as "气温：25°
                // 湿度：60%". The condition row joins the weather text, the wind direction with 风 and
                // the wind power with 级.
                viewBinding.tvWeatherReportTime.setText(weatherlive.getReportTime()+"发布");
                viewBinding.tvWeatherTemperature.setText("气温："+weatherlive.getTemperature()+"°     湿度："+weatherlive.getHumidity()+"%");
                viewBinding.tvWeatherCondition.setText(weatherlive.getWeather()+"     "+weatherlive.getWindDirection()+"风     "+weatherlive.getWindPower()+"级");
            }else {
                weatherVisible(false);
            }
        }else {
             weatherVisible(false);
         }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    /**
     * The three weather text rows and ivNoWeather are always in opposite visibility states.
     */
    private void weatherVisible(boolean show){
        viewBinding.tvWeatherReportTime.setVisibility(show?View.VISIBLE:View.GONE);
        viewBinding.tvWeatherTemperature.setVisibility(show?View.VISIBLE:View.GONE);
        viewBinding.tvWeatherCondition.setVisibility(show?View.VISIBLE:View.GONE);
        viewBinding.ivNoWeather.setVisibility(show?View.GONE:View.VISIBLE);
    }

    /**
     * Wires the tag labels, then eight collapsible sections. Each header click flips its flag and
     * sets the section's rows, divider and arrow to match. The performClick that follows each
     * wiring flips its flag from 0 to 1, so every section starts collapsed. Example: flagMs is 0,
     * performClick makes it 1, and linearLayout26 to 28 and view50 become GONE with the down arrow
     * shown.
     */
    private void initSectionHeaders() {
        setNearData();
        viewBinding.relativeLayout49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagMs = flagMs == 0 ? 1 : 0;
                viewBinding.linearLayout26.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout27.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout28.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view50.setVisibility(flagMs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView5.setImageResource(flagMs == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);

            }
        });
        viewBinding.relativeLayout49.performClick();
        viewBinding.relativeLayout47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagJd = flagJd == 0 ? 1 : 0;
                viewBinding.linearLayout24.setVisibility(flagJd == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout25.setVisibility(flagJd == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view48.setVisibility(flagJd == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView4.setImageResource(flagJd == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);

            }
        });
        viewBinding.relativeLayout47.performClick();
        viewBinding.relativeLayout57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagZs = flagZs == 0 ? 1 : 0;
                viewBinding.linearLayout39.setVisibility(flagZs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout40.setVisibility(flagZs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view58.setVisibility(flagZs == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView9.setImageResource(flagZs == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);

            }
        });
        viewBinding.relativeLayout57.performClick();
        viewBinding.relativeLayout51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagSh = flagSh == 0 ? 1 : 0;
                viewBinding.linearLayout31.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout32.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout33.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view52.setVisibility(flagSh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView6.setImageResource(flagSh == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relativeLayout51.performClick();
        viewBinding.relativeLayout45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagGw = flagGw == 0 ? 1 : 0;
                viewBinding.linearLayout21.setVisibility(flagGw == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout22.setVisibility(flagGw == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout23.setVisibility(flagGw == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view46.setVisibility(flagGw == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView3.setImageResource(flagGw == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relativeLayout45.performClick();
        viewBinding.relativeLayout53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagYh = flagYh == 0 ? 1 : 0;
                viewBinding.linearLayout34.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout35.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout36.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view54.setVisibility(flagYh == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView7.setImageResource(flagYh == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relativeLayout53.performClick();
        viewBinding.relativeLayout43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagCx = flagCx == 0 ? 1 : 0;
                viewBinding.linearLayout18.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout19.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout20.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view44.setVisibility(flagCx == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView2.setImageResource(flagCx == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relativeLayout43.performClick();
        viewBinding.relativeLayout55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagYl = flagYl == 0 ? 1 : 0;
                viewBinding.linearLayout37.setVisibility(flagYl == 0 ? View.VISIBLE : View.GONE);
                viewBinding.linearLayout38.setVisibility(flagYl == 0 ? View.VISIBLE : View.GONE);
                viewBinding.view56.setVisibility(flagYl == 0 ? View.VISIBLE : View.GONE);
                viewBinding.imageView8.setImageResource(flagYl == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow);
            }
        });
        viewBinding.relativeLayout55.performClick();

    }

    /**
     * Registers a click listener on each tag label that forwards to the tagClick method with the
     * same number.
     */
    private void setNearData(){
        viewBinding.textView152.setOnClickListener(v -> { tagClick152(v); });
        viewBinding.textView148.setOnClickListener(v -> { tagClick148(v); });
        viewBinding.textView149.setOnClickListener(v -> { tagClick149(v); });
        viewBinding.textView150.setOnClickListener(v -> { tagClick150(v); });
        viewBinding.textView143.setOnClickListener(v -> { tagClick143(v); });
        viewBinding.textView84.setOnClickListener(v -> { tagClick84(v); });
        viewBinding.textView144.setOnClickListener(v -> { tagClick144(v); });
        viewBinding.textView154.setOnClickListener(v -> { tagClick154(v); });
        viewBinding.textView41.setOnClickListener(v -> { tagClick41(v); });
        viewBinding.textView17.setOnClickListener(v -> { tagClick17(v); });
        viewBinding.textView155.setOnClickListener(v -> { tagClick155(v); });
        viewBinding.textView12.setOnClickListener(v -> { tagClick12(v); });
        viewBinding.textView151.setOnClickListener(v -> { tagClick151(v); });
        viewBinding.textView146.setOnClickListener(v -> { tagClick146(v); });
        viewBinding.textView145.setOnClickListener(v -> { tagClick145(v); });
        viewBinding.textView147.setOnClickListener(v -> { tagClick147(v); });
        viewBinding.textView153.setOnClickListener(v -> { tagClick153(v); });
        viewBinding.textView105.setOnClickListener(v -> { tagClick105(v); });
        viewBinding.textView135.setOnClickListener(v -> { tagClick135(v); });
        viewBinding.textView92.setOnClickListener(v -> { tagClick92(v); });
        viewBinding.textView101.setOnClickListener(v -> { tagClick101(v); });
        viewBinding.textView116.setOnClickListener(v -> { tagClick116(v); });
        viewBinding.textView108.setOnClickListener(v -> { tagClick108(v); });
        viewBinding.textView142.setOnClickListener(v -> { tagClick142(v); });
        viewBinding.textView93.setOnClickListener(v -> { tagClick93(v); });
        viewBinding.textView103.setOnClickListener(v -> { tagClick103(v); });
        viewBinding.textView127.setOnClickListener(v -> { tagClick127(v); });
        viewBinding.textView94.setOnClickListener(v -> { tagClick94(v); });
        viewBinding.textView89.setOnClickListener(v -> { tagClick89(v); });
        viewBinding.textView106.setOnClickListener(v -> { tagClick106(v); });
        viewBinding.textView81.setOnClickListener(v -> { tagClick81(v); });
        viewBinding.textView76.setOnClickListener(v -> { tagClick76(v); });
        viewBinding.textView78.setOnClickListener(v -> { tagClick78(v); });
        viewBinding.textView140.setOnClickListener(v -> { tagClick140(v); });
        viewBinding.textView69.setOnClickListener(v -> { tagClick69(v); });
        viewBinding.textView95.setOnClickListener(v -> { tagClick95(v); });
        viewBinding.textView68.setOnClickListener(v -> { tagClick68(v); });
        viewBinding.textView104.setOnClickListener(v -> { tagClick104(v); });
        viewBinding.textView128.setOnClickListener(v -> { tagClick128(v); });
        viewBinding.textView121.setOnClickListener(v -> { tagClick121(v); });
        viewBinding.textView112.setOnClickListener(v -> { tagClick112(v); });
        viewBinding.textView90.setOnClickListener(v -> { tagClick90(v); });
        viewBinding.textView134.setOnClickListener(v -> { tagClick134(v); });
        viewBinding.textView73.setOnClickListener(v -> { tagClick73(v); });
        viewBinding.textView131.setOnClickListener(v -> { tagClick131(v); });
        viewBinding.textView74.setOnClickListener(v -> { tagClick74(v); });
        viewBinding.textView75.setOnClickListener(v -> { tagClick75(v); });
        viewBinding.textView102.setOnClickListener(v -> { tagClick102(v); });
        viewBinding.textView126.setOnClickListener(v -> { tagClick126(v); });
        viewBinding.textView141.setOnClickListener(v -> { tagClick141(v); });
        viewBinding.textView114.setOnClickListener(v -> { tagClick114(v); });
        viewBinding.textView122.setOnClickListener(v -> { tagClick122(v); });
        viewBinding.textView87.setOnClickListener(v -> { tagClick87(v); });
        viewBinding.textView113.setOnClickListener(v -> { tagClick113(v); });
        viewBinding.textView88.setOnClickListener(v -> { tagClick88(v); });
        viewBinding.textView79.setOnClickListener(v -> { tagClick79(v); });
        viewBinding.textView70.setOnClickListener(v -> { tagClick70(v); });
        viewBinding.textView124.setOnClickListener(v -> { tagClick124(v); });
        viewBinding.textView125.setOnClickListener(v -> { tagClick125(v); });
        viewBinding.textView65.setOnClickListener(v -> { tagClick65(v); });
        viewBinding.textView132.setOnClickListener(v -> { tagClick132(v); });
        viewBinding.textView66.setOnClickListener(v -> { tagClick66(v); });
        viewBinding.textView136.setOnClickListener(v -> { tagClick136(v); });
        viewBinding.textView97.setOnClickListener(v -> { tagClick97(v); });
        viewBinding.textView85.setOnClickListener(v -> { tagClick85(v); });
        viewBinding.textView139.setOnClickListener(v -> { tagClick139(v); });
        viewBinding.textView109.setOnClickListener(v -> { tagClick109(v); });
        viewBinding.textView98.setOnClickListener(v -> { tagClick98(v); });
        viewBinding.textView137.setOnClickListener(v -> { tagClick137(v); });
        viewBinding.textView110.setOnClickListener(v -> { tagClick110(v); });
        viewBinding.textView99.setOnClickListener(v -> { tagClick99(v); });
        viewBinding.textView77.setOnClickListener(v -> { tagClick77(v); });
        viewBinding.textView117.setOnClickListener(v -> { tagClick117(v); });
        viewBinding.textView83.setOnClickListener(v -> { tagClick83(v); });
        viewBinding.textView111.setOnClickListener(v -> { tagClick111(v); });
        viewBinding.textView96.setOnClickListener(v -> { tagClick96(v); });
        viewBinding.textView82.setOnClickListener(v -> { tagClick82(v); });
        viewBinding.textView71.setOnClickListener(v -> { tagClick71(v); });
        viewBinding.textView86.setOnClickListener(v -> { tagClick86(v); });
        viewBinding.textView91.setOnClickListener(v -> { tagClick91(v); });
        viewBinding.textView129.setOnClickListener(v -> { tagClick129(v); });
        viewBinding.textView123.setOnClickListener(v -> { tagClick123(v); });
        viewBinding.textView130.setOnClickListener(v -> { tagClick130(v); });
        viewBinding.textView138.setOnClickListener(v -> { tagClick138(v); });
        viewBinding.textView80.setOnClickListener(v -> { tagClick80(v); });
        viewBinding.textView67.setOnClickListener(v -> { tagClick67(v); });
        viewBinding.textView100.setOnClickListener(v -> { tagClick100(v); });
        viewBinding.textView133.setOnClickListener(v -> { tagClick133(v); });
    }

    /**
     * Enters search mode before filling the field. showMainLayout(false) does not clear the text,
     * while showMainLayout(true) would, so this order keeps the new term. It then runs a fresh
     * page-1 search in mCity.
     */
    private void toActivityDetails(String poiName) {
        showMainLayout(false);
        viewBinding.etSearch.setText(poiName);
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        search(false, mCity);

    }

    /**
     * Ignores empty text. Otherwise it fills the field and runs the same path as a tag tap.
     */
    private void toSearch(String text) {
        if (!TextUtils.isEmpty(text)) {
            viewBinding.etSearch.setText(text);
            toActivityDetails(text);
            KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        }
    }

    /**
     * Province-and-city picker. It takes the city name if there is one, otherwise the province
     * name, and refreshes the weather for it. If both names are empty, mCity is left unchanged.
     * Picking a city does not rerun the current search; the next search uses the new mCity.
     */
    private void showPicker() {
        AddressPicker addressPicker = new AddressPicker(this);
        addressPicker.setAddressMode(AddressPicker.PROVINCE_CITY);
        addressPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
            @Override
            public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                if (city != null && !TextUtils.isEmpty(city.getName())) {
                    mCity = city.getName();
                    viewBinding.tvCity.setText(mCity);
                    weatherSearch();
                } else {
                    if (province != null && !TextUtils.isEmpty(province.getName())) {
                        mCity = province.getName();
                        viewBinding.tvCity.setText(mCity);
                        weatherSearch();
                    }
                }

            }
        });
        addressPicker.show();
    }

    public boolean isShowLayouts(){
        // True while the main panel is hidden, which is the search bar mode.
        return viewBinding.mainPanel.getVisibility()==View.GONE;

    }

    /**
     * true shows the main panel and title bar, clears the field and hides both result views, hides
     * the search bar and sets the status bar to light text on the title colour. false hides the
     * panel and title bar and shows the search bar with dark status bar text; the text and results
     * are left as they are.
     */
    public void showMainLayout(boolean isShow) {
        viewBinding.mainPanel.setVisibility(isShow?View.VISIBLE:View.GONE);
        viewBinding.titleBar.setVisibility(isShow?View.VISIBLE:View.GONE);
        if (isShow) {
            viewBinding.etSearch.setText("");
            showViewResult(2);
        }
        viewBinding.searchBar.setVisibility(!isShow?View.VISIBLE:View.GONE);
        if (isShow) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.title_bg_cefe7)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bg)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    /**
     * Fills the field with the history entry and runs a fresh page-1 search in mCity. Unlike
     * toActivityDetails, it does not switch the screen into search mode.
     */
    public void onSearchHistoryClick(String containsItem) {
        viewBinding.etSearch.setText(containsItem);
        KeyboardUtil.hideKeyboard(viewBinding.etSearch, this);
        search(false,mCity);
    }

    public void onSearchHistoryDelete(String containsItem) {

    }
}
