/*
 * The home folder is resolved to an absolute path once, in the constructor, so later changes to
 * the property or to the working folder do not move it. Each other getter appends a fixed
 * subfolder name with the platform separator.
 */
package pios.emulator;

import java.io.File;

/**
 * The emulator's folders. The home folder comes from the setting -Demulator.home (the working
 * folder when unset); under it "images" holds the icons, "inst" the peripheral definitions and
 * "perf" the peripherals' own settings.
 */
public class PPaths
{
	public static final String HOME_PROPERTY = "emulator.home";
	private String homeDir;

	public PPaths()
	{
		homeDir = new File(System.getProperty(HOME_PROPERTY, System.getProperty("user.dir"))).getAbsolutePath();
	}

	public String getHomeDir()
	{
		return homeDir;
	}

	public String getImagesDir()
	{
		return homeDir+File.separator+"images";
	}

	public String getInstDir()
	{
		return homeDir+File.separator+"inst";
	}

	public String getPerfDir()
	{
		return homeDir+File.separator+"perf";
	}
}
