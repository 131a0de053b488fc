/*
 * Parses an inbound sync file in one pass, then dispatches its containers in a second. The first
 * pass reads tokens through next, readProlog and readFields: HEADERS records become headers keyed
 * by container id plus field 17, and CONTAINERS records fill the container of the matching key.
 * Sub containers all feed one parent held in the pending list. The second pass acknowledges, skips
 * or processes each header in file order. Around each call the pending list is read from and
 * written back to a serialized file, and a counter file rejects inbound data whose counter is not
 * newer.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ContextSwitch;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.sync.in.InboundTokenizer;
import com.sap.ip.me.sync.in.SyncInboundContainer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Sync manager for servers speaking a protocol below 251300: the inbound file
 * is text ("&WAF_SYNC&" prolog of name=value pairs, then "HEADERS&" and
 * "CONTAINERS&" records whose fields are separated by '&'). Containers that the
 * server splits in sub containers are collected in the pending inbound
 * containers file until all their items have arrived.
 */
public class SyncManagerBeforeMerger extends SyncManagerImpl {

   /**
    * Either token starts a record, ending the prolog or the current field list.
    */
   private static final String HEADERS = "HEADERS";
   private static final String CONTAINERS = "CONTAINERS";

   /** Number of header fields up to SUBCONTMAX; ITMLOW and ITMHIGH may follow. */
   private static final int HEADER_FIELDS = 18;

   /** Set by the prolog of the last inbound file. */
   private boolean morePackages = false;

   /** Current lookahead token of the inbound file. */
   private String token = null;
   /**
    * Created for each call and closed in the finally; next reads from it and updates token, so
    * readProlog and readFields always continue where the last read stopped.
    */
   private InboundTokenizer tokenizer = null;

