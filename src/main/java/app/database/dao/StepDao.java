package app.database.dao;

/**
 * Implemented by StepDaoImpl; this interface declares no methods itself.
 */
public interface StepDao {
}
