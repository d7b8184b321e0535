/*
 * Carries one day's workout record and copies it through an Android Parcel field by field. The
 * record holds an id, a date string, a double calor value, an int time and an exercise count.
 * writeToParcel and the Parcel constructor keep the same order: id, date, calor, time,
 * exerciseCount. A new field has to be added at the same position in both, or every value after it
 * is read into the wrong field.
 */
package app.database.entity;

import android.os.Parcel;

public class DayHistory extends ParcelableItem {

    public int id;

    public String date;

    public double calor;

    public int time;

    public int exerciseCount;

    /**
     * Leaves id and the numbers at zero and date null, for callers that fill the fields through
     * the setters.
     */
    public DayHistory() {
    }

    public DayHistory(Parcel in) {
        id = in.readInt();
        date = in.readString();
        // calor travels as a double to match writeDouble; reading it as an int would misalign
        // every field after it.
        calor = in.readDouble();
        time = in.readInt();
        exerciseCount = in.readInt();
    }

    public DayHistory(String date, double calor, int time, int exerciseCount) {
        // id is always 0 from this constructor; setId is the way to give the record another id.
        this.id = 0;
        this.date = date;
        this.calor = calor;
        this.time = time;
        this.exerciseCount = exerciseCount;
    }

    public static final Creator<DayHistory> CREATOR = new Creator<DayHistory>() {
        @Override
        public DayHistory createFromParcel(Parcel in) {
            return new DayHistory(in);
        }

        @Override
        public DayHistory[] newArray(int size) {
            return new DayHistory[size];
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

    public double getCalor() {
        return calor;
    }

    public void setCalor(double calor) {
        this.calor = calor;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(date);
        dest.writeDouble(calor);
        dest.writeInt(time);
        dest.writeInt(exerciseCount);
    }
}
