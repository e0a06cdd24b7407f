/*
 * Runs vivo's unified interstitial through AdInst's load and retry cycle. loadAd builds a new SDK
 * object for each ID it tries, request starts that object's load, and showAd lets the SDK display
 * the ad instead of adding a view over the game.
 */
package com.torlavio.sdk.gg.vivo.v2;

import com.torlavio.sdk.MARSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/** vivo's interstitial. Closing it reports MARSDK.onResult(101, "1"). */
public class IntersAd extends AdInst implements UnifiedVivoInterstitialAdListener {
    protected UnifiedVivoInterstitialAd ad;

    public IntersAd(String[] ids, String name) {
        super(ids, name);
        fullscreen = true;
    }

    @Override
    protected void loadAd(AdParams params) {
        ad = new UnifiedVivoInterstitialAd(MARSDK.getInstance().getContext(), params, this);
        request();
    }

    protected void request() {
        ad.loadAd();
    }

    @Override
    protected void showAd() {
        ad.showAd();
    }

    @Override
    public void onAdClose() {
        // This is reported ahead of super, so it comes before the hide listener and the fresh
        // load.
        MARSDK.getInstance().onResult(101, "1");
        super.onAdClose();
    }
}
