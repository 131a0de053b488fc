package pios.emulator.scanner.jni;

/**
 * Stand-in for the emulator's native keyboard wedge (a Windows library that types scanned data
 * into another application's window). No such library exists on this system: the wedge reports
 * itself unavailable, lists no windows and sends nothing.
 */
public class Wedge
{
	private String windowTitle = null;
	private String lastErrorMessage = "";

	public static boolean isAvailable()
	{
		return false;
	}

	public String[] getWindows()
	{
		return new String[0];
	}

	public boolean setWindow(int index)
	{
		lastErrorMessage = "The keyboard wedge is not available on this system";
		return false;
	}

	public boolean sendText(byte[] text)
	{
		lastErrorMessage = "The keyboard wedge is not available on this system";
		return false;
	}

	public String getSelectedWindowTitle()
	{
		return windowTitle;
	}

	public void setWindowTitle(String title)
	{
		windowTitle = title;
	}

	public String getLastErrorMessage()
	{
		return lastErrorMessage;
	}

	public void destroy()
	{
	}
}
