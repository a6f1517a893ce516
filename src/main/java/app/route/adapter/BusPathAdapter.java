/*
 * Shows one bus route plan per row. Each BusPath is converted into a list of route models, drawn
 * as name chips with an image between each pair, and into a step model whose station count, time
 * and walking distance fill the row's texts; the fare is added when it is not zero. Clicking the
 * row's root view passes that BusPath to the listener given to the constructor.
 */
package app.route.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.bus.BusRouteConverter;

import com.amap.api.services.route.BusPath;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.BusRouteModel;
import com.renvitec.dd2002.entity.BusStepModel;
import com.renvitec.dd2002.entity.BusType;
import com.renvitec.dd2002.view.WarpLinearLayout;

import java.util.List;

import lib.view.widget.layout.util.DensityUtil;

public class BusPathAdapter extends BaseListAdapter<BusPath> {
    public OnBusPathClickListener clickListener;

    public BusPathAdapter(Context context, List<BusPath> items,
                          OnBusPathClickListener listener) {
        super(context, items);
        clickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_bus_route_new, parent, false);
        }
        final View view = convertView;
        WarpLinearLayout llContainer = ViewHolder.findView(convertView, R.id.llContainer);
        // Rows are recycled, so the chips from the path this view showed before are removed before
        // the new ones are added.
        llContainer.removeAllViews();
        TextView timeText = ViewHolder.findView(convertView, R.id.tvTime);
        TextView walkText = ViewHolder.findView(convertView, R.id.walkText);
        final BusPath busPath = items.get(position);
        if (busPath.getSteps() != null) {
            addRouteSteps(view,llContainer, BusRouteConverter.toRouteModels(busPath));
            BusStepModel model = BusRouteConverter.toStepModel(busPath);
            String stationNum = model.getStationNum();
            // A station count text equal to "0站" is shown as "1站"; any other value is shown as it
            // is.
            if (!TextUtils.isEmpty(model.getStationNum()) && model.getStationNum().equals("0站")){
                stationNum = "1站";
            }
            // The text joins station count, fare with "元" and time with hyphens; when the cost is
            // zero the fare part is left out, giving only station count and time.
            if (busPath.getCost() != 0){
                timeText.setText(stationNum+"-"+busPath.getCost()+"元"+"-"+model.getTime());
            }else {
                timeText.setText(stationNum+"-"+model.getTime());
            }
            walkText.setText(model.getWalkDis());
        } else {
            // A path without steps clears both texts so a recycled row does not keep the previous
            // path's values.
            timeText.setText("");
            walkText.setText("");
        }
        View rootView = ViewHolder.findView(convertView, R.id.relRootClick);
        // The lambda captures this row's BusPath, and each bind replaces the listener left on a
        // recycled view.
        rootView.setOnClickListener(v -> onPathClick(busPath, v));
        return convertView;
    }

    /**
     * 创建相应路线背景图
     */
    public final void addRouteSteps(View header,ViewGroup llContainer, List<BusRouteModel> list) {
        // For n models this adds n chips and n-1 images interleaved, e.g. 3 models give chip,
        // image, chip, image, chip; an empty list adds nothing.
        for (int index = 0; index < list.size(); index++) {
            TextView bgView = createStepView(header, index, list.get(index));
            llContainer.addView(bgView);

            if (index != list.size() - 1) {
                ImageView image = new ImageView(context);
                image.setImageDrawable(context.getResources().getDrawable(R.mipmap.white_positionbus));
                image.setPadding(0, DensityUtil.dp2px(6),0,0);
                llContainer.addView(image);
            }
        }
    }

    /**
     * 显示路线背景图
     */
    @NonNull
    public final TextView createStepView(View header, int index, BusRouteModel model) {

        // The header view is used only for its context and resources.
        TextView bgView = new TextView(header.getContext());
        bgView.setPadding(DensityUtil.dp2px(6),DensityUtil.dp2px(3),DensityUtil.dp2px(6),DensityUtil.dp2px(3));
        bgView.setText(model.getRouteName());
        bgView.setTextSize(DensityUtil.dp2px(6));
        // Subway chips get white text, with the start background on the first chip and the end
        // background on every later one; all other bus types get the c_1344b5 text color and the
        // primary background.
        if (model.getBusType() == BusType.subway){
            bgView.setTextColor(header.getContext().getResources().getColor(R.color.white));
            if (index == 0){
                bgView.setBackground(header.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            }else {
                bgView.setBackground(header.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        }else {
            bgView.setTextColor(header.getContext().getResources().getColor(R.color.c_1344b5));
            bgView.setBackground(header.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }

        return bgView;
    }

    private void onPathClick(BusPath route, View v) {
        // There is no null check here, so a listener must be passed to the constructor before any
        // row is clicked.
        clickListener.onBusPathSelected(route);
    }

    public interface OnBusPathClickListener {
        void onBusPathSelected(BusPath path);
    }

}
