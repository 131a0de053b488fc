package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BufferedUTF8Reader;
import com.sap.ip.me.api.services.BufferedUTF8Writer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 *  This class handles the Inbound and Outbound Sequence Numbers of a Conversation.
 *  It also handles if the first sync associated with a particular conversation is complete
 */
public class ContainerSequenceHandler {

    private static final Trace trace = Trace.getInstance("MI/Core");
    
    private static final String SEQUENCE_IN_FILE_POSTFIX = ".in";
    private static final String SEQUENCE_OUT_FILE_POSTFIX = ".out";
    private static final String LAST_CONTAINERID_FILE_POSTFIX = ".dco";
    
    private String sequenceNoInFilename = null;
    private String sequenceNoOutFilename = null;
    private String lastContainerIdFilename = null;
    
    /* transactional outbound sequence no */
    private transient int sequenceNoOutInTA = -1;
    private String convId = null;
    
    /**
     * Most setters take their own convId parameter, but the no-argument getters and
     * saveSequenceNoOutTA use this field. With the other constructor it stays null until
     * setConversationId is called.
     */
    public ContainerSequenceHandler(String convId){
        this.convId = convId;
    }
    
    public ContainerSequenceHandler(){

    }
    
    /**
     * Set the Conversation id for which the container sequence numbers have to be set
     * @param convId Conversation Id 
     */
    public void setConversationId(String convId){
        // The cached file paths are built again when a call passes another conversation id.
        this.convId = convId;
    }
    
    /**
     * Get the Inbound Sequence No for the Conversation Id set.
     * If it does not exist then create the Inbound Sequence No file for the Conversation Id.
     * 
     * @return the Inbound Sequence No
     */
    public int getSequenceNoIn(){
        return getSequenceNoIn(convId);
    }

    private int getSequenceNoIn(String convId){
        // When no file exists yet, it is created holding 0 and 0 is returned. The path comes from
        // the passed convId.
        int sequenceNoIn = 0;

        String fname = getSequenceInFilename(convId);
        File f = new File(fname);
        
        if (f.exists()) {
            try {
                ObjectInputStream in 
                    = new ObjectInputStream(new FileInputStream(fname.toString()));
                sequenceNoIn = in.readInt();
                in.close();
            }
            catch (IOException e) {
                // Any read failure, including a truncated file, is turned into a RuntimeException,
                // so callers never get a default value from a damaged file.
                AppLog.getInstance("MI/Core").logException(10, 
                    "Error while reading Outbound Sequence No file for ConversationId: "+convId, e, true);
                e.printStackTrace();
                throw new RuntimeException("Could not read the Inbound Sequence Number from file for ConversationId:"+convId);
            }
        } else {
        	trace.log(90,"Sequence No In file does not exist for ConversationID: "+convId+", will be created now");
            try {
                /* have to create the whole directory here, it might not exist yet */
                File dir = new File(f.getParent());
                // The directories have to exist first, because FileOutputStream does not create
                // missing parent directories.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
    
                // The int is written through ObjectOutputStream, which puts a stream header before
                // it, so the file has to be read back with ObjectInputStream.readInt as the
                // readers here do.
                FileOutputStream fout = new FileOutputStream(f);
                ObjectOutputStream pout = new ObjectOutputStream(fout);
                pout.writeInt(sequenceNoIn);
                pout.flush();
                pout.close();
            } catch (Exception ex) {
                AppLog.getInstance("MI/Core").logException(10,
                    "Error while writing Inbound Sequence No", ex, true);
                throw new RuntimeException("Could not write the Inbound Sequence Number");
            }
        }
        return sequenceNoIn;
    }
    
