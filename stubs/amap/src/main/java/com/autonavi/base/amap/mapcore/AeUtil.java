// Stand-in for the map SDK (navigation part): prepares the map engine's files (root, config, offline data) under the app's files.
package com.autonavi.base.amap.mapcore;

import android.content.Context;

import com.autonavi.base.ae.gmap.GLMapEngine;

import java.io.File;

public class AeUtil {
    public static GLMapEngine.InitParam initResource(Context context) {
        GLMapEngine.InitParam param = new GLMapEngine.InitParam();
        File root = new File(context.getFilesDir(), "amap");
        new File(root, "data").mkdirs();
        new File(root, "p3dcross").mkdirs();
        param.mRootPath = root.getAbsolutePath() + File.separator;
        param.mConfigContent = "";
        param.mOfflineDataPath = param.mRootPath + "data" + File.separator;
        param.mP3dCrossPath = param.mRootPath + "p3dcross" + File.separator;
        return param;
    }
}
