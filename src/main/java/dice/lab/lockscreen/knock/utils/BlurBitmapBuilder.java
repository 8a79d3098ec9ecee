/*
 * Produces a blurred, scaled copy of a bitmap. blur keeps the source's aspect ratio, reads the
 * pixels into an int array, runs pass twice over that array and writes the result back into a
 * mutable copy. size and radius set the two fields blur reads, and with ignores its context.
 */
package dice.lab.lockscreen.knock.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur over the pixels in plain Java: the source is scaled to the given width first, then
 * each pixel becomes the mean of its row neighbours, then of its column neighbours, within the
 * radius.
 */
public class BlurBitmapBuilder {
    /**
     * Target width in pixels; blur rounds it to an int.
     */
    private float width = 200f;
    private int radius = 1;

    public static BlurBitmapBuilder with(Context context) {
        return new BlurBitmapBuilder();
    }

    public BlurBitmapBuilder size(float width) {
        this.width = width;
        return this;
    }

    public BlurBitmapBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public Bitmap blur(Bitmap source) {
        int w = Math.round(width);
        // Height follows the source's aspect ratio and is at least 1; for example, a 1080x1920
        // source at width 200 gives round(355.6) = 356 rows.
        int h = Math.max(1, Math.round(source.getHeight() * width / source.getWidth()));
        // copy with true yields a mutable bitmap, which setPixels requires.
        Bitmap blurred = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        blurred.getPixels(pixels, 0, w, 0, 0, w, h);
        // The horizontal pass (dx 1) runs first and the vertical pass (dy 1) runs on its output.
        // Each pass writes a new array, so its reads never see values it has already blurred.
        pixels = pass(pass(pixels, w, h, 1, 0), w, h, 0, 1);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /** One blur pass along (dx, dy). */
    private int[] pass(int[] in, int w, int h, int dx, int dy) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[4];
                int n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int xx = x + k * dx;
                    int yy = y + k * dy;
                    // Neighbours past the edge are skipped rather than clamped, so edge pixels
                    // average fewer samples; with radius 1, x = 0 averages x = 0 and 1, giving n =
                    // 2.
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        continue;
                    }
                    int c = in[yy * w + xx];
                    for (int s = 0; s < 4; s++) {
                        // s = 0..3 selects alpha, red, green and blue with shifts of 24, 16, 8 and
                        // 0 bits.
                        sum[s] += (c >>> (24 - 8 * s)) & 0xFF;
                    }
                    n++;
                }
                // Integer division truncates each channel mean. For a radius of zero or more, k =
                // 0 always counts the pixel itself, so n is at least 1.
                out[y * w + x] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
            }
        }
        return out;
    }
}
