package com.sap.ip.mi.misync;

import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

/**
 * This ResponseRenderer renders the header and item tables in a compact, but <B>not human readable</B> binary stream.<BR>
 * The format of the stream is as follows:
 * <PRE>
 * prolog +
 *     for each header
 *         header +
 *         body for all items embedded in the container of that header
 * </PRE>
 * String fields are preceded by their length (as writeUTF from DataOutputStream)<BR>
 * <PRE>
 * Prolog
 * byte[6]    Identifier                                                       'MISYNC'
 * Long       Protocol version
 * short      type of container, = 0
 * UTF        Prolog string with JCo version, packet creation date and time
 * Char       Status
 * UTF        Exec time
 * Char       More packages
 * UTF        Sync counter
 * short      0xF0F
 *
 * Header
 * short   type=0x101
 * UTF     Container ID
 * UTF     Owner
 * UTF     Type
 * UTF     Method
 * UTF     SendDate
 * UTF     SendTime
 * UTF     Exec_date
 * UTF     Exec_time
 * char    Status
 * UTF     Device Id
 * UTF     Parent conteiner ID
 * UTF     Message Index
 * UTF     Message Type
 * UTF     Server Id
 * UTF     Body Type
 * UTF     Body Length
 * UTF     Subcontainer ID
 * UTF     Number of subcontainers
 * UTF     Low index of the range of items in the package
 * UTF     High index of the range of items in the package
 * short topheader - 0xE0E
 *
 * Body
 * short  containerType=0x202
 * UTF     Field name
 * UTF     Line number
 * UTF     Field value
 * short topbody - 0xD0D
 *
 * Exception info
 * byte[6] Identifier 'MISYNC'
 * Long    Protocol version
 * short   containerType=0xFFF
 * short   exception info code
 * </PRE>
 * @see com.sap.ip.mi.misync.ResponseRenderer
 *
 */

public class BinaryResponseRenderer extends ResponseRenderer {

  private static final String PROLOG_POSTFIX_STRING           = " -->&WAF_SYNC&";
  private static final String EMPTY_STRING                    = "";
  private static final char  SPACE_CHAR                       = 0x20;
  private static final String CREATION_TIME                   = "; Creation time: ";
  private static final String PROLOG_PREFIX_STRING            = "<!-- This page was created by the SAP Java Connector; Version of the JCO-library: ";
  private static final String RENDERPROLOG_MSG_STRING         = "renderProlog [";
  private static final String X_STRING                        = "X";
  private static final String ERRORMODE_HEADER_ATTRIBUTENAME  = "com.sap.ip.mi.errorMode";
  private static final String BINARYMODE_HEADER_ATTRIBUTENAME = "com.sap.ip.mi.binaryMode";
  private static final String CONTENT_TYPE_STRING             = "application/binary; charset=UTF-8";
  private static final byte [] ID                             = {0x4D, 0x49, 0x53, 0x59, 0x4E, 0x43};

  private static final short PROLOG_START    = 0;
  private static final short PROLOG_END      = 0xF0F;
  private static final short HEADER_START    = 0x101;
  private static final short HEADER_END      = 0xE0E;
  private static final short CONTAINER_START = 0x202;
  private static final short CONTAINER_END   = 0xD0D;
  private static final short ERROR_START     = 0xFFF;


  private static final Location myLoc = Location.getLocation ("com.sap.ip.mi.misync.MergerResponseRenderer");
  /**
   * This is read once when the renderer is built. Changing the severity later does not affect this
   * instance's logging.
   */
  private final int severitylevel = ( (LogController) myLoc  ).getEffectiveSeverity ();

  private static final String UTF8_STRING                     = "utf-8";


  private ServletOutputStream servletoutstream;
  private DataOutputStream datastream;
  private boolean errorFlagAlreadySet=false; //To change only once


  BinaryResponseRenderer (String userID, HttpServletResponse response) throws IOException {
    super (userID, response);
    // The content type and binary-mode header are set before the output stream is fetched and
    // written to. After that the response may already be committed.
    response.setContentType (CONTENT_TYPE_STRING);
    this.response.setHeader (BINARYMODE_HEADER_ATTRIBUTENAME, X_STRING);
    servletoutstream = response.getOutputStream();
    datastream       = new DataOutputStream (servletoutstream);
  }


