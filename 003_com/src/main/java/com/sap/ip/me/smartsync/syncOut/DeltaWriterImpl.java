/*
 * Writes the XML for outbound sync deltas into a SmartSyncOutboundMessage as raw character pieces.
 * A caller first calls addStartSyncBoDeltaMessage, which opens the Message element and a Delta for
 * the top row and leaves that Delta open. Next comes writeChildRow once per changed child row,
 * each producing a complete nested Delta. Finally addEndSyncBoDeltaMessage closes the top Delta
 * and the Message. Field values are numbered from 1 using a reusable char buffer.
 */
package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowChangeActionType;
import com.sap.ip.me.api.smartsync.SyncBoChangeActionType;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.smartsync.util.Constants;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

import java.io.IOException;

final class DeltaWriterImpl {

  private static final String CHANGE_ID = "changeID";

  private static final char CLOSE = '>';
  private static final char SPACE = ' ';
  private static final char OPEN = '<';
  private static final char QUOT = '"';
  private static final char EQ = '=';
  private static final char SLASH = '/';
  private static final char[] OPEN_SLASH = { OPEN, SLASH };
  private static final char[] SLASH_CLOSE = { SLASH, CLOSE };
  private static final char[] QUOT_SPACE = { QUOT, SPACE };
  private static final char[] EQ_QUOT = { EQ, QUOT };
  private static final char[] QUOT_CLOSE = { QUOT, CLOSE };

  private static final String ADD = "add";
  private static final String MOD = "modify";
  private static final String DEL = "delete";
  /**
   * Scratch buffer for the decimal field position; ten characters fit any positive int, such as
   * 2147483647.
   */
  private final char[] fieldCounterBuffer = new char[10];
  /**
   * Set by addStartSyncBoDeltaMessage and read again there for the pre-state ID; null until the
   * first start call.
   */
  private TopRowDescriptor syncBoDescriptor;
  private final SyncOutRuntimeImpl syncOutRuntime;

  DeltaWriterImpl(SyncOutRuntimeImpl syncOutRuntime) {
    init();
    this.syncOutRuntime = syncOutRuntime;
  }

  private void init() {
    syncBoDescriptor = null;
  }

  /**
   * The first field from the iterator is taken as the key field and only sizes the objectID
   * padding. The remaining fields are written as values. The postStateId serves both as the
   * message id attribute and as the PostStateID element text.
   */
  public final void addStartSyncBoDeltaMessage(String convId, SmartSyncOutboundMessage outboundMessage, SyncBoChangeActionType changeAction, TopRowDescriptor topRowDescriptor,
      IPersistenceContainer container, String postStateId, boolean isDirectSync) throws IOException {

    syncBoDescriptor = topRowDescriptor;

    final FieldDescriptorIterator fields = topRowDescriptor.getAllFieldDescriptors();

    outboundMessage.write(OutXmlConstants.getMsgStart(isDirectSync));
    outboundMessage.write(' ');
    outboundMessage.write("id");
    outboundMessage.write(EQ_QUOT);
    outboundMessage.write(postStateId);
    outboundMessage.write(QUOT_CLOSE);

    writeDeltaHeader(outboundMessage, (FieldDescriptorImpl) fields.next(), container, topRowDescriptor.getSyncBoName(), forAction(changeAction));

    outboundMessage.write(OPEN);
    outboundMessage.write("PreStateID");
    outboundMessage.write(' ');
    outboundMessage.write("type");
    outboundMessage.write(EQ_QUOT);
    outboundMessage.write(CHANGE_ID);
    outboundMessage.write('\"');

    // Inserts end PreStateID as an empty element, since a new object has no earlier state. Other
    // actions write the container's current state ID as its text.
    if (changeAction != SyncBoChangeActionType.INSERT) {
      outboundMessage.write(CLOSE);
      outboundMessage.write(syncBoDescriptor.getStateId(container).toString());
      outboundMessage.write(OPEN_SLASH);
      outboundMessage.write("PreStateID");
      outboundMessage.write(CLOSE);
    }
    else {
      outboundMessage.write(SLASH_CLOSE);
    }

    outboundMessage.write(OPEN);
    outboundMessage.write("PostStateID");
    outboundMessage.write(' ');
    outboundMessage.write("type");
    outboundMessage.write(EQ_QUOT);
    outboundMessage.write(CHANGE_ID);
    outboundMessage.write(QUOT_CLOSE);
    outboundMessage.write(postStateId);
    outboundMessage.write(OPEN_SLASH);
    outboundMessage.write("PostStateID");
    outboundMessage.write(CLOSE);

    // Deletes carry no field values. The Delta element stays open for child rows and the closing
    // call.
    if (changeAction != SyncBoChangeActionType.DELETE) {
      writeFields(outboundMessage, container, fields);
    }
  }

