/*
 * Lists search result POIs. Each row shows the name with the first match of the current keyword
 * coloured, the straight-line distance from the POI held by the application, and address views.
 * The keyword is a static field shared by every PoiAdapter, set through setKeyword; selections go
 * to an optional listener. For bus and subway stations the address is split on semicolons into one
 * chip per part; any other POI gets one single-line address text ending in an ellipsis.
 */
package app.route.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.TypePoi;
import com.renvitec.dd2002.view.WarpLinearLayout;

import java.util.List;

import lib.view.widget.layout.util.DensityUtil;

/**
 * 路线规划页面搜索结果适配器
 * Adapter for the search result
 */
public class PoiAdapter extends BaseListAdapter<PoiBean> {

    /**
     * Static, so setting it on one adapter changes the highlighting of every PoiAdapter the next
     * time its rows are bound.
     */
    public static String keyword;

    public OnPoiSelectListener listener;

    public PoiAdapter(Context ctx, List<PoiBean> item) {
        super(ctx, item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PoiBean bean = items.get(position);
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_search_result, parent, false);
        }
        WarpLinearLayout llAddr = ViewHolder.findView(convertView, R.id.oneLineContainer);
        TextView tvName = ViewHolder.findView(convertView, R.id.text_name);
        RelativeLayout rootView = ViewHolder.findView(convertView, R.id.rootSearchHistory);
        TextView tvDis = ViewHolder.findView(convertView, R.id.text_info);

        // A distance is computed only when the application holds a reference POI and the item is
        // not a bus or subway line; otherwise the distance field is hidden.
        if(null != MyApplication.getInstance().getPoiBean() && !(bean.getTypePoi() == TypePoi.BUS_LINE
                || bean.getTypePoi() == TypePoi.SUBWAY_LINE)) {
            // The cast drops the fraction of a metre, so anything under 1 m becomes 0 and is
            // hidden.
            int dis = (int) AMapUtils.calculateLineDistance(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(),MyApplication.getInstance().getPoiBean().getLongitude()),
                    new LatLng(bean.getLatitude(), bean.getLongitude()));
            // Under 1000 m it is shown in metres; from 1000 up it is whole kilometres by integer
            // division, e.g. 2750 -> "2公里". Zero hides the field; a recycled row hidden for one
            // item is shown again for the next one with a distance.
            if (1000 > dis && dis > 0) {
                tvDis.setVisibility(View.VISIBLE);
                tvDis.setText(dis + "米");
            } else if (1000 <= dis) {
                tvDis.setVisibility(View.VISIBLE);
                tvDis.setText(dis / 1000 + "公里");
            } else {
                /*距离不大于0时隐藏*/
                tvDis.setVisibility(View.GONE);
            }
        }else {
            tvDis.setVisibility(View.GONE);
        }
        // Only the first occurrence is coloured because the span bounds come from indexOf, e.g.
        // name "Central Station" with keyword "Station" colours characters 8 to 15.
        if(!TextUtils.isEmpty(keyword) && bean.getName().contains(keyword)) {
            // 搜索关键字设置不同颜色
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder(bean.getName());
                // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the end of the span also
                // takes the color.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#c1542e")), bean.getName().indexOf(keyword), bean.getName().indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvName.setText(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvName.setText(bean.getName());
        }
        addAddressViews(context, llAddr, bean);
        rootView.setOnClickListener(v -> onPoiClick(bean, v));
        return convertView;
    }

    public void setKeyword(String key) {
        // Writes the shared static field through an instance, so the last call on any adapter
        // wins.
        this.keyword = key;
    }

    private void onPoiClick(PoiBean bean, View v) {
        // Without a listener the click is ignored.
        if (null != listener)
            listener.onPoiSelected(bean);
    }

    /**
     * 添加地址相关的view
     */
    public final void addAddressViews(Context context, ViewGroup llTag, PoiBean poi) {
        if (null == poi) {
            return;
        }
        TypePoi type = poi.getTypePoi();
        // Cleared first because the container belongs to a recycled row and still holds the
        // previous POI's views.
        llTag.removeAllViews();
        if (type == TypePoi.BUS_STATION || type == TypePoi.SUBWAY_STATION) {
            // For example an address "A;B;C" gives three chips; for a subway station only the
            // first gets the start background.
            String[] stationArray = poi.getAddress().split(";");
            for (int index = 0; index < stationArray.length; index++) {
                TextView textView = new TextView(context);
                textView.setPadding(DensityUtil.dp2px(4),DensityUtil.dp2px(2),DensityUtil.dp2px(4),DensityUtil.dp2px(2));
                textView.setText(stationArray[index]);
                textView.setTextSize(DensityUtil.dp2px(4));
                textView.setMaxLines(1);
                textView.setTop(10);
                textView.setGravity(Gravity.CENTER);
                // This color is replaced in both branches below, where the subway chip gets white
                // and any other gets c_1344b5.
                textView.setTextColor(type == TypePoi.SUBWAY_STATION ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.c2e86c1));
                if(type==TypePoi.SUBWAY_STATION){
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    if (index == 0){
                        textView.setBackground(context.getResources().getDrawable(R.drawable.subway_start_bg));
                    }else {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.subway_end_bg));
                    }
                }else {
                    textView.setTextColor(context.getResources().getColor(R.color.c_1344b5));
                    textView.setBackground(context.getResources().getDrawable(R.drawable.primary_bg));
                }
                llTag.addView(textView);
            }

        } else {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.parseColor("#9933322E"));
            textView.setText(poi.getAddress());
            // A plain setTextSize value is read as scaled pixels, so this address text is 12 sp.
            textView.setTextSize(12);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            llTag.addView(textView);
        }

    }

    public void setOnSelectPoiListener(OnPoiSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPoiSelectListener {
        void onPoiSelected(PoiBean poi);
    }

}
