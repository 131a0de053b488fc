package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BufferedUTF8Reader;
import com.sap.ip.me.api.services.BufferedUTF8Writer;
import com.sap.ip.me.api.user.User;

import java.io.File;
import java.io.Serializable;

/**
 * (Internal) Abstraction for a conversation ID used by the framework to
 * identify a deployment packaged into a mobile solution (MSD) handled by a user
 */
public final class ConversationId implements Serializable {

	private static final Trace trace = Trace.getInstance("MI/Core");

	/**
	 * the conversation ID, is used for all operations between this device/app
	 * instance and the server
	 */
	private String id;

	/**
	 * the server conversation ID, is only different from the id above if it is modified during resynchronization
	 */
	private String serverCommunicationId;
	
	/** the user associated to this conversation ID */
	private User user = null;
	/** the MSD related to this conversation ID */
	private MobileSolutionDescriptor msd = null;

	/** the filename for saving the ConversationId to file */
	private String conversationIdFilename = null;

	/**
	 * identifies whether this is a framework-internal conversation ID (not serialized!)
	 */
	private transient boolean frameworkConversationId = false;
	
	/**
	 * whether the conversationID was generated on the server or locally
	 */
	private boolean generatedOnServer = false;

	/**
	 * Create new conversation ID with reference to a user and mobile solution descriptor, generated locally.
	 * A new context for this conversation id is created and persisted to file.
	 *
	 * @param  id conversation id
	 * @param  msd mobile solution descriptor, must not be <code>null</code>
	 * @param  user user, must not be <code>null</code>
	 * @exception  	InstallationException 	id, msd or user missing, or an error occured while persisting the context related to this ConversationId
	 */
	public ConversationId(String id, MobileSolutionDescriptor msd, User user) throws InstallationException {
		this(id, msd, user, false);	
	}
	
	/**
     * Create new conversation ID with reference to a user and mobile solution descriptor. A new context for this
     * conversation id is created and persisted to file.
     * 
     * @param id conversation id
     * @param msd mobile solution descriptor, must not be <code>null</code>
     * @param user user, must not be <code>null</code>
     * @param isGeneratedOnServer true if the conversationID is generated on the sever; false, if generated locally
     * @exception InstallationException          id empty or null, msd==null, user==null, or the context could not be saved
     */
    public ConversationId(String id, MobileSolutionDescriptor msd, User user,    boolean isGeneratedOnServer) throws InstallationException {
    	
        // Error codes 0, 1 and 2 distinguish a missing id, MSD or user.
        if (id == null || "".equals(id)) {
            throw new InstallationException(0, null, null);
        }else if (msd == null) {
            throw new InstallationException(1, null, null);
        }else if (user == null) {
            throw new InstallationException(2, null, null);
        }

        // check whether conversationId is a framework-special internal conversation object
        frameworkConversationId = msd.getName().toUpperCase().startsWith("MOBILEENGINE") && "".equals(msd.getNamespace());
    	
        // set variables
        this.id = id;
        // The server id starts equal to the local id and diverges only through
        // setServerCommunicationId.
        this.serverCommunicationId = id;
        this.msd = msd;        
        this.user = user;
        this.generatedOnServer = isGeneratedOnServer; 
        
        //reset the last synced container id for this conversation id
        final ContainerSequenceHandler containerSeqHandler = new ContainerSequenceHandler(id);
        // A new ID starts with no last synced container.
        containerSeqHandler.setLastSyncContainerId(null, id);
        
        // persist
        save();
         
    }

    /**
     * Loads ConversationId Object from File (must be already existent), converting an old *.cid file first if needed.
     *
     * @param  id the id-String of the stored ConversationId
     *
     * @exception  InstallationException 	An error occured while loading the context related to this ConversationId
     */
    ConversationId(String id) throws InstallationException {
    	if(id == null || "".equals(id)){
    		throw new InstallationException(0, null, null);
    	}
    	this.id = id;
    	this.serverCommunicationId = id;
    	// If neither .dat nor .cid exists, opening the reader fails and surfaces as
    	// InstallationException 5.
    	if(isConversationIdFileRippedToNewFormat(id)) {
    		this.load();
    	} else {
    		//conv id file exists in old format --> upgrade to the new format
    		ripConversationIdFileIntoNewFormat(id);
    		this.load();
    	}
    }

    /** Return the conversation ID */
    public String getId() {
        return this.id;
    }

    /**
     * Return the user bound to this conversation ID.
     */
    public User getUser() {
        return this.user;
    }

    /**
     * Return the mobile solution descriptor bound to this conversation ID.
     */
    public MobileSolutionDescriptor getMsd() {
        return this.msd;
    }

