package app.database.dao;

/**
 * Implemented by CategoryDaoImpl; this interface declares no methods itself.
 */
public interface CategoryDao {
}
