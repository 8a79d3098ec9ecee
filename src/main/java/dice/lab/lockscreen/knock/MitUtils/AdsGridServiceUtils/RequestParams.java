package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

public class RequestParams {

    public final static String DISPLAY_ADS = "display_ads";
    public final static String COUNTRY = "country";
    public final static String PACKAGE_NAME = "package_name";
    public final static String VERSION_CODE = "version_code";
    public final static String CHECK_VERSION_CODE = "check_version_code";
    public final static String FROM_PACKAGE_NAME = "from_package_name";
    public final static String TO_PACKAGE_NAME = "to_package_name";


    /**
     * Form-encoded content type returned by both request classes. The constants above are the form
     * field keys.
     */
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";

}
