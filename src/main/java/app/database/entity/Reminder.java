/*
 * Stores a reminder's time, repeat days and flags, and formats the repeat days for display.
 * repeats is a comma-separated list of integers with no spaces. getRepeatFormat parses each
 * integer and maps it to a label through WeekDay.labelForCalendarDay, then joins the labels with
 * ", ". createNewItem supplies the default new reminder. Unlike the other entities here, this
 * class is not Parcelable, and no constructor sets title.
 */
package app.database.entity;

import android.text.TextUtils;

import app.fitness.data.WeekDay;

public class Reminder {

    public String title;

    public int id;

    public int hour;

    public int minutes;

    public String repeats;

    public boolean enable;

    public boolean enableDelete;

    public Reminder() {
    }

    public Reminder(int id, int hour, int minutes, String repeats, boolean enable, boolean enableDelete) {
        this.id = id;
        this.hour = hour;
        this.minutes = minutes;
        this.repeats = repeats;
        this.enable = enable;
        this.enableDelete = enableDelete;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getRepeats() {
        return repeats;
    }

    /**
     * A null or empty repeats gives ""; "1,3" gives two labels joined as "label, label". Entries
     * are parsed with Integer.parseInt, so a space after a comma or a non-numeric entry throws
     * NumberFormatException.
     */
    public String getRepeatFormat() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(repeats)) {
            if (repeats.contains(",")) {
                String[] repeat = repeats.split(",");
                for (int i = 0; i < repeat.length; i++) {
                    builder.append(WeekDay.labelForCalendarDay(Integer.parseInt(repeat[i])));
                    if (i != repeat.length - 1) {
                        builder.append(", ");
                    }
                }
            } else {
                builder.append(WeekDay.labelForCalendarDay(Integer.parseInt(repeats)));
            }
        }
        return builder.toString();
    }

    public void setRepeats(String repeats) {
        this.repeats = repeats;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public static Reminder createNewItem() {
        // The default is id 0 at hour 8, minute 0, repeating on the values 1 to 7, enabled and
        // deletable.
        return new Reminder(0, 8, 0, "1,2,3,4,5,6,7", true, true);
    }
}
