/*
 * Declares no methods; EventDaoImpl implements it.
 */
package app.data.dao;

public interface EventDao {
}
