/*
 * Installs and removes a packaged web application on the device. install checks the source link,
 * obtains the zip (downloading it unless a local copy is recorded), hands it to installZip, then
 * deletes the zip and publishes the install log; any exception along the way becomes an
 * InstallationException with code 7. installZip first creates every directory entry, then unpacks
 * each file below the top directory, refusing paths that resolve outside it. It also deploys
 * merepmeta.xml metadata when a shared conversation id exists, and reads the .srvc and language
 * .htrc property files to set the descriptor's visibility and description. uninstall deletes the
 * recorded files, retries those that fail, and adds any survivors back to the descriptor.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.deploy.ClassPathManager;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BufferedUTF8Reader;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MEException;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.apps.DeploymentInbox;
import com.sap.ip.me.apps.DeploymentInstallLog;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;
import com.ixnolor.wafJLib.PathConversions;
import com.ixnolor.web.liTS.util.PDAFile.PDAFileListHandling;
import com.ixnolor.web.liTS.util.PDAFile.PDAFileStructure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The class <code>LitsApplicationType</code> has functionality for installing
 * and uninstalling MicroITS applications.
 * 
 */
public class LitsApplicationType implements ApplicationType {

    // MicroITS .srvc file extension
    private static final String INFO_FILE_EXT = ".srvc";

    // HTRC file properties
    private static final String HTRC_PARAM_INVISIBLE = "INVISIBLE";

    /**
     * Key in the language .htrc file whose value becomes the descriptor's description; when the
     * key is missing the application name is used instead.
     */
    private static final String HTRC_PARAM_TITLE = "TITLE";

    // SRVC file properties
    private static final String SRVC_PARAM_INVISIBLE = "~INVISIBLE";

    private static final String SRVC_PARAM_VERSION = "~VERSION";

    private final Trace trace = Trace.getInstance("MI/Deployment");
    
    /**
     * This field is written by downloadInstallationFile and read by
     * putDeploymentInstallLogToInbox; install, installZip and uninstall each declare their own
     * local InstallationLog with the same name, which shadows it.
     */
    private InstallationLog log = new InstallationLog("LOG");

    
   	/**
	 *  Installs the application from the given source.
	 * 
	 * The installation file is downloaded (unless it was already downloaded),
	 * unpacked below the installation directory and then deleted.
	 *	   
	 * @param	source	<code>String</code> which serves as source for the Installation, e.g. URL where binaries for application are
	 * located or location in the local file system
	 * 
	 * @param	applicationInfo	<code>MobileSolutionDescriptor</code> holding basic information regarding
	 *								the application to be installed. 
	 * 
	 * @exception	InstallationException		if application could not be installed successfully
			*/
	public void install(String source, MobileSolutionDescriptor applicationInfo)  throws InstallationException{
		
		// Entries added to this local log are not the ones putDeploymentInstallLogToInbox copies,
		// because that method reads the field.
		InstallationLog
		log = new InstallationLog("LOG");
		
		log.addLogEntry("Retrieving application "+applicationInfo.getName()+" from  "+source);
		trace.log(80,"Installation: Link sent from backend is "+source);
		
	    // determineURL is called outside the try below, so a link with an unsupported scheme
	    // throws its own InstallationException before any download and never reaches the catch
	    // block.
	    String urlString = determineURL(source);
	    
		trace.log(80,"Installation: Retrieving application "+applicationInfo.getName()+" from  "+urlString);
		
		
		// download the application unless it was downloaded before
		File
			fInstallationFile = null;
		ZipFile
			installationFile = null;
		try {

		    // Yields either a freshly downloaded zip in the installation directory or, when the
		    // descriptor says the file is already present, the file named by its LOCALPATH value.
		    fInstallationFile = downloadInstallationFile(applicationInfo, urlString);

		    //now download over, now read file from downloaded file and install	    
			installationFile = new ZipFile(fInstallationFile);	    
			//Output that the application is installed	    
			DeploymentMessages.getInstance().addMessage(
                    DeploymentMessages.TYPE_INSTALLATION,
                    "INSTALLING",
                    " "+applicationInfo.getName()+" "+applicationInfo.getVersion()+": "+applicationInfo.getDescription());		    
			// install the required binaries
			installZip(installationFile, applicationInfo);		    					
			// Closing first releases the archive handle, so the delete below can succeed on file
			// systems that refuse to remove open files.
			installationFile.close();
			File
				delfile = new File(fInstallationFile.getAbsolutePath());
			
			// The zip is deleted even when it was only referenced through LOCALPATH; a failed
			// delete is only traced and does not fail the installation.
			if(!delfile.delete()){
					trace.log(80,"Installation: Failed to delete installation file "+ fInstallationFile.getAbsolutePath()); 
			}  else {
				trace.log(80,"Installation: Deletion of application file "+ fInstallationFile.getAbsolutePath() +" successfull ");
			}
					

		} catch (Exception ex) {
			// Reached for any exception from the download, from opening the zip or from
			// installZip, including the RuntimeException raised when Smart Sync metadata
			// processing fails; the cause is only logged and replaced by InstallationException
			// code 7.
			DeploymentMessages.getInstance().addMessage(
					DeploymentMessages.TYPE_INSTALLATION,
					"FAILEDTOINST",
					null);
			DeploymentMessages.getInstance().addMessage(
					DeploymentMessages.TYPE_INSTALLATION,
					"xmsg_FAILEDTODOWNLOAD",
					" "+urlString);
			
			//Ensure that the user is informed
			trace.logException( 80,"Installation: Failed to download installation file from "+urlString, ex, true);
			log.addLogEntry(ex.getMessage());
			log.addLogEntry("Application.install: Failed to download installation file from "+urlString);
			throw new InstallationException(
					7,
					null,
					null);

		}
		
		log.addLogEntry("Installation of " + applicationInfo.getName() + " completed successfully");
		
		// Runs only after the try block succeeded, so the inbox receives an application log only
		// for completed installations.
		putDeploymentInstallLogToInbox(applicationInfo);
		log.sendToR3();
	} 
	
