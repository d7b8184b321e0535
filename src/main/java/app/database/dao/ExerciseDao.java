package app.database.dao;

/**
 * Implemented by ExerciseDaoImpl; this interface declares no methods itself.
 */
public interface ExerciseDao {
}
