package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.sync.utils.HelperBinaryReadWrite;
import com.sap.ip.me.sync.utils.SyncFileManager;

import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Will convert container data to newer versions of the sync lanugage.
 *
 */
public class DataConverter {

    private static final String SYNC_DATAVERSION = "MI.Sync.DataVersion";
    private static final String SYNC_PROTOCOL_VERSION = "MI.Sync.ProtocolVersion";

    /**
     * Markers that frame the header and each item in the binary pending sub container files
     * written by writeHeader and writeBody.
     */
    protected static final short HEADER_START = 0x0101;
    protected static final short HEADER_END = 0x0e0e;
    protected static final short CONTAINER_START = 0x0202;
    protected static final short CONTAINER_END = 0x0d0d;

    private Trace trace = Trace.getInstance("MI/Sync");

    /**
     * Will convert the data.
     */
    public void updateData() {
        Configuration config = Configuration.getInstance();
        // A missing key yields 0, so an installation with no recorded data version is always
        // treated as needing conversion.
        int version = config.getInt(SYNC_DATAVERSION, 0);

        // check if update of pending inbound containers is required or not
        if (version < 251300) {
            // convert pending inbound containers
            trace.log(70, "Start conversion of pending inbound containers");
            // Pending inbound runs first. Either conversion rethrows failures as RuntimeException,
            // which skips storing the version, so the conversion is attempted again on the next
            // call.
            updatePendingInboundContainers();

            // update old outbound container and generate new acknowledge counter files
            trace.log(70, "Start conversion of outbound containers");
            updateOutboundContainers();

            // set currrent version
            trace.log(70, "Set new sync data version number");
            // Stored only after both conversions have returned normally.
            config.setDefaultProperty(SYNC_DATAVERSION, "251300");

            trace.log(70, "Sync data conversion finished");
        }
    }

    /**
     * This procedure will cleanup the wrongly stored old sync listeners.
     */
    public static void cleanUpSyncListeners() {
        Configuration config = Configuration.getInstance();
        int version = config.getInt(SYNC_DATAVERSION, 0);

        // nothing to do? -> get out
        if (version >= 251300) {
            return;
        }

        // get a trace
        Trace trace = Trace.getInstance("MI/Sync");

        // cleanup the listeners from old list
        trace.log(70, "Clean up sync event listeners and inbound processors");

        StringBuffer filenameBuffer = new StringBuffer(128);
        filenameBuffer.append(config.getProperty("MobileEngine.InstallationPath"));
        filenameBuffer.append(File.separatorChar);
        filenameBuffer.append("sync");
        String syncFolder = filenameBuffer.toString();

        File folder = new File(syncFolder, "eventListeners");
        trace.log(70, "Cleanup sync event listener list");
        if (folder.exists()) {
            IOUtils.deleteDirectoryRecursively(folder, true);
        }

        folder = new File(syncFolder, "inboundProcessors");
        trace.log(70, "Cleanup sync inbound processor list");
        if (folder.exists()) {
            IOUtils.deleteDirectoryRecursively(folder, true);
        }
    }

