/*
 * Keeps a registry of sync event listeners in two tables and delivers sync events to them.
 * Persistent registrations map a key made of the listener class name, a slash and a conversation
 * id to an entry holding that id and the listener. That table is loaded from the
 * sync/eventListeners directory under the installation directory at construction, and is written
 * back after each persistent add and each remove that finds an entry. Transient registrations live
 * only in memory, under either the same kind of key or a key the caller chooses. Firing walks the
 * persistent entries first, switching into each entry's conversation before calling its listener,
 * then calls every transient listener in the current context.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ContextSwitch;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is the convenience class for applications to register themselfes
 * for SyncEvents. <br>
 * Application needs to implement the SyncEventListener interface to receive a
 * SyncEvent.
 * 
 * @see SyncEvent
 */

public class SyncEventRegistryImpl extends SyncEventRegistry {

	/**
	 * Persistent registrations keyed by class name, slash and conversation id (for example "L/42",
	 * or "L/" when there is no conversation). A second listener of the same class for the same
	 * conversation replaces the first.
	 */
	private Hashtable syncEventListeners;
	/**
	 * Transient registrations mapping a key directly to the listener; every constructor starts
	 * this table empty and it is never saved.
	 */
	private Hashtable transientSyncEventListeners;
	/**
	 * Static and reassigned on each fire call; the catch blocks there read it to build sync log
	 * messages.
	 */
	private static MEResourceBundle resourceBundle;
	/**
	 * Directory the persistent table is read from and saved to; stays null if building the path
	 * itself throws.
	 */
	private File listenersFile;
	
     public SyncEventRegistryImpl() {
		//read listeners from registry
    	
        try {
        	StringBuffer listenersFileName = new StringBuffer(84);
        	listenersFileName.append(Configuration.getInstallationDirectory()).append(File.separator).append("sync").append(File.separator).append("eventListeners");
            listenersFile = new File(listenersFileName.toString());
            syncEventListeners = IOUtils.readHashtableFromDirectory(listenersFile);
        } catch (Exception e) {
            trace.logException(50,"Registered sync Event listeners could not be read from file; use empty registry",e,true);
        }
        // Covers both a read that threw and a read that returned null, so construction never
        // leaves the persistent table unset.
        if (syncEventListeners == null)
            syncEventListeners = new Hashtable();
        transientSyncEventListeners = new Hashtable();
    }

    /**
     * Check if a listener is registrered for the current conversation.
     * 
     * @return true if a listener for the given type is registered.
     */
    public boolean isRegistered(SyncEventListener l) {
	return isRegistered(l, null);
    }

    /**
     * Check if a listener is registrered for a conversation. If the
     * conversation is null, the current conversation is aken.
     * 
     * @return true if a listener for the given type is registered for the conversation.
     */
    public boolean isRegistered(SyncEventListener l, ConversationId convId) {
	if (l == null) {
	    return false;
	}
	if (convId == null) {
	    convId = ConversationIdHandler.getInstance().getCurrentConversationId();
	}
	// The key is built exactly as in addSyncEventListener, so only a listener of the same class
	// registered for the same conversation matches the persistent table.
	String key = new StringBuffer().append(l.getClass().getName()).append("/").append(convId == null ? "" : convId.getId()).toString();
	// The transient table is searched by value, not key: Hashtable.contains compares the stored
	// listeners with this one using equals, so any transient registration of it counts, whatever
	// its key or conversation.
	return syncEventListeners.containsKey(key) || transientSyncEventListeners.contains(l);
    }

    /**
     * Check if a listener is registrered for certain key.
     */
    public boolean isRegistered(String key) {
        if (key == null)
            return false;
        // Both tables are checked by key here, so this also finds transient listeners registered
        // under a caller-chosen key.
        return syncEventListeners.containsKey(key) || transientSyncEventListeners.containsKey(key);
    }

