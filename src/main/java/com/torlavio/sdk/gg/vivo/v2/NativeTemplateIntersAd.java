package com.torlavio.sdk.gg.vivo.v2;

/** vivo's template native ad as an interstitial: it covers the game until closed, then loads anew. */
public class NativeTemplateIntersAd extends NativeTemplateBigAd {
    public NativeTemplateIntersAd(String[] ids, String name) {
        super(ids, name);
        fullscreen = true;
    }
}
