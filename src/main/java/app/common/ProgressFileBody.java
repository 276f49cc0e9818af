package app.common;

import android.os.Handler;
import android.os.Looper;

import i6.C_2;
import i6.x_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import t5.E_2;

import w6.e_2;

/**
 * Request body that streams a file in 8 KiB chunks and reports the fraction sent to the listener.
 */
public final class ProgressFileBody extends C_2 {
    final x_2 contentType;
    final File file;
    final G5.l_2 listener;

    ProgressFileBody(x_2 contentType, File file, G5.l_2 listener) {
        super();
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long a() {
        return file.length();
    }

    @Override
    public x_2 b() {
        return contentType;
    }

    @Override
    public void g(@NotNull e_2 sink) throws IOException {
        // Length is read once; e.g. 4096 of 16384 bytes reports 0.25.
        long fileLength = a();
        byte[] buffer = new byte[8192];
        FileInputStream in = new FileInputStream(file);
        try {
            G5.l_2 listener = this.listener;
            int read = in.read(buffer);
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0L;
            // An empty file never enters the loop, so fileLength is never divided by zero.
            while (read != -1) {
                if (listener != null) {
                    uploaded += (long) read;
                    float progress = (float) ((double) uploaded / fileLength);
                    // progress is reported on the main thread
                    handler.post(() -> notifyProgress(listener, progress));
                }
                sink.n(buffer, 0, read);
                read = in.read(buffer);
            }
            E_2 unit = E_2.a;
        } catch (Throwable th) {
            // Closes the stream with the failure attached and then rethrows it.
            try {
                throw th;
            } finally {
                E5.b_2.a(in, th);
            }
        }
        // Normal path: closes the stream with no pending failure.
        E5.b_2.a(in, null);
    }

    private static void notifyProgress(G5.l_2 l, float p) {
        l.b(Float.valueOf(p));
    }

}
