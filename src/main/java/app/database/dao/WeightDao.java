package app.database.dao;

import app.database.entity.WeightEntry;

/**
 * Implemented by WeightDaoImpl; declares the methods called through this type.
 */
public interface WeightDao {
    WeightEntry findByDate(String date);

    long insert(WeightEntry entry);

    void update(WeightEntry entry);

    Float maxWeight();

    Float minWeight();

    Float averageWeight();
}
