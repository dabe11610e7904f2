// Stand-in for the map SDK (navigation part): GLMapEngine, with the members the navigation code calls.
package com.autonavi.base.ae.gmap;

public class GLMapEngine {

    public static class InitParam {
        public String mConfigContent;
        public String mOfflineDataPath;
        public String mP3dCrossPath;
        public String mRootPath;
    }
}
