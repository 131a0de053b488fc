/*
 * Declares the bundle's contributions by mapping a category name and a variant key to an
 * implementing class. initialize adds a local master system settings service, a CSV relational
 * provider, file object services, a CSV node factory implementation and a file system standalone
 * connection factory. The activator calls initialize before it reads this registrator's
 * properties.
 */
package com.sap.ip.bi.bundle.conv.dac.res.file;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection.StandaloneConnectionFactoryFileSystem;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv.CSVRelationalProvider;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices.FileSystemObjectServices;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.service.LocalMasterSystemSettingsService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.types.CsvFileNodeFactory;

/**
 * This class registers the services and implementations for the bundle.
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
		addService("MASTER_SYSTEM_SETTINGS", "LOCAL", LocalMasterSystemSettingsService.class);

		// Local FS
		addService("BICS_PROVIDER_RELATIONAL_SOURCE", "CSV", CSVRelationalProvider.class);
		addService("BICS_PROVIDER_OBJECT_SERVICES", "FILE", FileSystemObjectServices.class);
		addImplementation("BICS_PROVIDER_NODEFACTORY", "FS_CSV", CsvFileNodeFactory.class);

		// Connection factories
		addObjectType("STANDALONE_CONNECTION_FACTORY", "FS", StandaloneConnectionFactoryFileSystem.class);
	}

}
