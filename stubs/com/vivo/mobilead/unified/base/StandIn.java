/* Not part of the vivo SDK: the base and helper of its stand-ins in stubs/. Loads answer on the main
 * looper; ads show their position ID. */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class StandIn<L extends StandIn.Listener> {
    public interface Listener {
        void onAdFailed(VivoAdError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final String posId;
    protected final L listener;

    protected StandIn(Context context, AdParams params, L listener) {
        this.context = context;
        this.posId = params.positionId;
        this.listener = listener;
    }

    protected void load(Runnable ready) {
        load(posId, ready, msg -> listener.onAdFailed(new VivoAdError(msg)));
    }

    /** Ready for a non-empty position ID, failed with a message for an empty one. */
    public static void load(String posId, Runnable ready, Consumer<String> failed) {
        // Unlike the vivo SDK, which requests each ad over the network and can fail even for a
        // valid position ID, no request is made here, and the answer comes on a later turn of the
        // main looper.
        MAIN.post(() -> {
            if (TextUtils.isEmpty(posId)) failed.accept("no ad for an empty position ID");
            else ready.run();
        });
    }

    public static void later(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static TextView label(Context context, String posId) {
        TextView label = new TextView(context);
        label.setText("vivo ad " + posId);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xFF));
        label.setPadding(24, 24, 24, 24);
        return label;
    }

    protected static LinearLayout closable(Context context, String posId, Runnable onClose) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label(context, posId));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> onClose.run());
        layout.addView(close);
        return layout;
    }

    protected Dialog dialog(Activity activity, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(closable(activity, posId, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
