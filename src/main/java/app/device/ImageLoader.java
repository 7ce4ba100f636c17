/*
 * Shows the placeholder at once, downloads and decodes the image on a new thread, scales it to the
 * asked size, then posts it to the main thread, falling back to the error image.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads an image from a URL into a view: the placeholder first, the error image on failure. */
public class ImageLoader {
    /**
     * One client is shared by every loader, so connections are pooled across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Views may only be touched on the main thread, so results are posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void loadImage(final ImageView target, int placeholderRes, final int errorRes, final String url, final int width, final int height) {
        // Set on the caller's thread before the download starts, so the caller must be on the main
        // thread.
        target.setImageResource(placeholderRes);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        try (InputStream in = response.body().byteStream()) {
                            Bitmap full = BitmapFactory.decodeStream(in);
                            // decodeStream returns null for data it can't decode, which leads to
                            // the error image; scaling ignores aspect, so 400x200 into 100x100 is
                            // squashed.
                            bitmap = full == null ? null : Bitmap.createScaledBitmap(full, width, height, true);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a malformed URL or a dropped connection, ends with
                    // the error image.
                    bitmap = null;
                }
                final Bitmap loaded = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            target.setImageBitmap(loaded);
                        } else {
                            target.setImageResource(errorRes);
                        }
                    }
                });
            }
        }).start();
    }
}
