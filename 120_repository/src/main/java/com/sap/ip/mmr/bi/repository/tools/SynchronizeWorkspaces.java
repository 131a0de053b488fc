package com.sap.ip.mmr.bi.repository.tools;

import com.sap.ip.mmr.IPersistence;
import com.sap.ip.mmr.IRepositoryConst;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.applications.IProgressMonitor;
import com.sap.ip.mmr.applications.ProgressMonitorDefault;
import com.sap.ip.mmr.bi.repository.BiPersistence;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/*
 * Class for synchronizing BI objects in BI Repository to workspace.
 * 
 */
public class SynchronizeWorkspaces
{
    /**
     * The main method can be used to start the synchronisation process from a command line. 
     */
    public static void main( String[] args )
    {    
        // With no arguments only the usage text is printed; any arguments after the first are
        // ignored.
        if( args.length <= 0 ) {
            writeUsage();
            return;
        }
        
        SynchronizeWorkspaces sw = new SynchronizeWorkspaces();
        
    	// The console log is attached before synchronizing so that progress and errors written to
    	// the repository category appear on the console.
    	Repository.getCategory().addLog( Utilities.getUtilities().getConsoleLog() );
    	Repository.getCategory().setEffectiveSeverity( 400 );
    	
        String      connectionProps = args[0];
        
        // Errors are logged inside synchronize and not rethrown, so the process ends normally even
        // when synchronization fails.
        sw.synchronize( connectionProps );
    }

    /**
     * Writes message how to call command.
     */
    public static void writeUsage()
    {
        System.err.println( "Usage: SynchronizeWorkspaces " + 
          "[User=ABC,Password=XYZ,Language=DE,GroupName=PUBLIC,SystemLogical=BRA,SystemClient=000,SystemMessageServer=msgserver.example]" );
    }

    /**
     * Synchronizes BI Repository to a new workspace.
     * @param connectionProps see #main(java.lang.String[])
     */
    public void synchronize( String  connectionProps )
    {
        // Any exception from creating the workspaces or synchronizing is written to the repository
        // category instead of propagating.
        try {
            // Create monitor
            IProgressMonitor pm = new ProgressMonitorDefault( System.out );
            
            // Create workspaces
            List wsSource = new ArrayList();
            wsSource.add( getSourceWorkspace( connectionProps ) );
            List wsTarget = new ArrayList();
            wsTarget.add( getTargetWorkspace() );
            
            // Exactly one source and one target are passed: the read-only BI workspace and the
            // temporary directory workspace.
            com.sap.ip.mmr.applications.SynchronizeWorkspaces sw = new com.sap.ip.mmr.applications.SynchronizeWorkspaces( wsSource, wsTarget, pm );
            sw.synchronize( IRepositoryConst.SynchronizationMode.MODE_UPDATE, null, null, null );
        }
        catch (Exception e) {
            Repository.writeThrowableToCategoryStatic( "synchronize(String)", e );
        }
    }

    /**
     * Creates source workspaces for synchronization.
     * @param connectionProps see #main(java.lang.String[])
     * @return workspace.
     */
    private IWorkspace getSourceWorkspace( String connectionProps )
    {
        IWorkspace w = WorkspaceFactory.createWorkspaceJco( "BI" );
        w.setReadOnly( true );
        
        // Entries are split on ',' and '=' without trimming, so spaces become part of keys and
        // values. Every entry must contain '='; for "a=b=c" only "b" is stored.
        String[] props = connectionProps.split( "," );
        for( int i = 0; i < props.length; i++ ) {
            String[] s = props[i].split( "=" );
            w.getProperties().put( s[0], s[1] );
        }
        
        // Registry source workspace
        IPersistence biPc = new BiPersistence( RepositoryServer.getRepositoryServer(), w );
        // The persistence component is registered before the workspace it serves.
        RepositoryServer.getRepositoryServer().registerPersistenceComponent( biPc );
        RepositoryServer.getRepositoryServer().registerWorkspace( w );
        
        return w;
    }
    
    /**
     * Creates target workspaces for synchronization.
     * @return workspace
     */
    private IWorkspace getTargetWorkspace()
    {
    	String dirTarget = RepositoryServer.getRepositoryFS().getDirTempFiles() + "/sync";
    	
    	// Both directories are created before the workspace is built on them; the MMR directory
    	// sits inside the sync directory.
    	RepositoryServer.getRepositoryFS().createDirectory( dirTarget );
    	RepositoryServer.getRepositoryFS().createDirectory( dirTarget + '/' + "MMR" );
        
        IWorkspace w = WorkspaceFactory.createWorkspaceDirectory( "TEMP", dirTarget );
        w.setDescription( "Temporary Workspace" );
        w.setReadOnly( false );
        
        // Registry target workspace
        RepositoryServer.getRepositoryServer().registerWorkspace( w );
        
        return w;
    }    
    
    /**
     * Creates new workspace.
     * @param wsName workspace name.
     * @param wsDescription workspace description.
     * @param readOnly if <code>true</code> create read only workspace.
     * @param p opitional properties. 
     * @return new workpsace.
     */
    public IWorkspace createWorkspace( String wsName, String wsDescription, boolean readOnly, Properties p )
    {
        IWorkspace w = null;
        
        if( wsName != null ) {
            // A null name yields null and no workspace is created.
            w = WorkspaceFactory.createWorkspaceDirectoryOrJar( wsName, null );
            w.setDescription( wsDescription );
            w.setReadOnly( readOnly );

            if( p != null ) {
                // Given properties replace all existing ones rather than being merged; null keeps
                // the factory defaults.
                w.getProperties().clear();
                w.getProperties().putAll( p );
            }
        }

        return w;
    }

    /**
     * Registers a workspace.
     * @param w workspace.
     * @return <code>true</code> if workspace were registered othwersie not.
     */
    public boolean registerWorkspace( IWorkspace w )
    {
        return RepositoryServer.getRepositoryServer().registerWorkspace( w );
    }
}
