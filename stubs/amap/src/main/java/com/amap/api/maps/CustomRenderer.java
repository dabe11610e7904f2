// Stand-in for the map SDK (navigation part): a renderer that draws with the map each frame.
package com.amap.api.maps;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface CustomRenderer {
    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);

    void OnMapReferencechanged();
}