	/**
	 * Responsible for unpacking the zip archive containing all files to install
	 * and putting them on the device.
	 * @param installationFile <code>ZipFile</code> containing all file to be installed in the file system.
	 * @param    msd <code>MobileSolutionDescriptor</code> object to be installed.
	 */
	public void installZip(ZipFile installationFile, MobileSolutionDescriptor msd) {
		boolean
			severeDamage = false; //Flag set when something goes wrong while installing.
			
		//Log for logging all information, that's transferred to the backend later.
		InstallationLog
			log = new InstallationLog("LOG");

		log.addLogEntry("Installing application from file " + installationFile.getName());

		
		InputStream
			zin = null;		//stream for reading each entry
		
		FileOutputStream
			out = null;
			
		Properties
			applProps = null,			// properties from application info file (=srvc file)
			applPropsLangDependent = null;	// properties from last application info file (=htrc file)
					   
		// Fixed 1024-byte copy buffer; N caps each read in the copy loop so that no more than the
		// remaining entry size is requested.
		final byte[] 
			buffer = new byte[1024*1];	// read file data in
		int 
			N = buffer.length;
		
		String currentLanguage = 
				    Configuration.getInstance().getProperty(
				    	    "MobileEngine.Sync.Language", "");
		
		String resourceFileName;
		
		// An empty language gives an empty resource name, and because every file name ends with
		// the empty string, each unpacked file is then read as the language file and the last one
		// in archive order wins.
		if ( currentLanguage.trim().equalsIgnoreCase("") ) {
			
			resourceFileName = "";
		} else {			
			StringBuffer sb = new StringBuffer();
			sb.append(msd.getName());
			sb.append("_");
			sb.append(currentLanguage);
			sb.append(".htrc");
			// Example: application name Orders with language DE gives orders_de.htrc; the endsWith
			// test below is case-sensitive, so only unpacked file names in lower case match.
			resourceFileName = sb.toString().toLowerCase();
		}
		
		try{
			// Built with empty arguments only to obtain the top directory; an MEException from it
			// is handled at the end of this method, and nothing is unpacked in that case.
			PDAFileListHandling
				plh = new PDAFileListHandling( "", "" );
			
			String
				fileBase = plh.getTopDir();
				log.addLogEntry("TOPDIR: " + fileBase);
		

			/*
			 * First of all create all needed folders to ensure that all
			 * required folders are available even if single files cannot be
			 * found in .zip file.
			 */

            // Directory entries may appear in the zip before their parent
            // directories, so creating them can fail on the first pass.
            // Loop until all dirs are created, at most 20 passes.
            
			boolean
				bAllDirCreated = false;
			int
				iLevelCount = 0;
            // A pass counts as failed only when mkdirs returns false; entries skipped as lying
            // outside the base never fail a pass. If every directory already exists or is created
            // in pass 1, the loop ends after one pass, otherwise it repeats up to 20 times.
            while ( !bAllDirCreated && iLevelCount < 20 ) {
                
                bAllDirCreated = true;
                iLevelCount++;
                
                Enumeration
                    inDirs = installationFile.entries();
                while ( inDirs.hasMoreElements() ) {
                    ZipEntry 
                        zEntry = (ZipEntry) inDirs.nextElement();
	                if ( zEntry.isDirectory() ) {
	                    StringBuffer
	                        sb = new StringBuffer( fileBase );
	                    sb.append(File.separator);
	                    // Each file existing on url as it could be PDAFILE should be named /  regardless of directory structure inside
	                    // but depending on directory structure it has to be converted to \ if necessary!                
	                    String dirname = PathConversions.getCorrectInstallationPath ( sb.toString(), zEntry.getName() );
	                    
	                    File newDir = new File(dirname);
	                    // Entries whose canonical path resolves outside fileBase, for example
	                    // through .. segments, are logged and skipped rather than created.
	                    if ( !isInsideDirectory( new File( fileBase ), newDir ) ) {
	                        log.addLogEntry(dirname + "  is outside of the installation directory\t");
	                        continue;
	                    }
	                    if ( !newDir.exists() ) {
	                        
	                        if ( !newDir.mkdirs() ) {
	                            
	                            bAllDirCreated = false;
	                            continue;
	                        }
	                        
	                        // Only directories created by this pass are recorded as installed
	                        // files, so uninstall later tries to remove them but leaves
	                        // directories that already existed.
	                        msd.addInstalledFile (newDir.getAbsolutePath());
	                        log.addLogEntry(dirname + "  created\t");
	                        
	                    }
	                }
                }
	        }
			
			// Now unpack all files.
			
			Enumeration
			    inFiles = installationFile.entries();
	        while ( inFiles.hasMoreElements() ) {

	            ZipEntry 
	                zEntry = (ZipEntry) inFiles.nextElement();			
	            
				if ( zEntry != null ) {
				
					try
					{
					    // A stream is opened for every entry, including directories; for files the
					    // same stream is used for the content copy further down.
					    zin = installationFile.getInputStream(zEntry);
						// The test is a case-insensitive suffix match, so a metadata entry in any
						// folder of the archive qualifies; the entry is still unpacked as an
						// ordinary file afterwards.
						if ( zEntry.getName().toLowerCase().endsWith("merepmeta.xml") ) {
							log.addLogEntry("LitsApplicationType: Found merepmeta.xml in .zip archive of application " + msd.getName());
							trace.log(80, "LitsApplicationType: Found merepmeta.xml in .zip archive of application " + msd.getName());
							SmartSyncAdapter smartSyncAdapter = (SmartSyncAdapter) Configuration.getInstance().getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");

							// Smart Sync meta data is only deployed if a shared conversation id
							// is available and the application has more than one conversation id.
							ConversationId convidShared = ConversationIdHandler.getInstance().getConversationId(msd, UserManagerImpl.getSharedUser());
							ConversationId[] cis = ConversationIdHandler.getInstance().getAllConversationIdsForApplication(msd);
							
							// Both a conversation id for the shared user and more than one
							// conversation id for the application are required; otherwise only a
							// trace line is written and the metadata is not processed.
							if ( convidShared != null && cis.length > 1 ) {
								msd.setUsingSmartSync(true);

								try {
									// The Smart Sync context is switched for this descriptor
									// first; processMetaData then gets a second stream on the same
									// entry, so zin stays at the start of the entry for the file
									// copy below.
									ApplicationManager.getInstance().switchSmartSyncContext(null, msd, true);

									// deploy smartsync meta data for the shared conversation id
									smartSyncAdapter.processMetaData(convidShared.getId(), installationFile.getInputStream(zEntry));
									
								} catch (SmartSyncException smartSyncException) {
									trace.logException(50, "", smartSyncException, true);
									// This unchecked exception is caught neither by the
									// IOException handler here nor by the MEException handler at
									// the end, so it ends installZip and makes install fail with
									// code 7.
									throw new RuntimeException("Error while deploying Smart Sync Meta data: " + smartSyncException);
								}
								
								
							} else {
								trace.log(60, "No shared conversation id available to deploy Smart Sync meta data");
							}
						}
						
						
						}catch (IOException e){
							// An IOException while opening the entry stream or handling metadata
							// is only traced; processing goes on with the path computation for the
							// same entry.
							trace.logException(e);
						}
					
					String
						fileBaseWithSeparator = fileBase.concat( File.separator );
					// Each file existing on URL as it could be PDAFILE should be named /  regardless of directory structure inside
		            // but depending on directory structure it has to be converted to \ if necessary!                
					File
					    applComp = new File (PathConversions.getCorrectInstallationPath( fileBaseWithSeparator, zEntry.getName() ));
					// unpack each entry that is not a directory; errors are logged and the next entry is processed
					
				
					if ( !zEntry.isDirectory() ) {
							try{
								// ZipEntry.getSize returns -1 when the size is unknown; the copy
								// loop then never runs and an empty file is created.
								int sz = ((int)(zEntry.getSize()));
								
								// Checked before the output stream is opened, so nothing is
								// written outside fileBase; the IOException goes to the handler
								// below and only this entry is skipped.
								if ( !isInsideDirectory( new File( fileBase ), applComp ) ) {
									throw new IOException( "Zip entry " + zEntry.getName() + " is outside of the installation directory" );
								}
																
								// The output file is opened and recorded as installed before any
								// content is copied, so a file whose copy fails midway is still
								// listed for uninstall.
								out = new FileOutputStream (applComp);
								
								//add all unpacked files to log
								msd.addInstalledFile(applComp.getAbsolutePath());
								log.addLogEntry(applComp.getAbsolutePath()+ "  created\t");	
								                                
                                int bytesRead = 0;                                
                                // Example: sz 2500 with N 1024 requests 1024, 1024, then 452
                                // bytes; a read returning -1 ends the loop early and leaves a
                                // shorter file.
                                while ( sz > 0 ) {
                                    
                                    bytesRead = zin.read( buffer, 0, Math.min( N, sz ) );
                                    if ( bytesRead != -1 ) {
                                        out.write( buffer, 0, bytesRead ); 
                                    } else {
                                        break;
                                    }
                                    sz -= bytesRead;
                                }
                                
								//get properties of (last) language-dependent (.htrc) file
								if ( applComp.getName().endsWith( resourceFileName ) ) {
									// Each match replaces the previous properties, so the last
									// matching file in archive order supplies the
									// language-dependent values.
									applPropsLangDependent = _readProperties ( applComp.getAbsolutePath()  );
								}
								//Get properties of .srvc file
								if( applComp.getName().endsWith(INFO_FILE_EXT)) {
									// Likewise, the last .srvc file in archive order supplies
									// applProps.
									applProps = _readProperties ( applComp.getAbsolutePath()  );
								}
								//Update the shipped JAR-file list, if indicated. The applcomp is the absolute path of the unpacked JAR, so just add to the list.
								if ( applComp.getName().endsWith(".jar") && Configuration.getInstance().getBoolean("MobileEngine.Deployment.UpdateJarList", false)){
									// The unpacked jar is added to the class path only when
									// MobileEngine.Deployment.UpdateJarList is true; uninstall
									// removes it under the same setting.
									updateListOfJars(applComp.getAbsolutePath(), false);
								}
								
								}catch(IOException ex){
									DeploymentMessages.getInstance().addMessage(
											DeploymentMessages.TYPE_INSTALLATION,
											"FAILEDTOINST",
											null);
									
									trace.logException(ex);
									log.addLogEntry(ex.getMessage());
									// Don't throw a installation exception here but try to continue,
									// it might be possible to overcome the single file error 
									// and to use the application anyway.
									}
								catch(Exception e){
									// Catches other exceptions from this entry's copy and
									// bookkeeping; the Smart Sync RuntimeException is thrown in
									// the earlier try, which handles only IOException, so it is
									// not caught here.
									DeploymentMessages.getInstance().addMessage(
											DeploymentMessages.TYPE_INSTALLATION,
											"FAILEDTOINST",
											null);
									
									log.addLogEntry(e.getMessage());
									// Don't throw a installation exception here but try to continue,
									// it might be possible to overcome the single file error 
									// and to use the application anyway.
									}

									// close filestream!
									if ( zin != null ) {
									    try {
									        // Closing runs after both the success and the failure
									        // path of the copy, and only for non-directory
									        // entries.
									        zin.close();
                                        } catch ( IOException ex ) {
                                            DeploymentMessages.getInstance().addMessage(
                                                    DeploymentMessages.TYPE_INSTALLATION,
                                                    "FAILEDTOINST",
                                                    null);
                                            
                                            log.addLogEntry(ex.getMessage());
                                        }
									}
									// close filestream!
									if ( out != null ) {
									    try {
								            out.flush();
									        out.close();
                                        } catch ( IOException ex ) {
                                            DeploymentMessages.getInstance().addMessage(
                                                    DeploymentMessages.TYPE_INSTALLATION,
                                                    "FAILEDTOINST",
                                                    null);
                                            
                                            log.addLogEntry(ex.getMessage());
                                        }
									}								
								} // dir
						} // zentry not null
	            }  // loop over zip entries completed     
		    trace.log(80,"Installation: Unpacking of files finished.");
		       
    		      // set visibility and description depending on the config data
   		   
    		    	
    				//Note: if .srvc file is visible, it is informed regardless whether .htrc file exists or not
    				msd.setVisible(true);
    		       
    				// Visibility is decided in this order: visible by default, then the .srvc
    				// ~INVISIBLE key, then the .htrc INVISIBLE key, where X in any case hides and
    				// any other value shows; the HOMEPAGE.INVISIBLE check after this try overrides
    				// all of them.
    				if ( applProps != null ){
    					
    					if ( applProps.getProperty(SRVC_PARAM_INVISIBLE)!= null ) {
    						// _readProperties stores a bare key as an empty string, so INVISIBLE
    						// written without a value is present but not X and keeps the
    						// application visible.
    						if (applProps.getProperty(SRVC_PARAM_INVISIBLE).equalsIgnoreCase("X")) {
    								msd.setVisible(false);
    						}  else{ // property invisble shows up without value --> set to visible 
    							msd.setVisible(true);
    						}
    					}    					
    				}
    				if ( applPropsLangDependent != null ){
				    	String description = applPropsLangDependent.getProperty(HTRC_PARAM_TITLE);
				    	// The .htrc TITLE value becomes the description, and the application name
				    	// is used when that key is missing.
				    	msd.setDescription( description == null? msd.getName() : description );	    	
    					
    					if ( applPropsLangDependent!= null && applPropsLangDependent.getProperty(HTRC_PARAM_INVISIBLE)!= null ) {
					    	if (applPropsLangDependent.getProperty(HTRC_PARAM_INVISIBLE).equalsIgnoreCase("X")) {
								msd.setVisible(false);
							}  else{ // property invisble shows up without value --> set to visible 
								msd.setVisible(true);
							}
    					}    					
    				} else{
				    	// Without a language file the description is always the application name,
				    	// even if a .srvc file was found.
				    	msd.setDescription( msd.getName() );	    	
	    			}
        	} catch (MEException e) {
        		// Reached when the top directory cannot be determined; nothing is unpacked, but
        		// the visibility check and the log sending below still run.
        		DeploymentMessages.getInstance().addMessage(
						DeploymentMessages.TYPE_INSTALLATION,
						"FAILEDTOINST",
						null);
				log.addLogEntry("Unable to determine file base for installation: " + e.getMessage());
				trace.logException(80, "Installation: Unable to determine file base for installation: ", e, false);
			}
        
			// usually there should be no _PROBLEM_ as it's not required any more that
			// the UI flags exist. These are implizit for every app or defaults should be used.
			if(msd.getPropertyValueForKey("HOMEPAGE.INVISIBLE").equalsIgnoreCase("X")) {
				// This final check on the descriptor property decides visibility, regardless of
				// what the .srvc and .htrc files set above.
				msd.setVisible(false);
			} else {
				msd.setVisible(true);
			}
			
			log.sendToR3();
		
			// In case of severe damages during .zip-unpacking the application 
			// is uninstalled again
			if ( severeDamage ) {
				
				DeploymentMessages.getInstance().addMessage(
														DeploymentMessages.TYPE_INSTALLATION,
														"FAILEDTOINST",
														null);
				try {
					uninstall(msd);
				} catch (InstallationException instex) {
					trace.logException(instex);
				}
			}

	}
	
