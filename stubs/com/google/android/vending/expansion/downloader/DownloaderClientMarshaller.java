// Small working replacement for the expansion downloader library's entry point, which no registry
// here serves: it starts the download service only while the app's main expansion file,
// main.<versionCode>.<packageName>.obb in the app's obb folder, is missing.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;

public class DownloaderClientMarshaller {

    public static void startDownloadServiceIfRequired(Context context, Intent intent,
            Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionCode;
        File main = new File(context.getObbDir(),
                "main." + versionCode + "." + context.getPackageName() + ".obb");
        if (!main.exists()) {
            context.startService(new Intent(context, serviceClass));
        }
    }
}
