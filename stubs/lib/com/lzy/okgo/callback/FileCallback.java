// Stand-in for OkGo 2.x FileCallback: streams the answer into dir/fileName, reporting progress.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    protected File convert(Response response) throws IOException {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength(), start = System.currentTimeMillis(), last = 0, current = 0;
        boolean done = false;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - last >= 100) {
                    last = now;
                    progress(current, total, now - start);
                }
            }
            done = true;
        } finally {
            if (!done) file.delete();
        }
        progress(current, total, System.currentTimeMillis() - start);
        return file;
    }

    private void progress(final long current, final long total, long millis) {
        final float progress = total > 0 ? (float) current / total : 0;
        final long speed = current * 1000 / Math.max(millis, 1);
        onMain(new Runnable() {
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }
}
