/*
 * Declares get, set and presence check for an optional alternative name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzHasAlternativeName {

    public String getAlternativeName();

    public void setAlternativeName(String alternativeName);

    public boolean hasAlternativeName();

}
