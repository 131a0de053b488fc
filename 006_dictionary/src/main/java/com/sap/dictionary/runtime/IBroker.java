package com.sap.dictionary.runtime;

/**
 * Hands out the data types of the dictionaries registered under a name.
 */
public interface IBroker {

    void putDictionary(String dictionaryName, IDataProvider provider) throws DdException;

    IDataType getDataType(String dictionaryName, String typeName) throws DdException;

    IUnitService getUnitService(DdField field) throws DdException;
}
