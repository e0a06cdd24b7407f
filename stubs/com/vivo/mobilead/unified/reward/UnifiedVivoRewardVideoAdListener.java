/* Stand-in for the vivo ad SDK's listener of that name. */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.StandIn;

public interface UnifiedVivoRewardVideoAdListener extends StandIn.Listener {
    void onAdReady();

    void onAdClose();

    void onRewardVerify();
}