    /**
     * Will convert the containers in pending inbound.
     */
    private void updatePendingInboundContainers() {
        try {
            // read old container file
            StringBuffer filenameBuffer = new StringBuffer(128);
            Configuration config = Configuration.getInstance();
            filenameBuffer.append(config.getProperty("MobileEngine.InstallationPath"));
            filenameBuffer.append(File.separatorChar);
            filenameBuffer.append("sync");
            filenameBuffer.append(File.separatorChar);
            filenameBuffer.append("pendingInbound");
            filenameBuffer.append(File.separatorChar);
            filenameBuffer.append("pendCont.in");
            String pendingInboundContainersName = filenameBuffer.toString();

            // check if there is a pendCont.in file
            File f = new File(pendingInboundContainersName);
            if (f.exists()) {
                // The old file must hold a serialized Vector. Any other type fails the cast, and
                // the catch below turns that into a RuntimeException.
                Vector inboundContainers = (Vector)IOUtils.readSerializedObjectFromFile(f);
                if (inboundContainers != null) {
                    // get protocol version
                    int syncProtocol = config.getInt(SYNC_PROTOCOL_VERSION, 0);
                    // The protocol version picks the target format. At 251300 or above, each
                    // container becomes its own binary sub container file, and the old file and
                    // its folder are removed. Below that, the same file is rewritten as serialized
                    // new-style containers.
                    if (syncProtocol >= 251300) {
                        // the new container format is binary
                        writePendingInboundForMerger(inboundContainers);

                        // delete the old pending inbound container file
                        File folder = new File(f.getParent());
                        boolean success = f.delete();
                        trace.log(70, "Old pending inbound container file \"{0}\" {1} deleted", f.getAbsolutePath(), success ? "successfully" : "COULD NOT BE");
                        // A directory is only removed when empty, so leftover files keep the
                        // folder. A failed delete is only logged.
                        success = folder.delete();
                        trace.log(70, "Old pending inbound container file \"{0}\" {1} deleted", folder.getAbsolutePath(), success ? "successfully" : "COULD NOT BE");
                    } else {
                        // new container format is ascii
                        writePendingInboundForBeforeMerger(inboundContainers, f);
                    }
                } else {
                    // nothing could be read from the file
                    trace.log(70, "There are no pending inbound containers to be converted");
                }
            } else {
                trace.log(70, "Pending inbound containers already converted or not used so far");
            }
        } catch (Exception ex){
            trace.logException("Cannot update pending inbound containers", ex, true);
            // The original exception goes only to the trace. The thrown RuntimeException carries
            // just the message.
            throw new RuntimeException("Cannot update pending inbound containers");
        }
    }

    /**
     * Will create new pending inbound sub container files in the binary format.
     * @param inboundContainers  The inbound container to be converted.
     */
    private void writePendingInboundForMerger(Vector inboundContainers) {
        trace.log(70, "Convert pending inbound containers to MI 2.5 SP 13 format (binary protocol)");

        SyncInboundContainer oldContainer = null;
        if (inboundContainers != null && inboundContainers.size() != 0) {
            // we can go through the lists
            Enumeration containers = inboundContainers.elements();
            SyncHeader header = null;
            while (containers.hasMoreElements()) {
                oldContainer = (SyncInboundContainer)containers.nextElement();
                if (oldContainer != null) {

                    // get the header of the container
                    header = oldContainer.getSyncHeader();

                    // get the sub container file; shared containers have no owner
                    File subContFile = SyncFileManager.getInstance().getSubContainerFile(
                        header.getOwner().equals("") ? "(SHARED)" : header.getOwner(),
                        header.getContainerId());
                    // An existing sub container file is never overwritten. That container is
                    // skipped and logged instead.
                    if (!subContFile.exists()) {
                        trace.log(70, "Convert pending subcontainer for container " + header.getContainerId() + " to container file " + subContFile.getAbsolutePath());
                        updateContainerItems(oldContainer, subContFile);
                    } else {
                        trace.log(50, "Cannot convert pending subcontainer " + header.getContainerId() + " because sub pending container file " + subContFile.getAbsolutePath() + " already exists");
                    }
                }
            }

            trace.log(70, "Conversation of pending inbound container for new 251300 protocol finished");
        } else {
            trace.log(70, "There are no containers to be converted");
        }
    }

