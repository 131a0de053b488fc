package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.mi.upgrade.Component;
import com.sap.ip.mi.upgrade.ComponentUpgrade;
import com.sap.ip.mi.upgrade.ProductVersion;
import com.sap.ip.mi.upgrade.Status;
import com.sap.ip.mi.upgrade.UpgradeManager;
import com.sap.ip.mi.upgrade.impl.ProductVersionImpl;
import com.sap.ip.mi.upgrade.impl.UpgradeManagerImpl;

/**
 * Component upgrade for persisted client data.
 */
public class PersistedDataUpgradeComponent implements ComponentUpgrade
{

	private Trace t = Trace.getInstance("MI/Persistence");
	// -1 until the data version has been read for the first time
	static private int miSyncDataVersionBeforeConversion = -1;


	/**
	 * Performs the upgrade of the persisted client data, resets
	 * (called if upgrade is necessary)
	 * 
	 * @see com.sap.ip.mi.upgrade.ComponentUpgrade#performUpgrade(ProductVersion)
	 */
	public void performUpgrade(ProductVersion sourceComponentVersion)
	{
		t.log(1000, getClass().getName() + " performUpgrade called.");
		UpgradeManager u = UpgradeManagerImpl.getInstance();
		u.setUpgradeStatusForComponent(getComponent(), Status.STATUS_RUNNING);

		// The component version is set to 2 before the reset runs; if the reset throws, the
		// version is already 2 and the status stays RUNNING.
		u.setComponentVersion(getComponent(), new ProductVersionImpl(2));

		ResetClientData resetClientData = new ResetClientData();
		resetClientData.performReset();
				
		u.setUpgradeStatusForComponent(getComponent(), Status.STATUS_OK);
	}


	/**
	 * no-op
	 * 
	 * @see com.sap.ip.mi.upgrade.ComponentUpgrade#beforeFrameworkInitialization(ProductVersion)
	 */
	public void beforeFrameworkInitialization(ProductVersion sourceComponentVersion)
	{
	}


	/**
	 * @see com.sap.ip.mi.upgrade.ComponentUpgrade#isUpgradeNecessary(ProductVersion)
	 */
	public boolean isUpgradeNecessary(ProductVersion sourceComponentVersion)
	{
		// component is already at version 2, so no upgrade
		if (sourceComponentVersion.valueOf() == 2)
		{
			t.log(1000, "No upgrade necessary for " + getClass().getName()
				+ " because sourceComponentVersion is 2");
			return false;
		}

		Configuration config = Configuration.getInstance();
		
		// manuel triggered reset via config
		if (Configuration.getInstance().getBoolean("MobileEngine.Persist.ResetAllClientData", false))
		{
			t.log(1000, "No upgrade necessary for " + getClass().getName()
				+ " because " + "MobileEngine.Persist.ResetAllClientData" + " is true");
			return false;
		}
		
		// determine by the Framework version number stored in the configuration
		// if an upgrade is necessary
		int version = config.getInt("MI.Sync.DataVersion", 0);

		// remember persisted data version from the beginning on.
		if (miSyncDataVersionBeforeConversion == -1)
		{
			miSyncDataVersionBeforeConversion = version;
			t.log(1000, getClass().getName() + " miSyncDataVersionBeforeConversion is "
				+ miSyncDataVersionBeforeConversion);
		}

		if (version == miSyncDataVersionBeforeConversion)
		{
			t.log(1000, "No upgrade necessary for " + getClass().getName()
				+ " because MI.Sync.DataVersion is " + version);
			return false;
		}
		else if (miSyncDataVersionBeforeConversion < version)
		{
			t.log(1000, "Upgrade necessary for " + getClass().getName()
				+ " because MI.Sync.DataVersion is "  + version);

			return true;
		}
		else
		{
			t.log(1000, "No upgrade necessary for " + getClass().getName());
			return false;
		}

	}


	/**
	 * @see com.sap.ip.mi.upgrade.ComponentUpgrade#getComponent()
	 */
	public Component getComponent()
	{
		return Component.PERSISTENCE;
	}
}