	/**
	  * Uninstalls the passed <code>MobileSolutionDescriptor</code>
	  * object from the MicroITS runtime environment.
	  * 
	  * @param	application		<code>MobileSolutionDescriptor</code> holding information about
	  *							the application to be removed from the MicroITS runtime environment.
	  */
	public void uninstall(MobileSolutionDescriptor application) throws InstallationException {
		
		DeploymentMessages.getInstance().addMessage(
				DeploymentMessages.TYPE_DEINSTALLATION,
				"UNINSTALLING",
				" "+application.getName()+" "+application.getVersion()+" "+application.getDescription());
		
		InstallationLog
			log = new InstallationLog("LOG");
		log.addLogEntry("Removing application " + application.getName() );
		trace.log(80,"Application.uninstall(): Removing application " + application.getName() );
		String[]
			instFiles = application.getInstalledFiles();
		File
			instFile;
		// At the end deletionCount is compared with instFilesCount; every listed entry that is
		// deleted, already missing or an .htrc file counts once.
		int
            deletionCount = 0,
            instFilesCount = 0;
		
		/*
		 * Directories may appear in the list of installed files before
		 * the files located below them, so they are not empty yet while
		 * deleting. The remaining files are stored in a vector and deleted
		 * again in a loop once the folders have been emptied. The number
		 * of iterations is limited to 20.
		 */
         Vector
            notYetDeleted = new Vector();

        for ( int i=0; i < instFiles.length; i++ ) {
			
            instFilesCount++;
            
			instFile = new File(instFiles[i]);
			
			//If a jar file should be removed from the updateList, then do so.
			if ( instFile.getName().endsWith(".jar") && Configuration.getInstance().getBoolean("MobileEngine.Deployment.UpdateJarList", false)){
				// The class path entry is removed before the file is deleted, and only under the
				// same UpdateJarList setting that installZip uses to add it.
				updateListOfJars(instFile.getAbsolutePath(), true);
			}
			if ( instFile.delete() ) {
			    
			    deletionCount++;
			    
				trace.log(80,"DELETED: " + instFile.getAbsolutePath() ); 
				log.addLogEntry("DELETED: " + instFile.getAbsolutePath() );
            } else {
                
                // .htrc files and files that no longer exist count as deleted
                if ( !instFile.getName().endsWith( ".htrc" ) && instFile.exists() ) {
                    // Only existing files that are not .htrc files are retried; an .htrc file
                    // whose delete fails is counted as deleted and stays on disk.
                    notYetDeleted.addElement( instFile );
                } else {
                    
                    deletionCount++;
                }
			}
		}
        
        /* Retry deleting the remaining files; folders can be deleted
         * in a later iteration once the lower levels have been emptied.
         */
        Enumeration
            remainingFiles = notYetDeleted.elements();
        boolean
            allDirDeleted = false;
        int
            levelCount = 0;

        // Example: if directory a is listed before a/f, the first pass deletes a/f but fails on a,
        // and round 1 then deletes a. A round without any failure ends the loop; at most 20 rounds
        // run.
        while ( !allDirDeleted && levelCount < 20 ) {

            allDirDeleted = true;
            levelCount++;            

            Vector
                dirNotYetDeleted = new Vector();
            
            while ( remainingFiles.hasMoreElements() ) {
                
                instFile = (File) remainingFiles.nextElement();
                
                if ( !instFile.delete() ) {
                    
                    allDirDeleted = false;
                    dirNotYetDeleted.addElement( instFile );
                } else {
                    
                    deletionCount++;
                    
                    trace.log(80,"DELETED: " + instFile.getAbsolutePath() ); 
                    log.addLogEntry("DELETED: " + instFile.getAbsolutePath() );
                }
            }
            
            // After the last round this enumeration holds exactly the files that still could not
            // be deleted, and the block below reads it.
            remainingFiles = dirNotYetDeleted.elements();
        }
        
        // Only in case not all files could be deleted the deletion 
        // is handled as not successful; the remaining files are kept as installed files
        
        if ( deletionCount < instFilesCount ) {
            
            StringBuffer
                sb = new StringBuffer();
            while ( remainingFiles.hasMoreElements() ) {
                
                instFile = (File) remainingFiles.nextElement();
                // Each survivor is added back to the descriptor's installed files and logged as
                // still present.
                application.addInstalledFile( instFile.getAbsolutePath() );
                
                log.addLogEntry(instFile.getAbsolutePath() + " still not deleted");
                trace.log(80, instFile.getAbsolutePath() + " still not deleted");

                sb.append( instFile.getAbsolutePath() ).append( File.pathSeparator );
            }
            
            trace.log(80,"Installation: Removal NOT successfully completed");
        } else {
            
            trace.log(80,"Installation: Removal successfully completed");
        }
        
		
	    try {
			// Descriptors are saved even when some files remain; a save failure is only traced.
			ApplicationManager.getInstance().saveMobileSolutionDescriptors();
		} catch (IOException e) {
			trace.logException(e);
		}
	
		log.sendToR3();

	} /*
	   * Returns the string content of this <code>LitsApplicationType</code> object.
	   * @return		"microits" as string content.
	   */
	public String toString() {
		
		return "microits";
	} /**
	  * Reads the properties from either the .srvc file or .htrc file
	  * Returns the <code>Properties</code> object built from all properties in the
	  * passed file.
	  */
	private static Properties _readProperties (String infFile) {
		// Each line splits at its first space or control character (code 32 or below): the part
		// before it, uppercased, is the key, and the trimmed rest is the value. Example: ~version
		// 1.0 gives ~VERSION = 1.0, a line holding only INVISIBLE gives INVISIBLE = empty string,
		// and an empty line stores an empty key.
		Properties
			props = new Properties();
		
		try {

			BufferedUTF8Reader
				reader = new BufferedUTF8Reader(infFile);

			String
				val = reader.readLine();
			while(val != null){
				
				int
					idx = -1;
				
				while(++idx < val.length() && val.charAt(idx) > 32) ;
				
				String
					key = val.substring(0, idx++).toUpperCase();
				
				val = idx < val.length() ? val.substring(idx).trim() : "";
				
				// A repeated key keeps the value from its last line.
				props.put(key, val);
				
				val = reader.readLine();
			}
			
			reader.close();
		}catch(java.io.IOException ex){
			// Read errors are traced and the properties read so far are returned, so callers never
			// receive null.
			Trace.getInstance("MI/Deployment").logException(ex);
		}
		return props;
	}
	
	
    /**
     * Copies the entries of the field log, not the local logs of install or installZip, into a
     * DeploymentInstallLog named after the application and hands it to the inbox.
     */
    private void putDeploymentInstallLogToInbox(MobileSolutionDescriptor applicationInfo) {
        DeploymentInstallLog d = new DeploymentInstallLog( applicationInfo.getName() );
        d.appendLines(log.getLogEntries() );
		/*
         * The install log is only set when the application was installed;
         * this spot is not reached when the installation failed.
         */
        DeploymentInbox.getInstance().setApplicationLog(d);
    }
    
