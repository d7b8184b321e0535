package app.database.dao;

/**
 * Implemented by HistoryDaoImpl; this interface declares no methods itself.
 */
public interface HistoryDao {
}
