/*
 * Declares no methods, so implementing it requires nothing; ReminderDaoImpl implements it.
 */
package app.database.dao;

public interface ReminderDao {
}
