/*
 * Loads images from URLs into views with one bitmap cache and three worker threads shared by all
 * callers. loadImage records the URL each view last asked for, shows a cache hit at once, and
 * otherwise downloads on a worker and posts the result to the main thread. There the bitmap is
 * cached and shown only if the view still wants that URL. download fetches the bytes, reads the
 * image size, then decodes a subsampled bitmap, giving null on any failure.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images from URLs into image views: downloaded off the main thread, decoded, cached, shown on the main thread. */
public final class ImageBindingAdapter {
    /**
     * Longest edge a decoded bitmap may keep, in pixels; larger images are subsampled by powers of
     * two.
     */
    private static final int MAX_SIZE = 1024;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Counts entries, not bytes: at most 48 bitmaps, whatever their size.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(48);
    /**
     * Weak keys let a discarded view drop out of the map.
     */
    private static final Map<ImageView, String> REQUESTED = Collections.synchronizedMap(new WeakHashMap<>());

    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url) {
        REQUESTED.put(view, url);
        Bitmap cached = url == null || url.isEmpty() ? null : CACHE.get(url);
        // On a miss this sets null, so a reused view does not keep showing its previous picture
        // while loading.
        view.setImageBitmap(cached);
        if (cached != null || url == null || url.isEmpty()) return;
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            MAIN.post(() -> {
                if (bitmap == null) return;
                CACHE.put(url, bitmap);
                // Compares with the latest URL for this view, so a late answer to an earlier
                // request does not overwrite a newer one.
                if (url.equals(REQUESTED.get(view))) view.setImageBitmap(bitmap);
            });
        });
    }

    public static void loadShapeableImage(ShapeableImageView view, String url) {
        loadImage(view, url);
    }

    static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            // Any status outside 200..299 gives null, as does any exception below.
            if (connection.getResponseCode() / 100 != 2) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the dimensions; if the bytes are no image they stay -1, the
            // loop stops at 1 and the second decode gives null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the early null return.
            if (connection != null) connection.disconnect();
        }
    }
}
