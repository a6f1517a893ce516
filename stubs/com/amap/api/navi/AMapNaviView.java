// Stand-in for the AMap navigation SDK's AMapNaviView: a real FrameLayout showing what the stand-in engine
// (AMapNavi) reports — the distance and time left, then the arrival — and an exit button that calls the
// listener's onNaviCancel. onCreate makes it report onNaviViewLoaded on the main looper. No map is drawn.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.navi.model.NaviInfo;
import com.amap.api.services.route.RoutePlanner;

public class AMapNaviView extends FrameLayout {
    private final TextView infoText;
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0x2b, 0x33, 0x40));
        infoText = new TextView(context);
        infoText.setTextColor(Color.WHITE);
        infoText.setTextSize(20);
        infoText.setPadding(32, 32, 32, 32);
        addView(infoText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Button exitButton = new Button(context);
        exitButton.setText("退出导航");
        exitButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNaviCancel();
            }
        });
        addView(exitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!AMapNavi.views.contains(this)) {
            AMapNavi.views.add(this);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNaviViewLoaded();
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        AMapNavi.views.remove(this);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, unlike the SDK's view, which applies these options.
     */
    public void setViewOptions(AMapNaviViewOptions options) {
    }

    /** The text now shown: "剩余1.2公里 约3分钟", then "已到达目的地". */
    public CharSequence getInfoText() {
        return infoText.getText();
    }

    void show(NaviInfo info, boolean arrived) {
        infoText.setText(arrived ? "已到达目的地" : "剩余" + RoutePlanner.meters(info.getPathRetainDistance())
                + " 约" + Math.max(1, (info.getPathRetainTime() + 59) / 60) + "分钟");
    }
}
