/*
 * Downloads one image URL in the background into the external Pictures folder and reports the
 * outcome to a callback on the main thread. UrlDownloader streams the response to a file named
 * from the URL path, or from the Location header, plus an image extension taken from Content-Type,
 * then hands the file to MediaScanner; any exception becomes a null file, hence false and
 * onFailure.
 */
package com.tappx.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class ImageDownloadTask extends AsyncTask<String, Void, Boolean> {

    private final DownloadCallback callback;
    private final Context context;
    private final UrlDownloader downloader;

    public ImageDownloadTask(Context context, DownloadCallback callback) {
        this(context, callback, new UrlDownloader());
    }

    public ImageDownloadTask(Context context, DownloadCallback callback, UrlDownloader downloader) {
        this.context = context;
        this.callback = callback;
        this.downloader = downloader;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Only the first parameter is used; missing or null input fails without touching storage.
        if (params == null || params.length == 0 || params[0] == null) {
            return false;
        }

        File destinationDir = getPicturesDirectory();
        if (downloader.download(context, params[0], destinationDir) != null) {
            return true;
        }

        return false;
    }

    /**
     * Creates the folder and any missing parents if needed; an unusable folder shows up later as a
     * failed write inside download.
     */
    private File getPicturesDirectory() {
        File path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        path.mkdirs();

        return path;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Runs on the main thread; doInBackground only returns true or false, so unboxing here
        // never sees null.
        if (result) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    interface DownloadCallback {
        void onSuccess();
        void onFailure();
    }

    private static final class UrlDownloader {

        /**
         * Returns the saved file, or null on any exception; the finally block closes both streams
         * whether or not the copy finished.
         */
        private File download(Context context, String url, File destinationDir) {
            InputStream in = null;
            OutputStream out = null;
            try {
                // Inside the try: an address that URI.create refuses (one with a space, say) is a failed download.
                URI uri = URI.create(url);
                url = resolveUrl(url);
                // The connection is wrapped by Firebase Performance monitoring before the cast.
                HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                // Both connect and read time out after 15 seconds, so a stalled server ends as a
                // failed download.
                connection.setConnectTimeout(15 * 1000);
                connection.setReadTimeout(15 * 1000);

                in = new BufferedInputStream(connection.getInputStream());

                // If the response still carries a Location header, its path replaces the request
                // URI for naming the file; a Location that URI.create rejects fails the download.
                String location = connection.getHeaderField("Location");
                if (!TextUtils.isEmpty(location)) {
                    uri = URI.create(location);
                }

                String fileName = resolveFileName(uri, connection.getHeaderFields());
                File destinationFile = new File(destinationDir, fileName);

                out = new FileOutputStream(destinationFile);
                // Copies in 16 KB chunks, writing only the len bytes each read returned.
                byte[] buf = new byte[16 * 1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }

                MediaScanner mediaScanner = new MediaScanner(context);
                mediaScanner.scanFile(destinationFile, null);

                return destinationFile;
            } catch (Exception e) {
                // a failed download is reported as a null result
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }

            return null;
        }

        /**
         * Takes the last segment of the URI path as the name; a null path or header map returns
         * null, which makes new File throw and so fails the download.
         */
        private String resolveFileName(URI uri, Map<String, List<String>> headerFields) {
            String fileName;
            String path = uri.getPath();
            if (path == null || headerFields == null) {
                return null;
            }

            File file = new File(path);
            fileName = file.getName();

            // Header names are case-insensitive, and servers differ in how they write them.
            List<String> contentTypes = null;
            // No break here: if several keys match, the last one wins.
            for (Map.Entry<String, List<String>> header : headerFields.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                    contentTypes = header.getValue();
                }
            }
            if (contentTypes == null || contentTypes.isEmpty() || contentTypes.get(0) == null) {
                return fileName;
            }

            String contentTypesValue = contentTypes.get(0);
            // Only the first Content-Type value is read; e.g. "image/png; charset=x" splits to
            // "image/png", giving ".png", so "photo" becomes "photo.png" while "photo.png" stays
            // as is.
            String[] splitTypes = contentTypesValue.split(";");
            for (String contentType : splitTypes) {
                if (contentType.contains("image/")) {
                    String[] type = contentType.split("/");
                    String extension = "." + type[1];
                    if (!fileName.endsWith(extension)) {
                        fileName = fileName + "." + type[1];
                    }
                    break;
                }
            }

            return fileName;
        }

        private String resolveUrl(String url) {
            return url;
        }

        private void closeQuietly(Closeable closeable) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