    /**
     * Will convert the container items.
     * @param container  The old container to be converted.
     * @param contFile  The sub container file to write to.
     */
    private void updateContainerItems(SyncInboundContainer container, File contFile) {
        try {
            RandomAccessFile subContFile = new RandomAccessFile(contFile, "rw");

            SyncHeader subContHeader = container.getSyncHeader();
            int startCopyAt = 0;
            int subContMax = 0;
            writeHeader(subContFile, subContHeader);

            subContMax = subContHeader.getSubContainerMax();
            startCopyAt = 0;
            InboundContainerElement[] elements = container.getAllElements();
            // Elements are copied up to the first null entry, and anything after it is ignored.
            // startCopyAt ends up as the number of items written.
            for (int i = 0; i < elements.length; i++) {
                if (elements[i] == null) {
                    break;
                }
                writeBody(subContFile, elements[i]);
                startCopyAt++;
            }

            // A trailer of two ints is appended only for incomplete containers. For example, 3
            // items of an expected 5 appends 3 then 5. A container holding all its items gets no
            // trailer.
            if (startCopyAt < subContMax) {
                subContFile.writeInt(startCopyAt);
                subContFile.writeInt(subContMax);
                subContFile.close();
            } else {
                subContFile.close();
                trace.log(50, "container " + subContHeader.getContainerId() + " was complete but has not been processed so far");
            }

        } catch (Exception ex){
            trace.logException("Cannot update container items for pending inbound container " + container.getContainerId(), ex, true);
            throw new RuntimeException("Cannot update container items for pending inbound container " + container.getContainerId());
        }
    }

    /**
     * Writes the header of this sync container.
     * @param datastream  The output stream to be used for writing.
     * @param header  The header to write.
     * @throws IOException  If a problem occured while writing.
     */
    private void writeHeader(DataOutput datastream, SyncHeader header) throws IOException {
        // Field order and encoding define the binary pending container format. Strings use
        // writeString's 16-bit length prefix, and chars are 2 bytes each.
        datastream.writeShort(HEADER_START);

        writeString(datastream, header.getContainerId());
        writeString(datastream, header.getOwner());
        // Only the first character of the type is kept. The type must be non-null and non-empty
        // here, unlike msgType and status, which fall back to a space.
        datastream.writeChar(header.getType().charAt(0));
        writeString(datastream, header.getMethod());
        writeString(datastream, header.getConversationId());
        writeString(datastream, header.getAncestorContainerId());
        datastream.writeInt(header.getMsgIndex());
        String msgtype = header.getMsgType();
        datastream.writeChar((msgtype != null && msgtype.length() > 0) ? msgtype.charAt(0) : ' ');
        writeString(datastream, header.getServerId());
        writeString(datastream, header.getBodyType());
        datastream.writeInt(header.getBodyLength());
        datastream.writeInt(header.getSubContainerId());
        datastream.writeInt(header.getSubContainerMax());
        datastream.writeInt(header.getItemFrom());
        datastream.writeInt(header.getItemTo());
        writeString(datastream, header.getSendDate());
        writeString(datastream, header.getSendTime());
        writeString(datastream, header.getExecutionDate());
        writeString(datastream, header.getExecutionTime());
        String status = header.getStatus();
        datastream.writeChar((status != null && status.length() > 0) ? status.charAt(0) : ' ');

        datastream.writeShort(HEADER_END);
    }

    /**
     * Writes the body (one item) of this sync container.
     * @param datastream  The output stream to be used for writing.
     * @param currentItem  The item to write.
     * @throws IOException  If a problem occured while writing.
     */
    private void writeBody(DataOutput datastream, InboundContainerElement currentItem) throws IOException{
        datastream.writeShort(CONTAINER_START);

        writeString(datastream, currentItem.getFieldName());
        writeString(datastream, currentItem.getLineNumber());
        writeString(datastream, currentItem.getFieldValue());

        datastream.writeShort(CONTAINER_END);
    }

    //helper methods
    /**
     * Writes a String. This is a helper function, so that we can write strings within a
     * DataOutput
     *
     * @param datastream The output stream to be used for writing.
     * @param message The String to write.
     * @exception IOException If a problem occured while writing.
     */
    private final void writeString(DataOutput datastream, String message) throws IOException {
        // Null is written as length -1 (0xFFFF) so it stays distinct from an empty string, which
        // has length 0.
        if (message == null) {
            datastream.writeShort(-1);
        } else {
            // The prefix counts encoded bytes, not characters. For example, "é" gives length 2. A
            // string must encode to fewer than 65535 bytes, or its prefix wraps or collides with
            // the null marker.
            byte[] bytes = message.getBytes("UTF8");
            datastream.writeShort(bytes.length);
            datastream.write(bytes, 0, bytes.length);
        }
    }

