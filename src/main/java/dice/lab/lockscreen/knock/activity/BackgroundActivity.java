/*
 * Shows a full-screen grid of background images under a toolbar, with a banner ad. onCreate
 * requests an ad only when a network is up, then fills the grid in one of two ways. If the shared
 * AppData.backgroundBitmaps cache already holds images, they are shown straight away. If it is
 * empty, LoadBackgroundsTask loads the bitmaps off the main thread through BackgroundLoader and
 * fills the cache in onPostExecute. Either way, BackgroundAdapter is handed the cache list itself,
 * and grid taps go to BackgroundItemClickListener, which is given this activity.
 */
package dice.lab.lockscreen.knock.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dice.lab.lockscreen.knock.MitUtils.images.BackgroundLoader;
import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.utils.AppData;

import java.util.ArrayList;

public class BackgroundActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Set to this in onCreate; LoadBackgroundsTask uses it as the context for its dialog, its
     * toast and its adapter.
     */
    Activity activity;
    BackgroundLoader loader;
    GridView gridView;
    AdView adView;
    Toolbar toolbar;
    /**
     * Display size in pixels, read in onCreate; each grid cell is half of screenHeight tall.
     */
    int screenWidth, screenHeight;
    private void initViews() {
        toolbar = findViewById(R.id.background_toolbar);
        gridView = findViewById(R.id.gvBackground);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; together with FLAG_FULLSCREEN
        // this hides the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_background);
        adView = findViewById(R.id.banner_adView);
        // With no network no ad is requested, but the ad listener below is attached either way.
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new BackgroundAdListener(this));
        activity = this;
        loader = new BackgroundLoader(activity);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Must come after setContentView, because it finds views in that layout, and before
        // setSupportActionBar, which needs the toolbar it assigns.
        initViews();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Set Background");
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new BackgroundBackClickListener(this));
        }
        // The GOTHICB.TTF asset font and a size of 22 sp are applied to the toolbar's first child,
        // cast to a TextView.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "GOTHICB.TTF");
        ((TextView) toolbar.getChildAt(0)).setTypeface(typeface);
        ((TextView) toolbar.getChildAt(0)).setTextSize(22);

        // Only an empty cache starts a load. The cache is filled on the main thread, and only
        // with a whole load.
        if (AppData.backgroundBitmaps.size() == 0) {
            new LoadBackgroundsTask().execute();
        } else {
            // A filled cache is shown at once, with no progress dialog and no load.
            BackgroundAdapter adapter = new BackgroundAdapter(getApplicationContext(), AppData.backgroundBitmaps);
            gridView.setAdapter(adapter);
        }
        // Set in both branches, so taps work whether the grid came from the cache or from the
        // task.
        gridView.setOnItemClickListener(new BackgroundItemClickListener(this));
    }

    /**
     * Returns true when there is an active network that is connected or connecting; with no active
     * network the info is null, which gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Grid adapter over a bitmap list; getItem and getItemId both return the position, so callers
     * get the index rather than the bitmap.
     */
    public class BackgroundAdapter extends BaseAdapter {
        ArrayList<Bitmap> bitmaps;
        Context context;
        private LayoutInflater inflater = null;

        public BackgroundAdapter(Context context, ArrayList<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertview, ViewGroup viewGroup) {
            ImageView imageView;
            // A new cell is built only when there is no recycled view; a recycled cell keeps its
            // size, scale type and padding and only gets a new image.
            if (convertview == null) {
                imageView = new ImageView(getApplicationContext());
                // Each cell fills the column width and is half the screen tall, e.g. 960 px on a
                // screen 1920 px high.
                imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, (screenHeight / 2)));

                // FIT_XY stretches the image to the cell without keeping its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(5, 5, 5, 5);
            } else {
                imageView = (ImageView) convertview;
            }
            Bitmap bitmap = bitmaps.get(position);
            // A null entry skips setImageBitmap, so a recycled cell keeps whatever image it showed
            // before.
            if (bitmap != null) {

                // A new bitmap at half width and half height is made on every bind, e.g. 1080x1920
                // becomes 540x960; the cached bitmap stays at full size.
                imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true));
            }
            return imageView;
        }
    }

    /**
     * Shows a blocking progress dialog, builds the bitmap list on a background thread, then on the
     * main thread fills the cache and binds the grid, or shows a toast if the load failed.
     */
    private class LoadBackgroundsTask extends AsyncTask<Object, Object, ArrayList<Bitmap>> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait a moment...");
            progressDialog.show();
            // Neither back nor an outside touch can close the dialog, so it stays up until
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected ArrayList<Bitmap> doInBackground(Object... params) {
            // Loading stops at the first background that fails
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            try {
                // Loads indices 0 to 31 into a list of this task's own; a failure returns null.
                for (int i = 0; i < 32; i++) {
                    // Whatever loadBackground returns is added, null included; getView skips null
                    // entries.
                    Bitmap bitmap = loader.loadBackground(i);
                    bitmaps.add(bitmap);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
            if (bitmaps != null) {
                // A task that ends after another visit's task filled the cache adds nothing.
                if (AppData.backgroundBitmaps.isEmpty()) {
                    AppData.backgroundBitmaps.addAll(bitmaps);
                }
                // The adapter gets the cache list rather than this task's list, so it shows the
                // same data as the cached branch in onCreate.
                BackgroundAdapter adapter = new BackgroundAdapter(activity, AppData.backgroundBitmaps);
                gridView.setAdapter(adapter);
            } else {
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
            // Dismissed on both success and failure, and only if it is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
