/*
 * Callback receiving bytes read, total length, and whether the read has finished.
 */
package com.galnevex.mjsj.download;

/**
 * 进度监听
 */
interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
