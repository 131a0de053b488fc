package com.sap.ip.me.api.pios.rfid;

/**
 * The RfidTagUserArea represents the writable/readable areas in the RFID tag.
 * It provides facilities to get the writable/readable areas' start and end locations in the RFID tag's memory.
 */

public abstract class RfidTagUserArea {

	/**
	 * Gets the start position of the {@link RfidTagUserArea} in an RFID tag memory
	 * @return the start position of the {@link RfidTagUserArea}
	 */
	public abstract int getStartPos();

	/**
	 * Gets the end position of the {@link RfidTagUserArea} in an RFID tag memory
	 * @return the end position of the {@link RfidTagUserArea}
	 */
	public abstract int getEndPos();

}
