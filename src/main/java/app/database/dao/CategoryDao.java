package app.database.dao;

import app.database.entity.ExerciseCategory;

import java.util.List;

/**
 * Implemented by CategoryDaoImpl; declares the methods called through this type.
 */
public interface CategoryDao {
    List<ExerciseCategory> loadByType(String type);

    long insert(ExerciseCategory category);

    void update(ExerciseCategory category);
}
