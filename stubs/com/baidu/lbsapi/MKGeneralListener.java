// Stand-in for the Baidu panorama SDK's MKGeneralListener: the outcome of starting the engine.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    /** 0: the engine started. */
    void onGetPermissionState(int state);
}
