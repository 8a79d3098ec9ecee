/*
 * Opens the store's market page for the ad tapped in TrendingAppActivity's grid, taking the
 * package name from the activity's adsLoader.
 */
package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final TrendingAppActivity activity;

    GridItemClickListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes adItems, the list the grid's adapter shows.
        String pkgName = this.activity.adsLoader.adItems.get(i).getPackageName();
        // The link is built from the tapped package name followed by a fixed referrer parameter.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName + "&&referrer=dice.lab.lockscreen.knock")));
    }
}
