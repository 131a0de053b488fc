/*
 * Loads the settings file once, on the first getInstance call, and serves the registry port and
 * the last opened project from it. The file is fixed when the instance is made. Because the class
 * is a Properties table, setLastOpenProject changes only memory until save writes the whole table
 * back over that same file.
 */
package pios.emulator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The emulator's own settings, "emulator.properties" in the emulator home: the port of the RMI
 * registry (REMOTE_PROXY_PORT) and the project open at the last exit (LAST_OPEN_PROJECT).
 */
public class PEmuProps extends Properties
{
	private static final String FILE_NAME = "emulator.properties";
	private static final String REMOTE_PROXY_PORT = "REMOTE_PROXY_PORT";
	private static final String LAST_OPEN_PROJECT = "LAST_OPEN_PROJECT";
	private static PEmuProps instance = null;
	private File file;

	private PEmuProps(File file) throws PEmulatorException
	{
		this.file = file;
		try
		{
			InputStream in = new FileInputStream(file);
			try {load(in);} finally {in.close();}
		}
		catch (IOException e)
		{
			throw new PEmulatorException("Unable to read the emulator properties "+file, e);
		}
	}

	public static PEmuProps getInstance() throws PEmulatorException
	{
		if (instance==null)
		{
			instance = new PEmuProps(new File(PEmulator.getPaths().getHomeDir(), FILE_NAME));
		}
		return instance;
	}

	public int getRemoteProxyPort()
	{
		// A missing key makes getProperty return null and trim fail, and a value that is not a
		// whole number fails parseInt. Both end in an unchecked exception, not a
		// PEmulatorException. Spaces around the number are allowed.
		return Integer.parseInt(getProperty(REMOTE_PROXY_PORT).trim());
	}

	public String getLastOpenProject()
	{
		// An unset key yields the empty string, never null.
		return getProperty(LAST_OPEN_PROJECT, "");
	}

	public void setLastOpenProject(String path)
	{
		setProperty(LAST_OPEN_PROJECT, path);
	}

	public void save() throws PEmulatorException
	{
		try
		{
			OutputStream out = new FileOutputStream(file);
			try {store(out, "Emulator properties");} finally {out.close();}
		}
		catch (IOException e)
		{
			throw new PEmulatorException("Unable to save the emulator properties "+file, e);
		}
	}
}
