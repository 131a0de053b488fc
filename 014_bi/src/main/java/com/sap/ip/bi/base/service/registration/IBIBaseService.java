package com.sap.ip.bi.base.service.registration;

/**
 * <p>
 * Provides the base service lifecycle interface.
 * </p>
 * 
 * 
 */
public interface IBIBaseService {

	/**
	 * The prefix for the service factory registry.
	 */
	public static final String KEY_BASE = "com.sap.ip.bi.base.portal.baseservice";

	/**
	 * The prefix for the service factory registry.
	 */
	public static final String KEY_CORE = "com.sap.ip.bi.base.core.coreservice";

	/**
	 * <p>
	 * Returns a set of available JSP templates for this service.
	 * </p>
	 * 
	 * 
	 * @return A set of available JSP templates for this service.
	 * 
	 */
	public String[] getJspTemplates();

	/**
	 * <p>
	 * Returns the JSP template path for the given name.
	 * </p>
	 * 
	 * 
	 * @param name Name of the template file.
	 * @return The JSP template path for the given name.
	 * 
	 */
	public String getJspTemplatePath(String name);

	/**
	 * <p>
	 * Returns <tt>true</tt>, if a JSP template with the given name exists, <tt>false</tt> else.
	 * </p>
	 * 
	 * 
	 * @param name Name of the JSP template.
	 * @return <tt>true</tt>, if a JSP template with the given name exists, <tt>false</tt> else.
	 * 
	 */
	public boolean existsJspTemplate(String name);
}
