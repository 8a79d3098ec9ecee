/*
 * Saves a backup PIN and an email, then goes back to the settings screen. initViews routes the
 * done button to this activity's onClick. onClick accepts the input only when the PIN has the
 * right length, and stores the email exactly as typed, even when empty. After saving both values
 * through PrefUtils it sets "prf_set_pin" to true, starts SettingActivity and finishes.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.PrefUtils;

public class BackupPinActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    String pin;
    String email;
    EditText pinEditText;
    EditText emailEditText;
    TextView doneButton;
    Toolbar toolbar;

    private void initViews() {
        toolbar = findViewById(R.id.backup_toolbar);
        pinEditText = findViewById(R.id.edt_backuppin);
        emailEditText = findViewById(R.id.edt_backupemail);
        doneButton = findViewById(R.id.btn_done_backuppin);
        doneButton.setOnClickListener(this);
        pinEditText.setTypeface(Typeface.DEFAULT);
        // The PIN field shows masked characters.
        pinEditText.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_done_backuppin) {
            pin = pinEditText.getText().toString();
            email = emailEditText.getText().toString();
            // Only the length is checked: exactly 4 characters of any kind, e.g. "12a4" passes,
            // while "123" or "12345" shows the prompt toast and saves nothing.
            if (pin.length() == 4) {
                PrefUtils.putString("pref_backup_pin", pin, getApplicationContext());
                PrefUtils.putString("pref_backup_email", email, getApplicationContext());
                Intent intent = new Intent(this, SettingActivity.class);
                // CLEAR_TOP closes any activities above an existing SettingActivity in the task
                // instead of stacking a second copy on top of them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Written only after both values have been stored and before SettingActivity
                // starts.
                PrefUtils.putBoolean("prf_set_pin", true, getApplicationContext());
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "Passcode Set Successfully", Toast.LENGTH_SHORT).show();
                // Finishing removes this screen, so back from settings does not return to the PIN
                // form.
                finish();
            } else {
                Toast.makeText(this, "Please Enter Backup Pin", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_backuppin);
        // Must follow setContentView, since it finds views in that layout and wires the done
        // button.
        initViews();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Backup Passcode");
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new BackupPinBackClickListener(this));
        }
        // Same toolbar title styling as the other screens: the asset font and 22 sp are applied to
        // the toolbar's first child.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "GOTHICB.TTF");
        ((TextView) toolbar.getChildAt(0)).setTypeface(typeface);
        ((TextView) toolbar.getChildAt(0)).setTextSize(22);
    }
}
