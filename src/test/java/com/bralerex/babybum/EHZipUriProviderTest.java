/*
 * Checks, through the ContentResolver, that the URI handed to the player resolves to the matching
 * entry of the main expansion zip. The same URI first fails while the zip is absent, then yields
 * that entry's bytes once the zip is written. A name the zip lacks still fails with
 * FileNotFoundException.
 */
package com.bralerex.babybum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EHZipUriProviderTest {

    @Test
    public void servesThePlayersVideoFromTheMainExpansionZip() throws Exception {
        // Mounts an external storage root so the app's obb folder can be created and written.
        ShadowEnvironment.addExternalDir("sdcard");
        Context app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        DetailVideoPlayer player = Robolectric.buildActivity(DetailVideoPlayer.class,
                new Intent().putExtra("vname", "Kids Songs")).setup().get();
        Uri uri = Uri.parse(shadowOf((VideoView) player.findViewById(R.id.vv)).getVideoURIString());
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(uri));

        // The resolver finds the zip only under main.<versionCode>.<packageName>.obb, so the 1 has
        // to equal the version code the test build reports.
        File obb = new File(app.getObbDir(), "main.1.com.bralerex.babybum.obb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            zip.putNextEntry(new ZipEntry("ABC SONG 2.mp4"));
            zip.write("abc song".getBytes());
            // Two entries make the check meaningful: the resolver must pick Kids Songs.mp4 by
            // name, not simply the zip's first entry.
            zip.putNextEntry(new ZipEntry("Kids Songs.mp4"));
            zip.write("kids songs".getBytes());
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            assertEquals("kids songs", new String(in.readAllBytes()));
        }
        // Humpty Dumpty.mp4 is not in this zip, so the lookup fails even though the zip itself now
        // exists.
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(
                Uri.parse(EHConstants.CONTENT_URI + "/Humpty Dumpty.mp4")));
    }
}
