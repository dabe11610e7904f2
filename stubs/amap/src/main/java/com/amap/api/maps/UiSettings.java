// Stand-in for the map SDK's UiSettings: the map controls' settings. The stand-in draws no
// controls, so the settings are taken and not kept.
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    // ---- Used by the navigation pages (map SDK, navigation part).
    public void setLogoLeftMargin(int margin) {
    }

    public void setLogoBottomMargin(int margin) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setLayoutDirectionRtl(boolean rtl) {
    }
}
