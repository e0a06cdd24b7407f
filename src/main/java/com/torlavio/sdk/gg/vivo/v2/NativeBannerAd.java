package com.torlavio.sdk.gg.vivo.v2;

import android.view.Gravity;

/** vivo's self-rendered native ad as a banner across the bottom of the game. */
public class NativeBannerAd extends NativeBigAd {
    public NativeBannerAd(String[] ids, String name) {
        super(ids, name);
        gravity = Gravity.BOTTOM;
    }
}
