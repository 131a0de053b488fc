/*
 * Base for servlet request commands: the constructor immediately calls the subclass's
 * readParamsFromQueryString, and execute later runs doExecute. Because the read runs inside the
 * super constructor, anything a subclass assigns in its own constructor is not yet set during the
 * read, and a subclass field initializer would overwrite the value read.
 */
package com.sap.ip.me.insttoolkit;

import javax.servlet.http.HttpServletRequest;

/**
 * This class is responsible to filter out the commands that come via the 
 * URL and to create the relevant instances of the different objects involved in 
 * creating device images.
 *
 */
public abstract class Action {

	/**
	 * Constructor
	 * @param request  resource with query string with the attributes of the
	 * 		 image to be created.
	 */
	public Action(HttpServletRequest request) {
		readParamsFromQueryString(request);	
	}

	/**
	 * Reads the parameters from a query string that it is passed to 
 	 * the application and stores them in an object.
	 * @param HttpServletRequest
	 */					  
	abstract protected void readParamsFromQueryString(HttpServletRequest request);
	
	/**
	 * Executes the Action that overrides this method
	 */
	abstract protected void doExecute();

	/**
	 * executes the action handled by the instantiation object.
	 * An Action can be for instance "create image", "finish image"
	 */
	public void execute() {
		doExecute();
	}
}