    /** 
     * (Internal) Return whether this is an internal framework conversation ID;
     * framework conversation IDs are identified by
     * the non-namespace MobileEngine* MSD/base classes
     */
    public boolean isFrameworkConversationId() {
        return this.frameworkConversationId;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer(300);
        buf.append(this.id).append(" / ").append(this.serverCommunicationId);
        // A null user is shown as "(null)" instead of failing.
        buf.append(" (User: ").append(user == null ? "(null)" : user.getUniqueName());
        buf.append(", MSD: ").append(this.msd).append(")");
        return buf.toString();
    }

    /**
     * Return whether this ID equals the eventually given object. Returns <code>true</code>, if the object is not
     * <code>null</code> and is a <code>ConversationId</code> and if the conversation ID String returned by
     * <code>getId()</code> is equal to this one.
     */
    public boolean equals(Object other) {

        if (other == null) {
            return false;
        }
        // Equality uses only the id string, matching hashCode. Both constructors reject a null id.
        return other instanceof ConversationId && this.id.equals(((ConversationId)other).getId());
    }

    /** Return the hash code, which is the hash code for the conversation ID String */
    public int hashCode() {
        return this.id.hashCode();
    }
    
    /**
     * This method is used to check, if the id is generated on the Server 
     * or locally
     * @return true if the conversationID is generated on the sever;
     * 		   false, if generated locally 
     */
    public boolean isGeneratedOnServer() {
    	return this.generatedOnServer;
    }

    
    /**
	 * (Internal) Tests whether this is the shared conversation ID of the
	 * framework.
	 * 
	 * @return whether the shared conversation ID is equal to [this] one, i.e.
	 *         whether this is the shared conversation ID.
	 */
	public boolean isSharedConversationId() {

		// The shared user's equals decides this, so a null user gives whatever that equals returns
		// for null.
		if (UserManagerImpl.getSharedUser().equals(this.user)) {
			return true;
		} else {
			return false;
		}
	}
    
	/** 
	 * returns the server communication id, this is different to the real 
	 * conversation id, if the id is modified during the resynchronization 
	 */
    public String getServerCommunicationId() {
		return this.serverCommunicationId;
	}
    
    /** 
     * updates the serverCommunicationId, resets the sequence numbers for in and out container 
     * */
    public void setServerCommunicationId(String serverCommunicationId) {
    	try {
    	// Nothing is reset or saved when the value is unchanged.
    	if (!this.serverCommunicationId.equals(serverCommunicationId)) {
			this.serverCommunicationId = serverCommunicationId;
			// The sequence numbers are reset and the ID is marked server-generated only when the
			// server id now differs from the local id. Setting it back to the local id just saves
			// it.
			if (!this.id.equals(this.serverCommunicationId)) {
				this.generatedOnServer = true;
				//reset sequence number in and out
		    	final int sequenceNoIn = 0;
		    	final int sequenceNoOut = 1;
		    	final int sequenceNoOutInTA = -1;
		    	final String lastContainerId = null;
		    	final ContainerSequenceHandler containerSeqHandler = new ContainerSequenceHandler(getId());
		    	containerSeqHandler.saveSequenceNoIn(this.getId());
		    	containerSeqHandler.saveSequenceNoOut(this.getId());
		    	containerSeqHandler.setLastSyncContainerId(lastContainerId, this.getId());
		    	containerSeqHandler.setSequenceNoOutTA(sequenceNoOutInTA,this.getId());    
		    	}
	    	this.save();
    	}
    	} catch (InstallationException ex){
    		AppLog.getInstance("MI/Deployment").logException(50, "Cannot set server communication id" + serverCommunicationId 
                    + "; check the device installation", ex, true);
    	}
	}

   void delete() {
    	// Only the .dat file is removed; the old .cid is removed by deleteCidFile.
    	File f=new File(getFilename());
    
    	if(f.exists()) {
    		f.delete();
    	}
    }
    
	private String getFilename() {
		if (conversationIdFilename == null) {
			final StringBuffer sb = new StringBuffer();
			sb.append(Configuration.getInstance().getProperty("MobileEngine.InstallationPath"));
			sb.append(File.separator).append("settings");
			sb.append(File.separator).append("covIds");
			// The name is fixed on the first call and cached. Later changes to id, such as load
			// reading it from the file, do not move the file, so the constructor's id decides
			// which .dat is read and written.
			sb.append(File.separator).append(this.id).append(".dat");
			conversationIdFilename = sb.toString();
		}
		return conversationIdFilename;
	}

    /*
     * (NON-JAVADOC)
     * For reading old *.cid files the following methods are needed.
     * Here the old file name is handled to figure out whether the .cid file
     * exists (old conversation id file format) or the file has already been
     * ripped to the new format   
     */
    
