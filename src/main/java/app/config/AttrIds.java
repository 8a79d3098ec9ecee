package app.config;

import dice.lab.lockscreen.knock.R;

public final class AttrIds {
    public static final class Styleable {
        public static final int[] MyTextView = R.styleable.MyTextView;
    }
}
