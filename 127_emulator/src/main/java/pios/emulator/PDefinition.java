/*
 * Loads peripheral definitions as Properties: getPeripheralDefinitionList scans the inst folder
 * and builds one PDefinition per matching file.
 */
package pios.emulator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Vector;

/**
 * A peripheral definition: one ".properties" file in the "inst" folder of the emulator home. Its
 * CLASS key names the plug-in class, VERSION its version. The definitions load in file-name order.
 */
public class PDefinition extends java.util.Properties
{
	private static final String VERSION = "VERSION";

	public PDefinition(File file) throws IOException
	{
		InputStream in = new FileInputStream(file);
		// The stream closes in finally, even when load fails on a malformed file.
		try {load(in);} finally {in.close();}
	}

	public String getVersion()
	{
		return getProperty(VERSION);
	}

	public static Vector getPeripheralDefinitionList() throws IOException
	{
		File instDir = new File(PEmulator.getPaths().getInstDir());
		File[] files = instDir.listFiles();
		// listFiles gives null when the folder is missing or is not a directory, and this is
		// reported here as an IOException.
		if (files==null) throw new IOException("No peripheral definition folder "+instDir);
		Arrays.sort(files);
		Vector list = new Vector();
		for (int i=0; i<files.length; i++)
		{
			// The suffix test is case-sensitive; with b.properties, a.properties and notes.txt the
			// list is [a, b].
			if (files[i].getName().endsWith(".properties")) list.add(new PDefinition(files[i]));
		}
		return list;
	}
}