    /**  
     * returns the name under which the old *.cid files are located */
	private String getOldConvIdFilename() {
		final StringBuffer sb = new StringBuffer();
		sb.append(Configuration.getInstance().getProperty(
				"MobileEngine.InstallationPath"));
		sb.append(File.separator).append("settings");
		sb.append(File.separator).append("covIds");
		sb.append(File.separator).append(this.id).append(".cid");
		return sb.toString();
	}
	
	/**
	 * deletes an old *.cid file, as the cid info goes into the new files 
	 */
	void deleteCidFile() {
		File f=new File(getOldConvIdFilename());
	
		if(f.exists()) {
			f.delete();
		}
	}
	
	/**
	 * returns whether or not a stored *.cid file has already been ripped to the new format
	 * */
boolean isConversationIdFileRippedToNewFormat(final String id) {
	// The check looks only for the .dat file; its content is not examined.
	File f = new File(getFilename());
	if(f.exists()) {
		return true;
	} else {
		return false;
	}
	
}
    
    /**
     * Loads ConversationId Object from File.
     * 
     * @exception InstallationException
     *                An error occured while loading the context related to this
     *                ConversationId
     */
    void load() throws InstallationException {
		BufferedUTF8Reader pin;
    	try {
    		File f=new File(getFilename());
    		trace.log(90,"load conversation id " + id);
    		pin = new BufferedUTF8Reader(f);

    		int end = -1;
    		int start = 0;
    		String line = null;
    		String username = null;
    		String msdId = null;
    		final String delim = "&&";
    		
    		// The file holds one line of fields, each followed by "&&": id, server id, MSD id,
    		// user name, framework flag, server flag. For "C1&&C2&&...", the first delim is at 2,
    		// so start becomes 4 and the second field is C2.
    		line = pin.readLine();
    		if (line != null) {
    			end = line.indexOf(delim);
    			// Only the first delimiter is checked. A later missing "&&" makes substring fail,
    			// and that failure is reported as InstallationException 5. An empty file leaves
    			// every field except the ids unset.
    			if (end >= 0) {
    				id = line.substring(start, end); 
    				start = end + 2; 
    				end = line.indexOf(delim, start);
    				serverCommunicationId = line.substring(start, end);
    				start = end + 2; 
    				end = line.indexOf(delim, start); 
    				msdId = line.substring(start, end);
    				msd = ApplicationManager.getInstance().getMobileSolutionDescriptorById(msdId);
    				if(msd == null) {
    					throw new InstallationException(5, 
    							new Object[] {msdId + " is an invalid mobile solution descriptor"}, null);
    				}
    				start = end + 2; 
    				end = line.indexOf(delim, start); 
    				username = line.substring(start, end);
    				user = UserManagerImpl.getUserManagerImplInstance().getUser(username);
    				if(user == null){
    					throw new InstallationException(5, 
    							new Object[] {username+ " is an unknown user"}, null);
    				}
    				start = end + 2; 
    				end = line.indexOf(delim, start); 
        			frameworkConversationId = Boolean.valueOf(line.substring(start, end)).booleanValue();
        			start = end + 2; 
        			end = line.indexOf(delim, start); 
        			generatedOnServer = Boolean.valueOf(line.substring(start, end)).booleanValue();
        		}
    		}
    		pin.close();
    	}
    	catch (Exception ioex) {
    		// Exceptions raised above for an unknown MSD or user pass through unchanged; anything
    		// else is wrapped with code 5.
    		if(ioex instanceof InstallationException) {
    			throw (InstallationException)ioex;
    		}
    		else {
    			throw new InstallationException(5, 
    					new Object[] {ioex.getMessage() }, ioex);
    		}
    	}
    }

    /**
	 * Persists this conversation ID (ids, MSD, user and flags) to its file.
	 */
    void save() throws InstallationException {
       save(false);
    }
    
    void save(boolean saveTransactionalData) throws InstallationException {
        BufferedUTF8Writer pout;
        File f = new File(getFilename());
        
        try {
            // The covIds directory may not exist on a first install, so it is created before
            // writing.
            final File dir = new File(f.getParent());
            if (!dir.exists()) {
            	dir.mkdirs();
            }
             
        	pout = new BufferedUTF8Writer(f);
        	pout.write(id);pout.write("&&");
			pout.write(serverCommunicationId);pout.write("&&");
        	// A null MSD or user fails here and is reported as code 4 with the file's absolute
        	// path.
        	pout.write(getMsd().getId());pout.write("&&");
        	pout.write(getUser().getUniqueName());pout.write("&&");
        	// These are written as "true" or "false". Boolean.valueOf turns anything other than a
        	// case-insensitive "true" into false.
        	pout.write("" + isFrameworkConversationId());pout.write("&&");
        	// The trailing "&&" lets load find the end of the last field with indexOf.
        	pout.write("" + isGeneratedOnServer());pout.write("&&");
        	pout.newLine();
        	pout.flush();
        	pout.close();
        } catch (Exception ex) {
        	Trace.getInstance("MI/Core").logException(
                "Cannot save conversation id to file: " + ex.getMessage(), ex, false);
            throw new InstallationException(
                4, new Object[] { f.getAbsolutePath() }, ex);
        }
    }
    
