/*
 * Attribute keys for the capability model; each RfidCapability passes one as the name under which
 * its enabled flag is stored in RfidAttributesModel.
 */
package pios.emulator.rfid;

public interface RfidAttribute
{
	public static final String IDENTIFY_ALL = "IDENTIFY_ALL";
	public static final String IDENTIFY_BY_TAG_TYPE = "IDENTIFY_BY_TAG_TYPE";
	public static final String READ_SINGLE = "READ_SINGLE";
	public static final String WRITE_SINGLE = "WRITE_SINGLE";
	public static final String PROGRAM_TAG_ID = "PROGRAM_TAG_ID";
	public static final String LOCK_TAG_ID_WITH_PSWD = "LOCK_TAG_ID_WITH_PSWD";
	public static final String RESET_TAG_ID_WITH_PSWD = "RESET_TAG_ID_WITH_PSWD";
}
