/*
 * Stand-in for the portal's system landscape service interface (com.sap.portal.pcm.system).
 */
package com.sap.portal.pcm.system;

import com.sap.portal.pcm.CreateMethod;
import com.sap.security.api.IUser;

public interface ISystems {
	String[] getDefaultAliases();

	String getSystemId(String alias);

	/** A descriptor of a new system made from the template. */
	Object instantiateDescriptor(CreateMethod method, String template, IUser user);
}
