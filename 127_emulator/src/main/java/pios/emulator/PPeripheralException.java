/*
 * Checked exception for plug-in failures in startup, UI creation or data loading, with an optional
 * cause.
 */
package pios.emulator;

/**
 * Checked failure raised by a peripheral plug-in.
 */
public class PPeripheralException extends Exception
{
	public PPeripheralException(String message)
	{
		super(message);
	}

	public PPeripheralException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
