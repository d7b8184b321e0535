package app.workout.model;

/**
 * Posted when a workout ends, with the number of exercises done (first) and its length in
 * seconds (second); MainActivity checks the workout trophies on it.
 */
public class EventCheckTrophies {
	public int first;
	public int second;

	public EventCheckTrophies(int first, int second) {
		this.first = first;
		this.second = second;
	}
}
