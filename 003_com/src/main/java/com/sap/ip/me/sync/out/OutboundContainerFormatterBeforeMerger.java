/*
 * Writes outbound containers as text records in UTF8. Each write call stores the container and
 * both start indices in fields, then emits one header record followed by one record per item. A
 * header record is "INH-H[index]=" followed by fifteen ';'-separated fields. An item record is
 * "INB-B[n]=containerId;field;line;value". Each record ends with '&' and no newline. Sync monitor
 * information produces no output in this format.
 */
package com.sap.ip.me.sync.out;

import com.sap.ip.me.sync.SyncContainerItem;
import com.sap.ip.me.sync.SyncHeader;
import com.sap.ip.me.sync.SyncMonitor;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Formatter for an SyncOutboundContainer,
 * writes an outbound container to an OutputStream.
 * <br>
  */
public class OutboundContainerFormatterBeforeMerger extends OutboundContainerFormatter {

  private SyncOutboundContainer container;
  private int headerindex;
  private int itemindex;
  Writer writer;

  private static final String ABAPSeparator    = ";";
  static final String HEADER_BEGIN       = "INH-H[";
  static final String ITEM_BEGIN         = "INB-B[";
  static final char   END_CHAR           = '&';
  static final int STATIC_AV_HEADER_OUTPUTFORMAT_SIZE = 170;

  private static final char ABAP_SEPARATOR = ';';

  public OutboundContainerFormatterBeforeMerger(OutputStream out)
  {
      Writer result = null;
      String enc = null;

      enc = "UTF8";
      try
      {
        result = new OutputStreamWriter(out,enc);
      }
      catch (UnsupportedEncodingException encodingException)
      {
     
        encodingException.printStackTrace(System.err);
        // The capacity is the 24 characters of "Device does not support " plus the 11 of "
        // encoding!!", which is 35, plus the encoding name.
        StringBuffer sb = new StringBuffer(35+enc.length());
        sb.append("Device does not support ").append(enc).append(" encoding!!");
        // A missing UTF8 encoding is raised as an unchecked exception, so callers cannot get a
        // formatter without a writer.
        throw new RuntimeException(sb.toString());
      }

      writer = result;
   
  }

  /**
    writes an outbound container.
    @param container the Warped outbound container to be written.
    @param headerindex the index, the header should get.
              (needed for the index, if multiple outboundcontainers should be written; 0 would end up with a unvalid package..)
    @param itemindex the first index, the items get (-1 will start with 1)
  */
  public void write(SyncOutboundContainer container, int headerindex, int itemindex) throws java.io.IOException{
    // These fields hold state for a single call, so itemindex restarts from the given value on
    // every write.
    this.headerindex=headerindex;
    this.itemindex=itemindex;

    this.container = container;
    writeHeader();
    writeBodies();
  }

  public void flush() throws IOException
  {
    if (writer != null) writer.flush();
  }

  public void close() throws IOException
  {
    if (writer != null) writer.close();
  }


  /**
   * Writes the bodypart to stream.
   * @throws java.io.IOException
   */
  private void writeBodies() throws java.io.IOException {

    SyncContainerItem currentItem = new SyncContainerItem();
    String containerid = container.getHeader().getContainerId();

    int result=0;

    // readNextElement returns -1 once no elements remain. The single item object is refilled on
    // each pass.
    do {
        result = container.readNextElement(currentItem);

        if (result != -1){

          writer.write(ITEM_BEGIN);

          // With -1, every item is labelled 1. Otherwise numbering counts up from the start value,
          // so a start of 5 with three items gives 5, 6, 7.
          if (itemindex==-1){
            writer.write("1");
          }
          else{
            writer.write(String.valueOf(itemindex++));
          }

          writer.write("]=");

          writer.write(containerid);
          writer.write(ABAPSeparator);
          writer.write(currentItem.getFieldName());
          writer.write(ABAPSeparator);
          writer.write(currentItem.getLineNumber());
          writer.write(ABAPSeparator);
          writer.write(currentItem.getFieldValue());
          writer.write(END_CHAR);
        }
    }while (result != -1);

  }

  /**
   * Writes the header to stream
   * @throws java.io.IOException
   */
  private void writeHeader() throws java.io.IOException{
    writer.write(HEADER_BEGIN);
    writer.write(String.valueOf(headerindex));
    writer.write("]=");

    SyncHeader header = container.getHeader();

    writer.write(header.getContainerId());
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getOwner());
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getType());
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getMethod());
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getConversationId());
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getAncestorContainerId());
    writer.write(ABAP_SEPARATOR);

    int msgindex = header.getMsgIndex();
    // A message index of zero or less leaves the field empty. Otherwise it is zero-padded to ten
    // digits: 42 becomes "0000000042", and a longer number keeps its last ten digits.
    if (msgindex <=0)  writer.write("");
    else               writer.write(getFormatedNumber(header.getMsgIndex(),10));
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getMsgType());
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getServerId());
    writer.write(ABAP_SEPARATOR);

    writer.write(header.getBodyType());
    writer.write(ABAP_SEPARATOR);

    writer.write(String.valueOf(header.getBodyLength()));
    writer.write(ABAP_SEPARATOR);

    int subcontid = header.getSubContainerId();
    boolean isSubContainer = header.isSubContainer();

    // The subcontainer id, itemFrom and itemTo are written only for subcontainers, while
    // subContainerMax is always written. Every separator is still emitted, so the field count
    // stays fixed whether or not the values are present.
    if (isSubContainer) writer.write(getFormatedNumber(subcontid,10));
    writer.write(ABAP_SEPARATOR);

    writer.write(String.valueOf(header.getSubContainerMax()));
    writer.write(ABAP_SEPARATOR);

    if (isSubContainer) writer.write(String.valueOf(header.getItemFrom()));
    writer.write(ABAP_SEPARATOR);

    if (isSubContainer) writer.write(String.valueOf(header.getItemTo()));
    
    // The header closes with '&' but, unlike the other fields, itemTo is not followed by a
    // separator.
    writer.write(END_CHAR);

  }


  /**
  * Writes the runtime information of the sync monitor to stream.
  * @param monitor The sync monitor that is needed for the runtime information
  */
  public void writeSyncMonitorInformation(SyncMonitor monitor) throws java.io.IOException
  {
  }

}
