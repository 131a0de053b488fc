/*
 * Registers the BW provider services of this bundle and declares one RSADMIN parameter. initialize
 * pairs each service type name with one implementing class, in some calls with a second key such
 * as BW, BW_DIRECT or FUNCTION_MODULE. collectRsAdminParameters returns a list holding only the
 * attribute text display parameter.
 */
package com.sap.ip.bi.bundle.conv.dac.res.bi;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.bics.authorization.impl.AuthorizationService;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.impl.AbapExitService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.BWCapabilityService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.dataarea.DataArea;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDesignTimeService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.functionmodule.FunctionModuleRelationalProvider;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.bundle.ProviderBundleService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.ProviderVariableContainer;
import com.sap.ip.bi.bics.variantcatalog.impl.directcalls.VariantCatalogManager;
import com.sap.ip.bi.bics.variantcatalog.impl.directcalls.VariantCatalogService;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the services of this bundle.
 */
public class Registrator extends RegistratorBase
{
	/** RSADMIN parameter to always display the attribute text, even if it is blank */
	public static RSAdminParameter PROPERTY_BICS_ATTRIBUTE_TEXT_DISPLAY = new RSAdminParameter("BICS_ATTRIBUTE_TEXT_DISPLAY", 1637197, "The attribute text should always be displayed even if it is blank");

	/**
	 * Default constructor of the class.
	 * 
	 * @param activatorBase
	 *            Reference to the activator.
	 */

	public Registrator(final IActivatorBase activatorBase)
	{
		super(activatorBase);
	}

	@Override
	public void initialize()
	{

		addService("BICS_PROVIDER_SELECTOR", "BW", ProviderSelectionObject.class);

		addService("BICS_PROVIDER_VARIABLE_PROCESSOR", "BW", ProviderVariableContainer.class);

		// The variant catalog is registered under BW_DIRECT, and each VariantCatalogService
		// creates the VARIANT_CATALOG_MANAGER service, registered below, during its
		// initialization.
		addService("VARIANT_CATALOG", "BW_DIRECT", VariantCatalogService.class);

		addService("CUSTOMER_RFC_EXIT", "BICS_PROVIDER_DATA_ACCESS", AbapExitService.class);

		addService("BICS_DATA_AREA", "BW", DataArea.class);

		addService("BICS_PROVIDER_RELATIONAL_SOURCE", "FUNCTION_MODULE", FunctionModuleRelationalProvider.class);

		// Calls with only a type name, like this one, pass no second key.
		addService("BICS_PROVIDER_BUNDLE_SERVICE", ProviderBundleService.class);

		addService("BICS_PROVIDER_QUERY_VIEW", "BW", ProviderQueryView.class);

		addService("QUERY_VIEW_RESULT_SET_AUTHORIZATION", AuthorizationService.class);

		addService("BICS_PROVIDER_DESIGN_TIME_SERVICE", ProviderDesignTimeService.class);
		
		addService("VARIANT_CATALOG_MANAGER", VariantCatalogManager.class);

		addService("SYSTEM_CAPABILITIES", "BW", BWCapabilityService.class);
	}

	/**
	 * @see com.sap.ip.bi.base.bundle.impl.RegistratorBase#collectRsAdminParameters()
	 */
	@Override
	protected List<RSAdminParameter> collectRsAdminParameters()
	{
		// Builds a new list on each call, holding only the parameter declared above.
		List<RSAdminParameter> rsAdminParameters;
		rsAdminParameters = new ArrayList<RSAdminParameter>();
		rsAdminParameters.add(PROPERTY_BICS_ATTRIBUTE_TEXT_DISPLAY);
		return rsAdminParameters;
	}
}
