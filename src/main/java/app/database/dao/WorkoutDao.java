package app.database.dao;

/**
 * Empty interface; it declares no methods for implementers to provide.
 */
public interface WorkoutDao {
}
