/*
 * Tracks add-on installation and removal against a shared header record. install loads or creates
 * the header, rejects a name already listed, records a name-to-directory mapping, prepares the
 * add-on's directory through the detail object and queues the add-on's .ilog path as a pending
 * installation. uninstall reads the header, swaps the given name for its stored directory name,
 * loads that add-on's .ilog and, unless the add-on is still pending install, flags it and queues
 * it as a pending uninstallation. Header changes made by install and uninstall stay in memory,
 * since neither method saves the header.
 */
package com.sap.ip.me.api.pios.install;

import java.io.File;

public class AddOn
{
	/**
	 * Name passed to the constructor; install and uninstall overwrite it with the directory name,
	 * e.g. "Foo" becomes "Foo1".
	 */
	public String 			superClassName;
	public AddOnHeader 		header;
	public AddOnDetail 		detail;

	public AddOn( String className )
	{
		header					= new AddOnHeader();
		detail					= new AddOnDetail();
		superClassName			= className;
	}

	/**
	 * Creates and saves an empty header only when main.ilog is absent; an existing header is
	 * neither changed nor loaded.
	 */
	public void createDirectoryStructure() throws Exception
	{
		if( !AddOnHeader.exists() )
		{
			this.header.create();
			this.header.save();
		}
	}

	public void install( String[] args ) throws Exception
	{
		this.load();

		for( int iIndex = 0; iIndex < this.header.fields.nameInfo.size(); iIndex++ )
		{
			AddOnHeaderInfo info = ( AddOnHeaderInfo ) 
					this.header.fields.nameInfo.elementAt( iIndex );

			// The comparison ignores case, so a listed "foo" also blocks installing "Foo".
			if( info.key.equalsIgnoreCase( superClassName ) )
			{
				throw new Exception( 
						"Installation of (" + this.superClassName + ") " +
						"cannot proceed because the same or another version " +
						"already exists. To re-install the application please " +
						"uninstall the current version and then proceed with " +
						"the installation." );
			}
		}

		AddOnHeaderInfo info = new AddOnHeaderInfo();
		info.key	 = this.superClassName;
		// The compound assignment also appends "1" to the field, so key "Foo" maps to value
		// "Foo1", and the detail directory and .ilog are then named "Foo1".
		info.value   = this.superClassName += "1";
				
		this.header.fields.nameInfo.addElement( info );
			
		this.detail.install( args, this.superClassName );

		// The queued path is directory plus name plus .ilog, e.g. <parent>Foo1/Foo1.ilog, which is
		// the path AddOnDetail.save writes to.
		this.header.fields.pendingInstallations.addElement( 
				this.detail.fields.installationDirectory + 
				this.detail.fields.installationName + ".ilog" );
	}

	private void load() throws Exception
	{
		if( !AddOnHeader.exists() )
		{
			this.header.create();
			this.header.save();
		}
		else
		{
			this.header.load();
		}
	}

	public void uninstall( String[] args ) throws Exception
	{
		this.header.load();

		boolean bFound = false;

		for( int iIndex = 0; iIndex < this.header.fields.nameInfo.size(); iIndex++ )
		{
			AddOnHeaderInfo info = ( AddOnHeaderInfo )
				this.header.fields.nameInfo.elementAt( iIndex );

			if( info.key.equalsIgnoreCase( this.superClassName ) )
			{
				// From here on the stored directory name is used, so the .ilog path below becomes
				// <parent>Foo1/Foo1.ilog.
				this.superClassName = info.value;
				this.header.fields.nameInfo.removeElementAt( iIndex );
				bFound = true;
				break;
			}
		}

		if( !bFound )
		{
			throw new Exception( 
					"Uninstallation of (" + this.superClassName + ") " +
					"cannot proceed because the addon does not exists." );
		}

		String sAddOnName = this.header.getParent + 
			this.superClassName + File.separator +
			this.superClassName + ".ilog";

		this.detail.load( sAddOnName );

		// An add-on whose install has not yet completed is refused here instead of being queued.
		if( !this.detail.fields.isPendingInstall )
		{
			this.detail.uninstall( args, this.superClassName );
		
			// A path that is already queued raises an error rather than being added a second time.
			if( this.header.fields.pendingUninstallations.contains( sAddOnName ) )
			{
				throw new Exception( 
					"Uninstallation cannot proceed because the application " +
					"(" + sAddOnName + ") is already flagged for uninstallation. " + 
					"The application will automatically uninstall next time " + 
					"the SAP ME is started." );
			}

			this.header.fields.pendingUninstallations.addElement( sAddOnName );
		}
		else
		{
			throw new Exception( 
					"Uninstall cannot proceed because the application " +
					"(" + this.detail.fields.installationName + ") is waiting " +
					"for installation to finish. To complete the installation " +
					"please restart the SAP Mobile Engine." );
		}
	}

	/**
	 * Matches on the stored value (directory name), not the key. After a removal the header is
	 * saved and then reloaded, so fields refers to the freshly read object.
	 */
	public void removeName( String sName ) throws Exception
	{
		for( int iIndex = 0; iIndex < this.header.fields.nameInfo.size(); iIndex++ )
		{
			AddOnHeaderInfo info = ( AddOnHeaderInfo ) 
					this.header.fields.nameInfo.elementAt( iIndex );

			if( info.value.equalsIgnoreCase( sName ) )
			{
				this.header.fields.nameInfo.removeElementAt( iIndex );
				this.header.save();
				this.header.load();
			}
		}
	}
}
