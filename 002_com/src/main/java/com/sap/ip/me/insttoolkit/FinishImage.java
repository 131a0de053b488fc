/*
 * Handles the finish-image command by reusing the CreateImage constructor and its manager but
 * reading only the image name and password, then passing just those two to manager.finishImage.
 */
package com.sap.ip.me.insttoolkit;

import javax.jms.Topic;
import javax.jms.TopicSession;
import javax.servlet.http.HttpServletRequest;

/**
 * This class is responsible for the dispatching the "finish image" command
 * and uses helper classes to complete the device image creation process.
 * 
 */
public class FinishImage extends CreateImage {

	/**
	 * Constructor. Invokes the constructor of the base class
	 * The actual creation is started by calling execute on the object
	 * @param administratorTopic
	 * @param administratorSession
	 * @param request  resource with query string with the attributes of the
	 * 		 image to be created. 
	 */	
	public FinishImage(Topic administratorTopic,TopicSession administratorSession, HttpServletRequest request)  {
		super(administratorTopic, administratorSession, request);
	}
	
	/**
	 * Reads out the parameter from the query string and store them in local
	 * fields.
	 * @param HttpServletRequest the resource that contains the URL stuff
	 */
	protected void readParamsFromQueryString(HttpServletRequest request) {
		// Only these two fields are filled; imageType, logLevel and the other inherited fields
		// stay null and removeDb stays false, as the finish call does not take them.
		imageName = request.getParameter(IMAGENAME);		
		userPassword = request.getParameter(PASSWORD);					
	}
	
	/**
	 * Hands over the instructions to finish the image creation to the helper
	 * class @link{InstallationToolkitManager}
	 */	
	protected void doExecute() {
		// As with creation, a request without IMAGENAME does nothing.
		if(null != imageName) {
			manager.finishImage(imageName, userPassword);
		}		
	}
}
