package app.database.dao;

/**
 * Declares no methods; WeightDaoImpl defines all of its queries itself.
 */
public interface WeightDao {
}
