/*
 * Builds a step operation whose step class is looked up by name on first use and cached in a
 * static field, so later instances skip the reflective lookup.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.util.Map;

public class Remove extends StepOperation {


    static Class cachedRemoveStepClass=null;

    public Remove(Map params, WorkspaceContext ctx) {
	super(params, ctx, cachedRemoveStepClass != null
		?	cachedRemoveStepClass
		:	(cachedRemoveStepClass=classForName("com.sap.ip.buildTools.webapp.ws.op.steps.RemoveStep")));
    }

    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // A missing step class becomes an Error rather than a checked exception, so the
	    // constructor declares nothing.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
