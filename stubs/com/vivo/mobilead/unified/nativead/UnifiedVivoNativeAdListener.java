/* Stand-in for the vivo ad SDK's listener of that name. */
package com.vivo.mobilead.unified.nativead;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.StandIn;

import java.util.List;

public interface UnifiedVivoNativeAdListener extends StandIn.Listener {
    void onAdReady(List<NativeResponse> responses);
}