    private String determineURL(String source) throws InstallationException {
		
		String urlString = null;
		
		//Check the link sent from backend, must start with http, HTTP or file
		//otherwise: unable to install
		if (source.startsWith("http") || source.startsWith("HTTP") || source.toLowerCase().startsWith("file")) {
			urlString = source;
		} else {
			
			
			DeploymentMessages.getInstance().addMessage(
					DeploymentMessages.TYPE_INSTALLATION,
					"FAILEDTOINST",
					null);
			
			DeploymentMessages.getInstance().addMessage(
					DeploymentMessages.TYPE_INSTALLATION,
					"xmsg_FAILEDTODOWNLOAD",
					source);
			
			//Ensure that the user is informed
			AppLog.getInstance("MI/Core").log(50,"Installation: Failed to download installation file because download link sent was: "+source);
			
			// Uses the same code 7 and the same two user messages as a failed download in install.
			throw new InstallationException(
					7,
					null,
					null);

		}
		
		return urlString;
    }
    
    /**
     * Compares canonical paths, which resolve .. segments and symbolic links where the file system
     * has them. The added separator keeps siblings out: with base /inst/app, /inst/app2/x fails
     * while /inst/app/x and /inst/app itself pass. If canonicalisation fails, the target counts as
     * outside.
     */
    private static boolean isInsideDirectory(File baseDir, File target) {
    	try {
    		String basePath = baseDir.getCanonicalPath();
    		String targetPath = target.getCanonicalPath();
    		String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    		return targetPath.equals(basePath) || targetPath.startsWith(basePrefix);
    	} catch (IOException e) {
    		return false;
    	}
    }
    
