package app.workout.model;

/**
 * Posted when the user confirms the plan reset; the Home tab clears its progress on it.
 */
public class EventResetPlan {
}
