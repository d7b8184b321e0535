/*
 * Groups the home screen's slide categories, day progress entries and month progress, and flattens
 * the last two into one mixed item list. ParcelableItem is the element type of that list.
 */
package app.database.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeData {

    public List<ExerciseCategory> slide;
    public List<DayProgress> days;
    public MonthProgress progress;

    public HomeData(List<ExerciseCategory> slide, List<DayProgress> days, MonthProgress progress) {
        this.slide = slide;
        this.days = days;
        this.progress = progress;
    }

    /**
     * Index 0 is always null and index 1 holds the month progress, so days begin at index 2; with
     * three days the list has five entries. A null days list makes addAll throw.
     */
    public List<ParcelableItem> getListData() {
        List<ParcelableItem> parcelableItems = new ArrayList<>();
        parcelableItems.add(null);
        parcelableItems.add(progress);
        parcelableItems.addAll(days);
        return parcelableItems;
    }

    public List<ExerciseCategory> getSlide() {
        return slide;
    }
}
