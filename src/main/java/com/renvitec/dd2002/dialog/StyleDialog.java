/*
 * Map display settings dialog: it lets the user pick one of two exclusive map styles, toggle a
 * separate overlook view, and switch traffic and rotation options, writing each change straight to
 * SettingConfig. The overlook flag is a static field shared by every instance; newInstance seeds
 * it and the second tile flips it. Views are looked up in initViews, which must assign the image
 * and label fields before setMapStyle reads them. Every close posts a DismissDialogEventBus on the
 * default EventBus.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.DismissDialogEventBus;
import com.renvitec.dd2002.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;

public class StyleDialog extends AbsBaseCircleDialog {

    /**
     * This flag is static, so a new instance or any other caller of setOverLook changes what every
     * StyleDialog shows for the second tile.
     */
    public static boolean overLook;
    public ImageView mapImage1;
    public ImageView mapImage2;
    public ImageView mapImage3;
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public RelativeLayout trafficLayout;
    public RelativeLayout rotateLayout;

    public static boolean isOverLook() {
        return overLook;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setOverLook(boolean overLook) {
        StyleDialog.overLook = overLook;
        return overLook;
    }

    public static StyleDialog newInstance(boolean isOverlook) {
        StyleDialog dialog = new StyleDialog();
        // The flag is set on the class before any view exists, and initViews later reads it to
        // draw the second tile.
        setOverLook(isOverlook);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }


    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_style, viewGroup, false);
        initViews(view);
        return view;
    }

    public final void initViews(View view) {
        view.findViewById(R.id.closeImg3).setOnClickListener(v -> this.onCloseClick(v));

        label1 = view.findViewById(R.id.tv1);
        label2 = view.findViewById(R.id.tv2);
        label3 = view.findViewById(R.id.tv3);

        trafficLayout = view.findViewById(R.id.relLW);
        ImageView checkBox = view.findViewById(R.id.imgCheckbox);

        ImageView rotateView = view.findViewById(R.id.switchRotate);
        rotateLayout = view.findViewById(R.id.relClickXz);

        mapImage1 = view.findViewById(R.id.bgmap1);
        view.findViewById(R.id.lin1).setOnClickListener(v -> this.onStyle1Click(v));


        mapImage2 = view.findViewById(R.id.bgmap2);
        view.findViewById(R.id.lin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second tile toggles independently of the other two. Flipping overlook leaves
                // the selected map style untouched, and the new state is stored as 1 or 0.
                setOverLook(!isOverLook());
                SettingConfig.setMapTagOverLook(isOverLook()?1:0);
                // Selected state uses the _s image and the bg_12_dialog label background;
                // unselected state uses the plain image and blue_bg.
                mapImage2.setImageResource(isOverLook() ?  R.mipmap.mapstyle_2_s : R.mipmap.mapstyle_2);
                label2.setBackgroundResource(isOverLook() ? R.drawable.bg_12_dialog : R.drawable.blue_bg);
            }
        });

        mapImage3 = view.findViewById(R.id.bgmap3);
        view.findViewById(R.id.lin3).setOnClickListener(v -> this.onStyle3Click(v));

        // Draws the second tile from the current flag once at build time, after all image and
        // label fields have been assigned.
        mapImage2.setImageResource(overLook ? R.mipmap.mapstyle_2_s : R.mipmap.mapstyle_2);
        label2.setBackgroundResource(overLook ? R.drawable.bg_12_dialog : R.drawable.blue_bg);

        // Reapplying the stored tag also writes it back when it is 0 or 2. Any other tag leaves
        // both exclusive tiles unselected.
        int mapStyle = SettingConfig.getMapTag();
        setMapStyle(mapStyle);

        // Traffic and rotation state are not held in this class. Each click flips the value in
        // SettingConfig and then redraws the checkbox from what SettingConfig now reports.
        checkBox.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
        trafficLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());
                checkBox.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
            }
        });

        rotateView.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
        rotateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setRotateEnable(!SettingConfig.isRotateEnable());
                rotateView.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
            }
        });
    }

    /**
     * A value of 0 selects the first tile and 2 selects the third. For example, setMapStyle(2)
     * shows the first tile unselected and the third selected, and stores 2. A value such as 1
     * clears both tiles and stores nothing.
     */
    public final void setMapStyle(int mapStyle) {
        mapImage1.setImageResource(mapStyle == 0 ? R.mipmap.mapstyle_1_s : R.mipmap.mapstyle_1);
        mapImage3.setImageResource(mapStyle == 2 ? R.mipmap.mapstyle_3_s : R.mipmap.mapstyle_3);
        label1.setBackgroundResource(mapStyle == 0 ? R.drawable.bg_12_dialog : R.drawable.blue_bg);
        label3.setBackgroundResource(mapStyle == 2 ? R.drawable.bg_12_dialog : R.drawable.blue_bg);
        if (mapStyle == 0) {
            SettingConfig.setMapTag(0);
        } else if (mapStyle == 2) {
            SettingConfig.setMapTag(2);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onStyle1Click(View v) {
        setMapStyle(0);
    }


    private void onStyle3Click(View v) {
        setMapStyle(2);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The event is posted after the base class handles the dismiss, so subscribers hear of
        // every close, including through the close button.
        super.onDismiss(dialog);
        EventBus.getDefault().post(new DismissDialogEventBus());
    }
}