    /**
     * Will create a new pending inbound container file in the ascii format.
     * @param inboundContainers  The list of SyncInboundContainers that need to be converted.
     * @param pendingContainerFile  The pending inbound container file to be rewritten.
     */
    private void writePendingInboundForBeforeMerger(Vector inboundContainers, File pendingContainerFile) {
        trace.log(70, "Convert pending inbound containers to MI 2.5 SP 13 format (ascii protocol)");
        com.sap.ip.me.sync.in.SyncInboundContainer newContainer = null;
        SyncInboundContainer oldContainer = null;

        // check if we received correct container list
        if (inboundContainers != null && inboundContainers.size() != 0) {
            // we can go through the lists
            Enumeration containers = inboundContainers.elements();
            Vector results = new Vector(inboundContainers.size());
            while (containers.hasMoreElements()) {
                oldContainer = (SyncInboundContainer)containers.nextElement();
                if (oldContainer != null) {
                    newContainer = new com.sap.ip.me.sync.in.SyncInboundContainer(oldContainer.getSyncHeader());
                    newContainer.setParentForSubContainer();
                    InboundContainerElement[] elements = oldContainer.getAllElements();
                    for (int i = 0; i < elements.length; i++) {
                        if (elements[i] == null) {
                            break;
                        }
                        // Items are copied field by field up to the first null element, the same
                        // cut-off as the binary path.
                        newContainer.addContainerItem(new SyncContainerItem(elements[i].getFieldName(), elements[i].getLineNumber(), elements[i].getFieldValue()));
                    }
                    results.addElement(newContainer);
                }
            }

            // write new current container list to disk
            if (results.size() > 0) {
                // The old file is replaced only when at least one container was converted. If
                // every entry was null, the file is left as it was.
                pendingContainerFile.delete();
                IOUtils.serializeObjectToFile(pendingContainerFile, results);
            }
        } else {
            trace.log(70, "There are no containers to be converted");
        }
    }

    /**
     * Will convert the outbound containers to the new format.
     */
    private void updateOutboundContainers() {
        StringBuffer filenameBuffer = new StringBuffer(128);
        Configuration config = Configuration.getInstance();
        filenameBuffer.append(config.getProperty("MobileEngine.InstallationPath"));
        filenameBuffer.append(File.separatorChar);
        filenameBuffer.append("sync");
        // check the dir on existence -> if not important: do nothing
        File syncFolder = new File(filenameBuffer.toString());
        // No sync folder means there is no outbound data to convert.
        if ((syncFolder == null) || !(syncFolder.exists())) {
            trace.log(70, "Sync folder does not exist; there is nothing to convert");
            return;    // got nothing to do
        }

        // this function will iterate over the sync folders
        String[] files = syncFolder.list();
        // File.list returns null when the path is not a readable directory.
        if (files == null) {
            trace.log(70, "Sync folder does not exist; there is nothing to convert");
            return;
        }
        File d = null;
        File outfolder = null;
        File tmp = null;
        String[] outboundfiles = null;
        int i = 0;
        int j = 0;
        for (i=0; i< files.length; ++i) {
            d = new File(syncFolder, files[i]);
            if (d!=null && d.isDirectory()) {
                // check whether it has a folder out
                outfolder = new File(d, "out");
                if (outfolder == null || !(outfolder.exists() && outfolder.isDirectory())) {
                    continue;    // not important
                }
                // it's got an outbound -> get the files
                outboundfiles = outfolder.list();
                if (outboundfiles == null || outboundfiles.length==0) {
                    continue;
                }
                // and iterate over these files
                for (j=0; j<outboundfiles.length; ++j) {
                    tmp = new File(outfolder, outboundfiles[j]);
                    if (!tmp.isDirectory()) {
                        // ok are these the files we want to look at?
                        if (outboundfiles[j].length()==13 && outboundfiles[j].endsWith(".sync")) {
                            if (outboundfiles[j].startsWith("a")) {
                                trace.log(90, "Found Ack    -- " + tmp.getAbsolutePath());
                                convertAcknowledge(outfolder, outboundfiles[j]);
                            } else if (outboundfiles[j].startsWith("c")) {
                                // acknowledge receive files also have the same format
                                trace.log(90, "Found AckR   -- " + tmp.getAbsolutePath());
                                convertAcknowledge(outfolder, outboundfiles[j]);
                            } else if (outboundfiles[j].startsWith("h")) {
                                trace.log(90, "Found Header -- " + tmp.getAbsolutePath());
                                convertContainer(outfolder, outboundfiles[j]);
                            } else {
                                trace.log(90, "Unknown Cont -- " + tmp.getAbsolutePath());
                            }
                        } else {
                            // id file or unknown container file
                            if (outboundfiles[j].indexOf('.')==-1) {
                                trace.log(90, "Found sub container counter file -- " + tmp.getAbsolutePath());
                                convertSubContainerCounter(outfolder, outboundfiles[j]);
                            } else {
                                trace.log(90, "Unknown Cont -- " + tmp.getAbsolutePath());
                            }
                        }
                    } // end if
                } // end for

            } // end if
        } // end for loop

        trace.log(70, "Outbound conversion finished");
    }

