/*
 * Stand-in for the portal runtime's InitialContext (com.torberel.portal.prt.jndisupport): a naming
 * context made from the environment, e.g. the portal content directory's factory
 * (com.torberel.portal.pcd.gl.PcdInitialContextFactory).
 */
package com.torberel.portal.prt.jndisupport;

import java.util.Hashtable;

import javax.naming.NamingException;

public class InitialContext extends javax.naming.InitialContext {
	public InitialContext(Hashtable environment) throws NamingException {
		super(environment);
	}
}