   // ---------------------------------------------------------------------------
   /**
    * Processes a sync inbound file.
    */
   protected void processInboundContainers(User user, File currentInboundFile, PackageManager packageManager)
           throws SyncException {
      // Reset so that a prolog without MORE_PACKAGES_WAITING reports no waiting packages.
      morePackages = false;
      // headers and keys are parallel vectors in file order; containers maps each key to its
      // container; nextSubIndex holds, for each sub container key, the next item index to add into
      // the shared parent.
      Vector headers = new Vector();
      Vector keys = new Vector();
      Hashtable containers = new Hashtable();
      Hashtable nextSubIndex = new Hashtable();
      // Parents left from earlier files, so a container whose parts arrive in several inbound
      // files is completed across calls.
      Vector pending = readPendingContainers();
      tokenizer = new InboundTokenizer(currentInboundFile.getAbsolutePath());
      try {
         // The tokenizer starts at the "WAF_SYNC" token; the prolog follows it.
         if (next() == null)
            throw new SyncException(SyncException.WRONG_INBOUND_FORMAT);
         // Moves from that token to the first prolog name; if nothing follows, token stays null
         // and the record loop never runs.
         next();
         readProlog();
         trace.log(80, "Inbound file ready to be parsed");
         while (token != null) {
            // token now holds a section name; readFields collects everything up to the next
            // section name.
            String section = token.trim();
            next();
            Vector fields = readFields();
            // More than 18 fields are needed because field 0 is the record index and fields 1 to
            // 18 form the header; shorter records fall through to the ignore branch.
            if (HEADERS.equals(section) && fields.size() > HEADER_FIELDS) {
               SyncHeader header = createHeader(fields);
               // The key pairs the container id with field 17, which is the same pairing
               // CONTAINERS records build from their fields 1 and 2, so items find their header.
               String key = key(header.getContainerId(), field(fields, 17));
               headers.addElement(header);
               keys.addElement(key);
               // Acknowledgements are never merged into a parent, even when they are flagged as
               // sub containers.
               if (header.isSubContainer() && !header.isAcknowledge() && !header.isAcknowledgeReceived()) {
                  // A parent already pending, from an earlier file or an earlier header of this
                  // file, is reused so that all parts fill one container.
                  SyncInboundContainer parent = findPending(pending, header.getContainerId());
                  if (parent == null) {
                     parent = new SyncInboundContainer(SyncHeader.createSyncHeaderForSubContainerParent(header));
                     parent.setParentForSubContainer();
                     pending.addElement(parent);
                  }
                  containers.put(key, parent);
                  // Item numbering for this part starts at the header's item start, with negative
                  // values counted as 0. Example: item from 40 places this part's items at 40, 41
                  // and so on in the parent.
                  nextSubIndex.put(key, new Integer(Math.max(header.getItemFrom(), 0)));
               } else {
                  containers.put(key, new SyncInboundContainer(header));
               }
            } else if (CONTAINERS.equals(section) && fields.size() > 5) {
               // An item is matched through the same key as its header, so a CONTAINERS record
               // that comes before its HEADERS record is ignored.
               SyncInboundContainer container = (SyncInboundContainer) containers.get(key(field(fields, 1), field(fields, 2)));
               if (container == null) {
                  trace.log(60, "Ignore item of unknown container {0}", field(fields, 1));
                  continue;
               }
               Integer index = (Integer) nextSubIndex.get(key(field(fields, 1), field(fields, 2)));
               // Only sub container keys have an index; each item advances it by one, so items
               // land in the parent in file order.
               if (index != null) {
                  container.setInternalIndexForAdd(index.intValue());
                  nextSubIndex.put(key(field(fields, 1), field(fields, 2)), new Integer(index.intValue() + 1));
               }
               // Field 5 is taken untrimmed, unlike the fields read through field(), so its spaces
               // survive except the one protocol blank removed below.
               String value = (String) fields.elementAt(5);
               // Below 251200 the server ends every field with a blank before the '&'.
               if (SyncManager.getSyncProtocolVersion() < 251200 && value.endsWith(" "))
                  value = value.substring(0, value.length() - 1);
               String bodyType = container.getSyncHeader().getBodyType();
               // With a body type, the value is appended as a generic body together with field 4
               // parsed as an int; a non-numeric field 4 throws, and the catch below turns that
               // into WRONG_INBOUND_FORMAT.
               if (bodyType != null && bodyType.length() > 0)
                  container.appendGenericBody(value, Integer.parseInt(field(fields, 4)));
               else
                  container.addElement(field(fields, 3), field(fields, 4), new StringBuffer(value));
            } else {
               trace.log(60, "Ignore incomplete record {0} of the inbound file", section);
            }
         }
      } catch (SyncException ex) {
         // Rethrown unchanged so that prolog errors such as RECEIVED_OLD_DATA or an exception info
         // code keep their own message instead of becoming a format error.
         throw ex;
      } catch (Exception ex) {
         AppLog.getInstance("MI/Sync").logException(50, "Cannot parse inbound stream", ex, true);
         throw new SyncException(SyncException.WRONG_INBOUND_FORMAT);
      } finally {
         // Closes the file on every path, before any container is processed; a parse error
         // therefore leaves the whole file unprocessed.
         tokenizer.close();
      }

      // Raise the sync event if this is the last sync cycle and no more
      // inbound containers arrive.
      if (config.isLastSyncCycle() && !packageManager.hasMorePackages() && !morePackages)
         raiseSyncEvent(3, VisibilityType.USER_SHARED);
      OldSyncLog.getInstance().inboundStarted();

      // Fetched once; each header is checked against these to drop containers that were already
      // handled.
      SyncHeader[] acknowledges = collectAcknowledgeHeaders(user);
      ConversationId defaultConversationId = ConversationIdHandler.getInstance().getCurrentConversationId();
      try {
         for (int i = 0; i < headers.size(); i++) {
            SyncHeader header = (SyncHeader) headers.elementAt(i);
            if (isAlreadyAcknowledged(header, acknowledges)) {
               trace.log(70, "Received container with id {0} that was already processed; ignore container", header.getContainerId());
            } else if (header.isAcknowledge() || header.isAcknowledgeReceived()) {
               packageManager.acknowledgeContainer(header);
            } else if (header.isSubContainer()) {
               // Every sub container is acknowledged; its parent is processed once complete.
               packageManager.acknowledgeContainer(header);
               SyncInboundContainer parent = findPending(pending, header.getContainerId());
               // An incomplete parent stays pending and waits for later files.
               if (parent != null && parent.isComplete()) {
                  trace.log(80, "Received all subcontainers for container " + header.getContainerId());
                  // A complete parent leaves the pending list even when isContainerProcessing
                  // declines it, so it is never processed later.
                  if (isContainerProcessing(parent.getSyncHeader()))
                     processIgnoringErrors(parent, defaultConversationId);
                  pending.removeElement(parent);
               }
            } else if (isContainerProcessing(header)) {
               // keys.elementAt(i) is the key stored alongside header i, so the container built
               // for this exact record is processed.
               processIgnoringErrors((SyncInboundContainer) containers.get(keys.elementAt(i)), defaultConversationId);
            }
         }
      } finally {
         // Runs even if processing throws, so parents removed earlier in the loop are not written
         // back while incomplete ones persist.
         writePendingContainers(pending);
         // Restore the original context.
         ContextSwitch.restoreOriginalContext();
      }
   }

