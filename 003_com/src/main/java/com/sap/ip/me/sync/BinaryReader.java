package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Reads a binary stream of SyncContainers from an InputStream.
 *
 * Tags used: 257 header start, 3598 header end, 514 item start, 3341 item end,
 * 770 sync monitor start, 1799 end of stream.
 */
public class BinaryReader extends Reader implements ContainerReader {

    private static final String CONFIG_KEY_MI_SYNC_IN_READERBUFFERSIZE = "MI.Sync.In.ReaderBufferSize";
    /**
     * Read once at class load. System.gc() runs after every n headers or items, counted together.
     */
    protected static final int GC_TRIGGER = Configuration.getInstance().getInt("MI.Sync.GCCounter", 50);  //  check GC every n items
    protected static final short INITIAL = -1;
	protected static final Trace trace = Trace.getInstance("MI/Sync");

    protected final byte buffer[];
    /**
     * Holds one item's content for read(). A value longer than 300 chars after trimming its EOL
     * marker raises an IOException.
     */
    private final char unconsumedContent[] = new char[300];
	protected int unconsumedContentlen = 0;
    /**
     * Lookahead tag: after each record the next tag is read in advance, so callers branch on it.
     * INITIAL means nothing has been read yet, and 0 means a record is in progress; if parsing
     * fails there, later calls reject the stream.
     */
    protected short lastTag = INITIAL;
    private int gcCounter = 0;

	private boolean inContentReadMode = false;  // true once item content is read via read(); reading single items is then refused


	private DataInputStream sourceinputstream = null;
    /**
     * Unread bytes are always buffer[index..bufferlen).
     */
    protected int index = 0;
    private int bufferlen = 0;
    private boolean EOFreached = false;

    /**
     * Creates an instance for a binary stream on an InputStream
     */
    public BinaryReader(InputStream in)
    throws Exception {this(in, INITIAL); }

    /**
     * Creates an instance for a binary stream on an InputStream; the buffer size is limited
     * by the config parameter "MI.Sync.In.ReaderBufferSize", which is also used for negative sizes
     */
    public BinaryReader(InputStream in, int buffersize)
    throws Exception {
        int buffersizeFromConfig = Configuration.getInstance().
        getInt(CONFIG_KEY_MI_SYNC_IN_READERBUFFERSIZE, 256 * 1024);

        // Requests above the configured size or below zero fall back to it. For example, with the
        // default 262144, both 1000000 and -1 become 262144.
        if(buffersize>buffersizeFromConfig ||
        buffersize<0
        ){
            buffersize = buffersizeFromConfig;
        }
        trace.log(90, "Initial buffer size of BinaryReader is {0}",
            String.valueOf(buffersize));
        buffer= new byte[buffersize];

    	sourceinputstream =  new DataInputStream(in);
    }

    /**
     * Moves unread bytes to the front, then reads until the buffer is full or the stream ends.
     * After the end, no further reads happen. A single field longer than the buffer throws
     * EOFException even though the stream still has data. Example: length 8, index 6, bufferlen 8,
     * needing 4 bytes, copies 2 bytes to the front and reads up to 6 more.
     */
    protected final void fillBuffer(int requiredLength) throws IOException{

        if(EOFreached || (requiredLength <= bufferlen - index)){
            return;
        }

        // When index equals bufferlen, nothing is unread, so the buffer is simply reset.
        if(index>0 && index<bufferlen){
            bufferlen = bufferlen - index;
            System.arraycopy(buffer,index, buffer,0, bufferlen);
        }
        else{
            bufferlen = 0;
        }
        index = 0;

        int restlen = buffer.length - bufferlen;
        int readDataCount = -1;
        do{
            readDataCount = sourceinputstream.read(buffer, bufferlen, restlen);
            if(readDataCount!=-1){
                bufferlen+=readDataCount;
                restlen-=readDataCount;
            }
            else{
                EOFreached = true;

                // Closes the source as soon as its end is seen; the loop then exits because
                // readDataCount is -1.
                finalizeInputStream();
            }
        }while(readDataCount!=-1 && restlen>0);

        if( requiredLength > bufferlen - index  ){
            throw new EOFException();
        }
    }

    /**
     * Utility method reading a long entry from the byte buffer
     */
    protected final long getLong () throws IOException {
        // Java evaluates the left operand first, so the high word is read first. The low word is
        // masked to avoid sign extension; a low int of -1 adds 0xFFFFFFFF rather than subtracting
        // 1.
        return ((long)getInt() << 32) + (getInt() & 0xFFFFFFFFL);
    }