    /**
     * Will convert one acknowledge file.
     * @param folder  The folder where the acknowledge file is located.
     * @param filename  The name of the acknowledge file.
     */
    private void convertAcknowledge(File folder, String filename) {
        SyncHeader header = null;
        File oldFile = new File(folder, filename);
        File tempFile = null;
        boolean success = false;

        // move the old file aside so that it can be read while the new one is written
        tempFile = new File(folder, filename + ".tmp");
        // The old content is moved aside so the converted file can be written under the original
        // name while reading from the ".tmp" copy. If the rename fails, this file is skipped and
        // left unchanged.
        success = oldFile.renameTo(tempFile);
        if (!success) {
            trace.log(50, "Cannot rename container file " + folder.getAbsolutePath() + "\\" + filename);
            return;
        }

        // start conversion
        RandomAccessFile in = null;
        RandomAccessFile out = null;
        try {
            // start to convert, open input output streams
            in = new RandomAccessFile(tempFile, "r");

            // check if container has been already converted
            short testvalue = in.readShort();
            // 0x0110 is the signature writeNewHeader puts first, so a file starting with it is not
            // converted again.
            if (testvalue != 0x0110) {
                // do real container conversion
                in.seek(0);
                header = readOldHeader(in);

                // open new output file
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                out = new RandomAccessFile(oldFile, "rw");
                writeNewHeader(header, out);
            } else {
                // message has already been converted
                trace.log(90, "Acknowledge container {0}\\{1} already converted; skip it",  folder.getAbsolutePath(), filename);
                in.close();
                in = null;
                if (!tempFile.renameTo(oldFile)) {
                    throw new IOException("Cannot restore acknowledge file " + filename);
                }
            }

        } catch (Exception ex){
            trace.logException("Cannot convert acknowledge file " + filename, ex, true);
            throw new RuntimeException("Cannot convert acknowledge file " + filename);
        } finally {
            if (in != null) {
                try { in.close(); } catch(Exception ex) {}
            }
            if (out != null) {
                try { out.close(); } catch(Exception ex) {}
            }
        }
        // Reached only when no exception was thrown. After a failure, the ".tmp" file stays on
        // disk.
        tempFile.delete();
    }

