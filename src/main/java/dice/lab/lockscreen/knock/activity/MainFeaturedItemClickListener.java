/*
 * Opens the Play Store page of the tapped featured app, found by position in the activity's
 * adsManager featured list, and adds a referrer naming this app.
 */
package dice.lab.lockscreen.knock.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class MainFeaturedItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainFeaturedItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position i must be a valid index into featuredAppList. If the list has fewer items
        // than the adapter shows, get throws IndexOutOfBoundsException.
        String pkgName = this.activity.adsManager.featuredAppList.get(i).getPackageName();
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName + "&&referrer=dice.lab.lockscreen.knock")));
    }
}
