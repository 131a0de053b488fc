/*
 * Implements the file-system and native actions behind the text commands kept in add-on logs. A
 * command line is a command name, a tab, then comma-separated arguments; parseCommandLine and
 * parseArguments split it up. Each action method takes the argument vector, checks that it has
 * exactly the expected size and throws when it does not. Directory copy and removal recurse
 * through subdirectories, and the execute and register actions delegate to native calls on an
 * AddOnImplementation.
 */
package com.sap.ip.me.api.pios.install;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

class AddOnCommands
{
	/**
	 * Command names written at the start of each stored command line, ahead of COMMAND_SEPARATOR.
	 */
	public static String DELETE			= "DELETE";
	public static String REGISTER		= "REGSVR";
	public static String COPYREGISTER	= "CPYREG";
	public static String MKDIRNOLOG		= "MKDIRNOLOG";
	public static String MKDIR			= "MKDIR";
	public static String RMDIR			= "RMDIR";
	public static String CPDIR			= "CPDIR";
	public static String ADDTCP			= "ADDTCP";
	public static String DELFCP			= "DELFCP";
	public static String RENAME			= "RENAME";
	public static String SLEEP			= "SLEEP";
	public static String CPINSTALL		= "CPINSTALL";
	public static String IFEXISTS		= "IFEXISTS";
	public static String ELSE			= "ELSE";
	public static String ENDIF			= "ENDIF";
	
	public static final String COPY					= "COPY";
	public static final String COPYIFNOTEXISTS      = "COPYIFNOTEXISTS";
	public static final String EXECUTE				= "EXEC";

	/** Default Buffer Size */
	private static final int DEFAULT_BUFFER_SIZE = 1024;
	
	/** Arguments Delimeter. */
	public static char ARGS_DELIMETER	  = ',';

	/** Command Separator. */
	public static char COMMAND_SEPARATOR  = '\t';

	/** Input String for Instantiation Exception */
	private static final String INSTANTIATION_EXCEPTION = "java/lang/InstantiationException";

	/**
	 * Splits at the first tab and trims both sides, e.g. "RMDIR\t /x/ " gives ["RMDIR", "/x/"];
	 * text after the first tab, including any further tabs, stays in the second element.
	 */
	public static String[] parseCommandLine( String sCommandLine ) throws Exception
	{
		int iSeparator = sCommandLine.indexOf( AddOnCommands.COMMAND_SEPARATOR );

		if( iSeparator != -1 )
		{
			String[] cmds = new String[2];

			cmds[0] = sCommandLine.substring( 0, iSeparator ).trim();
			cmds[1] = sCommandLine.substring( iSeparator + 1, sCommandLine.length() ).trim();

			return cmds;
		}

		// Without a tab the whole line is returned untrimmed as a single element.
		String[] cmds = new String[1];
		
		cmds[0] = sCommandLine;

		return cmds;
	}

	/**
	 * Splits on commas and trims each piece, e.g. "a, b ,c" gives [a, b, c]; "a,,b" keeps an empty
	 * middle element.
	 */
	public static Vector parseArguments( String sArguments ) throws Exception
	{
		Vector argv					= new Vector();
		String cmd					= sArguments;
		int iParamDelimeter			= 0;

		while( ( iParamDelimeter = cmd.indexOf( AddOnCommands.ARGS_DELIMETER ) ) != -1 )
		{
			argv.addElement( cmd.substring( 0, iParamDelimeter ).trim() );
			cmd = cmd.substring( iParamDelimeter + 1, cmd.length() );
		}

		// A trailing comma leaves cmd empty, so "a," yields only [a]; an empty input yields an
		// empty vector.
		if( cmd.length() > 0 )
		{
			argv.addElement( cmd.trim() );
		}
	
		return argv;
	}
	
