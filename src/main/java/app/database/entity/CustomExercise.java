/*
 * A plain data holder that can travel between components in a Parcel. writeToParcel flattens the
 * four fields into the parcel, and CREATOR rebuilds an object from them through the Parcel
 * constructor.
 */
package app.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of the step table: a move the routine editor offers. image names the move's clip among the
 * raw resources. writeToParcel and the Parcel constructor must list fields in the same order.
 */
public class CustomExercise implements Parcelable {

    public int id;

    public String name;

    public String image;

    public String description;

    public CustomExercise() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Parcel values carry no names, so a
     * different order would put values into the wrong fields.
     */
    public CustomExercise(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        description = in.readString();
    }

    /**
     * The Parcelable contract needs this field. The platform calls it to rebuild objects and to
     * make typed arrays.
     */
    public static final Creator<CustomExercise> CREATOR = new Creator<CustomExercise>() {
        @Override
        public CustomExercise createFromParcel(Parcel in) {
            return new CustomExercise(in);
        }

        @Override
        public CustomExercise[] newArray(int size) {
            return new CustomExercise[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // 0 means no field holds special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(description);
    }
}
