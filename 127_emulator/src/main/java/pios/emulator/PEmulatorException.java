/*
 * Checked exception into which the emulator's file, project and document code wraps I/O and parse
 * failures, keeping the original as cause.
 */
package pios.emulator;

/**
 * Checked failure of the emulator host (properties, projects, requirements documents).
 */
public class PEmulatorException extends Exception
{
	public PEmulatorException(String message)
	{
		super(message);
	}

	public PEmulatorException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
