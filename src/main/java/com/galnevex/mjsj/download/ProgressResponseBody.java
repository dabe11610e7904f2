/*
 * Delegates type and length to the wrapped body. On the first source() call it wraps the body's
 * source in a counting ForwardingSource, so every read passes through and reports the running byte
 * total. The buffered source is cached, so all callers share one count.
 */
package com.galnevex.mjsj.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A response body that reports through a {@link ProgressListener} how much of it has been read.
 */
class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(counting(body.source()));
        }
        return source;
    }

    private Source counting(Source in) {
        return new ForwardingSource(in) {
            long total = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream (-1) adds nothing to the total and reports done. With an unknown
                // length, the total passed is whatever the body returns, which OkHttp gives as -1.
                total += read != -1 ? read : 0;
                listener.onProgress(total, body.contentLength(), read == -1);
                return read;
            }
        };
    }
}
