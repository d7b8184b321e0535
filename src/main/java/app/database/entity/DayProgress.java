/*
 * Tracks the state of one day in a day-by-day plan and copies it through an Android Parcel. The
 * state is a day label string, a progress number, the current exercise index, a time value and a
 * rest-day flag. The Parcel constructor reads the seven fields in the order writeToParcel writes
 * them, with the boolean stored as a single byte. getPreviewDays turns the stored label into
 * display text by removing the lowercase "day" prefix. HomeData lists these objects after its
 * month progress, and WorkoutItem draws its title, count and done state from one of them.
 */
package app.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DayProgress extends ParcelableItem implements Parcelable {

    public int id;

    public String date;

    public String days;

    public int progress;

    public int currentExercise;

    public int time;

    public boolean isRestDay;

    public DayProgress() {
    }

    /**
     * This constructor sets currentExercise and time to 0 explicitly and leaves isRestDay at its
     * default false; setRestDay is the only way to mark a rest day.
     */
    public DayProgress(int id, String date, String days, int progress) {
        this.id = id;
        this.date = date;
        this.days = days;
        this.progress = progress;
        currentExercise = 0;
        time = 0;
    }

    public DayProgress(Parcel in) {
        id = in.readInt();
        date = in.readString();
        days = in.readString();
        progress = in.readInt();
        currentExercise = in.readInt();
        time = in.readInt();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written in writeToParcel.
        isRestDay = in.readByte() != 0;
    }

    public static final Creator<DayProgress> CREATOR = new Creator<DayProgress>() {
        @Override
        public DayProgress createFromParcel(Parcel in) {
            return new DayProgress(in);
        }

        @Override
        public DayProgress[] newArray(int size) {
            return new DayProgress[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Removes every lowercase "day" and prefixes "Day ", so "day5" becomes "Day 5"; a capitalised
     * "Day5" is left as is, giving "Day Day5", and a null days throws.
     */
    public String getPreviewDays() {
        return "Day " + days.replace("day", "");
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentExercise() {
        return currentExercise;
    }

    public void setCurrentExercise(int currentExercise) {
        this.currentExercise = currentExercise;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isRestDay() {
        return isRestDay;
    }

    public void setRestDay(boolean restDay) {
        isRestDay = restDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(date);
        dest.writeString(days);
        dest.writeInt(progress);
        dest.writeInt(currentExercise);
        dest.writeInt(time);
        // The boolean is encoded as byte 1 or 0 because the Parcel constructor decodes it with a
        // nonzero test.
        dest.writeByte((byte) (isRestDay ? 1 : 0));
    }
}
