/*
 * Moves delta data between the local sync store and a server through numbered message files.
 * Outbound deltas are exported into files under dsdSyncOut and uploaded with one HTTP request per
 * file. Downloaded packages are stored as GZIP files under dsdSyncIn and imported later. Each file
 * is paired with a DSDSyncMsg record holding its ID, sequence number, direction, file path and
 * uncompressed size, and one DSDMsgCounter record per direction keeps the last sequence number and
 * message ID. Callers prepare or recover outbound data before uploadData; downloadData stores and
 * acknowledges a new package, notifies the observer and then imports every stored inbound message.
 * On construction and after a recovery, files without a matching record are deleted unless
 * configuration keeps them.
 */
package com.sap.ip.me.dsd;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.DeviceRestartEventRegistry;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.sync.SyncLog;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.apps.SyncProtocol;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.DeploymentMessages;
import com.sap.ip.me.core.ResetClientData;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.smartsync.core.SmartSyncRuntimeManager;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISortOrder;
import com.sap.ip.me.sync.OldSyncLog;
import com.sap.ip.me.sync.SyncLogImpl;
import com.sap.ip.me.utils.CountableReader;
import com.ixnolor.web.liTS.util.reg.WafRegistry;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Used as a single instance created by getInstance. The configuration flags and persistence
 * descriptors are fixed in the constructor; only the two directory fields change later, when they
 * are first resolved.
 */
class DSDSyncManagerImpl extends DSDSyncManager 
{
    /**
     * Charset name used both for writing exported deltas and for reading imported ones; "UTF8" is
     * an alias Java accepts for UTF-8, so both sides of a message file agree on the encoding.
     */
    private static final String ENCODING = "UTF8";
    /**
     * Extension of every message file, so created names look like OutboundData-3.dsdSync or
     * InboundData-3.dsdSync, with the sequence number between prefix and suffix.
     */
    private static final String SYNC_FILE_SUFFIX = "dsdSync";
    
    /**
     * Configuration keys read once in the constructor; the two Saving keys default to false, the
     * acknowledge and compression keys default to true.
     */
    private static final String CONF_KEY_KEEPINBOUNDFILE = "com.sap.ip.me.dsdSync.SavingInbound";
    private static final String CONF_KEY_KEEPOUTBOUNDFILE = "com.sap.ip.me.dsdSync.SavingOutbound";
    private static final String CONF_KEY_ACK_AFTER_DOWNLOAD = "com.sap.ip.me.dsdSync.acknowledgeAfterDownload";
    private static final String CONF_KEY_COMPRESS_DOWNLOAD = "com.sap.ip.me.dsdSync.compression.download";
    private static final String CONF_KEY_COMPRESS_UPLOAD = "com.sap.ip.me.dsdSync.compression.upload";
    private static final String CONF_KEY_COMPRESS_ACK = "com.sap.ip.me.dsdSync.compression.notify";
    
    /**
     * First byte of every request body, telling the server which of the three request layouts
     * follows: download, upload or notify, which is the acknowledge request.
     */
    private static final byte FUNCTION_DOWNLOAD = 'D';
    private static final byte FUNCTION_UPLOAD = 'U';
    private static final byte FUNCTION_NOTIFY = 'N';
    
    
    /**
     * Package-visible, unlike the private APPLOG below; APPLOG receives the errors meant for the
     * application log, while TRACE takes the detailed progress messages.
     */
    static final Trace TRACE = Trace.getInstance("MI/DSDSYNC");
    private static final AppLog APPLOG = AppLog.getInstance("MI/DSDSYNC");
    
    /**
     * Attributes of the DSDSyncMsg class, which has one record per message file in either
     * direction.
     */
    private final IAttributeDescriptor msgAttrSeqNo;
    private final IAttributeDescriptor msgAttrID;
    private final IAttributeDescriptor msgAttrDescFileName;
    private final IAttributeDescriptor msgAttrDescUncompressedSize;
    private final IAttributeDescriptor msgAttrDirection;
    private final IClassDescriptor msgClassDesc;
    /**
     * Attributes of the DSDMsgCounter class; its records are created with the direction byte as
     * key, so getMsgCounter keeps one counter per direction.
     */
    private final IAttributeDescriptor msgCounterAttrDirection;
    private final IAttributeDescriptor msgCounterSeqNo;
    private final IAttributeDescriptor msgCounterID;
    private final IClassDescriptor msgCounterClassDesc;
    
    
    /**
     * Direction values stored in the direction attribute of both classes and used as the key of
     * the counter records.
     */
    private static final Byte MSG_DIRECTION_IN = new Byte((byte)1);
    private static final Byte MSG_DIRECTION_OUT = new Byte((byte)2);
    /**
     * Directory names resolved under the installation directory by getSyncOutboundDirectory and
     * getSyncInboundDirectory.
     */
    private static final String outboundDirName = "dsdSyncOut";
    private static final String inboundDirName = "dsdSyncIn";
    
    /**
     * Resolved on first use and then kept for the life of the instance.
     */
    private File outboundDirectory = null;
    private File inboundDirectory = null;
    
    
    private static DSDSyncManagerImpl instance;
    
    /**
     * Creates the instance on the first call, which also runs the constructor's file cleanup;
     * later calls return the same object.
     */
    public static DSDSyncManager getInstance() 
    {
        if (instance == null) {
            instance = new DSDSyncManagerImpl();
            
        }
        
        return instance;
    }
    
    private final boolean keepInboundFile;
    private final boolean keepOutboundFile;
    private final boolean acknowledgeDownloadedData;
    private final boolean compressDownload;
    private final boolean compressUpload;
    private final boolean compressAcknowledge;
    
    /**
     * Turns off generic sync in the runtime first, then reads the flags, builds the two
     * persistence class descriptors and finally removes orphaned message files. The cleanup has to
     * come last because it queries records through msgClassDesc and reads the keepInboundFile and
     * keepOutboundFile flags.
     */
    private DSDSyncManagerImpl()
    {
        SmartSyncRuntimeManager.getInstance().setUsingGenericSync(false);
        
        Configuration config = Configuration.getInstance();
        keepInboundFile = config.getBoolean(CONF_KEY_KEEPINBOUNDFILE, false);
        keepOutboundFile = config.getBoolean(CONF_KEY_KEEPOUTBOUNDFILE, false);
        // With no configuration, processed files are deleted, downloads are acknowledged and all
        // three request types are sent compressed.
        acknowledgeDownloadedData = config.getBoolean(CONF_KEY_ACK_AFTER_DOWNLOAD, true);
        compressUpload = config.getBoolean(CONF_KEY_COMPRESS_UPLOAD, true);
        compressDownload = config.getBoolean(CONF_KEY_COMPRESS_DOWNLOAD, true);
        compressAcknowledge = config.getBoolean(CONF_KEY_COMPRESS_ACK, true);
        
        
        IDescriptorRuntime descRuntime = IDescriptorRuntime.getInstance();
        
        // The ID becomes the record key given to createNewMessage, seqNo is the sort attribute of
        // getAllMessages, and uncomprssedSize is sent in the upload header.
        msgAttrSeqNo = descRuntime.createIAttributeDescriptor("seqNo", AttributeType.INTEGER, -1, -1, true);
        msgAttrID = descRuntime.createIAttributeDescriptor("ID", AttributeType.STRING, 50);
        msgAttrDirection = descRuntime.createIAttributeDescriptor("direction", AttributeType.BYTE, -1, -1, true);
        msgAttrDescFileName = descRuntime.createIAttributeDescriptor("fileName", AttributeType.STRING, 500);
        msgAttrDescUncompressedSize = 
            descRuntime.createIAttributeDescriptor("uncomprssedSize", AttributeType.INTEGER, -1);
        
        // The attribute array is the record layout of DSDSyncMsg; the get and set calls below pass
        // these same descriptor objects.
        msgClassDesc = 
            descRuntime.createIClassDescriptor("DSDSyncMsg", 
                    new IAttributeDescriptor[]{msgAttrID, msgAttrSeqNo, msgAttrDirection, 
                            msgAttrDescUncompressedSize, msgAttrDescFileName}, 0);
        
        
        // The counter class reuses the attribute names direction, seqNo and ID but with its own
        // descriptor objects, and those are the ones getMsgCounter and its callers pass.
        msgCounterAttrDirection = descRuntime.createIAttributeDescriptor("direction", AttributeType.BYTE, -1, -1, true);
        msgCounterSeqNo = descRuntime.createIAttributeDescriptor("seqNo", AttributeType.INTEGER, -1);
        msgCounterID = descRuntime.createIAttributeDescriptor("ID", AttributeType.STRING, 50);
        msgCounterClassDesc = descRuntime.createIClassDescriptor("DSDMsgCounter", 
                new IAttributeDescriptor[] {msgCounterAttrDirection, msgCounterSeqNo, msgCounterID}, 0);
        
        // A failing cleanup is only logged, so the instance is still created and synchronization
        // can proceed.
        try 
        {
            TRACE.log(90, "Cleaning up obsolete message files. ");
            cleanupObsoleteFiles();
        }
        catch (Exception e) {
            APPLOG.logException(50, "Error while clean up activities. ",e, true);
        }
    }
    
    
    /**
     * Package-visible entry to the same cleanup, letting other code in the package trigger it on
     * the existing instance.
     */
    final void _cleanupObsoleteFiles() {
        cleanupObsoleteFiles();
    }
    
