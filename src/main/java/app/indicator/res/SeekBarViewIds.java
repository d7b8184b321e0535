/*
 * Holds int identifiers for the seek bar indicator's views and the option values named here, one
 * constant per name. No code shown here computes or changes them.
 */
package app.indicator.res;

/**
 * Every member is a static final int, so callers read the values through the class and never need
 * an instance.
 */
public final class SeekBarViewIds {
    public static final int circular_bubble = 0x7f0a00a4;

    public static final int custom = 0x7f0a00b6;

    public static final int divider = 0x7f0a00cb;

    public static final int indicator_arrow = 0x7f0a010a;

    public static final int indicator_container = 0x7f0a010b;

    public static final int isb_progress = 0x7f0a010e;

    public static final int monospace = 0x7f0a0131;

    public static final int none = 0x7f0a0154;

    public static final int normal = 0x7f0a0155;

    public static final int oval = 0x7f0a015d;

    public static final int rectangle = 0x7f0a0171;

    public static final int rounded_rectangle = 0x7f0a017a;

    public static final int sans = 0x7f0a017b;

    public static final int serif = 0x7f0a0193;

    public static final int square = 0x7f0a01b8;


}
