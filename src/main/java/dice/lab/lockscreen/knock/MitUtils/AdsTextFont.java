package dice.lab.lockscreen.knock.MitUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dice.lab.lockscreen.knock.R;

public class AdsTextFont extends AppCompatTextView {

    public AdsTextFont(final Context context) {
        super(context);
        this.applyFont(null);
    }

    public AdsTextFont(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.applyFont(attrs);
    }

    public AdsTextFont(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.applyFont(attrs);
    }

    /**
     * Only XML inflation (non-null attrs) sets the font. The one-argument constructor keeps the
     * default typeface. The font asset is read on every construction.
     */
    private void applyFont(final AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(),"Typo Quik Bold_Demo.otf"));
            array.recycle();
        }
    }
}
