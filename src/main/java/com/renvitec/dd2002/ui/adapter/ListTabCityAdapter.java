/*
 * Shows cities as selectable tabs and passes a tapped city to an OnCountryClickListener. The
 * highlighted tab is the one whose id equals selectedId. A tap does not change selectedId; the
 * highlight moves only when setSelectedId is called, and both it and setCities redraw every row.
 */
package com.renvitec.dd2002.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.common.vo.CountryVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主列表市级 Adapter
 */
public class ListTabCityAdapter extends RecyclerView.Adapter<ListTabCityAdapter.CountryViewHolder> {



    public interface OnCountryClickListener {
        void onCountryClick(CountryVO country);
    }

    public List<CountryVO> cities;

    public final OnCountryClickListener listener;

    /**
     * Starts at 0, so before setSelectedId is called only a city with id 0 would be highlighted.
     */
    public long selectedId;

    public ListTabCityAdapter(OnCountryClickListener listener) {

        this.listener = listener;

        CacheUtils.getConfig("mapvr_image_url_prefix", "https://assets.example/mapvr/");

        CacheUtils.isNeedPay();

        CacheUtils.canUse(FeatureEnum.BEIDOU);
    }

    private void dispatchClick(CountryVO item, View view) {
        if (null != listener) {
            listener.onCountryClick(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CountryViewHolder holder, int position) {

        CountryVO item = cities.get(position);

        holder.nameView.setText(item.getName());

        // Both branches set background and text color, which clears the selected style a recycled
        // row may still carry.
        if (selectedId == item.getId()) {

            holder.nameView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_12_dialog));

            holder.nameView.setTextColor(Color.parseColor("#ffffff"));

        } else {

            holder.nameView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.item_tab_city_n));

            holder.nameView.setTextColor(Color.parseColor("#c1542e"));
        }

        // The lambda captures the bound city, so a tap reports the city shown in that row.
        holder.itemView.setOnClickListener(v -> dispatchClick(item, v));
    }

    @NonNull
    @NotNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lt, parent, false);
        return new CountryViewHolder(itemView);
    }

    public void setSelectedId(long selectedId) {

        this.selectedId = selectedId;

        notifyDataSetChanged();
    }

    public void setCities(List<CountryVO> cities) {

        // The list reference is kept as given, so later changes to it appear at the next redraw.
        this.cities = cities;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == cities ? 0 : cities.size();
    }

    /**
     * ViewHolder
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CountryViewHolder(@NonNull @NotNull View itemView) {

            super(itemView);

            this.nameView = itemView.findViewById(R.id.tvName);
        }
    }
}
