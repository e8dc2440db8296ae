/*
 * Declares no methods, and no implementation of it appears here.
 */
package app.data.dao;

public interface GeofenceTriggerDao {
}