    /**
     * Utility method reading an integer entry from the byte buffer
     */
    protected final int getInt () throws IOException {
        fillBuffer(4);
        if(bufferlen - index<4) throw new EOFException();

        int ch1 = buffer[index] & 0xFF;
        index++;
        int ch2 = buffer[index] & 0xFF;
        index++;
        int ch3 = buffer[index] & 0xFF;
        index++;
        int ch4 = buffer[index] & 0xFF;
        index++;
        // Big-endian, the same byte order as DataInput.readInt.
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));

    }

    /**
     * Utility method reading a short entry from the byte buffer
     */
    protected final short getShort () throws IOException {
        fillBuffer(2);
        if(bufferlen - index<2) throw new EOFException();
        int ch1 = buffer[index] & 0xFF;
        index++;
        int ch2 = buffer[index] & 0xFF;
        index++;
        return (short)((ch1 << 8) + (ch2 << 0));
    }


    /**
     * Utility method reading a character entry from the byte buffer
     */
    protected final char getChar () throws IOException {
        fillBuffer(2);
        if(bufferlen - index<2) throw new EOFException();
        int ch1 = buffer[index] & 0xFF;
        index++;
        int ch2 = buffer[index] & 0xFF;
        index++;
        return (char)((ch1 << 8) + (ch2 << 0));
    }


    /**
     * Utility method reading UTF-8 encoded strings from the byte buffer
     */
    protected final String getString()
    throws IOException {

        // The length is a signed 16-bit byte count of UTF-8 data. -1 means null, other negatives
        // are rejected, so at most 32767 bytes are allowed.
        int size = getShort();
        if (size == INITIAL) return null;
        if (size < 0) throw new IOException("Cannot parse string because of unexpected inbound format");

        fillBuffer(size);
        if (bufferlen - index < size) throw new EOFException();

        String result = new String(buffer, index, size, "UTF8");
        index += size;
        return result;
    }



     /**
     * Utility method skipping a string without processing it
     */
    protected final void skipString()
    throws IOException {

        int size = getShort();
        if (size == INITIAL) return;
        if (size < 0) throw new IOException("Cannot parse string because of unexpected inbound format");

        fillBuffer(size);
        if (bufferlen - index < size) throw new EOFException();

        index += size;
    }


     /**
     * Utility method trying to fill buffer with content; if end of item content is reached it will trigger reading the next item element
      *
     * it will handle that a previous call has already read the content, splitted item elements
      *
     * returns -1 if no content is left, 0 if there is no room in the buffer
      */
    private final int fillBufferWithContent(char[] cbuffer, int offset, int len) throws IOException {

    	// Returns -1 only when nothing was copied and no further item content exists. It recurses
    	// once per item consumed until len is used up or the items run out.
    	if(offset>=cbuffer.length) return(-1); // cannot copy char beyond buffer size limit
    	if(offset+len>cbuffer.length) len = cbuffer.length - offset; // copies only what's left

    	if(len==0) return(0);

       	int addedChars = -2;
    	if(unconsumedContentlen>0){  // fills first part of buffer with unconsumed characters from past read
			if(unconsumedContentlen>len){  // there are more unconsumed characters then are space in destinationbuffer
				System.arraycopy(unconsumedContent, 0, cbuffer, offset, len);
				// Leftover chars are shifted down so the next call starts at index 0.
				System.arraycopy(unconsumedContent, len, unconsumedContent, 0, unconsumedContentlen-len);
				unconsumedContentlen -= len;
				addedChars = len;
				offset+=len;
				len-=len;
				return(addedChars);  // nothing more can be copied
			}
			else{  // less characters at place before previous call compared to destination buffer
				System.arraycopy(unconsumedContent, 0, cbuffer, offset, unconsumedContentlen);
				addedChars = unconsumedContentlen;
				len-=addedChars;
				offset+=addedChars;
				unconsumedContentlen=0;
			}
		}
		do{
			fillUnconsumedContentWithNextItemContent();  // sets unconsumedContentlen>0 if item element with content could be found
		}while(unconsumedContentlen==0 && lastTag==514);  // items with empty content are passed over
		if( unconsumedContentlen==0 ) return  (addedChars==-2) ? -1:addedChars;  // jump out if no chars can be returned
		addedChars = (addedChars==-2) ? 0:addedChars;  // reset -2 to 0

		// read more content recursively
		int recursiveCallResult = fillBufferWithContent(cbuffer, offset, len);
		recursiveCallResult = (recursiveCallResult==-1) ? 0:recursiveCallResult;
		return(addedChars+recursiveCallResult);
    }


    /**
     * <code>ContainerReader.read()</code> returns an <code>int</code> instead
     * of <code>char</code> - <code>-1</code> if the end of the stream is reached.
     * @see ContainerReader#read().
     */
    public int read() throws IOException {

    	char cb[]= new char[1];

    	if(read(cb, 0, 1)==-1) return(-1);
    	else return(cb[0]);
    }


    /**
     * Reads item content into the whole buffer
     */
    public int read(char[] cbuf)
    throws IOException {

    	return(read(cbuf, 0, cbuf.length));
    }


    /**
     * Reads item content. Returns -1 at the end of stream
     */
    public int read(char[] cbuf, int off, int len)
    throws IOException {

    	// The first read switches permanently into content mode until readNextHeader resets it. In
    	// that mode, readNextItem refuses a non-null item.
    	if(inContentReadMode==false){
    		inContentReadMode = true;
        	if (lastTag==1799 || lastTag==257 || lastTag==770) {
        		if(unconsumedContent==null) return(-1); // we are in a state in which we cannot read anything without a conscious switch from reading header to item content mode
        	}
    	}



		int noOfChars = fillBufferWithContent(cbuf, off, len);
		return(noOfChars);
    }


    /** implement Reader only not Writer */
    public void close() throws IOException {
    }

    /**
     * Close errors are traced and ignored. Nulling the field makes repeated calls do nothing.
     */
    public void finalizeInputStream(){
		try{
			if(sourceinputstream!=null) sourceinputstream.close();
			sourceinputstream=null;
		}
		catch(Exception ex){
			trace.logException(60,
			"Cannot close input stream; ignore this error", ex, false);
		}
    }


	/**
	 * Read next container element (ITEM) and returns -1 if no more element in the current container can be found
	 */
	public int readNextItem(SyncContainerItem itemToBeFilled) throws IOException {

    	if(inContentReadMode && itemToBeFilled!=null) throw new IOException("InboundReader is in content mode and does not support mode switch");

    	// End of stream, the next header or a sync monitor means the current container has no more
    	// items.
    	if (lastTag==1799 || lastTag==257 || lastTag==770)
			return(-1); //indicates that there are no more elements

		if (lastTag==514){

			lastTag = 0;

			// A null item skips storing the fields but still consumes them; readUntilNextHeader
			// uses this to drain items.
			if(itemToBeFilled!=null) itemToBeFilled.initialize();

			String s = null;
			s=getString();// name
			if(itemToBeFilled!=null) itemToBeFilled.setName(s);
			s=getString(); // linenumber
			if(itemToBeFilled!=null) itemToBeFilled.setLineNumber(s);
			s=getString() ;// value
			if(itemToBeFilled!=null) itemToBeFilled.setValue(s);

			lastTag = getShort();  // end tag
			// After the end tag, the next tag is read ahead. EOF at that point counts as end of
			// stream, so a stream without a final tag still ends cleanly.
			if (lastTag == 3341) {
				try {
	    			lastTag = getShort();
	            } catch (EOFException eof) {
	            	lastTag = 1799;
	            }
	            gcCounter++;
				if (gcCounter >= GC_TRIGGER) {
		            System.gc();
		            gcCounter = 0;
				}
	            return(0); // there might be another element
			}
			else{
				throw new IOException("Exception while reading container element end; unexpected file format");
			}

		}

		throw new IOException("Cannot parse container element because of unexpected inbound format");
	}



	/**
	 *
	 * reads next headerelement and and fills it into anEmptySyncHeader
	 * @returns 0 if a container header was read, -1 if no further container header was found
	 */
	public int readNextHeader(SyncHeader anEmptySyncHeader) throws IOException{

	 	// Any unread items of the current container are skipped first.
	 	if(readUntilNextHeader() == false) return(-1); // container start (header) cannot be found any more




    	// read header
    	if (lastTag==257){

    		lastTag = 0;
    		// Drops leftover content chars so they do not leak into the new container.
    		unconsumedContentlen=0;

			String s = null;

			anEmptySyncHeader.initialize();

			//  header
			s=getString();  //  container id
			anEmptySyncHeader.setContainerId(s);

			s=getString(); //  owner
			anEmptySyncHeader.setOwner(s);

			anEmptySyncHeader.setType(String.valueOf(getChar()));  //  container type

			s=getString();  //  method
			anEmptySyncHeader.setMethod(s);

			s=getString(); //  conversation id
			anEmptySyncHeader.setConversationId(s);

			s=getString(); //  parent container id
			anEmptySyncHeader.setAncestorContainerId(s);

			anEmptySyncHeader.setMsgIndex(getInt());  //  message index

			anEmptySyncHeader.setMsgType(String.valueOf(getChar()));   //  message type

			s=getString(); //  server id
			anEmptySyncHeader.setServerId(s);

			s=getString(); //  body type
			anEmptySyncHeader.setBodyType(s);

			anEmptySyncHeader.setBodyLength(getInt());   //  body length
			anEmptySyncHeader.setSubContainerId(getInt());	//  sub container id

            anEmptySyncHeader.setSubContainerMax(getInt());  //  sub cont max

			anEmptySyncHeader.setItemFrom(getInt());   //  item from
            anEmptySyncHeader.setItemTo(getInt()); 	//item to

            // These fields are always read, since tag 257 marks an inbound header that carries
            // them.
            s=getString(); //SEND_DATE
            anEmptySyncHeader.setSendDate(s);

            s=getString(); //SEND_TIME
            anEmptySyncHeader.setSendTime(s);

            s=getString(); //EXECUTION_DATE
            anEmptySyncHeader.setExecutionDate(s);

            s=getString();  //EXECUTION_TIME
            anEmptySyncHeader.setExecutionTime(s);

            char c = getChar();  //CONTAINER_STATUS
            anEmptySyncHeader.setStatus(String.valueOf(c));

	   		// For non-subcontainers, the item range is forced to -1 whatever the stream says.
	   		if(!anEmptySyncHeader.isSubContainer()){
	    		anEmptySyncHeader.setItemFrom(-1); //it is no sub container -no sequencenumber is needed
	    		anEmptySyncHeader.setItemTo(-1);  //it is no sub container - no sequencenumber is needed
	    	}

	    	inContentReadMode=false; // leave content mode so that items of the new container can be read

			lastTag = getShort();  // end tag
			if (lastTag == 3598) {
				try {
	    			lastTag = getShort();
	            } catch (EOFException eof) {
	            	lastTag = 1799;
	            }
	            gcCounter++;
				if (gcCounter >= GC_TRIGGER) {
		            System.gc();
		            gcCounter = 0;
				}
			}else{

				throw new IOException("Exception while reading header end; unexpected file format");
			}

    	}

		return(0);
	}


    private void fillUnconsumedContentWithNextItemContent() throws IOException{

		if(	lastTag==1799 || lastTag==257 || lastTag==770)
			return; //indicates that there are no more elements



    	String s = null;
		if(lastTag==514){
			lastTag = 0;

			skipString();  // name
			skipString();  // linenumber
			s=getString() ;// value
			if(s==null) s="";  // a null value carries no content

			lastTag = getShort();  // end tag
			if (lastTag == 3341) {
				try {
	    			lastTag = getShort();
	            } catch (EOFException eof) {
	            	lastTag = 1799;
	            }
	            gcCounter++;

	            // Exactly one trailing EOL marker is stripped. For example, "abc<EOL>" (8 chars)
	            // and "abc<EOL> " (9 chars) both give 3 chars.
	            int l = s.length();
	            int contentLen;
	            if(s.endsWith("<EOL>")){
	            	contentLen = l-5;
	            }
	            else{
		            if (s.endsWith("<EOL> ")) {
		            	contentLen = l-6;
		            }
		            else{
		            	contentLen = l;
		            }
	            }
	            if(contentLen > unconsumedContent.length){
	            	throw new IOException("Container element content exceeds maximum length; unexpected file format");
	            }
	            s.getChars(0, contentLen, unconsumedContent, 0);
	            unconsumedContentlen = contentLen;
	            return;
			}
			else{
				throw new IOException("Exception while reading container element end; unexpected file format");
			}

		}

		throw new IOException("Cannot parse container element because of unexpected inbound format");
	}


	private boolean readUntilNextHeader() throws IOException {

        // On the first call, the very first tag is read; an empty stream becomes end of stream.
        if (lastTag == INITIAL){
            try {
                lastTag = getShort();
            } catch (EOFException endOfFile) {
            	lastTag = 1799;
            }
        }
        if (lastTag==257) {  // read next header

        	return(true);
        }
        // A sync monitor ends the header scan; this reader never parses monitor records.
        if (lastTag==1799 || lastTag==770 ) return(false);


        while (readNextItem(null)!=-1){  // consume all other not read elments of current items
        }


        if (lastTag==257) {  // read next header
        	return(true);
        }
        return(false);
	}

}
