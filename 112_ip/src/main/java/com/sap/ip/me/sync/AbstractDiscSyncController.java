/*
 * Packs sync data onto removable media and reads it back. Uploaded part files are checked, joined
 * into one inbound ZIP archive and handed to a subclass for the actual synchronization; the
 * resulting outbound ZIP archive is then split into numbered part files for copying to a disc.
 * Each part file carries a 56-byte prolog (marker, flags, device ID, sync counter, disc number), a
 * slice of the payload, and a 4-byte Adler-32 checksum over prolog plus payload. The nested
 * InboundStream parses and validates that format and records the set's prefix, flags and expected
 * file count in the configuration's process info, which uploadFile, isDiscSyncSetComplete and
 * combineInboundFiles all depend on. callSync drives a fixed order: completeness check, combine,
 * clean the outbound folder, open archives, subclass sync, finalize archives, split. The per-user
 * package counters and the user list are shared state that initializeArchives resets before the
 * subclass reads and writes packages.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.security.StreamFactory;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.Adler32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Subclasses supply the sync itself through startSynchronization and the values written into the
 * prolog and sync.props; this class owns the file handling around that work.
 */
public abstract class AbstractDiscSyncController { 
	//abstract controller have controller to files. Subclasses know how to sync.

	protected static final String SYNCCOUNT_KEY_PREFIX = "SyncCount.";
	/**
	 * Middle part of package entry names: entries are named upper-cased user + this + counter +
	 * ".sync", e.g. ABC/package0.sync, on both the writing and the reading side.
	 */
	protected static final String OUTBOUND_PACKAGEPREFIX = "/package"; 
	/**
	 * Name of the ZIP entry holding the exchanged key/value properties, written by
	 * addPropertiesToOutbound and read by getProperties and getPropertiesFromInbound.
	 */
	private static final String SYNC_PROPERTY_FILENAME = "sync.props";
	/**
	 * Property key for the comma-separated user list; finalizeArchives writes the same key as a
	 * literal string.
	 */
	protected static final String DISCSYNC_USERLIST = "DiscSync.Userlist";
 
	/**
	 * Holds the joined and, if needed, decrypted or unsigned inbound payload in the temporary
	 * inbound folder; initializeArchives opens it as a ZipFile.
	 */
	static final String INBOUNDARCHIVE_NAME = "inboundArchive.sync";
	/**
	 * Outbound ZIP written during sync in the temporary outbound folder; splitAndDeleteFile cuts
	 * it into part files and then removes it.
	 */
	static final String OUTBOUNDARCHIVE_NAME = "outboundArchive.sync";
	/**
	 * Fixed reply text that getNextSyncPackageFromInbound copies into the package stream when the
	 * inbound archive has no entry for the requested user and counter.
	 */
	static final String DUMMY_INBOUND = "<!-- This page was created by the SAP Java Connector; Version of the JCO-library: 2.1.1 (2003-08-01); Creation time: 0000-00-00 00:00:00 -->&WAF_SYNC&STATUS=S&Execution Time =110828& HeaderType = MEREPLICATION &MORE_PACKAGES_WAITING =  &";

	/**
	 * Passed to DiscSyncConfiguration by the default constructor.
	 */
	private static final String RESOURCEBUNDLE_NAME = "messages";


	// the following constants define the prolog structure
	private static final int PROLOG_LENGTH = 56;
	/**
	 * Size of the trailing Adler-32 checksum, which is stored big-endian.
	 */
	private static final int APPENDIX_LENGTH = 4;
	/**
	 * Overhead per part file: 56 + 4 = 60 bytes, which is subtracted from the media size to get
	 * the payload per part.
	 */
	private static final int PROTOCOL_DATA_LENGTH = PROLOG_LENGTH 
		+ APPENDIX_LENGTH;  
	/**
	 * Fixed 10-byte marker at the start of every part file. InboundStream rejects files whose
	 * first bytes differ, and the marker's length sets where the flags start.
	 */
	private static final byte[] IDENTIFIER = {77, 73, 83, 121, 110, 99, 2, 5, 3, 0};
    /**
     * Prolog layout by byte offset: marker 0-9, flags 10-11, device ID 12-43, sync counter 44-53,
     * disc number 54-55, ending exactly at PROLOG_LENGTH 56.
     */
    private static final int POS_FLAGS = IDENTIFIER.length;
    private static final int SIZE_FLAGS = 2;
    private static final int POS_DEVICEID = POS_FLAGS + SIZE_FLAGS;
    private static final int SIZE_DEVICEID = 32;
    private static final int POS_SYNC_COUNTER = POS_DEVICEID + SIZE_DEVICEID;
    private static final int SIZE_SYNC_COUNTER = 10;
    private static final int POS_DISC_NUMBER = POS_SYNC_COUNTER + SIZE_SYNC_COUNTER;
    private static final int SIZE_DISC_NUMBER = 2;
    
    // Flags in the prolog structure
    private static final int FLAG_SIGNED = 1; // signed = 1
    /**
     * Bit values are combined into the low flag byte; e.g. signed, encrypted, last file and
     * server-made together give 1|2|4|8 = 15, stored as bytes 0x00 0x0F.
     */
    private static final int FLAG_ENCRYPTED = 2; // encrypted = 1
    private static final int FLAG_LASTFILE = 4; // last file = 1

    //designed to mark that it was packaged on the server or on the client
    private static final int FLAG_GENERATED_ON_SERVER = 8;

    // Return codes:
    /** status is ok */
    public static final int STATUS_OK = 1;
    /** status not ok */
    public static final int STATUS_FAILED = 2;

    // Properties
    /** controller configuration */
    private DiscSyncConfiguration config; 

    /** inbound archive (ZIP file) containing data packages from other systems */ 
    protected ZipFile inboundarchive;
    /** outbound archive (ZIP file) containing data packages for other systems */
    protected ZipOutputStream outboundarchive;

    /** name of the current user se we are managing the data packages for */
    private String currentUserName; 
    /** list of users se we upload data packages for */
    private String currentUserList;
    /** counter for outbound packages */
    private int currentPackageCountOut;
    /** counter for inbound packages */
    private int currentPackageCountIn;
    
    /**
     * Logging location; InboundStream also logs through it via its controller reference.
     */
    private Location wcLoc = Location.getLocation("com.sap.ip.me.sync.AbstractDiscSyncController");
    /**
     * key value store for configuration and status information exchanged
     * during sync
     */
    Properties configurationProperties = new Properties();



    /**
     * Constructor.
     */
    public AbstractDiscSyncController() {
        // Delegates with initialize true, so the configuration is built from the messages bundle
        // and the process info is rebuilt from files already uploaded.
        this(true);
    }

    /**
     * Constructor
     * @param initialize info if controller should be initialized (set to false if the
     * 			instance is used only for synchronisation result evaluation 
     */
    protected AbstractDiscSyncController(boolean initialize) {
        // With false, config stays null until a subclass calls initializeController, and every
        // method that uses config needs that call first.
        if (initialize) {
            initializeController(new DiscSyncConfiguration(RESOURCEBUNDLE_NAME));      
        }
    }

