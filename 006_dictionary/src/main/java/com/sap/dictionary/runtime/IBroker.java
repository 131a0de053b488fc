/*
 * Maps dictionary names to data providers: putDictionary registers a provider under a name, and
 * the lookup methods then resolve type names within a named dictionary.
 */
package com.sap.dictionary.runtime;

/**
 * Hands out the data types of the dictionaries registered under a name.
 */
public interface IBroker {

    void putDictionary(String dictionaryName, IDataProvider provider) throws DdException;

    /**
     * Looks up a type by name in the dictionary registered under dictionaryName. Failures surface
     * as DdException.
     */
    IDataType getDataType(String dictionaryName, String typeName) throws DdException;

    IUnitService getUnitService(DdField field) throws DdException;

    /**
     * The simple type of the dictionary; a null dictionary name means the predefined types
     * (com.sap.dictionary.*) and the types of the broker's class loader.
     */
    ISimpleType getSimpleType(String dictionaryName, String typeName) throws DdException;

    /**
     * The predefined simple type of a Java class (String, Boolean, the number classes,
     * java.sql.Date, Time and Timestamp, byte[]); null for another class.
     */
    ISimpleType getPredefinedSimpleType(Class javaClass);
}
