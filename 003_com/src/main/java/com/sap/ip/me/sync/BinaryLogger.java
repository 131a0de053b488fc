/*
 * Renders a binary sync file as indented XML-like text into a logging writer. The static log
 * method checks the severity, wraps the log's writer and lets a private instance walk the stream.
 * The instance reads a fixed preamble, then reads one short tag per record and hands it to a
 * writer method that reads that record's fields in the exact order they sit in the stream. The
 * containerOpen flag is shared across those methods so that each CONTAINER element gets one
 * closing tag, and the log's writer is released in a finally block even when parsing fails.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.logging.AbstractLogging;
import com.sap.ip.me.sync.utils.HelperBinaryReadWrite;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;

public class BinaryLogger {
    /**
     * When the severity is not logged, no bytes of source are consumed. An IOException from
     * reading and the RuntimeException for an old protocol version reach the caller only after the
     * writer has been released.
     */
    static final void log(DataInput source, AbstractLogging log, int severity, String message)
    throws IOException {
        if(log.isLogging(severity)){
            PrintWriter writer = new PrintWriter(log.getWriter(severity,message));
            synchronized(writer){
                try{
                    new BinaryLogger(source,writer).log();
                }
                finally{
                    log.releaseWriter(severity, message);
                }
            }
        }
    }

    private DataInput    source;
    private PrintWriter  writer;
    /**
     * True from a container header until the next header, sync monitor or end of stream; it
     * decides whether a closing CONTAINER tag must be written.
     */
    private boolean containerOpen = false;

    private BinaryLogger(DataInput source, PrintWriter writer){
    	this.source = source;
    	this.writer = writer;
    }

    private void log()	throws IOException{

    	// The preamble is a 6-byte id, an int of flags and an int protocol version. Any failure to
    	// read the id, not just EOF, is reported as an empty file and ends logging.
    	byte[] id = new byte[6];
    	try {
    		source.readFully(id);
    	} catch (Exception ex) {
    		writer.print("< file is empty>");
    		return;
    	}
        writer.print("<ID>");
        // Each byte is cast straight to a char, so the id is printed as one character per byte.
        for (int i=0; i<6; i++){
		    writer.print((char)id[i]);
        }
        writer.print("</ID>");
	    //  flags
	    int anint=source.readInt();
	    writer.print("<FLAGS>0x");
	    // Flags are shown in hex without padding, e.g. 255 prints as 0xff.
	    writer.print(Integer.toHexString(anint));
	    writer.print("</FLAGS>");
	    //  protocol version
	    anint=source.readInt();
	    // Any version below 251300 aborts the whole log with an unchecked exception; 251300 itself
	    // is accepted.
	    if (anint<251300) {
		    throw new RuntimeException("Cannot parse containers out of the request because " +
		    		"content is in wrong format (wrong protocol version)");
	    }
	    writer.print("<VERSION>");
	    writer.print(anint);
	    writer.print("</VERSION>\n");


	    short tag = -1;
	    boolean goOn = true;
	    while (goOn) {
	    	try {
	    		// End of stream is expected only here, between records; an EOF inside a record's
	    		// fields propagates from the write method as an exception.
	    		tag = source.readShort();
	    	} catch (EOFException eof) {
	        	if (containerOpen) {
	    			writer.print("</CONTAINER>");
	        	}
	            writer.println("");
	            return;
	    	}

	    	switch (tag) {
	    	case HelperBinaryReadWrite.CI_PROLOG_START:  //  prolog
	    		writeCI_PROLOG_START();
	    		break;

	    	case HelperBinaryReadWrite.CI_HEADER_START:  //  inbound container header
	    		writeCO_HEADER_START(true);
	    		break;

	    	case HelperBinaryReadWrite.CO_HEADER_START:  //  outbound container header
	    		writeCO_HEADER_START(false);
	    		break;

	    	// Inbound and outbound items share one layout, so both tags go to the same method.
	    	case HelperBinaryReadWrite.CI_CONTAINER_START:  //  container item
	    	case HelperBinaryReadWrite.CO_CONTAINER_START:
	    		writeCO_CONTAINER_START();
	    		break;

	    	case HelperBinaryReadWrite.CO_SYNCMONITOR_START:  //  outbound sync monitor
	    		writeCO_SYNCMONITOR_START();
	    		break;

	    	case HelperBinaryReadWrite.CI_SYNCMONITOR_START:  //  inbound sync monitor
	    		writeCI_SYNCMONITOR_START();
	    		break;

	    	// An error record ends the loop, so anything after it in the stream is not rendered.
	    	// Its detailed message is optional, which is why a failure reading it is swallowed.
	    	case HelperBinaryReadWrite.CI_ERROR_START:  //  data error
	            //  error code 1
	            short exceptioncode = source.readShort();

				writer.print("<ERROR_CODE>");
				writer.print(exceptioncode);
				writer.print("</ERROR_CODE>\n");

	            try {
	            	//  error logging 2
	            	String detailedMessage = HelperBinaryReadWrite.readString(source);
	            	writer.print("<DETAILED_ERROR_MESSAGE>");
	            	writer.print(detailedMessage);
	            	writer.print("</DETAILED_ERROR_MESSAGE>");
	            } catch (Exception ex) {
	            	//  end, error logging not mandatory
	            }
	            goOn = false;
	    		break;

	    	// The loop cannot tell how many bytes an unknown record spans, so it cannot skip one,
	    	// and parsing stops with an exception.
	    	default:
	    		throw new IOException("Cannot parse binary sync file");
	    	}
	    }
    }

    /**
     * Prolog layout is a string, a char, a string, a char and a string, followed by an end-tag
     * short that is read and discarded without checking its value.
     */
    private void writeCI_PROLOG_START() throws IOException {

        writer.print("<PROLOG>\n");

        //  JCo info
        writer.print("  <JCO_INFO>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</JCO_INFO>\n");

        //  status
        writer.print("  <SYNC_STATUS>");
        writer.print(source.readChar());
        writer.print("</SYNC_STATUS>\n");

        //  execution time
        writer.print("  <EXECUTION_TIME>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</EXECUTION_TIME>\n");

        //  packages waiting
        writer.print("  <MORE_PACKAGES_WAITING>");
        writer.print(source.readChar());
        writer.print("</MORE_PACKAGES_WAITING>\n");

        //  sync counter
        writer.print("  <SYNC_COUNTER>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</SYNC_COUNTER>\n");

        //  end tag
        source.readShort();

        writer.print("</PROLOG>\n");
    }

    /**
     * Item layout is three strings (name, line number, value) and an end-tag short. The output
     * nests inside the currently open CONTAINER, but containerOpen is neither checked nor changed.
     */
    private void writeCO_CONTAINER_START()
    throws IOException {

        writer.print("  <ITEM>\n");

        //  fieldname
        writer.print("    <FIELD_NAME>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</FIELD_NAME>\n");

        //  fieldlinenumber
        writer.print("    <LINE_NUMBER>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</LINE_NUMBER>\n");

        //  field value
        writer.print("    <FIELD_VALUE>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</FIELD_VALUE>\n");

        //  end tag
        source.readShort();
        writer.print("  </ITEM>\n");
    }

    /**
     * The in flag selects the inbound layout, which adds send date, send time, execution date and
     * execution time strings plus a status char after the common fields. Reading with the wrong
     * flag shifts every later field and record.
     */
    private void writeCO_HEADER_START(boolean in)
    throws IOException {

        // A new header is what ends the previous container in the stream, so its closing tag is
        // written here.
        if (containerOpen) {
        	writer.print("</CONTAINER>\n");
        }

        // Set before any field is read, so an EOF inside this header still leaves the flag set,
        // although the exception then ends logging.
        containerOpen = true;

        writer.print("<CONTAINER>\n");
        //  prepare and write header block for the root container
        writer.print("  <HEADER>\n");

        //  container id
        writer.print("    <CONTAINER_ID>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</CONTAINER_ID>\n");

        //  owner
        writer.print("    <OWNER>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</OWNER>\n");

        //  container type
        writer.print("    <CONTAINER_TYPE>");
        writer.print(source.readChar());
        writer.print("</CONTAINER_TYPE>\n");

        //  method
        writer.print("    <METHOD>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</METHOD>\n");

        //  conversation id
        writer.print("    <CONVERSATION_ID>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</CONVERSATION_ID>\n");

        //  parent container id
        writer.print("    <PARENT_CONTAINER_ID>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</PARENT_CONTAINER_ID>\n");

        //  message index
        writer.print("    <MESSAGE_INDEX>");
        writer.print(source.readInt());
        writer.print("</MESSAGE_INDEX>\n");

        //  message type
        writer.print("    <MESSAGE_TYPE>");
        writer.print(source.readChar());
        writer.print("</MESSAGE_TYPE>\n");

        // server id
        writer.print("    <SERVER_ID>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</SERVER_ID>\n");

        //  body type
        writer.print("    <BODY_TYPE>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</BODY_TYPE>\n");

        //  body length
        writer.print("    <BODY_LENGTH>");
        writer.print(source.readInt());
        writer.print("</BODY_LENGTH>\n");

        //  sub container id
        writer.print("    <SUB_CONTAINER_ID>");
        writer.print(source.readInt());
        writer.print("</SUB_CONTAINER_ID>\n");

        //  sub container maximum number
        writer.print("    <SUB_CONT_MAX>");
        writer.print(source.readInt());
        writer.print("</SUB_CONT_MAX>\n");

        //  item from
        writer.print("    <ITEM_FROM>");
        writer.print(source.readInt());
        writer.print("</ITEM_FROM>\n");

        //  item to
        writer.print("    <ITEM_TO>");
         writer.print(source.readInt());
         writer.print("</ITEM_TO>\n");

        // These fields exist only for inbound headers; outbound headers go straight to the end
        // tag.
        if (in) {  //  inbound
            writer.print("    <SEND_DATE>");
            writer.print(HelperBinaryReadWrite.readString(source));
            writer.print("</SEND_DATE>\n");
            writer.print("    <SEND_TIME>");
            writer.print(HelperBinaryReadWrite.readString(source));
            writer.print("</SEND_TIME>\n");
            writer.print("    <EXECUTION_DATE>");
            writer.print(HelperBinaryReadWrite.readString(source));
            writer.print("</EXECUTION_DATE>\n");
            writer.print("    <EXECUTION_TIME>");
            writer.print(HelperBinaryReadWrite.readString(source));
            writer.print("</EXECUTION_TIME>\n");
            writer.print("    <CONTAINER_STATUS>");
            writer.print(source.readChar());
            writer.print("</CONTAINER_STATUS>\n");
        }

        //  end tag
        source.readShort();
        writer.print("  </HEADER>\n");

    }

    /**
     * Outbound sync monitor layout is a byte flag, an int, a string, three ints and a string, then
     * the end tag. It closes any open container and clears the flag so the end of stream does not
     * close it a second time.
     */
    private void writeCO_SYNCMONITOR_START()
    throws IOException {

        if (containerOpen) {
        	writer.print("</CONTAINER>\n");
        }
        containerOpen = false;

        writer.print("<SYNC_MONITOR>\n");
        writer.print("  <NEW_SYNC_FLAG>");
        writer.print( String.valueOf( source.readByte() ) );
        writer.print("</NEW_SYNC_FLAG>\n");

        writer.print("  <OUTBOUND_PREPARATION_TIME>");
        writer.print( String.valueOf( source.readInt() ) );
        writer.print("</OUTBOUND_PREPARATION_TIME>\n");

        writer.print("  <OUTBOUND_PREPARATION_FINISHED>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</OUTBOUND_PREPARATION_FINISHED>\n");

        writer.print("  <LAST_SERVER2CLIENT_NETWORK_TIME>");
        writer.print( String.valueOf( source.readInt() ) );
        writer.print("</LAST_SERVER2CLIENT_NETWORK_TIME>\n");

        writer.print("  <LAST_INBOUND_PROCESSING_TIME>");
        writer.print( String.valueOf( source.readInt() ) );
        writer.print("</LAST_INBOUND_PROCESSING_TIME>\n");

        writer.print("  <LAST_SYNC_CYCLE_TIME>");
        writer.print( String.valueOf( source.readInt() ) );
        writer.print("</LAST_SYNC_CYCLE_TIME>\n");

        writer.print("  <LAST_SYNC_GUID>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</LAST_SYNC_GUID>\n");

        //  end tag
        source.readShort();
        writer.print("</SYNC_MONITOR>\n");
    }

    /**
     * Inbound sync monitor layout is only two strings before its end tag; like the outbound form,
     * it ends any open container.
     */
    private void writeCI_SYNCMONITOR_START()
    throws IOException {

        if (containerOpen) {
        	writer.print("</CONTAINER>\n");
        }
        containerOpen = false;

        writer.print("<SYNC_MONITOR>\n");
        writer.print("  <SERVER_NETWORK_START>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</SERVER_NETWORK_START>\n");

        writer.print("  <NEW_SYNC_GUID>");
        writer.print(HelperBinaryReadWrite.readString(source));
        writer.print("</NEW_SYNC_GUID>\n");

        //  end tag
        source.readShort();
        writer.print("</SYNC_MONITOR>\n");
    }


}
