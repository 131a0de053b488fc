/*
 * Forwards each call to the parent IPLog unchanged except for the text, which gets the "[name] "
 * prefix built once in the constructor, so "ready" from Printer becomes "[Printer] ready".
 */
package pios.emulator;

import pios.emulator.api.IPLog;

/**
 * The log of one peripheral: it writes into the emulator's log, each line marked with the
 * peripheral's name.
 */
public class PPeripheralLog implements IPLog
{
	private IPLog parent;
	private String prefix;

	public PPeripheralLog(IPLog parent, String peripheralName)
	{
		this.parent = parent;
		this.prefix = "["+peripheralName+"] ";
	}

	public void appendMessage(String message)
	{
		parent.appendMessage(prefix+message);
	}

	public void appendWarning(String message)
	{
		parent.appendWarning(prefix+message);
	}

	public void appendError(String message)
	{
		parent.appendError(prefix+message);
	}

	public void appendError(String message, Throwable t)
	{
		parent.appendError(prefix+message, t);
	}
}
