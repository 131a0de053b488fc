package com.sap.ip.me.sync.viafile;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.security.StreamFactory;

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
 * Implements the sync via disc functionality.
 * 
 */
public abstract class AbstractDiscSyncController {

    /** prefix for the synccount property */
    protected static final String SYNCCOUNT_KEY_PREFIX = "SyncCount.";
    
    /** prefix of the packages in the outbound archive */
    protected static final String OUTBOUND_PACKAGEPREFIX = "/package";
    /** name of the property file in the inbound and outbound archive */ 
    private static final String SYNC_PROPERTY_FILENAME = "sync.props";
    /** key for the user list property */
    protected static final String DISCSYNC_USERLIST = "DiscSync.Userlist";

    /** name of the inbound archive (temporary) */
    final static String INBOUNDARCHIVE_NAME = "inboundArchive.sync";
    /** name of the outbound archive (temporary) */
    final static String OUTBOUNDARCHIVE_NAME = "outboundArchive.sync";
    /** dummy string for the empty server response */
    final static String DUMMY_INBOUND = "<!-- This page was created by the SAP Java Connector; Version of the JCO-library: 2.1.1 (2003-08-01); Creation time: 0000-00-00 00:00:00 -->&WAF_SYNC&STATUS=S&Execution Time =110828& HeaderType = MEREPLICATION &MORE_PACKAGES_WAITING =  &";
    /**
     * Empty server response used from protocol version 251300 on; DUMMY_INBOUND serves older
     * versions.
     */
    final static byte[] BINARY_DUMMY_INBOUND = new byte[] {
        0x4d,0x49,0x53,0x59,0x4e,0x43,0x0,0x0,0x0,0x0,0x0,
        0x3,(byte)0xd5,(byte)0xa4,0x0,0x0,
        0x0,(byte)0x89, 0x3c,0x21,0x2d,0x2d,0x20,0x54,0x68,0x69,0x73,0x20,
        0x70,0x61,0x67,0x65,0x20,0x77,0x61,
        0x73,0x20,0x63,0x72,0x65,0x61,0x74,0x65,0x64,0x20,0x62,0x79,0x20,0x74,0x68,0x65,0x20,0x53,0x41,0x50,0x20,0x4a,0x61,0x76,0x61,0x20,0x43,0x6f,0x6e,0x6e,0x65,0x63,0x74,0x6f,0x72,0x3b,0x20,0x56,0x65,0x72,0x73,0x69,0x6f,0x6e,0x20,0x6f,0x66,0x20,0x74,0x68,0x65,0x20,0x4a,0x43,0x4f,0x2d,0x6c,0x69,0x62,0x72,0x61,0x72,0x79,0x3a,0x20,0x31,0x2e,0x31,0x2e,0x39,0x3b,0x20,0x43,0x72,0x65,0x61,0x74,0x69,0x6f,0x6e,0x20,0x74,0x69,0x6d,0x65,0x3a,0x20,0x30,0x30,0x30,0x30,0x2d,0x30,0x30,0x2d,0x30,0x30,0x20,0x30,0x30,0x3a,0x30,0x30,0x3a,0x30,0x30,0x20,0x2d,0x2d,0x3e,0x26,0x57,0x41,0x46,0x5f,0x53,0x59,0x4e,0x43,0x26,0x0,
        0x20,0x0,
        0x6,0x31,0x32,0x33,0x32,0x34,0x31,0x0,
        0x20,0x0,0x1,0x30,0xf,0xf
    };

    /** name of the resource bundle. */
    private static final String RESOURCEBUNDLE_NAME = "com.sap.ip.me.sync.mi_sync";
    
    /**
     * 10 identifier + 2 flags + 32 device id + 10 sync counter + 2 disc number = 56 bytes; with
     * the 4-byte appendix, every file carries 60 bytes of protocol data.
     */
    private static final int PROLOG_LENGTH = 56;
    /** Appendix: Adler32 checksum (4 Bytes), no overlap */
    private static final int APPENDIX_LENGTH = 4;
    // protocol data (prolog and appendix) written into each file
    private static final int PROTOCOL_DATA_LENGTH = PROLOG_LENGTH + APPENDIX_LENGTH;
    
    /** The identifier written into the protocol. Field 1-10 */
    protected static final byte[] IDENTIFIER = { (byte) 'M', (byte) 'I', (byte) 'S', (byte) 'y', (byte) 'n', (byte) 'c', 0x02, 0x05, 0x03, 0x00 };
    /** The position of the flags data in prolog. Field 11 and 12 */
    private static final int POS_FLAGS = 10;
    /** The position of the device id in prolog. Field 13 - 44 */
    private static final int POS_DEVICEID = 12;
    /** The maximal size of the device id field. Field 13 - 44 */
    private static final int SIZE_DEVICEID = 32;
    /** The position of the sync counter data in prolog. Field 45 - 54 */
    private static final int POS_SYNC_COUNTER = 44;
    /** The size of the sync counter data in prolog. Field 45 - 54 */
    private static final int SIZE_SYNC_COUNTER = 10;
    /** The position of the disc number in the prolog. Field 55 + 56 */
    private static final int POS_DISC_NUMBER = 54;

    /** Flag set if archive is signed */
    private static final int FLAG_SIGNED = 1;
    /** Flag set if archive is encrypted */
    private static final int FLAG_ENCRYPTED = 2;
    /** Flag set if file is last file in a set of files */
    private static final int FLAG_LASTFILE = 4;
    /** Flag set if file has been generated on the server */
    private static final int FLAG_GENERATED_ON_SERVER = 8;

    /** Sync returned successfully */
    public static final int STATUS_OK = 1;

    /** Sync failed. */
    public static final int STATUS_FAILED = 2;

    /** the configuration data for the sync via disc process */
    protected DiscSyncConfiguration config;

    /** The current inbound archive. */
    protected ZipFile inboundarchive;
    /** The current outbound archive.  */
    protected ZipOutputStream outboundarchive;

    /**
     * Per-sync state set by initializeArchives and shared by the inbound and outbound package
     * methods.
     */
    private String currentUserName;
    private String currentUserList;
    private int currentPackageCountOut;
    private int currentPackageCountIn;
    
    /** The trace Object. */
    private Trace trace = Trace.getInstance("MI/API/Sync");
    
    /** holds properties for the file sync */
    Properties configurationProperties = new Properties();

    /** parameter for the synchronization protocol to be used */
    protected static final String SYNC_PROTOCOL_VERSION = "MI.Sync.ProtocolVersion";
    
    /** Constructor. Creates the disc sync context by checking the combined inbound archive, if available
     */
    public AbstractDiscSyncController() {
        this(true);
    }

