/*
 * Shows StyleDialog on a plain activity and clicks its option views. Each choice must be written
 * into SettingConfig and shown by the checkbox icon. The close view must dismiss the fragment and
 * post one DismissDialogEventBus on the default EventBus. The test subscribes to that bus only
 * around the clicks and counts deliveries in dismissEvents.
 */
package com.renvitec.dd2002.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.DismissDialogEventBus;
import com.renvitec.dd2002.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StyleDialogTest {
    private int dismissEvents;

    /**
     * Uses the default thread mode, so delivery runs on the posting thread while the main looper
     * is idled.
     */
    @Subscribe
    public void onDismissed(DismissDialogEventBus event) {
        dismissEvents++;
    }

    @Test
    public void choicesAreSavedAndClosingTellsTheMap() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        StyleDialog dialog = StyleDialog.newInstance(false);
        dialog.show(activity.getSupportFragmentManager(), "StyleDialog");
        ShadowLooper.idleMainLooper();
        // Registering only after the dialog is shown keeps anything posted while showing out of
        // the count.
        EventBus.getDefault().register(this);

        dialog.getDialog().findViewById(R.id.lin3).performClick();
        dialog.getDialog().findViewById(R.id.relLW).performClick();
        ImageView trafficBox = dialog.getDialog().findViewById(R.id.imgCheckbox);

        // Read back without idling, so these settings are written inside the click handlers on
        // lin3 and relLW.
        assertEquals(2, SettingConfig.getMapTag());
        assertTrue(SettingConfig.isTrafficEnable());
        // getCreatedFromResId names the resource the checkbox drawable was loaded from, proving
        // the icon switched to the checked state.
        assertEquals(R.mipmap.checkbox_s_set, shadowOf(trafficBox.getDrawable()).getCreatedFromResId());

        dialog.getDialog().findViewById(R.id.lin2).performClick();
        assertEquals(1, SettingConfig.getMapTagOverLook());

        dialog.getDialog().findViewById(R.id.closeImg3).performClick();
        // Idling lets the dismissal run before counting, and unregistering keeps this object off
        // the static default bus after the test.
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(this);
        assertEquals(1, dismissEvents);
        assertFalse(dialog.isAdded());
    }
}
