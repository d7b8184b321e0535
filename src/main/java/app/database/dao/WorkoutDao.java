package app.database.dao;

/**
 * Implemented by WorkoutDaoImpl; declares the methods called through this type.
 */
public interface WorkoutDao {
    void deleteById(int id);
}
