/*
 * Declares the visitor-pattern entry point: each model object accepts an ISzQueryModelVisitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzQueryModelObject {

    public void accept(ISzQueryModelVisitor visitor);

}
