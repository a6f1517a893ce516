/*
 * Drives three dialog fragments on a plain FragmentActivity: each is shown through the support
 * FragmentManager, its buttons are clicked through views found on the shown dialog, and whatever
 * strings it hands to its callback are collected in answers. The main looper is idled after
 * showing and after clicks that close a dialog, so pending fragment transactions run before the
 * checks.
 */
package com.renvitec.dd2002.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qimiguo.waze.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own activity and answers
     * list.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final List<String> answers = new ArrayList<>();

    private void show(androidx.fragment.app.DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // show() commits a fragment transaction; idling runs it so getDialog() is non-null
        // afterwards.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void yesReachesTheCallbackAndCloses() {
        // setCallBack returns a PublicDialog, so the chained result is the dialog shown; argument
        // 2 selects the variant whose title is checked below.
        PublicDialog dialog = PublicDialog.newInstance(2).setCallBack(answers::add);
        show(dialog);
        TextView title = dialog.getDialog().findViewById(R.id.tvNew);
        assertEquals("搜索历史", title.getText().toString());

        dialog.getDialog().findViewById(R.id.tvClickYes).performClick();
        ShadowLooper.idleMainLooper();

        // The yes button answers with "1".
        assertEquals(List.of("1"), answers);
        // A null dialog after idling shows the fragment was dismissed.
        assertNull(dialog.getDialog());
    }

    @Test
    public void noClosesWithoutAnswering() {
        DialogExit dialog = DialogExit.newInstance();
        dialog.setCallBack(answers::add);
        show(dialog);

        dialog.getDialog().findViewById(R.id.tvClickNo).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(answers.isEmpty());
        assertNull(dialog.getDialog());
    }

    @Test
    public void cancelDialogHandsOverTheTypedCode() {
        DialogCancel dialog = DialogCancel.newInstance();
        dialog.setCallBack(answers::add);
        show(dialog);

        ((EditText) dialog.getDialog().findViewById(R.id.password)).setText("4711");
        // No idle follows this click, so the typed text reaches the callback synchronously within
        // the click.
        dialog.getDialog().findViewById(R.id.tvClickYes).performClick();

        assertEquals(List.of("4711"), answers);
    }
}