    /**
     * Set the Inbound Sequence No for the passed Conversation Id. Overwrite if the file already exists.
     * 
     * @param newSequenceNoIn
     * @param convId
     */
    public void setSequenceNoIn(int newSequenceNoIn, String convId) throws InstallationException{
        // Both a value lower than the stored one and a failed write end in a RuntimeException, not
        // in InstallationException.
        int sequenceNoIn = 0;
        
        if( checkForSequenceInCountCorrectness(newSequenceNoIn, convId) ){
            sequenceNoIn = newSequenceNoIn;
            
            File f = new File(getSequenceInFilename(convId));
            
            try {
                /* have to create the whole directory here, it might not exist yet */
                File dir = new File(f.getParent());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
    
                FileOutputStream fout = new FileOutputStream(f);
                ObjectOutputStream pout = new ObjectOutputStream(fout);
                pout.writeInt(sequenceNoIn);
                pout.flush();
                pout.close();
            } catch (Exception ex) {
                AppLog.getInstance("MI/Core").logException(10,
                    "Error while writing Inbound Sequence No", ex, true);
                throw new RuntimeException("Could not write the Inbound Sequence Number");
            }
        } else {
            trace.log(50,"Trying to update the Inbound Sequence Number less than the current value");
            throw new RuntimeException("Trying to update the Inbound Sequence Number less than the current value");
        }
    }
    
    /**
     * Set the Inbound Sequence No for the passed Conversation Id. 
     * Do NOT check if it is getting overwritten.
     * 
     * @param newSequenceNoIn
     * @param convId
     */
    public void setSequenceNoInForDataReset(int newSequenceNoIn, String convId) throws InstallationException{
        // There is no ordering check, so this can lower the stored inbound number.
        int sequenceNoIn = 0;
        
        sequenceNoIn = newSequenceNoIn;
            
        File f = new File(getSequenceInFilename(convId));
        
        try {
            /* have to create the whole directory here, it might not exist yet */
            File dir = new File(f.getParent());
            if (!dir.exists()) {
                dir.mkdirs();
            }

            FileOutputStream fout = new FileOutputStream(f);
            ObjectOutputStream pout = new ObjectOutputStream(fout);
            pout.writeInt(sequenceNoIn);
            pout.flush();
            pout.close();
        } catch (Exception ex) {
            AppLog.getInstance("MI/Core").logException(10,
                "Error while writing Inbound Sequence No", ex, true);
            throw new RuntimeException("Could not write the Inbound Sequence Number");
        }
    }
    
    /**
     * Sets the Outbound Sequence No for the Conversation Id passed.
     * If the Outbound Sequence No File does not exist then it will be created.
     * 
     * @param newSequenceNoOut
     * @param convId
     */
    public void setSequenceNoOut(int newSequenceNoOut, String convId){
        // Both a value lower than the stored one and a failed write end in a RuntimeException.
        int sequenceNoOut = 1;
        
        if( checkForSequenceOutCountCorrectness( newSequenceNoOut, convId) ) {
            sequenceNoOut = newSequenceNoOut;
            File f = new File(getSequenceOutFilename(convId));

            try {
                /* have to create the whole directory here, it might not exist yet */
                File dir = new File(f.getParent());
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                FileOutputStream fout = new FileOutputStream(f);
                ObjectOutputStream pout = new ObjectOutputStream(fout);
                pout.writeInt(sequenceNoOut);
                pout.flush();
                pout.close();
            } catch (Exception ex) {
                AppLog.getInstance("MI/Core").logException(10,
                    "Error while writing Outbound Sequence No for ConversationId: "+convId, ex, true);
                throw new RuntimeException("Could not write the Outbound Sequence Number for ConvesationId: "+convId);
            }
        } else {
            trace.log(50,"Trying to update the Outbound Sequence Number less than the current value");
            throw new RuntimeException("Trying to update the Outbound Sequence Number less than the current value");
        }
    }
    
