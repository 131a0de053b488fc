package com.sap.ip.bi.bics.variantcatalog.impl.directcalls;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/** Service description used to create a variant catalog manager service (singleton). */
public interface IVariantCatalogManagerServiceDescription
            extends IServiceDescription<IVariantCatalogManager> {
}
