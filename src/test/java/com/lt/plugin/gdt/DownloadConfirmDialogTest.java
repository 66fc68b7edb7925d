/*
 * Drives the download confirmation dialog the way the SDK does, by calling the listener that Gdt
 * holds statically. It then clicks the dialog's buttons by their text. The recorder below keeps
 * each answer in order, so one list shows that confirm and close each produce exactly one answer
 * and that each closes the dialog. The two dialogs are opened one after the other on the same
 * activity, so the second answer is appended after the first.
 */
package com.lt.plugin.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lt.plugin.PluginActivity;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadConfirmDialogTest {
    private static final String URL = "https://example.com/apk-info";

    private final List<String> answers = new ArrayList<>();
    /**
     * Appends one word per SDK answer, so answers holds both the order and the count of calls.
     */
    private final DownloadConfirmCallBack callBack = new DownloadConfirmCallBack() {
        @Override
        public void onConfirm() {
            answers.add("confirm");
        }

        @Override
        public void onCancel() {
            answers.add("cancel");
        }
    };

    /** Asks as the SDK does, through the listener that Gdt sets on every ad it receives. */
    private Dialog ask(Activity activity) {
        // The 0 and the activity are simply passed to the listener. The dialog that the listener
        // opens is then picked up through Robolectric's record of the most recent dialog.
        Gdt.downloadConfirmListener.onDownloadConfirm(activity, 0, URL, callBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views whose text contains the word and clicks the first one, so the button labels
        // must stay unique within the dialog.
        dialog.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Dialog delivers its cancel listener through a posted message, so the looper has to run
        // before "cancel" appears in answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmAndCloseEachAnswerTheSdkOnceAndCloseTheDialog() {
        Activity activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
        Dialog dialog = ask(activity);
        // The content's first child is the dialog's LinearLayout, whose children are close (0),
        // WebView (1) and confirm (2). Reordering the views breaks this index.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(URL, shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
        click(dialog, "Confirm");
        assertEquals(List.of("confirm"), answers);
        assertFalse(dialog.isShowing());

        dialog = ask(activity);
        click(dialog, "Close");
        assertEquals(List.of("confirm", "cancel"), answers);
        assertFalse(dialog.isShowing());
    }
}
