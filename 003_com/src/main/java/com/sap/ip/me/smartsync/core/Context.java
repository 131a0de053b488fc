package com.sap.ip.me.smartsync.core;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.SyncBoResponseType;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceWriter;

import java.util.Hashtable;

/** State for a single conversation. */
public final class Context {

    private static final String ERROR_APPL_RESOLUTION = "E_APPLRESOLVE";

    private static final String CONFLICT_APPL_RESOLUTION = "C_APPLRESOLVE";

    /** Constant for usage with <code>setProperty()</code> */
    public static final String KEY_RESET_ACTIVATED = "KEY_RESET_ACTIVATED";

    /** Constant for usage with <code>setProperty()</code> */
    public static final String KEY_INCONSISTENT_DATA = "KEY_INCONSISTENT_DATA";

    private final String convId;
    private final boolean smartSyncRelevant;
    private final boolean useInitialValues;
    private final boolean sharedDataVisible;

    /** Defines the meta-model context. */
    private Object metaContextObject;

    /** Defines the data context. */
    private Object dataContextObject;

    /** Defines the synchronization in context. */
    private Object syncInContext;

    /** Defines the synchronization out context. */
    private Object syncOutContext;

    private final boolean applicationResolvesError;
    private final boolean applicationResolveConflict;
    private final boolean applicationResolveMergeError;
    private static final Trace TRACE = Trace.getInstance("MI/Smartsync");

    private final Context sharedContext;
    private final PersistedProperty property;

    /**
     * Main constructor, associates this context with the specified conversation.
     *
     * @param sharedContext
     *            The shared Smart Sync context or null
     * @param convId
     *            The conversation id, identifies this context.
     * @param isSmartSyncApplication
     *            True if this application uses Smart Sync. <br>
     *            Otherwise the remaining parameters of this constructor are ignored.
     * @param usingInitialValues
     *            Set to <code>true</code> is we're working against a cloned object structure or
     *            <code>false</code> on real data
     * @param applicationResolveError
     *            gets true if this application resolves errors via an error listener
     * @param applicationResolveConflict
     *            gets true if this application resolves conflicts via a conflict listener
     * @param applicationResolveMergeError
     *            gets true if this application resolves merge errors via a merge error listener
     * @param sharedDataVisible
     *            true if shared data is visible to this context
     * @param persistenceAdapter
     *            the persistence used for the persisted properties, may be null
     */
    Context(Context sharedContext, String convId, boolean isSmartSyncApplication,
            boolean usingInitialValues, boolean applicationResolveError,
            boolean applicationResolveConflict, boolean applicationResolveMergeError,
            boolean sharedDataVisible, PersistenceAdapterImpl persistenceAdapter) {
        if (convId == null) {
            throw new IllegalArgumentException("ConversationId must not be null. ");
        }
        this.convId = convId;
        // A context without a shared context is its own shared context, so getSharedContext never
        // returns null.
        this.sharedContext = sharedContext != null ? sharedContext : this;

        // Without Smart Sync every flag is false and property is null, so the property accessors
        // below only work on Smart Sync contexts.
        if (isSmartSyncApplication) {
            this.smartSyncRelevant = isSmartSyncApplication;
            this.useInitialValues = usingInitialValues;
            this.applicationResolvesError = applicationResolveError;
            this.applicationResolveConflict = applicationResolveConflict;
            this.applicationResolveMergeError = applicationResolveMergeError;
            this.sharedDataVisible = sharedDataVisible;
            this.property = new PersistedProperty(persistenceAdapter);
        } else {
            this.smartSyncRelevant = false;
            this.useInitialValues = false;
            this.applicationResolvesError = false;
            this.applicationResolveConflict = false;
            this.applicationResolveMergeError = false;
            this.sharedDataVisible = false;
            this.property = null;
        }
    }

    /**
     * Sets the meta-model context of this context.
     *
     * @param metaContext
     *            The actual meta-model context.
     * @see #getMetaContext()
     */
    public void setMetaContext(Object metaContext) {
        this.metaContextObject = metaContext;
    }

    /**
     * Retrieves the meta-model context as set with {@link #setMetaContext}.
     *
     * @return The meta-model context.
     * @see #setMetaContext(Object)
     */
    public Object getMetaContext() {
        return metaContextObject;
    }

    /**
     * Sets the data context of this context.
     *
     * @param dataCtx
     *            The actual data context.
     * @see #getDataContext()
     */
    public void setDataContext(Object dataCtx) {
        this.dataContextObject = dataCtx;
    }

    /**
     * Retrieves the data context as set with {@link #setDataContext}.
     *
     * @return The data context.
     * @see #setDataContext(Object)
     */
    public Object getDataContext() {
        return dataContextObject;
    }

    /**
     * Gets the syncInContext from this Context
     *
     * @return The syncInContext from this context
     */
    public Object getSyncInContext() {
        return syncInContext;
    }