    /** Constructor. Creates the disc sync context by checking the combined inbound archive, if available
     * @param initialize whether or not the disc info service should be initialized.
     */
    protected AbstractDiscSyncController(boolean initialize) {
        // With false, config stays null until a subclass calls initializeController.
        if (initialize) {
            initializeController(new DiscSyncConfiguration(RESOURCEBUNDLE_NAME));
        }
    }

    /** Returns the disc sync configuration
     * @return the disc sync configuration
     */
    public DiscSyncConfiguration getConfiguration() {
        return config;
    }

    /** Cleans the directory with the uploaded files
     */
    public void cleanUploadedFilesList() {
        String rootfolder = config.getDiscSyncTempInboundFolder();
        File dir = new File(rootfolder);
        IOUtils.deleteDirectoryRecursively(dir, false);
        (config.getProcessInfo()).clear();
    }

    /**
    * Uploads a single synchronization file into
    * the temporary inbound folder.
    * Verifies the existence and consistency of the given inbound file.
    * @param file the file to be uploaded. May not be <code>null</code>.
    * @return the name of the uploaded file
    */
    public String uploadFile(String file) throws DiscSyncException {
        File target = null;
        String result = null;
        try {
            if (file == null || file.trim().length() == 0) {
                throw new DiscSyncException(0);
            }
            File source = new File(file);
            if (source.exists() == false) {
                throw new DiscSyncException(1, file);
            }
            if (source.canRead() == false) {
                throw new DiscSyncException(2, file);
            }
            String name = source.getName();
            // Names must be exactly 12 characters and end with the configured extension, compared
            // in lower case here.
            if (name.length() != 12 || name.toLowerCase().endsWith(config.getDiscSyncFileExtension()) == false) {
                throw new DiscSyncException(4, file);
            }
            
            if (config.isPrefixMatching(name) == false) {
                throw new DiscSyncException(6, file);
            }
            
            target = new File(config.getDiscSyncTempInboundFolder(), source.getName());
            // An existing file of the same name is left in place; code 5 is the one failure below
            // that does not delete target.
            if (target.exists()) {
                throw new DiscSyncException(5, file);
            }
            
            IOUtils.copyStreams(new FileInputStream(source), new FileOutputStream(target));
            // The copy is parsed through InboundStream, which also records it in the process info;
            // an inconsistent copy is deleted there.
            checkInboundFileIfMatching(target);

            result = target.getName();
            trace.log(80, "DiscSync: File {0} successfully uploaded", result);
        } catch (Exception ex) {
            trace.logException("DiscSync: Error while uploading disc sync inbound file " + file, ex, true);

            if (ex instanceof DiscSyncException) {
                DiscSyncException dsex = (DiscSyncException)ex;
                // With code 5, target is the earlier upload and must survive; on every other
                // failure the copied or rejected file is removed.
                if (dsex.getErrorCode() != 5 && target != null) {
                    target.delete();
                }
                throw dsex;
            } else {
                if (target != null) {
                    target.delete();
                }
                // Any exception other than DiscSyncException becomes code 3.
                throw new DiscSyncException(3, file);
            }
        }
        return result;
    }

    /** Returns true if the uploaded folder contains a complete set of files; 
    * otherwise false if some uploaded files are missing
    * @return <code>true</code> if a complete set of files has been uploaded
    */
    public boolean isDiscSyncSetComplete() {
        String[] sources = config.getUploadedFiles();
        int expected = (config.getProcessInfo()).getExpectedNumberOfFiles();

        // -1 means no file with the last-file flag has been seen, so the size of the set is
        // unknown. An empty upload folder also counts as complete: the combined archive is then
        // empty, initializeArchives leaves inboundarchive null, and only dummy packages are
        // served.
        return (expected != -1 && sources.length == expected) || sources.length == 0;
    }
          
    /** Executes a sync via disc process. This process combines the uploaded sync files to
    * one archive, extracts the packages from the archive and calls the reciever implementation.
    * If the process is successful, it builds an outbound combined archive from the
    * packages delivered by the reciever.
    */
    public void callSync() throws DiscSyncException {
        try {
            trace.log(80, "DiscSync: Synchronization started");

            checkCompleteness();
            trace.log(80, "DiscSync: completeness checked");

            combineInboundFiles();
            trace.log(80, "DiscSync: inbound combined");

            // The outbound folder is emptied before the new outbound archive is opened in it.
            cleanDownloadableFilesList();
            
            int syncstatus = STATUS_FAILED;
            try {
                initializeArchives();
                trace.log(80, "DiscSync: archives initialized");

                syncstatus = startSynchronization();
                
                if (syncstatus == STATUS_FAILED) {
                    trace.log(50, "DiscSync: synchronization failed");
                    // use the last sync message as error detail
                    String[] messages = getSyncMessages();
                    if (messages != null && messages.length > 0) {
                        throw new DiscSyncException(16, messages[messages.length - 1]);
                    } else {
                        throw new DiscSyncException(17);
                    }
                }
            } finally {
                // Runs even when the sync fails or throws, so the sync properties are written and
                // both archives are closed.
                finalizeArchives();
                trace.log(80, "DiscSync: archive has been finalized");
            }

            // Reached only when startSynchronization did not return STATUS_FAILED, since that case
            // throws above.
            splitAndDeleteFile(new File(config.getDiscSyncTempOutboundFolder(), OUTBOUNDARCHIVE_NAME));
            trace.log(80, "DiscSync: files have been created");

            // Uploaded files are kept unless the status is STATUS_OK, so the same set can be
            // synced again.
            if (syncstatus == STATUS_OK) {
                cleanUploadedFilesList();
            }
        } catch (Exception ex) {
            trace.logException("DiscSync: Error while synchronizing via media", ex, true);
            if (ex instanceof DiscSyncException) {
                throw (DiscSyncException)ex;
            } else {
                // Any other exception is reported as code 17.
                throw new DiscSyncException(17);
            }
        }
    }

    /** Checks if all necessary individual files have been uploaded.
     * @throws DiscSyncException if complete file set has not yet been uploaded
     */
    public void checkCompleteness() throws DiscSyncException {
        if (isDiscSyncSetComplete() == false) {
            throw new DiscSyncException(11, getMissingFileName());
        }
    }

    /** 
     * Cancels the disc sync process. Does nothing in this implementation.
     */
    public void cancelDiscSyncProcess() {
    }

