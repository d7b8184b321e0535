package app.database.dao;

/**
 * Implemented by HistoryDaoImpl2; declares the methods called through this type.
 */
public interface WorkoutDao {
    void deleteById(int id);
}
