/*
 * Reads a binary inbound sync file header by header and sends each container down one of three
 * paths: acknowledgements go to the package manager, sub containers are merged into a per-user
 * file, and other containers that pass isContainerProcessing are processed directly. The merge
 * appends each sub container's items to a file holding a parent header, the items stored so far
 * and an eight-byte trailer with the item count and the expected maximum. Once the count reaches
 * the maximum, the trailer is left off and the file is read back as one whole container. The
 * subcontainerFiles table is rebuilt from the user's sub container folder at the start of each run
 * and tracks these files so they can be deleted once their container has been processed. The
 * reader field stays set after a run so isMorePackagesWaiting can ask it about further packages.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.sync.in.BinaryInboundReader;

import java.util.Hashtable;

/**
 * Is an extended version of the SyncManagerImpl class, which inherits
 * all methods of this class and takes care to merge containers
 * which have been sent by the sync gateway in sub containers.
 */

public class SyncManagerMerger extends SyncManagerImpl {
   
   /** Is set, once the inbound stream has been opened */
   BinaryInboundReader reader = null;
   
   /**
    * Contains full file names of subcontainers. The subcontainer id is mapped
    * to its file name.
    */
   Hashtable subcontainerFiles = new Hashtable(5);
   
   

   // Markers of the binary sub container file format
   protected final static short HEADER_START = 0x0101;
   protected final static short HEADER_END = 0x0e0e;
   /**
    * CONTAINER_START and CONTAINER_END frame each item that writeBody appends, while HEADER_START
    * and HEADER_END frame the single header written by writeHeader; all four are written as
    * two-byte shorts.
    */
   protected final static short CONTAINER_START = 0x0202;
   protected final static short CONTAINER_END = 0x0d0d;

