/*
 * Holds and persists the state of one add-on in an AddOnDetailData object. install builds fresh
 * data under the working directory, clears and recreates the add-on directory, and records the
 * directory's removal as an uninstall command. load and save serialize the data object from and to
 * <directory><name>.ilog. uninstall only flags the data for removal, and read returns a script
 * file one line per call.
 */
package com.sap.ip.me.api.pios.install;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 *  This class represents the per-addon .ilog file which stores
 *  the installation information of a single addon.
 *
 */
class AddOnDetail
{
	public	AddOnDetailData	fields;

	/**
	 * Reader kept open between read calls; null when no file is open.
	 */
	private BufferedReader	scriptFile;

	/** Constructor */
	public AddOnDetail() { }

	public void install( String[] args, String installName ) throws Exception
	{
		// Any loaded data is replaced, and installationDirectory has to be set before exists()
		// reads it.
		this.fields					= new AddOnDetailData();
		this.fields.installationDirectory	= 
            AddOnHeader.getParent + installName + File.separator;
        
        AddOnImplementation.debug( "Creating AddOn Directory (" + 
                this.fields.installationDirectory + ")..." );
        
		if( this.exists() )
		{
			throw new Exception( 
				"Installation of (" + installName + ") " +
				"cannot proceed because the same or another version " +
				"already exists. To re-install the application please " +
				"uninstall the current version and then proceed with " +
				"the installation." );
		}

		this.fields.isPendingInstall		= true;
		this.fields.installationName		= installName;
		this.fields.applicationArguments	= args;
		// The parent folder of the first argument, e.g. args[0] "/tmp/x/app.jar" gives "/tmp/x/";
		// args must have at least one element.
		this.fields.addOnPath				= 
            new File( args[0] ).getParent() + File.separator;

		/* Recreate the addon installation directory from scratch. */
		Vector vDirectory = new Vector();

		vDirectory.addElement( this.fields.installationDirectory );
						
		// Passing false lets a directory that does not exist go through; the directory is then
		// recreated empty.
		AddOnCommands.actionRemoveDir_Recursive( vDirectory, false );
		AddOnCommands.actionMakeDirectory( vDirectory );

		// Stored as "RMDIR\t<dir>". Later commands are inserted in front of it, so it stays last
		// in the list.
		this.fields.addUninstallationCommand( 
            new String[] { 
                AddOnCommands.RMDIR, 
                this.fields.installationDirectory 
            } );

        AddOnImplementation.debug( "AddOn Directory (" + 
                this.fields.installationDirectory +
                ") successfully created." );
    }

	private boolean exists() throws Exception
	{
		File file = new File( this.fields.installationDirectory );

		if( file.exists() && file.isDirectory() )
		{
			return true;
		}

		return false;	
	}

	public void load( String addOnName ) throws Exception
	{
		ObjectInputStream in = new ObjectInputStream( 
            new FileInputStream( addOnName ) );

		this.fields = ( AddOnDetailData ) in.readObject();

		in.close();
	}

	/**
	 * Writes to the same path that AddOn queues and later loads, so installationDirectory and
	 * installationName must be set first.
	 */
	public void save() throws Exception
	{
		String sAddOnName = 
			this.fields.installationDirectory + 
			this.fields.installationName + ".ilog";

		ObjectOutput out = new ObjectOutputStream( 
			new FileOutputStream( sAddOnName ) );

		out.writeObject( this.fields );

		out.close();
	}

	/**
	 * Only changes the in-memory flag and arguments; sAddOnName is just logged, and nothing is
	 * saved.
	 */
	public void uninstall( String[] args, String sAddOnName ) throws Exception
	{
		this.fields.isPendingUninstall		= true;
		this.fields.applicationArguments	= args;

		AddOnImplementation.debug( "AddOn Name is: " + sAddOnName );
	}

	/**
	 * Opens the file on the first call and returns one line per call. The argument is ignored
	 * while a file is open. At end of file it closes the reader and returns null, so the next call
	 * starts again from the top.
	 */
	public String read( String sSourceFile ) throws Exception
	{
		if( this.scriptFile == null )
		{
			this.scriptFile = new BufferedReader( new FileReader( sSourceFile ) );
		}

		String sInput = scriptFile.readLine();

		if( sInput == null )
		{
			scriptFile.close();
			this.scriptFile = null;
		}
 	
		return sInput;
	}
}
