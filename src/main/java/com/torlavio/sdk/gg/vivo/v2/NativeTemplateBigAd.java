/*
 * Loads vivo's template native ad. The SDK hands back a finished VivoNativeExpressView, which is
 * stored as view before onAdReady so that AdInst can add it centered over the game. The SDK's
 * close callback goes to the shared close path.
 */
package com.torlavio.sdk.gg.vivo.v2;

import android.view.Gravity;

import com.torlavio.sdk.MARSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/** vivo's template native ad, rendered by the SDK, shown large in the middle of the game. */
public class NativeTemplateBigAd extends AdInst implements UnifiedVivoNativeExpressAdListener {
    public NativeTemplateBigAd(String[] ids, String name) {
        super(ids, name);
        gravity = Gravity.CENTER;
    }

    @Override
    protected void loadAd(AdParams params) {
        new UnifiedVivoNativeExpressAd(MARSDK.getInstance().getContext(), params, this).loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView adView) {
        view = adView;
        onAdReady();
    }

    @Override
    public void onAdClose(VivoNativeExpressView adView) {
        // This hides the ad; for the fullscreen subclass it also drops the ad and loads anew.
        onAdClose();
    }
}