   /**
    * Only SyncException is caught and logged, so one failing container does not stop the remaining
    * headers; other exceptions still propagate.
    */
   private void processIgnoringErrors(SyncInboundContainer container, ConversationId defaultConversationId) {
      try {
         processSingleContainer(container, defaultConversationId);
      } catch (SyncException ex) {
         trace.logException(60, "Ignore exception for container " + container.getContainerId(), ex, true);
      }
   }

   // ---------------------------------------------------------------------------
   /**
    * Reads the prolog up to the first record; an exception info code from the
    * server ends the sync, as does old data.
    */
   private void readProlog() throws SyncException, IOException {
      // -1 marks a missing or unparsable execution time, which makes the check at the end reject
      // the file as old data.
      long executionTime = -1;
      String syncCounter = null;
      // Prolog tokens alternate between name and value; the loop ends at the first section name or
      // at the end of the file.
      while (token != null && !HEADERS.equals(token.trim()) && !CONTAINERS.equals(token.trim())) {
         String name = token.trim();
         // A missing value at the end of the file becomes an empty string.
         String value = next();
         value = value == null ? "" : value.trim();
         if ("EXCEPTION_INFO_CODE".equals(name)) {
            trace.log(50, "Received exception info code " + value);
            throw new SyncException("EXCEPTION_INFO_CODE=" + value);
         } else if ("Execution Time".equals(name)) {
            try {
               executionTime = Long.parseLong(value);
            } catch (NumberFormatException ex) {
               trace.log(60, "Execution time is not set; either old data received or processing wihtin middleware failed.");
            }
         } else if ("MORE_PACKAGES_WAITING".equals(name)) {
            // Any value other than X, case ignored, means no more packages.
            morePackages = "X".equalsIgnoreCase(value);
         } else if ("SyncCounter".equals(name)) {
            syncCounter = value;
         }
         next();
      }
      // The counter is checked only when present; isSyncCountValid also stores an accepted
      // counter, so it must run only once per file.
      if (executionTime < 0 || (syncCounter != null && !isSyncCountValid(syncCounter)))
         throw new SyncException(SyncException.RECEIVED_OLD_DATA);
   }

   /** Moves to the next token of the inbound file and returns it, null at its end. */
   private String next() throws SyncException {
      token = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
      return token;
   }

   /** Reads the fields of one record, up to the next record or the end of the file. */
   private Vector readFields() throws SyncException {
      Vector fields = new Vector(20);
      // Everything up to the next section name counts as a field, kept untrimmed; field() trims on
      // access.
      while (token != null && !HEADERS.equals(token.trim()) && !CONTAINERS.equals(token.trim())) {
         fields.addElement(token);
         next();
      }
      return fields;
   }

   private static String field(Vector fields, int index) {
      // A short record throws here, so callers check the vector size before asking for an index.
      return ((String) fields.elementAt(index)).trim();
   }

   private static String key(String containerId, String subContainerId) {
      // Example: container A with field value 2 gives the key A;2.
      return containerId + ';' + subContainerId;
   }