  /**
   * This writes raw UTF-8 text straight to the servlet stream, bypassing the binary framing.
   * DataOutputStream keeps no buffer of its own, so this text stays in order with earlier binary
   * output. The error-mode header is set only on the first call, and it only takes effect if the
   * response is not yet committed.
   */
  protected void write (String datastr) throws IOException {
    if (!errorFlagAlreadySet) {
      response.setHeader (ERRORMODE_HEADER_ATTRIBUTENAME, X_STRING);
      errorFlagAlreadySet=true;
    }
    // A null value is emitted as the literal text "null" instead of failing.
    if (datastr == null) datastr = "null";
    servletoutstream.write (datastr.getBytes (UTF8_STRING));
  }


  void renderProlog (String jcoversion, String sendDate, String sendTime, String status, String execTime, String morePackagesWaiting, String syncCounter, long protocolVersion) {
    if (severitylevel < 400) {
      String myFunc = RENDERPROLOG_MSG_STRING + userID + ']';
      myLoc.infoT (myFunc, "UTF8="+true);
      myLoc.infoT (myFunc, "Rendered prolog");
      myLoc.infoT (myFunc, jcoversion);
      myLoc.infoT (myFunc, sendDate);
      myLoc.infoT (myFunc, sendTime);
      myLoc.infoT (myFunc, status);
      myLoc.infoT (myFunc, execTime);
      myLoc.infoT (myFunc, morePackagesWaiting);
      myLoc.infoT (myFunc, syncCounter);
      myLoc.infoT (myFunc, "protocol version = " + protocolVersion);
    }
    // An IOException is logged but not rethrown, so the caller cannot tell. The stream may be left
    // part-way through the prolog. writeUTF also fails this way when a string encodes to more than
    // 65535 bytes.
    try {
      datastream.write (ID);
      datastream.writeLong (protocolVersion);
      datastream.writeShort (PROLOG_START);
      StringBuffer sb = new StringBuffer (128);
      sb.append (PROLOG_PREFIX_STRING).append (jcoversion);
      sb.append (CREATION_TIME).append (sendDate);
      sb.append (SPACE_CHAR).append (sendTime);
      sb.append (PROLOG_POSTFIX_STRING);
      datastream.writeUTF   (sb.toString());
      // Status is sent as exactly one char: its first character, or a space when it is null or
      // empty.
      if (status != null && status.length() != 0)
        datastream.writeChar  (status.charAt(0));
      else
        datastream.writeChar  (SPACE_CHAR);
      datastream.writeUTF   (execTime);
      if (morePackagesWaiting != null && morePackagesWaiting.length() != 0)
        datastream.writeChar  (morePackagesWaiting.charAt(0));
      else
        datastream.writeChar  (SPACE_CHAR);
      // writeUTF cannot take null, so a missing counter is sent as an empty string.
      if (syncCounter == null)
        syncCounter = EMPTY_STRING;
      datastream.writeUTF   (syncCounter);
      // Each record closes with its own end marker, which lets a reader check record framing.
      datastream.writeShort (PROLOG_END);
    } catch (IOException e) {
      myLoc.errorT (RENDERPROLOG_MSG_STRING + userID + ']', e.getMessage());
    }
  }


  /**
   * Serializes the header and item tables to the response stream.<BR>
   */
  void renderContent (JCO.Table head, JCO.Table item, String syncCount) {
    int renderedHeaders = 0;
    int renderedItems   = 0;
    int itemRows       = item.getNumRows();
    String lastContainerid = null;
    String currentContainerid = null;
    // Items must arrive grouped by CONT_ID. Only the first row of each contiguous run is recorded,
    // and a repeated ID overwrites the earlier entry. For example, items A,A,B,C map A to 0, B to
    // 2 and C to 3. If the items were A,B,A, then A would map to 2, so row 0 would never be
    // rendered.
    Hashtable startIndices = new Hashtable (100);
    //First, find the index where the items for each key is inserted
    for (int i = 0 ; i < itemRows ; i++) {
      item.setRow (i);
      currentContainerid = item.getString("CONT_ID");
      if (!currentContainerid.equals(lastContainerid)) {
          startIndices.put (currentContainerid, new Integer (i));
          lastContainerid = currentContainerid;
      }
    }
    //Now we can easily access them
    Integer currentStartIndex = null;
    int headRows = head.getNumRows();
    for (int headIndex = 0 ; headIndex < headRows ; headIndex++) {
      head.setRow (headIndex);
      String currentHead = head.getString ("CONT_ID");
      renderHeader (head, headIndex, currentHead);
      renderedHeaders++;
      currentStartIndex = (Integer) startIndices.get (currentHead);
      // A header with no item rows is still written, just with no body records after it.
      if (currentStartIndex != null) {
        // Scanning starts at the container's first item row and stops at the first row with a
        // different ID. This relies on the grouping described above.
        for (int itemIndex = currentStartIndex.intValue(), endIndex = itemRows ; itemIndex < endIndex ; itemIndex++) {
          item.setRow (itemIndex);
          String cID2 = item.getString("CONT_ID");
          if (cID2.equals (currentHead)) {
            renderBody (item, itemIndex);
            renderedItems++;
          } else {
            break;
          }
        }
      }
    }
  }


