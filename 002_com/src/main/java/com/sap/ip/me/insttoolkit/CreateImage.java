/*
 * Handles the create-image command: the Action constructor pulls every image setting from request
 * parameters into fields, the constructor then builds an InstallationToolkitManager from the JMS
 * topic, session and request, and execute passes the fields to manager.createImage. Nothing
 * happens when the image name parameter is absent. FinishImage reuses these constants, fields and
 * manager but reads only two parameters.
 */
package com.sap.ip.me.insttoolkit;

import com.sap.ip.me.insttoolkit.session.LogLevel;

import javax.jms.Topic;
import javax.jms.TopicSession;
import javax.servlet.http.HttpServletRequest;

/**
 * This class read the URL parameters from the query string of
 * the getQueryString and creates class variables from them. 
 * It dispatches  the command and uses the helper classes to create
 * an installed image on a certain device.
 *
 */
public class CreateImage extends Action {
		
	/**
	 * Request parameter names; several differ from the field they fill, for example MIVERSION is
	 * the name read into miName, VERSION the one read into miVersion, and TUPWD carries the
	 * password.
	 */
	protected static final String IMAGENAME = "IMAGENAME";
	protected static final String IMAGETYPE = "IMAGETYPE";
	protected static final String USERNAME = "USER";
	protected static final String MI = "MIVERSION";
	protected static final String MIVERSION = "VERSION";
	protected static final String MWB = "MOBILEWORKBENCH";
	protected static final String MWBVERSION = "MWBVERSION";
	protected static final String PASSWORD = "TUPWD";
	protected static final String SYSTEM = "SYSTEM";
	protected static final String HOST = "HOST";
	protected static final String PORT = "PORT";
	protected static final String PROTOCOL = "PROTOCOL";
	protected static final String CLIENT = "CLIENT";
	protected static final String REMOVEDB = "REMOVEDB";
	protected static final String LOGLEVEL = "LOGLEVEL";
	protected String imageName;
	protected ImageType imageType;
	protected String userName;
	protected String miName; 
	protected String miVersion;
	protected String mwbName;
	protected String mwbVersion;
	protected String userPassword;
	protected String system;
	protected String host;
	protected String client;
	protected String port;
	protected String protocol;
	protected boolean removeDb;
	protected LogLevel logLevel;
	
	/**
	 * Assigned only after super returns, so it is still null while readParamsFromQueryString runs
	 * and must not be used there.
	 */
	protected InstallationToolkitManager manager;

	/**
	 * Constructor. Invokes the base class and passes the HttpServletRequest resource
	 * on to it. Instantiates an object to manage the device image installations.
	 * Call execute on the instance of this class to start the creation of a new image.
	 * @param administratorTopic
	 * @param administratorSession
	 * @param request  resource with query string with the attributes of the
	 * 		 image to be created. 
	 */	
	public CreateImage(Topic administratorTopic, TopicSession administratorSession, HttpServletRequest request) {
		super(request);		
		manager = new InstallationToolkitManager(administratorTopic, administratorSession, request);
	}
	
	/**
	 * Reads out the URL parameter whenever a request is sent to the servlet
	 * @param HttpServletRequest
	 */
	protected void readParamsFromQueryString(HttpServletRequest request) {
		this.imageName = request.getParameter(IMAGENAME);
		// A missing IMAGETYPE parameter gives null here, while any other unrecognised value
		// becomes FACTORY.
		this.imageType = ImageType.get(request.getParameter(IMAGETYPE));
		this.userName = request.getParameter(USERNAME);
		this.miName = request.getParameter(MI);
		this.miVersion = request.getParameter(MIVERSION);
		this.mwbName = request.getParameter(MWB);
		this.mwbVersion = request.getParameter(MWBVERSION);
		this.userPassword = request.getParameter(PASSWORD);						
		this.system = request.getParameter(SYSTEM);		
		this.client = request.getParameter(CLIENT);		
		this.host = request.getParameter(HOST);
		this.port = request.getParameter(PORT);	
		this.protocol = request.getParameter(PROTOCOL);
		// LogLevel.fromMnmonic receives null when the LOGLEVEL parameter is absent, since
		// getParameter returns null for a missing name.
		this.logLevel = LogLevel.fromMnmonic(request.getParameter(LOGLEVEL));
		// an unchecked checkbox sends no parameter at all
		this.removeDb = "on".equals(request.getParameter(REMOVEDB));			
	}

	/**
	 * Invokes the method defined in @link{InstallationToolkitManager} to create
	 * a new device image.
	 */	
	protected void doExecute() {
		// Without an image name no image is created and execute returns silently; the argument
		// order follows createImage, with client before port and host after protocol.
		if(null != imageName) {
			manager.createImage(imageName, imageType, userName,
									miName, miVersion, mwbName, mwbVersion, 
									userPassword, system, client, port,
									protocol, host, 
									logLevel, removeDb);
		} 
	}
}
