package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescriptionGeneric;

/**
 * Provider SPI interface describing the service {@link IProviderQueryView}.
 */
public interface IProviderQueryViewServiceDescription extends
        IProviderSelectorServiceDescriptionGeneric<IProviderQueryView> {

}