    /**
     * Adds a SyncEventListener to the list of listeners.
     * 
     * @param l
     *            SyncEventListener that implements the
     *            SyncEventListener.actionPerformed method
     * 
     * @throws IllegalArgumentException
     *             if the SyncEventListener is a null reference
     */
    public synchronized void addSyncEventListener(SyncEventListener l) throws IllegalArgumentException {
	addSyncEventListener(l, null, false);
    }
    

    public synchronized void addTransientSyncEventListener(String key, SyncEventListener l) throws IllegalArgumentException {
	if (l == null) {
	    throw new IllegalArgumentException("SyncEventListener is null");
	}
	if (key == null || key.length() == 0) {
	    throw new IllegalArgumentException("Key for registering sync event listener " + l.getClass().getName() + " is null or empty");
	}
	
	// Any listener already stored under this key is replaced; nothing is written to disk.
	transientSyncEventListeners.put(key, l);

	if (trace.isLogging(90))
            trace.log(90, "SyncEventListener {0} for was registered for key {1}", l, key);
    }

    /**
     * Adds a SyncEventListener to the list of listeners.
     * 
     * @param l
     *            SyncEventListener that implements the
     *            SyncEventListener.actionPerformed method
     * 
     * @throws IllegalArgumentException
     *             if the SyncEventListener is a null reference
     * 
     */

    public synchronized void addSyncEventListener(SyncEventListener l, ConversationId convId, boolean isTransient) throws IllegalArgumentException {
	if (l == null) {
	    throw new IllegalArgumentException("SyncEventListener is null");
	}
	// A null id falls back to the current conversation; if there is none either, the key ends in a
	// bare slash.
	if (convId == null)
	    convId = ConversationIdHandler.getInstance().getCurrentConversationId();
	
	String convidstring = (convId == null ? "" : convId.getId());
	String key = new StringBuffer().append(l.getClass().getName()).append("/").append(convidstring).toString();

	// The persistent entry keeps the conversation id as a string, which
	// fireSyncEventNotifierMethod later resolves back to a ConversationId.
	if (isTransient)
	    transientSyncEventListeners.put(key, l);
	else {
	    SyncEventRegistryEntry entry = new SyncEventRegistryEntry(convidstring, l);
	    syncEventListeners.put(key, entry);
	    
        //writing listeners to registry
	    IOUtils.saveHashtableToDirectory(listenersFile, syncEventListeners);
	}
	if (trace.isLogging(90))
            trace.log(90, "SyncEventListener {0} was registered for key {1}", l, key);
    }

    /**
     * Not synchronized itself; each registration takes the lock separately through
     * addSyncEventListener.
     */
    public void addSyncEventListenerForAllSmartSyncConvIds(SyncEventListener l, boolean isTransient) throws IllegalArgumentException {
	ConversationIdHandler convIdHdl = ConversationIdHandler.getInstance();
	ConversationId[] allConvIds = convIdHdl.getAllConversationIds();
	for (int i = 0; i < allConvIds.length; i++) {
	    MobileSolutionDescriptor msd = allConvIds[i].getMsd();
	    User user = allConvIds[i].getUser();
	    // && binds tighter than ||, so a conversation is skipped when its application is not smart
	    // sync, or when its application shows shared data and its user is not the shared user. For
	    // example, an ordinary user's conversation of a smart sync application with shared data
	    // visible is skipped, while the shared user's conversation of that application is
	    // registered.
	    if (msd.sharedDataVisible() && !user.equals(UserManagerImpl.getSharedUser()) || !msd.isItASmartSyncApplication()) {
		if (trace.isLogging(90)) {
		    trace.log(90, new StringBuffer().append("Do not register SyncEventListener ").append(l).append(" for ConvId ").append(allConvIds[i].getId()).toString());
		}
		continue;
           }
	    addSyncEventListener(l, allConvIds[i], isTransient);
	}
    }


