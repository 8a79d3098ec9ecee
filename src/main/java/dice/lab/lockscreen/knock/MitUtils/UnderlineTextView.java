package dice.lab.lockscreen.knock.MitUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import dice.lab.lockscreen.knock.R;

public class UnderlineTextView extends TextView {


    public UnderlineTextView(final Context context) {
        super(context);
        applyFont(null);
    }

    public UnderlineTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public UnderlineTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    /**
     * Font and underline apply only when inflated from XML. The one-argument constructor leaves
     * both unset.
     */
    private void applyFont(final AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(),"Typo Quik Bold_Demo.otf"));
            // Underlines only the text present now. A later setText replaces it without the span.
            underlineText();
            array.recycle();
        }
    }

    private void underlineText() {
        final SpannableString spannableString = new SpannableString(getText());
        // The span covers the whole text, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        setText(spannableString);
    }

}
