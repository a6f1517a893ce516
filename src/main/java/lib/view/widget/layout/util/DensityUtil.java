package lib.view.widget.layout.util;

import android.content.res.Resources;

/**
 * dp to pixels on this device's screen density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5, so 5 px. System resources are used, so no Context is
        // needed.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
