package com.sap.ip.bi.core;

// Enumeration
public interface DictionaryDataType extends javax.jmi.reflect.RefEnum
{
}