   // ---------------------------------------------------------------------------
   /**
    * Processes a sync inbound file.
    */
   protected void processInboundContainers(com.sap.ip.me.api.user.User user, java.io.File currentInboundFile, PackageManager packageManager)
           throws com.sap.ip.me.api.sync.SyncException {
      // Initial preparation: collect the files of pending sub containers.
      updateSubContainerFiles(user.getUniqueName());
      
      // Create reader for the inbound stream.
      reader = null;
      try {
         // An empty file is rejected up front, and the SyncException thrown here passes through
         // the catch below unchanged rather than being rewrapped as a reader failure.
         if (currentInboundFile.length() == 0)
            throw new com.sap.ip.me.api.sync.SyncException("Received empty inbound container file");    
         reader = new com.sap.ip.me.sync.in.BinaryInboundReader(new java.io.FileInputStream(currentInboundFile), (int) currentInboundFile.length());
      } catch (Exception ex) {
         if (ex instanceof com.sap.ip.me.api.sync.SyncException)
            throw (com.sap.ip.me.api.sync.SyncException) ex;
         // Any other failure, such as FileInputStream not finding the file, is logged and
         // converted so callers only ever see a SyncException.
         trace.logException(50, "Cannot create inbound reader", ex, true);
         throw new com.sap.ip.me.api.sync.SyncException("Cannot create inbound reader: " + ex.getLocalizedMessage());
      }
      trace.log(80, "Inbound file ready to be parsed");
      // The level check is cached so the pending count, which asks SyncFileManager, is only
      // computed when level 80 tracing is on; the same flag guards the count taken after
      // processing.
      boolean isLogging = trace.isLogging(80);
      if (isLogging)
         trace.log(80, "Number of pending inbound containers before inbound processing = {0}",
         java.lang.Integer.toString(com.sap.ip.me.sync.utils.SyncFileManager.getInstance().getNumberOfPendingSubContainers(user.getUniqueName())));
      
      // Raise the sync event if this is the last sync cycle and no more
      // inbound containers arrive.
      if ( config.isLastSyncCycle() 
            && !packageManager.hasMorePackages() && !reader.isMorePackages() )
         raiseSyncEvent(3, com.sap.ip.me.api.conf.VisibilityType.USER_SHARED);
      
      // Start analysis of inbound stream
      OldSyncLog.getInstance().inboundStarted();
      
      // Reusable container for sub containers and SMARTSYNC containers
      com.sap.ip.me.sync.in.SyncInboundContainer reusedContainer = new com.sap.ip.me.sync.in.SyncInboundContainer(reader);
      // containerToBeProcessed points either at reusedContainer or at a freshly built container,
      // depending on the method named in the header.
      com.sap.ip.me.sync.in.SyncInboundContainer containerToBeProcessed = null;
      // handle all incoming containers:
      // - special treatment for subcontainers
      // - acknowledge containers are passed to the package manager
      int acknowledgecounter = 0;
      int subcontainercounter = 0;
      int orderedContainers = 0;
      int otherContainers = 0;
      int olddatacounter = 0;
      boolean parseError = false;
      
      // Acknowledged headers are collected once before the loop, and each incoming header is
      // compared against them, so resent containers are only counted as old data and skipped.
      SyncHeader[] acknowledges = collectAcknowledgeHeaders(user);
      SyncHeader header = null;
      int readstatus = -1;
      com.sap.ip.me.core.ConversationIdHandler handler = com.sap.ip.me.core.ConversationIdHandler.getInstance();
      // Get the default conversation ID for the user, which must be set before
      // we process incoming messages.
      com.sap.ip.me.core.ConversationId defaultConversationId = handler.getCurrentConversationId();
      boolean isPathLogging = trace.isLogging(80);
      // createNewHeader starts true so the first iteration allocates a header; after that the same
      // SyncHeader object is refilled by readNextHeader unless a container kept a reference to it.
      boolean createNewHeader = true;
      try {
         do {
            if ( createNewHeader ) {
               header = new SyncHeader();
               createNewHeader = false;
            }
            // readNextHeader returns -1 at the end of the stream; that value both ends the loop
            // and triggers the sync monitor update in the else branch.
            readstatus = reader.readNextHeader(header);
            if (readstatus != -1) {
               if (isAlreadyAcknowledged(header, acknowledges)) {
                  trace.log(70, "Received container with id {0} that was already processed; ignore container", header.getContainerId());
                  olddatacounter++;
               } else {
                  // Acknowledge and acknowledge-received headers only update the package manager;
                  // no container body is processed for them.
                  if (header.isAcknowledge() || header.isAcknowledgeReceived()) {
                     if (isPathLogging) 
                        trace.log(80, "Process acknowledge container: {0}", header.getContainerId());
                     packageManager.acknowledgeContainer(header);
                     acknowledgecounter++;
                     
                  } else if (header.isSubContainer()) {
                     if (isPathLogging)
                        trace.log(80, "Process subcontainer: {0} / {1}", header.getContainerId(), String.valueOf(header.getSubContainerId()));
                     // The shared container is reset before it takes the new header so nothing
                     // from the previous container remains in it.
                     reusedContainer.reset();
                     reusedContainer.setSyncHeader(header);
                     handleSubcontainer(user, reusedContainer, defaultConversationId);
                     // The sub container is acknowledged once handleSubcontainer returns, whether
                     // its items completed the parent container, only extended the merge file, or
                     // were skipped for an empty range.
                     packageManager.acknowledgeContainer(header);
                     subcontainercounter++;
                  
                  } else if ( isContainerProcessing(header) ) {
                     // SMARTSYNC containers reuse the shared container object, while any other
                     // method gets its own container holding this header, so createNewHeader
                     // forces a fresh SyncHeader for the next read instead of overwriting this
                     // one.
                     if ( "SMARTSYNC".equals(header.getMethod()) ) {
                        reusedContainer.reset();
                        reusedContainer.setSyncHeader(header);
                        containerToBeProcessed = reusedContainer;
                     } else {
                        containerToBeProcessed = new com.sap.ip.me.sync.in.SyncInboundContainer(reader);
                        containerToBeProcessed.setSyncHeader(header);
                        createNewHeader = true;
                     }
                     // A failure while processing one container is logged and skipped so the
                     // remaining containers in the stream are still read.
                     try {
                        processSingleContainer(containerToBeProcessed, defaultConversationId);
                     } catch ( com.sap.ip.me.api.sync.SyncException ex ) {
                        trace.logException(60, "Ignore exception for container "+containerToBeProcessed.getContainerId(), ex, true);
                     }
                     // If a sub container file is registered under this container id, it is
                     // deleted here; otherwise nothing happens.
                     removeFromSubContainerList(containerToBeProcessed.getContainerId());
                     reusedContainer.reset();
                     if ( header.isOrderedContainer() )
                        orderedContainers++;
                     else
                        otherContainers++;
                  }
               }
            } else {
               // Reached once per run, when the header read returns -1: the reader then reports
               // its sync monitor data if a monitor is active.
               if (isSyncMonitorActive())
                  reader.readAndUpdateSyncMonitor(getSyncMonitor());
            }
            
         } while (readstatus != -1);
      
      } catch (Exception ex) {
         // A SyncException aborts the run at once, while any other exception only marks a parse
         // error, so the counter trace and the context restore still run before that error is
         // raised at the end.
         if (ex instanceof com.sap.ip.me.api.sync.SyncException)
            throw (com.sap.ip.me.api.sync.SyncException) ex;
         AppLog.getInstance("MI/Sync").logException(50, "Cannot parse inbound stream", ex, true);
         parseError = true;
      
      } finally {
         // The finally block calls finalizeInputStream on every path, including a rethrown
         // SyncException; the field itself stays set for isMorePackagesWaiting.
         if (reader != null) {
            reader.finalizeInputStream();
         }         
      }
      if ( trace.isLogging(90) ) {
         trace.log(90, "Processed {0} not arranged, {1} arranged, {2} acknowledge containers and {3} sub containers",
                 new Object[] {
                    java.lang.Integer.toString(otherContainers),
                    java.lang.Integer.toString(orderedContainers),
                    java.lang.Integer.toString(acknowledgecounter),
                    java.lang.Integer.toString(subcontainercounter)});
         if ( olddatacounter > 0 )
            trace.log(90,"Old data received - Generated {0} acknowledges for already processed containers",java.lang.Integer.toString(olddatacounter));
      }
      
      // Restore the original context.
      com.sap.ip.me.core.ContextSwitch.restoreOriginalContext();
      if (isLogging)
         trace.log(80, "Number of pending inbound containers after inbound processing = {0}",
         java.lang.Integer.toString(com.sap.ip.me.sync.utils.SyncFileManager.getInstance().getNumberOfPendingSubContainers(user.getUniqueName())));
      if (parseError)
         throw new com.sap.ip.me.api.sync.SyncException("Format of the synchronization inbound file is not supported; Check sync gateway");
   }
   