    /**
     * Reads the records of both directions inside one sync transaction, commits, and then compares
     * each directory with its records; the queries run even when both keep flags are set.
     */
    private final void cleanupObsoleteFiles() 
    {
        SmartSyncRuntimeManager smartSyncRuntimeManager = SmartSyncRuntimeManager.getInstance();
        PersistenceAdapterImpl persistence = smartSyncRuntimeManager.getPersistenceAdapter();
        Transaction tx = persistence.beginSyncTransaction();
        
        MeIterator outboundMsgIt = getAllMessages(persistence, MSG_DIRECTION_OUT);
        MeIterator inboundMsgIt = getAllMessages(persistence, MSG_DIRECTION_IN);
        
        persistence.commit(tx);
        
        if(!keepOutboundFile) { 
            cleanupObsoleteSyncFiles(outboundMsgIt, getSyncOutboundDirectory());
        }
        else {
            TRACE.log(60, "Do not clean obsolste outbound files because keepOutboundFile parameter is set to true: com.sap.ip.me.dsdSync.SavingOutbound");
        }
        
        if(!keepInboundFile) { 
            cleanupObsoleteSyncFiles(inboundMsgIt, getSyncInboundDirectory());            
        }
        else {
            TRACE.log(60, "Do not clean obsolste inbound files because keepInboundFile parameter is set to true: com.sap.ip.me.dsdSync.SavingInbound");
        }
    }
    
    /**
     * Deletes every plain file in messageDir that no record in messagesIt points to; records whose
     * file is missing are only logged, not removed here. Example: files InboundData-1 and
     * InboundData-2 with a single record naming InboundData-2 leave InboundData-1 to be deleted.
     */
    private final void cleanupObsoleteSyncFiles(MeIterator messagesIt, File messageDir) 
    {
        String[] messageFileNames = messageDir.list();

        // File.list returns null when the path is not a directory or cannot be read and an empty
        // array for an empty directory; both end the cleanup.
        if(messageFileNames == null || messageFileNames.length < 1) {
            // directory is empty
            return;
        }
        
        // Keyed by File, whose equals compares abstract path names, so a record matches only when
        // its stored path equals the directory path plus file name; the value only serves to tell
        // whether remove found an entry.
        Hashtable messageFiles = new Hashtable(messageFileNames.length);
        
        // first put all sync message files in a hashtable
        for(int i = 0; i < messageFileNames.length; i++) {
            File messageFile = new File(messageDir, messageFileNames[i]);
            
            // Subdirectories are never entered into the table and so are never deleted.
            if(messageFile != null && messageFile.exists() && !messageFile.isDirectory()) {
                messageFiles.put(messageFile, messageFile.getAbsolutePath());
            }
        }
        
        // remove all message files from hashtable, that are in the store
        while(messagesIt.hasNext()) {
            IPersistenceContainer message = (IPersistenceContainer)messagesIt.next();
            
            String messageFileName = (String)message.get(msgAttrDescFileName);
            File messageFile = new File(messageFileName);
            
            // remove returns null when no listed file has this path, which is the case for a
            // record whose file is gone or lies in another directory.
            String value = (String)messageFiles.remove(messageFile);
            if(value == null) {
                int seqNo = ((Integer)message.get(msgAttrSeqNo)).intValue();
                APPLOG.log(50, "Message with seq no " + seqNo + " does not have a corresponding file at " + messageFile.getAbsolutePath());
            }
        }
        
        // the files left in the hashtable have no message in the persistency store,
        // so they are obsolete
        Enumeration messageFileEnum = messageFiles.keys();
        
        // A failed delete is only traced; the file stays and is found again by the next cleanup.
        while(messageFileEnum.hasMoreElements()) {
            File obsoleteFile = (File)messageFileEnum.nextElement();
            
            TRACE.log(60, "Detected obsolete sync file " + obsoleteFile.getAbsolutePath());
            
            boolean deleteSuccess = obsoleteFile.delete();
            
            if(deleteSuccess) {
                TRACE.log(90, "Deleted obsolete sync file " + obsoleteFile.getAbsolutePath());
            }
            else {
                TRACE.log(60, "Can not delete obsolete sync file " + obsoleteFile.getAbsolutePath());
            }
        }
    }

    /**
     * Rebuilds the outbound queue: deletes every outbound record and the outbound counter,
     * re-exports deltas with reExport set to true into a new message, commits, and only then
     * deletes files no record points to. Failures roll back and are rethrown as a RuntimeException
     * carrying only the original message text.
     */
    public void recoverOutboundData(String uploadSyncType, SyncBoDescriptor[] excluding)
    {
        IPersistenceRuntime pr = IPersistenceRuntime.getInstance();
        
        SmartSyncRuntimeManager smartSyncRuntimeManager = SmartSyncRuntimeManager.getInstance();
        PersistenceAdapterImpl persistence = smartSyncRuntimeManager.getPersistenceAdapter();
        TRACE.log(90, "Start recovering data");
        Transaction tx = persistence.beginTransaction();
        
        boolean success = false;
        OutputStream out = null;
        
        try {
            IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
            ICondition condMsgOut = queryRuntime.createICondition(msgAttrDirection, RelationalOperatorType.EQUALS, MSG_DIRECTION_OUT);
            // The outbound counter is removed together with the messages so that getMsgCounter can
            // start a new one at sequence number 0.
            persistence.deleteMultiple(msgClassDesc, condMsgOut);
            
            ICondition condCounterOut = queryRuntime.createICondition(msgCounterAttrDirection, RelationalOperatorType.EQUALS, MSG_DIRECTION_OUT);
            persistence.deleteMultiple(msgCounterClassDesc, condCounterOut);
            
            prepareOutboundData(uploadSyncType, pr, smartSyncRuntimeManager, persistence,
                                excluding, true);
            
            persistence.commit(tx);
            
            success = true;
            
            // delete the files that no longer belong to a stored message
            cleanupObsoleteFiles(); 
            
        }
        catch(Exception e) {
            APPLOG.logException(50, "Error while recoverOutboundData outbound data. ", e, true);
            
            throw new RuntimeException("Error while preparing outbound data: " + e.getMessage());
        }
        finally {
            // success is set only after the commit, so an exception from the deletion, the export
            // or the commit ends here with a rollback.
            if(!success) {
                persistence.rollback(tx);
                TRACE.log(50, "Error while creating recoverOutboundData outbound data, transaction rollbacked.");
                
                closeOutputStream(out);
            }
        }  
    }
    
    /**
     * Adds one outbound message holding the current deltas, inside its own transaction. An
     * IOException, such as one from writing the file, is reported with a hint about free memory;
     * every failure rolls back and is rethrown as a RuntimeException.
     */
    public void prepareOutboundData(String uploadSyncType, SyncBoDescriptor[] excluding)
    {
        DSDSyncPerformanceMonitor monitor =  new DSDSyncPerformanceMonitor();
        monitor.startPrepareOutboundData();
        
        TRACE.log(90, "Start preparing data");
        
        IPersistenceRuntime pr = IPersistenceRuntime.getInstance();
        
        SmartSyncRuntimeManager smartSyncRuntimeManager = SmartSyncRuntimeManager.getInstance();
        PersistenceAdapterImpl persistence = smartSyncRuntimeManager.getPersistenceAdapter();
        Transaction tx = persistence.beginTransaction();
        
        boolean success = false;
        
        try {    
            prepareOutboundData(uploadSyncType, pr, smartSyncRuntimeManager, persistence,
                    excluding, false);
            persistence.commit(tx);
            success = true;
        }
        catch(IOException e) {
            String message = "Error while perparing outbound data (\"" + e.getMessage() + "\"). Check free memory on the device. ";
            APPLOG.logException(50, message, e, true);
            throw new RuntimeException(message);
        }
        catch (Exception e) {
            APPLOG.logException(50, "Error while preparing outbound data. ", e, true);
            throw new RuntimeException("Error while preparing outbound data: " + e.getMessage());
        }
        finally {
            if(!success) {
                persistence.rollback(tx);
                APPLOG.log(50, "Error while preparing outbound data. Transaction rollbacked. ");
            }
            // Closed in finally so the timing ends on success and on failure.
            monitor.endPrepareOutboundData();
        }
    }
    
