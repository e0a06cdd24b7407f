package com.torlavio.sdk.gg.vivo.v2;

/** vivo's self-rendered native ad as an interstitial: it covers the game until closed, then loads anew. */
public class NativeIntersAd extends NativeBigAd {
    public NativeIntersAd(String[] ids, String name) {
        super(ids, name);
        fullscreen = true;
    }
}
