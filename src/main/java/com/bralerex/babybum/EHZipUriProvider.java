/*
 * Serves files from APK expansion zip archives under the authority that EHConstants.CONTENT_URI
 * names.
 */
package com.bralerex.babybum;

import com.android.vending.expansion.zipfile.APEZProvider;

public class EHZipUriProvider extends APEZProvider {
  @Override
  public String getAuthority() {
    // Must equal the authority inside EHConstants.CONTENT_URI, or the URIs built by
    // DetailVideoPlayer reach no provider.
    return "com.bralerex.babybum.EHZipUriProvider";
  }
}