    /**
     * Sets the Outbound Sequence No in the Transaction Location (in memory only).
     * 
     * @param newSequenceNoOutTA
     * @param convId
     */
    public void setSequenceNoOutTA(int newSequenceNoOutTA, String convId){
        // Kept in memory only; nothing reaches the file until saveSequenceNoOutTA. A value of -1
        // means nothing is pending.
        sequenceNoOutInTA = newSequenceNoOutTA;
    }
    
    
    /**
     * @param convId Conversation Id for which the increase needs to be done
     * @throws InstallationException
     */
    public void increaseSequenceNoIn(String convId) throws InstallationException {
    	int sequenceNoIn = getSequenceNoIn(convId);
        // Wraps from Integer.MAX_VALUE to 1 instead of overflowing to a negative number.
        if (sequenceNoIn == Integer.MAX_VALUE) {
            sequenceNoIn = 1;
        } else {
            sequenceNoIn++;
        }
        
        if( sequenceNoIn != 1 ){
        
        
            if( checkForSequenceInCountCorrectness(sequenceNoIn, convId) ){
                setSequenceNoIn(sequenceNoIn, convId);
            } else {
                trace.log(50,"Trying to update the Inbound Sequence Number less than the current value");
                throw new RuntimeException("Trying to update the Inbound Sequence Number less than the current value");
            }
        } else {
            setSequenceNoIn(sequenceNoIn, convId);
        }
    }
    
    /**
     * @param convId Conversation Id for which the increase needs to be done
     * @throws InstallationException
     */
    public void increaseSequenceNoOut(String convId) throws InstallationException {
        increaseSequenceNoOut(false, convId);
    }
    
    /**
     * @param inTransactionalContext true, if the increase has to be in the transactional context  for the Conversation Id
     * @throws InstallationException
     */
    public void increaseSequenceNoOut(boolean inTransactionalContext, String convId) throws InstallationException {
        // In transactional mode the counter advances only in memory. For example, with 5 stored
        // and nothing pending, the first call gives 6, the second 7, and the file still holds 5
        // until saveSequenceNoOutTA writes 7.
        int sequenceNoOut = 1;
        sequenceNoOut = getSequenceNoOut();
        if (inTransactionalContext) {
        	// A pending value of -1 or 0 is seeded from the stored number. When a pending value is
        	// already above 0, getSequenceNoOut has returned it, so sequenceNoOut equals it
        	// anyway.
        	if (sequenceNoOutInTA <= 0) 
                sequenceNoOutInTA = sequenceNoOut;

            // Wraps from Integer.MAX_VALUE to 1 instead of overflowing to Integer.MIN_VALUE.
            if (sequenceNoOutInTA == Integer.MAX_VALUE) { 
                sequenceNoOutInTA = 1;
            } else {
                sequenceNoOutInTA++;
            }
        } else {
            // getSequenceNoOut returns a pending transactional value whenever one is 0 or more, so
            // this branch then writes that value plus one rather than the stored value plus one.
            if (sequenceNoOut == Integer.MAX_VALUE) {
                sequenceNoOut = 1;
            } else {
                sequenceNoOut++;
            }
            setSequenceNoOut(sequenceNoOut, convId);
        }
    }
    
