/*
 * Singleton attribute store for the RFID peripheral that starts with an empty Properties.
 * resetAttributes empties it and then lets GeneralCapabilityModel refill it with one entry per
 * registered capability, taken from its enabled flag.
 */
package pios.emulator.rfid;

import java.util.Properties;

import pios.emulator.attributes.PeripheralAttributes;

public class RfidAttributesModel extends PeripheralAttributes implements
		RfidAttribute
{
	private static RfidAttributesModel instance = null;

	//---------------------------------------------------------
	private RfidAttributesModel()
	//---------------------------------------------------------
	{
		super();
		setAttributes(new Properties());
	}

	//---------------------------------------------------------
	public static RfidAttributesModel getInstance()
	//---------------------------------------------------------
	{
		if (instance == null)
		{
			instance = new RfidAttributesModel();
		}

		return instance;
	}

	//---------------------------------------------------------
	public String getAttributeName(int i)
	//---------------------------------------------------------
	{
		return null;
	}

	//---------------------------------------------------------
	public void resetByRequirement()
	//---------------------------------------------------------
	{

	}

	//---------------------------------------------------------
	public void resetAttributes()
	//---------------------------------------------------------
	{
		// Clearing first drops any key that no capability writes back; the first call also creates
		// GeneralCapabilityModel, which loads the stored flags.
		attributes.clear();
		GeneralCapabilityModel.getInstance().resetAttributes();
	}
}