   // ---------------------------------------------------------------------------
   /**
    * Resets data related to pending inbound containers by deleting the sub
    * container folders of all users.
    */
   protected void resetPendingInboundContainers() {
      // Delete sub container folders for all users.
      com.sap.ip.me.core.UserManagerImpl um =
              com.sap.ip.me.core.UserManagerImpl.getUserManagerImplInstance();
      // Each user's sub container folder is deleted recursively; a failed delete is only logged
      // and the loop moves on to the next user.
      java.util.Enumeration enumeration = um.getAllUsers();
      
      while (enumeration.hasMoreElements()) {
         String userid = ((com.sap.ip.me.api.user.User) enumeration.nextElement()).getUniqueName();     
         java.io.File f = com.sap.ip.me.sync.utils.SyncFileManager.getInstance().getSubContainerFolder(userid);
         if (f.exists()) {
            trace.log(80, "Reset sub containers: delete sub container folder for user {0}", userid);
            boolean success = com.sap.ip.me.api.services.IOUtils.deleteDirectoryRecursively(f, true);
            if (success) {
               trace.log(90, "Reset sub containers: delete sub container folder for user {0} was successful", userid);
            } else {
               trace.log(60, "Reset sub containers: delete sub container folder for user {0} failed!!!", userid);
            }
         }
      }
      
      // shared user must be treated separately
      String userid = com.sap.ip.me.core.UserManagerImpl.getSharedUser().getUniqueName();
      java.io.File f = com.sap.ip.me.sync.utils.SyncFileManager.getInstance().getSubContainerFolder(userid);
      if (f.exists()) {
         trace.log(80, "Reset sub containers: delete sub container folder for user {0}", userid);
         boolean success = com.sap.ip.me.api.services.IOUtils.deleteDirectoryRecursively(f, true);
         if (success) {
            trace.log(90, "Reset sub containers: delete sub container folder for user {0} was successful", userid);
         } else {
            trace.log(60, "Reset sub containers: delete sub container folder for user {0} failed!!!", userid);
         }
      }                 
      // The table is cleared even if a folder could not be deleted, so removeFromSubContainerList
      // will no longer delete any file left behind.
      subcontainerFiles.clear();
   }
   
