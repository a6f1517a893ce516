/*
 * Shows scenic spots as rows of poster image and title and reports taps to an
 * OnScenicSpotClickListener. The image URL prefix and the pay and BEIDOU flags are read from
 * CacheUtils once in the constructor, so later config changes reach only a newly built adapter.
 * Data arrives either page by page through addItems, which appends, or at once through setItems,
 * which replaces the list reference.
 */
package com.renvitec.dd2002.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 景点/类别列表 Adapter
 */
public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ScenicSpotViewHolder> {



    public interface OnScenicSpotClickListener {
        void onScenicSpotClick(ScenicSpotVO scenicSpot);
    }

    public List<ScenicSpotVO> items;

    public final OnScenicSpotClickListener listener;

    public final String imagePrefix;

    public final boolean needPay;

    public final boolean beidouEnabled;

    public DataListAdapter(OnScenicSpotClickListener listener) {

        this.listener = listener;

        imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://assets.example/mapvr/");

        needPay = CacheUtils.isNeedPay();

        beidouEnabled = CacheUtils.canUse(FeatureEnum.BEIDOU);
    }

    private void dispatchClick(ScenicSpotVO item, View view) {
        // A null listener makes taps do nothing.
        if (null != listener) {
            listener.onScenicSpotClick(item);
        }
    }

    /**
     * 添加数据
     *
     * @param spots 追加的景点列表
     */
    public void addItems(List<ScenicSpotVO> spots) {

        // Null or empty input returns early, so no redraw happens.
        if (null == spots || spots.isEmpty()) {

            return;
        }

        // The list is created on the first append, so addItems works even if setItems was never
        // called.
        if (null == items) {

            items = new ArrayList<>();
        }

        // This appends to whatever list setItems last stored, so that caller's list object grows
        // too.
        items.addAll(spots);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ScenicSpotViewHolder holder, int position) {

        ScenicSpotVO item = items.get(position);

        holder.titleView.setText(item.getTitle());

        // The VIP badge shows only when BEIDOU is off, payment is required and the spot is VIP;
        // otherwise the drawable is cleared, which stops a recycled row from keeping an old badge.
        if (!beidouEnabled && needPay && item.isVip()) {

            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.mipmap.vip_icon3);

            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first or it would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            holder.titleView.setCompoundDrawables(null, null, drawable, null);

        } else {

            holder.titleView.setCompoundDrawables(null, null, null, null);
        }

        // The URL is the prefix joined directly to the poster value, with no separator added.
        ImageLoader.loadImage(holder.imageView.getContext(), imagePrefix + item.getPoster(), holder.imageView);

        // The lambda captures the bound item, so a tap reports the spot shown in that row at bind
        // time.
        holder.itemView.setOnClickListener(v -> dispatchClick(item, v));
    }

    @NonNull
    @NotNull
    @Override
    public ScenicSpotViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_internall_list, parent, false);
        return new ScenicSpotViewHolder(itemView);
    }

    // 统一更新
    public void setItems(List<ScenicSpotVO> items) {

        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * ViewHolder
     */
    public static class ScenicSpotViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ImageView imageView;

        public ScenicSpotViewHolder(@NonNull @NotNull View itemView) {

            super(itemView);

            this.titleView = itemView.findViewById(R.id.tv_name);
            this.imageView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