    /**
     * Writes the export into the file for the next sequence number and records it only when at
     * least one row was exported. Example: with the counter at 4, deltas go to
     * OutboundData-5.dsdSync; if 12 rows are exported a record with seq no 5 is inserted and the
     * counter becomes 5, otherwise the file is deleted, the counter stays at 4 and the next call
     * reuses that file name.
     */
    private void prepareOutboundData(String uploadSyncType, IPersistenceRuntime pr,
            SmartSyncRuntimeManager smartSyncRuntimeManager,
            PersistenceAdapterImpl persistence, SyncBoDescriptor[] excluding,
            boolean reExport) throws IOException
    {
        IPersistenceContainer outMsgCounter = getMsgCounter(MSG_DIRECTION_OUT, pr, persistence);
        
        int currentOutMsgSeqNo = ((Integer)outMsgCounter.get(msgCounterSeqNo)).intValue();
        int nextOutMsgSeqNo = currentOutMsgSeqNo + 1;
        // The current time in milliseconds as a decimal string becomes the record key and the
        // message ID sent in the upload header.
        String messageID = String.valueOf(System.currentTimeMillis());
        File outboundFile = createNewOutboundFile(nextOutMsgSeqNo);
        FileOutputStream out = new FileOutputStream(outboundFile);
        // Deltas are written uncompressed, so the file length recorded below is the uncompressed
        // size that uploadMessage sends in the header.
        Writer writer = new OutputStreamWriter(out, ENCODING);
        
        int exportedRows = smartSyncRuntimeManager.exportDeltas(writer,
                excluding, reExport);
        // Flushing and closing come before outboundFile.length() is read, so buffered characters
        // are counted in the recorded size.
        writer.flush();
        writer.close();
        
        if (exportedRows > 0) {
            // data for upload is prepared
            IPersistenceContainer outboundMessage = 
                createNewMessage(pr, MSG_DIRECTION_OUT, messageID);
            
            outboundMessage.set(msgAttrDescFileName, outboundFile.getAbsolutePath());
            outboundMessage.set(msgAttrDirection, MSG_DIRECTION_OUT);
            outboundMessage.set(msgAttrSeqNo, new Integer(nextOutMsgSeqNo));
            int outFileLength = (int)outboundFile.length();
            outboundMessage.set(msgAttrDescUncompressedSize,
                    new Integer(outFileLength));
            persistence.insert(outboundMessage);
            
            // The counter changes in the same transaction as the insert, so a rollback by the
            // caller undoes both and the next attempt reuses the sequence number.
            outMsgCounter.set(msgCounterSeqNo, new Integer(nextOutMsgSeqNo));
            outMsgCounter.set(msgCounterID, messageID);
            persistence.update(outMsgCounter);
            
            if(TRACE.isLogging(90)) {
                TRACE.log(90, "Preparation of outbound data: " 
                          + exportedRows + " " +  "rows " +
                          "prepared into message " + nextOutMsgSeqNo + "/" + messageID 
                          + " with a size of " + outFileLength + " bytes. ");
            }
        }
        else {
            // no data for upload is prepared
            outboundFile.delete();
            
            if(TRACE.isLogging(90)) {
                TRACE.log(90,
                        "Preparation of outbound data: no new data prepared.");
            }
        }
    }
    
    /**
     * Returns the contents of the outbound message files as input streams.
     */
    MeIterator _getOutboundMessages() {
        // Queries the outbound records within a short transaction and wraps the result in an
        // iterator whose next reads the whole file of the next record into memory. next returns
        // null when the record is null or the file cannot be read, so callers get null elements in
        // those cases; elementCount reports -1 and reset restarts the query iterator.
        PersistenceAdapterImpl persistence = SmartSyncRuntimeManager.getInstance().getPersistenceAdapter();
        Transaction tx = persistence.beginTransaction();
        try {
            
            final MeIterator outMessageIt = getAllMessages(persistence, MSG_DIRECTION_OUT);

            MeIterator it = new MeIterator() {
                public boolean hasNext() {
                    return outMessageIt.hasNext();
                }
                
                public Object next() {
                    IPersistenceContainer obj = (IPersistenceContainer)outMessageIt.next();
                    if(obj != null) {
                        String outboundFileName = (String)obj.get(msgAttrDescFileName);
                        
                        try {
                            File file = new File(outboundFileName);
                            FileInputStream fileIn = new FileInputStream(file);
                            // Both buffers are sized to the whole file, so one read normally fills
                            // them and the loop covers shorter reads; for an empty file the read
                            // buffer has length 0, read returns 0 and an empty stream is returned.
                            ByteArrayOutputStream byteOut = new ByteArrayOutputStream((int)file.length());
                            byte[] buffer = new byte[(int)file.length()];
                            int readBytes = fileIn.read(buffer);
                            
                            while(readBytes > 0) {
                                byteOut.write(buffer, 0, readBytes);
                                readBytes = fileIn.read(buffer);
                            }
                            
                            byteOut.flush();
                            
                            fileIn.close();
                            
                            return new ByteArrayInputStream(byteOut.toByteArray());
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }                   
                    }
                    return null; 
                }
                
                public int elementCount() {
                    return -1;
                }
                
                public void reset() {
                    outMessageIt.reset();
                }
            };
            return it;
        }
        finally {
            // The commit happens as soon as the iterator is built; the files are read later, each
            // time next is called.
            persistence.commit(tx);
        }
    }
    
    
    /**
     * Builds an unsaved message container keyed by the message ID with its direction set; callers
     * fill seqNo, file name and size and insert it themselves.
     */
    private final IPersistenceContainer createNewMessage(IPersistenceRuntime pr, Byte direction, String messageId)
    {
        IPersistenceContainer message = pr.getPersistenceContainerFactory().
            create(msgClassDesc, messageId);
        message.set(msgAttrDirection, direction);
        return message;
    }
    
    /**
     * Accepts null and only traces an IOException from close, so it can run in finally blocks
     * without replacing the exception already in flight.
     */
    private final void closeReader(Reader reader) {
        if(reader == null) {
            return;
        }
        try {
            reader.close();
        }
        catch (IOException e) {
            TRACE.logException(60,
                    "Error while closing reader. ", e, true);
        }
    }
    
    /**
     * Same null check and traced IOException as closeReader, for output streams.
     */
    private final void closeOutputStream(OutputStream out) {
        if(out == null) {
            return;
        }
        try {
            out.close();
        }
        catch (IOException e) {
            TRACE.logException(60,
                    "Error while closing output stream. ", e, true);
        }
    }
    
    /**
     * Only builds the path; a file of that name left from an earlier attempt with the same
     * sequence number is overwritten when the caller opens its FileOutputStream.
     */
    private final File createNewOutboundFile(int seqNo) {
        File outboundFile = new File(getSyncOutboundDirectory(),
                "OutboundData-" + seqNo + "." + SYNC_FILE_SUFFIX);
        
        if (outboundFile.exists()) {
            TRACE.log(60,
                    "Outbound file " + outboundFile + " already exists. " + 
                    "Overwriting its content. ");
        }
        
        return outboundFile;
    }
    
    private void validateServerResponse(String bapiRet2String, String action)
        throws ServerException
    {
        if (bapiRet2String == null || bapiRet2String.length() < 1) {
            throw new ServerException("Server's response for " + action + 
                    " is empty: " + bapiRet2String);
        }
        char firstChar = bapiRet2String.charAt(0);
        if (firstChar == 'S') {
            if (TRACE.isLogging(90)) {
                TRACE.log(90, "Server response for " + action
                        + " is success: " + bapiRet2String);
            }
        }
        else if (firstChar == 'I') {
            if (TRACE.isLogging(70)) {
                TRACE.log(70, "Server response for " + action
                        + " is info: " + bapiRet2String);
            }
        }
        else if (firstChar == 'W') {
            if (TRACE.isLogging(60)) {
                TRACE.log(60, "Server response for " + action
                        + " is warning: " + bapiRet2String);
            }
        }
        else if (firstChar == 'E') {
            if (TRACE.isLogging(60)) {
                TRACE.log(60, "Server response for " + action
                        + " is error: " + bapiRet2String);
            }
            
            throw new ServerException("Server's response for " + action
                    + " is error: " + bapiRet2String);
        }
        else {
            throw new ServerException("Server's response for " + action
                    + " is unspecified: " + bapiRet2String);
        }
    }
    
    /**
     * Only builds the path for the given sequence number; an existing file is overwritten when
     * processServerResponseForDataDownload opens its stream.
     */
    private final File createNewInboundFile(int seqNo) {
        File inboundFile = new File(getSyncInboundDirectory(),
                "InboundData-" + seqNo + "." + SYNC_FILE_SUFFIX);
        if (inboundFile.exists()) {
            TRACE.log(60, "Inbound file "
                    + inboundFile.getAbsolutePath()
                    + " already exists. Overwriting its content. ");
        }
        
        return inboundFile;
    }
    