   // ---------------------------------------------------------------------------
   protected void resetInboundCounter() {
      // Any exception from the reader's static counter reset is logged and swallowed, so callers
      // never see a failure here; the ClassCastException branch logs the same way as the general
      // one.
      try {
         com.sap.ip.me.sync.in.BinaryInboundReader.resetInboundCounter();
      } catch (ClassCastException ex) {
         trace.logException(ex);
      } catch (Exception ex) {
         trace.logException(ex);
      }
   }
   
   // ---------------------------------------------------------------------------
   private void updateSubContainerFiles(String user) {
      // The table is rebuilt from disk at the start of each inbound run, mapping each file name in
      // the user's sub container folder to its absolute path; entries added later by
      // handleSubcontainer use the container id as key.
      subcontainerFiles.clear();
      java.io.File f = com.sap.ip.me.sync.utils.SyncFileManager.getInstance().getSubContainerFolder(user);
      String dirname = f.getAbsolutePath() + java.io.File.separator;
      if (f!=null && f.exists() && f.isDirectory()) {
         String[] containerfiles = f.list();
         // list() returns null on an I/O error, in which case the table stays empty.
         if (containerfiles != null)
            for (int i = 0; i < containerfiles.length; i++) 
               subcontainerFiles.put(containerfiles[i], dirname + containerfiles[i]);
      }
   }
   
