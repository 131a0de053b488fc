package com.sap.ip.me.webconsole.backup;

import com.sap.ip.me.webconsole.util.Sort;

import java.io.File;

/**
 * Delivers a List of all available backups.
 * This list is sorted.
 */
public class BackupList
{
	private String backupDir = "";

	private String pathSeparator = "";

	/**
	 * Constructor
	 */
	public BackupList()
	{
		// This must resolve to the same base folder as Copy.getBackupFolder, or the list would not
		// show the folders that backups write.
		String dir = System.getProperty( "java.io.tmpdir" );
		pathSeparator = File.separator;

		//	 builds the path of the backup directory
		if ( dir != null )
		{
			if ( dir.endsWith( pathSeparator ) )
			{
				backupDir = dir + "WebConsole-Backups";
			}
			else
			{
				backupDir = dir + pathSeparator + "WebConsole-Backups";
			}
		}
	}

	/**
	 * Delivers the backup directorys list.
	 * ( one entry per directory)
	 *
	 * @return the sorted directory names, or a single empty entry if there are none
	 */
	public String[] get()
	{
		File dir = new File( backupDir );
		String[] files = dir.list();

		// list() returns null when the folder is missing or unreadable. A single empty entry is
		// returned instead of null.
		if ( files == null )
		{
			String[] dummy = new String[1];
			dummy[0] = "";
			return dummy;
		}

		// Sorting gives the version index a fixed meaning between listing and restoring.
		Sort.sortStrings( files );

		return files;
	}

	/**
	 * Gets the backupDir Path.
	 *
	 * @param version index of the backup in the sorted list
	 * @return the backup path, or an empty string if the version is unknown
	 */
	public String getBackupPath( int version )
	{
		String[] files = get();
		String backupPath = "";

		// An index at or beyond the list length yields an empty path.
		if ( version < files.length )
		{
			backupPath = backupDir + pathSeparator + files[version];
		}

		return backupPath;
	}
}
