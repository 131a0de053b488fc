/*
 * Returns the data provider for a logical system name, or throws DdException.
 */
package com.sap.dictionary.runtime;

/**
 * Creates the data provider of a logical system.
 */
public interface IProviderFactory {

    IDataProvider getProvider(String logicalSystemName) throws DdException;
}
