/*
 * Shows a walking route as a list of steps. Each row has a direction icon, a text line and
 * connector images above and below. The first and last rows are fixed start and finish markers.
 * Only the rows between them show the step's own action icon, mapped by BusRouteConverter, and its
 * instruction text.
 */
package com.renvitec.dd2002.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.bus.BusRouteConverter;

import com.amap.api.services.route.WalkStep;
import com.qimiguo.waze.R;

import java.util.List;

/**
 * @describe: 步行路线步骤列表
 */

public class WalkDetailsAdapter extends BaseRecyclerAdapter<WalkStep> {

    public interface OnItemClickListener {
    }


    public WalkDetailsAdapter(Context context, List<WalkStep> data) {
        super(context, data);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ImageView bus_dir_icon = holder.rootView.findViewById(R.id.bus_dir_icon);
        TextView bus_line_name = holder.rootView.findViewById(R.id.bus_line_name);
        ImageView bus_dir_icon_up = holder.rootView.findViewById(R.id.bus_dir_icon_up);
        ImageView bus_dir_icon_down = holder.rootView.findViewById(R.id.bus_dir_icon_down);
        ImageView bus_seg_split_line = holder.rootView.findViewById(R.id.bus_seg_split_line);


        WalkStep mWalkStep = getItems().get(position);
        // The first-position check runs before the last-position check, so a one-step list shows
        // only the start marker. For five steps, row 0 is the start, row 4 is the finish, and rows
        // 1 to 3 show their instructions.
        if (position == 0) {
            bus_dir_icon.setImageResource(R.drawable.dir_start);
            bus_line_name.setText("出发");
            // The start row hides the upper connector and the split line, so nothing is drawn
            // above its icon.
            bus_dir_icon_up.setVisibility(View.GONE);
            bus_dir_icon_down.setVisibility(View.VISIBLE);
            bus_seg_split_line.setVisibility(View.GONE);
        } else if (position == getItems().size() - 1) {
            bus_dir_icon.setImageResource(R.drawable.dir_end);
            bus_line_name.setText("到达终点");
            bus_dir_icon_up.setVisibility(View.VISIBLE);
            // The finish row hides the lower connector, so nothing runs below the final icon.
            bus_dir_icon_down.setVisibility(View.GONE);
            bus_seg_split_line.setVisibility(View.VISIBLE);

        } else {

            bus_dir_icon.setImageResource(BusRouteConverter.getActionIcon(mWalkStep.getAction()));
            bus_line_name.setText(mWalkStep.getInstruction());
            bus_dir_icon_up.setVisibility(View.VISIBLE);
            bus_dir_icon_down.setVisibility(View.VISIBLE);
            bus_seg_split_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.item_bus_segment, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

    }
}