    /**
     * Adds or removes the absolute jar path in the ClassPathManager singleton; remove is true only
     * when called from uninstall.
     */
    private void updateListOfJars(String absoluteJarFilePath, boolean remove){
    	ClassPathManager 
    		jfm = ClassPathManager.getInstance();
    	
    	if(remove){
        	jfm.removeFromClassPath(absoluteJarFilePath);
    	} else {
        	jfm.addToClassPath(absoluteJarFilePath);    		
    	}
    		
    }
    
    private File downloadInstallationFile( MobileSolutionDescriptor applicationInfo, String urlString ) throws MEException, HttpConnectionException{
        
        File
        	f = null;
   	
    	// The descriptor flag chooses the source: when it is set there is no network access and
    	// the LOCALPATH customizing value names the zip.
    	if ( !applicationInfo.isInstallationFileAlreadyDownloaded() ) {
    		// download the application
    		// log installation process      
    		log.addLogEntry("Retrieving application "+applicationInfo.getName()+" from  "+urlString);

    		//Download the file to the file system. The destination filename
    		// is application specific depending on the application name
    		PDAFileListHandling
			plh = new PDAFileListHandling(PDAFileStructure.INSTALLATION_DIR, ".zip");

	    	// The target path comes from PDAFileListHandling for the installation directory and
	    	// the .zip suffix, keyed by the application name.
	    	f = new File( plh.getFileName(applicationInfo.getName()) );

    		boolean
    			bWithProxy = false;
    		
    		if (Configuration.getInstance().getBoolean("MobileEngine.Sync.Proxyused", false) ) {
    			bWithProxy = true;
    		}
    			
    		//in case of no proxy usage the parameter might be not set!
    		SyncSettings.updateSystemProxySettings();

    		DeploymentMessages.getInstance().addMessage(
    				DeploymentMessages.TYPE_INSTALLATION,
    				"DOWNLOADING",
    				" "+ applicationInfo.getName()+" "+ applicationInfo.getVersion()+": "+applicationInfo.getDescription());
    		
    		// Exceptions from the download are not caught here; they propagate to install, which
    		// reports them as code 7.
    		com.sap.ip.me.api.services.IOUtils.httpGet(
    				urlString, 
    				f.getAbsolutePath());
    		
    		log.addLogEntry("Downloaded installation file to: "+f.getAbsolutePath());
    		if (trace.isLogging(80)) {
    			trace.log(80,"Installation: Download of application " + applicationInfo.getName() + "successfull "+urlString); 
    		}
    	} else {
    		//currently the application is already downloaded--> install based on the downloaded file
    		String
    			localfile = applicationInfo.getCustomizingValueForKey("LOCALPATH");
    		trace.log(80,"Installation: Using already downloaded application file: "+localfile);
    		log.addLogEntry("Installation: Using already downloaded application file: "+localfile);
    		
    		f = new File(localfile);
    	}
    	
    	
    	return f;

    }
} // end class LitsApplicationType
