package com.sap.ip.me.sync.out;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MEException;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ContainerSequenceHandler;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.sync.ContainerSequenceHandlerManager;
import com.sap.ip.me.sync.InboundProcessorRegistryImpl;
import com.sap.ip.me.sync.SyncContainerItem;
import com.sap.ip.me.sync.SyncHeader;
import com.sap.ip.me.sync.SyncManagerImpl;
import com.sap.ip.me.sync.utils.SyncFileManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;

/**
 * SyncOutboundContainer represents a container of items for the sync api. All needed items are added to the container using <code>addItem</code>.
 * At the end the container has to be closed using <code>close</code>; after that no more items can be added.
 * <br>
 * Items are written to a temporary container file; on close the header is written and the container file is renamed to its
 * outbound file. Acknowledge, acknowledge-received and notify containers carry no items and have no container file.
 */
public final class SyncOutboundContainer implements OutboundContainer {

  /**
   * Shared by all instances, so only one container at a time takes a sequence number, writes its
   * files and increases the number. Without it, two containers could get the same message index.
   */
  private static final Object LOCK = new Object();

  private static final Trace trace = Trace.getInstance("MI/Sync");

  /**
   * Read once when the class is loaded. A later configuration change has no effect until restart.
   */
  private static transient boolean CONTAINER_WIDE_LINE_NUMBERS =
      Configuration.getInstance().getBoolean("MobileEngine.Sync.ContainerWideLineNumbers", false);

  private transient Boolean isTraceContainer = null;
  private transient int nextContainerWideLineNumber = 0;

  private SyncHeader header;
  private transient boolean closed = false;
  private transient Hashtable lineNumbers;
  private transient File containerFile = null;
  private transient DataOutputStream containerOutput = null;
  private transient DataInputStream containerInput = null;
  private transient int nextItemIndex = 0;
  private String username = null;
  private final SyncContainerItem containerItem = new SyncContainerItem();

  /**
   * Create an outbound container representation and, if it carries items, open a new temporary container file for it.
   * @param convId the associated conversation context
   * @param method the method of the container; must be registered unless the type is a protocol type
   * @param type the intended type of the container
   * @throws SyncException
   * @throws IllegalArgumentException
   */
  public SyncOutboundContainer(ConversationId convId, String method, String type) throws SyncException, IllegalArgumentException {
    File tempContainerFile = null;

    if (type == null) {
      throw new IllegalArgumentException("unknown containertype " + type);
    }
    // Only the first character of type decides the container type.
    if (!SyncHeader.isKnownOutboundContainerType(type.charAt(0))) {
      throw new IllegalArgumentException("unknown containertype " + type);
    }

    // Protocol types need no registered method. All other types must name a method that is
    // registered.
    if (!SyncHeader.isProtocolType(type.charAt(0)) && !InboundProcessorRegistry.getInstance().isRegistered(method)) {
      throw new SyncException("Method " + method + " is not registered!");
    }

    header = new SyncHeader(GuidFactory.getGUID(), convId, type, method);

    setUserNameFromHeader();

    lineNumbers = new Hashtable();
    nextItemIndex = 0;

    // These types have no output stream, so addItem on them throws.
    if (header.isAcknowledge() || header.isAcknowledgeReceived() || header.isNotify()) {
      // container header without any items => no corresponding container file
      containerFile = null;
      containerOutput = null;
      containerInput = null;
    } else {
      // Temporary files are kept per user. The user comes from setUserNameFromHeader above, which
      // is why that call must come first.
      tempContainerFile = SyncFileManager.getInstance().getNextTemporaryOutboundContainerFile(username);
      try {
        containerFile = tempContainerFile;
        containerOutput = new DataOutputStream(new FileOutputStream(tempContainerFile));
        trace.log(90, "Opened temporary container file {0} for write (container id = {1})", tempContainerFile.getAbsolutePath(), getContainerId());
      } catch (IOException ioex) {
        Trace.getInstance("MI/Sync").logException("Cannot create temporary container file", ioex, true);
        throw new SyncException(ioex.getMessage());
      }
    }
  }

