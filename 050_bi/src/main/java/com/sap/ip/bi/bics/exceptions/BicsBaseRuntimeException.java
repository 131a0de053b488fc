/*
 * Runtime exception for BI Consumer Services whose constructors only forward a message key,
 * optional argument array and optional root cause to BIBaseRuntimeException. Every constructor
 * except the one taking just a root cause also tags the exception with CATEGORY_BICS. Protected
 * overloads take a caller-supplied resource class for subclasses, while public overloads pass this
 * class.
 */
package com.sap.ip.bi.bics.exceptions;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;

/**
 * Generic base runtime exception of the BI Consumer Services.
 */
public class BicsBaseRuntimeException extends BIBaseRuntimeException {
	
	private static final long serialVersionUID = 8093870349957018774L;
       	
	/**
	 * Main BI Consumer Services category.
	 */        
    public static final CategoryName CATEGORY_BICS = CategoryName.create(BIBaseRuntimeException.CATEGORY_BASE_APPLICATION_BI, "BI Consumer Services");
        
	/**
	 * Subclasses use these protected overloads to pass their own class as the resourceClass
	 * argument together with their key.
	 */
	protected BicsBaseRuntimeException(Class resourceClass, String key) {
		super(resourceClass,key,CATEGORY_BICS);
	}

	public BicsBaseRuntimeException(String key)
	{
		super(BicsBaseRuntimeException.class,key,CATEGORY_BICS);
	}

	protected BicsBaseRuntimeException(Class resourceClass, String key, Object[] objArray)
	{
		super(resourceClass,key,objArray,CATEGORY_BICS);
	}

	public BicsBaseRuntimeException(String key, Object[] objArray)
	{
		super(BicsBaseRuntimeException.class,key,objArray,CATEGORY_BICS);
	}

	protected BicsBaseRuntimeException(Class resourceClass,String key, Throwable rootCause)
	{
		super(resourceClass,key,rootCause,CATEGORY_BICS);
	}


	public BicsBaseRuntimeException(String key,Throwable rootCause)
	{
		super(BicsBaseRuntimeException.class,key,rootCause,CATEGORY_BICS);
	}

	protected BicsBaseRuntimeException(Class resourceClass,String key, Object[] objArray, Throwable rootCause)
	{
		super(resourceClass,key,objArray,rootCause,CATEGORY_BICS);
	}


	public BicsBaseRuntimeException(String key, Object[] objArray, Throwable rootCause)
	{
		super(BicsBaseRuntimeException.class,key,objArray,rootCause,CATEGORY_BICS);
	}
    
	/**
	 * Unlike the other constructors, this one passes the fixed key "0000" and no category
	 * argument.
	 */
	public BicsBaseRuntimeException(Throwable rootCause)
	{
		super(BicsBaseRuntimeException.class, "0000", rootCause);
	}



}
