/* Stand-in for the vivo ad SDK's interstitial and interstitial video ad: a dialog with the position ID
 * and a Close button. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoInterstitialAd extends StandIn<UnifiedVivoInterstitialAdListener> {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(listener::onAdReady);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        showVideoAd((Activity) context);
    }

    public void showVideoAd(Activity activity) {
        dialog(activity, listener::onAdClose);
    }
}
