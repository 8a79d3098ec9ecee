/*
 * Takes the selected background from AppData's cache when the list reaches that position and from
 * the assets otherwise, then shows it. BlurSeekBarListener, which is given this activity, handles
 * the bar, and a click on the done button writes blurRadius and finishes.
 */
package dice.lab.lockscreen.knock.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import dice.lab.lockscreen.knock.MitUtils.images.BackgroundLoader;
import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.AppData;
import dice.lab.lockscreen.knock.utils.PrefUtils;

/**
 * Shows the chosen background; the seek bar sets how much the lock screen blurs it, and done
 * stores that radius.
 */
public class SetBlurBackgroundActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView backgroundView;
    SeekBar blurSeekBar;
    Bitmap blurredBackground;
    int blurRadius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_blur_background);
        backgroundView = findViewById(R.id.blur_background);
        blurSeekBar = findViewById(R.id.blur_seekbar);
        int position = PrefUtils.getInt("pref_bg_selected_position", 0, this);
        try {
            // While the cache is still empty, position 5 fails the size check and is read from the
            // assets instead.
            blurredBackground = position < AppData.backgroundBitmaps.size()
                    ? AppData.backgroundBitmaps.get(position)
                    : new BackgroundLoader(this).loadBackground(position);
        } catch (IOException e) {
            Log.e("TAG", "no background " + position, e);
        }
        // After an IOException the field is still null, so the view shows nothing.
        backgroundView.setImageBitmap(blurredBackground);
        // blurRadius starts at 0, so pressing done without moving the bar stores 0, which the lock
        // screen treats as no blur.
        blurSeekBar.setMax(25);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        findViewById(R.id.btn_done_blur).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        PrefUtils.putInt("pref_bg_blur_radius", blurRadius, getApplicationContext());
        finish();
    }
}
