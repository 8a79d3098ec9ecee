package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Kilobytes, to match the limit. For example, a 100x100 bitmap with 400-byte rows gives
        // 40000/1024 = 39. Anything under 1 KB counts as 0.
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

    public BitmapLruCache() {
        this(defaultCacheSize());
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    public static int defaultCacheSize() {
        // An eighth of the max heap in KB. For example, 256 MB gives 32768.
        return ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8;
    }
}
