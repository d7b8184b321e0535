package app.database.dao;

import app.database.entity.Exercise;

import java.util.List;

/**
 * Implemented by ExerciseDaoImpl; declares the methods called through this type.
 */
public interface ExerciseDao {
    void insertAll(List<Exercise> exercises);

    void deleteByNamefit(String namefit);
}
