/*
 * Declares doPreParse, which takes no arguments and returns nothing, for types that support a
 * pre-parse step.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzHasPreParsing {

    public void doPreParse();

}