    /**
     * @return the Outbound Sequence No of the current Conversation Id
     */
    public int getSequenceNoOut(){
        // When no file exists yet, it is created holding 1. The result is the pending
        // transactional value whenever that is 0 or more, otherwise the stored or default value.
        String fname = getSequenceOutFilename(convId);
        File f = new File(fname);
        int sequenceNoOut = 1;
        if (f.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(fname.toString()));
                sequenceNoOut = in.readInt();
                in.close();
            }
            catch (IOException e) {
            	AppLog.getInstance("MI/Core").logException(10,
                    "Error while reading Outbound Sequence No", e, true);
				e.printStackTrace();
				throw new RuntimeException("Could not read the Outbound Sequence Number");
			}
        } else {
        	trace.log(90,"Sequence No out file does not exist for ConversationID: "+convId+", will be created now");
            try {
                /* have to create the whole directory here, it might not exist yet */
                File dir = new File(f.getParent());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fout = new FileOutputStream(f);
                ObjectOutputStream pout = new ObjectOutputStream(fout);
                pout.writeInt(sequenceNoOut);
                pout.flush();
                pout.close();
            } catch (Exception ex) {
                AppLog.getInstance("MI/Core").logException(10,
                   "Error while writing Outbound Sequence No for ConversationId: "+convId, ex, true);
                throw new RuntimeException("Could not write the Outbound Sequence Number for ConvesationId: "+convId);
            }
        }
       // If a Transaction is active, the Transactional Out Seq. No. is used.
        return (sequenceNoOutInTA >= 0) ? sequenceNoOutInTA : sequenceNoOut;
    }

  
    /**
     * The path is cached and built again whenever a different convid is passed. For example,
     * with installation path /me and convid A the result is
     * /me/settings/covIds/A.in, using the platform separator.
     */
    private String getSequenceInFilename(String convid) {
        if (sequenceNoInFilename == null
                || !sequenceNoInFilename.endsWith(File.separator + convid + SEQUENCE_IN_FILE_POSTFIX)) {
            StringBuffer sb = new StringBuffer();
            sb.append(Configuration.getInstance().getProperty(
                "MobileEngine.InstallationPath"));
            sb.append(File.separator).append("settings");
            sb.append(File.separator).append("covIds");
            sb.append(File.separator).append(convid).append(SEQUENCE_IN_FILE_POSTFIX);
            sequenceNoInFilename = sb.toString();
        }
        return sequenceNoInFilename;
    }
    
    /**
     * Cached just like the inbound path and built again when a different convid is passed,
     * giving for example /me/settings/covIds/A.out.
     */
    private String getSequenceOutFilename(String convid) {
        if (sequenceNoOutFilename == null
                || !sequenceNoOutFilename.endsWith(File.separator + convid + SEQUENCE_OUT_FILE_POSTFIX)) {
            StringBuffer sb = new StringBuffer();
            sb.append(Configuration.getInstance().getProperty(
                "MobileEngine.InstallationPath"));
            sb.append(File.separator).append("settings");
            sb.append(File.separator).append("covIds");
            sb.append(File.separator).append(convid).append(SEQUENCE_OUT_FILE_POSTFIX);
            sequenceNoOutFilename = sb.toString();
        }
        return sequenceNoOutFilename;
    }
    
    /* return the name of the file that stores sync status */
    private String getLastContainerIdFilename(String convid) {
        // Cached like the other paths, except that a null convid returns the cached path (null
        // when nothing is cached yet) and leaves the cache as it is.
        if (convid != null && (lastContainerIdFilename == null
                || !lastContainerIdFilename.endsWith(File.separator + convid + LAST_CONTAINERID_FILE_POSTFIX))) {
            StringBuffer sb = new StringBuffer();
            sb.append(Configuration.getInstance().getProperty(
                "MobileEngine.InstallationPath"));
            sb.append(File.separator).append("settings");
            sb.append(File.separator).append("covIds");
            sb.append(File.separator).append(convid).append(LAST_CONTAINERID_FILE_POSTFIX);
            lastContainerIdFilename = sb.toString();
        }
        return lastContainerIdFilename;
    }

    
    /**
     * Checks if the First Synchronization for the passed Conversation Id is complete or not
     * i.e. if it is not complete then there is a LastContainerId associated with the Conversation Id
     * 
     * @return false if the first sync is not complete, true otherwise
     */
    public boolean isSyncComplete(String convId){
        String lastContainerId = null;
        lastContainerId = getLastSyncContainerId(convId);
        // A missing file yields "" and an empty file yields null from readLine; both count as
        // complete.
        boolean complete = (lastContainerId == null || lastContainerId.length()==0);
        if (complete && trace.isLogging(90)){
        	trace.log(90,"Conversation id is complete "+convId + ")");
        } else if (trace.isLogging(90)){
        	trace.log(90,"Wait for container "+lastContainerId+
                ". Incomplete conversation id "
                + "  clientId=" + convId + ")");
        }
        return complete;
    }

    /**
     * set the last container id of the conversation.
     * A null or empty id deletes the stored last container id.
     * @param newLastContainerId  this is the container id returned on
     *                            request of initial sync
     */
    public void setLastSyncContainerId(String newLastContainerId,String convId)
    {
    	if (newLastContainerId == null){
    		trace.log(70,"Reset last container id for conversation id "+convId);
    	} else {
    		trace.log(70,"Set last container id "+newLastContainerId+" for conversation id "+convId);
    	}
        // Null and empty are treated alike: either one removes the file, which makes
        // isSyncComplete return true. The result of delete is ignored, so a failed delete goes
        // unnoticed.
        if (newLastContainerId != null && newLastContainerId.length() > 0) {
            File f = new File(getLastContainerIdFilename(convId));
            /* have to create the whole directory here, it might not exist yet */
            File dir = new File(f.getParent());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                // Only the id is written, and getLastSyncContainerId reads back just the first
                // line, so an id with a line break would come back cut off.
                BufferedUTF8Writer pout = new BufferedUTF8Writer(f);
                pout.write(newLastContainerId);
                pout.flush();
                pout.close();
            } catch (IOException e) {
                AppLog.getInstance("MI/Core").logException(10,
                    "Error while writing LastContainerId for ConversationId: "+convId, e, true);
                throw new RuntimeException("Could not write the LastContainerId for ConvesationId: "+convId);
            }
        } else {
            File f = new File(getLastContainerIdFilename(convId));
            if (f.exists()){
                f.delete();
           }
        }
    }

    /**
     * get the last synch container id. if it is null or empty, the sync is complete
     * conversation is up to date  for synchronization
     */
    public String getLastSyncContainerId(String convId)
    {
        File f = new File(getLastContainerIdFilename(convId));
        String lastContainerId = null;
        if (f.exists()){
            try {
                BufferedUTF8Reader pin = new BufferedUTF8Reader (f);
                lastContainerId = pin.readLine();
                pin.close();
            }
            catch (IOException e) {
                AppLog.getInstance("MI/Core").logException(10, 
                    "Error while reading LastSyncContainerId file", e, true);
                e.printStackTrace();
                throw new RuntimeException("Error while reading  LastSyncContainerId file");
            }
        } else {
            // A missing file gives "" rather than null; callers that test for completion check
            // both.
            lastContainerId = "";
        }
        return lastContainerId;
    }


    /**
     * Creates the SequenceNoIn File for the passed ConversationId with the value set to zero
     * @param convId
     */
    void saveSequenceNoIn(String convId) {
    	// Overwrites with 0 unconditionally and skips the ordering check, so it also lowers an
    	// existing inbound number.
    	int sequenceNoIn = 0;
        File f = new File(getSequenceInFilename(convId));
        
        try {
            /* have to create the whole directory here, it might not exist yet */
            File dir = new File(f.getParent());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fout = new FileOutputStream(f);
            ObjectOutputStream pout = new ObjectOutputStream(fout);
            pout.writeInt(sequenceNoIn);
            pout.flush();
            pout.close();
        } catch (Exception ex) {
            AppLog.getInstance("MI/Core").logException(10,
                "Error while saving SequenceNoIn file for ConversationId: "+convId, ex, true);
            ex.printStackTrace();
            throw new RuntimeException("Error while saving SequenceNoIn file for ConversationId: "+convId);
        }
    }

    /**
     * Creates the SequenceNoOut File for the passed ConversationId with the value set to one
     */
    void saveSequenceNoOut(String convId) {
        // Overwrites with 1 unconditionally and skips the ordering check, so it also lowers an
        // existing outbound number.
        int sequenceNoOut = 1;
        File f = new File(getSequenceOutFilename(convId));
        try {
            /* have to create the whole directory here, it might not exist yet */
            File dir = new File(f.getParent());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fout = new FileOutputStream(f);
            ObjectOutputStream pout = new ObjectOutputStream(fout);
            pout.writeInt(sequenceNoOut);
            pout.flush();
            pout.close();
        } catch (Exception ex) {
            AppLog.getInstance("MI/Core").logException(10,
                "Error while saving SequenceNoOut file", ex, true);
            ex.printStackTrace();
            throw new RuntimeException("Error while saving SequenceNoOut file");
        }
    }

    /*
     * This method checks if the passed Sequence No has not decreased than the
     * older Inbound Sequence No stored in the file
     * 
     * @param sequenceNo new sequenceNo
     */
    private boolean checkForSequenceInCountCorrectness(int sequenceNo, String convId) {
        String fname = getSequenceInFilename(convId);
        File f = new File(fname);
        if (f.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(fname.toString()));
                int oldSequenceNo = in.readInt();
                in.close();
                // Only a strictly lower value is refused, so writing the current value again
                // passes. When no file exists, any value is accepted.
                if ( oldSequenceNo > sequenceNo ) {
                    trace.log(90,"Old Inbound Sequence No is greater than current OldNumber: " + oldSequenceNo + " NewNumber: " + sequenceNo+" For ConversationId: "+convId);
                    return false;
                } else {
                    return true;
                }
            }
            catch (IOException e) {
                AppLog.getInstance("MI/Core").logException(10,
                    "Error while checking SequenceNoIn file for correctness", e, true);
				e.printStackTrace();
				throw new RuntimeException("Error while checking SequenceNoIn file for correctness");
			}
        }
        trace.log(90,"Sequence No In file does not exist for ConversationID: "+convId+", will be created now");
        return true;
    }
    
    
    
    /*
     * This method checks if the passed Sequence No has not decreased than the
     * older Outbound Sequence No stored in the file
     * 
     * @param sequenceNo new sequenceNo
     */
    private boolean checkForSequenceOutCountCorrectness(int sequenceNo, String convId) {
        String fname = getSequenceOutFilename(convId);
        File f = new File(fname);
        if (f.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(fname.toString()));
                int oldSequenceNo = in.readInt();
                in.close();
                // Same rule as for inbound: an equal value passes, a strictly lower one is
                // refused, and a missing file accepts anything.
                if ( oldSequenceNo > sequenceNo ) {
                    trace.log(90,"Old Outbound Sequence No is greater than current OldNumber: " + oldSequenceNo + " NewNumber: " + sequenceNo+" For ConversationId: "+convId);
                    return false;
                } else {
                    return true;
                }
            }
            catch (IOException e) {
                AppLog.getInstance("MI/Core").logException(10, 
                    "Error while checking SequenceNoOut file for correctness", e, true);
				e.printStackTrace();
				throw new RuntimeException("Error while checking SequenceNoOut file for correctness");
			}
        }
        trace.log(90,"Sequence No out file does not exist for ConversationID: "+convId+", will be created now");
        return true;
    }

    
    /* delete the last container id file */
    void deleteLastContainerIdFile(String convId) {
        File f = new File(getLastContainerIdFilename(convId));
        if (f.exists()){
            f.delete();
        }
    }
    
    /**
     * Gets the Outbound Sequence No set in Transaction location.
     * 
     * @return the Outbound Sequence No of the current Conversation Id set in the Transactional context
     */
    public int getSequenceNoOutTA(){
    	return sequenceNoOutInTA;
    }

    /**
     * Gets the ConversationId associated with this ContainerSequenceHandler
     */
    public String getConversationId() {
        return convId;
    }

    /**
     * writes the Outbound Sequence No from the Transactional location to the datastore
     */
    public void saveSequenceNoOutTA() {
		// The pending value is cleared only after setSequenceNoOut succeeds. If that throws
		// because the stored number is higher, the pending value stays in memory and
		// getSequenceNoOut keeps returning it.
		if (sequenceNoOutInTA >= 0) {
			this.setSequenceNoOut(sequenceNoOutInTA, convId);
			sequenceNoOutInTA = -1;
		}
	}
    
    
    /** 
	     * resets the transactional outbound sequence number so that the
	     * persisted value is used again
	     */
	public void loadSequenceNoOutTA() {
		// Discards any pending increments, so getSequenceNoOut again returns the stored or default
		// value.
		sequenceNoOutInTA = -1;
	}
}
