/* Stand-in for the vivo ad SDK's listener of that name. */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.StandIn;

public interface UnifiedVivoBannerAdListener extends StandIn.Listener {
    void onAdReady(View adView);
}