   /** The header of a HEADERS record: its index, 18 fields and the optional item range. */
   private static SyncHeader createHeader(Vector fields) {
      String[] f = new String[HEADER_FIELDS];
      // Field 0 is skipped, so f[i] holds field i+1.
      for (int i = 0; i < HEADER_FIELDS; i++)
         f[i] = field(fields, i + 1);
      // an empty message index (the form the client's own formatter writes) is none, as null for the header
      SyncHeader header = new SyncHeader(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11].length() == 0 ? null : f[11],
            f[12], f[13], f[14], f[15], f[16], f[17]);
      // The item range is read only when both optional fields exist and the first is not empty; a
      // non-numeric value throws and ends up as WRONG_INBOUND_FORMAT.
      if (fields.size() > HEADER_FIELDS + 2 && field(fields, HEADER_FIELDS + 1).length() > 0) {
         header.setItemFrom(Integer.parseInt(field(fields, HEADER_FIELDS + 1)));
         header.setItemTo(Integer.parseInt(field(fields, HEADER_FIELDS + 2)));
      }
      return header;
   }

   // ---------------------------------------------------------------------------
   // Pending inbound containers: parents of sub containers, serialized in one file.

   private static File getPendingContainersFile() {
      // Resolved from the configuration at every call, under the sync/pendingInbound directory of
      // the installation path.
      return new File(Configuration.getInstance().getProperty("MobileEngine.InstallationPath") + File.separatorChar
            + "sync" + File.separatorChar + "pendingInbound" + File.separatorChar + "pendCont.in");
   }

   private Vector readPendingContainers() {
      File f = getPendingContainersFile();
      if (f.exists()) {
         try {
            // A file that cannot be read is logged and replaced by an empty list, which drops the
            // earlier parents.
            return (Vector) IOUtils.readSerializedObjectFromFile(f);
         } catch (Exception ex) {
            trace.logException(50, "Cannot read pending inbound containers", ex, true);
         }
      }
      return new Vector();
   }

   private void writePendingContainers(Vector pending) {
      File f = getPendingContainersFile();
      // Deleted first, so an empty pending list leaves no file behind.
      f.delete();
      if (!pending.isEmpty()) {
         // Creates the directory in case it does not exist yet.
         f.getParentFile().mkdirs();
         IOUtils.serializeObjectToFile(f, pending);
      }
   }

   private static SyncInboundContainer findPending(Vector pending, String containerId) {
      for (Enumeration e = pending.elements(); e.hasMoreElements();) {
         SyncInboundContainer c = (SyncInboundContainer) e.nextElement();
         // Matches by container id only, and the first match wins.
         if (c.getContainerId().equals(containerId))
            return c;
      }
      return null;
   }

   /**
    * Deletes the pending inbound containers.
    */
   protected void resetPendingInboundContainers() {
      File f = getPendingContainersFile();
      if (f.exists()) {
         trace.log(80, "Reset pending inbound containers: delete {0}", f.getAbsolutePath());
         if (!f.delete())
            trace.log(60, "Reset pending inbound containers: delete {0} failed!!!", f.getAbsolutePath());
      }
   }

   // ---------------------------------------------------------------------------
   // Inbound sync counter: a counter received that is not greater than the last
   // one means old data.

   private static File getCounterFile() {
      // The file holds a single long written with DataOutputStream.
      return new File(Configuration.getInstallationDirectory() + File.separator + "sync", "synccount.in");
   }

   private boolean isSyncCountValid(String received) throws IOException {
      // A non-numeric counter throws NumberFormatException, which the parse catch turns into
      // WRONG_INBOUND_FORMAT.
      long counter = Long.parseLong(received);
      // Stays -1 when no counter file exists, so the first counter of 0 or more is accepted.
      long current = -1;
      File f = getCounterFile();
      if (f.exists()) {
         DataInputStream in = new DataInputStream(new FileInputStream(f));
         current = in.readLong();
         in.close();
      }
      // An initial counter 0 is accepted after others, as a new start of the server.
      boolean valid = counter > current || (counter == 0 && current >= 0);
      if (valid)
         writeCounter(counter);
      trace.log(80, "Received sync counter {0} is {1}valid", received, valid ? "" : "not ");
      return valid;
   }

   private static void writeCounter(long counter) throws IOException {
      File f = getCounterFile();
      f.getParentFile().mkdirs();
      DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
      out.writeLong(counter);
      out.close();
   }

   /**
    * Resets the inbound sync counter to zero.
    */
   protected void resetInboundCounter() {
      try {
         // After this reset any counter above 0 is accepted, and 0 is accepted too through the
         // restart rule.
         writeCounter(0);
      } catch (IOException ex) {
         trace.logException(ex);
      }
   }

   /**
    * Returns <code>true</code>, if the server has further packages waiting.
    */
   public boolean isMorePackagesWaiting() {
      // Reflects only the last parsed file, because processInboundContainers resets the flag
      // first.
      return morePackages;
   }
}
