/*
 * Lists nearby points of interest with title and distance and passes the tapped row's position to
 * an OnPoiItemClickListener. The list given at construction is used directly and getItemCount
 * reads its size with no null check, so a null list fails as soon as the RecyclerView asks for the
 * count.
 */
package com.renvitec.dd2002.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.qimiguo.waze.R;

import java.util.List;

public class MainTccRecyclerViewAdapter extends RecyclerView.Adapter<MainTccRecyclerViewAdapter.PoiItemViewHolder> {

    public Context context;

    public List<PoiItem> items;

    public MainTccRecyclerViewAdapter(Context context, List<PoiItem> items){
        this.context=context;
        this.items=items;
    }

    public OnPoiItemClickListener listener;

    public void setOnItemClickListener(OnPoiItemClickListener listener){
        this.listener=listener;
    }

    public interface OnPoiItemClickListener{
        void onItemClick(int position);
    }


    @Override
    public void onBindViewHolder(PoiItemViewHolder poiItemViewHolder,final int position) {
        PoiItem item=items.get(position);
        String distanceLabel="";
        // From 1000 up the distance shows in kilometres with one decimal, e.g. 1530 gives 1.53 and
        // "1.5公里"; below 1000 it shows whole metres, e.g. 850 gives "850米".
        int distance=item.getDistance();
        if(1000<=distance)
        {
            distanceLabel=String.format("%.1f",distance/1000.0)+"公里";

        }else
        {
            distanceLabel=item.getDistance()+"米";
        }
        poiItemViewHolder.distanceText.setText(distanceLabel);
        poiItemViewHolder.nameText.setText(item.getTitle());
        poiItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Only the bound position is passed, so the caller looks the item up in its
                    // own list.
                    listener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public PoiItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with the constructor's context rather than the parent's.
        return new PoiItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_cards,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PoiItemViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public TextView distanceText;

        public PoiItemViewHolder(View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.tv1);
            distanceText=itemView.findViewById(R.id.tv2);
        }
    }
}