    /**
     * Will return the old header of a container.
     * @param in  The stream to read from.
     * @return  The header of the container.
     * @throws IOException  If a problem occured while reading from the stream.
     */
    private SyncHeader readOldHeader(RandomAccessFile in) throws IOException {
        SyncHeader result = new SyncHeader();

        // The old layout uses readUTF fields (2-byte length, modified UTF-8) and ints, in exactly
        // this order. It differs from the order written by writeNewHeader.
        result.setContainerId(in.readUTF());
        result.setOwner(in.readUTF());
        result.setType(in.readUTF());
        result.setMethod(in.readUTF());
        result.setSendDate(in.readUTF());
        result.setSendTime(in.readUTF());
        result.setExecutionDate(in.readUTF());
        result.setExecutionTime(in.readUTF());
        result.setStatus(in.readUTF());
        result.setConversationId(in.readUTF());
        result.setAncestorContainerId(in.readUTF());
        result.setMsgIndex(in.readInt());
        result.setMsgType(in.readUTF());
        result.setServerId(in.readUTF());
        result.setBodyType(in.readUTF());
        result.setBodyLength(in.readInt());
        result.setSubContainerId(in.readUTF());
        result.setSubContainerMax(in.readInt());
        result.setItemFrom(in.readInt());
        result.setItemTo(in.readInt());
        int headerend = in.readInt();
        // The old header ends with the int 0x55AA55AA. Any other value means the fields did not
        // line up, and the file is rejected as corrupt.
        if (headerend != 0x55AA55AA) {
            throw new IOException("Error while reading container; container header is corrupted");
        }

        return result;
    }

    /**
     * Will write the new ack header format.
     * @param header  The header to be written.
     * @param datastream  The datastream where the header should be written to.
     * @throws IOException  If a problem occured while writing to the datastream.
     */
    private void writeNewHeader(SyncHeader header, RandomAccessFile datastream) throws IOException {
        // write out the new format of the acknowledge container
        datastream.writeShort(0x0110);  // sgnature of the new format

        // Unlike writeHeader, this format leaves out dates, times and status, and it is framed by
        // 0x0110 and 0x0EE0 instead of HEADER_START and HEADER_END.
        HelperBinaryReadWrite.writeString(datastream, header.getContainerId());
        HelperBinaryReadWrite.writeString(datastream, header.getOwner());
        datastream.writeChar(header.getType().charAt(0));
        HelperBinaryReadWrite.writeString(datastream, header.getMethod());
        HelperBinaryReadWrite.writeString(datastream, header.getConversationId());
        HelperBinaryReadWrite.writeString(datastream, header.getAncestorContainerId());
        datastream.writeInt(header.getMsgIndex());
        String msgtype = header.getMsgType();
        datastream.writeChar((msgtype != null && msgtype.length() > 0) ? msgtype.charAt(0) : ' ');
        HelperBinaryReadWrite.writeString(datastream, header.getServerId());
        HelperBinaryReadWrite.writeString(datastream, header.getBodyType());
        datastream.writeInt(header.getBodyLength());
        datastream.writeInt(header.getSubContainerId());
        datastream.writeInt(header.getSubContainerMax());
        datastream.writeInt(header.getItemFrom());
        datastream.writeInt(header.getItemTo());

        datastream.writeShort(0x0EE0);    // stream end marker
    }

    /**
     * Will convert one custom container file.
     * @param folder  The folder where the container file is located.
     * @param filename  The name of the container file.
     */
    private void convertContainer(File folder, String filename) {
        SyncHeader header = null;
        int itemcount = 0;
        SyncContainerItem item = null;
        File oldFile = new File(folder, filename);
        // The kind letter is swapped and the rest of the name kept. For example, "h1234567.sync"
        // becomes header "z1234567.sync" and items "i1234567.sync".
        File newHeaderFile = new File(folder, "z" + filename.substring(1));
        File newItemFile = new File(folder, "i" + filename.substring(1));

        // start conversion
        RandomAccessFile in = null;
        RandomAccessFile headerOut = null;
        RandomAccessFile itemOut = null;
        try {
            // start to convert, open input output streams
            in = new RandomAccessFile(oldFile, "r");
            itemOut = new RandomAccessFile(newItemFile, "rw");

            // get global header
            header = readOldHeader(in);
            // In the old file, the item count follows the header directly, and the items follow
            // the count.
            itemcount = in.readInt();

            // there are items -> convert them
            if (itemcount > 0) {
                boolean isAlreadyAck = false;
                item = new SyncContainerItem();
                // Counts acknowledged items, and that count is used as the index of the first
                // unacknowledged item. This holds only if all acknowledged items come before the
                // others.
                int firstNotAcknowledgedItem = 0;
                for (int i=0; i<itemcount; ++i) {
                    isAlreadyAck = readOldItem(item, in);
                    if (isAlreadyAck) {
                        firstNotAcknowledgedItem++;
                    }
                    // Every item is copied, acknowledged or not. Acknowledgement survives only as
                    // the counter file.
                    writeNewItem(item, itemOut);
                }

                if (firstNotAcknowledgedItem > 0) {
                    // write out the acknowledge counter file
                    RandomAccessFile acknowledgeCouterFile = new RandomAccessFile(newItemFile.getAbsolutePath() + ".ackn", "rw");
                    acknowledgeCouterFile.writeInt(firstNotAcknowledgedItem);
                    acknowledgeCouterFile.close();
                }
            }

            // now write out the new container header
            headerOut = new RandomAccessFile(newHeaderFile, "rw");
            writeNewHeader(header, headerOut);

        } catch (Exception ex){
            trace.logException("Cannot convert acknowledge file " + filename, ex, true);
            throw new RuntimeException("Cannot convert acknowledge file " + filename);
        } finally {
            if (in != null) {
                try { in.close(); } catch(Exception ex) {}
            }
            if (headerOut != null) {
                try { headerOut.close(); } catch(Exception ex) {}
            }
            if (itemOut != null) {
                try { itemOut.close(); } catch(Exception ex) {}
            }
        }
        // Reached only on success, since failures are rethrown above. Removing the "h" file keeps
        // a later run from finding and converting it again.
        oldFile.delete();
    }

