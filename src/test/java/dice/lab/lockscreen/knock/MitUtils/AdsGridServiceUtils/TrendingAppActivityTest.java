/*
 * Robolectric tests of TrendingAppActivity. With the local AdService running, the grid fills from
 * the service and taps open market pages. With no network, the no-internet layout shows. Responses
 * fed straight into adsLoader.parseResponse show that bad or empty answers leave the grid hidden.
 * Each test starts its own service before it runs and stops it afterwards.
 */
package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import static dice.lab.lockscreen.knock.TestSupport.idleUntil;
import static dice.lab.lockscreen.knock.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import dice.lab.lockscreen.knock.R;
import dice.lab.lockscreen.knock.TestSupport;
import stubs.adservice.AdService;

@RunWith(RobolectricTestRunner.class)
public class TrendingAppActivityTest {
    private AdService adService;

    @Before
    public void startAdService() throws Exception {
        adService = TestSupport.startAdService();
    }

    @After
    public void stopAdService() {
        adService.stop();
    }

    @Test
    public void gridShowsTheAppsAndOpensTheTappedOne() throws Exception {
        TrendingAppActivity hot = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        View grid = hot.findViewById(R.id.ads_gridview);
        // Ads load asynchronously, so the test waits for the grid to turn visible before checking
        // the other layouts.
        idleUntil(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hot.findViewById(R.id.no_internet_layout).getVisibility());
        assertEquals(View.VISIBLE, hot.findViewById(R.id.layout_adstext).getVisibility());
        // adItems holds the parsed apps in service order; this is the first entry's name.
        assertEquals("Knock Clock", hot.adsLoader.adItems.get(0).getAppName());
        ((GridView) grid).performItemClick(null, 1, 1);
        assertEquals("market://details?id=dice.lab.sample.notes&&referrer=dice.lab.lockscreen.knock", nextStarted().getDataString());
        // The privacy control here opens this app's own market page.
        hot.findViewById(R.id.privacy).performClick();
        assertEquals("market://details?id=dice.lab.lockscreen.knock", nextStarted().getDataString());
        hot.findViewById(R.id.btn_Adsback).performClick();
        assertTrue(hot.isFinishing());
    }

    @Test
    public void offlineShowsTheNoInternetLayout() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the activity takes its offline branch during setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TrendingAppActivity hot = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, hot.findViewById(R.id.no_internet_layout).getVisibility());
    }

    @Test
    public void emptyOrBadAnswersLeaveTheGridHidden() {
        // The ads URL property is overwritten so that this test drives parseResponse by hand.
        System.setProperty("maksekure.ads.url", "");
        TrendingAppActivity hot = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        ArrayList<AdItem> before = hot.adsLoader.adItems;
        // Text that is not JSON leaves adItems as the very same list instance rather than a new
        // one.
        hot.adsLoader.parseResponse("<html>busy</html>");
        assertSame(before, hot.adsLoader.adItems);
        // Valid JSON with both lists empty keeps the grid and its heading hidden.
        hot.adsLoader.parseResponse("{\"app_list\": [], \"featured_app_list\": []}");
        assertEquals(View.GONE, hot.findViewById(R.id.ads_gridview).getVisibility());
        assertEquals(View.GONE, hot.findViewById(R.id.layout_adstext).getVisibility());
    }
}