    /**
    * Copies a file from the outbound temp. folder given by the parameter
    * <code>filename</code> to the configured target location.
    * @param filename the file to be copied from the outbound temp folder
    */
    public void copyFileToMedia(String filename) throws DiscSyncException {
        File source = new File(config.getDiscSyncTempOutboundFolder(), filename);

        if (source.exists() == false) {
            throw new DiscSyncException(1, source.getAbsolutePath());
        }
        if (source.canRead() == false) {
            throw new DiscSyncException(2, source.getAbsolutePath());
        }
            
        String targetfolder = config.getTargetLocation();
        if (targetfolder == null || targetfolder.length() == 0) {
            throw new DiscSyncException(7);
        }
            
        File target = new File(targetfolder, "");
        if (target.exists() == false) {
            // A missing target folder is created; a path that exists but is not a folder fails
            // with code 8.
            target.mkdirs();
        }
        if (target.exists() == true && target.isDirectory() == false) {
            throw new DiscSyncException(8);
        }
        if (target.canWrite() == false) {
            throw new DiscSyncException(9);
        }

        // copy the file to the target folder //
        try {
            IOUtils.copyStreams(new FileInputStream(source), new FileOutputStream(new File(target, source.getName())));
        } catch (Exception ex) {
            // put out exception //
            Trace.getInstance("MI/Sync").logException(60, "Error while copying file {0} to target {1}",
                                                                  new Object[] {source.getAbsolutePath(), target.getPath()}, ex, true);
            throw new DiscSyncException(10,
                                        source.getName(), target.getPath());
        }
    }

      /** Initializes the SyncViaDisc controller with a given configuration.
       * @param config the configuration to be used.
       */
      protected void initializeController(DiscSyncConfiguration config) {
          // config must be set before updateProcessInfo reads it.
          this.config = config;
          updateProcessInfo();
          currentUserList = null;
      }

      /**
       * Calls the sync implementation in the receiver. 
       * @return The status of the sync process.
       * @throws DiscSyncException
       */
      protected abstract int startSynchronization() throws DiscSyncException;

      /** Returns the sync message(s) from the synchronization.
       * @return The array of messages captured during the synchronization.
       */
      public abstract String[] getSyncMessages();
    
      /**
     * Updates the process info in the disc sync configuration.
     */
      void updateProcessInfo() {
        // update the process info if files are already in there
        try {
            // Re-reads the already uploaded files through InboundStream to rebuild the process
            // info (prefix, flags, file numbers), e.g. for a new controller.
            String[] files = config.getUploadedFiles();

            if (files.length > 0) {
                File f = null;
                String folder = config.getDiscSyncTempInboundFolder();
            
                for (int i = 0; i < files.length; i++) {
                    f = new File(folder, files[i]);
                    InboundStream	in = new InboundStream(this, f);
                    in.close();
                }
            }
        } catch (Exception ex) {
            // preinit failed, clean installation //
            trace.logException(50, "DiscSync: Error while updating process info; clean temporary inbound folder", ex, true);

            // If any uploaded file fails, all uploads are dropped together with the process info.
            cleanUploadedFilesList();
        }
      }

    /** removes all files in the download folder
     */
    void cleanDownloadableFilesList() {
        File dir = new File(config.getDiscSyncTempOutboundFolder());
        IOUtils.deleteDirectoryRecursively(dir, false);
    }
    
    /** Combines the inbound files set to one inbound archive file in ZIP format
     * @throws DiscSyncException if combination failed
     */
    void combineInboundFiles() throws DiscSyncException {
        InputStream tmpin = null;
        
        try {
            trace.log(80, "DiscSync: combine inbound files called");
            DiscSyncProcessInfo processinfo = config.getProcessInfo();            
        
            // Concatenates the files in disc-number order starting at 1. Each InboundStream strips
            // its prolog and checksum and verifies the checksum at its end, so only payload bytes
            // reach the archive. With an expected count of -1 the enumeration is empty.
            SequenceInputStream input = new SequenceInputStream(
                new InboundFileEnumeration(config.getDiscSyncTempInboundFolder(), processinfo.prefix, config.getDiscSyncFileExtension(), processinfo.expectedNumberOfFiles));

            File target = new File(config.getDiscSyncTempInboundFolder(), INBOUNDARCHIVE_NAME);
            // An archive left from an earlier run is removed before writing.
            target.delete();

            try {
                IOUtils.copyStreams(input, new FileOutputStream(target));
            } finally {
                input.close();
            }
            trace.log(80, "DiscSync: files combined to one archive");

            boolean encrypted = processinfo.isEncrypted();
            boolean signed = processinfo.isSigned();
            
            // An empty combined archive is never decrypted or unsigned.
            if ((encrypted || signed) && target.length() > 0) {

                if (encrypted == true) {
                    trace.log(80, "DiscSync: archive is encrypted");

                    if (StreamFactory.isEncryptionSupported() == false) {
                        throw new DiscSyncException(18);
                    }
                }
                if (signed == true) {
                    trace.log(80, "DiscSync: archive is signed");
                    if (StreamFactory.isSigningSupported() == false) {
                        throw new DiscSyncException(19);
                    }
                }
                
                // The combined file is moved to ".tmp", and the decrypted or unsigned bytes are
                // written back under INBOUNDARCHIVE_NAME.
                File tmpSource = new File(target.getParent(), target.getName() + ".tmp");
                boolean deleted = tmpSource.delete();
                if (deleted == false && tmpSource.exists()) {
                    trace.log(60, "Cannot delete temporary inbound file: " + tmpSource.getAbsolutePath());
                }
                
                boolean renamed = target.renameTo(tmpSource);
                if (renamed == false) {
                    trace.log(60, "Cannot rename inbound file ({0}) to temporary inbound file ({1}): ", new Object[] {target.getAbsolutePath(), tmpSource.getAbsolutePath()});
                }
                target = new File(target.getParent(), INBOUNDARCHIVE_NAME);
                
                trace.log(80, "DiscSync: start unsigning and / or decryption");
                tmpin = new FileInputStream(tmpSource);
            
                if (encrypted && signed) {
                    try {
                        tmpin = StreamFactory.createUnsigningDecryptionInputStream(tmpin);
                    } catch (Exception ex) {
                        AppLog.getInstance("MI/Sync").logException(60, "Cannot instantiate encryption or signing plugin", ex, true);

                        throw new DiscSyncException(18);
                    }
                } else if (encrypted) {
                    try {
                        tmpin = StreamFactory.createDecryptionInputStream(tmpin);
                    } catch (Exception ex) {
                        AppLog.getInstance("MI/Sync").logException(60, "Cannot instantiate encryption or signing plugin", ex, true);

                        throw new DiscSyncException(18);
                    }
                } else {
                    try {
                        tmpin =StreamFactory.createUnsigningInputStream(tmpin);
                    } catch (Exception ex) {
                        AppLog.getInstance("MI/Sync").logException(60, "Cannot instantiate encryption or signing plugin", ex, true);
                        throw new DiscSyncException(19);
                    }
                }
                
                IOUtils.copyStreams(tmpin, new FileOutputStream(target));
                tmpSource.delete();
                trace.log(80, "DiscSync: archive decrypted / unsigned");
            }
        } catch (Exception ex) {
            trace.logException(50, "DiscSync: Error while combining inbound files", ex, true);

            if (tmpin != null) {
                try {
                    tmpin.close();
                } catch (Exception eex) {
                    // ignore
                }
            }
            
            if (ex instanceof DiscSyncException) {
                throw (DiscSyncException)ex;
            } else {
                // Any exception other than DiscSyncException becomes code 12.
                throw new DiscSyncException(12, INBOUNDARCHIVE_NAME);
            }
        }
    }

