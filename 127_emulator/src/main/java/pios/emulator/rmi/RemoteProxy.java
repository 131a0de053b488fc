/*
 * Reads the port from PEmuProps on every call and asks the registry at the loopback address for
 * the named object. Any failure, whether from the settings, the connection or an unbound name,
 * comes back as one RMIException.
 */
package pios.emulator.rmi;

import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;

import pios.emulator.PEmuProps;

/**
 * Client side: looks up an object of the emulator in its RMI registry on this machine, at the
 * port of the emulator properties.
 */
public class RemoteProxy
{
	private static final String HOST = "127.0.0.1";

	private RemoteProxy() {}

	public static Remote getProxy(String name) throws RMIException
	{
		try
		{
			return LocateRegistry.getRegistry(HOST, PEmuProps.getInstance().getRemoteProxyPort()).lookup(name);
		}
		catch (Exception e)
		{
			throw new RMIException("Unable to get the remote object "+name, e);
		}
	}
}
