package com.sap.ip.mmr.generate.jmi;

/**
 * Interface definition for all the MOF Generators.
 */
public interface IGenerator {
	/**
	 * Plain text constants; fields in an interface are implicitly public, static and final.
	 */
	final static String GENERATOR_VERSION = "2.4.0";
	final static String GENERATOR_VERSION_MIN = "2.3.0";			 
}
