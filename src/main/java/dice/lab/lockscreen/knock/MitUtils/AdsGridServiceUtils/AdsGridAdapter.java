package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import dice.lab.lockscreen.knock.R;

import java.util.ArrayList;

public class AdsGridAdapter extends ArrayAdapter<AdItem> {
    Context context;
    ArrayList<AdItem> items = new ArrayList<>();
    private int layoutResId;

    public AdsGridAdapter(Context context, int layoutResourceId, ArrayList<AdItem> objects) {
        super(context, layoutResourceId, objects);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = objects;
    }

    /**
     * Rows are reused through the ViewHolder kept in each row's tag. Only new rows are inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            // context must be an Activity, or this cast throws ClassCastException. attachToRoot is
            // false because the GridView adds the row itself.
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
            holder = new ViewHolder();
            holder.icon = row.findViewById(R.id.appicon);
            holder.name = row.findViewById(R.id.txt_grid_appname);
            // The selected state lets a marquee ellipsize scroll, if the layout sets one.
            holder.name.setSelected(true);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        AdItem item = this.items.get(position);
        // AppController must be the running Application, or getInstance returns null here.
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        Log.e("TAG", "url" + item.getIconUrl());
        holder.icon.setImageUrl(item.getIconUrl(), imageLoader);
        holder.name.setText(item.getAppName());
        return row;
    }

    private class ViewHolder {
        NetworkImageView icon;
        TextView name;
    }
}