    /**
     * Upload header, written in this order: function byte U, device ID, user unique name, sync
     * type, message ID, last downloaded message ID and the uncompressed body size as a four-byte
     * int; the body follows directly. writeUTF writes a two-byte length plus modified UTF-8 and
     * throws for strings longer than 65535 encoded bytes.
     */
    private final void writeMessageHeaderUpload(DataOutputStream dataOut, String syncType, String messageId, String lastDownloadedMsgId, int uploadMessageSize)
        throws IOException 
    {   
        dataOut.writeByte(FUNCTION_UPLOAD);
        dataOut.writeUTF(ConversationIdHandler.getDeviceId());
        String userId = UserManagerImpl.getUserManagerImplInstance().
            getCurrentUserImpl().getUniqueName();
        dataOut.writeUTF(userId);
        dataOut.writeUTF(syncType);
        dataOut.writeUTF(messageId);
        // A null ID becomes the empty string because writeUTF cannot take null; the inbound
        // counter has no ID until the first package with data has been stored.
        dataOut.writeUTF(lastDownloadedMsgId != null ? lastDownloadedMsgId : "");
        dataOut.writeInt(uploadMessageSize);
    }
    
    /**
     * Acknowledge request: function byte N, device ID, user name, sync type and the ID of the
     * downloaded package, followed by the constant flag "1"; no body follows.
     */
    private final void writeMessageAck(DataOutputStream dataOut, String syncType, String messageId)
        throws IOException {   
        
        dataOut.writeByte(FUNCTION_NOTIFY);
        
        dataOut.writeUTF(ConversationIdHandler.getDeviceId());
        
        String userId = UserManagerImpl.getUserManagerImplInstance().
            getCurrentUserImpl().getUniqueName();
        dataOut.writeUTF(userId);
        
        dataOut.writeUTF(syncType);
        dataOut.writeUTF(messageId);
        dataOut.writeUTF("1"); // we just confirm the download
    }
    
    /**
     * Download request: function byte D, then user name before device ID, the reverse of the
     * upload and acknowledge headers, followed by the last received package ID and the sync type.
     */
    private final void writeMessageDownload(DataOutputStream out, String lastReceivedMessageId, String syncType) 
        throws IOException 
    {
        out.writeByte(FUNCTION_DOWNLOAD);
        
        String userId = 
            UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getUniqueName();
        out.writeUTF(userId);
        
        String deviceId = ConversationIdHandler.getDeviceId();
        out.writeUTF(deviceId);
        
        out.writeUTF(lastReceivedMessageId);
        
        out.writeUTF(syncType);
    }
    
    /**
     * Returns the counter of one direction, found by the direction byte; if none is stored it
     * creates and inserts one with seqNo 0 and no ID inside the caller's transaction, so callers
     * read a null ID until a message has been recorded.
     */
    private final IPersistenceContainer getMsgCounter(Byte direction, IPersistenceRuntime pr,
            PersistenceAdapterImpl persistence)
    {
        IPersistenceContainer msgCounter = persistence.get(msgCounterClassDesc, direction);
        
        if (msgCounter == null) {
            msgCounter = pr.getPersistenceContainerFactory().create(msgCounterClassDesc, direction);
            msgCounter.set(msgCounterSeqNo, new Integer(0));
            persistence.insert(msgCounter);
        }
        
        return msgCounter;
    }
    
    /**
     * Wraps type and message in a DSDSyncStatus whose values come from the final parameters; its
     * toString is what the upload and download traces print.
     */
    private final DSDSyncStatus createStatusObject(final Object type, final String message) {
        return new DSDSyncStatus() {
            public Object getType() {
                return type;
            }
            
            public String getMessage() {
                return message;
            }
            
            public String toString() {
                return "DSDSyncStatus [type=" + type + " message=" + getMessage() + "]";
            }
        };
    }
    
    /**
     * Sends queued outbound messages one request each and deletes every confirmed message with its
     * file in its own transaction, so confirmed messages stay deleted when a later one fails.
     * Sending stops at the first rejected message or missing file. Returns the status of the last
     * handled message, null for an empty queue, CONNECTION_ERROR for socket errors and
     * CLIENT_ERROR for other exceptions.
     */
    public DSDSyncStatus uploadData(String syncType, Progress uploadProgess)
    {
        if(syncType == null) {
            throw new IllegalArgumentException("syncType must not be null. ");
        }
        
        DSDSyncPerformanceMonitor monitor = new DSDSyncPerformanceMonitor();
        monitor.startUpload();
        
        TRACE.log(90, "Start uploading data");
        
        // A null progress is replaced by a private Progress that absorbs the updates.
        if(uploadProgess == null) {
            uploadProgess = new Progress();
        }
        
        uploadProgess.setProgressDescription("Reading outbound queue");
        uploadProgess.setProgressValue(0.05);
        
        PersistenceAdapterImpl persistence = SmartSyncRuntimeManager.getInstance().getPersistenceAdapter(); 
        IPersistenceRuntime pr = IPersistenceRuntime.getInstance();
        
        // The queue and the inbound counter are read in a short transaction; the counter supplies
        // the last downloaded ID for the header and is created at 0 if absent.
        Transaction tx = persistence.beginTransaction();
        MeIterator outMessageIt = getAllMessages(persistence, MSG_DIRECTION_OUT);
        IPersistenceContainer inMsgCounter = getMsgCounter(MSG_DIRECTION_IN, pr, persistence);
        persistence.commit(tx);
        
        DSDSyncStatus uploadStatus = null;
        
        // Filled by uploadMessage so the finally block can report a size even after an exception;
        // each message overwrites it, so it holds the size of the last message sent.
        MutableInteger uploadDataSize = new MutableInteger();
        uploadDataSize.setValue(0);
        
        try {    
            boolean stopSending = false;
            while (outMessageIt.hasNext() && !stopSending) {
                IPersistenceContainer outMessage = (IPersistenceContainer)outMessageIt.next();
                
                uploadProgess.setProgressDescription("Uploading message");
                uploadProgess.setProgressValue(0.1);
                SubProgress dataUploadProgress = new SubProgress(uploadProgess, 0.7);
                
                InputStream response = uploadMessage(pr, persistence, outMessage, inMsgCounter, uploadDataSize, dataUploadProgress, syncType);
                
                if (response != null) { // null if the outbound file does not exist
                    uploadStatus = processServerResponseForDataUpload(response);
                    
                    response.close();
                    
                    // Only SUCCESS removes the message; any other type is replaced by a
                    // SERVER_ERROR status naming the message ID and ends the loop, leaving this
                    // and later messages queued for the next call.
                    if(uploadStatus.getType() == DSDSyncStatus.SUCCESS) {
                        uploadProgess.setProgressDescription("Deleting obsolete outbound message");
                        uploadProgess.setProgressValue(0.82);
                        
                        deleteOutboundMessage(persistence, outMessage);
                        
                        uploadProgess.setProgressDescription("Obsolete outbound message deleted");
                        uploadProgess.setProgressValue(0.85);
                    }
                    else {
                        String messageId = (String)outMessage.get(msgAttrID);
                        String errorMessage = "Server has not confirmed the upload of message " + messageId + ": " + uploadStatus.getMessage();
                        TRACE.log(50, errorMessage);
                        uploadStatus = createStatusObject(DSDSyncStatus.SERVER_ERROR, errorMessage);
                        stopSending = true;
                    }
                    
                    uploadProgess.setProgressValue(0.9);
                }
                else { // file not available
                    // The loop stops with CLIENT_ERROR, and later messages wait for the next call.
                    uploadStatus = createStatusObject(DSDSyncStatus.CLIENT_ERROR, 
                            "No outbound data file available for outbound message with seq no " + outMessage.get(msgAttrSeqNo));
                    // deleting broken out message, since the data is lost
                    deleteOutboundMessage(persistence, outMessage);
                    stopSending = true;
                }
            }
        }
        catch(SocketException e) {
            // Returning from a catch still runs the finally block, which closes the monitor and
            // moves progress to 1.0.
            APPLOG.logException(50, "Error while uploading data. ", e, true);
            return createStatusObject(DSDSyncStatus.CONNECTION_ERROR, e.getMessage());
        }
        catch (Exception e) {
            APPLOG.logException(50, "Error while uploading data. ", e, true);
            return createStatusObject(DSDSyncStatus.CLIENT_ERROR, e.getMessage());
        }  
        finally {
            monitor.endUpload(uploadDataSize.getValue());
            uploadProgess.setProgressDescription("Upload finished");
            uploadProgess.setProgressValue(1.0);
            
            if(TRACE.isLogging(90)) {
                TRACE.log(90, "Upload finished with status " + uploadStatus);
            }
        }
        
        return uploadStatus;
    }
    
    
    /**
     * Deletes the record and commits first, then removes the file unless keepOutboundFile is set;
     * problems with the file are only traced after the commit, and a missing record is traced but
     * the transaction is still committed.
     */
    private final void deleteOutboundMessage(PersistenceAdapterImpl persistence, IPersistenceContainer outMsg)
    {
        String outboundFileName = (String)outMsg.get(msgAttrDescFileName);
        Integer seqNo = (Integer)outMsg.get(msgAttrSeqNo);
        String messageId = (String)outMsg.get(msgAttrID);
        
        Transaction tx = persistence.beginTransaction();
        
        boolean txSuccess = false;
        
        try {
            boolean deleteSucccess = 
                persistence.delete(msgClassDesc, outMsg.getKey());
            
            if (!deleteSucccess) {
                TRACE.log(50, "No persistency record to delete out message with seq no " + seqNo);
            }
            else {
                if (TRACE.isLogging(70)) {
                    TRACE.log(70,
                            "Deleted outbound message with seq no " + seqNo + 
                            " successfully");
                }
            }
            
            persistence.commit(tx);
            txSuccess = true;
            
            try {
                // delete the corresponding file
                File outboundFileToDelte = new File(outboundFileName);
                if (outboundFileToDelte.exists()) {
                    if(!keepOutboundFile) {
                        boolean deleteSuccess = outboundFileToDelte.delete();
                        if(!deleteSuccess) {
                            TRACE.log(50, "Can not delete outbound file: " + outboundFileName 
                                    + " (id= " + messageId + " seqNo=" + seqNo + ")");
                        }
                    }
                    else {
                        TRACE.log(90, "Outbund file for message \"" + 
                                messageId + "\" with seq no " + seqNo
                                + " keeps stored for debugging purpose at "
                                + outboundFileName);
                    }
                }
                else {
                    TRACE.log(50, "Outbound file can not be deleted because it does not exist: " + outboundFileName 
                            + " (id= " + messageId + " seqNo=" + seqNo + ")");
                }
            }
            catch (Exception e) {
                TRACE.logException(60, "Error while deleting outbound file. ", e, true);
            }
            
        }
        finally {
            // Only an exception before the commit leaves txSuccess false and causes the rollback.
            if(!txSuccess) {
                persistence.rollback(tx);
            }
            
        }
    }
    
