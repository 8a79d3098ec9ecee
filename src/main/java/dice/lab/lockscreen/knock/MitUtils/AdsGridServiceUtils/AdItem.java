package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public class AdItem {

    /**
     * One static list for the whole process. setItems swaps the reference, so lists fetched
     * earlier are not updated.
     */
    public static ArrayList<AdItem> items = new ArrayList<>();
    /**
     * Fields start empty, so getters return null only after a null was set.
     */
    String appName = "";
    String packageName = "";
    String iconUrl = "";

    public static void setItems(ArrayList<AdItem> items) {
        AdItem.items = items;
    }

    public static ArrayList<AdItem> getItems() {
        return items;
    }

    public String getAppName(){
        return appName;
    }

    public String getPackageName(){
        return packageName;
    }

    public String getIconUrl(){
        return iconUrl;
    }

    public void setAppName(final String appName){
        this.appName = appName;
    }

    public void setPackageName(final String packageName){
        this.packageName = packageName;
    }

    public void setIconUrl(final String iconUrl){
        this.iconUrl = iconUrl;
    }

}
