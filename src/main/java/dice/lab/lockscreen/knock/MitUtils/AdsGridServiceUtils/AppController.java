package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import dice.lab.lockscreen.knock.utils.PrefsStore;

/**
 * instance and appContext are set in onCreate, so getInstance and getAppContext return null before
 * it runs.
 */
public class AppController extends Application {

    private static Context appContext;
    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue requestQueue;

    private ImageLoader imageLoader;

    private static AppController instance;

    public static Context getAppContext() {
        return appContext;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        // Makes sure requestQueue exists, because the ImageLoader is built from the field
        // directly.
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(requestQueue,
                    new BitmapLruCache());
        }
        return imageLoader;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before PrefsStore init receives it.
        instance = this;
        PrefsStore.getInstance().init(instance);
        appContext = getApplicationContext();
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // With no queue yet there is nothing to cancel, and this does not create one.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
