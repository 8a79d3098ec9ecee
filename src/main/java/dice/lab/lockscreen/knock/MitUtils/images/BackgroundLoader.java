/*
 * Decodes one bundled background at a time from the app's assets, by index; try-with-resources
 * closes the stream whether or not decoding succeeds.
 */
package dice.lab.lockscreen.knock.MitUtils.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bundled backgrounds, assets/backgrounds/bg_0.png to bg_31.png.
 */
public class BackgroundLoader {
    private final Context context;

    public BackgroundLoader(Context context) {
        this.context = context;
    }

    /** Throws when there is no background i. */
    public Bitmap loadBackground(int i) throws IOException {
        try (InputStream in = context.getAssets().open("backgrounds/bg_" + i + ".png")) {
            // decodeStream returns null for data it cannot decode.
            return BitmapFactory.decodeStream(in);
        }
    }
}
