package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.service.localization.ILocalizableText;

/**
 * Category used for filtering log messages.
 * <p>
 * The method to actually log a message for this category is ILocation.log(), however,
 * in order to optimize writing to the log files, special fast-path methods 
 * isActivated() and log() are provided here. isActivated() should be used first to determine
 * if the severity and the category of the trace entry are currently active. 
 * <p>
 * If the category is active, then the non-static log() method should be called and will dispatch
 * the trace entry safely to all tracers that are interested in the document's content. 
 */

public interface ICategory {

	/**
	 * Dispatches the message for all tracers that are interested in this category.
	 * Only to be called if isActivated() returns true.
	 */
	void log(Severity severity, ILocation location, ILocalizableText localizableText);
	
	/**
	 * Checks if the location and the severity are turned on or off in the currently active trace configuration.
	 * That is, if at least one tracer has shown interest in this category with the specified severity, 
	 * true is returned to indicate that this category is active and that this trace message will be dispatched.
	 * 
	 * @param location	The corresponding location if no category has been specified or null if a category has been specified.
	 * @return			true if a tracer is interested in this message, false otherwise.
	 */
	public boolean isActivated(Severity severity, ILocation location);
}
