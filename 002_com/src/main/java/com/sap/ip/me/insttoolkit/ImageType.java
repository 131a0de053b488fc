/*
 * Image type with two shared instances, FIELD and FACTORY, told apart by their toString text. get
 * accepts either the one-letter codes F and U or that text, so the type text written by
 * InstallationImage.toTextMessage parses back to the same instance.
 */
package com.sap.ip.me.insttoolkit;

public class ImageType {

	public static final ImageTypeField FIELD = new ImageTypeField();
	public static final ImageTypeFactory FACTORY = new ImageTypeFactory();
		
	/**
	 * Getter method, that returns an object from the instances (FACTORY / FIELD)
	 * this class has. The instance variables are declared static.
	 * 
	 * @param String the name of the ImageType/ current status of the instance
	 */	
	public static ImageType get(String nameOfImageType) {
		// Null returns null, while any other unknown text falls through to FACTORY; for example
		// get("X") gives FACTORY.
		if(null == nameOfImageType) {
			return null;
		}
		if(nameOfImageType.equals("F")) {
			return FIELD;
		}
		if(nameOfImageType.equals("U")) {
			return FACTORY;
		}
		if(nameOfImageType.equals(FIELD.toString())) {
			return FIELD;
		}
		if(nameOfImageType.equals(FACTORY.toString())) {
			return FACTORY;
		}
		
		// default return type
		return FACTORY;
	}
}