    /** Returns `true` if encryption has to be used. Is called on outbound communication.
     * @return `true` is encryption is to be used
     */
    protected abstract boolean isEncryptionUsed();

    /** Returns `true` if signing has to be used. Is called on outbound communication.
     * @return `true` is signing is to be used
     */
    protected abstract boolean isSigningUsed();

    /**
     * Split up the resulting archive as it could not fit on one medium.
     * 
     */
    void splitAndDeleteFile(File sourceFile) throws DiscSyncException {
        try {
            trace.log(80, "DiscSync: spilt result archive into partitions");

            String sourceFilename = sourceFile.getName();
            
            // The prolog is built from the archive to be split (again after encryption or
            // signing) and then patched for each file (disc number, last-file flag).
            byte[] prefix = initializePrefix(sourceFile);
            
            Adler32	checksum = new Adler32();
            FileOutputStream out = null;

            String outFolder = config.getDiscSyncTempOutboundFolder();
            
            // Each file carries 60 protocol bytes (56 prolog, 4 checksum), so this much payload
            // fits on one medium. Example: a media size of 1,000,060 leaves 1,000,000, and a
            // 2,500,000-byte archive yields files with 1,000,000, 1,000,000 and 500,000 payload
            // bytes.
            long mediasize = config.getCurrentMediaType().getSize() - PROTOCOL_DATA_LENGTH;
            String discId = getRandomDiscId();
            int currentDiscNumber = 1;
            StringBuffer filenamebuffer = new StringBuffer(12);
            filenamebuffer.append(discId);
            long currentCheckSum = 0;
            byte[] checksumarray = new byte[APPENDIX_LENGTH];

            boolean encrypted = isEncryptionUsed();
            boolean signed = isSigningUsed();
            
            if ((encrypted || signed) && sourceFile.length() > 0) {

                if (encrypted == true) {
                    trace.log(80, "DiscSync: archive has to be encrypted");

                    if (StreamFactory.isEncryptionSupported() == false) {
                        throw new DiscSyncException(18);
                    }
                }
                if (signed == true) {
                    trace.log(80, "DiscSync: archive has to be signed");
                    if (StreamFactory.isSigningSupported() == false) {
                        throw new DiscSyncException(19);
                    }
                }

                // To encrypt or sign, the archive is moved to ".tmp" and the transformed bytes are
                // written back under the original name, so the splitting below reads the
                // transformed archive.
                File tmpSource = new File(sourceFile.getParent(), sourceFile.getName() + ".tmp");
                boolean deleted = tmpSource.delete();
                if (deleted == false && tmpSource.exists()) {
                    trace.log(60, "Cannot delete temporary outbound file: " + tmpSource.getAbsolutePath());
                }
                
                boolean renamed = sourceFile.renameTo(tmpSource);
                if (renamed == false) {
                    trace.log(60, "Cannot rename inbound file ({0}) to temporary inbound file ({1}): ", new Object[] {sourceFile.getAbsolutePath(), tmpSource.getAbsolutePath()});
                    // A failed rename aborts the split here with code 13.
                    throw new DiscSyncException(13);
                }
                
                
                sourceFile = new File(tmpSource.getParent(), sourceFilename);
                OutputStream tmpout = new FileOutputStream(sourceFile);

                if (encrypted && signed) {
                    try {
                        tmpout = StreamFactory.createEncryptionSigningOutputStream(tmpout);
                    } catch (Exception ex) {
                        AppLog.getInstance("MI/Sync").logException(60, "Cannot instantiate encryption or signing plugin", ex, true);
                        throw new DiscSyncException(18);
                    }
                } else if (encrypted) {
                    try {
                        tmpout = StreamFactory.createEncryptionOutputStream(tmpout);
                    } catch (Exception ex) {
                        AppLog.getInstance("MI/Sync").logException(60, "Cannot instantiate encryption or signing plugin", ex, true);
                        throw new DiscSyncException(18);
                    }
                } else {
                    try {
                        tmpout = StreamFactory.createSigningOutputStream(tmpout);
                    } catch (Exception ex) {
                        AppLog.getInstance("MI/Sync").logException(60, "Cannot instantiate encryption or signing plugin", ex, true);
                        throw new DiscSyncException(19);
                    }
                }
            
                IOUtils.copyStreams(new FileInputStream(tmpSource), tmpout);
                tmpSource.delete();
                
                trace.log(80, "DiscSync: outbound archive has been signed / encrypted");
            }

            prefix = initializePrefix(sourceFile);
            long dataToBeWritten = sourceFile.length();
            
            // The buffer holds at most 16 KiB, and less for shorter archives.
            byte[] data = new byte[(int)Math.min(16 * 1024, dataToBeWritten)];
            FileInputStream in = new FileInputStream(sourceFile);
                
            long toBeRead;
            int read;
            
            do {
                // Each file gets its own checksum over its prolog and payload, which is what
                // InboundStream verifies per file.
                checksum.reset();
                
                // The name is the 4-letter disc id, the disc number as 4 hex digits and the
                // extension, e.g. "qkzb0001" plus the extension for the first file.
                filenamebuffer.append(getFormatedNumber(currentDiscNumber)).append(config.getDiscSyncFileExtension());
                out = new FileOutputStream(new File(outFolder, filenamebuffer.toString()));
                
                trace.log(80, "DiscSync: create outbound partition file {0}", filenamebuffer.toString());

                out.write(prefix);
                checksum.update(prefix);
                
                toBeRead = Math.min(mediasize, dataToBeWritten);
                while (toBeRead > 0) {
                    if (toBeRead >= data.length) {
                        read = in.read(data);
                        out.write(data, 0, read);
                        checksum.update(data, 0, read);
                        toBeRead -= read;
                    } else {
                        read = in.read(data, 0, (int)toBeRead);
                        out.write(data, 0, read);
                        checksum.update(data, 0, read);
                        toBeRead -= read;
                    }
                }

                //GetValue returns a numeric value between 0 and 2^32-1
                //currentCheckSum can be an unsigned int, this means no negative values possible
                currentCheckSum = checksum.getValue();
                // The appendix is the checksum high byte first; getValue fits in 32 bits, so
                // 0x12345678 is written as 12 34 56 78.
                checksumarray[0] = (byte)((currentCheckSum >> 24) & 0xFF);
                checksumarray[1] = (byte)((currentCheckSum >> 16) & 0xFF);
                checksumarray[2] = (byte)((currentCheckSum >> 8) & 0xFF);
                checksumarray[3] = (byte)(currentCheckSum & 0xFF);
                                    
                out.write(checksumarray);
                out.close();

                // Truncates back to the 4-letter disc id so the next pass appends the next number.
                filenamebuffer.setLength(4);
                currentDiscNumber++;
                dataToBeWritten -= mediasize;
                // The prolog's disc number advances together with the number in the file name;
                // InboundStream rejects a file where the two differ.
                updateDiscNumber(prefix, currentDiscNumber);

                // set last file flag //
                if (dataToBeWritten <= mediasize) {
                    // The next file's prolog gets the last-file flag once the remaining payload
                    // fits within one medium's capacity.
                    prefix[POS_FLAGS + 1] |= FLAG_LASTFILE;
                }
            } while (dataToBeWritten > 0);

            in.close();
            sourceFile.delete();
            
        } catch (IOException e) {
            Trace.getInstance("MI/Sync").logException(50, "Exception while splitting outbound archive", e, true);
           
            throw new DiscSyncException(13);
        }
    }

