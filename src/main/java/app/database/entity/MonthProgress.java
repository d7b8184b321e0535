/*
 * Holds two ints, a progress value and a month count, and copies them through a Parcel in that
 * order. HomeData places it at index 1 of its item list. The Parcel constructor must read progress
 * before countMonth, mirroring writeToParcel, or the two values come back swapped.
 */
package app.database.entity;

import android.os.Parcel;

public class MonthProgress extends ParcelableItem {

    public int progress;

    public int countMonth;

    public MonthProgress(int progress, int countMonth) {
        this.progress = progress;
        this.countMonth = countMonth;
    }

    public MonthProgress(Parcel in) {
        progress = in.readInt();
        countMonth = in.readInt();
    }

    public static final Creator<MonthProgress> CREATOR = new Creator<MonthProgress>() {
        @Override
        public MonthProgress createFromParcel(Parcel in) {
            return new MonthProgress(in);
        }

        @Override
        public MonthProgress[] newArray(int size) {
            return new MonthProgress[size];
        }
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(int countMonth) {
        this.countMonth = countMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(countMonth);
    }
}
