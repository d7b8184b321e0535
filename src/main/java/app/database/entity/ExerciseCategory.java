/*
 * Describes one exercise category and carries it through an Android Parcel. The category has an
 * id, two name strings, a count, a type string, a delete flag, an image reference, an int lock, a
 * mark flag and long and short descriptions. The Parcel constructor and writeToParcel handle the
 * eleven fields in one fixed order, with each boolean sent as a byte. getAbsImage turns the image
 * value into a loadable location: a value containing a slash passes through unchanged, and a bare
 * file name is placed under the bundled asset image folder. CategoryGroup parcels lists of these
 * through CREATOR. WorkoutItem takes its name, count, description and image from this class when a
 * category is set.
 */
package app.database.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ExerciseCategory extends ParcelableItem implements Parcelable {

    public int id;

    public String name;

    public String namefit;

    public int count;

    public String type;

    public boolean enableDelete;

    public String image;

    public int lock;

    public boolean mark;

    public String description;

    public String shortDescription;

    public ExerciseCategory() {
    }

    /**
     * The read order must mirror writeToParcel exactly: id, name, namefit, count, type,
     * enableDelete, image, lock, mark, description, shortDescription.
     */
    public ExerciseCategory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        namefit = in.readString();
        count = in.readInt();
        type = in.readString();
        // Booleans arrive as single bytes, and any nonzero byte reads back as true.
        enableDelete = in.readByte() != 0;
        image = in.readString();
        lock = in.readInt();
        mark = in.readByte() != 0;
        description = in.readString();
        shortDescription = in.readString();
    }

    public static final Creator<ExerciseCategory> CREATOR = new Creator<ExerciseCategory>() {
        @Override
        public ExerciseCategory createFromParcel(Parcel in) {
            return new ExerciseCategory(in);
        }

        @Override
        public ExerciseCategory[] newArray(int size) {
            return new ExerciseCategory[size];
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

    public String getNamefit() {
        return namefit;
    }

    public void setNamefit(String namefit) {
        this.namefit = namefit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this check can guard a call to
     * getAbsImage, which throws on a null image.
     */
    public boolean isEmptyImage() {
        return TextUtils.isEmpty(image);
    }

    public String getAbsImage() {
        if (image.contains("/")) {
            return image;
        }
        // Plain file names refer to bundled asset images
        return "file:///android_asset/image/" + image;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(namefit);
        dest.writeInt(count);
        dest.writeString(type);
        // Booleans are written as 1 or 0 bytes to match the nonzero test in the Parcel
        // constructor.
        dest.writeByte((byte) (enableDelete ? 1 : 0));
        dest.writeString(image);
        dest.writeInt(lock);
        dest.writeByte((byte) (mark ? 1 : 0));
        dest.writeString(description);
        dest.writeString(shortDescription);
    }
}
