package app.fitness.challenge.core;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

/**
 * The attribute arrays the row views read from their layout attributes.
 */
public class Styleable {
    public static final int[] FieldSetting = R.styleable.FieldSetting;
    public static final int[] FieldReport = R.styleable.FieldReport;
}
