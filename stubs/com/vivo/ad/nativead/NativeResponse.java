/* Stand-in for the vivo ad SDK's NativeResponse: its texts name the position ID, and registerView
 * marks the container as an ad; clicks are not tracked. */
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.nativead.VivoNativeAdContainer;

public class NativeResponse {
    private final String posId;

    public NativeResponse(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "vivo native ad " + posId;
    }

    public String getDesc() {
        return "Stand-in native ad for position " + posId;
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams logoParams, View clickView) {
        TextView mark = new TextView(container.getContext());
        mark.setText("AD");
        container.addView(mark, logoParams);
    }
}
