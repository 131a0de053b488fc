package com.sap.ip.me.api.sync;

/**
 * The class <code>SyncException</code> is thrown if an error occurs during an 
 * asynchronous database operation like every synchronization operation.
 *
 */
public class SyncException extends java.lang.Exception
{

    /**
     * This constant value indicates that the inbound file
     * can not be interpreted.
     */
    public static final String RESPONSE_ANOTHER_FAILURE = 
        "Inbound file can not be interpreted";
    
    /**
     * This constant value indicates that the asynchronous database
     * operation failed due to lack of authorization.
     */
    public static final String RESPONSE_NOT_AUTHORIZED =
        "Not Authorized for synchronization";
    
    /**
     * This constant value indicates that the asynchronous database 
     * operation failed because a function module of the server has 
     * thrown an exception.
     */
    public static final String RESPONSE_FUNCTION_MODULE =
                "Function module failure";
    
    /**
     * This constant value indicates that the asynchronous database 
     * operation failed because the transport layer
     * has raised a sync exception. 
     */
    public static final String TRANSPORT_LAYER_SYNC_EXCEPTION =
                "Transport-layer sync exception raised";

    /**
     * This constant value indicates that the asynchronous database 
     * operation failed because the http transport layer
     * has raised a sync exception. 
     */
    public static final String TRANSPORT_LAYER_HTTP_SYNC_EXCEPTION =
                "Transport-layer (http) sync exception raised";

    /**
     * This constant value indicates that the asynchronous database
     * operation failed because the inbound received has an earlier
     * time stamp than a previously received one.
     */
    public static final String RECEIVED_OLD_DATA =
        "Received old data, ignored inbound data";

     /**
      * This constant value indicates that an empty inbound
      * container file was received.
      */
     public static final String RECEIVED_EMPTY_INBOUND =
         "Received empty inbound container file";
    
     /**
      * This constant value indicates that the synchronization
      * inbound file is corrupted.
      */
     public static final String CORRUPTED_INBOUND =
         "Synchronization inbound file is corrupted";

     /**
      * This constant value indicates that the inbound file received by the device 
      * cannot be processed because of an unsupported format. 
      */
     public static final String WRONG_INBOUND_FORMAT =
         "Format of the synchronization inbound file is not supported; Check sync gateway";
    
     /**
      * this constant value indicates that the inbound container is not
      * used anymore, as there is no registered processor for a given method
      */
     public static final String UNREGISTERED_METHOD =
         "Container for unregistered method received";
    
    // instance variables
    private boolean emptyInboundReceived;
    
    /**
     * Creates a <code>SyncException</code>.
     * @param reason an error message
     */
    public SyncException (String reason) 
    {
        // The reason becomes the message that isOldDataReceived() compares against, so the
        // is-methods report true only when one of the constants above is passed unchanged.
        super (reason);
        // Fixed here by exact, case-sensitive comparison with RECEIVED_EMPTY_INBOUND. Any other
        // reason, including null, leaves the flag false.
        emptyInboundReceived = RECEIVED_EMPTY_INBOUND.equals (reason);
    }

    /**
     * Returns a value indicating that the application has sent an out file and 
     * received an in file with a time stamp older than the one of the
     * out file.
     * @return <code>true</code> if the application has sent an out file and 
     * received an in file with a time stamp older than the
     * one of the out file.</br> otherwise <code>false</code>.
     */
    public boolean isOldDataReceived()
    {
        // Unlike the empty-inbound flag, this is worked out on each call from getMessage(). It is
        // true only when the message equals RECEIVED_OLD_DATA exactly, and a null message gives
        // false.
        return(RECEIVED_OLD_DATA.equals(getMessage()));
    }
    
    /**
     * Returns a value indicating that the application has sent an out file
     * and received an empty (0k length) in file.
     * @return <code>true</code> if the application has sent an out file
     * and received an empty (0k length) in file; otherwise <code>false</code>.
     */
    public boolean isEmptyInboundReceived()
    {
        // Set only in the constructor, so the result stays the same for the life of the exception.
        return emptyInboundReceived;
    }
}
