package com.sap.ip.bi.base.application.variableprocessor.variants;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.variants.impl.VariantCatalogServiceDescription;

/**
 * Used for storing and deleting variants on a particular
 * context: For example, if the context is an Infoprovider,
 * all variants refer to this Infoprovider,
 * multiple contexts of a given application type can share the same variants.
 * A variant is a collection of variable values.
 * <p>
 * To access the variant catalog services of an application, 
 * you have to supply the context parameters to the service creation:
 * <pre>
 * IVariantCatalogService catalogService = application.createService(IVariantCatalogService.SERVICE_TYPE);
 * IVariantCatalogServiceDescription serviceDescription = (IVariantCatalogServiceDescription) catalogService.getServiceDescription();
 * serviceDescription.setContextName("6A7D4YLJG6KXBKL16T3C2QRX");
 * serviceDescription.setContextType(myContextType);
 * serviceDescription.setVariableProcessor(myVariableProcessor);
 * catalogService.refreshServiceState();
 * </pre>
 * If you just want to act on the current context of the application, 
 * then the context and its parameters do not need to be specified.
 * For more information on the context of an application, refer to 
 * {@link com.sap.ip.bi.base.application.IApplication IApplication}
 */
public interface IVariantCatalogService extends ISystemService, IVariantCatalog {

	/**
	 * Service Type for the IVariantCatalogService.
	 * 
 	 * <SCN COLLECTION BATCH CONTROLS="SDK">
	 * <TITLE>Service Types User Guide</TITLE>
	 * <INCLUDE NAME="BGSERVICES#BGSERVICES_ALWAYS">
	 * </SCN COLLECTION BATCH>
	 */
	public static final ServiceType<IVariantCatalogServiceDescription, IVariantCatalogService> SERVICE_TYPE = 
			ServiceType.create( "VARIANT_CATALOG",
								IVariantCatalogService.class,
								VariantCatalogServiceDescription.class);
}
