/* Stand-in for the game framework's MggControl: its switches are read from MARSDK's SDKParams under
 * the keys the README lists; an absent switch is off. */
package com.torlavio.sdk.gg.control;

import com.torlavio.sdk.MARSDK;

public class MggControl {
    private static final MggControl inst = new MggControl();

    public static MggControl getInstance() {
        return inst;
    }

    private boolean on(String key) {
        return MARSDK.getInstance().getSDKParams().getBoolean(key);
    }

    public boolean getBannerEable() {
        return on("MGG_BANNER_ENABLE");
    }

    public boolean getNativeBannerEable() {
        return on("MGG_NATIVE_BANNER_ENABLE");
    }

    public boolean getNativeBigEable() {
        return on("MGG_NATIVE_BIG_ENABLE");
    }

    public boolean getSplashEable() {
        return on("MGG_SPLASH_ENABLE");
    }

    public boolean getIntersEable() {
        return on("MGG_INTERS_ENABLE");
    }

    public boolean getNativeIntersEable() {
        return on("MGG_NATIVE_INTERS_ENABLE");
    }

    public boolean getInOutControlPass() {
        return on("MGG_INOUT_CONTROL_PASS");
    }

    /** splash, inters, nativeInters or nativeSplash; null when unset. */
    public String getInOutType() {
        return MARSDK.getInstance().getSDKParams().getString("MGG_INOUT_TYPE");
    }
}