    /**
     * Removes a SyncEventListener from the list of listeners
     * 
     * @param l
     *            SyncEventListener that was previously added as a listener
     */
    public synchronized void removeSyncEventListener(SyncEventListener l) {
	// Drops the persistent entry for the current conversation only, then at most one transient
	// entry holding this exact instance (compared with ==). Returning right after the remove means
	// the enumeration is not used again once the table has changed.
	removeSyncEventListener(l, null);
	Enumeration keys = transientSyncEventListeners.keys();
	while (keys.hasMoreElements()) {
	    String key = (String) keys.nextElement();
	    Object value = transientSyncEventListeners.get(key);
	    if (value == l) {
		transientSyncEventListeners.remove(key);
		return;
	    }
	}
    }

    /**
     * The key is removed from both tables; the file is rewritten when a persistent entry was removed.
     */
    public synchronized void removeSyncEventListener(String key) {
        if (syncEventListeners.remove(key) != null)
            IOUtils.saveHashtableToDirectory(listenersFile, syncEventListeners);
        transientSyncEventListeners.remove(key);
    }


    /**
     * Removes a SyncEventListener from the list of listeners
     * 
     * @param l
     *            SyncEventListener that was previously added as a listener
     * @param convId
     *            conversation id of application for sync events
     */
    public synchronized void removeSyncEventListener(SyncEventListener l, ConversationId convId) {
	if (l == null) {
	    return;
        }
	if (convId == null)
	    convId = ConversationIdHandler.getInstance().getCurrentConversationId();
	
	// Only the persistent table is touched here; transient registrations of this listener stay in
	// place.
	String key = (new StringBuffer().append(l.getClass().getName()).append("/").append(convId == null ? "" : convId.getId())).toString();
	Object listenerEntry = syncEventListeners.get(key);
        // The save happens only when an entry existed, so removing an unknown listener leaves the
        // file alone.
        if (listenerEntry != null) {
            syncEventListeners.remove(key);
	    //write listeners to file
	    IOUtils.saveHashtableToDirectory(listenersFile, syncEventListeners);
        }
    }

