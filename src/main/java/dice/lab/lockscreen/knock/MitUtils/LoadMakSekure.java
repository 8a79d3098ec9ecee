package dice.lab.lockscreen.knock.MitUtils;

import android.content.Context;

public class LoadMakSekure
{
    Context context;
    public native String xsdjzfrop();
    public native String MitAdsService();
    static {
        // Loaded when the class initializes, before any native method can run.
        System.loadLibrary("MakSekure");
    }

    public LoadMakSekure(Context context) {
        this.context = context;

    }
}
