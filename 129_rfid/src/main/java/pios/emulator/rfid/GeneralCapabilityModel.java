/*
 * Keeps the RFID capabilities in one static list and syncs their enabled flags with a property
 * file named by getPropertyFilename. RfidCapability's static fields fill the list through
 * registerCapability, so that class must be initialized before the first getInstance call, because
 * the constructor reads stored flags only for capabilities already in the list. Loading falls back
 * to createDefaults when no file is found. store writes the current flags back and then pushes
 * them into the attribute model through resetAttributes. An RfidPerf must already be constructed,
 * since every load and store goes through RfidPerf.getInstance().
 */
package pios.emulator.rfid;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import pios.emulator.DeviceCapability;
import pios.emulator.PeripheralHelpers;

public class GeneralCapabilityModel
{
	private static GeneralCapabilityModel instance = null;

	//-----------------------------------------------
	// Contants
	//-----------------------------------------------
	private static final String PROPERTY_FILENAME = "GeneralCapability";

	//-----------------------------------------------
	// Variables
	//-----------------------------------------------
	private int version = 1;
	/**
	 * Static and shared by all callers; getList hands out this same Vector, so changes made
	 * through it change the model.
	 */
	private static Vector capabilities = new Vector();
	
	//---------------------------------------------------------
	private GeneralCapabilityModel()
	//---------------------------------------------------------
	{
		initializeCapabilities();
	}

	//---------------------------------------------------------
	public static GeneralCapabilityModel getInstance()
	//---------------------------------------------------------
	{
		if (null == instance)
		{
			instance = new GeneralCapabilityModel();
		}

		return instance;
	}

	//---------------------------------------------------------
	public Vector getList()
	//---------------------------------------------------------
	{
		return capabilities;
	}

	//---------------------------------------------------------
	public static void registerCapability(RfidCapability cap)
	//---------------------------------------------------------
	{
		// Appends without a duplicate check, so a capability registered twice appears twice in
		// every loop below.
		capabilities.add(cap);
	}

	//---------------------------------------------------------
	public void store()
	//---------------------------------------------------------
	{
		Properties props = new Properties();
		Enumeration iter = getList().elements();
		while (iter.hasMoreElements())
		{
			DeviceCapability cap = (DeviceCapability)iter.nextElement();
			// Each capability contributes one key, its property name, with its current value.
			props.put(cap.getPropertyName(), cap.getPropertyValue());
		}

		RfidPerf rfid = RfidPerf.getInstance();
		PeripheralHelpers.storeProperties(rfid, true, getPropertyFilename(), props);
		// After saving, each capability copies its enabled flag into RfidAttributesModel so the
		// attributes match what was just stored.
		resetAttributes();
	}

	//---------------------------------------------------------
	public void resetAttributes()
	//---------------------------------------------------------
	{
		Enumeration iter = getList().elements();
		while (iter.hasMoreElements())
		{
			DeviceCapability cap = (DeviceCapability)iter.nextElement();
			cap.resetAttriubte();
		}
	}

	//---------------------------------------------------------
	protected String getPropertyFilename()
	//---------------------------------------------------------
	{
		return PROPERTY_FILENAME;
	}

	//---------------------------------------------------------
	private Properties createDefaults()
	//---------------------------------------------------------
	{
		Properties props = new Properties();

		Enumeration iter = getList().elements();
		while (iter.hasMoreElements())
		{
			DeviceCapability cap = (DeviceCapability)iter.nextElement();
			// Defaults enable every registered capability, and the result is also written out so
			// the next load finds a file.
			cap.setEnabled(true);
			props.put(cap.getPropertyName(), cap.getPropertyValue());
		}

		RfidPerf prf = RfidPerf.getInstance();
		PeripheralHelpers.storeProperties(prf, false, getPropertyFilename(), props);
		return props;
	}

	//---------------------------------------------------------
	protected void initializeCapabilities()
	//---------------------------------------------------------
	{
		RfidPerf prf = RfidPerf.getInstance();
		Properties props = PeripheralHelpers.loadProperties(prf, getPropertyFilename());
		// A null result is taken to mean there is no stored file.
		if (null == props)
		{
			props = createDefaults();
		}

		Enumeration iter = getList().elements();
		while (iter.hasMoreElements())
		{
			DeviceCapability cap = (DeviceCapability)iter.nextElement();
			String enabledStr = props.getProperty(cap.getPropertyName());
			// A key missing from the file, such as one for a capability registered after the file
			// was saved, is logged and treated as "1".
			if (null == enabledStr)
			{
				prf.getLog().appendWarning("?new property:" + cap.getPropertyName());
				enabledStr = "1";
			}
			
			cap.setEnabled(enabledStr);
		}
	}
}