  /*
   * This method reads an existing Container-Header from the filesystem.
   * It is used to get the state of an outbound-container
   */
  public SyncOutboundContainer(File containerfile) throws SyncException {
    // The header is always read from the header file that corresponds to the given file.
    File f = SyncFileManager.getInstance().getCorrespondingHeaderFile(containerfile);

    // read header from file
    try {
      RandomAccessFile headerFile = new RandomAccessFile(f, "r");

      SyncHeader h = new SyncHeader();

      SyncHeader.fillHeaderFromStream(h, headerFile, true);

      headerFile.close();

      header = h;

      setUserNameFromHeader();

      // The given file may be the header file itself, which is the case for item-less containers.
      // Then there is no separate container file.
      if (containerfile.getAbsolutePath().equals(f.getAbsolutePath())) {
        // container header without any items => no corresponding container file
        containerFile = null;
        containerInput = null;
        containerOutput = null;
      } else {
        containerFile = containerfile;
        containerInput = null;
        containerOutput = null;
      }

      lineNumbers = null;

      nextItemIndex = 0;
      // Containers loaded from disk are read-only, so addItem rejects them.
      closed = true;
    } catch (Exception ex) {
      throw new SyncException("Error while reading container from file (" + (containerfile != null ? containerfile.getAbsolutePath() + "): " : "null): ")
          + ex.toString() + "; Contact your administrator");
    }
    
  }

  private final void ensureOpenForRead() throws IOException {
    if (containerInput == null && containerFile != null) {
      containerInput = new DataInputStream(new FileInputStream(containerFile));
      trace.log(90, "Opened container file {0} for read (container id = {1})", containerFile.getAbsolutePath(), getContainerId());
    }
  }

  private SyncOutboundContainer(SyncHeader header) {
    if (header == null) {
      throw new IllegalArgumentException("Cannot create SyncContainer with 'null'-header");
    }
    this.header = header;
    setUserNameFromHeader();
    lineNumbers = null;

    closed = true;

    containerFile = null;
    containerInput = null;
    containerOutput = null;

    nextItemIndex = 0;
  }

    private final void setUserNameFromHeader() {
    ConversationId conversationId = ConversationIdHandler.getInstance().getConversationId(header.getConversationId());

    User user = null;
    if (conversationId != null) {
      user = conversationId.getUser();
    } else {
      user = UserManagerImpl.getUserManagerImplInstance().getUser(header.getOwner());
    }
    // If neither the conversation nor the header owner resolves to a user, the shared user is
    // used. The name decides where SyncFileManager puts the files.
    if (user == null) {
      username = UserManagerImpl.getSharedUser().getUniqueName();
    } else {
      username = user.getUniqueName();
    }
  }

  public boolean equals(Object obj) {
    if (obj == null) return (header == null);
    if (!(obj instanceof SyncOutboundContainer)) return false;
    return (header.equals(((SyncOutboundContainer) obj).header));
  }

  public int hashCode() {
    return header.hashCode();
  }

  public String getContainerId() {
    return header.getContainerId();
  }

  public SyncHeader getHeader() {
    return header;
  }

  /**
   * Has to be called at the end of the container building session; writes the container to its outbound file.
   * @throws SyncException
   */
  public void close() throws SyncException {
    boolean wasInTransaction = false;
    // This cheap check runs before taking the lock. It is repeated inside because another thread
    // may close this container while this one waits.
    if (closed) {
      throw new SyncException("Container is already closed");
    }
    synchronized (LOCK) {
      if (closed) {
        throw new SyncException("Container is already closed");
      }

      // get ConversationID object
      ConversationId conversationId =
          ConversationIdHandler.getInstance().getConversationId(header.getConversationId());

      // check if we have to set the message index and calculate it if this is the case
      boolean setMsgIndex = header.sequenceNoHasToBeAttached();
      if (setMsgIndex) {
        SyncManagerImpl syncmananger = (SyncManagerImpl) SyncManager.getInstance();
        ContainerSequenceHandlerManager manager = syncmananger.getContainerSequenceHandlerManager();
        ContainerSequenceHandler handler = manager.getContainerSequenceHandler(conversationId.getId());

        // The index is read here but only increased after the files are written. If the write
        // throws, no sequence number is used up.
        header.setMsgIndex(handler.getSequenceNoOut());
      }

      // set subcontainer max
      if (header.getSubContainerMax() <= 0) {
        header.setSubContainerMax(nextItemIndex);
      }

      // write outbound container
      try {
        SyncManagerImpl syncmananger = (SyncManagerImpl) SyncManager.getInstance();
        wasInTransaction = syncmananger.isInTransactionalContext();
        writeOutboundContainer(wasInTransaction);

        if (setMsgIndex) {
          try {
            ContainerSequenceHandlerManager manager = syncmananger.getContainerSequenceHandlerManager();
            ContainerSequenceHandler handler = manager.getContainerSequenceHandler(conversationId.getId());

            // increase SequenceNo
            handler.increaseSequenceNoOut(wasInTransaction, conversationId.getId());
          } catch (MEException e) {
            AppLog.getInstance("MI/Sync").logException(50, "OutboundContainer can not be created", e, true);
            throw new SyncException("Problems while increasing current outbound sequence number");
          }
        }

      } catch (IOException ioException) {
        AppLog.getInstance("MI/Sync").logException("Container can not be written to the outbound file", ioException, true);
        throw new SyncException("Container can not be written to the outbound file (" + ioException.toString() + ")");
      }

      boolean isItAnAcknowledge =  header.isAcknowledge() || header.isAcknowledgeReceived();

      if (!isItAnAcknowledge) {
        // The registry is told about the new outbound container only after its files were written.
        InboundProcessorRegistryImpl.getInboundProcessorRegistryImplInstance().outboundContainerCreated(username, header.getMethod());
      }

      // Server-generated conversations are reported once more, by conversation.
      if (conversationId != null && conversationId.isGeneratedOnServer() && !isItAnAcknowledge) {
        InboundProcessorRegistryImpl.getInboundProcessorRegistryImplInstance().outboundContainerCreated(conversationId);
      }

      closed = true;
    }

  }

