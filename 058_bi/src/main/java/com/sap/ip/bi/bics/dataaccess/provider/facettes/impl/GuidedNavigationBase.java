/*
 * Abstract base for guided-navigation support: it stores the facettes manager passed to its
 * constructor in a protected field for subclasses, which must build and return the facette array
 * themselves.
 */
package com.sap.ip.bi.bics.dataaccess.provider.facettes.impl;

import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IGuidedNavigationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;

/**
 * Basis of the {@link IGuidedNavigationSupport} implementations
 * 
 *  */
public abstract class GuidedNavigationBase implements IGuidedNavigationSupport {

    protected  IFacettesManagerMx manager;
    
    public GuidedNavigationBase(IFacettesManagerMx manager) {
        this.manager = manager;
    }

    public abstract  IProviderFacette[] getProviderFacettes();
}
