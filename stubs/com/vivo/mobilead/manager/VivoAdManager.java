/* Stand-in for the vivo ad SDK's VivoAdManager: it logs the app ID. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager inst = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return inst;
    }

    public void init(Application application, String appId) {
        Log.d("VivoAdManager", "init app id " + appId);
    }
}
