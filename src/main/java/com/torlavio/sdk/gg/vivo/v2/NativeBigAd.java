/*
 * Loads vivo's self-rendered native ad through AdInst and builds its view here. When the SDK
 * answers, the first response becomes a white vertical panel holding the title, the description
 * and a Close button. The panel is wrapped in vivo's container and registered with the response.
 * onAdReady then marks the unit ready and adds the panel at once if a show is waiting.
 */
package com.torlavio.sdk.gg.vivo.v2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavio.sdk.MARSDK;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeAdContainer;

import java.util.List;

/** vivo's self-rendered native ad, built here from its title and description, large in the middle of the game. */
public class NativeBigAd extends AdInst implements UnifiedVivoNativeAdListener {
    public NativeBigAd(String[] ids, String name) {
        super(ids, name);
        // Centered by default; a subclass such as the native banner resets this after super.
        gravity = Gravity.CENTER;
    }

    @Override
    protected void loadAd(AdParams params) {
        new UnifiedVivoNativeAd(MARSDK.getInstance().getContext(), params, this).loadAd();
    }

    @Override
    public void onAdReady(List<NativeResponse> responses) {
        // Only the first response is used, and view must be set before onAdReady, which may add it
        // to the screen at once.
        view = render(responses.get(0));
        onAdReady();
    }

    private VivoNativeAdContainer render(NativeResponse response) {
        Activity activity = MARSDK.getInstance().getContext();
        TextView text = new TextView(activity);
        text.setText(response.getTitle() + "\n" + response.getDesc());
        text.setTextColor(Color.BLACK);
        Button close = new Button(activity);
        close.setText("Close");
        // Pressing Close runs the shared close path: the panel is hidden, and a fullscreen
        // subclass also drops the ad and loads anew.
        close.setOnClickListener(v -> onAdClose());
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(text);
        layout.addView(close);
        VivoNativeAdContainer container = new VivoNativeAdContainer(activity);
        container.addView(layout);
        // text is passed as the view that takes clicks, and the params place the SDK's mark at the
        // top end of the container.
        response.registerView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END), text);
        return container;
    }
}
