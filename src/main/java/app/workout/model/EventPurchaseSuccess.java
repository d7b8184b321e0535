package app.workout.model;

/**
 * Posted when premium is bought.
 */
public class EventPurchaseSuccess {
}
