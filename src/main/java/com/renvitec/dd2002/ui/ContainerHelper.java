package com.renvitec.dd2002.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import lib.ad.control.AppConfig;

/**
 * Fills a screen's ad container with the ad library's banner.
 */
public class ContainerHelper {

    public static void setup(ViewGroup container, FragmentActivity activity) {
        // A new AppConfig on each call; nothing is kept here between screens.
        new AppConfig().showBanner(container, activity);
    }
}