    /** Transforms the integer value to a hex string.
     * @param n the number to be formatted
     * @return the hex string with leading zeros, first char is always zero
     */
    String getFormatedNumber(int n) {
        // Always four lowercase hex digits, zero-padded; only the lowest four digits are kept.
        // Examples: 1 gives "0001", 26 gives "001a", 0x12345 gives "2345".
        StringBuffer   result = new StringBuffer("0000");
        String hexvalue = Integer.toHexString(n);
        if (hexvalue.length() > 4) {
            hexvalue = hexvalue.substring(hexvalue.length() - 4);
        }
        
        for (int i = hexvalue.length() - 1, j = 3; i >= 0; i--, j--) {
            result.setCharAt(j, hexvalue.charAt(i));
        }
        

        return result.toString();
    }

    /** Adds an sync package to the outbound archive.
     * If the user in the package is the same as in the previous package added, the
     * package will be added to the current user list
     * @param user the user of the package
     * @param packagestream the input stream with the package data
     * @param synccount the sync counter of the package
     * @throws IOException
     */
    protected void addSyncPackageToOutbound(String user, InputStream packagestream, int synccount) throws IOException {
        // Precondition: initializeArchives has run, which sets currentUserName to "". A new user
        // (compared case-insensitively) restarts both package counters and is appended to the
        // comma-separated user list; a user seen again after another user is appended again.
        if (currentUserName.equalsIgnoreCase(user) == false) {
            currentUserName = user.toUpperCase();
            currentPackageCountOut = 0;
            currentPackageCountIn = 0;
        }
        if (currentPackageCountOut == 0) {
            if (currentUserList != null) {
                currentUserList = currentUserList + "," + user;
            } else {
                currentUserList = user;
            }
        }

        // write next entry of package //
        ZipEntry newEntry = new ZipEntry(currentUserName + OUTBOUND_PACKAGEPREFIX + String.valueOf(currentPackageCountOut) + ".sync");
        // Entry names are the upper-cased user, "/package", a counter starting at 0 and ".sync",
        // e.g. "USER1/package0.sync"; the sync count is stored in sync.props under
        // "SyncCount.USER1/package0.sync".
        addProperty(SYNCCOUNT_KEY_PREFIX + newEntry.getName(), Long.toString(synccount));

        outboundarchive.putNextEntry(newEntry);
        IOUtils.copyStreams(packagestream, outboundarchive, true, false);
        outboundarchive.closeEntry();
        currentPackageCountOut++;
    }
    
    /** Returns the next inbound package for the given user. Returns a dummy if no more packages available
     * for the user.
     * @param user the user for which the next packages should be returned
     * @param packagestream the output stream to write the package to
     * @throws IOException
     */
    protected void getNextSyncPackageFromInbound(String user, OutputStream packagestream) throws IOException {
        // Advances the inbound counter, so each call returns the following package.
        ZipEntry entry =  getNextPackageEntryFromInbound(user, true);

        if (entry != null) {
            IOUtils.copyStreams(inboundarchive.getInputStream(entry), packagestream, true, true);
        } else {
            int version = SyncManager.getSyncProtocolVersion();

            // Protocol versions below 251300 get the text dummy encoded as UTF-8; later versions
            // get the binary one. Either way the receiver always gets a non-empty package.
            if (version < 251300) {
                // return a non-empty dummy package //
                IOUtils.copyStreams(new ByteArrayInputStream(DUMMY_INBOUND.getBytes("UTF8")), packagestream, true, true);
            } else {
                IOUtils.copyStreams(new ByteArrayInputStream(BINARY_DUMMY_INBOUND), packagestream, true, true);
            }
        }
    }

    /** Indicates if there is a next package for the given user (without modifying the current package count)
     * @param user the user for which should be checked
     * @return true if there is a next package available
     */
    public boolean hasMoreSyncPackagesFromInbound(String user) {
        // Looks ahead without advancing, but still switches the current user and resets the
        // counters.
        ZipEntry entry =  getNextPackageEntryFromInbound(user, false);

        return (entry != null);
    }

    /** Returns the next package zip entry in inbound archive for that user
     * @param user the user for which the next package should be returned
     * @param increaseCounter whether the package counter should be increased
     * @return the zip entry of the next package or null, if not available
     */
    protected ZipEntry getNextPackageEntryFromInbound(String user, boolean increaseCounter) {
        ZipEntry result = null;

        if (inboundarchive != null) {
            // The current user and counters are shared with the outbound side. Switching user here
            // also resets the outbound counter, so calls for one user must not be interleaved with
            // calls for another.
            if (currentUserName.equalsIgnoreCase(user) == false) {
                currentUserName = user.toUpperCase();
                currentPackageCountIn = 0;
                currentPackageCountOut = 0;
            }
            
            result = inboundarchive.getEntry(currentUserName + OUTBOUND_PACKAGEPREFIX + String.valueOf(currentPackageCountIn) + ".sync");
            if (increaseCounter) {
                currentPackageCountIn++;
            }
        }
        
        return result;
    }

    /** Adds the properties to the configuration property file in the outbound archive
     * @param properties the property object
     */
    protected void addPropertiesToOutbound(java.util.Properties properties) throws DiscSyncException {
        try {
                // copy property file to outbound //
            ZipEntry  newEntry = new ZipEntry(SYNC_PROPERTY_FILENAME);
            outboundarchive.putNextEntry(newEntry);
            
            // The properties pass through a temporary file in the installation directory before
            // being copied into the sync.props entry.
            File tmpfile = new File(getInstallationDirectory(), "syncprops.tmp");
            properties.save(new FileOutputStream(tmpfile), "Disc Sync properties generated by MI framework");
            IOUtils.copyStreams(new FileInputStream(tmpfile), outboundarchive, true, false);
            tmpfile.delete();
            
            outboundarchive.closeEntry();
        } catch (Exception ex) {
            Trace.getInstance("MI/Sync").logException(50, "Exception while adding property file to outbound archive", ex, true);
                
            throw new DiscSyncException(13);
        }
    }

