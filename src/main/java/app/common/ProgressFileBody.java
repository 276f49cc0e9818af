/*
 * Streams a file as an OkHttp request body in 8192-byte chunks and reports upload progress to an
 * optional listener. writeTo reads the file, writes each chunk to the sink, and posts the fraction
 * read so far to the main thread. The input stream is closed whether writing finishes or throws.
 */
package app.common;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import android.os.Handler;
import android.os.Looper;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import okio.BufferedSink;

public final class ProgressFileBody extends RequestBody {
    final MediaType contentType;
    final File file;
    /**
     * May be null; then no progress is posted and the file is only copied.
     */
    final Function1 listener;

    ProgressFileBody(MediaType contentType, File file, Function1 listener) {
        super();
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // Read from the file when called, so writeTo divides by the size the file has at that
        // moment.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        long fileLength = contentLength();
        byte[] buffer = new byte[8192];
        FileInputStream in = new FileInputStream(file);
        try {
            Function1 listener = this.listener;
            int read = in.read(buffer);
            // Bound to the main looper, so the listener runs on the UI thread whichever thread
            // OkHttp writes on.
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0L;
            while (read != -1) {
                if (listener != null) {
                    uploaded += (long) read;
                    // Example: 16384 of 32768 bytes read gives 0.5. It is computed before the
                    // chunk reaches the sink. An empty file posts nothing, because the first read
                    // already returns -1.
                    float progress = (float) ((double) uploaded / fileLength);
                    // progress is reported on the main thread
                    handler.post(() -> notifyProgress(listener, progress));
                }
                sink.write(buffer, 0, read);
                read = in.read(buffer);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // closeFinally closes the stream with the failure as cause, adding any close error to
            // it as suppressed, and the original throwable propagates.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(in, th);
            }
        }
        // Normal completion closes the stream with no cause.
        CloseableKt.closeFinally(in, null);
    }

    private static void notifyProgress(Function1 l, float p) {
        l.invoke(Float.valueOf(p));
    }

}
