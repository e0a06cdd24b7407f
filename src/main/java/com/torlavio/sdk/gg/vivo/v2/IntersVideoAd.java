package com.torlavio.sdk.gg.vivo.v2;

import com.torlavio.sdk.MARSDK;

/** vivo's interstitial video: the interstitial's API, loaded and shown as a video. */
public class IntersVideoAd extends IntersAd {
    public IntersVideoAd(String[] ids, String name) {
        super(ids, name);
    }

    @Override
    protected void request() {
        ad.loadVideoAd();
    }

    @Override
    protected void showAd() {
        ad.showVideoAd(MARSDK.getInstance().getContext());
    }
}
