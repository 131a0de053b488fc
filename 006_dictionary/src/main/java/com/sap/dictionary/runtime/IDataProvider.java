/*
 * Supplies the types of one dictionary by name and locale. It has a cache that callers can read
 * without loading and clear per name, and it also supplies the services and unit types that its
 * simple types need.
 */
package com.sap.dictionary.runtime;

import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.util.HashMap;
import java.util.Locale;

/**
 * Source of the data types of one dictionary.
 */
public interface IDataProvider {

    IDataType getDataType(String name, Locale locale) throws DdException;

    IDataType getDataType(String name, Locale locale, Object providerInfo) throws DdException;

    /**
     * Reads the cache only. Unlike getDataType, it declares no DdException.
     */
    IDataType getDataTypeFromCache(String name, Locale locale);

    void prepare(HashMap names, Locale locale) throws DdException;

    void invalidateCache(String name);

    boolean needsTranslator();

    ClassLoader getClassLoader();

    ITextServices getTextService(ISimpleType simpleType) throws DdException;

    ISimpleValueServices getValueService(ISimpleType simpleType) throws DdException;

    /**
     * Each of the three unit lookups returns a simple type for the given unit key and locale.
     */
    ISimpleType getCurrencyUnitType(String unitKey, Locale locale) throws DdException;

    ISimpleType getUnitOfMeasureType(String unitKey, Locale locale) throws DdException;

    ISimpleType getUnitOfQuantityType(String unitKey, Locale locale) throws DdException;
}
