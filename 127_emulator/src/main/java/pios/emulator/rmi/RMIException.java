/*
 * Checked exception wrapping the cause of a failed registry lookup.
 */
package pios.emulator.rmi;

/**
 * Failure to reach an object of the emulator over RMI.
 */
public class RMIException extends Exception
{
	public RMIException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