    /**
     * Fires all registered SyncEventListeners for the given visibility.
     */
    public void fireSyncEventNotifierMethod(SyncEvent event, VisibilityType visibility) {
        // Refreshed before the null check on every call, because the catch blocks below build
        // their failure messages from it.
        resourceBundle = MEResourceBundleHelper.getResourceBundle();
        if (event == null)
            return;
        Enumeration enumeration = syncEventListeners.elements();

        SyncEventListener listener = null;
        SyncEventRegistryEntry entry = null;
        ContextSwitch context = null;
        ConversationIdHandler convIdHandler = ConversationIdHandler.getInstance();
        ConversationId id = null;
        // Read once, before any context switch, so every entry is compared with the user who was
        // active when firing began.
        final User currentUser = UserManager.getInstance().getCurrentUser();
		final boolean isLogging = SyncEventRegistry.trace.isLogging(70);
        while (enumeration.hasMoreElements()) {
    		// Reset for each entry so the finally block restores the smart sync context only for
    		// an entry that switched it.
    		boolean smartSyncSwichted = false;
            try {
				entry = (SyncEventRegistryEntry) enumeration.nextElement();
				// A null result means the stored id no longer resolves to a conversation, and the
				// else branch below only logs the skip.
				id = convIdHandler.getConversationId(entry.getConversationId());
				// With USER_SHARED visibility every resolvable entry is delivered; otherwise only
				// entries whose conversation belongs to the shared user or to the current user.
				if (id != null && (visibility.equals(VisibilityType.USER_SHARED) || UserManagerImpl.getSharedUser().equals(id.getUser()) || id.getUser().equals(currentUser))) {
					// Events of type 0 are withheld from framework conversations not generated on
					// the server; the continue still runs the finally block, where context is
					// null, so nothing is restored.
					if (id.isFrameworkConversationId() && !id.isGeneratedOnServer() && event.getType() == 0) {
						SyncEventRegistry.trace.log(90, new StringBuffer().append("SyncEvent ").append(event).append(" skipped for User ").append(currentUser.getName()).append(" because he has not been installed on MW. ").toString());
						continue;
					}

					// The returned context is what the finally block uses to switch back after the
					// listener runs.
					context = ContextSwitch.switchContextTo(id);
					listener = entry.getEventListener();
					if (isLogging)
						SyncEventRegistry.trace.log(70, "SyncEvent Performing {0}", new StringBuffer().append(listener.getClass().getName()).append(" on ConversationId ").append(id.getId()).toString());
					final MobileSolutionDescriptor msd = id.getMsd();
					if (msd.isItASmartSyncApplication()) {
						// Smart sync applications also get their smart sync context switched to
						// this conversation's descriptor and shared flag.
						ApplicationManager.getInstance().switchSmartSyncContext(null, msd, id.isSharedConversationId());
						smartSyncSwichted = true;
					}
					listener.actionPerformed(event);
					
				} else {
					trace.log(70
							, "Skip performing Sync Event (" + event.getType() + ") {0} for conversation id {1}"
							, entry.getEventListener() != null ? entry.getEventListener().getClass().getName() : "null"
							, id);
				}
            } catch (Exception ex) {
            	// A failing listener does not stop the loop: the exception is logged and a failure
            	// message goes to the sync log. Messages containing the word exception in any
            	// letter case get the generic contact-administrator text; other messages are shown
            	// with the exception class name.
            	AppLog.getInstance("MI/API/Sync").logException(50, "Problems while sync event processing", ex, true);
                if (ex.getLocalizedMessage() != null) {
                    if (ex.getLocalizedMessage().toLowerCase().indexOf("exception") != -1) {
                        SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_PROCESS_SYNC_EVENT") + " " + resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"));
                            continue;
                    }
                    SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_PROCESS_SYNC_EVENT") + ex.getLocalizedMessage() + " (" + ex.getClass().getName() + ")");
                    continue;
                }
                // Reached only when the exception has no message.
                SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_PROCESS_SYNC_EVENT") + " " + resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"));
            }
            finally {
                if (context != null) {
                    ContextSwitch.restoreLastContext(context);
                    // Clearing context keeps a later entry that is skipped before switching from
                    // restoring this entry's context a second time.
                    context = null;
    				// After the restore, the smart sync context is switched back to the restored
    				// conversation's descriptor, but only if this entry changed it.
    				if (smartSyncSwichted) {
    					ConversationId restoredConvId = ConversationIdHandler.getInstance().getCurrentConversationId();
    					if (restoredConvId != null)
    						ApplicationManager.getInstance().switchSmartSyncContext(null, restoredConvId.getMsd(), restoredConvId.isSharedConversationId());
    				}
                }
            }
        }
        // Transient listeners run after all persistent ones, with no visibility check and no
        // context switch, in whatever context is current.
        enumeration = transientSyncEventListeners.elements();
        SyncEventListener l = null;
        while (enumeration.hasMoreElements()) {
            try {
		l = (SyncEventListener) enumeration.nextElement();
		if (isLogging)
                    SyncEventRegistry.trace.log(70, "SyncEvent performing {0}", l.getClass().getName());
    		l.actionPerformed(event);
            } catch (Exception ex) {
            	AppLog.getInstance("MI/API/Sync").logException(50, "Problems while sync event processing", ex, true);
                // Same message rules as above in one condition: no message, or a message
                // mentioning exception, gives the generic text.
                if (ex.getLocalizedMessage() == null || ex.getLocalizedMessage().toLowerCase().indexOf("exception") != -1)
                    SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_PROCESS_SYNC_EVENT") + " " + resourceBundle.getString("xmsg_CONTACT_ADMINISTRATOR"));
                else
                    SyncLogImpl.getSyncLogImplInstance().addFailureMessage(resourceBundle.getString("xmsg_PROCESS_SYNC_EVENT") + ex.getLocalizedMessage() + " (" + ex.getClass().getName() + ")");
            }
        }
    }
}
