/*
 * Robolectric tests of the Video menu activity. A thumbnail click launches the player with that
 * video's name, the more-apps button opens a dialog of store links, and home or back ask before
 * quitting. Each getNextStartedActivity call pops one started intent, so every click is matched to
 * the intent it produced.
 */
package com.bralerex.babybum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Built anew by startMenu before every test, so no test sees another's dialogs or started
     * intents.
     */
    private Video video;

    @Before
    public void startMenu() {
        video = Robolectric.buildActivity(Video.class).setup().get();
    }

    @Test
    public void thumbnailStartsThePlayerWithItsVideoName() {
        // vid3 must map to "Baa Baa Black Sheep"; changing the menu's thumbnail-to-name mapping
        // means updating this pair.
        video.findViewById(R.id.vid3).performClick();
        Intent started = shadowOf(video).getNextStartedActivity();
        assertEquals(DetailVideoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals("Baa Baa Black Sheep", started.getStringExtra("vname"));
    }

    @Test
    public void moreAppsListsSixAppsEachLinkingToItsStorePage() {
        video.findViewById(R.id.btn_videoDownload).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.findViewById(R.id.list);
        // Order matters: item i must open packages[i], so this array follows the order of the
        // dialog's rows.
        String[] packages = {"appvi.vnedu.wheelsbusone", "appvi.vnedu.abcsong",
                "air.vnstartvnedu.numberrhysong", "appvi.vnedu.abcsongparttwo",
                "com.chuvid.kidsong", "com.song.kidvid"};
        assertEquals(packages.length, list.getAdapter().getCount());
        // Asks the adapter for row 4 with no view to reuse, so a fresh row is inflated and its txt
        // view read.
        TextView title = list.getAdapter().getView(4, null, list).findViewById(R.id.txt);
        assertEquals("Video Song baby for kids V3", title.getText().toString());
        for (int i = 0; i < packages.length; i++) {
            // Each click must start exactly one intent, because getNextStartedActivity pops one
            // per call; a missing or extra start would shift every later index.
            shadowOf(list).performItemClick(i);
            assertEquals("market://details?id=" + packages[i],
                    shadowOf(video).getNextStartedActivity().getDataString());
        }
        // button1 inside the dialog's own layout closes it.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeAndBackAskBeforeQuittingAndNoStays() {
        video.findViewById(R.id.btn_home).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Home and back both show this same quit prompt.
        assertEquals("Are you sure you want quit ?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(video.isFinishing());

        video.onBackPressed();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        // back != dialog proves the back press built a new dialog rather than re-showing the
        // dismissed one.
        assertTrue(back != dialog && back.isShowing());
        assertEquals("Are you sure you want quit ?", shadowOf(back).getMessage());
    }
}