    /** Returns the installation directory depending on the shell.
     * @return The name of the installation directory.
     */
    protected abstract String getInstallationDirectory();

    /**  Returns the properties from the configuration property file in the inbound archive
     * @return the property object
     */
    protected java.util.Properties getPropertiesFromInbound() throws DiscSyncException {
        if (inboundarchive != null) {
            try {
                // read property file from inbound //
                ZipEntry newEntry = inboundarchive.getEntry(SYNC_PROPERTY_FILENAME);
                java.util.Properties result = new java.util.Properties();
                // If sync.props is missing, getEntry returns null and getInputStream fails, so
                // this also ends in code 13.
                result.load(inboundarchive.getInputStream(newEntry));
                return result;
            } catch (Exception ex) {
                Trace.getInstance("MI/Sync").logException(50, "Exception while adding property file to outbound archive", ex, true);
                
                throw new DiscSyncException(13);
            }
        } else {
            throw new DiscSyncException(13);
        }
    }

    /**
     * Adds the provided key/value combination to a "properties file" that is written into the communication file.
     * All entries stored in the properties file will be identified by the receiver so that some kind of meta-information can be exchanged.
     *
     * @param key Property name.
     * @param value Property value
     */
    protected void addProperty(String key, String value) {
        configurationProperties.put(key, value);
    }

    /** Returns the configuration properties from the property file in the inbound archive.
     */
    java.util.Properties getProperties() {
        java.util.Properties result = new java.util.Properties();
        
        // Unlike getPropertiesFromInbound, a missing archive, a missing entry or a read error
        // yields an empty Properties.
        if (inboundarchive == null) {
            return result;
        }
        
        try {
            ZipEntry entry =  inboundarchive.getEntry(SYNC_PROPERTY_FILENAME);
            if (entry != null) {
                result.load(inboundarchive.getInputStream(entry));
            }
        } catch (Exception ex) {
            Trace.getInstance("MI/Sync").logException(50, "Exception while loading property file from inbound archive", ex, true);
        }

        return result;
    }

    /** Initialize all archive structure variables for synchronization.
     */
    void initializeArchives() throws DiscSyncException {
        try {
            // Resets the per-sync user and counter state shared by inbound and outbound handling.
            currentUserList = null;
            currentUserName = "";
            currentPackageCountOut = 0;
            currentPackageCountIn = 0;
            
            File in = new File(config.getDiscSyncTempInboundFolder(), INBOUNDARCHIVE_NAME);
            // A missing or empty combined archive means no inbound data;
            // getNextPackageEntryFromInbound then returns null.
            if (in != null && in.exists() && in.length() > 0) {
                inboundarchive = new ZipFile(in);
            } else {
                inboundarchive = null;
            }

            outboundarchive = new ZipOutputStream(new FileOutputStream(new File(config.getDiscSyncTempOutboundFolder(), OUTBOUNDARCHIVE_NAME)));
        } catch (Exception ex) {
            Trace.getInstance("MI/Sync").logException(50, "Exception while initializing inbound archive", ex, true);
            if (inboundarchive != null) {
                try {
                    inboundarchive.close();
                } catch (Exception eex) { // ignore
                }
            }
            if (outboundarchive != null) {
                try {
                    outboundarchive.close();
                } catch (Exception eex) { // ignore
                }
            }
            // Both archives opened so far are closed above before the failure is reported.
            throw new DiscSyncException(12, INBOUNDARCHIVE_NAME);
        }
    }

    /** Finalize all archive structure variables for synchronization. Closes the streams to the archives.
     * @throws DiscSyncException if the streams cannot be closed
     */
    void finalizeArchives() throws DiscSyncException {
        Exception e = null;
        try {
            // The properties are added before the outbound stream is closed, so sync.props is the
            // last entry, after all packages.
            if (outboundarchive != null) {
                // write system property //
                configurationProperties.put("MobileEngine.Sync.Gateway.System", getSystemId());
            
                configurationProperties.put("MobileEngine.Datacompression.Gzip", getCompressionEnabledValue());
                configurationProperties.put("MobileEngine.Sync.Deviceid", getDeviceId());
                configurationProperties.put("MobileEngine.Sync.Client", getClient());
                configurationProperties.put("MobileEngine.Sync.Language", getLanguage());
                configurationProperties.put("MobileEngine.Packaging.MaxPackageSize", getPackageSize());
                configurationProperties.put(SYNC_PROTOCOL_VERSION, String.valueOf(SyncManager.getSyncProtocolVersion()));
            
                if (currentUserList != null) {
                    configurationProperties.put(DISCSYNC_USERLIST, currentUserList);
                }
            
                addPropertiesToOutbound(configurationProperties);
            
                outboundarchive.close();
            }
        } catch (Exception ex) {
            Trace.getInstance("MI/Sync").logException(50, "Exception while finalizing outbound archive", ex, true);
            e = ex;
        }
        configurationProperties.clear();

        // The inbound archive is closed even when finalizing the outbound one failed; either
        // failure is reported afterwards as code 13.
        try {
            if (inboundarchive != null) {
                inboundarchive.close();
            }
        } catch (Exception ex) {
            Trace.getInstance("MI/Sync").logException(50, "Exception while finalizing inbound archive", ex, true);
            e = ex;
        }
        if (e != null) {
            throw new DiscSyncException(13);
        }
    }

      protected abstract String getSystemId();
      protected abstract String getCompressionEnabledValue();
      protected abstract String getDeviceId();
      protected abstract String getClient();
      protected abstract String getLanguage();
      protected abstract String getPackageSize();

    
    /** Determines the file name of the next missing file of the package set
     * @return the file name.
     */
    private String getMissingFileName() {
        DiscSyncProcessInfo info = (config.getProcessInfo());

        // Built like the uploaded names: set prefix, 4 hex digits, extension.
        return info.getPrefix() + getFormatedNumber(info.getNextMissingFileNumber()) + config.getDiscSyncFileExtension();
    }
    
    /** Checks If the inbound file passes the consistency tests. If not, delete file and throw DiscSyncException
     * @param inbound the file to check
     * @throws DiscSyncException if the file is not consistent and deleted
     */
    private void checkInboundFileIfMatching(File inbound) throws DiscSyncException {
        try {
            InboundStream in = new InboundStream(this, inbound);
            in.close();
        } catch (Exception ex) {
            if (inbound != null) {
                inbound.delete();
            }

            if (ex instanceof DiscSyncException) {
                throw (DiscSyncException)ex;
            } else {
                trace.logException("Disc Sync: Exception while checking inbound file", ex, true);
                throw new DiscSyncException(6, inbound.getAbsolutePath());
            }
         }
    }

