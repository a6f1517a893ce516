// Stand-in for the AMap SDK's MapsInitializer: the stand-ins ask no privacy consent, so the reports change nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
