// Stand-in for the HyperLPR3 licence-plate recogniser (com.hyperai.hyperlpr3): the recognition model
// runs on the device's native engine, which isn't here, so init keeps the settings and recognition
// reports no plate.
package com.hyperai.hyperlpr3;

import android.content.Context;

import com.hyperai.hyperlpr3.bean.HyperLPRParameter;
import com.hyperai.hyperlpr3.bean.Plate;

public class HyperLPR3 {

    // plate kinds by Plate.getType()
    public static final String[] PLATE_TYPE_MAPS = {"蓝牌", "黄牌", "白牌", "绿牌", "黑牌", "双层黄牌"};

    private static final HyperLPR3 INSTANCE = new HyperLPR3();

    private HyperLPRParameter parameter;

    public static HyperLPR3 getInstance() {
        return INSTANCE;
    }

    public void init(Context context, HyperLPRParameter parameter) {
        this.parameter = parameter;
    }

    // For the camera preview (activity.site.CameraPreviews): the plates in one NV21 preview frame.
    // With no recognition engine here the answer is always none.
    public Plate[] recognize(byte[] nv21, int width, int height, int rotation) {
        return new Plate[0];
    }
}
