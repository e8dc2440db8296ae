/*
 * Declares no methods; GeofenceDaoImpl implements it.
 */
package app.data.dao;

public interface GeofenceDao {
}
