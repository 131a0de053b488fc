/*
 * Logging calls by level; with a Throwable, PLog also writes its stack trace.
 */
package pios.emulator.api;

/**
 * The log the emulator hands to its peripherals.
 */
public interface IPLog
{
	public void appendMessage(String message);

	public void appendWarning(String message);

	public void appendError(String message);

	public void appendError(String message, Throwable t);
}
