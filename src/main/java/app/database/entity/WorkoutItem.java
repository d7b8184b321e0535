/*
 * Wraps a list of exercises with either a category or a day progress, and derives its display
 * title, image, count, description and done state from whichever is set. Each getter checks
 * category first, then thirtyDays, and falls back to a default when neither is set. The item goes
 * through a Parcel as the typed exercise list, then the day progress, then the category, in that
 * order on both sides. readParcelable returns null for a null written by writeParcelable, so
 * either source may be absent after the round trip.
 */
package app.database.entity;

import android.os.Parcel;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.List;

public class WorkoutItem extends ParcelableItem {

    public List<Exercise> exercises;
    public DayProgress thirtyDays;
    public ExerciseCategory category;

    public WorkoutItem() {
    }

    public WorkoutItem(Parcel in) {
        // Exercises are rebuilt through Exercise.CREATOR because writeTypedList stores no class
        // names.
        exercises = in.createTypedArrayList(Exercise.CREATOR);
        thirtyDays = in.readParcelable(DayProgress.class.getClassLoader());
        category = in.readParcelable(ExerciseCategory.class.getClassLoader());
    }

    public static final Creator<WorkoutItem> CREATOR = new Creator<WorkoutItem>() {
        @Override
        public WorkoutItem createFromParcel(Parcel in) {
            return new WorkoutItem(in);
        }

        @Override
        public WorkoutItem[] newArray(int size) {
            return new WorkoutItem[size];
        }
    };

    public List<Exercise> getExercises() {
        return exercises;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }

    public DayProgress getThirtyDays() {
        return thirtyDays;
    }

    public void setThirtyDays(DayProgress thirtyDays) {
        this.thirtyDays = thirtyDays;
    }

    public ExerciseCategory getCategory() {
        return category;
    }

    public void setCategory(ExerciseCategory category) {
        this.category = category;
    }

    /**
     * Category name wins over the day label, for example "Day 5" from "day5". With neither set,
     * the title comes from a string resource through App.instance, which must already be non-null.
     */
    public String getTitle() {
        if (category != null) return category.getName();
        if (thirtyDays != null) return thirtyDays.getPreviewDays();
        return App.instance.getString(R.string.detail_exercise_title);
    }

    /**
     * Only a category supplies an image; any other case returns "". getAbsImage throws if the
     * category's image is null.
     */
    public String getImage() {
        String image = "";
        if (category != null) image = category.getAbsImage();
        else if (thirtyDays != null) image = "";
        return image;
    }

    /**
     * A category supplies its stored count and a day progress supplies the size of exercises, so
     * exercises must be non-null in that case; with neither set the count is 0.
     */
    public int getCount() {
        int count = 0;
        if (category != null) count = category.getCount();
        else if (thirtyDays != null) count = exercises.size();
        return count;
    }

    /**
     * Only a category supplies a description, which may itself be null; any other case returns "".
     */
    public String getDesc() {
        String desc = "";
        if (category != null) desc = category.getDescription();
        else if (thirtyDays != null) desc = "";
        return desc;
    }

    /**
     * Done only when a day progress is set and its progress equals exactly 100; a value of 99 or a
     * category-only item is not done.
     */
    public boolean isDone() {
        return thirtyDays != null ? thirtyDays.getProgress() == 100 : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor: exercises, then
        // thirtyDays, then category.
        dest.writeTypedList(exercises);
        dest.writeParcelable(thirtyDays, flags);
        dest.writeParcelable(category, flags);
    }
}
