// Stand-in for the map SDK (navigation part): a task of the SDK's thread pool (jg).
package com.amap.api.col._3nsl;

public abstract class kg implements Runnable {
    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
