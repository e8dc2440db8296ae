/*
 * Marker interface for shipment data access, implemented by ShipmentDaoImpl.
 */
package app.data.dao;

public interface ShipmentDao {
}
