/* Stand-in for the vivo ad SDK's listener of that name. */
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.StandIn;

public interface UnifiedVivoNativeExpressAdListener extends StandIn.Listener {
    void onAdReady(VivoNativeExpressView view);

    void onAdClose(VivoNativeExpressView view);
}
