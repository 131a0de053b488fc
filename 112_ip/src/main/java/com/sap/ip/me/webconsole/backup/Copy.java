package com.sap.ip.me.webconsole.backup;

import com.sap.ip.me.webconsole.util.Strings;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Contains functionality to copy a Folder with its files and subfolders
 * into a new location, with the same structur as the original.
 * The destination is expected to be a backup location.
 */
public class Copy
{
	private static Location wcLoc = Location.getLocation( "com.sap.ip.me.webconsole.backup.Copy" );

	private String destFolderBase = "";

	/**
	 * Executes the file copy process.
	 *
	 * @param sourceFolder The path to the source-folder.
	 * @param destFolder The path to the destination-folder.
	 */
	public void execute( String sourceFolder, String destFolder )
	{
		//	 Check the source folder and prepare the destination folder
		if ( checkFolders( sourceFolder, destFolder ) )
		{
			destFolderBase = destFolder;
			File dir = new File( sourceFolder );
			getSourceFiles( dir, destFolder );
		}
		else
		{
			wcLoc.infoT( "execute", "Folder " + sourceFolder
					+ " does not exist!" );
		}
	}

	/**
	 * Copies important other files into the
	 * backup folder for any later restore.
	 *
	 */
	public void copySingleFiles( String applicationRoot, String miscPath )
	{
		//	 the webconsole.properties
		makeCopy( applicationRoot, "", miscPath, "webconsole.properties" );

		//	 the MISignEncrHook.jar	file
		makeCopy( applicationRoot, "WEB-INF" + File.separator + "lib"
				+ File.separator, miscPath, "MISignEncrHook.jar" );

	}

	/**
	 * Performs the file copying.
	 * Creates directorys and sub directorys if required.
	 *
	 * @param applicationRoot The source directory.
	 * @param filePath The subdirectory for the source directory if required.
	 * @param miscPath The destination directory.
	 * @param fileName The filename.
	 */
	private void makeCopy( String applicationRoot, String filePath,
							String miscPath, String fileName )
	{
		String destPath = miscPath;
		String srcPath = applicationRoot;

		// When filePath is not empty, it must end with a separator because it is joined without
		// one. For example, "/app/" + "WEB-INF/lib/" gives "/app/WEB-INF/lib/".
		if ( filePath.length() > 0 )
		{
			destPath = destPath + filePath;
			srcPath = srcPath + filePath;
		}

		// FileOutputStream does not create parent folders, so the target folder is made before the
		// copy.
		createDir( destPath );

		File file = new File( srcPath, fileName );
		copyFile( file, destPath );
	}

	private void getSourceFiles( File dir, String parentPath )
	{
		String[] files = dir.list();

		for ( int i = 0; i < files.length; i++ )
		{
			File f = new File( dir, files[i] );

			// Each folder is created before recursing, so the files inside it have a parent to be
			// written into.
			if ( f.isDirectory() )
			{
				//	 Create the according directory
				createDir( parentPath + File.separator + f.getName() );

				//	 Start recursion for subdirectorys
				getSourceFiles( f, parentPath + File.separator + f.getName() );
			}
			else
			{
				copyFile( f, parentPath );
			}
		}
	}

	private void copyFile( File file, String parentPath )
	{
		wcLoc.infoT( "copyFile", "copy: " + file.getAbsolutePath() );

		// Create new file
		File newFile = new File( parentPath, file.getName() );

		// A failing file is logged and skipped, and the walk goes on with the next one.
		try
		{
			copy( file, newFile );
		}
		catch ( IOException e )
		{
			wcLoc.errorT( "copyFile", e.getMessage() );
		}
	}

	private void copy( File oldFile, File newFile ) throws IOException
	{

		//	 Remove an existing target file before copying
		if ( newFile.exists() )
		{
			// An existing target, for example from an earlier run with the same date string, is
			// replaced.
			newFile.delete();
		}

		FileInputStream fis = null;
		FileOutputStream fos = null;

		try
		{
			fis = new FileInputStream( oldFile );
			fos = new FileOutputStream( newFile );

			// Only the i bytes actually read are written. For example, a 2500-byte file is copied as
			// 1024, 1024 and 452 bytes.
			byte[] buf = new byte[1024];
			int i = 0;

			while ( ( i = fis.read( buf ) ) != -1 )
			{
				fos.write( buf, 0, i );
			}
		}
		finally
		{
			// Both streams are closed also when a read or write fails.
			if ( fis != null )
			{
				fis.close();
			}
			if ( fos != null )
			{
				fos.close();
			}
		}
	}

	private void createDir( String destFolder )
	{
		File newFolder = new File( destFolder );

		if ( !( newFolder.exists() ) )
		{
			newFolder.mkdirs();

			wcLoc.infoT( "createDir", "Folder created: " + destFolder );
		}
		else
		{
			wcLoc.infoT( "createDir", "Folder used: " + destFolder );
		}
	}

	/**
	 * Checks, if the source folder is existing and creates the
	 * destination folder if it does not exist yet.
	 *
	 * @param source The source folder.
	 * @param dest The destination folder.
	 *
	 * @return "true",  if the source folder is an existing directory otherwise "false".
	 */
	private boolean checkFolders( String source, String dest )
	{
		File sourceFolder = new File( source );

		// A missing path or a plain file returns false, and execute then only logs.
		if ( ( ( !( sourceFolder.exists() ) ) || ( !( sourceFolder
				.isDirectory() ) ) ) )
		{
			return false;
		}

		//	 create destination directory if not already exists
		File destFolder = new File( dest );

		if ( !( destFolder.exists() ) )
		{
			// mkdirs also creates missing parents, such as WebConsole-Backups itself on the first
			// backup.
			destFolder.mkdirs();
		}

		return true;
	}

	/**
	 * Creates the current date for the backup directory name
	 *
	 * @return date string
	 */
	public String getCurrentDate()
	{
		return Strings.getDateString();
	}

	/**
	 * Returns the backup directory full qualified path name.
	 *
	 * @param date The date string for the directory name
	 * @return the backup directory path ending with a separator
	 */
	public String getBackupFolder( String date )
	{
		// The result ends with a separator so callers can append "pub" or file names directly. For
		// example, tmpdir "/tmp" and date D give "/tmp/WebConsole-Backups/D/".
		String backupDir = System.getProperty( "java.io.tmpdir" );
		if ( backupDir != null )
		{
			if ( backupDir.endsWith( File.separator ) )
			{
				backupDir = backupDir + "WebConsole-Backups" + File.separator
						+ date + File.separator;
			}
			else
			{
				backupDir = backupDir + File.separator + "WebConsole-Backups"
						+ File.separator + date + File.separator;
			}
		}

		return backupDir;
	}
}
