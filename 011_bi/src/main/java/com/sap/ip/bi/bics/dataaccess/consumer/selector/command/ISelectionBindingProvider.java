/*
 * Single-method interface exposing an untyped binding context object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.command;

public interface ISelectionBindingProvider {
    Object getBindingContext();
}
