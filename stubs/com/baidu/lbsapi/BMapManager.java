// Stand-in for the Baidu panorama SDK's BMapManager: starting the engine always succeeds; the listener hears so on
// the main looper.
package com.baidu.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPermissionState(0);
            }
        });
        return true;
    }
}
