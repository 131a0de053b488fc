package com.sap.ip.bi.bics.dataaccess.provider.facettes;

/**
 * The support of the guided navigation in the provider can be implemented by this interface
 * <p>  */
public interface   IGuidedNavigationSupport {

    /**
     * get the facettes of the provider
     * @return array of provider facettes
     */
     IProviderFacette[] getProviderFacettes();
    
}
