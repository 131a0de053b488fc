package com.sap.ip.me.api.pios.rfid;

/**
 * Represents an RFID tag and holds information relating to this particular tag.
 * This is the tag instance returned by an {@link RfidConnection} upon <code>identify</code> call.
 * The response would contain <code>0...n</code> instances corresponding to the number of tags found.
 */
public abstract class RfidTag {

	/**
	 * Retrieves the corresponding {@link RfidTagType} for this tag.
	 * 
	 * @return corresponding tag type for this tag.
	 */
	public abstract RfidTagType getTagType();

	/**
	 * Gets the tag id for this {@link RfidTag}. 
	 */
	public abstract byte[] getTagID();
	
}
