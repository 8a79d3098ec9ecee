package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import dice.lab.lockscreen.knock.MitUtils.UnderlineTextView;
import dice.lab.lockscreen.knock.R;

public class TrendingAppActivity extends AppCompatActivity implements AdsGridLoader.AdsLoadListener {
    private GridView gridView;
    Activity activity;
    AdsGridLoader adsLoader;
    UnderlineTextView privacyView;
    RelativeLayout adsTextLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trendind_app);
        activity = TrendingAppActivity.this;
        this.adsLoader = new AdsGridLoader(activity);
        final ImageView backButton = findViewById(R.id.btn_Adsback);
        final RelativeLayout layout = findViewById(R.id.no_internet_layout);
        adsTextLayout = findViewById(R.id.layout_adstext);
        gridView = findViewById(R.id.ads_gridview);
        // Connectivity is checked once here. The no-internet layout is not updated if the state
        // changes later.
        if(ConnectivityReceiver.isConnected()){
            layout.setVisibility(View.GONE);
        }else{
            layout.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(new BackButtonListener(TrendingAppActivity.this));
        privacyView = findViewById(R.id.privacy);
        privacyView.setOnClickListener(new PrivacyClickListener(TrendingAppActivity.this));
    }

    @Override
    public void onAdsLoaded() {
        // With no items, the grid and text layout keep their layout-defined visibility and no
        // adapter is set.
        if (this.adsLoader.adItems.size() != 0) {
            gridView.setVisibility(View.VISIBLE);
            adsTextLayout.setVisibility(View.VISIBLE);
            // The adapter uses the loader's list itself, not a copy.
            AdsGridAdapter gridAdapter = new AdsGridAdapter(activity, R.layout.ads_griditem, this.adsLoader.adItems);
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(new GridItemClickListener(TrendingAppActivity.this));
        }
    }
}