	/**
	 * The single argument is a duration in milliseconds; non-numeric text makes Long.valueOf throw
	 * NumberFormatException.
	 */
	public static void actionSleep( Vector cmd ) throws Exception
	{
		if( cmd.size() == 1 )
		{
			Thread.sleep( Long.valueOf( ( String ) cmd.elementAt( 0 ) ).longValue() );
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"actionSleep method:" + cmd );
		}
	}

	public static void actionRenameTo( Vector cmd ) throws Exception
	{
		if( cmd.size() == 2 )
		{
			String sSourceFile		= ( String ) cmd.elementAt( 0 );
			String sDestinationFile	= ( String ) cmd.elementAt( 1 );

			File	sourceFile		= new File( sSourceFile );
			File	destinatonFile	= new File( sDestinationFile );

			sourceFile.renameTo( destinatonFile );
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"rename method:" + cmd );
		}
	}

	/**
	 * Copies in 1024-byte chunks; opening the FileOutputStream replaces any existing content at
	 * the destination.
	 */
	public static void actionCopyFile( Vector cmd ) throws Exception
	{
		if( cmd.size() == 2 )
		{
			BufferedInputStream input	= null;
			BufferedOutputStream output = null;

			String sSourceFile			= ( String ) cmd.elementAt( 0 );
			String sDestinationFile		= ( String ) cmd.elementAt( 1 );
			
			try
			{
				input = new BufferedInputStream( 
					new FileInputStream( sSourceFile ) );

				output = new BufferedOutputStream( 
					new FileOutputStream( sDestinationFile ) );

				int iElement;
				byte[] buffer = new byte[ AddOnCommands.DEFAULT_BUFFER_SIZE ];

				while( ( iElement = input.read( buffer, 0, 
						AddOnCommands.DEFAULT_BUFFER_SIZE ) ) != -1 )
				{
					output.write( buffer, 0, iElement );
				}
			}
			finally
			{
				if( output != null )
				{
					output.close();
				}

				if( input != null )
				{
					input.close();
				}
			}
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"copy method:" + cmd );
		}
	}

	public static void actionDeleteFile( Vector cmd ) throws Exception
	{
		if( cmd.size() == 1 )
		{
			String sFileName = ( String ) cmd.elementAt( 0 );
			File file = new File( sFileName );

			// File.delete returns false for a missing file or a non-empty directory, and that case
			// becomes an exception.
			if( !file.delete() )
			{
				throw new Exception( 
					"Unable to delete file:" + cmd );
			}
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"actionDeleteFile method:" + cmd );
		}
	}

	/**
	 * Expects the command, a wait flag and a restart flag. Boolean.valueOf gives true only for
	 * "true" in any letter case, so any other text means false. A false result from the native
	 * call becomes an exception.
	 */
	public static void actionExecute( Vector cmd, AddOnImplementation addOnImplementation ) throws Exception
	{
		if(cmd.size() == 3 )
		{
			String sCommand	= ( String ) cmd.elementAt(0);
			Boolean wait	= Boolean.valueOf((String) cmd.elementAt(1));
			Boolean restart	= Boolean.valueOf((String) cmd.elementAt(2));

			if (!addOnImplementation.jniExecute(sCommand, wait, restart)) {
				throw new Exception("Exception on execute method. The Exception Libraries could not be loaded." + AddOnCommands.INSTANTIATION_EXCEPTION + " Not found neither.");
			}
		}
		else
		{
			throw new Exception("Invalid Number of Arguments passed to " + "execute method:" + cmd);
		}
	}

	/**
	 * Creates each directory level in turn. Trace on Unix for "/a/b": it becomes "/a/b/", the
	 * first separator found from index 1 is at 2 and creates "/a", the next at 4 creates "/a/b",
	 * and the following search returns -1, which ends the loop.
	 */
	public static void actionMakeDirectory( Vector cmd ) throws Exception
	{
		if( cmd.size() == 1)
		{
			String sFileName = ( String ) cmd.elementAt( 0 );
			
			// The trailing separator makes sure the last path level is also reached by the loop.
			if( !sFileName.endsWith( File.separator ) )
			{
				sFileName += File.separatorChar;
			}

			// Searching from index 1 skips a leading separator, so an absolute path does not yield
			// an empty first prefix.
			int iEnd		= sFileName.indexOf( File.separator, 1 );

			/* Create every directory level along the path, from the root down. */
			while( iEnd < sFileName.length() )
			{
				// -1 means there are no more separators.
				if( iEnd <= 0 )
				{
					break;
				}

				File makeDirectory = new File( sFileName.substring( 0, iEnd ) );
				
				if( !makeDirectory.exists() )
				{
					makeDirectory.mkdir();
				}
			
				iEnd	= sFileName.indexOf( File.separator, iEnd + 1 );
			}
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"MakeDirectory method:" + cmd );
		}
	}

	/**
	 * Expects a file name and a binary flag, which is true only for the text "true"; a false
	 * result from the native call becomes an exception.
	 */
	public static void actionRegister( Vector cmd, AddOnImplementation addOnImplementation ) throws Exception
	{
		if( cmd.size() == 2 )
		{
			String sFileName = (String)cmd.elementAt( 0 );
			Boolean binary = Boolean.valueOf((String) cmd.elementAt(1));

			if (!addOnImplementation.jniRegister(sFileName, binary))
			{
				throw new Exception("Exception on register method. The Exception Libraries could not be loaded." + AddOnCommands.INSTANTIATION_EXCEPTION + " Not found neither.");
			}
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"register method:" + cmd );
		}
	}

	/**
	 * Plain files are moved into the destination with actionRenameTo rather than copied, and
	 * subdirectories are handled by recursion, so the source tree is left behind as empty
	 * directories. bRemoveSourceDirectory is only passed down. A missing source does nothing.
	 */
	public static void actionCopyDir_Recursive( Vector cmd, boolean bRemoveSourceDirectory ) throws Exception
	{
		if( cmd.size() == 2 )
		{
			String sSourceDir		= ( String ) cmd.elementAt( 0 ); 
			String sDestinationDir	= ( String ) cmd.elementAt( 1 ); 

			if( !sSourceDir.endsWith( File.separator ) )
			{
				sSourceDir += File.separator;
			}

			if( !sDestinationDir.endsWith( File.separator ) )
			{
				sDestinationDir += File.separator;
			}

			File sourceDir		= new File( sSourceDir );
			File destinationDir	= new File( sDestinationDir );

			if( sourceDir.exists() )	
			{
				if( !destinationDir.exists() )
				{
					// mkdir creates only the final level, so the destination's parent must already
					// exist.
					destinationDir.mkdir();
				}

				String[] children		= sourceDir.list();
				String[] directories	= null;
				
				for( int iDirectory = 0; iDirectory < children.length; iDirectory++ )
				{
					File directory = new File( sSourceDir + children[ iDirectory ] );

					if( directory.isFile() )
					{
						Vector renameVector			= new Vector();
						
						renameVector.addElement( sSourceDir + children[ iDirectory ] );
						renameVector.addElement( sDestinationDir + children[ iDirectory ] );
						
						AddOnCommands.actionRenameTo( renameVector );
					}
					else
					{
						Vector copyVector			= new Vector();
						
						copyVector.addElement( sSourceDir + children[ iDirectory ] + File.separator );
						copyVector.addElement( sDestinationDir + children[ iDirectory ] + File.separator );

						AddOnCommands.actionCopyDir_Recursive( copyVector, bRemoveSourceDirectory );
					}
				}
			}
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"actionCopyDir_Recursive method:" + cmd );
		}
	}

	/**
	 * Deletes each file, empties each subdirectory by recursion, then deletes the directory
	 * itself. When the path is not a directory it throws only if bRemoveSourceDirectory is true;
	 * with false, as AddOnDetail.install passes, a missing directory is accepted silently.
	 */
	public static void actionRemoveDir_Recursive( Vector cmd, boolean bRemoveSourceDirectory ) throws Exception
	{
		if( cmd.size() == 1 )
		{
			String sSourceDir = ( String ) cmd.elementAt( 0 ); 

			if( !sSourceDir.endsWith( File.separator ) )
			{
				sSourceDir += File.separator;
			}

			File sourceDir		= new File( sSourceDir );

			if( sourceDir.isDirectory() )
			{
				String[] children		= sourceDir.list();
				String[] directories	= null;
				
				for( int iDirectory = 0; iDirectory < children.length; iDirectory++ )
				{
					File directory = new File( sSourceDir + children[ iDirectory ] );

					if( directory.isFile() )
					{
						directory.delete();
					}
					else
					{
						Vector sourceVector	= new Vector();
						
						sourceVector.addElement( sSourceDir + children[ iDirectory ] + File.separator );

						AddOnCommands.actionRemoveDir_Recursive( sourceVector, bRemoveSourceDirectory );
						directory.delete();
					}
				}

				sourceDir.delete();
			}
			else
			{
				if( bRemoveSourceDirectory )
				{
					throw new Exception( 
						"Invalid Directory passed to " + 
						"actionRemoveDir_Recursive method." );
				}
			}
		}
		else
		{
			throw new Exception( 
					"Invalid Number of Arguments passed to " + 
					"actionRemoveDir_Recursive method:" + cmd );
		}
	}



}