    /** Initializes the file prefix.
     * @param source the source file containing the file data; its length determines the last file flag
     * @return the prefix
     */ 
    private byte[] initializePrefix(File source) {
        long mediaSize = config.getCurrentMediaType().getSize(); 
        
        // Prolog layout: bytes 0–9 identifier, 10–11 flags, 12–43 device id, 44–53 sync counter,
        // 54–55 disc number, matching the POS_ constants.
        byte[] prefix = new byte[PROLOG_LENGTH];

        for (int i = 0; i < IDENTIFIER.length; i++) {
            prefix[i] = IDENTIFIER[i];
        }

        int flags = 0;
        if (isSigningUsed()) {
            flags |= FLAG_SIGNED;
        }
        if (isEncryptionUsed()) {
            flags |= FLAG_ENCRYPTED;
        }
        // The whole archive plus its 60 protocol bytes fits on one medium, so the first file is
        // already the last.
        if (mediaSize >= (source.length() + PROTOCOL_DATA_LENGTH)) {
            flags |= FLAG_LASTFILE;
        }
        if (isOnServer()) {
            flags |= FLAG_GENERATED_ON_SERVER;
        }
        prefix[POS_FLAGS] = (byte)((flags >> 8) & 0xff);
        prefix[POS_FLAGS + 1] = (byte)(flags & 0xff);

        String deviceId = getDeviceId();
        // Device ids longer than 32 characters are cut; shorter ones leave the rest of the field
        // zero. Each char is stored as its low 8 bits only.
        int end = Math.min(deviceId.length(), SIZE_DEVICEID);

        for (int i = 0, j = POS_DEVICEID; i < end; i++, j++) {
            prefix[j] = (byte)(deviceId.charAt(i));
        }

        // The outbound prolog always carries ten '0' characters as the sync counter.
        String count = "0000000000";

        for (int i = 0, j = POS_SYNC_COUNTER; i < SIZE_SYNC_COUNTER; i++, j++) {
            prefix[j] = (byte)(count.charAt(i));
        }

        // Disc numbering starts at 1, high byte first.
        prefix[POS_DISC_NUMBER] = (byte)0;
        prefix[POS_DISC_NUMBER + 1] = (byte)1;

        return prefix;
    }
    
    /** Generates a random disc id.
     * @return the random disc id (4 chars long)
     */
    private String getRandomDiscId() {
        // generate id //
        int r = (int)(Math.random() * 26);
        // Four letters from 'a' to 'z', each drawn on its own; this becomes the name prefix of
        // every file in the outbound set.
        StringBuffer result = new StringBuffer(4);
        for (int i = 0; i < 4; i++) {
            result.append((char)('a' + r));
            r = (int)(Math.random() * 26);

        }
        return result.toString();
    }

    /** Updates the disc number in the prefix.
     * @param prefix the prefix header
     * @param number the new disc number
     */
    private void updateDiscNumber(byte[] prefix, int number) {
        byte high = (byte)((number >> 8) & 0xFF);
        byte low = (byte)(number & 0xFF);

        prefix[POS_DISC_NUMBER] = high;
        prefix[POS_DISC_NUMBER + 1] = low;
    }

    /** Specifies if files are created on server or not. Is used to check for consistency.
     * @return true if files are created on server
     */
    protected abstract boolean isOnServer();
    
    /** Enumeration of files in an disc sync file set
     */
    final class InboundFileEnumeration implements Enumeration {
        String folder;
        String prefix;
        int numberOfFiles;
        int currentCount;
        String extension;

        /** Constructor.
         * @param folder the folder where the package is stored
         * @param prefix the prefix of the file set
         * @param extension the file extension
         * @param numberOfFiles the total number of the package files
         */
        InboundFileEnumeration(String folder, String prefix, String extension, int numberOfFiles) {
            this.folder = folder;
            this.prefix = prefix;
            this.extension = extension;
            this.numberOfFiles = numberOfFiles;
            this.currentCount = 1;
        }

        /** tests if this enumerator need to be called again to obtain more elements.
          * @return <code>true</code> if there are more elements in this enumeration; <code>false</code> otherwise.
          */
        public boolean hasMoreElements() {
            // Files are numbered from 1 to numberOfFiles inclusive.
            return (currentCount <= numberOfFiles);
        }

        /** Get next element in package sequence.
         * @return the next element as InputStream or null if an exception occurred
         */
        public Object nextElement() {
            InboundStream result = null;
            String nextName = prefix + getFormatedNumber(currentCount) + extension;
            try {
                result = new InboundStream(AbstractDiscSyncController.this, new File(folder, nextName));
                // The counter advances only when the file could be opened and checked.
                currentCount++;
            } catch (Exception ex) {
                Trace.getInstance("MI/Sync").logException(50, "Error while creating next inbound stream for file " + nextName, ex, true);
                result = null;
            }
            return result;
        }
    }

    /** inbound stream for sync via file or sync via disc files
     */
    final static class InboundStream extends FileInputStream {
            /**
             * datacount is the number of bytes still covered by the checksum (prolog plus
             * payload); it becomes -1 once the checksum has been checked.
             */
            String  filename;
            long	 datacount;
            Adler32	 checksum;
            
            private final AbstractDiscSyncController controller;

