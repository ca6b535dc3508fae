/*
 * Configures the expansion-file downloader service for this app: it supplies the licensing public
 * key and the salt the library asks for, and names WoodyAlarmReceiver as the receiver that
 * restarts the service when its alarm fires.
 */
package com.bralerex.babybum;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class WoodyDownloaderService extends DownloaderService {

    private static final String BASE64_PUBLIC_KEY ="YOUR_BASE64_PUBLIC_KEY";
    // Placeholder salt; replace with the app's own 20 random bytes
    private static final byte SALT[] = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    @Override
    public String getPublicKey() {
        return BASE64_PUBLIC_KEY;
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        // Returns the fully qualified class name, which the library uses to address its alarm
        // broadcasts to WoodyAlarmReceiver.
        return WoodyAlarmReceiver.class.getName();
    }

}
