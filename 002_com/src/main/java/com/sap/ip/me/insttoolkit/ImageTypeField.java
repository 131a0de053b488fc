/*
 * FIELD image type; its toString text is what ImageType.get matches besides the code F.
 */
package com.sap.ip.me.insttoolkit;

public class ImageTypeField extends ImageType {

	/**
	 * Returns the name of the ImageType.
	 * String representation of FIELD
	 * @return "FIELD"
	 */		
	public String toString() {
		return "FIELD";
	}
}