  /**
   * Adds a new entry of the type <fielddname> - <fieldvalue> to the container.
   * @param fieldname
   * @param extLineNumber
   * @param fieldvalue
   * @throws SyncException
   */
  public void addItem(String fieldname, int extLineNumber, String fieldvalue) throws SyncException {
    if (closed) {
      throw new SyncException("Container is already closed and a new item can not be added");
    }
    if (containerOutput == null) {
      throw new SyncException("Cannot add item to container");
    }
    // In container-wide mode this call advances the shared counter even when an explicit line
    // number is passed. Every public call to getNextLineNumberForFieldname advances it too.
    int nextIndex = getNextLineNumberForFieldname(fieldname);
    if (extLineNumber == -1) {
      extLineNumber = nextIndex;
    }
    if (fieldvalue == null) {
      throw new IllegalArgumentException("Fieldvalue cannot be null");
    }

    // create containeritem for writing
    containerItem.initialize();
    containerItem.setLineNumber(String.valueOf(extLineNumber));
    containerItem.setName(fieldname);
    containerItem.setValue(fieldvalue);

    try {
      containerItem.writeItemToStream(containerOutput, true);
      // The counters advance only after the item was written, so a failed write leaves
      // nextItemIndex unchanged.
      nextItemIndex++;
      // In per-field mode an explicit line number restarts that field's sequence. For example,
      // adding "A" with 5 and then "A" with -1 gives line numbers 5 and 6.
      extLineNumber++;
      setNextLineNumberForFieldname(fieldname, extLineNumber);
    } catch (Exception ex) {
      throw new SyncException("Error while writing container item: " + ex.getMessage());
    }
  }

  public void addItem(String fieldName, String fieldValue) throws SyncException {
    // fieldname not checked here, will be checked in the other addItem()
    addItem(fieldName, -1, fieldValue);
  }

  /**
   * Since several items with the same name are possible the linenumber is used as an identifier for the item.
   * This method returns the next line number that belongs to the given fieldname.
   * @param fieldname
   * @return
   */
  public int getNextLineNumberForFieldname(String fieldname) {
    if ((fieldname == null) || (fieldname.length() == 0)) {
      throw new IllegalArgumentException("Field name cannot be null or empty");
    }

    // Computed once and cached, since the header method does not change. Trace containers ignore
    // the container-wide setting.
    if (isTraceContainer == null) {
      // tracing containers always use per-field line numbers
      isTraceContainer = new Boolean("CENTRAL_TRACING".equals(header.getMethod()));
    }

    int result;
    if (CONTAINER_WIDE_LINE_NUMBERS && !isTraceContainer.booleanValue()) {
      // one line number sequence for the whole container
      result = nextContainerWideLineNumber++;
    } else {
      Object next = lineNumbers.get(fieldname);
      if (next == null) {
        // The first item of a field gets line number 0.
        result = 0;
      } else {
        result = ((Integer) next).intValue();
      }
    }
    return result;
  }

  /**
   * Not supported; always returns false.
   * @param initialItemCount
   * @return
   */
  public boolean setInitialItemCount(int initialItemCount) {
    // The count is ignored.
    return false;
  }

  private void setNextLineNumberForFieldname(String fieldname, int newValue) {
    lineNumbers.put(fieldname, new Integer(newValue));
  }

