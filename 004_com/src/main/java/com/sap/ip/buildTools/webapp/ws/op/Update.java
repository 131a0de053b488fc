/*
 * Runs an update as a step operation whose steps are UpdateStep instances, loaded by name once and
 * cached.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.util.Map;

public class Update extends StepOperation
{
	static Class updateStepClass;

	public Update(Map params, WorkspaceContext ctx)
	{
		super(params, ctx,
			updateStepClass == null
				? (updateStepClass = classForName("com.sap.ip.buildTools.webapp.ws.op.steps.UpdateStep"))
				: updateStepClass);
	}

	/**
	 * Turns a missing class into an error instead of a checked exception.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
