/* Stand-in for the vivo ad SDK's listener of that name. */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.StandIn;

public interface UnifiedVivoInterstitialAdListener extends StandIn.Listener {
    void onAdReady();

    void onAdClose();
}
