/*
 * Server object for EmulatorEm. UnicastRemoteObject exports it when it is built, which is why the
 * constructor can throw RemoteException. Each request looks the peripheral up by name in
 * PEmulator.
 */
package pios.emulator.rmi;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import pios.emulator.PEmulator;
import pios.emulator.api.IPPeripheral;

/**
 * Serves {@link EmulatorEm} from the running emulator.
 */
public class EmulatorEmServer extends UnicastRemoteObject implements EmulatorEm
{
	/** Error type of a request for a peripheral the emulator does not have. */
	public static final int UNKNOWN_PERIPHERAL = 1;

	public EmulatorEmServer() throws RemoteException
	{
		super();
	}

	public Properties getAttributes(String peripheralName) throws RemoteException
	{
		IPPeripheral peripheral = PEmulator.getPeripheral(peripheralName);
		if (peripheral==null)
		{
			// Clients can tell this case by getType returning UNKNOWN_PERIPHERAL.
			throw new RMIRemoteException(UNKNOWN_PERIPHERAL, "No peripheral "+peripheralName);
		}
		return peripheral.getAttributes();
	}
}
