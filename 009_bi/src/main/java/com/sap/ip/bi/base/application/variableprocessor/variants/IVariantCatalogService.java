/*
 * Declares a system service that also acts as a variant catalog, and publishes the service type
 * under which it is looked up.
 */
package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.variants.impl.VariantCatalogServiceDescription;

/**
 * Interface for Variant Catalog Service.
 *
 */
public interface IVariantCatalogService extends ISystemService, IVariantCatalog
{
	/**
	 * Built from the key VARIANT_CATALOG with the service interface, its description interface and
	 * the implementing description class.
	 */
	ServiceType<IVariantCatalogServiceDescription, IVariantCatalogService> SERVICE_TYPE =
		ServiceType.create("VARIANT_CATALOG", IVariantCatalogService.class, IVariantCatalogServiceDescription.class, VariantCatalogServiceDescription.class);
}
