package app.workout.model;

import app.database.entity.DayProgress;

/**
 * Posted when a plan day's progress is stored, with the day (entry) and whether the stored
 * current day moved on (flag; false with the one-argument constructor). The Home tab updates its
 * day cards on it.
 */
public class EventCompleteDays {
	public DayProgress entry;
	public boolean flag;

	public EventCompleteDays(DayProgress entry) {
		this.entry = entry;
	}

	public EventCompleteDays(DayProgress entry, boolean flag) {
		this.entry = entry;
		this.flag = flag;
	}
}
