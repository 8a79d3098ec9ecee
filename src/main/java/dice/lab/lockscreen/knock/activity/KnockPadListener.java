/*
 * Registers itself on the four pad buttons and appends each tapped button's text to a buffer. When
 * the buffer reaches exactly codeLength characters, it hands the code to the listener and clears
 * the buffer.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import dice.lab.lockscreen.knock.R;

/**
 * Collects knocks on the 2x2 pad of layout_knockpad. Each time codeLength knocks are in, the pad
 * is cleared and the code (the knocked buttons' numbers) is handed to the activity.
 */
class KnockPadListener implements View.OnClickListener {
    interface CodeListener {
        void onCodeKnocked(String code);
    }

    private final CodeListener listener;
    private final int codeLength;
    private final StringBuilder knocks = new StringBuilder();

    <A extends Activity & CodeListener> KnockPadListener(A activity, int codeLength) {
        this.listener = activity;
        this.codeLength = codeLength;
        for (int id : new int[]{R.id.knock_1, R.id.knock_2, R.id.knock_3, R.id.knock_4}) {
            activity.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        knocks.append(((TextView) view).getText());
        // Because the check is an exact length match, every button's text must be one character;
        // with codeLength 4, taps on the buttons 1, 3, 3, 2 report "1332".
        if (knocks.length() == codeLength) {
            String code = knocks.toString();
            // The buffer is cleared before the callback, so the next knock starts a fresh code
            // while the same screen stays up.
            knocks.setLength(0);
            listener.onCodeKnocked(code);
        }
    }
}
