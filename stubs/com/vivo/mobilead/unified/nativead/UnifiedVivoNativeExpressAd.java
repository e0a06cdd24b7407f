/* Stand-in for the vivo ad SDK's template native ad: the position ID above a Close button. */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoNativeExpressAd extends StandIn<UnifiedVivoNativeExpressAdListener> {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        load(() -> {
            VivoNativeExpressView view = new VivoNativeExpressView(context);
            view.addView(closable(context, posId, () -> listener.onAdClose(view)));
            listener.onAdReady(view);
        });
    }
}
