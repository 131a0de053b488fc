package com.sap.ip.me.itool;

import java.util.PropertyResourceBundle;

/**
 * A single step in the installation process.
 */
public abstract class InstallationStep
{
    protected static final String INSTALL_PARAM_USER_NAME = "INSTALL_PARAM_USER_NAME";
    protected static final String INSTALL_PARAM_USER_PASSWORD = "INSTALL_PARAM_USER_PASSWORD";
    protected static final String INSTALL_PARAM_IMAGE_ROOT = "INSTALL_PARAM_IMAGE_ROOT";
    protected static final String INSTALL_PARAM_IMAGE_LOGLEVEL = "INSTALL_PARAM_IMAGE_LOGLEVEL";
    protected static final String INSTALL_PARAM_NUMBER_OF_SYNC_CYCLES = "NUMBER_OF_SYNC_CYCLES";
    /**
     * Marker file names, written under the image root when a sync cycle fails.
     */
    protected static final String INSTALL_LOGON_ERROR = "#login";
    protected static final String INSTALL_SYNC_PASSWORD_ERROR = "#spasswd";
    protected static final String INSTALL_SYNC_DAMAGED = "#sync";

    protected static final String INSTALL_PARAM_DELETE_TECH_USER = "INSTALL_PARAM_DELETE_TECH_USER";
    
	/** instances can only be created from subclasses. 
	 * @param properties the installation parameters
	 * @param context the installation context */
	public InstallationStep(PropertyResourceBundle properties, Object context) {
		super();
		// Called from the superclass constructor, before subclass field initializers run. A
		// subclass field with an initializer is reset after this call, so fields filled here must
		// have none.
		initFromProperties( properties);
		// Properties are read before the context.
		initFromContext( context);
	}

	/**
	 * @param context the installation context
	 */
	abstract void initFromContext(Object context);

	/** 
	 * @param conf the installation parameters
	 */
	abstract void initFromProperties(PropertyResourceBundle conf);

	/**
	 * runs this installation step. 
	 */
	abstract void execute();
}
