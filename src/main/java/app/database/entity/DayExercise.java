package app.database.entity;

/**
 * Row of the thirtydays table: one move of a plan day, days being the day's name ("day1" ...
 * "day30"). A rest day has a single row whose image is "restday".
 */
public class DayExercise {

    public int id;

    public String name;

    public String image;

    public String description;

    public String days;

    public DayExercise() {
    }

    /**
     * The move as an Exercise, with the day's name in place of a namefit.
     */
    public static Exercise mapToExercise(DayExercise dayExercise) {
        Exercise exercise = new Exercise(dayExercise.getName(),
                dayExercise.getImage(),
                dayExercise.getDescription(),
                dayExercise.getDays());
        exercise.setId(dayExercise.getId());
        return exercise;
    }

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

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
