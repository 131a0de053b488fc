/*
 * Adds an int error type to RemoteException so that a client catching it can branch on getType,
 * for example on EmulatorEmServer.UNKNOWN_PERIPHERAL, which is 1.
 */
package pios.emulator.rmi;

import java.rmi.RemoteException;

/**
 * Base of the peripherals' remote exceptions: a RemoteException with an error type. The cause is
 * kept in {@link RemoteException#detail}.
 */
public class RMIRemoteException extends RemoteException
{
	private int type;

	public RMIRemoteException(int type, String message)
	{
		super(message);
		this.type = type;
	}

	public RMIRemoteException(int type, String message, Throwable cause)
	{
		super(message, cause);
		this.type = type;
	}

	public int getType()
	{
		return type;
	}
}