    /**
     * The upload reply is a single writeUTF string checked by validateServerResponse; a rejection
     * becomes SERVER_ERROR, while a failure to read the string propagates as IOException to
     * uploadData.
     */
    private final DSDSyncStatus processServerResponseForDataUpload(InputStream response)
        throws IOException
    {
        DataInputStream dataIn = new DataInputStream(response);
        String returnMessage = dataIn.readUTF();
        
        try {
            validateServerResponse(returnMessage, "UPLOAD");
        }
        catch (ServerException e) {
            return createStatusObject(DSDSyncStatus.SERVER_ERROR, "Server error while upload: " + e.getMessage());
        }
        
        return createStatusObject(DSDSyncStatus.SUCCESS, "Upload was successfull: " + returnMessage);
    }
    
    /**
     * Returns the message ID to use for acknowledgement. Returns null if no new package with data is available.
     * @param response data sent from server to client. Is closed in this method.
     * @param inGZIPFormat is the incoming data stream in GZIP format?
     * @param inMsgCounter counter to use for the new inbound message
     * @param downloadDataSize [Out parameter] will be filled with uncompressed package body size
     */
    private final String processServerResponseForDataDownload(InputStream response, boolean inGZIPFormat, IPersistenceRuntime pr, 
                                                              PersistenceAdapterImpl persistence, IPersistenceContainer inMsgCounter,
                                                              MutableInteger downloadDataSize, Progress progress)
        throws IOException, ServerException
    {
        progress.setProgressValue(0.0);
        DataInputStream dataIn = null;
        
        try {    
            // The new message takes the counter value plus one; the counter changes only when a
            // package with data arrives, so an empty reply leaves it untouched and the same file
            // name is used next time.
            int oldSeqNo = ((Integer)inMsgCounter.get(msgCounterSeqNo)).intValue();
            
            Integer nextSeqNo = new Integer(++oldSeqNo);
            
            File inboundFile = createNewInboundFile(nextSeqNo.intValue());
            
            OutputStream fileOut = new FileOutputStream(inboundFile);
            
            // A reply flagged as compressed is copied unchanged, any other reply is compressed
            // while written, so the stored file is read below and in processInboundMessage through
            // GZIPInputStream.
            if (!inGZIPFormat) {
                if(TRACE.isLogging(60)) {
                    TRACE.log(60, "Server sent an uncompressed response ");
                }
                
                fileOut = new GZIPOutputStream(fileOut);
            }
            
            copyStreams(response, fileOut);
            
            fileOut.flush();
            // The file is closed here so the GZIP trailer is written before the file is reopened
            // for reading.
            fileOut.close();
            response.close();
            
            progress.setProgressDescription("Download data received on client");
            progress.setProgressValue(0.7);
            
            // Reply layout: return string, one string that is skipped, package ID, contains-data
            // flag and, only when the flag is X, the uncompressed body size as an int;
            // processInboundMessage skips the same four strings and int before the body.
            dataIn = new DataInputStream(new GZIPInputStream(
                    new FileInputStream(inboundFile)));
            String returnString = dataIn.readUTF();
            // A rejected reply throws ServerException out of this method; the file already written
            // has no record, so a later cleanup removes it unless keepInboundFile is set.
            validateServerResponse(returnString, "DOWNLOAD");
            dataIn.readUTF();
            String currentPackageId = dataIn.readUTF();
            
            String containsDataString = dataIn.readUTF();
            
            // The flag is compared case-insensitively, so x also marks data; any other value means
            // no new package.
            if ("X".equalsIgnoreCase(containsDataString)) {
                int megenBodySize = dataIn.readInt();
                
                // A package with data must announce a positive size and a non-empty ID; otherwise
                // the IllegalArgumentException ends the download with CLIENT_ERROR in downloadData
                // and the transaction is rolled back.
                if (megenBodySize <= 0) {
                    throw new IllegalArgumentException(
                            "Server sent a package body size of "
                            + megenBodySize + " but "
                            + "contains data flag was set.");
                }
                
                // Validate if packageId is set
                if (currentPackageId == null
                    || currentPackageId.length() < 1) {
                    throw new IllegalArgumentException(
                            "Server sent illegal package id: "
                            + currentPackageId);
                }
                
                if (TRACE.isLogging(90)) {
                    TRACE.log(90,
                            "Download response: New message received on client with id "
                            + currentPackageId
                            + " (compressed/uncompressed size="
                            + inboundFile.length()
                            + "/"
                            + megenBodySize + ")");
                }
                
                // The record and the counter update join the transaction opened by downloadData,
                // which commits them only after this method returns.
                IPersistenceContainer inboundMessage = 
                    createNewMessage(pr, MSG_DIRECTION_IN, currentPackageId);
                
                inboundMessage.set(msgAttrSeqNo, nextSeqNo);
                inboundMessage.set(msgAttrDescFileName, inboundFile.getAbsolutePath());
                inboundMessage.set(msgAttrDescUncompressedSize, 
                        new Integer(megenBodySize));
                persistence.insert(inboundMessage);
                
                inMsgCounter.set(msgCounterID, currentPackageId);
                inMsgCounter.set(msgCounterSeqNo, nextSeqNo);
                persistence.update(inMsgCounter);
                
                // The announced uncompressed size, not the number of bytes received, is what the
                // download monitor reports.
                downloadDataSize.setValue(megenBodySize);
                
                progress.setProgressDescription("Download data stored");
                progress.setProgressValue(0.99);
            }
            else {
                // no data received
                if (TRACE.isLogging(90)) {
                    TRACE
                            .log(90,
                                    "Download response: No new message arrived: "
                                    + containsDataString);
                }
                
                // delete empty sync message
                dataIn.close();
                // The stream is closed before deleting, since an open file may not be deletable on
                // some platforms; the second close in finally has no effect on a closed stream.
                inboundFile.delete();
                progress.setProgressDescription("Download parsing finished");
                progress.setProgressValue(0.99);
                // null tells downloadData that there is nothing to acknowledge.
                currentPackageId = null;
            }
            
            return currentPackageId;
        }
        finally {
            if (dataIn != null) {
                dataIn.close();
            }
            progress.setProgressValue(1.0);
        }
    }
    
