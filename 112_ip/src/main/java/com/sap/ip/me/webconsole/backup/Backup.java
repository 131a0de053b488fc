package com.sap.ip.me.webconsole.backup;

import com.sap.ip.me.webconsole.util.QueryString;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

/**
 * Backup is used to copy the webConsole application to a
 * specific location. This can be used to make any backup
 * or create a running Restore point.
 */
public class Backup
{
	private String pubFolder = "";
	private String root = "";

	/**
	 * Constructor.
	 */
	public Backup( String realPath )
	{
		File myFile = new File( realPath );
		this.root = myFile.getAbsolutePath();

		// The separator is appended so that "pub" and the single file names join as paths. For
		// example, "/app" becomes "/app/" and pubFolder becomes "/app/pub".
		if ( root != null )
		{
			if ( !(root.endsWith( File.separator )) )
			{
				root = root + File.separator;
			}

			pubFolder = root + "pub";
		}

	}

	/**
	 * Copies the Web Console to another local location.
	 *
	 */
	public void execute()
	{
		Copy backup = new Copy();

		// The date is read once, so the single files and the pub tree land in the same backup
		// folder.
		String backupDate = backup.getCurrentDate();

		//	 copy the single files
		String miscPath = backup.getBackupFolder( backupDate );
		backup.copySingleFiles( root, miscPath );

		String backupPath = backup.getBackupFolder( backupDate ) + "pub"
				+ File.separator;
		backup.execute( pubFolder, backupPath );
	}

	private int getVersion( HttpServletRequest request )
	{
		QueryString qString = new QueryString( request );
		int version = qString.getBackupVersion();

		return version;
	}

	/**
	 * Restores the Web Console from a local backup.
	 *
	 * @param request the request carrying the backup version
	 */
	public void restore( HttpServletRequest request )
	{
		int version = getVersion( request );

		BackupList backupList = new BackupList();
		String backupPath = backupList.getBackupPath( version );

		// An unknown version gives an empty path, and the restore is skipped.
		if ( backupPath.length() > 1 )
		{
			Copy backup = new Copy();
			// The backup folder holds the single files and "pub" in the same layout as the
			// application root, so copying it onto root puts each file back at its source place.
			backup.execute( backupPath, root );
		}
	}
}
