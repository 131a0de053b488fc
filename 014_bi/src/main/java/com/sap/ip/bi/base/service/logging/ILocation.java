package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.service.localization.ILocalizableText;

/**
 * The location interface acts as a proxy to the tracing system.
 * A location is named after a java class. It must be used to log messages.
 * <p>
 * The method to actually log a trace message is ILocation.log(), however,
 * in order to optimize writing to the log files, special fast-path methods 
 * isActivated() and log() are provided as part of the ICategory interface. These should be used if possible.
 * <p>
 * If a location is active, then the non-static log() method should be called and will dispatch
 * the trace entry safely to all tracers currently interested. 
 */

public interface ILocation {

	/**
	 * Methods writing several entries to the trace facility.
	 */
	void entering(String entryName);
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	void entering(String entryName, Object[] parameters);
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	void entering(ICategory cat, String logEntry);
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	void entering(ICategory cat, String entryName, Object[] parameters);
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	void exiting();
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	void exiting(Object result);

	/**
	 * Methods writing several entries to the trace facility.
	 */
	void log(Severity severity, ILocalizableText localizableText);
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	void log(Severity severity, ICategory category, ILocalizableText localizableText);
	
	/**
	 * Indicates if the severity passed as argument is turned on for this location.
	 * If you need to do some computation-intensive debugging operations,
	 * then you can use this method to diagnose whether this is necessary or not.
	 * 
	 * @param severity	severity
	 * 
	 * @return          boolean 
	 */
	public boolean isActivated(Severity severity);
	
	/**
	 * Indicates if the category passed as argument is turned on for this location.
	 * If you need to do some computation-intensive debugging operations,
	 * then you can use this method.
	 * 
	 * @param category	the category to be tested against the set of active categories
	 * @param severity  the severity 
	 * 
	 * @return          boolean 
	 */
	public boolean isActivated(Severity severity, ICategory category);
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	String throwing(Throwable throwable);
	
	/**
	 * Methods writing several entries to the trace facility.
	 */
	String throwing(Severity severity, ICategory category, Throwable throwable);
	
	/**
	 * Method that must be used to log messages from user defined exception handlers
	 * 
	 * @param throwable          throwable 
	 */
	void catching(Throwable throwable);
	
	/**
	 * Method that must be used to log messages from user defined exception handlers
	 * 
	 * @param category          category  
	 * @param severity          severity 
	 * @param throwable          throwable 
	 */
	void catching(Severity severity, ICategory category, Throwable throwable);
	
	/**
	 * Returns the class for which this location was created.
	 * 
	 * @return			the class for which this location was created.
	 */
	Class getLocationClass();
}
