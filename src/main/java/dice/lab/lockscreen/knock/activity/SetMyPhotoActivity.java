/*
 * Opens the system content picker for an image. On a result it decodes the image, writes it as a
 * PNG to PHOTO_FILE in the app's files directory, shows it, and switches the lock screen from the
 * built-in backgrounds to this photo. Any failure along the way ends in a toast.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.InputStream;
import java.io.OutputStream;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.PrefUtils;

/**
 * Picks the user's own photo, keeps a copy in the app's files and makes it the lock screen's
 * background.
 */
public class SetMyPhotoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * LockscreenActivity decodes this same name from getFilesDir, which is the directory
     * openFileOutput writes to.
     */
    static final String PHOTO_FILE = "my_photo.png";
    private static final int PICK_PHOTO_REQUEST_CODE = 300;
    Toolbar toolbar;
    ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = ScreenSetup.open(this, R.layout.activity_set_my_photo, R.id.myphoto_toolbar,
                "My Photo", new SetMyPhotoBackClickListener(this));
        photoView = findViewById(R.id.my_photo);
        findViewById(R.id.btn_pick_photo).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(pick, PICK_PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a missing result intent are all ignored.
        if (requestCode != PICK_PHOTO_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = openFileOutput(PHOTO_FILE, MODE_PRIVATE)) {
            // decodeStream gives null for data that is not an image; compress then throws, and the
            // catch shows the toast.
            Bitmap photo = BitmapFactory.decodeStream(in);
            // PNG is lossless, so the quality value of 100 is ignored.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            photoView.setImageBitmap(photo);
            // The flags change only after the file has been written; turning the photo on and the
            // background off matches the order in which the lock screen checks them.
            PrefUtils.putBoolean("pref_bg_photo_enabled", true, getApplicationContext());
            PrefUtils.putBoolean("pref_bg_enabled", false, getApplicationContext());
        } catch (Exception e) {
            Toast.makeText(this, "Could not open that photo", Toast.LENGTH_SHORT).show();
        }
    }
}
