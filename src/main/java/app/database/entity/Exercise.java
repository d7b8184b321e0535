package app.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.VideoPlayer;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;

/**
 * Row of the exercise table: one move of a routine, grouped by namefit. image names the move's
 * clip among the raw resources. writeToParcel and the Parcel constructor must list fields in the
 * same order.
 */
public class Exercise implements Parcelable {

    public int id;

    public String name;

    public String image;

    public String description;

    public String namefit;

    public Exercise() {
    }

    /**
     * id stays 0, so the insert lets SQLite assign the key.
     */
    public Exercise(String name, String image, String description, String namefit) {
        this.name = name;
        this.image = image;
        this.description = description;
        this.namefit = namefit;
    }

    public Exercise(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        description = in.readString();
        namefit = in.readString();
    }

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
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

    public String getNamefit() {
        return namefit;
    }

    public void setNamefit(String namefit) {
        this.namefit = namefit;
    }

    /**
     * The clip of the move: the raw resource named by image.
     */
    public String getAbsVideo() {
        return VideoPlayer.rawUri(App.instance, image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(namefit);
    }
}
