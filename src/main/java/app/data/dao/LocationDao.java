/*
 * Marker interface for location data access, implemented by LocationDaoImpl.
 */
package app.data.dao;

public interface LocationDao {
}