    /**
     * @return configuration information
     */
    public DiscSyncConfiguration getConfiguration() {
        return config;
    }

    /**
     * resets the folder containing uploaded files.
     */
    public void cleanUploadedFilesList() {
        // Empties the inbound temp folder and then clears the process info, so the next upload
        // starts a new set with an initial process info.
        String rootfolder = config.getDiscSyncTempInboundFolder();
        File dir = new File(rootfolder);
        IOUtils.deleteDirectoryRecursively(dir, false);        
        // The process info must be cleared together with the files; otherwise the prefix, flags
        // and expected count of the deleted set would reject a new set's files.
        config.getProcessInfo().clear();
    }

    /**
     * Uploads a data package into the temporary processing folder.
     * @param file file name
     * @return name of uploaded file.
     * @throws DiscSyncException some problem happened during upload.
     */
    public String uploadFile(String file) throws DiscSyncException {

        File target = null;
        String result = null;
        try {
            // The checks run in order, each with its own error code: 0 empty name, 1 missing, 2
            // unreadable, 4 wrong name length or extension, 6 prefix mismatch, 5 already uploaded.
            if (file == null || file.trim().length() == 0) {
                throw new DiscSyncException(0);
            }
            File source = new File(file);
            if (!source.exists()) {
                throw new DiscSyncException(1, file);
            }
            if (!source.canRead()) {
                throw new DiscSyncException(2, file);
            }
            String name = source.getName();
            // Part names are a 4-letter disc ID, 4 hex digits and the extension, 12 characters in
            // all; the extension is compared against the lower-cased name.
            if (name.length() != 12 
                || !name.toLowerCase().endsWith(config.getDiscSyncFileExtension())) {
                throw new DiscSyncException(4, file);
            }
            if (!config.isPrefixMatching(name)) {
                throw new DiscSyncException(6, file);
            }
            // The copy keeps the original name, because InboundStream later parses the part number
            // from characters 4 to 7 of that name.
            target = new File(config.getDiscSyncTempInboundFolder(), source.getName());
            if (target.exists()) {
                throw new DiscSyncException(5, file);
            }
            IOUtils.copyStreams(new FileInputStream(source), new FileOutputStream(target));
            // Parses the prolog of the copy, which also records the prefix, the flags and, for the
            // last part, the expected count in the process info; a failing check deletes the copy.
            checkInboundFileIfMatching(target);
            result = target.getName();
			wcLoc.pathT("DiscSync: File {0} successfully uploaded", new Object[]{result});
            return result;
        } 
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "DiscSync: Error while uploading disc sync inbound file "
						+ file, ex);
            // Code 5 means the target belongs to an earlier upload, so that file is kept; for
            // every other failure the partial or rejected copy is removed.
            if (ex instanceof DiscSyncException) {
                DiscSyncException dsex = (DiscSyncException)ex;
                if (dsex.getErrorCode() != 5
                    && target != null) {
                    target.delete();
                }
                throw dsex;
            }
            else {
                if (target != null) {
                    target.delete();
                }
                // Any failure that is not a DiscSyncException, such as an I/O error while copying,
                // is reported as code 3.
                throw new DiscSyncException(3, file);
            }
        }
    }

    /**
     * 
     * Checks if all DiscSync data packet have been uploaded from the client.
     * @return true if the set complete is ready for processing.
     */
    public boolean isDiscSyncSetComplete() {
        String[] sources = config.getUploadedFiles(); 
        // A value of -1 means no part with the last-file flag has been seen yet.
        int expected = config.getProcessInfo().getExpectedNumberOfFiles();
        // && binds tighter than ||, so the set is complete when the last part is known and the
        // counts match, or when nothing was uploaded; e.g. two parts uploaded with part 3 flagged
        // last gives 2 != 3, which is not complete.
        return expected != -1 && sources.length == expected
            || sources.length == 0;
    }

    /**
     * Start the sync process. This method uses the uploaded files, synchronizes
     * them and creates the downloadable files.
     * @throws DiscSyncException some sync exception
     */
    public void callSync() throws DiscSyncException {

        try { 
			wcLoc.pathT("DiscSync: Synchronization started");
        	// Fails with code 11, naming the next missing part, before any file is touched.
        	checkCompleteness();
			wcLoc.pathT("DiscSync: completeness checked");
            // Builds inboundArchive.sync from the uploaded parts; the outbound folder is emptied
            // only after this, so a failure here leaves earlier downloadable files in place.
            combineInboundFiles();
			wcLoc.pathT("DiscSync: inbound combined");
            cleanDownloadableFilesList();

            // Starts as failed, so if initializeArchives or the subclass throws, no later step
            // treats the run as successful.
            int syncstatus = STATUS_FAILED;
            try {
                initializeArchives();
				wcLoc.pathT("DiscSync: archives initialized");
                syncstatus = startSynchronization();
                // A failed status becomes code 16 carrying the last sync message, or code 17 when
                // the subclass reports none.
                if (syncstatus == STATUS_FAILED) {
					wcLoc.infoT("DiscSync: synchronization failed");
					String[] messages = getSyncMessages();
					if (messages != null && messages.length > 0) {
						throw new DiscSyncException(
							16, messages[messages.length - 1]);
					}
					else {
						throw new DiscSyncException(17);
					}
                }
            }
            finally {
                // Runs even on failure, so sync.props is written, the outbound ZIP is closed and
                // the inbound ZipFile is released.
                finalizeArchives();
				wcLoc.pathT("DiscSync: archive has been finalized");
            }
            // Reached only on success; cuts the outbound archive into part files named with a new
            // random disc ID.
            splitAndDeleteFile(new File(config.getDiscSyncTempOutboundFolder(), 
                AbstractDiscSyncController.OUTBOUNDARCHIVE_NAME));
			wcLoc.pathT("DiscSync: files have been created");
            if (syncstatus == STATUS_OK) {
                // Uploaded parts are deleted only after the outbound parts exist, so a failed run
                // can be retried with the same upload.
                cleanUploadedFilesList();
            }
        } catch (Exception ex) {
			wcLoc.traceThrowableT(300, "DiscSync: Error while synchronizing via media", ex);
            if (ex instanceof DiscSyncException) {
                throw (DiscSyncException)ex;
            }
            // Any other exception is mapped to the generic code 17.
            throw new DiscSyncException(17);
        }
    }

    /**
     * Throws code 11 with the expected name of the next missing part whenever
     * isDiscSyncSetComplete is false.
     */
    public void checkCompleteness() throws DiscSyncException {
        if (!isDiscSyncSetComplete()) {
            throw new DiscSyncException(11, getMissingFileName());
        }
    }
    
    /**
     * Cancels a synchronization process.
     */
    public void cancelDiscSyncProcess() {

    }

    /**
     * Copies one file from the downloadable file list to the defined target
     * disc drive / folder.
     * @param filename file to copy to disc.
     * @throws DiscSyncException
     */
    public void copyFileToMedia(String filename) throws DiscSyncException {
        // Copies one file from the outbound temp folder into the configured target folder under
        // the same name, creating the folder when needed.
        File source = new File(config.getDiscSyncTempOutboundFolder(), filename);
        if (!source.exists()) {
            throw new DiscSyncException(1, source.getAbsolutePath());
        }
        if (!source.canRead()) {
            throw new DiscSyncException(2, source.getAbsolutePath());
        }
        String targetfolder = config.getTargetLocation();
        if (targetfolder == null || targetfolder.length() == 0) {
            throw new DiscSyncException(7);
        }
        // The result of mkdirs is not used; the existence, directory and write checks that follow
        // decide instead, with codes 8 and 9.
        File target = new File(targetfolder, "");
        if (!target.exists()) {
            target.mkdirs();
        }
        if (target.exists() && !target.isDirectory()) {
            throw new DiscSyncException(8);
        }
        if (!target.canWrite()) {
            throw new DiscSyncException(9);
        }
        try {
            IOUtils.copyStreams(new FileInputStream(source), new FileOutputStream(new File(target, source.getName())));
        } 
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "Error while copying file {0} to target {1}", 
				new Object[]{source.getAbsolutePath(),target.getPath()}, ex);
            // Copy failures become code 10, carrying the file name and the target path.
            throw new DiscSyncException(10, source.getName(), target.getPath());
        }
    }

    /**
     * Initializes the controller for a sync request or for handling the results
     * of a sync
     * @param config configuration to use
     */
    protected void initializeController(DiscSyncConfiguration config) {
        // config must be set before updateProcessInfo, which reads the uploaded files through it.
        this.config = config;
        updateProcessInfo();
        currentUserList = null;
    }

    /**
     * Method holding the main synchronization work. Gets implemented in subclasses.
     * @return STATUS_FAILED if some status request failed to be executed.
     * @throws DiscSyncException exception thrown if the sync failed
     */
    protected abstract int startSynchronization() throws DiscSyncException;

    /**
     * Method retrieving the messages from the last synchronization.
     * @return the messages from the last sync call
     */
    public abstract String[] getSyncMessages();

    /**
     * Updates the process information object for the current inbound set
     */
    void updateProcessInfo() {
        try {
            // Opening each uploaded part through InboundStream runs all prolog checks and feeds
            // the process info, which rebuilds the state of an interrupted set from disk.
            String[] files = config.getUploadedFiles();
            if (files.length > 0) {
                File f = null;
                String folder = config.getDiscSyncTempInboundFolder();
                for (int i = 0; i < files.length; i++) {
                    f = new File(folder, files[i]);
                    InboundStream in = new InboundStream(this, f);
                    in.close();
                }
            }
        }
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "DiscSync: Error while updating process info; clean temporary inbound folder", ex);
            // If any stored part fails its checks, the whole uploaded set is discarded and the
            // process info cleared, instead of keeping a partly valid set.
            cleanUploadedFilesList();
        }
    }
    /**
     * resets the folder containing downloadable files.
     */
    void cleanDownloadableFilesList() {
        File dir = new File(config.getDiscSyncTempOutboundFolder());
        IOUtils.deleteDirectoryRecursively(dir, false);        
    }

    /**
     * Method combining the list of inbound files into a combined input stream
     * and copying it into the folder.
     * @throws DiscSyncException
     */
    void combineInboundFiles() throws DiscSyncException {
        try {
			wcLoc.pathT("DiscSync: combine inbound files called");
            DiscSyncProcessInfo processinfo = config.getProcessInfo();
            // The enumeration opens parts prefix+0001 to prefix+N in number order. Each
            // InboundStream has already consumed its prolog and hides its checksum, so the
            // concatenation is the payload as it was before splitting, with each part's checksum
            // verified as it is read.
            SequenceInputStream input = new SequenceInputStream(
                new InboundFileEnumeration(config.getDiscSyncTempInboundFolder(), 
                    processinfo.prefix, config.getDiscSyncFileExtension(),
                    processinfo.expectedNumberOfFiles));        
            File target = new File(config.getDiscSyncTempInboundFolder(), AbstractDiscSyncController.INBOUNDARCHIVE_NAME);
            // Removes any archive left from an earlier run before writing the new one.
            target.delete();
            IOUtils.copyStreams(input, new FileOutputStream(target));
            input.close();
			wcLoc.pathT("DiscSync: files combined to one archive");
	        // check if we have to decrypt or unsign
            // we need a temporary file for that
            boolean encrypted = processinfo.isEncrypted();
            boolean signed = processinfo.isSigned();
            if (encrypted || signed) {
                // An empty combined file is left as it is; initializeArchives then treats the
                // inbound side as absent.
                if (target.length() > 0) {
                    if (encrypted) {
						wcLoc.pathT("DiscSync: archive is encrypted");
						// Missing plugin support fails before any file is moved: code 18 for
						// encryption, 19 for signing.
						if (!StreamFactory.isEncryptionSupported()) {
                            throw new DiscSyncException(18);
                        }
                    }
                    if (signed) {
						wcLoc.pathT("DiscSync: archive is signed");
						if (!StreamFactory.isSigningSupported()) {
                            throw new DiscSyncException(19);
                        }
                    }
                    // The combined file is moved to a .tmp name, so the decoded result can be
                    // written under the original archive name.
                    File tmpSource = new File(target.getParent(), target.getName() + ".tmp");
                    boolean deleted = tmpSource.delete();
                    if (!deleted && tmpSource.exists()) {
                        wcLoc.infoT("Cannot delete temporary inbound file: " 
        				    + tmpSource.getAbsolutePath());
                    }
                    boolean renamed = target.renameTo(tmpSource);
                    if (!renamed) {
                        wcLoc.infoT("Cannot rename inbound file ({0}) " 
                        	+ "to temporary inbound file ({1}): ",
                        	new Object[] {
                        		target.getAbsolutePath(),
                        		tmpSource.getAbsolutePath()});
                    }
                    // Points at the archive name again; the decoded output is written there while
                    // the input is read from the .tmp copy.
                    target = new File(target.getParent(), INBOUNDARCHIVE_NAME);
					wcLoc.pathT("DiscSync: start unsigning and / or decryption");
					InputStream tmpin = new FileInputStream(tmpSource);
                    // With both flags, one combined stream does both steps; setup failures map to
                    // 18 for any case that involves encryption and to 19 for signing only.
                    if (encrypted && signed) {
                        try {
                            tmpin = StreamFactory.createUnsigningDecryptionInputStream(tmpin);
                        }
                        catch (Exception ex) {
							wcLoc.traceThrowableT(300, "Cannot instantiate encryption or signing plugin", ex);
                            throw new DiscSyncException(18);
                        }
                    }
                    else if (encrypted) {
                        try {
                            tmpin = StreamFactory.createDecryptionInputStream(tmpin);
                        }
                        catch (Exception ex) {
							wcLoc.traceThrowableT(300, "Cannot instantiate encryption or signing plugin", ex);
                            throw new DiscSyncException(18);
                        }
                    }
                    else {
                        try {
                            tmpin = StreamFactory.createUnsigningInputStream(tmpin);
                        }
                        catch (Exception ex) {
							wcLoc.traceThrowableT(300, "Cannot instantiate encryption or signing plugin", ex);
                            throw new DiscSyncException(19);
                        }
                    }
                    IOUtils.copyStreams(tmpin, new FileOutputStream(target));
                    // The .tmp copy is deleted once decoding has finished.
                    tmpSource.delete(); 
					wcLoc.pathT("DiscSync: archive decrypted / unsigned");
                }
            }            
        }
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "DiscSync: Error while combining inbound files", ex);
            if (ex instanceof DiscSyncException) {
                throw (DiscSyncException)ex;
            }               
            else {
                // Failures that are not DiscSyncExceptions, e.g. I/O or decoding errors, become
                // code 12 naming the inbound archive.
                throw new DiscSyncException(12,
                    AbstractDiscSyncController.INBOUNDARCHIVE_NAME);
            }
        }
    }

    /**
     * Method that determines if encryption is used.
     * @return if the outbound archive has to be encrypted
     */
    protected abstract boolean isEncryptionUsed(); 
    /**
     * Method that determines if signing is used.
     * @return if the outbound archive has to be signed
     */
    protected abstract boolean isSigningUsed();
    /**
     * Splits an outbound file into a set of smaller files with the media size,
     * after encrypting or signing the outbound archive if required.
     * @param sourceFile outbound archive to split; deleted afterwards
     * @throws DiscSyncException
     */


    void splitAndDeleteFile(File sourceFile) throws DiscSyncException {
        try {
			wcLoc.pathT("DiscSync: spilt result archive into partitions");
			// at the end of the method this name has to be the name of the complete file
            String sourceFilename = sourceFile.getName();
            // calculate the prolog
            byte[] prefix = initializePrefix(sourceFile);
            Adler32 checksum = new Adler32();
            FileOutputStream out = null;
            String outFolder = config.getDiscSyncTempOutboundFolder();
            // Payload per part is the media size minus the 60 bytes of prolog and checksum; e.g.
            // media of 1000 bytes gives 940.
            long mediasize = config.getCurrentMediaType().getSize() - PROTOCOL_DATA_LENGTH; 
            // Four random lowercase letters, shared by all parts of this run, used as the name
            // prefix that the receiving side checks.
            String discId = getRandomDiscId(); 
            int currentDiscNumber = 1;
            // Holds the disc ID; each iteration appends the 4-hex number and the extension, then
            // the buffer is cut back to 4 characters.
            StringBuffer filenamebuffer = new StringBuffer(12);
            filenamebuffer.append(discId);
            long currentCheckSum = 0;
            byte[] checksumarray = new byte[APPENDIX_LENGTH];
            // check if we have to encrypt or sign
            boolean encrypted = isEncryptionUsed();
            boolean signed = isSigningUsed();
            if (encrypted || signed) {
                if (sourceFile.length() > 0) {
                    if (encrypted) {
						wcLoc.pathT("DiscSync: archive has to be encrypted");
						if (!StreamFactory.isEncryptionSupported()) {
                            throw new DiscSyncException(18);
                        }
                    }
                    if (signed) {
						wcLoc.pathT("DiscSync: archive has to be signed");
						if (!StreamFactory.isSigningSupported()) {
                            throw new DiscSyncException(19);
                        }
                    }
                    // Same temp-rename scheme as on the inbound side, except that a failed rename
                    // here aborts with code 13.
                    File tmpSource = new File(sourceFile.getParent(), sourceFile.getName() + ".tmp");
                    boolean deleted = tmpSource.delete();
                    if (!deleted && tmpSource.exists()) {
                        wcLoc.infoT("Cannot delete temporary outbound file: " 
        				    + tmpSource.getAbsolutePath());
                    }
                    boolean renamed = sourceFile.renameTo(tmpSource);
                    if (!renamed) {
                        wcLoc.infoT("Cannot rename inbound file ({0}) " 
                        	+ "to temporary inbound file ({1}): ",
                        	new Object[] {
                        		sourceFile.getAbsolutePath(),
                        		tmpSource.getAbsolutePath()});
                        throw new DiscSyncException(13);
                    }
                    // The encoded data replaces the archive under its original name, which the
                    // split below reads.
                    sourceFile = new File(tmpSource.getParent(), sourceFilename);
                    OutputStream tmpout = new FileOutputStream(sourceFile);
                    if (encrypted && signed) {
                        try {
                            tmpout = StreamFactory.createEncryptionSigningOutputStream(tmpout);
                        }
                        catch (Exception ex) {
							wcLoc.traceThrowableT(300, "Cannot instantiate encryption or signing plugin", ex);
                            throw new DiscSyncException(18);
                        }
                    }
                    else if (encrypted) {
                        try {
                            tmpout = StreamFactory.createEncryptionOutputStream(tmpout);
                        }
                        catch (Exception ex) {
							wcLoc.traceThrowableT(300, "Cannot instantiate encryption or signing plugin", ex);
                            throw new DiscSyncException(18);
                        }
                    }
                    else {
                        try {
                            tmpout = StreamFactory.createSigningOutputStream(tmpout);
                        }
                        catch (Exception ex) {
							wcLoc.traceThrowableT(300, "Cannot instantiate encryption or signing plugin", ex);
                            throw new DiscSyncException(19);
                        }
                    }
                    // Copies the plain archive through the encoding stream, then deletes the .tmp
                    // copy.
                    IOUtils.copyStreams(new FileInputStream(tmpSource), tmpout);
                    tmpSource.delete(); 
					wcLoc.pathT("DiscSync: outbound archive has been signed / encrypted");
                }
                // sourceFile has to be deleted with the last file creation
            }
            // the last file flag follows the archive as it is split (after encryption or signing)
            prefix = initializePrefix(sourceFile);
            long dataToBeWritten = sourceFile.length();
            // Copy buffer of at most 16 KiB, smaller for small archives.
            byte[] data = new byte[(int)Math.min(0x4000, dataToBeWritten)];
            FileInputStream in = new FileInputStream(sourceFile);
            // Example with media of 1000 bytes (940 payload) and a 2000-byte archive: part 1 gets
            // 940 bytes, leaving 1060; part 2 gets 940, leaving 120, which sets the last flag;
            // part 3 gets 120, and the remaining -820 ends the loop with parts 0001 to 0003.
            do {
                // Each part has its own checksum, covering its prolog and payload but not the
                // checksum bytes.
                checksum.reset();
                // create the file name
                filenamebuffer.append(getFormatedNumber(currentDiscNumber)).append(config.getDiscSyncFileExtension());
                // The name is the disc ID, the 4-hex part number and the extension, e.g. disc ID +
                // 0001 + extension.
                out = new FileOutputStream(new File(outFolder, filenamebuffer.toString()));
				wcLoc.pathT("DiscSync: create outbound partition file {0}", 
					new Object[]{filenamebuffer.toString()});
                out.write(prefix);
                checksum.update(prefix);
                // Never reads past this part's share, so the source stream's position carries over
                // to the next part.
                long toBeRead = Math.min(mediasize, dataToBeWritten);
                while (toBeRead > 0) {
                    // Reads full buffers while at least one buffer's worth remains, then only the
                    // rest, so no part gets more than mediasize bytes.
                    if (toBeRead >= data.length) {
                        int read = in.read(data);
                        out.write(data, 0, read);
                        checksum.update(data, 0, read);
                        toBeRead -= read;
                    }
                    else {
                        int read = in.read(data, 0, (int)toBeRead);
                        out.write(data, 0, read);
                        checksum.update(data, 0, read);
                        toBeRead -= read;
                    }
                }
                currentCheckSum = checksum.getValue();
                // Stores the 32-bit Adler-32 value big-endian, matching how checkCheckSum
                // reassembles it.
                checksumarray[0] = (byte)((currentCheckSum >> 24) & 0xff);
                checksumarray[1] = (byte)((currentCheckSum >> 16) & 0xff);
                checksumarray[2] = (byte)((currentCheckSum >> 8) & 0xff);
                checksumarray[3] = (byte)(currentCheckSum & 0xff);
                out.write(checksumarray);
                out.close();
                // set the buffer back to contain only the disc id
                filenamebuffer.setLength(4);
                // go to next file index
                currentDiscNumber++;
                dataToBeWritten -= mediasize;
                // The prolog is reused: between parts only the disc number and, for the final
                // part, the last-file flag change.
                updateDiscNumber(prefix, currentDiscNumber);
                // If the remaining data fits into one part, the next part is marked as last; index
                // 11 is the low flag byte.
                if (dataToBeWritten <= mediasize) {
                    // for the last file set the respective flag
                    prefix[POS_FLAGS + SIZE_FLAGS - 1] |= FLAG_LASTFILE;
                }
            }
            while (dataToBeWritten > 0);
            in.close();
            // The source archive is deleted only after all parts have been written.
            sourceFile.delete();
        }
        catch (IOException e) {
			wcLoc.traceThrowableT(300, "Exception while splitting outbound archive", e);
            // I/O errors during splitting are reported as code 13.
            throw new DiscSyncException(13);
        }
    }

    /**
     * Returns a number formatted as four digits hex encoded string. Used for 
     * coding the file numbers.
     * @param n number to format
     * @return 4-digit hex.
     */
    String getFormatedNumber(int n) {
        // Right-aligns the lower-case hex digits in a zero-filled 4-character buffer: 26 gives
        // 001a. Values above 0xffff keep only the last four digits, e.g. 0x12345 gives 2345.
        StringBuffer result = new StringBuffer("0000");
        String hexvalue = Integer.toHexString(n);
        if (hexvalue.length() > 4) hexvalue = hexvalue.substring(hexvalue.length() - 4);
        int j = 3;
        for (int i = hexvalue.length() - 1; i >= 0; i--, j--) {
            result.setCharAt(j, hexvalue.charAt(i));
        }
        return result.toString();
    }

    /**
     * Adds the information from one user to the combined package. The same 
     * user might upload several data packages.
     * @param user owner of the package.
     * @param packagestream stream with the package.
     * @param synccount synchronization counter for the package.
     * @throws IOException an error occurred while reading or writing to eiter stream.
     */
    protected void addSyncPackageToOutbound(String user,
        InputStream packagestream, int synccount) throws IOException {

        // Needs initializeArchives to have set currentUserName first. A new user (compared
        // case-insensitively) resets both package counters and is appended, in its original case,
        // to the comma-separated user list.
        if (!currentUserName.equalsIgnoreCase(user)) {
            currentUserName = user.toUpperCase();
            currentPackageCountOut = 0;
            currentPackageCountIn = 0;
            if (currentUserList != null) {
                currentUserList = currentUserList + "," + user; 
            }
            else {
                currentUserList = user;
            }                                             
        }
        // The entry name uses the upper-cased user; e.g. user abc with its third package gives
        // ABC/package2.sync.
        ZipEntry newEntry = new ZipEntry(currentUserName + OUTBOUND_PACKAGEPREFIX
            + String.valueOf(currentPackageCountOut) + ".sync"); 
        // Records the package's sync counter for sync.props under SyncCount. plus the entry name,
        // e.g. SyncCount.ABC/package0.sync.
        addProperty(AbstractDiscSyncController.SYNCCOUNT_KEY_PREFIX + newEntry.getName(),
            	Long.toString(synccount));
        outboundarchive.putNextEntry(newEntry);
        // closeEntry and any later entries need the ZIP stream to stay open after this copy.
        IOUtils.copyStreams(packagestream, outboundarchive, true, false);          
        outboundarchive.closeEntry();
        currentPackageCountOut++;
    }

    /**
     * Returns the next package of data from the inbound archive or a dummy
     * package.
     * @param user user the package is intended for.  
     * @param packagestream returned data package.
     * @throws IOException IO exception while reading or writing any of the
     * 		streams.
     */
    protected void getNextSyncPackageFromInbound(String user, 
        OutputStream packagestream) throws IOException {

        // Each call consumes the next numbered entry for the user. When none exists, the fixed
        // dummy reply is copied instead, so the caller always receives a package.
        ZipEntry entry = getNextPackageEntryFromInbound(user);
        if (entry != null) {
            IOUtils.copyStreams(inboundarchive.getInputStream(entry),
                packagestream, true, true);
        }
        else {
            // The dummy text is written in UTF-8.
            IOUtils.copyStreams(new ByteArrayInputStream(DUMMY_INBOUND.getBytes("UTF8")),
                packagestream, true, true);
        }
    }

    /**
     * Returns the next zip entry from the current processed user and starts 
     * with the first one. 
	 * @param user name of the user
     * @return the next package entry, or null if there is no inbound archive
     * 		or no further entry
     */
    protected ZipEntry getNextPackageEntryFromInbound(String user) {
		ZipEntry result = null;
        // Without an inbound archive the result is always null and the counters stay untouched.
        if (inboundarchive != null) {
            // Switching user resets both counters, as addSyncPackageToOutbound does, so reading
            // and writing for one user share the same current user.
            if (!currentUserName.equalsIgnoreCase(user)) {
                currentUserName = user.toUpperCase();
                currentPackageCountIn = 0;
                currentPackageCountOut = 0;
            }
            result = inboundarchive.getEntry(currentUserName 
                + OUTBOUND_PACKAGEPREFIX
                + String.valueOf(currentPackageCountIn) + ".sync");
            // The counter advances even when no entry exists, so repeated calls after the last
            // package keep returning null.
            currentPackageCountIn++;
        }
        return result;
    }

    /**
     * Implements the encoding of a property set as properties file and 
     * adds it into the package.
     * @param properties list of properties (name / value pairs)
     * @throws DiscSyncException
     */
    protected void addPropertiesToOutbound(Properties properties)
        throws DiscSyncException {
        try {
            // Writes the properties to a temporary file in the installation directory, then copies
            // that file into the sync.props entry.
            ZipEntry newEntry = new ZipEntry(SYNC_PROPERTY_FILENAME); 
            outboundarchive.putNextEntry(newEntry);
            File tmpfile = new File(getInstallationDirectory(), "syncprops.tmp");

            // Properties.save writes the given header text as a comment line at the top of the
            // file.
            properties.save(new FileOutputStream(tmpfile), 
                "Disc Sync properties generated by MI framework");
            IOUtils.copyStreams(new FileInputStream(tmpfile), 
                outboundarchive, true, false);
             
            tmpfile.delete();
            outboundarchive.closeEntry();
        } 
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "Exception while adding property file to outbound archive", ex);
            // Any failure while writing the properties entry is reported as code 13.
            throw new DiscSyncException(13);
        }
    }

    /**
     * @return the current installation directory used to store a temporary file
     */
    protected abstract String getInstallationDirectory();

    /**
     * Implements the decoding of a property set from a properties file from the package.
     * @return the properties from the inbound package.
     * @throws DiscSyncException
     */
    protected Properties getPropertiesFromInbound()
        throws DiscSyncException {
        // Unlike getProperties, a missing archive or an unreadable entry fails with code 13.
        if (inboundarchive != null) {
            try {
                ZipEntry newEntry = inboundarchive.
                    getEntry(SYNC_PROPERTY_FILENAME);
                Properties result = new Properties();
                result.load(inboundarchive.getInputStream(newEntry));
                return result;
            }
            catch (Exception ex) {
				wcLoc.traceThrowableT(300, "Exception while adding property file to outbound archive", ex);
                throw new DiscSyncException(13);
            }
        }
        else {
            throw new DiscSyncException(13);
        }
    }

    /**
     * Adds a key value pair to the properties that have to e persisted in the
     * syncprop file.
     * @param key key name.
     * @param value key value.
     */
    protected void addProperty(String key, String value) {
        configurationProperties.put(key, value);
    }

    /**
     * @return properties from the inbound archive
     */
    Properties getProperties() {
        Properties result = new Properties();
        // Tolerant reader: no archive, no entry or a load error gives an empty or partly filled
        // Properties instead of an exception.
        if (inboundarchive == null) {
            return result;
        }
        try {
            ZipEntry entry = inboundarchive.getEntry(SYNC_PROPERTY_FILENAME);
            if (entry != null) {
                result.load(inboundarchive.getInputStream(entry));
            }    
        } 
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "Exception while loading property file from inbound archive", ex);
        }
        return result;
    }

    /**
     * Initializes the reading of data inbound packages and the
     * writing of data to the outbound package.
     * @exception DiscSyncException archive cannot be created.
     */
    void initializeArchives() throws DiscSyncException {
        try {

            // init properties
            currentUserList = null;
            // An empty name makes the first user passed to the package methods always count as a
            // new user.
            currentUserName = "";
            currentPackageCountOut = 0;
            currentPackageCountIn = 0;

             
            File in = new File(config.getDiscSyncTempInboundFolder(), 
                AbstractDiscSyncController.INBOUNDARCHIVE_NAME);
            // An absent or empty combined archive means there is no inbound data; package reads
            // then return null and the dummy reply.
            if (in == null || !in.exists() || in.length() == 0) {
                inboundarchive = null;
            }
            else {
                inboundarchive = new ZipFile(in);
            }

            // The outbound archive is always created, overwriting one left from a previous run.
            outboundarchive = new ZipOutputStream(new FileOutputStream(
                new File(config.getDiscSyncTempOutboundFolder(), 
                OUTBOUNDARCHIVE_NAME)));
        } 
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "Exception while initializing inbound archive", ex);
            // Failures while opening the inbound or creating the outbound archive are both
            // reported as code 12 naming the inbound archive.
            throw new DiscSyncException(12, AbstractDiscSyncController.INBOUNDARCHIVE_NAME);
        }
    }

    /**
     * Closes the sync archives and completes it with disc sync specific
     * properties.
     * @throws DiscSyncException
     */
    void finalizeArchives() throws DiscSyncException {

        Exception e = null;
                 
        // The properties are added last, after the subclass has written all packages and its own
        // properties.
        try {
            if (outboundarchive != null) {
                // Values from the subclass are put into the properties just before they are
                // written.
                configurationProperties.put("MobileEngine.Sync.Gateway.System",
                    getSystemId()); 
                configurationProperties.put("MobileEngine.Datacompression.Gzip",
                    getCompressionEnabledValue());
                configurationProperties.put("MobileEngine.Sync.Deviceid", 
                	getDeviceId());
                configurationProperties.put("MobileEngine.Sync.Client",
                    getClient());
                configurationProperties.put("MobileEngine.Sync.Language",
                    getLanguage());
                configurationProperties.put("MobileEngine.Packaging.MaxPackageSize",
                    getPackageSize());
                // The user list is present only if at least one package was added through
                // addSyncPackageToOutbound.
                if (currentUserList != null) {
                    configurationProperties.put("DiscSync.Userlist", currentUserList);
                }
                // add the props to the zip file
                addPropertiesToOutbound(configurationProperties);
                outboundarchive.close();
            }
        }
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "Exception while finalizing outbound archive", ex);
            e = ex;
        }

        // The inbound archive is closed even when finishing the outbound one failed; any failure
        // is then reported once as code 13.
        try {
            if (inboundarchive != null) {
                inboundarchive.close();
            }
        }
        catch (Exception ex) {
			wcLoc.traceThrowableT(300, "Exception while finalizing inbound archive", ex);
            e = ex;
        }
        
        if (e != null) {
            throw new DiscSyncException(13);
        }
    }

    /**
     * @return system ID.
     */
    protected abstract String getSystemId();

    /**
     * @return compression can be used.
     */
    protected abstract String getCompressionEnabledValue();

    /**
     * @return device ID.
     */
    protected abstract String getDeviceId();

    /**
     * @return client number.
     */
    protected abstract String getClient();

    /**
     * @return data language.
     */
    protected abstract String getLanguage();

    /**
     * @return maximum package size.
     */
    protected abstract String getPackageSize();

    // helper methods
	
    private String getMissingFileName() {
        // Builds the expected name of the next missing part from the set prefix, e.g. prefix +
        // 0003 + extension.
        DiscSyncProcessInfo info = config.getProcessInfo();
        return new StringBuffer().append(info.getPrefix())
                .append(getFormatedNumber(info.getNextMissingFileNumber()))
                .append(config.getDiscSyncFileExtension()).toString();
    }
    
    /**
     * Implements file checks for the DiscSync run type. The checks are:
     * - prolog format (first bytes, identifier)
     * - file has DiscSync naming
     * - files from the same media have the same data
     * 		- same location is checked by filename
     * @param inbound inbound file to check
     * @throws DiscSyncException error if any check fails
     */  
    private void checkInboundFileIfMatching(File inbound) 
        throws DiscSyncException {
        // uses the inboundStream constructor for checks
        try {
            // checks are implemented in the InboundStream constructor
            InboundStream in = new InboundStream(this, inbound);
            // Constructing the stream runs all checks; it is closed at once because only its
            // effect on the process info is needed.
            in.close();
        }
        catch (Exception ex) {
            // A rejected file is deleted from the inbound folder so it does not count toward
            // completeness.
            if (inbound != null) {
                inbound.delete();
            }
            if (ex instanceof DiscSyncException) {
                throw (DiscSyncException)ex;
            }
            else {
				wcLoc.traceThrowableT(300, "Disc Sync: Exception while checking inbound file", ex);
                // Unexpected errors during the check are reported as code 6 with the file's path.
                throw new DiscSyncException(6, inbound.getAbsolutePath());
            }
        }
    }

    /**
     * Initializes the prolog of the DiscSync media file: identifier, flags,
     * device ID, sync counter and disc number.
     * @param source file the prolog is created for
     * @return the prolog of the DiscSync media file.
     */
    private byte[] initializePrefix(File source) {
        // The full media size is compared here, against the file length plus the 60-byte overhead.
        long mediaSize = config.getCurrentMediaType().getSize();
        byte[] prefix = new byte[PROLOG_LENGTH];
        for (int i = 0; i < POS_FLAGS; i++) {
            prefix[i] = IDENTIFIER[i];
        }
        int flags = 0;
        if (isSigningUsed()) {
            flags |= FLAG_SIGNED;
        }
        if (isEncryptionUsed()) {
            flags |= FLAG_ENCRYPTED;
        }
        // if source file length + content data fits on one disc 
        if (mediaSize >= (source.length() + PROTOCOL_DATA_LENGTH)) {
            flags |= FLAG_LASTFILE;
        }
        if (isOnServer()) {
        	flags |= FLAG_GENERATED_ON_SERVER;
        }
        // The flags are stored as two bytes, high byte first.
        prefix[POS_FLAGS] = (byte)((flags >> 8) & 0xff);
        prefix[POS_FLAGS+1] = (byte)(flags & 0xff);
        // device ID
        String deviceId = getDeviceId();
        // Each char is cut to one byte; IDs longer than 32 characters are truncated, and shorter
        // ones leave zero bytes that InboundStream reads back as part of the 32-character ID
        // string.
        int end = Math.min(deviceId.length(), SIZE_DEVICEID);
        for (int i = 0,j = POS_DEVICEID; i < end; i++,j++) {
            prefix[j] = (byte)deviceId.charAt(i);
        }
        // sync counter
        for (int i = 0,j = POS_SYNC_COUNTER; i < SIZE_SYNC_COUNTER; i++,j++) {
            // The counter field here is always ten '0' characters.
            prefix[j] = (byte)'0';
        }
        // disc number: two byte, first disc is 1
        prefix[POS_DISC_NUMBER] = 0;
        prefix[POS_DISC_NUMBER + 1] = 1;
        return prefix;
    }

    /**
     * Generates a random media ID
     * @return a random media id / information string
     */
    private String getRandomDiscId() {
        // Each of the four characters is 'a' plus a random offset from 0 to 25, so only lowercase
        // letters occur.
        int r = (int)(Math.random() * 26);
        StringBuffer result = new StringBuffer(4);
        for (int i = 0; i < 4; i++) {
            result.append((char)('a' + r));
            r = (int)(Math.random() * 26);
        }
        return result.toString();
    }

    /**
     * Updates the disc number in the prolog.
     * @param prefix prefix array do update
     * @param number new disc number
     */
    private void updateDiscNumber(byte[] prefix, int number) {
        // Big-endian 16-bit value: 258 gives bytes 0x01 0x02; only the low 16 bits of larger
        // numbers are kept.
        byte high = (byte)((number >> 8) & 0xff);
        byte low = (byte)(number & 0xff);
        prefix[POS_DISC_NUMBER] = high;
        prefix[POS_DISC_NUMBER+1] = low;
    }

    /**
     * @return true if the sync is done on the server
     */
    protected abstract boolean isOnServer();

    /**
     * this is a helpful class to get the inbound stream for a file set
     */
    final class InboundFileEnumeration implements Enumeration {
        
        String folder;
        String prefix;
        int numberOfFiles;
        int currentCount;
        String extension;

        InboundFileEnumeration(String folder, String prefix, String extension, int numberOfFiles) {
            this.folder = folder;
            this.prefix = prefix;
            this.extension = extension;
            this.numberOfFiles = numberOfFiles;
            // Part numbers start at 1, matching the split side.
            currentCount = 1;
        }

        public boolean hasMoreElements() {
            // numberOfFiles is the process info's expected count, so parts 1 to N are enumerated.
            return currentCount <= numberOfFiles;
        }

        public Object nextElement() {
            InboundStream result = null;
            // Rebuilds the part name from the prefix, the 4-hex number and the extension.
            String nextName = new StringBuffer().append(prefix).append(
                getFormatedNumber(currentCount)).append(extension).toString();
            try {
                result = new InboundStream(AbstractDiscSyncController.this, 
                    new File(folder, nextName));
                // The counter advances only when the part opened and passed its prolog checks.
                currentCount++;
            }
            catch (Exception ex) {
				wcLoc.traceThrowableT(300, "Error while creating next inbound stream for file " + nextName, ex);
                // On failure the error is logged and null is returned without advancing.
                result = null;
            }
            return result;
        }

    }        

    /**
     * A FileInputStream over one part file. Its constructor reads and validates the prolog, and
     * its reads return only the payload while updating a running checksum; the stored checksum is
     * verified once the payload is used up.
     */
    static final class InboundStream extends FileInputStream {

        String filename;
        /**
         * Bytes still counted toward the checksum; starts at the file length minus 4, including
         * the prolog, and becomes -1 once the checksum has been checked.
         */
        long datacount;
        Adler32 checksum;

		private final AbstractDiscSyncController controller;

        InboundStream(AbstractDiscSyncController controller, File file) throws IOException {
            // The file is opened before any check, so a missing file fails here with the exception
            // from FileInputStream.
            super(file);
			this.controller = controller;
            try {
                DiscSyncProcessInfo processinfo = controller.config.getProcessInfo();
                // The name must be 12 characters long and end with the configured extension,
                // otherwise code 4.
                if (file != null 
                    && file.getName().length() == 12
                    && file.getName().endsWith(controller.config.getDiscSyncFileExtension())) {

                    // Once a set has begun, every part must share its 4-character prefix.
                    if (!processinfo.isInitial()
                        && !file.getName().startsWith(processinfo.getPrefix())) {
                        throw new DiscSyncException(6, file.getName());
                    }
                    filename = file.getName();
                    // parse file name and look if expected one matches
                    int fileNumberFromFilename = Integer.parseInt(filename.substring(4, 8), 16);
                    // create checksum stream here
                    checksum = new Adler32();
                    checksum.reset();
                    // The prolog bytes are read through the overridden read, so they are counted
                    // and checksummed like payload, matching the writer, which checksums prolog
                    // plus data.
                    datacount = file.length() - APPENDIX_LENGTH;
                    // read the prefix
                    int read = 0;
                    int offset = 0;
                    byte[] fileprolog = new byte[PROLOG_LENGTH];
                    try {
                        // Loops because a read may return fewer bytes than asked; a file shorter
                        // than the prolog ends with -1 and code 12.
                        while (read != -1 && offset < fileprolog.length) {
                            read = read(fileprolog, offset, fileprolog.length 
                                - offset);
                            if (read != -1) {
                                offset += read;
                            }
                        }
                        if (read == -1 || offset < PROLOG_LENGTH) {
                            throw new DiscSyncException(12, file.getName());
                        }
                    }
                    catch (IOException ioex) {
                        throw new DiscSyncException(12, file.getName());
                    }
                    boolean result = true;
                    for (int i = 0; i < IDENTIFIER.length; i++) {
                        result = result && fileprolog[i] == IDENTIFIER[i];
                    }
                    if (!result) {
                        throw new DiscSyncException(6, file.getName());
                    }
                    int flag = ((fileprolog[POS_FLAGS] << 8) | fileprolog[POS_FLAGS+1]) 
                        & 0xffff;
                    boolean encrypted = (flag & FLAG_ENCRYPTED) > 0;
                    boolean signed = (flag & FLAG_SIGNED) > 0;
                    boolean lastFile = (flag & FLAG_LASTFILE) > 0;
                    // True when the server bit equals this side's isOnServer, i.e. the file was
                    // made by the same kind of side. Such files are rejected, so a client accepts
                    // only server output and the other way round.
                    boolean locallyGenerated = ((flag & FLAG_GENERATED_ON_SERVER) > 0) 
                    	== controller.isOnServer(); 
                    if (locallyGenerated) {
                    	throw new DiscSyncException(12, file.getName());
                    }
                    // All 32 bytes are taken, including any zero padding, and passed to the
                    // configuration's device check.
                    String deviceID = 
                        new String(fileprolog, POS_DEVICEID, SIZE_DEVICEID);
                    if (!controller.config.isDeviceIdValid(deviceID)) {
                        throw new DiscSyncException(6, file.getName());
                    }
                    String syncCount = new String(fileprolog, POS_SYNC_COUNTER, SIZE_SYNC_COUNTER);
                    // Big-endian, with & 0xff so that bytes above 127 are not sign-extended.
                    int discNo = (((fileprolog[POS_DISC_NUMBER] & 0xff) << 8) | (fileprolog
                        [POS_DISC_NUMBER + 1] & 0xff)) & 0xffff;
                    // check that prolog number is the same as file name
                    if (discNo != fileNumberFromFilename) {
                        throw new DiscSyncException(12, filename);
                    }
                    // The first accepted part defines the set: prefix, device ID, flags and sync
                    // counter.
                    if (processinfo.isInitial()) {
                        processinfo.setPrefix(file.getName().substring(0, 4));
                        processinfo.setDeviceID(deviceID);
                        processinfo.setEncrypted(encrypted);
                        processinfo.setSigned(signed);
                        processinfo.setSynccount(syncCount);
                    }
                    else {
                        // Later parts must match the stored flags and device ID; an empty stored
                        // ID is first filled from this part.
                        result = result && encrypted == processinfo.isEncrypted();
                        result = result && signed == processinfo.isSigned();
                        if (processinfo.getDeviceID().length() == 0) {
                            processinfo.setDeviceID(deviceID);
                        }
                        result = result && processinfo.getDeviceID().equals(deviceID);
                        if (!result) {
                            throw new DiscSyncException(6, filename);
                        }                        
                    }
                    // Every accepted part registers its number, and the last-file part also fixes
                    // the expected count; e.g. a last part 0003 means 3 files.
                    processinfo.addFileNumber(discNo);
                    if (lastFile) {
                        processinfo.setExpectedNumberOfFiles(discNo);
                    }
                }
                else {
                    throw new DiscSyncException(4, file.getName());
                }
            } catch (IOException e) {
                // Closes the underlying file before rethrowing an I/O failure.
                close();
                throw e;
            }
        }

        // provides for reading with respect to CheckSum
        public int read() throws IOException {
            // Single-byte read: counts and checksums until the payload ends; an early end of file
            // is code 12.
            if (datacount > 0) {
                int read = super.read();
                if (read == -1) {
                    throw new DiscSyncException(12, INBOUNDARCHIVE_NAME);
                }
                checksum.update(read);
                datacount--;
                return read;
            }
            else if (datacount == 0) {  
                // Decrementing to -1 makes the checksum be verified only once; later calls just
                // return -1.
                datacount--;
                checkCheckSum();
            }
            return -1;
        }

        // provides for reading with respect to CheckSum
        public int read(byte[] b, int off, int len) throws IOException {
            // Caps the request at the bytes left, so the 4 trailing checksum bytes are never
            // returned to the caller.
            int min = (int)Math.min(len, datacount);
            int result = super.read(b, off, min);
            if (datacount > 0) {
                if (result != -1) {
                    checksum.update(b, off, result);
                    datacount -= result;
                }
            }
            else {
                if (datacount == 0) {
                    datacount--;
                    checkCheckSum();
                }
                result = -1;
            }
            return result;
        }

        public long skip(long n) throws IOException {
            // Skipping would bypass the checksum, so it is refused.
            throw new IOException("skip is not supported");
        }

        private void checkCheckSum() throws DiscSyncException {
            // Reads the 4 trailing bytes through super.read, outside the counted data, and
            // rebuilds the big-endian value to compare with the running Adler-32.
            long currentCheckSum = checksum.getValue();
            try {
                int checksumarray1 = super.read();
                int checksumarray2 = super.read();
                int checksumarray3 = super.read();
                int checksumarray4 = super.read();
                long expected = ((checksumarray1 << 24) | (checksumarray2 << 16)
                    | (checksumarray3 << 8) | checksumarray4) & 0xffffffffl; //FFFFFFFF

                if (currentCheckSum != expected) {
                    throw new DiscSyncException(12, filename);
                }
            }
            catch (Exception ex) {
				// A mismatch and a read problem both end as code 12 for this part.
				controller.wcLoc.traceThrowableT(300, "Error while checksum validation", ex);
                throw new DiscSyncException(12, filename);
            }
        }
    }
}
