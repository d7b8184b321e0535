/*
 * Pairs a title with a list of exercise categories and moves both through a Parcel, the string
 * first and the list second. writeTypedList stores each category through its own writeToParcel
 * without recording a class name, so the reader must rebuild them with ExerciseCategory.CREATOR.
 */
package app.database.entity;

import android.os.Parcel;

import java.util.List;

public class CategoryGroup extends ParcelableItem {

    public String title;
    public List<ExerciseCategory> categories;

    public CategoryGroup(String title, List<ExerciseCategory> list) {
        this.title = title;
        this.categories = list;
    }

    public CategoryGroup(Parcel in) {
        title = in.readString();
        // createTypedArrayList returns a new list, and returns null when a null list was written.
        categories = in.createTypedArrayList(ExerciseCategory.CREATOR);
    }

    public static final Creator<CategoryGroup> CREATOR = new Creator<CategoryGroup>() {
        @Override
        public CategoryGroup createFromParcel(Parcel in) {
            return new CategoryGroup(in);
        }

        @Override
        public CategoryGroup[] newArray(int size) {
            return new CategoryGroup[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public List<ExerciseCategory> getCategories() {
        return categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(categories);
    }
}