    /**
     * Sets a syncInContext to this Context
     *
     * @param syncInContext
     *            The syncInContext
     */
    public void setSyncInContext(Object syncInContext) {
        this.syncInContext = syncInContext;
    }

    /**
     * Gets the syncOutContext from this Context
     *
     * @return The syncOutContext from this context
     */
    public Object getSyncOutContext() {
        return syncOutContext;
    }

    /**
     * Sets a syncOutContext to this Context
     *
     * @param syncOutContext
     *            the syncOutContext to set
     */
    public void setSyncOutContext(Object syncOutContext) {
        this.syncOutContext = syncOutContext;
    }

    /**
     * Returns <code>true</code> if this application runs in a Smart Sync mode and there is a conversation. Smart Sync
     * relevance is computed at construct time. It won't be changed during program execution.
     *
     * @return true if this is a <code>Smart Sync</code> context, otherwise false.
     */
    public boolean isSmartSyncRelevant() {
        // The constructor rejects a null convId, so this equals smartSyncRelevant.
        return convId != null && smartSyncRelevant;
    }

    /**
     * Retrieves the conversationId linked to this <code>Context</code>
     *
     * @return The conversationId.
     */
    public final String getConversationId() {
        return convId;
    }

    /**
     * Resets the internals of this context and of its shared context.
     */
    void reset() {
        metaContextObject = null;
        dataContextObject = null;
        syncInContext = null;
        syncOutContext = null;
        
        if(property != null) {
            // Drops cached properties; the next get reloads them from persistence.
            property.reset();
        }

        if (TRACE.isLogging(90)) {
            TRACE.log(90, "Package master objects of " + "Context " + this
                    + " restted. ");
        }

        // The recursion ends at a context that is its own shared context.
        if (getSharedContext() != this) {
            getSharedContext().reset();
        }
    }

    /**
     * Returns Context Attributes
     *
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return this.getClass().getName() + ": [ sepereatedConvId=" + convId + ", sharedConvId="
                + getSharedContext().getConversationId() + ", isSmartSyncRelavant="
                + smartSyncRelevant + ", isApplicationErrResolve=" + applicationResolvesError
                + " sharedDataVisible=" + sharedDataVisible + ']';
    }

    /**
     * Displays the current business object is in an initial or real state.
     *
     * @return <code>boolean</code> representing correspondingly the initial (<code>true</code>) or
     *         real state (<code>false</code>).
     */
    public boolean isUsingInitialValues() {
        return useInitialValues;
    }

    /**
     * Tells whether the application resolves responses of the given type itself.
     *
     * @param responseType
     * @return true if the application resolves this response type
     */
    public boolean isApplicationResolving(SyncBoResponseType responseType) {
        // Any other response type, including null, throws IllegalArgumentException.
        if (responseType == SyncBoResponseType.ERROR) {
            return applicationResolvesError;
        } else if (responseType == SyncBoResponseType.CONFLICT) {
            return applicationResolveConflict;
        } else if (responseType == SyncBoResponseType.MERGE_ERROR) {
            return applicationResolveMergeError;
        } else {
            throw new IllegalArgumentException("Unexpected response type: " + responseType);
        }
    }

    /**
     * Returns if shared data of this context is visible
     * 
     * @return sharedDataVisible if true, if false not
     */
    public boolean isSharedDataVisible() {
        return sharedDataVisible;
    }

    /**
     * Returns the shared context of this context.
     *
     * @return the shared sync context which is used to access the sharedData
     */
    public Context getSharedContext() {
        return sharedContext;
    }
    
    /**
     * Creates a new Persistent Property which will be valid even after an application restart.
     * @param key
     * @param value   
     */
    public void setProperty(String key, String value){
        // Throws NullPointerException on a context that is not relevant to Smart Sync, because
        // property is null there.
        property.set(key, value);
    }
    
    /**
     * Retrieves a Persistent Property for the current Conversation Id.
     * @param key
     */
    public final String getProperty(String key){
        return property.get(key);
    }

    /**
     * Creates a new Persistent Property which will be valid even after an application restart.
     * @param key
     * @param value   
     */
    public void setBooleanProperty(String key, boolean value){
        // Stored as "X" for true and "-" for false.
        String stringVal = value ? "X" : "-";
        setProperty(key, stringVal);
    }

    /**
     * Retrieves a Persistent Property for the current Conversation Id.
     * @param key
     */
    public boolean getBooleanProperty(String key, boolean defaultVal){
        boolean result = defaultVal;
        String resultString = getProperty(key);
        if(resultString != null){
            // Any stored value other than "X" reads as false; the default applies only when the
            // key is absent.
            result = "X".equals(resultString);
        } 
        return result;
    }

    /**
     * Wrapper class for Properties stored in the MI persistence.
     * Stores and retrieves a <code>String</code> value into/from the persistence.
     * 
     * This property will also be persistent over an application restart.
     */
    static final class PersistedProperty {
        private static final int MAX_KEY_SIZE = 255;
        private static final int MAX_VALUE_SIZE = 255;

