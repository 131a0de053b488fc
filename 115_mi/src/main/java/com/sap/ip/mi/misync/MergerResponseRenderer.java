/*
 * Writes a sync response to the servlet output stream as UTF-8 bytes, in an '&'-separated format.
 * It starts with a prolog of status fields, then for each head-table row a HEADERS record, each
 * followed by the CONTAINERS records of the item rows that share its CONT_ID. Every render method
 * writes straight to the one stream fetched in the constructor, so the prolog comes first only if
 * renderProlog is called before renderContent. An IOException is logged and swallowed, which
 * leaves a truncated response and throws nothing to the caller.
 */
package com.sap.ip.mi.misync;

import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class MergerResponseRenderer extends ResponseRenderer {
  private final static Location myLoc = Location.getLocation("com.sap.ip.mi.misync.MergerResponseRenderer");
  /**
   * Read once at class load, so a later change to the location's severity does not affect the `<
   * 400` logging checks in this class.
   */
  private final static int severitylevel =
    myLoc.getEffectiveSeverity();

  private final static String UTF8_STRING = "utf-8";
  /**
   * Separators pre-encoded in the static block below, so each field delimiter is written without
   * encoding '&' again.
   */
  private static byte[] UTF8_AND;
  private static byte[] UTF8_HEADER_AND;
  private static byte[] UTF8_CONTAINER_AND;
  private static byte[] UTF8_JCO_COMMENT;

  static {
    try {
      UTF8_AND = "&".getBytes(UTF8_STRING);
      UTF8_HEADER_AND = "HEADERS&".getBytes(UTF8_STRING);
      UTF8_CONTAINER_AND = "CONTAINERS&".getBytes(UTF8_STRING);
      // Opens an HTML-style comment that renderProlog closes with " -->" after the library version
      // and creation time.
      UTF8_JCO_COMMENT = "<!-- This page was created by the SAP Java Connector; Version of the JCO-library: ".getBytes(UTF8_STRING);

    } catch (UnsupportedEncodingException e) {
      myLoc.errorT("staticInitBlock", e.getMessage());
    }
  }

  private ServletOutputStream servletoutstream;

  /**
   * Created the renderer.
   * 
   * @param userID
   * @param response
   */
  MergerResponseRenderer(String userID, HttpServletResponse response)
    throws IOException {
    super(userID, response);
    // define an UTF-8 encoding
    response.setContentType("application/binary; charset=UTF-8");
    // All writes go through this one stream, so output order is exactly the order of the write
    // calls.
    servletoutstream = response.getOutputStream();
  }

  /**
   * Used by the inherited render methods; a null message is written as the literal text "null"
   * rather than failing.
   */
  protected void write(String message) throws IOException {
    if (message == null) {
      message = "null";
    }
    servletoutstream.write(message.getBytes(UTF8_STRING));
  }

  /**
   * Renders the prolog of the response; the given
   * <code>protocolVersion</code> is sent as the "Version" field.
   */
  void renderProlog(
    String jcoversion,
    String sendDate,
    String sendTime,
    String status,
    String execTime,
    String morePackagesWaiting,
    String syncCounter,
    long protocolVersion) {

    if (severitylevel < 400) {
      myLoc.infoT("renderProlog [" + userID + "]", "UTF8=true");
      myLoc.infoT("renderProlog [" + userID + "]", "Rendered prolog");
      myLoc.infoT("renderProlog [" + userID + "]", jcoversion);
      myLoc.infoT("renderProlog [" + userID + "]", sendDate);
      myLoc.infoT("renderProlog [" + userID + "]", sendTime);
      myLoc.infoT("renderProlog [" + userID + "]", status);
      myLoc.infoT("renderProlog [" + userID + "]", execTime);
      myLoc.infoT("renderProlog [" + userID + "]", morePackagesWaiting);
      myLoc.infoT("renderProlog [" + userID + "]", syncCounter);
      myLoc.infoT(
        "renderProlog [" + userID + "]",
        "protocol version = " + protocolVersion);
    }
    // Every string argument except syncCounter must be non-null, because getBytes is called on
    // each one; a NullPointerException is not caught here. Example: status "S", execTime "12",
    // morePackagesWaiting "N", empty syncCounter and version 3 give
    // "...-->&WAF_SYNC&STATUS=S&Execution
    // Time=12&HeaderType=MEREPLICATION&MORE_PACKAGES_WAITING=N&Version=3&".
    try {
      servletoutstream.write(UTF8_JCO_COMMENT);
      servletoutstream.write(jcoversion.getBytes(UTF8_STRING));
      servletoutstream.write("; Creation time: ".getBytes(UTF8_STRING));
      servletoutstream.write(sendDate.getBytes(UTF8_STRING));
      servletoutstream.write(" ".getBytes(UTF8_STRING));
      servletoutstream.write(sendTime.getBytes(UTF8_STRING));
      servletoutstream.write(" -->".getBytes(UTF8_STRING));
      servletoutstream.write("&WAF_SYNC&STATUS=".getBytes(UTF8_STRING));
      servletoutstream.write(status.getBytes(UTF8_STRING));
      servletoutstream.write("&Execution Time=".getBytes(UTF8_STRING));
      servletoutstream.write(execTime.getBytes(UTF8_STRING));
      servletoutstream.write(
        "&HeaderType=MEREPLICATION&MORE_PACKAGES_WAITING=".getBytes(
          UTF8_STRING));
      servletoutstream.write(morePackagesWaiting.getBytes(UTF8_STRING));
      // The SyncCounter field is left out entirely when the value is null or empty, so the prolog
      // has no empty SyncCounter= entry.
      if (syncCounter != null && syncCounter.length() != 0) {
        servletoutstream.write("&SyncCounter=".getBytes(UTF8_STRING));
        servletoutstream.write(syncCounter.getBytes(UTF8_STRING));
      }
      servletoutstream.write("&Version=".getBytes(UTF8_STRING));
      servletoutstream.write(
        Long.toString(protocolVersion).getBytes(UTF8_STRING));
      // The trailing '&' ends the prolog, so the first HEADERS record follows a separator.
      servletoutstream.write(UTF8_AND);
    } catch (IOException e) {
      myLoc.errorT("renderProlog [" + userID + "]", e.getMessage());
    }
  }

  /**
   * Item rows must be grouped by CONT_ID, because only the last run of each ID is kept. For item
   * IDs A,A,B,A the map gets A=0, then B=2, then A is overwritten with 3, so head A renders only
   * row 3. Item rows whose ID matches no head are never written. head must be non-null, while a
   * null item table counts as zero rows.
   */
  void renderContent(JCO.Table head, JCO.Table item, String syncCount) {
    int renderedHeaders = 0;
    int renderedItems = 0;

    // first pass: determine the start row indices of the table for the
    // items
    int itemRows = item == null ? 0 : item.getNumRows();
    String lastContainerid = null;
    String currentContainerid = null;
    // Maps each container ID to the row where its run starts; 100 is only the initial capacity.
    Hashtable startIndices = new Hashtable(100);
    for (int i = 0; i < itemRows; i++) {
      item.setRow(i);
      currentContainerid = item.getString("CONT_ID");
      // lastContainerid starts as null, so the first row always starts a run.
      if (!currentContainerid.equals(lastContainerid)) {
        startIndices.put(currentContainerid, new Integer(i));
        lastContainerid = currentContainerid;
      }
    }

    // second pass: iterate over the heads;
    // for each head, pick corresponding items
    Integer currentStartIndex = null;
    String currentHead = null;
    int m = head.getNumRows();
    for (int x = 0; x < m; x++) {
      head.setRow(x);
      currentHead = head.getString("CONT_ID");
      // The header index is the head-table row x, and renderHeader selects that row again before
      // reading it.
      renderHeader(head, syncCount, x, currentHead);
      renderedHeaders++;

      currentStartIndex = (Integer) startIndices.get(currentHead);
      if (currentStartIndex != null) {
        // Scans forward from the run start until CONT_ID changes or the table ends; the break
        // below depends on the rows of that ID being contiguous.
        for (int y = currentStartIndex.intValue(), n = itemRows; y < n; y++) {
          item.setRow(y);
          if (!item.getString("CONT_ID").equals(currentHead)) {
            break;
          }

          // The CONTAINERS index is the item-table row, not a count within the header. With head A
          // and items A,A,B, B's record would be numbered 2.
          renderBody(item, y, currentHead);
          renderedItems++;
        }
      }

    }
  }

  /**
   * Writes "HEADERS&idx&contId&" and then the row fields, each followed by '&'. That gives 19
   * values, or 21 when syncCount is non-empty, and no newline between records. Fields read with
   * plain getString (OWNER through STATUS) let a JCO.Exception escape. Fields read through
   * getStrFromTable become "" when unreadable.
   */
  private void renderHeader(
    JCO.Table table,
    String syncCount,
    int idx,
    String contId) {
    try {
      servletoutstream.write(UTF8_HEADER_AND);
      servletoutstream.write(String.valueOf(idx).getBytes(UTF8_STRING));
      // Selects the row after writing the index but before reading any field, so every value comes
      // from row idx.
      table.setRow(idx);
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(contId.getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(table.getString("OWNER").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(table.getString("TYPE").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(table.getString("METHOD").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(table.getString("SENDDATE").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(table.getString("SENDTIME").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        table.getString("EXEC_DATE").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        table.getString("EXEC_TIME").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(table.getString("STATUS").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "DEVICE_ID").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "PARCONTID").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "MSGINDEX").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "MSGTYPE").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "SERVER_ID").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "BODY_TYPE").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "BODY_LEN").getBytes(UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "SUBCONT_ID").getBytes(
          UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      servletoutstream.write(
        getStrFromTable(table, "SUBCONTMAX").getBytes(
          UTF8_STRING));
      servletoutstream.write(UTF8_AND);
      // ITMLOW and ITMHIGH are written only with a non-empty syncCount, so the number of header
      // fields depends on that argument.
      if (syncCount != null && syncCount.length() != 0) {
        servletoutstream.write(
          getStrFromTable(table, "ITMLOW").getBytes(UTF8_STRING));
        servletoutstream.write(UTF8_AND);
        servletoutstream.write(
          getStrFromTable(table, "ITMHIGH").getBytes(UTF8_STRING));
        servletoutstream.write(UTF8_AND);
      }

      if (severitylevel < 400) {
        myLoc.debugT(
          "renderHeaders [" + userID + "]",
          "Rendered headers [" + idx + "]");
      }
    } catch (IOException e) {
      myLoc.errorT("renderHeaders [" + userID + "]", e.getMessage());
    }
  }

  /**
   * Writes "CONTAINERS&idx&contId&SUBCONT_ID&FIELDNAME&LINENUMBER&FIELDVALUE&". contId comes from
   * the caller rather than the row, and unreadable fields become "". A null table writes nothing.
   */
  private void renderBody(JCO.Table table, int idx, String contId) {
    if (table != null) {
      try {
        servletoutstream.write(UTF8_CONTAINER_AND);
        servletoutstream.write(String.valueOf(idx).getBytes(UTF8_STRING));
        // Row idx is selected before its fields are read, so the values match the index that was
        // written.
        table.setRow(idx);
        servletoutstream.write(UTF8_AND);
        servletoutstream.write(contId.getBytes(UTF8_STRING));
        servletoutstream.write(UTF8_AND);
        servletoutstream.write(
          getStrFromTable(table, "SUBCONT_ID").getBytes(
            UTF8_STRING));
        servletoutstream.write(UTF8_AND);
        servletoutstream.write(
          getStrFromTable(table, "FIELDNAME").getBytes(UTF8_STRING));
        servletoutstream.write(UTF8_AND);
        servletoutstream.write(
          getStrFromTable(table, "LINENUMBER").getBytes(UTF8_STRING));
        servletoutstream.write(UTF8_AND);
        servletoutstream.write(
          getStrFromTable(table, "FIELDVALUE").getBytes(UTF8_STRING));
        servletoutstream.write(UTF8_AND);

        if (severitylevel < 400) {
          myLoc.debugT(
            "renderBodies [" + userID + "]",
            "Rendered bodys [" + idx + "]");
        }
      } catch (IOException e) {
        myLoc.errorT("renderBodies [" + userID + "]", e.getMessage());
      }
    }
  }
}