    private void renderHeader (JCO.Table table, int idx, String contId) {
    try {
      datastream.writeShort (HEADER_START);
      // The row is set again here so the header does not depend on the caller's current row.
      table.setRow (idx);
      datastream.writeUTF (contId);
      datastream.writeUTF (table.getString ("OWNER"));
      datastream.writeUTF (table.getString ("TYPE"));
      datastream.writeUTF (table.getString ("METHOD"));
      datastream.writeUTF (table.getString ("SENDDATE"));
      datastream.writeUTF (table.getString ("SENDTIME"));
      datastream.writeUTF (table.getString ("EXEC_DATE"));
      datastream.writeUTF (table.getString ("EXEC_TIME"));
      String tableStatus = table.getString ("STATUS");
      // Status uses the same one-char rule as the prolog: its first character, or a space when it
      // is null or empty.
      if (tableStatus != null && tableStatus.length() != 0)
        datastream.writeChar  (tableStatus.charAt(0));
      else
        datastream.writeChar  (SPACE_CHAR);
      datastream.writeUTF (getStrFromTable (table, "DEVICE_ID"));
      datastream.writeUTF (getStrFromTable (table, "PARCONTID"));
      datastream.writeUTF (getStrFromTable (table, "MSGINDEX"));
      datastream.writeUTF (getStrFromTable (table, "MSGTYPE"));
      datastream.writeUTF (getStrFromTable (table, "SERVER_ID"));
      datastream.writeUTF (getStrFromTable (table, "BODY_TYPE"));
      datastream.writeUTF (getStrFromTable (table, "BODY_LEN"));
      datastream.writeUTF (getStrFromTable (table, "SUBCONT_ID"));
      datastream.writeUTF (getStrFromTable (table, "SUBCONTMAX"));
      datastream.writeUTF (getStrFromTable (table, "ITMLOW"));
      datastream.writeUTF (getStrFromTable (table, "ITMHIGH"));
      datastream.writeShort (HEADER_END);
      if (severitylevel < 400) {
        String myFunc = "renderHeaders [" + userID + ']';
        myLoc.debugT (myFunc, "Rendered headers [" + idx + ']');
      }
    } catch (IOException e) {
      myLoc.errorT ("renderHeaders [" + userID + ']', e.getMessage ());
    }
  }


    private void renderBody (JCO.Table table, int idx) {
    // A null table writes nothing, not even the start marker.
    if (table != null) {
      try {
        datastream.writeShort (CONTAINER_START);
        table.setRow (idx);
        datastream.writeUTF (getStrFromTable (table, "FIELDNAME"));
        datastream.writeUTF (getStrFromTable (table, "LINENUMBER"));
        datastream.writeUTF (getStrFromTable (table, "FIELDVALUE"));
        datastream.writeShort (CONTAINER_END);
        if (severitylevel < 400) {
          String myFunc = "renderBodies [" + userID + ']';
          myLoc.debugT (myFunc, "Rendered bodys [" + idx + ']');
        }
      } catch (IOException e) {
        myLoc.errorT ("renderBodies [" + userID + ']', e.getMessage ());
      }
    }
  }


  void renderExceptionInfo (int exceptionInfoCode) {
    response.setHeader ("com.sap.ip.mi.serverexception", X_STRING);
    try {
      datastream.write (ID);
      // The exception block carries its own fixed protocol version, not the one passed to
      // renderProlog. It repeats the identifier, so it can stand as a stream on its own.
      datastream.writeLong (251300L);
      datastream.writeShort (ERROR_START);
      // writeShort keeps only the low 16 bits of the code. For example, 70000 is sent as 4464.
      datastream.writeShort (exceptionInfoCode);
    } catch (IOException e) {
      myLoc.errorT ("renderExceptionInfo [" + userID + "]", e.getMessage());
    }
  }

}
