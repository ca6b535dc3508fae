/*
 * Robolectric tests of the player activity: the "vname" extra becomes a content URI under the
 * EHZipUriProvider authority, and playback starts at once. On back, the activity asks before
 * returning to the Video menu. Each test builds the activity through setup(), so its start-up
 * callbacks have run before any assertion.
 */
package com.bralerex.babybum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class DetailVideoPlayerTest {

    /**
     * Looks the VideoView up again on every call, so each assertion reads the shadow's state at
     * that moment.
     */
    private static ShadowVideoView videoOf(DetailVideoPlayer player) {
        return shadowOf((VideoView) player.findViewById(R.id.vv));
    }

    @Test
    public void playsTheNamedVideoFromTheProvider() {
        DetailVideoPlayer player = Robolectric.buildActivity(DetailVideoPlayer.class,
                new Intent().putExtra("vname", "Humpty Dumpty")).setup().get();
        // The name is appended as is, space unencoded, with ".mp4" after the provider's authority.
        assertEquals("content://com.bralerex.babybum.EHZipUriProvider/Humpty Dumpty.mp4",
                videoOf(player).getVideoURIString());
        assertEquals(ShadowVideoView.START, videoOf(player).getCurrentVideoState());
    }

    @Test
    public void withoutANamePlaysTheDefaultVideo() {
        // No extras are given, so the player falls back to "ABC SONG 2".
        DetailVideoPlayer player = Robolectric.buildActivity(DetailVideoPlayer.class).setup().get();
        assertEquals("content://com.bralerex.babybum.EHZipUriProvider/ABC SONG 2.mp4",
                videoOf(player).getVideoURIString());
    }

    @Test
    public void backAsksThenNoKeepsPlayingAndYesReturnsToTheMenu() {
        DetailVideoPlayer player = Robolectric.buildActivity(DetailVideoPlayer.class,
                new Intent().putExtra("vname", "Kids Songs")).setup().get();
        player.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Back to menu ?", shadowOf(dialog).getMessage());
        // The negative button is the "no" answer; idling the main looper lets the dismissal run
        // before isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(player.isFinishing());
        // A state still at START shows that answering no neither stops nor pauses the video.
        assertEquals(ShadowVideoView.START, videoOf(player).getCurrentVideoState());

        // A second back press opens a new dialog, so the latest one is fetched again instead of
        // reusing dialog.
        player.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Yes both starts the Video menu and finishes the player.
        assertEquals(Video.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }
}