        /**
         * These descriptors are static and shared by all instances; the first constructor call
         * creates them.
         */
        private static IAttributeDescriptor attrDescKey;
        private static IAttributeDescriptor attrDescValue;
        private static IClassDescriptor classDescriptor;

        /** State of given property values is uninitialized. */
        private static final int INITIAL = 0;
        /** State of given property values is loaded. */
        private static final int LOADED = 1;

        /** The current state of initialization */
        private int persistenceState = INITIAL;

        private final Hashtable transientProperties;

        private final PersistenceAdapterImpl persistenceAdapter;

        /**
         *
         * @param persistencAdapter
         */
        PersistedProperty(PersistenceAdapterImpl persistencAdapter) {
            this.persistenceAdapter = persistencAdapter;
            this.transientProperties = new Hashtable();

            // prepare descriptor runtime data model
            if (attrDescKey == null || attrDescValue == null || classDescriptor == null) {
                IDescriptorRuntime descriptorRuntime = IDescriptorRuntime.getInstance();

                attrDescKey = descriptorRuntime.createIAttributeDescriptor("KEY",
                        AttributeType.STRING, MAX_KEY_SIZE);
                attrDescValue = descriptorRuntime.createIAttributeDescriptor("VALUE",
                        AttributeType.STRING, MAX_VALUE_SIZE);

                // Record type PROPERTIES with string columns KEY and VALUE, each at most 255
                // characters, matching the limits checked in set.
                classDescriptor = descriptorRuntime.createIClassDescriptor("PROPERTIES",
                        new IAttributeDescriptor[] { attrDescKey, attrDescValue }, 0);
            }

        }

        private final void loadFromPersistence() {
            // Without an adapter, properties live only in memory and are lost on restart.
            if (persistenceAdapter == null) {
                // there is no persistance
                return;
            }
            MeIterator propertyIt = persistenceAdapter.getAll(classDescriptor);
            for (; propertyIt.hasNext();) {
                IPersistenceContainer propertyEntry = (IPersistenceContainer) propertyIt.next();
                String key = (String) propertyEntry.get(attrDescKey);
                String value = (String) propertyEntry.get(attrDescValue);
                // Entries stored with a null key are skipped and only traced.
                if (key != null) {
                    transientProperties.put(key, value);
                } else {
                    if (TRACE.isLogging(90)) {
                        TRACE.log(
                                90,
                                "Loaded key with null from persisted property, value="
                                        + value);
                    }
                }
            }
        }

        private final void writeToPersistence(boolean insert, String key, String value) {
            // there is no persistance
            if (persistenceAdapter == null) {
                return;
            }
            IPersistenceWriter writer = persistenceAdapter.getPersistenceWriter();
            // A null value removes the record, so a reload finds no value either.
            if (value == null) {
                writer.delete(classDescriptor, key.toCharArray(), 0, key.length());
                writer.end();
                return;
            }
            // The key is passed as the record key; insert or update is chosen by the caller.
            if (insert) {
                writer.beginInsert(classDescriptor, key.toCharArray(), 0, key.length());
            } else {
                writer.beginUpdate(classDescriptor, key.toCharArray(), 0, key.length());
            }

            writer.set(attrDescValue, value.toCharArray(), 0, value.length());
            writer.end();
        }

        void set(String key, String value) {
            // Loads first so that oldValue below reflects stored entries, and the insert or update
            // choice matches the store.
            if (persistenceState == INITIAL) {
                loadFromPersistence();
            }

            if (key == null) {
                throw new IllegalArgumentException("Key must not be null");
            }
            if (key.length() > MAX_KEY_SIZE) {
                throw new IllegalArgumentException("Key " + '"' + key + '"'
                        + " exceeds maximum length of " + MAX_KEY_SIZE);
            }
            if (value != null && value.length() > MAX_VALUE_SIZE) {
                throw new IllegalArgumentException("Value " + '"' + value + '"'
                        + " exceeds maximum length of " + MAX_VALUE_SIZE);
            }
            // Without a stored value, e.g. on the first set of a key, oldValue is null and a new
            // record is inserted.
            Object oldValue = value != null ? transientProperties.put(key, value)
                    : transientProperties.remove(key);

            // Setting the same value again causes no write.
            if (value == null ? oldValue != null : !value.equals(oldValue)) {
                writeToPersistence(oldValue == null, key, value);
            }
        }

        void reset() {
            transientProperties.clear();
            // Back to INITIAL, so the next get reloads from persistence.
            persistenceState = INITIAL;
        }

        String get(String key) {
            // Stored properties are loaded lazily on the first read after construction or reset.
            if (persistenceState == INITIAL) {
                loadFromPersistence();
                persistenceState = LOADED;
            }
            return (String) transientProperties.get(key);
        }
    }

}