    /**
     * Will read one container item out of a stream.
     * @param result  The result object.
     * @param in  The stream to be used.
     * @return  <code>true</code> if item has already been acknowledged; otherwise <code>false</code>.
     * @throws IOException  In case of problems while reading.
     */
    private boolean readOldItem(SyncContainerItem result, RandomAccessFile in) throws IOException {
        // Old item layout: int, name, line number, int, value, acknowledged flag, byte. The two
        // ints and the final byte are read only to advance the position.
        in.readInt();
        String name = in.readUTF();
        String lineno = in.readUTF();
        in.readInt();
        String value = in.readUTF();
        boolean isAlreadyAcknowledged = in.readBoolean();
        in.readByte();

        // The same item object is reused for every read, so it is reset before being filled.
        result.initialize();
        result.setName(name);
        result.setLineNumber(lineno);
        result.setValue(value);
        return isAlreadyAcknowledged;
    }

    /**
     * Will write one item in the new format.
     * @param item  The item to be written.
     * @param datastream  The datastream where the item should be written to.
     * @throws IOException  If a problem occured while writing to the datastream.
     */
    private void writeNewItem(SyncContainerItem item, RandomAccessFile datastream) throws IOException {
        datastream.writeShort(0x0220);  // container entry start

        HelperBinaryReadWrite.writeString(datastream, item.getFieldName());
        HelperBinaryReadWrite.writeString(datastream, item.getLineNumber());
        HelperBinaryReadWrite.writeString(datastream, item.getFieldValue());

        datastream.writeShort(0x0dd0);    // container entry end
    }

    /**
     * Will convert the old sub container counter file from an 8 byte to a 4 byte value.
     * @param folder  The folder where the file is to be found.
     * @param filename  The name of the file.
     */
    private void convertSubContainerCounter(File folder, String filename) {

        File f = new File(folder, filename);
        // Old counter files hold an 8-byte long and converted ones a 4-byte int, so any file
        // shorter than 8 bytes counts as already converted.
        if (f.length() < 8) {
            // check if file already converted or not
            return;
        }

        RandomAccessFile file = null;
        try {
            // open a file read only and get the value from it
            file = new RandomAccessFile(f, "r");
            long oldvalue = file.readLong();
            file.close();

            // delete file
            f.delete();

            // open a new random file access for writing
            file = new RandomAccessFile(f, "rw");

            // and write an 4 byte integer
            file.writeInt((int)oldvalue);
            file.close();

        } catch (Exception ex){
            // Unlike the other conversions, a failure here is only logged, so the outbound
            // conversion goes on with the remaining files.
            trace.logException("Cannot convert sub container counter file" + filename, ex, true);
        }
    }
}
