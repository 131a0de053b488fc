/*
 * Declares a RefException subclass without members, which signals a failure by its type alone.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public class RuntimeExpressionInterpretationException extends javax.jmi.reflect.RefException {
}
