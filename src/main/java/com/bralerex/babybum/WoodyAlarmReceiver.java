/*
 * Handles the downloader's alarm broadcast by asking the expansion-file download library to start
 * WoodyDownloaderService if a download is still required; a NameNotFoundException only prints its
 * stack trace.
 */
package com.bralerex.babybum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class WoodyAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent,
                    WoodyDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
