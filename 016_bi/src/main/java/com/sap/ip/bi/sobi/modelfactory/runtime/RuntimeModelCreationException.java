/*
 * Declares a RefException subclass that adds no fields, constructors or methods.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public class RuntimeModelCreationException extends javax.jmi.reflect.RefException {
}