    /**
     * Opens an HTTP request, writes the upload header and the raw file, and returns the reply body
     * for the caller to read and close; a missing file returns null before any connection is made.
     */
    private final InputStream uploadMessage(IPersistenceRuntime pr,
                                            PersistenceAdapterImpl persistence, IPersistenceContainer outMessage, 
                                            IPersistenceContainer inMsgCounter, 
                                            MutableInteger uploadedDataSize, Progress progress,
                                            String syncType)
        throws IOException
    {
        String outboundFileName = (String)outMessage.get(msgAttrDescFileName);
        
        progress.setProgressDescription("Loading outbound data");
        progress.setProgressValue(0.05);
        
        File outboundFile = new File(outboundFileName);
        
        if (!outboundFile.exists()) {
            TRACE.log(50, "Outbound file " + outboundFileName + " does not exist. " + 
                    "Skipping this upload. ");
            return null;
        }
        
        long messageSize = outboundFile.length();
        
        InputStream outboundFileIn = new FileInputStream(outboundFile);
        
        progress.setProgressDescription("Establishing connection to server");
        progress.setProgressValue(0.08);
        
        DSDHttpSynchronizer http = new DSDHttpSynchronizer();
        OutputStream request = http.createRequest(this.compressUpload, compressUpload);
        
        progress.setProgressDescription("Connection to server established");
        progress.setProgressValue(0.10);
        progress.setProgressValue(0.15);
        progress.setProgressDescription("Uploading data to server: " + (messageSize / 1000) + " KB");
        
        // uploadData passes a counter from getMsgCounter, so the null branch is not taken there;
        // the counter's ID itself is still null before the first download and is turned into an
        // empty string by writeMessageHeaderUpload.
        String lastDownloadedMsgId = inMsgCounter == null ? "" : 
            (String)inMsgCounter.get(msgCounterID);
        
        DataOutputStream dataOut = new DataOutputStream(request);
        // The size field comes from the record, which prepareOutboundData set to the file length,
        // so it matches the bytes copied below.
        writeMessageHeaderUpload(dataOut, syncType, (String)outMessage.get(msgAttrID), lastDownloadedMsgId,
                                 ((Integer)outMessage.get(msgAttrDescUncompressedSize)).intValue());
        
        copyStreams(outboundFileIn, request);
        request.flush();
        
        outboundFileIn.close();
        
        progress.setProgressValue(0.2);
        progress.setProgressDescription("Waiting for server's response. ");
        
        // sendRequest performs the exchange; the reply body is handed back unread.
        InputStream response = http.sendRequest(true).getBody();
        
        progress.setProgressDescription("Data upload finished");
        progress.setProgressValue(0.8);
        
        // Uses the file length measured before sending.
        uploadedDataSize.setValue((int)messageSize);
        
        progress.setProgressValue(1.0);
        
        return response;
    }
    
