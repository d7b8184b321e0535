/*
 * Holds the int resource identifiers for the indicator's two corner styles.
 */
package app.indicator.res;

public final class SeekBarCornerIds {
    public static final int isb_indicator_rounded_corners = 0x7f0800e7;

    public static final int isb_indicator_square_corners = 0x7f0800e8;


}