            /** Constructor. Creates a new inbound stream with file prefix and checksum handling
             * @param controller the disc sync controller
             * @param file the source file
             */
            InboundStream(AbstractDiscSyncController controller, File file) throws IOException {
                super(file);
                
                this.controller = controller;
                
                try {
                    DiscSyncProcessInfo processinfo = (controller.config.getProcessInfo());
                    
                    if (file == null || file.getName().length() != 12 || !file.getName().endsWith(controller.config.getDiscSyncFileExtension())) {
                        throw new DiscSyncException(4, file.getName());
                    } else if (processinfo.isInitial() == false && file.getName().startsWith(processinfo.getPrefix()) == false) {
                        throw new DiscSyncException(6, file.getName());
                    }
                    filename = file.getName();
                    // Characters 5 to 8 of the 12-character name hold the disc number in hex (see
                    // getFormatedNumber). For example, "abcd000a" plus the extension gives 10. It
                    // must equal the disc number in the prolog.
                    int fileNumberFromFilename = Integer.parseInt(filename.substring(4, 8), 16);

                    checksum = new Adler32();
                    checksum.reset();
                    // Counts every byte before the 4-byte checksum appendix, prolog included,
                    // because the writer feeds the prolog into the same Adler32 before the
                    // payload. Example: a 1,000,060-byte file gives a datacount of 1,000,056.
                    datacount = file.length() - APPENDIX_LENGTH;
                    
                    int read = 0;
                    int offset = 0;
                    byte[] fileprolog = new byte[PROLOG_LENGTH];
                    
                    try {
                        while (read != -1 && offset < fileprolog.length) {
                            // The prolog is read through this class's own read method, so its 56
                            // bytes are added to the checksum and subtracted from datacount; later
                            // readers of the stream get only the payload.
                            read = read(fileprolog, offset, fileprolog.length - offset);
                            if (read != -1) {
                                offset += read;
                            }
                        }
                        // A file shorter than the 56-byte prolog is rejected as corrupt with code
                        // 12.
                        if (read == -1 || offset < PROLOG_LENGTH) {
                            doClose();
                    
                            throw new DiscSyncException(12, file.getName());
                        }
                    } catch (IOException ioex) {
                        // uploaded file seems to be too small ==> corrupted file //
                        doClose();
                        throw new DiscSyncException(12, file.getName());
                    }

                    // check prolog //
                    boolean result = true;
                    // The first ten bytes must equal IDENTIFIER exactly; otherwise the file counts
                    // as not matching (code 6).
                    for (int i = 0; i < IDENTIFIER.length; i++) {
                        result = result && (fileprolog[i] == IDENTIFIER[i]);
                    }
                    if (result == false) {
                        throw new DiscSyncException(6, file.getName());
                    }

                    // check flags //
                    int flag = (fileprolog[POS_FLAGS] << 8 | fileprolog[POS_FLAGS + 1]) & 0xFFFF;
                    boolean encrypted = (flag & FLAG_ENCRYPTED) > 0;
                    boolean signed = (flag & FLAG_SIGNED) > 0;
                    boolean lastFile = (flag & FLAG_LASTFILE) > 0;
                    
                    // check the file creation location //
                    boolean locallyGenerated = (((flag & FLAG_GENERATED_ON_SERVER) > 0) == controller.isOnServer());
                    
                    if (locallyGenerated) {
                        doClose();
                    
                        throw new DiscSyncException(12, file.getName());
                    }

                    // The whole 32-byte field is taken, including unused trailing positions, and
                    // passed to the configuration for validation.
                    String deviceID = new String(fileprolog, POS_DEVICEID, SIZE_DEVICEID);
                    if (controller.config.isDeviceIdValid(deviceID) == false) {
                        throw new DiscSyncException(6, file.getName());
                    }
                
                    String syncCount = new String(fileprolog, POS_SYNC_COUNTER, SIZE_SYNC_COUNTER);
                    
                    // check number //
                    int discNo = ((fileprolog[POS_DISC_NUMBER] & 0xFF) << 8 | (fileprolog[POS_DISC_NUMBER + 1] & 0xFF)) & 0xFFFF;
                    if (discNo != fileNumberFromFilename) {
                        doClose();
                    
                        throw new DiscSyncException(12, filename);
                    }

                    // consistency check //
                    if (processinfo.isInitial()) {
                        // The first accepted file of a set fixes the prefix, device id, encryption
                        // and signing flags and sync count; every later file is compared against
                        // them.
                        processinfo.setPrefix(file.getName().substring(0, 4));
                        processinfo.setDeviceID(deviceID);
                        processinfo.setEncrypted(encrypted);
                        processinfo.setSigned(signed);
                        processinfo.setSynccount(syncCount);
                    } else {
                        // Later files must carry the same encryption flag, signing flag and device
                        // id as the first one.
                        result = result && (encrypted == processinfo.isEncrypted());
                        result = result && (signed == processinfo.isSigned());
                        result = result && processinfo.getDeviceID().equals(deviceID);
                        
                        if (result == false) {
                            throw new DiscSyncException(6, filename);
                        }
                    }
                    // here no problems occurred add file number to inbound service
                    processinfo.addFileNumber(discNo);
                    // Only the file flagged as last tells the size of the set: its disc number
                    // becomes the expected count. For example, a set of three files ends with file
                    // 0003 carrying the flag.
                    if (lastFile == true) {
                        processinfo.setExpectedNumberOfFiles(discNo);
                    }
                } catch (IOException e) {
                    // close the stream before rethrowing
                    close();    
                    throw e;
                }
            }
            
            /** Closes the file stream, ignoring any exception.
             */
            private void doClose() {
                try {
                    close();
                } catch (Exception ex) { 
                    // ignore exceptions here
                }
            }
            
            public int read() throws IOException {
                int read;
                if (datacount > 0) {
                    read = super.read();
                    if (read == -1) {
                        // should not occur
                        doClose();
                        throw new DiscSyncException(12, INBOUNDARCHIVE_NAME);
                    }
                    checksum.update(read);
                    datacount--;
                }  else if (datacount == 0) {
                    // Same end handling as the array read: the checksum is checked exactly once,
                    // on the first read past the payload.
                    datacount--;
                    checkCheckSum();
                    read = -1;
                } else {
                    read = -1;
                }

                return read;
            }
            
            public int read(byte[] b, int off, int len) throws IOException {
                // calc real read length
                int read = 0;
                // Each read is capped at datacount, so payload reads never consume the 4 checksum
                // bytes; only checkCheckSum reads those, through super.read.
                int min = (int)Math.min(len, datacount);
                read = super.read(b, off, min);
            
                if (datacount > 0) {
                    if (read != -1) {
                        checksum.update(b, off, read);
                        datacount -= read;
                    }
                } else if (datacount == 0) {
                    // The first read after the payload is used up checks the checksum once;
                    // datacount then drops to -1, so later reads return -1 without checking again.
                    datacount --;
                    checkCheckSum();
                    read = -1;
                } else {
                    read = -1;
                }
                
                return read;
            }

            /**
             * Skipping is refused because skipped bytes would bypass the checksum and the
             * datacount bookkeeping.
             */
            public long skip(long n) throws IOException {
                throw new IOException("skip is not supported");
            }
            
            private void checkCheckSum() throws DiscSyncException {
                // only datacount bytes //
                long currentCheckSum = checksum.getValue();
                
                // get transmitted checksum //
                try {
                    int checksumarray1 = super.read();
                    int checksumarray2 = super.read();
                    int checksumarray3 = super.read();
                    int checksumarray4 = super.read();
                
                    // Rebuilds the appendix high byte first, as splitAndDeleteFile writes it. The
                    // long mask keeps a first byte of 0x80 or more from making the value negative.
                    // Example: bytes 12 34 56 78 give 0x12345678.
                    long expected = (checksumarray1 << 24 | checksumarray2 << 16 | checksumarray3 << 8 | checksumarray4) & 0xFFFFFFFFL;
                
                    // A mismatch is thrown inside this try and caught below, so it is logged and
                    // rethrown with the same code 12 as a read failure.
                    if (currentCheckSum != expected) {
                        // close this stream //
                        doClose();
                        
                        throw new DiscSyncException(12, filename);
                    }
                } catch (Exception ex) {
                    Trace.getInstance("MI/Sync").logException("Error while checksum validation", ex, true);
                    
                    doClose();

                    throw new DiscSyncException(12, filename);
                }
            }
        }
    }