   // ---------------------------------------------------------------------------
   private void handleSubcontainer(com.sap.ip.me.api.user.User user, com.sap.ip.me.sync.in.SyncInboundContainer container,
                                   com.sap.ip.me.core.ConversationId defaultConversationId) throws Exception {
      SyncHeader subContHeader = container.getSyncHeader();
      int from = subContHeader.getItemFrom();
      int to = subContHeader.getItemTo();
      // Check whether we have problems in the subcontainer enumeration.
      if (from > to) {
         // For instance, the 1. element container is empty and the 2. element
         // container is tested: from will be 1 and to will be 0. In this case,
         // no action should be performed.
         return;
      }
      // get filename and determine whether sub container exists or not
      java.io.File subContFile = com.sap.ip.me.sync.utils.SyncFileManager.getInstance().getSubContainerFile(user.getUniqueName(), container.getContainerId());
      com.sap.ip.me.sync.in.SyncInboundContainer parentContainer = null;
      // A missing merge file means this is the first part seen for the container: a parent header
      // derived from the sub container header is prepared for updateContainerItems to write at the
      // file's start, and the file is registered so it can be deleted later.
      if ( !subContFile.exists() ) {
         trace.log(90, "Received first subcontainer of container " + container.getContainerId() + " - elements " + subContHeader.getItemFrom() + " - " + subContHeader.getItemTo() + "(" + subContHeader.getSubContainerMax() + ")");
         parentContainer = new com.sap.ip.me.sync.in.SyncInboundContainer(SyncHeader.createSyncHeaderForSubContainerParent(subContHeader));
         parentContainer.setParentForSubContainer();
         // Add entry to the subcontainerFiles hashtable.
         subcontainerFiles.put(container.getContainerId(), subContFile.getAbsolutePath());
      } else {
         trace.log(90, "Received subcontainer of container " + container.getContainerId() + " - elements " + subContHeader.getItemFrom() + " - " + subContHeader.getItemTo() + "(" + subContHeader.getSubContainerMax() + ")");
      }
      /*
       * Update the subcontainer. Result may be a final container.
       */
      com.sap.ip.me.sync.in.SyncInboundContainer containerToBeProcessed = updateContainerItems(container, subContFile, parentContainer);
      /*
       * Process container if it is complete
       */
      if ( containerToBeProcessed != null ) {
         trace.log(80, "Received all subcontainers for container " + containerToBeProcessed.getContainerId());
         // A completed container is only processed, and its merge file deleted, if
         // isContainerProcessing accepts its header; a processing failure is logged and does not
         // stop the inbound loop.
         if ( isContainerProcessing(containerToBeProcessed.getSyncHeader()) ) {
            try {
               processSingleContainer(containerToBeProcessed, defaultConversationId);
            } catch (Exception ex) {
               trace.logException(60, "Ignore exception for container "+containerToBeProcessed.getContainerId(), ex, true);
            }
            removeFromSubContainerList(containerToBeProcessed.getContainerId());
         }
         // The container passed in is reset once its merged result has been handled.
         container.reset();
      }
      else
          trace.log(80, "container "+container.getContainerId()+" is not complete yet");
   }

   
   // ---------------------------------------------------------------------------
   private com.sap.ip.me.sync.in.SyncInboundContainer updateContainerItems(com.sap.ip.me.sync.in.SyncInboundContainer container, java.io.File contFile, com.sap.ip.me.sync.in.SyncInboundContainer parentContainer) throws Exception {
      // First, open subcontainer file
      java.io.RandomAccessFile subContFile = new java.io.RandomAccessFile(contFile, "rw");
      // determine number of items received yet
      SyncHeader subContHeader = container.getSyncHeader();
      int from = subContHeader.getItemFrom();
      int to = subContHeader.getItemTo();
      int startCopyAt = 0;
      int subContMax = 0;
      // A new file gets the parent header, starts with zero items and takes subContMax from that
      // header; an existing file ends with the two-int trailer (item count, then maximum), which
      // is read and then overwritten by the appended items.
      if (parentContainer != null) {
         // Write parent container header to the new subcontainer file.
         writeHeader(subContFile, parentContainer);
         startCopyAt = 0;
         subContMax = parentContainer.getSyncHeader().getSubContainerMax();
      } else {
         // Search end of file and obtain the subcontainer count.
         subContFile.seek(subContFile.length() - 8);
         startCopyAt = subContFile.readInt();
         subContMax = subContFile.readInt();
         // reset pointer for copying the remaining items afterwards
         subContFile.seek(subContFile.length() - 8);
      }
      trace.log(90, "container contains already {0} elements; add items {1} to {2}", 
                String.valueOf(startCopyAt),
                String.valueOf(from),
                String.valueOf(to));
      // Copy all missing items to the subcontainer file
      int skip = startCopyAt - from; 
      // skip drops items this part repeats from what the file already holds. Example: the file
      // holds 10 items and the part has from 8, so skip is 2; the first two items read are dropped
      // and the rest appended, each raising startCopyAt. If from is at or above the count, skip is
      // zero or less and every item is appended.
      if ( skip > 0 )   
         trace.log(90,"skip {0} items because they have been added already", String.valueOf(skip));
      com.sap.ip.me.sync.in.SyncInboundReader reader = (com.sap.ip.me.sync.in.SyncInboundReader)container.getContentReader();
      SyncContainerItem item = new SyncContainerItem();
      int result = -1;
      do {
         item.initialize();
         result = reader.readNextItem(item);
         // skip is decremented before the check, so with skip 2 the third item read is the first
         // one written; the final -1 read also decrements it but writes nothing.
         skip--;
         if ( result!=-1 && skip < 0 ) {
            writeBody(subContFile, item);
            startCopyAt++;
         }
      } while ( result!=-1 );
      // return container, if all missing items have just been read.
      com.sap.ip.me.sync.in.SyncInboundContainer resultContainer = null;
      // While fewer than subContMax items are stored, the trailer is written after the last item
      // so the next part can resume; for example 12 of 20 items writes 12 and then 20.
      if ( startCopyAt < subContMax ) {
         subContFile.writeInt(startCopyAt);
         subContFile.writeInt(subContMax);
         subContFile.close();
         resultContainer = null;
      } else { // File is complete
         // A complete file is closed without a trailer, leaving only the parent header and the
         // items, and is then read back from its start as one container.
         subContFile.close();
         // Create input stream to read the entire file, open the reader stream
         // and initialize the container header.
         BinaryReader r = new BinaryReader(new java.io.FileInputStream(contFile), (int) contFile.length());
         resultContainer = new com.sap.ip.me.sync.in.SyncInboundContainer(r);
         SyncHeader header = new SyncHeader();
         r.readNextHeader(header);
         resultContainer.setSyncHeader(header);
         // With subContMax 20 and all 20 items stored, the last element index is 19.
         resultContainer.setLastElementIndexInSequence(startCopyAt-1);
      }
      return resultContainer;
   }
   
