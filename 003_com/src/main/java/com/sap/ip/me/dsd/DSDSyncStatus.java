/*
 * Describes the outcome of a sync step as a type plus a message. The four type constants are
 * distinct anonymous objects whose only behavior is a readable toString, so callers compare
 * getType against them by reference, e.g. status.getType() == DSDSyncStatus.SUCCESS.
 */
package com.sap.ip.me.dsd;

/**
 *  EXPERIMENTAL. This interface describes the overall synchronization status.
 */
public interface DSDSyncStatus {
    /** Synchronization finished successfully. */
    public static final Object SUCCESS = new Object(){
        // Gives the name only for printing and logging; comparisons rely on object identity.
        public String toString(){
            return "SUCCESS";
        }
    };
    /** The connection failed. */
    public static final Object CONNECTION_ERROR = new Object(){
        public String toString(){
            return "CONNECTION_ERROR";
        }
    };
    /** Server error, e. g. the server returned error code. */
    public static final Object SERVER_ERROR = new Object(){
        public String toString(){
            return "SERVER_ERROR";
        }
    };
    /** Client error, e. g. an unexpected exception on the client side */
    public static final Object CLIENT_ERROR = new Object(){
        public String toString(){
            return "CLIENT_ERROR";
        }
    };
    
    /** Returns the type which is one of SUCCESS, CONNECTION_ERROR, SERVER_ERROR, CLIENT_ERROR.*/
    public abstract Object getType();
    /** Returns a message about the type for more details about success or error.*/
    public abstract String getMessage();
    
}
