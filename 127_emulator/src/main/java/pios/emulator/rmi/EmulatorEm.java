package pios.emulator.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * The emulator itself over RMI, bound as "RemoteEmulator".
 */
public interface EmulatorEm extends Remote
{
	/**
	 * Returns the attributes of the named peripheral, merged with its definition.
	 */
	public Properties getAttributes(String peripheralName) throws RemoteException;
}
