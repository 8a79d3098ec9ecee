package dice.lab.lockscreen.knock.MitUtils.AdsGridServiceUtils;

/**
 * Holds no fields, and the constructor does nothing.
 */
class PlaceholderHolder {
    PlaceholderHolder() {
    }
}
