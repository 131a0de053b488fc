/*
 * Static bridge from driver code to the emulator's paths.
 */
package pios.emulator;

/**
 * Gives the clients of the emulator (the peripheral drivers) the emulator's
 * folders; both sides read the same setting (see PPaths).
 */
public class EmulatorAccessor
{
	private EmulatorAccessor()
	{
	}

	/**
	 * The emulator's home folder, with a trailing separator: the drivers
	 * append the client's folders below its installation folder to it.
	 */
	public static String getEmulatorHomeDir()
	{
		// Builds a new PPaths on each call; a home of /x/emu becomes /x/emu/ on Unix.
		return new PPaths().getHomeDir()+java.io.File.separator;
	}
}
