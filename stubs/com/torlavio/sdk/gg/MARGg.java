/* Stand-in for the game framework's MARGg: its ad flags ask the plug-in's AdCtrl. */
package com.torlavio.sdk.gg;

import com.torlavio.sdk.gg.vivo.v2.AdCtrl;

public class MARGg {
    private static final MARGg inst = new MARGg();

    public static MARGg getInstance() {
        return inst;
    }

    public boolean getIntersFlag() {
        return AdCtrl.Inst().getIntersFlag();
    }

    public boolean getNativeIntersFlag() {
        return AdCtrl.Inst().getNativeIntersFlag();
    }
}
