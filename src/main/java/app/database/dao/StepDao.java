package app.database.dao;

import app.database.entity.CustomExercise;

/**
 * Implemented by StepDaoImpl; declares the methods called through this type.
 */
public interface StepDao {
    CustomExercise findByImage(String name);
}
