/*
 * Holds the default video name and the base URI for video content.
 */
package com.bralerex.babybum;

import android.net.Uri;

public interface EHConstants {
    String VIDEO_NAME = "ABC SONG 2";
    Uri CONTENT_URI = Uri.parse("content://com.bralerex.babybum.EHZipUriProvider");
}
