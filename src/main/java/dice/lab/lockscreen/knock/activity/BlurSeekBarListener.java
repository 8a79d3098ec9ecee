/*
 * Applies the blur radius chosen on the seek bar only when the user lets go of the thumb, not
 * while dragging. The preview is rebuilt each time from the activity's blurredBackground bitmap,
 * which this listener never replaces.
 */
package dice.lab.lockscreen.knock.activity;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import dice.lab.lockscreen.knock.utils.BlurBitmapBuilder;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SetBlurBackgroundActivity activity;

    BlurSeekBarListener(SetBlurBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress is stored on the activity as blurRadius, so the value outlives this
        // callback.
        this.activity.blurRadius = this.activity.blurSeekBar.getProgress();
        // A radius of 0 skips the blur builder and shows the source bitmap as it is. For example,
        // releasing at 12 shows the source blurred with radius 12 at size 200.
        if (this.activity.blurRadius > 0) {
            Bitmap blurredNow = BlurBitmapBuilder.with(this.activity.getApplicationContext()).size(200.0f).radius(this.activity.blurRadius).blur(this.activity.blurredBackground);
            this.activity.backgroundView.setImageBitmap(blurredNow);
            return;
        }
        this.activity.backgroundView.setImageBitmap(this.activity.blurredBackground);
    }
}
