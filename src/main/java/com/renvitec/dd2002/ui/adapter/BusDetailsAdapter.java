/*
 * Shows the steps of a transit route as a vertical list. The first row is always the start and the
 * last the destination, and each row between is drawn as a walk, bus, railway or taxi step. Bus
 * and railway rows get a BusStepExpandListener that, on tap, fills the row's expand_content
 * container with the line's stations or clears it again. The listener finds its step through the
 * index stored in the row's tag, so onBindViewHolder sets the tag together with the listener.
 */
package com.renvitec.dd2002.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.RailwayStationItem;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.SchemeBusStep;

import java.util.List;

public class BusDetailsAdapter extends BaseRecyclerAdapter<SchemeBusStep> {
    /**
     * 构造函数
     *
     * @param context        上下文
     * @param items 数据实体
     */
    public BusDetailsAdapter(Context context, List<SchemeBusStep> items) {
        super(context, items);
    }


    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.item_bus_segment, viewGroup,false);
        return new BaseRecyclerAdapter.ViewHolder(rootView);
    }

    /**
     * Each instance belongs to one ViewHolder and caches that row's arrow image and station
     * container when built, so it has to be created after the row is inflated.
     */
    public class BusStepExpandListener implements View.OnClickListener{

        public BaseRecyclerAdapter.ViewHolder holder;

        public SchemeBusStep step;

        /**
         * Expanded state belongs to this listener. Each bind creates a new listener and empties the
         * container, so a recycled row starts collapsed.
         */
        public boolean expanded=false;

        public LinearLayout   contentLayout;
        public ImageView expandImage;

        public BusStepExpandListener(BaseRecyclerAdapter.ViewHolder holder,SchemeBusStep step){
            this.holder = holder;
            this.step = step;

            expandImage = holder.rootView.findViewById(R.id.bus_expand_image);

            contentLayout = holder.rootView.findViewById(R.id.expand_content);
        }

        public final void addBusStation(BusStationItem station){
            // Each station gets its own inflated item_bus_segment_ex view, appended to the
            // container, so stations appear in call order.
            LinearLayout ll = (LinearLayout) View.inflate(holder.rootView.getContext(), R.layout.item_bus_segment_ex ,null);
            TextView stationNameText=ll.findViewById(R.id.bus_line_station_name);
            stationNameText.setText(station.getBusStationName());
            this.contentLayout.addView(ll);
        }

        public final void addRailwayStation(RailwayStationItem station){
            LinearLayout ll = (LinearLayout) View.inflate(holder.rootView.getContext(), R.layout.item_bus_segment_ex ,null);
            TextView stationNameText=ll.findViewById(R.id.bus_line_station_name);
            // A stop named "A" with time "0815" shows as "A 08:15".
            String name=station.getName()+" "+ BusDetailsAdapter.formatTime(station.getTime());
            stationNameText.setText(name);
            this.contentLayout.addView(ll);
        }

        @Override
        public void onClick(View v) {
            // The index comes from the tag set during bind, and the step is read again from the
            // current list, so the row expands the item at that index at tap time rather than the
            // step given to the constructor.
            int index = Integer.parseInt(String.valueOf(v.getTag()));
            step = getItems().get(index);
            if (step.isBus()){//展开公交及包含站点
                if (!expanded){
                    expanded=true;

                    expandImage.setImageResource(R.drawable.up);
                    // Departure first, then each pass station, then arrival, so the list reads
                    // along the ride; a line with 2 pass stations yields 4 station rows.
                    addBusStation(step.getBusLine().getDepartureBusStation());
                    for (BusStationItem item : step.getBusLine().getPassStations()){
                        addBusStation(item);
                    }
                    addBusStation(step.getBusLine().getArrivalBusStation());

                }else{
                    expanded=false;

                    expandImage.setImageResource(R.drawable.down);
                    // Collapsing removes every station view, so the next expand rebuilds the list
                    // from the step instead of adding to old views.
                    contentLayout.removeAllViews();
                }

            }else if(step.isRailway()){ //展开铁路及包含站点
                if (!expanded){
                    expanded=true;

                    expandImage.setImageResource(R.drawable.up);
                    addRailwayStation(step.getRailway().getDeparturestop());
                    for (RailwayStationItem item : step.getRailway().getViastops()){
                        addRailwayStation(item);
                    }
                    addRailwayStation(step.getRailway().getArrivalstop());

                }else{
                    expanded=false;

                    expandImage.setImageResource(R.drawable.down);
                    contentLayout.removeAllViews();
                }
            }
        }
    }

    public void setOnItemClickListener(OnBusStepClickListener listener){
    }

    public interface OnBusStepClickListener{
    }


    // 将 "HHmm" 格式的时间转为 "HH:mm"
    public static String formatTime(String time){
        // "0930" gives substring(0,2) "09", then ":", then substring(2) "30", so "09:30"; a string
        // shorter than two characters throws StringIndexOutOfBoundsException.
        return time.substring(0,2)+":"+time.substring(2,time.length());
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerAdapter.ViewHolder viewHolder, final int i) {
        //声明组件

        RelativeLayout busItem;
        TextView lineNameText;
        ImageView dirIcon;
        TextView numText;

        ImageView expandImage;

        ImageView iv_top;
        ImageView iv_bottom;
        ImageView splitLine;

        // Views are looked up on each bind because the shared ViewHolder only keeps the root view.
        busItem = viewHolder.rootView.findViewById(R.id.bus_item);
        lineNameText = viewHolder.rootView.findViewById(R.id.bus_line_name);
        dirIcon = viewHolder.rootView.findViewById(R.id.bus_dir_icon);
        numText = viewHolder.rootView.findViewById(R.id.bus_station_num);
        expandImage = viewHolder.rootView.findViewById(R.id.bus_expand_image);

        iv_top = viewHolder.rootView.findViewById(R.id.bus_dir_icon_up);
        iv_bottom = viewHolder.rootView.findViewById(R.id.bus_dir_icon_down);
        splitLine = viewHolder.rootView.findViewById(R.id.bus_seg_split_line);

        LinearLayout contentLayout = viewHolder.rootView.findViewById(R.id.expand_content);

        // A recycled row starts collapsed, with no stations, no listener and its split line shown.
        contentLayout.removeAllViews();
        expandImage.setImageResource(R.drawable.down);
        busItem.setOnClickListener(null);
        splitLine.setVisibility(View.VISIBLE);

        // Position decides the role before the step type: position 0 is always drawn as the start
        // and the last position as the destination, whatever their step holds; with a single item,
        // position 0 wins.
        SchemeBusStep step = getItems().get(i);
        if (i==0){//第一项是出发步骤
            dirIcon.setImageResource(R.drawable.dir_start);
            lineNameText.setText("出发");

            // The start row hides the upper connector and the split line, so the route line begins
            // at this row.
            iv_top.setVisibility(View.INVISIBLE);
            iv_bottom.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.GONE);

            numText.setVisibility(View.GONE);
            expandImage.setVisibility(View.GONE);

        }else if (i==getItems().size()-1){
            dirIcon.setImageResource(R.drawable.dir_end);
            lineNameText.setText("到达终点");

            // The destination row hides the lower connector; its count and arrow are INVISIBLE
            // rather than GONE, so they keep their space in the layout.
            iv_top.setVisibility(View.VISIBLE);
            iv_bottom.setVisibility(View.INVISIBLE);

            numText.setVisibility(View.INVISIBLE);
            expandImage.setVisibility(View.INVISIBLE);
        }else{
            // A walk needs a non-null walk with a positive distance, truncated to whole metres, so
            // 120.7 shows as "步行120米"; a zero-distance walk fails this test and falls to the bus,
            // railway and taxi tests.
            if (step.isWalk()&&step.getWalk()!=null&&step.getWalk().getDistance()>0){//步行步骤

                dirIcon.setImageResource(R.drawable.dir13);
                iv_top.setVisibility(View.VISIBLE);
                iv_bottom.setVisibility(View.VISIBLE);

                lineNameText.setText("步行" + ((int) step.getWalk().getDistance())+"米");

                numText.setVisibility(View.GONE);
                expandImage.setVisibility(View.GONE);

            }
            else if (step.isBus()&&step.getBusLines().size()>0){//公交（地铁）步骤
                dirIcon.setImageResource(R.drawable.dir14);
                iv_top.setVisibility(View.VISIBLE);
                iv_bottom.setVisibility(View.VISIBLE);

                // Only the first of the step's bus lines is shown, and the count adds one to its
                // pass stations, so 5 pass stations give "6站".
                lineNameText.setText(step.getBusLines().get(0).getBusLineName());

                numText.setVisibility(View.VISIBLE);
                numText.setText((step.getBusLines().get(0).getPassStationNum()+1)+"站");
                expandImage.setVisibility(View.VISIBLE);


                // A listener is attached only for bus and railway rows.
                BusStepExpandListener listener = new BusStepExpandListener(viewHolder,step);

                // The tag carries the adapter position that onClick parses back to find the step.
                busItem.setTag(i);
                busItem.setOnClickListener(listener);

            }
            else if (step.isRailway()&&step.getRailway()!=null){//铁路步骤
                dirIcon.setImageResource(R.drawable.dir16);
                iv_top.setVisibility(View.VISIBLE);
                iv_bottom.setVisibility(View.VISIBLE);

                lineNameText.setText(step.getRailway().getName());
                numText.setVisibility(View.VISIBLE);
                // The count adds one to the via stops, so 3 via stops give "4站".
                numText.setText((step.getRailway().getViastops().size()+1)+"站");
                expandImage.setVisibility(View.VISIBLE);


                BusStepExpandListener listener = new BusStepExpandListener(viewHolder,step);

                busItem.setTag(i);
                busItem.setOnClickListener(listener);

            }
            else if (step.isTaxi()&&step.getTaxi()!=null){//出租车步骤

                dirIcon.setImageResource(R.drawable.dir14);
                iv_top.setVisibility(View.VISIBLE);
                iv_bottom.setVisibility(View.VISIBLE);

                // Taxi rows hide the count and arrow and get no listener, so tapping them does
                // nothing.
                lineNameText.setText("打车到终点");
                numText.setVisibility(View.GONE);
                expandImage.setVisibility(View.GONE);
            }
        }

    }
}
