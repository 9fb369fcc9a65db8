package com.sap.iotservices.db.interfaces;

/**
 * This is an Interface that must be implemented by any Database Record that will be persisted or retrieved.
 */
public interface IDbRecord{
}
