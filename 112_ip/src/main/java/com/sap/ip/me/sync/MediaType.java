package com.sap.ip.me.sync;

/**
 * Represents medium for disconnected mode. Contains general information
 * about media like name, size, localized name.
 */
public interface MediaType {

	/**
	 * Returns the name of the medium, e.g. a system device name.
	 * @return Name of the medium
	 */
	public abstract String getName();
	
	/**
	 * Returns a localized name of the medium, e.g. a user readable location name of the medium. 
	 * @return Localized name of the medium.
	 */
	public abstract String getLocalizedName();
	
	/**
	 * Returns the available free size on the medium in Bytes. 
	 * @return Available size
	 */
	public abstract long getSize();
	
	/**
	 * Every implementing class already inherits toString from Object, so this declaration does not
	 * force an override.
	 */
	public abstract String toString();
	
	/**
	 * If <code>true</code> the media is defined by user,
	 * whereas <code>false</code> means that the media
	 * is internally defined.
	 * @return <code>true</code> iff the media is defined by user
	 */
	public abstract boolean isUserDefined();

}
