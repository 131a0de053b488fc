package com.sap.ip.bi.base.application;

/**
 * Interface for a container for managing tables that are used on application level
 * 
 *
 */
public interface IApplicationTableManager {

}