    /**
     * (INTERNAL) helper method that rips *.cid file content into the new format files *.dat
     */
    void ripConversationIdFileIntoNewFormat(String id) throws InstallationException {
		BufferedUTF8Reader pin;
    	try {
    		File f=new File(getOldConvIdFilename());
    		trace.log(90,"load conversation id " + id);
    		pin = new BufferedUTF8Reader(f);

    		int end = -1;
    		int start = 0;
    		String line = null;
    		String username = null;
    		String msdId = null;
    		final String delim = "&&";
    		
    		line = pin.readLine();
    		if (line != null) {
    			end = line.indexOf(delim);
    			if (end >= 0) {
    				// This assigns the method parameter, which shadows the field, so the field id
    				// keeps the value given to the constructor.
    				id = line.substring(start, end); 
    				start = end + 2; 
    				end = line.indexOf(delim, start);
    				serverCommunicationId = line.substring(start, end);
    				start = end + 2; 
    				end = line.indexOf(delim, start); 
    				msdId = line.substring(start, end);
    				msd = ApplicationManager.getInstance().getMobileSolutionDescriptorById(msdId);
    				if(msd == null) {
    					throw new InstallationException(5, 
    							new Object[] {msdId + " is an invalid mobile solution descriptor"}, null);
    				}
    				start = end + 2; 
    				end = line.indexOf(delim, start); 
    				username = line.substring(start, end);
    				user = UserManagerImpl.getUserManagerImplInstance().getUser(username);
    				if(user == null){
    					throw new InstallationException(5, 
    							new Object[] {username+ " is an unknown user"}, null);
    				}
    				// The old .cid format has two extra integer fields, sequence in and out,
    				// between the user name and the flags. A non-numeric value is wrapped as
    				// InstallationException 5.
    				start = end + 2; 
    				end = line.indexOf(delim, start); 
    				
    				int sequenceNoIn = Integer.parseInt(line.substring(start, end));
    				start = end + 2; 
    				end = line.indexOf(delim, start); 
    				int sequenceNoOut = Integer.parseInt(line.substring(start, end));
    				// Converted files always start with no out sequence number in a transaction.
    				int sequenceNoOutInTA = -1;
    				
        			start = end + 2; 
        			end = line.indexOf(delim, start); 
        			frameworkConversationId = Boolean.valueOf(line.substring(start, end)).booleanValue();
        			start = end + 2; 
        			end = line.indexOf(delim, start); 
        			generatedOnServer = Boolean.valueOf(line.substring(start, end)).booleanValue();
        			
        			start = end + 2; 
        			end = line.indexOf(delim, start); 
        			String lastContainerId = null;
        			// The last container id is optional in old files and is read only if one more
        			// "&&" follows.
        			if(end != -1) {
        				lastContainerId = line.substring(start, end);
        			}
        			
                
        			// The new .dat is written and reloaded before the sequence handler is built,
        			// so the handler uses the id as reloaded.
        			save();
        			load();
        			
            		final ContainerSequenceHandler containerSeqHandler = new ContainerSequenceHandler(this.getId());
            		//write the seq numbers 
            		containerSeqHandler.setSequenceNoIn(sequenceNoIn, this.getId());
            		containerSeqHandler.setSequenceNoOut(sequenceNoOut, this.getId());
	    			containerSeqHandler.setSequenceNoOutTA(sequenceNoOutInTA,this.getId());    
                
	    			//Set the last synced container id
	    			containerSeqHandler.setLastSyncContainerId(lastContainerId, this.getId());
        			
    			}
    		}
    		pin.close();
    		// The .cid is removed only after parsing and saving succeeded. On any exception it
    		// stays, and the next load tries the conversion again.
    		deleteCidFile();
    	}
    	catch (Exception ioex) {
    		if(ioex instanceof InstallationException) {
    			throw (InstallationException)ioex;
    		}
    		else {
    			throw new InstallationException(5, 
    					new Object[] {ioex.getMessage() }, ioex);
    		}
    	}
    }
}
