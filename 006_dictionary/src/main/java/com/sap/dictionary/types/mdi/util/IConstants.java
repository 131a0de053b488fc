package com.sap.dictionary.types.mdi.util;

/**
 * Useful constants for type service implementation.
 */
public interface IConstants 
{

    /** 
	 * Constant for the cnvExit field property
	 */
	public static final String CNV_EXIT 	= "cnvExit";
	
	/** 
	 * Cache identifier for data types
	 */
	public static final char CACHE_DATA_TYPES 		= 'D';

	/** 
	 * Cache identifier for currency types
	 */
	public static final char CACHE_CURRENCY_TYPES 	= 'C';
	
	/** 
	 * Cache identifier for unit of measurement types
	 */
	public static final char CACHE_UNIT_TYPES 		= 'U';

	/**
	 * ABAP currency key type identifier 
	 */
	public static final String CUKY = "CUKY";

	/**
	 * Default currency
	 */
	public static final String DEFAULT_CURRENCY = "DEFAULT";

	/**
	 * Format prefix		
	 */
	public static final String FORMAT_PREFIX = "#,##0";

	/**
	 * Java string type name
	 */
	public static final String STRING = "string";
    
    /**
     * Alpha value (internal) used as cnvExit property 
     */
    public static final String ALPHA = "ALPHA";
}
