/*
 * Declares a JMI RefException subclass with no members beyond those it inherits.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public class DesigntimeException extends javax.jmi.reflect.RefException {
}
