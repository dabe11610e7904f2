// Stand-in for Luban's OnCompressListener (top.zibin.luban): told on the main thread when a
// compression starts, which file it produced, or what went wrong.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
