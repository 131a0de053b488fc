/*
 * Registration of this bundle's implementations: initialize maps four service names and one object
 * type, all under the connection type "BAE", to their implementing classes; the activator calls it
 * before reading the properties.
 */
package com.sap.ip.bi.bundle.conv.dac.res.bae;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira.LumiraService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.service.connection.bae.impl.StandaloneConnectionFactoryBAE;

/**
 * This class registers the services and implementations of the column-store database provider
 * (connection type BAE).
 */
public class Registrator extends RegistratorBase
{

	/**
	 * Constructor of Registrator.
	 * @param activator
	 */
	public Registrator(IActivatorBase activator)
	{
		super(activator);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.bundle.impl.RegistratorBase#initialize()
	 */
	@Override
	public void initialize()
	{
		// Each call pairs a service name with the connection type key, so the shared key "BAE"
		// ties all these classes to one connection type; another type would need its own entries.
		addService("BICS_PROVIDER_SELECTOR", "BAE", BAESelectionObject.class);
		addService("BICS_PROVIDER_QUERY_VIEW", "BAE", BAEQueryView.class);
		addService("BICS_PROVIDER_VARIABLE_PROCESSOR", "BAE", BAEVariableProcessor.class);
		addService("LUMIRA_SERVICES", "BAE", LumiraService.class);

		// Connection factories
		addObjectType("STANDALONE_CONNECTION_FACTORY", "BAE", StandaloneConnectionFactoryBAE.class);
	}

}
