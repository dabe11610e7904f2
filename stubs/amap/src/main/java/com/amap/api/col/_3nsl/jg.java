// Stand-in for the map SDK (navigation part): the SDK's thread pool: d() is the shared pool, b(task) runs a task on it.
package com.amap.api.col._3nsl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class jg {
    private static final jg INSTANCE = new jg();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);

    public static jg d() {
        return INSTANCE;
    }

    public void b(kg task) {
        if (task != null) {
            pool.execute(task);
        }
    }
}
