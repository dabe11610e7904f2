// Stand-in for the map SDK (navigation part): the route strategy/settings popup of the route page,
// with the countdown that closes it (a(int) sets it, l() counts a second down, a() is what is left).
package com.amap.api.col._3nsl;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.amap.api.navi.custom.f;
import com.amap.api.navi.enums.MapStyle;

public class f7 extends PopupWindow {
    private static int countdown;
    private f options;

    public f7(Context context, boolean navigating) {
        super(new FrameLayout(context), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public static synchronized void a(int seconds) {
        countdown = seconds;
    }

    public static synchronized int a() {
        return countdown;
    }

    public static synchronized void l() {
        if (countdown > 0) {
            countdown--;
        }
    }

    public void a(f options) {
        this.options = options;
    }

    /** Hears the settings changed in the popup. */
    public interface j {
        void a(MapStyle style);

        void a(int strategy);

        void onBroadcastModeChanged(int mode);

        void onControlMusicVolumeModeChanged(int mode);

        void onEagleChanged(boolean eagle);

        void onListenToVoiceDuringCallChanged(boolean listen);

        void onScaleAutoChanged(boolean auto);
    }
}
