/*
 * Marker interface for stop data access, implemented by StopDaoImpl.
 */
package app.data.dao;

public interface StopDao {
}
