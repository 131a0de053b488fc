package com.sap.ip.bi.core;

// Enumeration
public interface CurrencyCode extends javax.jmi.reflect.RefEnum
{
}
