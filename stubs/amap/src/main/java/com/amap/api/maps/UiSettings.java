// Stand-in for the map SDK's UiSettings: which map controls would be shown.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    // ---- Used by the navigation pages (map SDK, navigation part).
    private int logoLeftMargin;
    private int logoBottomMargin;
    private boolean scaleControlsEnabled;
    private boolean layoutDirectionRtl;

    public void setLogoLeftMargin(int margin) {
        this.logoLeftMargin = margin;
    }

    public void setLogoBottomMargin(int margin) {
        this.logoBottomMargin = margin;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setLayoutDirectionRtl(boolean rtl) {
        this.layoutDirectionRtl = rtl;
    }
}
