package com.sap.ip.me.discsync;

import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.sync.HTTPSynchronizer;
import com.sap.tc.logging.Location;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.StringTokenizer;

/**
 * Class to sync from within the webconsole
 *
 */
public class WebConsoleSynchronizer extends HTTPSynchronizer
{

    /** the user, for which the sync should be performed */
    private String user;

    /** the password of the user  */
    private String password;

    /** URL for synchronization */
    private String url;

    /** flag indicating, if the data is compressed */
    private boolean compressed;

    /**
     * Sync count of the latest exchangeDiscSyncData call, returned by getSyncCount; it starts at
     * 1.
     */
    int synccount;

    /** servervalue of more packages waiting */
    boolean currentMorePackagesWaiting;

    /** the syncount of the inboundentry, received from the server */
    int currentInboundSyncCount;

    /**
     * Sent as the discuid request header on every request.
     */
    String discuid;


    public WebConsoleSynchronizer(String user, String password, String url, boolean compressed, String discuid)
    {
        this.user = user;
        this.password = password;
        this.url = url;
        this.compressed = compressed;
        this.synccount = 1;
        this.currentMorePackagesWaiting = false;
        // -1 means no counter was received; it is reset before each response head is parsed.
        this.currentInboundSyncCount = -1;
        this.discuid = discuid;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.sync.HTTPSynchronizer#getCurrentUserName()
     */
    protected String getCurrentUserName()
    {
        return user;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.sync.HTTPSynchronizer#getCurrentUserPassword()
     */
    protected String getCurrentUserPassword()
    {
        return password;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.sync.HTTPSynchronizer#getUrlString()
     */
    protected String getUrlString()
    {
        return url;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.sync.HTTPSynchronizer#performanceLogFinished(java.lang.Object)
     */
    protected void performanceLogFinished(Object source)
    {
        // performance monitor not supported on webconsole
        ;

    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.sync.HTTPSynchronizer#performanceLogStart(java.lang.Object)
     */
    protected Object performanceLogStart(Object source)
    {        
        // No start marker is created; performanceLogFinished ignores its argument.
        return null;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.sync.HTTPSynchronizer#setPerformanceMonitorEntry(java.lang.String)
     */
    protected void setPerformanceMonitorEntry(String msg)
    {
        // performance monitor not supported on webconsole
        ;
    }

    /**
     * The console sends the devices' data, not its own: no device id, protocol version or
     * suppress-download flag of a client.
     */
    protected boolean isDeviceSync()
    {
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.sync.HTTPSynchronizer#updateProxySettings()
     */
    protected void updateProxySettings()
    {
        // no proxy support
        ;
    }


    /**
     * Start synchronization with the server
     * @param outboundFileStream
     *            inputstream of the outboundfile to the server
     * @param outboundlength
     *            length of the outboundfile to the server
     * @param inboundFileStream
     *            outputstream of the inboundfile fro the server
     * @param synccount
     *            syncount
     * @throws HttpConnectionException
     *             if there occures an error
     */
    void exchangeDiscSyncData(InputStream outboundFileStream, long outboundlength, OutputStream inboundFileStream, int synccount) throws HttpConnectionException
    {
    	
        this.synccount = synccount;
        // closeParent is false, so closing this filter only flushes, and the outbound archive
        // stays open for later entries.
        InboundDataFilterStream out =new InboundDataFilterStream(this, inboundFileStream, false);
        // The waiting flag and counter are known once 512 response bytes have arrived or out is
        // closed; a shorter response is parsed only on close.
        super.synchronize(getUrlString(), outboundFileStream, outboundlength, out, compressed, true);
    }



    /**
     * Returns the current SyncCount of the Synchronizer
     * @return int
     *         the current SyncCount
     */
    public int getSyncCount()
    {
        return this.synccount;
    }

    /**
     * Checks, if there are currently more packages waiting on the server
     * @return boolean
     *          true, if more packages are waiting on the server, false otherwise.
     */
    boolean isMorePackagesWaiting()
    {
        return currentMorePackagesWaiting;
    }

    /**
     * Sets wether packages are waiting on the server or not
     * @param morePackagesWaiting
     *          true, if more packages are waiting on the server for this system,
     *          false otherwise
     */
    void setMorePackagesWaiting(boolean morePackagesWaiting)
    {
        currentMorePackagesWaiting = morePackagesWaiting;
    }

    /**
     * Returns the sync counter received from the server
     * @return int
     *         the received sync counter, or -1 if none was received
     */
    int getInboundSyncCounter()
    {
        return currentInboundSyncCount;
    }

    /**
     * Sets the sync counter received from the server
     * @param newSyncCount
     *          the received sync counter
     */
    void setInboundSyncCounter(int newSyncCount)
    {
        this.currentInboundSyncCount = newSyncCount;
    }


    /**
     *  Derived class for the output stream to receive the inbound data.
     *  It is used for extracting important values from the start of the response
     */
    static class InboundDataFilterStream extends FilterOutputStream
    {
        /** buffer for the data, until the header lines are written to the outputstream */
        byte[] internalBuffer;
        /** the number of elements already written to the internal buffer */
        int bufferelements;
        /** flag indicating, if the data just was put out to the outputstream */
        boolean bufferAlreadyWritten;

        /** Key to indicate, if there are more packages waiting on the server */
        private static final String MORE_PACKAGES_WAITING = "MORE_PACKAGES_WAITING";

        /** Key to indicate the current SyncCounter received from the server */
        private static final String SYNC_COUTNER = "SyncCounter";

        /** flag indicating the parent should be closed */
        private boolean closeParent;

        Location wcLoc;

        /** reference to the Synchronizer to hold the values for MoreWorkWaitingFlag and inboundSyncCount  */
        private final WebConsoleSynchronizer synchronizer;


        /**
         * creates a new Filter stream for inbound data
         * @param synchronizer
         *          the syncronizer, which synchronizes with the server
         * @param out
         *          the outputstream for the data.
         * @param closeParent
         *          true, if the parent outputstream should be closed after closing this
         *          filterstream.
         */
        InboundDataFilterStream(WebConsoleSynchronizer synchronizer, OutputStream out, boolean closeParent)
        {
            super(out);
            this.synchronizer = synchronizer;
            // Header keys are only recognized within the first 512 bytes; later bytes pass through
            // unparsed.
            internalBuffer = new byte[512]; // buffer for the leading part of the response

            wcLoc = Location.getLocation(InboundDataFilterStream.class.getName());

            bufferAlreadyWritten = false;
            bufferelements = 0;
            this.closeParent = closeParent;
        }

        /**
         * Check the values from buffer and write buffer to parent's buffer
         * @throws IOException
         */
        private void getInfoFromBufferAndWriteBuffer() throws IOException
        {
            // Parsing and forwarding happen at most once per stream.
            if (bufferAlreadyWritten)
            {
                return;
            }

            // Reset first, so values from a previous response do not survive a response that lacks
            // these keys.
            synchronizer.setInboundSyncCounter(-1);
            synchronizer.setMorePackagesWaiting(false);

            try
            {
                String s = new String(internalBuffer, 0, bufferelements, "UTF-8");
                StringTokenizer tokenizer = new StringTokenizer(s, "&");
                // Tokens are "&"-separated, for example
                // "MORE_PACKAGES_WAITING=X&SyncCounter=5&HEADERS". Parsing stops at a token that
                // is exactly "HEADERS" after trimming.
                while (tokenizer.hasMoreTokens())
                {
                    String token = tokenizer.nextToken().trim();
                    int equalPos = token.indexOf("=");

                    String value;
                    // Keys are matched by prefix and the value is whatever follows the first '=';
                    // only "x" or "X" counts as true.
                    if (token.startsWith(MORE_PACKAGES_WAITING))
                    {
                        if (equalPos != -1)
                        {
                            value = token.substring(equalPos + 1).trim();
                            boolean morePackages = "x".equalsIgnoreCase(value);

                            this.synchronizer.setMorePackagesWaiting(morePackages);
                            wcLoc.infoT("Received MORE_PACKAGES_WAITING flag has value: " + String.valueOf(morePackages));
                        }
                    }
                    else if (token.startsWith(SYNC_COUTNER))
                    {
                        if (equalPos != -1)
                        {
                            value = token.substring(equalPos + 1).trim();

                            try
                            {
                                int counter = Integer.parseInt(value);
                                // Zero or negative counters are ignored, leaving -1.
                                if (counter > 0)
                                {
                                    this.synchronizer.setInboundSyncCounter(counter);
                                    wcLoc.infoT("Received SYNC_COUNTER value: " + String.valueOf(counter));
                                }
                            }
                            catch (Exception ex)
                            {
                                // if the sync couter is not a number (intger value), ignore in this case
                                wcLoc.traceThrowableT(500, "DiscSync: cannot parse sync counter from value " + value, ex);
                            }
                        }
                    }
                    else if ("HEADERS".equals(token))
                    {
                        // end of header reached ... => do not parse rest

                        // end of parsing
                        break;
                    }
                }
            }
            catch (Exception ex)
            {
                // cannot process contents up to now (exception while parssing contents, ignore this exception in this case)
                wcLoc.traceThrowableT(500, "DiscSync: cannot parse server response", ex);
            }

            // Buffered bytes are forwarded even when parsing failed. bufferAlreadyWritten is set
            // even if a write throws, so the buffer is never forwarded twice.
            try
            {
                for (int i = 0; i < bufferelements; i++)
                {
                    super.write(internalBuffer[i]);
                }
            }
            finally
            {
                bufferAlreadyWritten = true;
            }
        }

        /* (non-Javadoc)
         * @see java.io.FilterOutputStream#close()
         */
        public void close() throws IOException
        {
            // Responses shorter than 512 bytes are parsed and forwarded only here.
            if (!bufferAlreadyWritten)
            {
                // the buffer was not written up to now, so write the buffer
                getInfoFromBufferAndWriteBuffer();
            }

            // The parent is closed only when this was requested at construction; otherwise it is
            // flushed and stays usable.
            if (closeParent)
            {
                super.close();
            }
            else
            {
                // flush so that the data reaches the parent stream
                super.flush();
            }
        }

        /* (non-Javadoc)
         * @see java.io.FilterOutputStream#flush()
         */
        public void flush() throws IOException
        {
            super.flush();
        }

        /* (non-Javadoc)
         * @see java.io.FilterOutputStream#write(byte[], int, int)
         */
        public void write(byte b[], int off, int len) throws IOException {

            // Any negative off or len, an off+len past b.length, or an int overflow of off+len
            // sets the sign bit. For example, off=5, len=10, b.length=12 gives 12-15=-3, so the
            // exception is thrown.
            if ((off | len | (b.length - (len + off)) | (off + len)) < 0) {
                throw new IndexOutOfBoundsException();
            }


            // Routed byte by byte, so a chunk that crosses the 512-byte boundary is split: the
            // first part is buffered and the rest is written straight through.
            for (int i = 0 ; i < len ; i++) {
                write(b[off + i]);
            }
        }

        /* (non-Javadoc)
         * @see java.io.FilterOutputStream#write(int)
         */
        public void write(int b) throws IOException
        {
            if (bufferelements < internalBuffer.length)
            {
                this.internalBuffer[bufferelements] = (byte) (b & 0xFF); // keep only the low byte
                bufferelements++;

                // The head is parsed and forwarded exactly when the 512th byte arrives.
                if (bufferelements == this.internalBuffer.length)
                {
                    // buffer is full, now write buffer to parent stream
                    getInfoFromBufferAndWriteBuffer();
                }
            }
            else
            {
                // After the head has been forwarded, bytes go directly to the parent stream.
                super.write(b);
            }
        }
    }


    /**
     * Adds the discuid to the request headers
     */
    protected void addAdditionalHeaderAttributes(URLConnection connection) {
    	// Every request of this synchronizer carries the discuid of the controller that created
    	// it.
    	connection.setRequestProperty(
    		"com.sap.ip.mi.misync.discuid", discuid);
    }

}
