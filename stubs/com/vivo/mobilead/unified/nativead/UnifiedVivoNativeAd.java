/* Stand-in for the vivo ad SDK's self-rendered native ad: one response, whose texts name the position ID. */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

import java.util.Collections;

public class UnifiedVivoNativeAd extends StandIn<UnifiedVivoNativeAdListener> {
    public UnifiedVivoNativeAd(Activity activity, AdParams params, UnifiedVivoNativeAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> listener.onAdReady(Collections.singletonList(new NativeResponse(posId))));
    }
}
