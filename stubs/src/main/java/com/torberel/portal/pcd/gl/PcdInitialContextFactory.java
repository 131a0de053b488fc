/*
 * Stand-in for the portal content directory's naming factory (com.torberel.portal.pcd.gl): its
 * contexts look up the system objects of the system landscape service by object id; other naming
 * operations are not supported.
 */
package com.torberel.portal.pcd.gl;

import com.torberel.portal.prt.runtime.PortalRuntime;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class PcdInitialContextFactory implements InitialContextFactory {
	public Context getInitialContext(final Hashtable environment) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
				if (method.getName().equals("lookup")) {
					SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
					PcdSystem system = landscape == null ? null : landscape.getSystem(String.valueOf(args[0]));
					if (system == null)
						throw new NameNotFoundException(String.valueOf(args[0]));
					return system;
				}
				if (method.getName().equals("getEnvironment"))
					return environment;
				if (method.getName().equals("close"))
					return null;
				throw new OperationNotSupportedException(method.getName());
			}
		});
	}
}
