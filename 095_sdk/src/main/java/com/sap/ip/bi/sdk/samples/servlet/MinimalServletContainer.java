package com.sap.ip.bi.sdk.samples.servlet;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.io.PrintStream;
import java.lang.reflect.Method;

/** This is a minimal servlet container implementation. */
public class MinimalServletContainer
{
	/**This method is used to run a servlet that uses the SDK.
	 * 
	 * @param obj
	 * @param stream
	 */
	public static void executeServlet(Object obj, PrintStream stream)
	{
		// The array order must match doGet(request, response); the response writes to the given
		// stream.
		Object[] doGetParams = {new MinimalHttpServletRequest(),
								new MinimalHttpServletResponse(stream)};
		executeServlet(obj, doGetParams);
	}
	
	/**This method is used to run a servlet that uses the SDK. The name of the file is passed as an argument.
	 * 
	 * @param obj
	 * @param fileName
	 */
	public static void executeServlet(Object obj, String fileName)
	{
		// The file is opened here, so a bad path fails before any lifecycle method runs.
		Object[] doGetParams = {new MinimalHttpServletRequest(),
								new MinimalHttpServletResponse(fileName)};
		executeServlet(obj, doGetParams);
	}

	/**
	 * Looks up the methods by name via reflection, then calls init with a config, one doGet, then
	 * destroy.
	 */
	private static void executeServlet(Object obj, Object[] doGetParams)
	{
		Method[] methods = obj.getClass().getMethods();
		Method initMethod = null;
		Method doGetMethod = null;
		Method destroyMethod = null;
		Object[] dummy = {new MinimalServletConfig()};

		for (int i = 0; i < methods.length; ++i)
		{
			// Only the one-argument init qualifies, so it receives the MinimalServletConfig.
			if (methods[i].getName().equals("init") && methods[i].getParameterTypes().length == 1)
			{
				initMethod = methods[i];
			}
			else if (methods[i].getName().equals("destroy"))
			{
				destroyMethod = methods[i];
			}
			// service is the public entry of every servlet; for this GET request an HttpServlet
			// hands it on to doGet unless the servlet overrides service itself.
			else if (methods[i].getName().equals("service"))
			{
				doGetMethod = methods[i];
			}
		}

		// Any failure, including a method that was not found, ends up wrapped in
		// BIRuntimeException.
		try 
		{
			initMethod.invoke(obj, dummy);
			doGetMethod.invoke(obj, doGetParams);
			destroyMethod.invoke(obj, null);
		}
		catch (Exception ex)
		{
			throw new BIRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk_0000", new Object[]{ex.getMessage()}, ex);
		}
	}
}
