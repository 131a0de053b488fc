/*
 * FACTORY image type; its toString text is what ImageType.get matches besides the code U.
 */
package com.sap.ip.me.insttoolkit;

public class ImageTypeFactory extends ImageType {

	/**
	 * Returns the name of the ImageType.
	 * String representation of FACTORY
	 * @return "FACTORY"
	 */		
	public String toString() {
		return "FACTORY";
	}

}
