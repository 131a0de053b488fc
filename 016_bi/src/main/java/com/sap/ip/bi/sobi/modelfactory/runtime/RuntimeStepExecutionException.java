/*
 * Declares a RefException subclass with no members of its own.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime;

public class RuntimeStepExecutionException extends javax.jmi.reflect.RefException {
}