    /**
     * Copies in 4 KB chunks until read returns -1 and returns the number of bytes copied; neither
     * stream is closed here, so callers close both.
     */
    private final int copyStreams(InputStream in, OutputStream out) throws IOException
    {   
        byte[] buffer = new byte[1024 * 4];
        
        int copiedBytes = 0;
        
        int read;
        while ((read = in.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
            copiedBytes = copiedBytes + read;
        }
        
        return copiedBytes;
    }
    
    /**
     * Builds a query over DSDSyncMsg records of one direction with a sort order on seqNo and
     * returns the iterator the adapter gives for it; uploadData, processInboundMessages and the
     * cleanup handle messages in this order.
     */
    private final MeIterator getAllMessages(PersistenceAdapterImpl persistence, Byte direction)
    {
        IQueryRuntime qrt = IQueryRuntime.getInstance();
        ISortOrder seqNoSortOrder = qrt.createISortOrder(msgAttrSeqNo, true);
        ICondition directionCondition = qrt.createICondition(msgAttrDirection, RelationalOperatorType.EQUALS, direction);
        IQuery outMsgQuery = 
            qrt.createIQuery(msgClassDesc, directionCondition, seqNoSortOrder, 0, -1);
        MeIterator outMessageIt = persistence.get(outMsgQuery);
        return outMessageIt;
    }
    
    /**
     * Resolves dsdSyncOut under the installation directory on the first call and calls mkdirs
     * again whenever the path is missing; the result of mkdirs is not used, so a directory that
     * cannot be made shows up as an error when a file is opened in it.
     */
    private final File getSyncOutboundDirectory()
    {
        if(outboundDirectory == null) {
            String installDir = Configuration.getInstallationDirectory();
            outboundDirectory = new File(installDir + File.separatorChar + outboundDirName);
            outboundDirectory.mkdirs();
        }
        
        if(!outboundDirectory.exists() && !outboundDirectory.isDirectory()) {
            outboundDirectory.mkdirs();
        }
        
        return outboundDirectory;
    }
    
    /**
     * Same lazy resolution and re-creation as getSyncOutboundDirectory, for dsdSyncIn.
     */
    private final File getSyncInboundDirectory()
    {
        if(inboundDirectory == null) {
            String installDir = Configuration.getInstallationDirectory();
            inboundDirectory = new File(installDir + File.separatorChar + inboundDirName);
            inboundDirectory.mkdirs();
        }
        
        if(!inboundDirectory.exists() && !inboundDirectory.isDirectory()) {
            inboundDirectory.mkdirs();
        }
        
        return inboundDirectory;
    }
    
    /**
     * Returns true if message is sucessfully processed.
     * @return success; true if message was processed without error
     */
    private final boolean processInboundMessage(IPersistenceContainer inboundMessage,
            PersistenceAdapterImpl persistence, Progress progress) throws IOException
    {
        // Imports one stored package in its own transaction, then deletes its record in a second
        // transaction and its file whatever the import outcome; a failed message is therefore not
        // retried, and unless keepInboundFile is set its content remains only in the error dump.
        String inboundMsgFileName = (String)inboundMessage.get(msgAttrDescFileName);
        Integer inboundMsgSeqNo = (Integer)inboundMessage.get(msgAttrSeqNo);
        String inboundMsgID = (String)inboundMessage.get(msgAttrID);
        File inboundMsgFile = new File(inboundMsgFileName);
        
        boolean success = false;
        if (inboundMsgFile.exists()) {
            GZIPInputStream gzipIn = new GZIPInputStream(new FileInputStream(inboundMsgFile));
            
            // skip the message header
            DataInputStream dataIn = new DataInputStream(gzipIn);
            // DataInputStream does not buffer, so after these reads gzipIn stands exactly at the
            // first byte of the body, where the reader below starts.
            dataIn.readUTF();
            dataIn.readUTF();
            dataIn.readUTF();
            dataIn.readUTF();
            dataIn.readInt();
            
            InputStreamReader reader = new InputStreamReader(gzipIn, ENCODING);
            BufferedReader bufferedReader = new BufferedReader(reader, 4096);
            
            // Counts what the import has read, so a failure can dump the text just before that
            // position.
            CountableReader countReader = new CountableReader(bufferedReader); 
            
            Transaction tx = persistence.beginTransaction();
            
            try {
                // import the data to the smartsync tables
                SmartSyncRuntimeManager.getInstance().importDeltas(countReader);
                persistence.commit(tx);
                tx = null; // set to null, to indicate that no rollback is necessary
                success = true;
            }
            catch (Exception e) {
                // Import errors are logged and dumped instead of thrown, so the record and file
                // are still removed below and false is returned.
                traceExceptionWhileInboundProcessing(e, inboundMsgID,
                        inboundMsgSeqNo, inboundMsgFile, countReader.getCount());
            }
            finally {
                // Closing the reader closes the whole chain down to the file stream.
                closeReader(reader);
                if(tx != null) {
                    persistence.rollback(tx);
                    tx = null;
                }
            }
        }
        else {
            String errorMessage = "Inbound file " + inboundMsgFileName + " for inbound message with seq no " + 
                    inboundMsgSeqNo + " does not exists. ";
            
            APPLOG.log(50, errorMessage);
            success = false;
        }
        
        // This deletion runs for every outcome; if delete or commit throws, the rollback runs and
        // the exception propagates to the caller of processInboundMessages.
        Transaction tx = persistence.beginTransaction();
        
        // delete the message; if deleting fails, roll back and report the message as not processed
        try {
            persistence.delete(msgClassDesc, inboundMessage.getKey());
            persistence.commit(tx);
            tx = null;
        }
        finally {
            if(tx != null) {
                persistence.rollback(tx);
                success = false;
            }
        }
        
        // The file goes even after a failed import unless keepInboundFile is set; a failed delete
        // is only traced, and since the record is already gone the next cleanup removes the file.
        if(!keepInboundFile) {
            boolean fileDeleteSuccess = inboundMsgFile.delete();
            if(!fileDeleteSuccess) {
                TRACE.log(60, "Can not delete processed inbound file " + inboundMsgFileName);
            }
        }
        else {
            TRACE.log(90, "Inbound file for message \"" + 
                    inboundMsgID + "\" with seq no " + inboundMsgSeqNo + " keeps stored for debugging purpose at " + inboundMsgFileName);
        }
        
        progress.setProgressValue(1.0);
        
        return success;
    }

    /**
     * Logs the failure, copies the stored inbound file to ErrorDump_<timestamp>.zip in the
     * installation directory, and writes up to 8 * 1024 characters of body text ending at the
     * reader position into the application log.
     */
    private final void traceExceptionWhileInboundProcessing(
            Exception e, String inboundMsgID, Integer inboundMsgSeqNo,
            File inboundMsgFile, int readPosition)
    {
        // The timestamp has second resolution, so two failures within the same second use the same
        // dump file name and the second copy replaces the first.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis()));
        
        File dumpFile = new File(new File(Configuration.getInstallationDirectory()),
                "ErrorDump_" + timeStamp + ".zip");

        String message = "SmartSyncRuntimeManager raised an exeption while importing deltas from inbound message " + 
                    inboundMsgID + " with seq no " + inboundMsgSeqNo + 
                    ". Stored complete failed message in file: " + dumpFile.getAbsolutePath();
        
        APPLOG.logException(50, message, e, true);
        
        try 
        {
            // The dump holds the stored GZIP bytes unchanged, message header included.
            OutputStream out = new FileOutputStream(dumpFile);
            InputStream in = new FileInputStream(inboundMsgFile);
            copyStreams(in, out);
            out.flush();
            out.close();
            in.close();
        
            TRACE.logException(50, message, e, true);
        }
        catch (Exception ex)
        {
            TRACE.logException(50, "Error while dumping inbound message: ", ex, true);
        }
        
        // Runs even when the copy failed, because it reads the inbound file itself rather than the
        // dump.
        dumpInboundFileContentIntoWriter(APPLOG.getWriter(50, message),
                inboundMsgFile, true, ENCODING, readPosition, 8 * 1024);
    }

    /**
     * Writes a window of about maxLen characters of the body, ending near endPos, to writer.
     * Example: endPos 20000 and maxLen 8192 give startPos 11808, so 11808 characters are skipped
     * and about 8192 are written in reads of up to 256; with endPos 3000 the start is clamped to 0
     * and the output runs from the body's start past endPos.
     */
    private final void dumpInboundFileContentIntoWriter(Writer writer, File file, boolean isGZIPCompressed, 
            String encoding, int endPos, int maxLen) 
    {
        Reader reader = null;
        
        try {
            if(file != null && file.exists()) {
                InputStream in = isGZIPCompressed ? 
                        new GZIPInputStream(new FileInputStream(file)) :
                        new FileInputStream(file) ;
                
                // The header is skipped as in processInboundMessage, so character positions count
                // from the start of the body, as the CountableReader count does.
                DataInputStream dataIn = new DataInputStream(in);
                dataIn.readUTF();
                dataIn.readUTF();
                dataIn.readUTF();
                dataIn.readUTF();
                dataIn.readInt();
                
                reader = new InputStreamReader(in, encoding);
                
                // -1 removes the limit: startPos then drops to 0 and the whole body is written.
                if(maxLen == -1) {
                    maxLen = Integer.MAX_VALUE;
                }
                int startPos = endPos - maxLen;
                // skip the beginning
                if(startPos < 0) {
                    startPos = 0;
                }
                
                // skip may skip fewer characters than asked, so the loop repeats with the
                // remainder.
                int charsToSkip = startPos;
                while(charsToSkip > 0) {
                    long skippedChars = reader.skip(charsToSkip);
                    charsToSkip = (int)(charsToSkip - skippedChars);
                }
                
                char[] buffer = new char[256];
                int readChars = reader.read(buffer);
                
                int dumpedChars = 0;
                while(readChars > 0 && dumpedChars < maxLen) {
                    writer.write(buffer, 0, readChars);
                    dumpedChars = dumpedChars + readChars;
                    
                    readChars = reader.read(buffer);
                }
                writer.flush();
            }                
        }
        catch (Exception e)
        {
            TRACE.logException(50, "Error while dumping File content.", e, true);        
        }
        finally {
            if(reader != null) {
                closeReader(reader);
            }
        }
    }
    
    /**
     * Processes the stored inbound messages.
     * @return number of processed messages, or -1 if a message could not be processed
     */
    private final int processInboundMessages(Progress progress) throws IOException
    {
        DSDSyncPerformanceMonitor monitor = new DSDSyncPerformanceMonitor();
        monitor.startInboundProcessing();
        
        PersistenceAdapterImpl persistence = SmartSyncRuntimeManager.getInstance().getPersistenceAdapter(); 
        
        // The query covers every stored inbound record, so messages stored by earlier calls but
        // not yet imported are processed too.
        Transaction tx = persistence.beginTransaction();
        MeIterator inboundMessageIt = getAllMessages(persistence, MSG_DIRECTION_IN);
        persistence.commit(tx);
        
        int processedInboundMessages = 0;
        
        boolean successfullyProcessed = true;
        
        boolean stopProcessing = false;
        
        // Stops after the first failed message; with no stored messages the flag keeps its initial
        // true and the result is 0.
        while (inboundMessageIt.hasNext() && !stopProcessing) {
            successfullyProcessed = false;
            
            IPersistenceContainer inboundMessage = (IPersistenceContainer)inboundMessageIt.next();
            
            successfullyProcessed = processInboundMessage(inboundMessage, persistence, progress);
            
            if(!successfullyProcessed) {
                stopProcessing = true;
            }
            
            // Counted for a failing message as well, but the method then returns -1 instead of the
            // count.
            processedInboundMessages++;
        }
        
        monitor.endDownloadInboundProcessing(processedInboundMessages); 
        
        return successfullyProcessed ? processedInboundMessages : -1;
    }
    
    
    /**
     * Calls newDataDownloaded with an empty string and catches every Exception it throws, so the
     * observer cannot change the download status.
     */
    private final void callObserver(DSDDownloadObserver observer) 
    {
        try {
            if(observer != null) {
                observer.newDataDownloaded("");
            }
        }
        catch(Exception e) {
            TRACE.logException(60, "DSDDownloadObserver \"" + observer.getClass().getName() + 
                    "\" has thrown an Exception at callback \"newDataDownloaded\". Ignoring this.", e, true);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public DSDSyncStatus downloadData(String syncTypeDownload, String syncTypeAcknowledge, DSDDownloadObserver observer, Progress downloadProgess)
    {
        // First phase, in one transaction: sends the last received package ID, stores the reply as
        // a new inbound message, advances the counter and commits, then acknowledges the package
        // and notifies the observer. Second phase: imports every stored inbound message.
        // First-phase failures return SERVER_ERROR, CONNECTION_ERROR or CLIENT_ERROR and skip the
        // import; otherwise the status follows processInboundMessages.
        if(syncTypeDownload == null) {
            throw new IllegalArgumentException("syncTypeDownload must not be null. ");
        }
        
        if(syncTypeAcknowledge == null) {
            throw new IllegalArgumentException("syncTypeAcknowledge must not be null. ");
        }
        
        DSDSyncStatus downloadStatus = null;
        
        DSDSyncPerformanceMonitor monitor = new DSDSyncPerformanceMonitor();
        MutableInteger downloadDataSize = new MutableInteger();
        monitor.startDownload();
        
        TRACE.log(90, "Start downloading data");
        if(downloadProgess == null) {
            downloadProgess = new Progress();
        }
        downloadProgess.setProgressValue(0.0);
        
        IPersistenceRuntime pr = IPersistenceRuntime.getInstance();
        PersistenceAdapterImpl persistence = SmartSyncRuntimeManager.getInstance().getPersistenceAdapter(); 
        
        boolean success = false;
        Transaction tx = persistence.beginTransaction();
        boolean newDataDownloaded = false;
        try {           
            IPersistenceContainer inMsgCounter = getMsgCounter(MSG_DIRECTION_IN, pr, persistence);
            
            // null until the first package with data has been stored; sent as an empty string
            // because writeUTF cannot take null.
            String lastReceivedMsgId = (String)inMsgCounter.get(msgCounterID);
            
            if(lastReceivedMsgId == null) {
                lastReceivedMsgId = "";
            }
            
            downloadProgess.setProgressDescription("Requesting data from server");
            downloadProgess.setProgressValue(0.05);
            
            DSDHttpSynchronizer http = new DSDHttpSynchronizer();
            OutputStream request = http.createRequest(this.compressDownload, compressDownload);
            downloadProgess.setProgressDescription("Connection to server established");
            downloadProgess.setProgressValue(0.07);
            
            DataOutputStream dataOut = new DataOutputStream(request);
            writeMessageDownload(dataOut, lastReceivedMsgId, syncTypeDownload);
            dataOut.flush();
            
            downloadProgess.setProgressDescription("Waiting for server's response");
            downloadProgess.setProgressValue(0.08);
            
            // isCompressed decides whether processServerResponseForDataDownload stores the body as
            // received or compresses it first.
            HttpResponse response = http.sendRequest(false);
            InputStream responseBody = response.getBody();
            
            boolean responseInGZIPFormat = response.isCompressed();
            
            downloadProgess.setProgressDescription("Receiving download data from server");
            downloadProgess.setProgressValue(0.1);
            
            SubProgress fileDownloadProgress = new SubProgress(downloadProgess, 0.3);
        
            String messageId = null;
            try {
                messageId = processServerResponseForDataDownload(responseBody,
                         responseInGZIPFormat, pr, persistence, inMsgCounter, 
                         downloadDataSize, fileDownloadProgress);
            }
            catch (ServerException e) {
                // The rejection ends the download without import; success is still false, so the
                // finally block rolls back the transaction.
                String errorInformation = "Server reported an error for download: " + e.getMessage();
                APPLOG.log(50, errorInformation);
                downloadStatus = createStatusObject(DSDSyncStatus.SERVER_ERROR, errorInformation);
                
                return downloadStatus;
            }
            
            // The new message is committed before the acknowledge, so a package the server treats
            // as confirmed is already stored locally.
            persistence.commit(tx);
            success = true;
            
            if (messageId != null) {
                downloadProgess.setProgressDescription("Confirming downloaded data");
                downloadProgess.setProgressValue(0.45);
                
                // sendAcknowledge catches every Exception, so a failed acknowledge does not stop
                // the observer call or the import.
                sendAcknowledge(syncTypeAcknowledge, messageId);
                
                downloadProgess.setProgressDescription("Downloaded data confirmed");
                downloadProgess.setProgressValue(0.48);
                
                callObserver(observer);
                
                // Remembered so the observer is not called a second time after the import.
                newDataDownloaded = true;
            }
        }
        catch(ServerException e) {
            // These catches cover failures of the request, the transfer and the storing; each
            // returns a status, the finally block rolls back unless the commit happened, and the
            // import is skipped.
            String message = "Error while downloading data (\"" + e.getMessage() + "\"). Check server monitor. ";
            APPLOG.logException(50, message, e, true);
            
            downloadStatus = createStatusObject(DSDSyncStatus.SERVER_ERROR, message);
            return downloadStatus;
        }
        catch(SocketException e) {
            String message = "Error while downloading data (\"" + e.getMessage() + "\"). Check connection to server. ";
            APPLOG.logException(50, message, e, true);
            
            downloadStatus = createStatusObject(DSDSyncStatus.CONNECTION_ERROR, message);
            return downloadStatus;
        }
        catch(IOException e) {
            String message = "Error while downloading data (\"" + e.getMessage() + "\"). Check free memory on the device. ";
            TRACE.logException(50, message, e, true);
            
            downloadStatus = createStatusObject(DSDSyncStatus.CLIENT_ERROR, message);
            return downloadStatus;
        }
        catch (Exception e) {
            String message = "Error while downloading data (\"" + e.getMessage() + "\"). Contect you administrator. ";
            TRACE.logException(50, message, e, true);
            
            downloadStatus = createStatusObject(DSDSyncStatus.CLIENT_ERROR, message);
            return downloadStatus;
        }
        finally {
            if(!success) {
                persistence.rollback(tx);
            }
            
            // Reports the announced body size, which stays at 0 when no package arrived.
            monitor.endDownload(downloadDataSize.getValue());
        }
        
        downloadProgess.setProgressDescription("Processing inbound data");
        downloadProgess.setProgressValue(0.5);
        
        int inboundProcessingStatus = 0;
        
        try {
            SubProgress inboundProcessingProgress = new SubProgress(downloadProgess, 0.5);
            
            // Imports the new package together with any left from earlier calls, in the order
            // getAllMessages returns them.
            inboundProcessingStatus = processInboundMessages(inboundProcessingProgress);
        }
        catch (Exception e) {
            TRACE.logException(50, "Error while processing inbound data", e, true);
            downloadStatus = createStatusObject(DSDSyncStatus.CLIENT_ERROR, 
                    "Error while processing inbound message " + e.getMessage());
            
            return downloadStatus;
        }
        
        downloadProgess.setProgressDescription("Download finished");
        downloadProgess.setProgressValue(1.0);
        
        // Example: a call that downloads nothing but finds 2 messages left from an earlier call
        // gets 2 here and still notifies the observer; 0 means nothing was stored, -1 that an
        // import failed.
        if (inboundProcessingStatus > 0) {
            if(!newDataDownloaded) {
                callObserver(observer);
                
                TRACE.log(60, "Outstanding messages are detected and processed.");
            }
            downloadStatus = 
                createStatusObject(DSDSyncStatus.SUCCESS, "Download finished successfully (new data processed)");
        }
        else if(inboundProcessingStatus == 0) {
            downloadStatus = 
                createStatusObject(DSDSyncStatus.SUCCESS, "Download finished successfully (no new data processed)");
        }
        else {
            downloadStatus = createStatusObject(DSDSyncStatus.CLIENT_ERROR, 
                "Error while inbound processing ");
        }
        
        if(TRACE.isLogging(90)) {
            TRACE.log(90, "Download finished with status " + downloadStatus);
        }
         
        return downloadStatus;
    }
    
    private final void sendAcknowledge(String syncType, String messageId)
    {
        // Sends the notify request only when acknowledgeDownloadedData is set and checks its
        // single-string reply; every Exception, a rejected reply included, is only logged so
        // downloadData continues.
        try {
            if(acknowledgeDownloadedData) {
                DSDHttpSynchronizer http = new DSDHttpSynchronizer();
                OutputStream request = http.createRequest(compressAcknowledge, compressAcknowledge);
                
                DataOutputStream dataOut = new DataOutputStream(request);
                writeMessageAck(dataOut, syncType, messageId);
                
                dataOut.flush();
                dataOut.close();
                
                InputStream response = http.sendRequest(true).getBody();
                DataInputStream datIn = new DataInputStream(response);
                String responseMessage = datIn.readUTF();
                response.close();
                
                validateServerResponse(responseMessage, "ACKNOWLEDGE");
            }
            else if(TRACE.isLogging(90)) {
                TRACE.log(90, "Acknowleding of downloaded data is switched off. Do not sent ack for message " + messageId);
            }
        }
        catch (Exception e) {
            APPLOG.logException(50, "Error while sending acknowledge for messge " + messageId + " to server. " + 
                    "Continue with download processing anyway.", e, true);
        }
    }
    
    /**
     * Holder for a byte count that a called method fills and the caller's finally block reads,
     * even after an exception.
     */
    private static final class MutableInteger {
        private int value = 0;
        
        MutableInteger() {}
        
        int getValue() {
            return value;
        }
        
        void setValue(int value) {
            this.value = value;
        }
    }
    
  
    /**
     * Resets client
     */
    public void resetAllData() throws RuntimeException
    {
        // Resets client data through ResetClientData and then sets up the smart sync context again
        // for the current user; exceptions from either step reach the caller.
        if(TRACE.isLogging(60)) {
            TRACE.log(60, "Start to reset client. All application data will be lost. ");
        }
        
        ResetClientData resetData = new ResetClientData();
        
        resetData.performReset();
        
        refreshSmartSyncContext();
        
        if(TRACE.isLogging(70)) {
            TRACE.log(60, "Client reset succeeded. ");
        }
    }
    
    private final void refreshSmartSyncContext()
    {
        // The conversation is read before the switches so the second switch can return to its
        // mobile solution descriptor.
        ConversationId convIdToRestore = ConversationIdHandler.getInstance().getCurrentConversationId();
        User currentUser = ((UserManagerImpl)UserManager.getInstance()).getCurrentLogonUser();
        
        // Switches the current logon user to the framework's descriptor first and then back to the
        // captured conversation's descriptor.
        ApplicationManager.getInstance().switchSmartSyncContext(currentUser,
                ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor(),
                false);
        
        ApplicationManager.getInstance().switchSmartSyncContext(currentUser,
                convIdToRestore.getMsd(), false);
        
    }
    
    
    
    
    /**
     * {@inheritDoc}
     */
    
    public String[] syncForPatches() {
        // Clears the cached sync log messages, notifies the registry, runs a backend
        // synchronization and returns info, failure and deployment messages in one array, in that
        // order. Example: 2 info, 1 failure and 3 deployment messages give 6 entries, the failure
        // at index 2 and deployment messages from index 3. Any exception is traced and yields an
        // empty array.
        SyncLog syncLog = SyncLog.getInstance();
        
        // reset the cached messages in SyncLog
        SyncLogImpl.getSyncLogImplInstance().reset();
        // reset the cached old messages
        OldSyncLog.getInstance().reset();
        
        SyncProtocol.refreshMessages();
        
        try {
            boolean r3Notified = false;
            if (!r3Notified) {
                WafRegistry reg = new WafRegistry();
                
                // The registry is notified before the backend synchronization starts.
                reg.notifyR3();
                r3Notified = true;
            }
            
            // Messages are read after the synchronization, which is why the caches were reset
            // before it.
            SyncManager.getInstance().synchronizeWithBackend();
            
            String[] infoMessages = syncLog.getInfoMessages();
            String[] failureMessages = syncLog.getFailureMessages();
            String[] deploymentMessages = DeploymentMessages.getInstance().getMessages();
            
            String[] allMessages = new String[infoMessages.length + failureMessages.length + deploymentMessages.length];
            
            System.arraycopy(infoMessages,0, allMessages, 0, infoMessages.length);
            System.arraycopy(failureMessages,0, allMessages, infoMessages.length,failureMessages.length);
            System.arraycopy(deploymentMessages,0, allMessages, infoMessages.length + failureMessages.length, deploymentMessages.length);
            
            return allMessages;
        }
        catch (Exception ex) {
            TRACE.log(50, ex.getMessage());
            return new String[0];
        }
    }
    public boolean isResetRequired() {
        // Reads DeploymentMessages' reset-required flag once for the trace and once more for the
        // result.
        TRACE.log(70, "Have new patches been deployed? " + DeploymentMessages.getInstance().isResetRequired());
        return DeploymentMessages.getInstance().isResetRequired();
    }
    public void doSoftReset() {
        // Passes true to DeviceRestartEventRegistry.doSoftReset.
        DeviceRestartEventRegistry.doSoftReset(true);
    }
}
