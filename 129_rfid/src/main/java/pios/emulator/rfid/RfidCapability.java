/*
 * Describes one switchable RFID feature and defines the seven general ones as static fields.
 * Initializing the class creates each field in declaration order and registers it with
 * GeneralCapabilityModel, which is what calling the empty load method triggers. A capability's
 * enabled flag is mirrored into RfidAttributesModel by resetAttriubte and checked by
 * verifyCapability before an operation.
 */
package pios.emulator.rfid;

import pios.emulator.DeviceCapability;
import pios.emulator.rfid.rmi.RfidRemoteException;
import pios.emulator.ui.PResourceBundle;

public class RfidCapability extends DeviceCapability
{
	private static PResourceBundle rb= RfidPerf.getResourceBundle();
	/**
	 * Declared before the capability fields, so rb and this text are already set when their
	 * initializers run; moving them below would leave rb null there.
	 */
	private static final String NOTSUPPORTED = rb.getString("NotSupported");

	//---------------------------------------------------------
	public RfidCapability(String propertyName, String displayName,
		String attributeName)
	//---------------------------------------------------------
	{
		super(propertyName, displayName, attributeName, null);
	}

	//---------------------------------------------------------
	private static RfidCapability createGeneralCapability(String propName,
		String displayName, String attributeName)
    //---------------------------------------------------------
	{
		RfidCapability cap = new RfidCapability(propName, 
			displayName, attributeName);

		GeneralCapabilityModel.registerCapability(cap);
		return cap;
	}

	//---------------------------------------------------------
	public void resetByRequirement()
	//---------------------------------------------------------
	{
		// Acts only when requirementName is set.
		if (null != requirementName)
		{
			resetAttriubte();
		}
	}

	//---------------------------------------------------------
	public void verifyCapability() throws RfidRemoteException
	//---------------------------------------------------------
	{
		if (! getEnabled())
		{
			// The message is the not-supported text followed by the display name; the codes passed
			// with it are the same for every capability.
			String errmsg = NOTSUPPORTED + 
				getDisplayName();

			throw new RfidRemoteException
			(
				2,
				errmsg,
				9
			);
		}
	}

	//---------------------------------------------------------
	public void resetAttriubte()
	//---------------------------------------------------------
	{
		// The key is the attribute name, or the property name when there is none; all seven fields
		// below pass an attribute name.
		if (null == attributeName)
		{
			RfidAttributesModel.getInstance().setAttribute(
				getPropertyName(), enabled);	
		}
		else
		{
			RfidAttributesModel.getInstance().setAttribute(
				attributeName, enabled);	
		}
	}

	//---------------------------------------------------------
	public static void load()
	//---------------------------------------------------------
	{
		// Calling this forces the class, and with it the capabilities below, to be initialized.
	}
	
	//-----------------------------------------------
	// Fields
	//-----------------------------------------------
	public static RfidCapability identifyAll =
		RfidCapability.createGeneralCapability("IdentifyAll",
		rb.getString("IdentifyAll"), RfidAttribute.IDENTIFY_ALL);

	/**
	 * Each property name such as this one is the key in the stored capability file, so changing
	 * the string leaves the old entry unread and the flag falls back to enabled.
	 */
	public static RfidCapability identifyByType =
		RfidCapability.createGeneralCapability("IdentifyByTpe",
		rb.getString("IdentifyByType"), RfidAttribute.IDENTIFY_BY_TAG_TYPE);

	public static RfidCapability readSingle =
		RfidCapability.createGeneralCapability("ReadSingle",
		rb.getString("ReadSingle"), RfidAttribute.READ_SINGLE);

	public static RfidCapability writeSingle =
		RfidCapability.createGeneralCapability("WriteSingle",
		rb.getString("WriteSingle"), RfidAttribute.WRITE_SINGLE);

	public static RfidCapability programTID =
		RfidCapability.createGeneralCapability("ProgramTID",
		rb.getString("ProgramId"), RfidAttribute.PROGRAM_TAG_ID);

	public static RfidCapability lockTID = 
		RfidCapability.createGeneralCapability("lockTID",
		rb.getString("LockTidWithPwd"), RfidAttribute.LOCK_TAG_ID_WITH_PSWD);

	public static RfidCapability resetTID =
		RfidCapability.createGeneralCapability("resetTID",
		rb.getString("ResetTidWithPwd"), RfidAttribute.RESET_TAG_ID_WITH_PSWD);
}