   // ---------------------------------------------------------------------------
   /**
    * Deletes the given subcontainer file.
    */
   private final void removeFromSubContainerList(String containerid) {
      // Removing the entry first means a second call for the same id finds nothing and deletes
      // nothing; a failed delete is only logged.
      String path = (String) subcontainerFiles.remove(containerid);
      if (path != null) {
         java.io.File f = new java.io.File(path);
         if (f.exists() && f.isFile()) {
            boolean success = f.delete();
            if (success)
               trace.log(90, "Deleted subcontainer file " + path);
            else
               trace.log(50, "Could not delete subcontainer file " + path);
         }
      }
   }

   
   // ---------------------------------------------------------------------------
   /**
    * Returns <code>true</code>, if there is a further package in the inbound
    * stream.
    */
   public boolean isMorePackagesWaiting() {
      // Returns false before the first inbound file has been opened, since reader is only set in
      // processInboundContainers.
      boolean result = false;
      if (reader != null)
         result = reader.isMorePackages();
      return result;
   }
   
   /**
    * Writes the parent header between HEADER_START and HEADER_END in a fixed field order, which
    * BinaryReader.readNextHeader later reads back when the merged file is complete; strings go
    * through writeString and single-character fields take the first character of their string.
    */
   private void writeHeader(java.io.DataOutput datastream, com.sap.ip.me.sync.in.SyncInboundContainer container) throws java.io.IOException {
      
      // header at the beginning
      datastream.writeShort(HEADER_START);
      
      // containerid, owner, type
      SyncHeader header = container.getSyncHeader();
      writeString(datastream, header.getContainerId());
      writeString(datastream, header.getOwner());
      // The type's first character is written without a null or empty check, unlike message type
      // and status, which fall back to a space when missing.
      datastream.writeChar((int) header.getType().charAt(0));
      
      // method, conversation ID, containerid of ancestor
      writeString(datastream, header.getMethod());
      writeString(datastream, header.getConversationId());
      writeString(datastream, header.getAncestorContainerId());
      
      // message number and message type
      datastream.writeInt(header.getMsgIndex());
      String msgtype = header.getMsgType();
      datastream.writeChar( msgtype != null && msgtype.length()>0? (int)msgtype.charAt(0) : (int)' ' );
      
      // server id, body type, body length
      writeString(datastream, header.getServerId());
      writeString(datastream, header.getBodyType());
      datastream.writeInt(header.getBodyLength());
      
      // container number, container count, elements from, elements to
      datastream.writeInt(header.getSubContainerId());
      datastream.writeInt(header.getSubContainerMax());
      datastream.writeInt(header.getItemFrom());
      datastream.writeInt(header.getItemTo());
      
      // send date/time  &  execution date / time
      writeString(datastream, header.getSendDate());
      writeString(datastream, header.getSendTime());
      writeString(datastream, header.getExecutionDate());
      writeString(datastream, header.getExecutionTime());
   
      // status at the end
      String status = header.getStatus();
      datastream.writeChar( status != null && status.length()>0 ? (int) status.charAt(0) : (int) ' ' );
      
      // Write end of header
      datastream.writeShort(HEADER_END);
   }
   
   // ---------------------------------------------------------------------------
   private void writeBody(java.io.DataOutput datastream, SyncContainerItem currentItem) throws java.io.IOException {
      // start of item
      datastream.writeShort(CONTAINER_START);      
      // Each item is its field name, line number and field value as length-prefixed strings
      // between the item markers.
      writeString(datastream, currentItem.getFieldName());
      writeString(datastream, currentItem.getLineNumber());    
      writeString(datastream, currentItem.getFieldValue());      
      // end of item
      datastream.writeShort(CONTAINER_END);      
   }
   
   // ---------------------------------------------------------------------------
   private final void writeString(java.io.DataOutput datastream, String message) throws java.io.IOException {
      // Null is written as length -1 with no bytes; otherwise the UTF-8 byte length, not the
      // character count, is written as a short followed by the bytes, so a two-character string
      // with one two-byte character writes length 3.
      if ( message == null ) {
         datastream.writeShort((short) -1);
      } else {
         byte[] bytes = message.getBytes("UTF8");
         datastream.writeShort(bytes.length);
         datastream.write(bytes, 0, bytes.length);
      }
   }

}
