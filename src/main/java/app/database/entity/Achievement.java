/*
 * Holds an achievement's title resource id together with two lists, trophy types and integers, and
 * carries them through an Android Parcel. The Parcel constructor reads back exactly what
 * writeToParcel writes, in the same order: the int, then the trophy list, then the integer list.
 * Changing the order on one side alone shifts every later value on the other.
 */
package app.database.entity;

import android.os.Parcel;

import app.trophies.TrophyType;

import java.util.ArrayList;
import java.util.List;

public class Achievement extends ParcelableItem {

    public int titleRes;
    public List<TrophyType> trophies;
    public List<Integer> ordinalTrophiesFinish;

    public Achievement(int titleRes, List<TrophyType> trophies, List<Integer> ordinalTrophiesFinish) {
        this.titleRes = titleRes;
        this.trophies = trophies;
        this.ordinalTrophiesFinish = ordinalTrophiesFinish;
    }

    public Achievement(Parcel in) {
        titleRes = in.readInt();
        // The lists are created empty first because readList appends into an existing list rather
        // than returning a new one.
        trophies = new ArrayList<>();
        // The class loader passed here is the one readList uses to resolve the class of each
        // element it reads back.
        in.readList(trophies, TrophyType.class.getClassLoader());
        ordinalTrophiesFinish = new ArrayList<>();
        in.readList(ordinalTrophiesFinish, Integer.class.getClassLoader());
    }

    public static final Creator<Achievement> CREATOR = new Creator<Achievement>() {
        @Override
        public Achievement createFromParcel(Parcel in) {
            return new Achievement(in);
        }

        @Override
        public Achievement[] newArray(int size) {
            return new Achievement[size];
        }
    };

    public int getTitleRes() {
        return titleRes;
    }

    public List<TrophyType> getTrophies() {
        return trophies;
    }

    public List<Integer> getOrdinalTrophiesFinish() {
        return ordinalTrophiesFinish;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleRes);
        dest.writeList(trophies);
        dest.writeList(ordinalTrophiesFinish);
    }
}
