package app.workout.model;

import app.database.entity.DayProgress;

/**
 * Pairs a history entry with a flag; the one-argument constructor leaves flag false.
 */
public class FlaggedEntry {
	public DayProgress entry;
	public boolean flag;

	public FlaggedEntry(DayProgress entry) {
		this.entry = entry;
	}

	public FlaggedEntry(DayProgress entry, boolean flag) {
		this.entry = entry;
		this.flag = flag;
	}
}