  /**
   * Writes only the opening Delta tag with objectType, objectID and action attributes. Callers add
   * the body and the end tag.
   */
  private void writeDeltaHeader(SmartSyncOutboundMessage outboundMessage, FieldDescriptorImpl keyDescriptor, IPersistenceContainer container, String objectType, String action)
      throws IOException {
    final String keyAsString = container.getKey().toString();

    outboundMessage.write(OPEN);
    outboundMessage.write("Delta");
    outboundMessage.write(SPACE);
    outboundMessage.write("objectType");
    outboundMessage.write(EQ_QUOT);
    outboundMessage.write(objectType);
    outboundMessage.write(QUOT_SPACE);
    outboundMessage.write("objectID");
    // For a key field length of 10 and key "123", seven leading zeros precede the key, giving
    // objectID="0000000123".
    outboundMessage.write(EQ_QUOT);

    // pad the key with leading zeros up to the key field length
    outboundMessage.write(Constants.LEADING_ZEROS[keyDescriptor.getLength() - keyAsString.length()]);
    outboundMessage.write(keyAsString);
    outboundMessage.write(QUOT_SPACE);
    outboundMessage.write("action");
    outboundMessage.write(EQ_QUOT);
    outboundMessage.write(action);
    outboundMessage.write(QUOT_CLOSE);

  }

  /**
   * Emits each remaining field as <F pos="n">value</F>, with n counting from 1 for the field after
   * the key. With three remaining fields the positions are 1, 2 and 3. The value text comes from
   * the field descriptor's writeXmlValue.
   */
  private void writeFields(SmartSyncOutboundMessage outMessage, IPersistenceContainer container, FieldDescriptorIterator fields) throws IOException {
    int position = 1;
    while (fields.hasNext()) {
      outMessage.write("<F pos=\"");
      // The digits go into the reused buffer instead of a new String per field, and only the
      // returned length is written.
      final int length = CharArrayHelper.intToCharArray(position++, fieldCounterBuffer, 0, fieldCounterBuffer.length);
      outMessage.write(fieldCounterBuffer, 0, length);
      outMessage.write(QUOT_CLOSE);
      ((FieldDescriptorImpl) fields.next()).writeXmlValue(container, outMessage);
      outMessage.write("</F>");
    }
  }

  /**
   * Writes a complete, closed Delta for one child row, keyed and padded like the top row.
   */
  public void writeChildRow(SmartSyncOutboundMessage outMessage, RowChangeActionType actionType, ChildRowDescriptor childRow, IPersistenceContainer container) throws IOException {
    final FieldDescriptorIterator fields = childRow.getAllFieldDescriptors();
    writeDeltaHeader(outMessage, (FieldDescriptorImpl) fields.next(), container, childRow.getRowName(), forAction(actionType));

    // Deleted child rows omit their fields unless the MobileEngine.SmartSync.SendDataInDelete
    // setting is true; it defaults to false.
    if (actionType != RowChangeActionType.DELETE || Configuration.getInstance().getBoolean("MobileEngine.SmartSync.SendDataInDelete", false)) {
      writeFields(outMessage, container, fields);
    }
    outMessage.write("</Delta>");
  }

  /**
   * Closes the top-level Delta left open by addStartSyncBoDeltaMessage, then the Message.
   */
  public final void addEndSyncBoDeltaMessage(SmartSyncOutboundMessage outMessage) {
    outMessage.write("</Delta></Message>");
  }

  /**
   * Maps INSERT to add, MODIFY to modify and DELETE to delete. Any other value, including null,
   * gives null.
   */
  private String forAction(SyncBoChangeActionType changeAction) {
    if (SyncBoChangeActionType.INSERT == changeAction) {
      return ADD;
    }
    if (SyncBoChangeActionType.MODIFY == changeAction) {
      return MOD;
    }
    if (SyncBoChangeActionType.DELETE == changeAction) {
      return DEL;
    }

    return null;
  }

  /**
   * Same mapping as above, for child-row action types.
   */
  private String forAction(RowChangeActionType actionType) {
    if (RowChangeActionType.INSERT == actionType) {
      return ADD;
    }
    if (RowChangeActionType.MODIFY == actionType) {
      return MOD;
    }
    if (RowChangeActionType.DELETE == actionType) {
      return DEL;
    }

    return null;
  }

}
