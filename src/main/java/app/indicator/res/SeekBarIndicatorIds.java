/*
 * Holds the single int resource identifier for the seek bar indicator.
 */
package app.indicator.res;

public final class SeekBarIndicatorIds {
    public static final int isb_indicator = 0x7f0d0058;


}
