package app.database.dao;

import app.database.entity.DayHistory;

/**
 * Implemented by HistoryDaoImpl; declares the methods called through this type.
 */
public interface HistoryDao {
    DayHistory findByDate(String date);
}
