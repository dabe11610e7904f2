package com.galnevex.mjsj.download;

/**
 * 数据结构
 */

class ProgressBean {

    /** Current read bytes */
    private long bytesRead;
    /** Content-Length in the response header */
    private long contentLength;
    /** Is it completed reading */
    private boolean done;

    /**
     * Accessors are package-private, so only classes in the download package read or fill these
     * values.
     */
    long getContentLength() {
        return contentLength;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    long getBytesRead() {
        return bytesRead;
    }

    void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    boolean isDone() {
        return done;
    }

    void setDone(boolean done) {
        this.done = done;
    }

}