  /**
   * Writes the container header to its outbound file (depending on the container type) and
   * renames the temporary container file to the outbound container file.
   *
   * @throw IOException for any disk failure
   */
  private void writeOutboundContainer(boolean inTransaction) throws IOException {
    File headerfile = null;
    File newContainerFile = null;

    SyncFileManager sfm = SyncFileManager.getInstance();

    // Acknowledge and acknowledge-received write only a header file. Notify writes nothing. Other
    // types write a header file whose name is derived from the final container file, so the two
    // stay paired.
    if (header.isAcknowledge()) {
      headerfile = sfm.getNextOutboundAcknowledgeFile(username);
    } else if (header.isAcknowledgeReceived()) {
      headerfile = sfm.getNextOutboundAcknowledgeReceivedFile(username);
    } else if (header.isNotify()) {
      // no need to write something here...
      headerfile = null;
    } else {
      newContainerFile = sfm.getNextOutboundContainerFile(username, inTransaction);
      headerfile = sfm.getCorrespondingHeaderFile(newContainerFile);
    }

    DataOutputStream f = null;

    if (headerfile != null) {
      trace.log(90, "Write container header to file (container id = {0}): {1}", getContainerId(), headerfile);
      // The header is written before the container file is renamed.
      f = new DataOutputStream(new FileOutputStream(headerfile));
      header.writeHeaderToStream(f, true);
      f.flush();
      f.close();
    }

    // containerOutput is only set for item-carrying types opened by the public constructor. Those
    // are the same types that take the else branch above, so newContainerFile is set here.
    if (containerOutput != null) {
      containerOutput.flush();
      containerOutput.close();
      trace.log(90, "Closed container file (container id = {0}) and rename container file to {1}", getContainerId(), newContainerFile);

      // A failed rename removes the header file just written and throws, so close fails and
      // the sequence number is not increased.
      boolean renameSuccess = containerFile.renameTo(newContainerFile);
      if (!renameSuccess) {
        Trace.getInstance("MI/Sync").log(50, "cannot rename temporary container file from {0} to {1}", containerFile.getAbsolutePath(), newContainerFile.getAbsolutePath());
        headerfile.delete();
        throw new IOException("cannot rename temporary container file to " + newContainerFile.getAbsolutePath());
      }
    }
  }

  /**
   * Read next available item from container into <code>item</code>.
   *
   * @param item the container item assigned
   * @return 0, if successfull, -1 if there are no more items or EOF
   */
  public int readNextElement(SyncContainerItem item) throws java.io.IOException {
    // Stop when there is no container file, when itemTo is set and passed (itemTo is inclusive, so
    // itemTo 4 allows items 0 to 4), or when subContainerMax items have been read. In this case
    // the input stream is not closed, so callers must call finalizeRead.
    if (containerFile == null || (header.getItemTo() >= 0 && nextItemIndex > header.getItemTo()) || nextItemIndex >= header.getSubContainerMax()) {
      return -1;
    }
    try {
      item.initialize();

      ensureOpenForRead();
      SyncContainerItem.fillContainerItemFromStream(item, containerInput);

      nextItemIndex++;
      return 0;
    } catch (EOFException eof) {
      // EOF means no more items; the read is finalized here so the caller
      // does not need to do it
      finalizeRead();
      return -1;
    }
  }

  /**
   * Closes the container file opened for reading, if any.
   */
  public void finalizeRead() {
    // Can be called repeatedly. After the reset, the next read reopens the file from its start.
    if (containerInput != null) {
      try {
        containerInput.close();
        trace.log(90, "Closed container file (container id = {0})", getContainerId());
      } catch (Exception ex) {
        trace.logException("Exception while closing container", ex, true);
      }
      containerInput = null;
    }
  }

  /**
   * Creates a sub container sharing this container's file, positioned at item <code>indexfrom</code>.
   * @param subcontainerid
   * @param indexfrom
   * @param indexto
   * @return
   * @throws SyncException
   */
  public SyncOutboundContainer getSubContainer(int subcontainerid, int indexfrom, int indexto) throws SyncException {
    // The private constructor makes the sub container closed and without a file. It then shares
    // the file path but opens its own input stream when it first reads.
    SyncOutboundContainer subContainer = new SyncOutboundContainer(header.clone(subcontainerid, indexfrom, indexto));
    subContainer.containerFile = containerFile;

    // skip the items before <indexfrom>
    SyncContainerItem item = new SyncContainerItem();
    try {
      // Skipping uses readNextElement, so nextItemIndex counts absolute positions and itemTo is
      // compared against them. With indexfrom 3, three items are read and discarded, and the next
      // read returns item 3. If reading stops early the loop still ends without an error.
      int idx = subContainer.nextItemIndex;
      while (idx < indexfrom) {
        idx++;
        subContainer.readNextElement(item);
      }
    } catch (Exception ex) {
      throw new SyncException("Cannot skip items of sub container: " + ex.getMessage());
    }

    return subContainer;
  }
}
