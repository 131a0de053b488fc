/*
 * Declares get and set access to the SzCustomParameters attached to a model object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomParameters;

public interface ISzHasCustomParameters {

    public SzCustomParameters getCustomParameters();

    public void setCustomParameters(SzCustomParameters customParameters);

}
