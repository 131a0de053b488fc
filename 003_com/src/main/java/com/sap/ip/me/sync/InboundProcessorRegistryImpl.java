package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.UserManagerImpl;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementation of the InboundProcessorRegistry
 */
public class InboundProcessorRegistryImpl extends InboundProcessorRegistry {

    /**
     * The configuration key for the name of the file that will be used for the
     * registry. The file is located in the sync directory.
     */
    private static final String REGISTRY_FILE_NAME_KEY = "MobileEngine.Sync.InboundProcessorsFileName"; //$NON-NLS-1$

    /**
     * The configuration key for the name of the file that we use to map user
     * names with method names for which outbound containers have already been
     * created. The file is located in the sync directory.
     */
    private static final String CREATED_CONTAINERS_FILE_NAME_KEY = "MobileEngine.Sync.RegisteredMethodsFileName"; //$NON-NLS-1$

    /**
     * The trace for this class
     */
    private Trace trace;

    /**
     * The file holding the registry of inbound processors.
     */
    private File registryFile;

    /**
     * The file holding the method names, <code>java.lang.String</code>s, for
     * those users, <code>java.lang.String</code>s, for whom an outbound
     * container has already been created.
     */
    private File createdContainersFile;

    /**
     * The hashtable holding the inbound processors, key=methodName,
     * value=instance
     */
    private Hashtable inboundProcessors;

    /**
     * The hashtable holding the inbound processors which were registered using
     * the registerTransient method. key=methodName, value=instance
     */
    private Hashtable transientInboundProcessors;

    /**
     * The hashtable mapping the user name, <code>java.lang.String</code>, to
     * the vector of method names, <code>java.lang.String</code>s, for which an
     * outbound container has already been created.
     */
    private Hashtable createdContainers;

    /**
     * The created instance; only one instance may exist.
     */
    private static InboundProcessorRegistryImpl instance;

    /**
     * Creates a new instance of the <code>InboundProcessorRegistryImpl</code>
     */
    public InboundProcessorRegistryImpl() {
        super();
        trace = Trace.getInstance("MI/Sync"); //$NON-NLS-1$
        // The check runs before any file is read, so a second construction fails without touching
        // the registry files or the existing instance.
        if (instance != null) {
            throw new IllegalStateException("InboundProcessorRegistryImpl already exists"); //$NON-NLS-1$
        }

        try {

            // Example: installation path "/opt/mi" and sync directory "sync" give "/opt/mi/sync/",
            // and the file names from the two keys are appended to that.
            StringBuffer syncDirectoryBuffer = new StringBuffer(Configuration.getInstance().getProperty(
                    "MobileEngine.InstallationPath")); //$NON-NLS-1$
            syncDirectoryBuffer.append(File.separator).append(
                    Configuration.getInstance().getProperty("MobileEngine.Sync.Directory")).append( //$NON-NLS-1$
                    File.separator);
            String syncDirectory = syncDirectoryBuffer.toString();

            registryFile = new File(new StringBuffer().append(syncDirectory).append(
                    Configuration.getInstance().getProperty(REGISTRY_FILE_NAME_KEY)).toString());

            createdContainersFile = new File(new StringBuffer().append(syncDirectory).append(
                    Configuration.getInstance().getProperty(CREATED_CONTAINERS_FILE_NAME_KEY)).toString());

            inboundProcessors = IOUtils.readHashtableFromDirectory(registryFile);
            createdContainers = IOUtils.readHashtableFromDirectory(createdContainersFile);
        } catch (Exception e) {
            AppLog.getInstance("MI/Sync").logException(60, //$NON-NLS-1$
                    "Registered methods could not be read from file", e, true); //$NON-NLS-1$
        }
        // If reading failed, or the key or file was missing, both tables start empty and the
        // registry still works without its saved state.
        if (inboundProcessors == null) {
            inboundProcessors = new Hashtable(20);
        }
        if (createdContainers == null) {
            createdContainers = new Hashtable(20);
        }
        // Dumping happens only at trace level 90, and it reads only the persistent table, which is
        // already set at this point.
        if (trace.isLogging(90)) {
            dumpRegistry();
        }
        // The instance is published only after both files were read, so a constructor that throws
        // leaves no half-built instance behind.
        instance = this;
        transientInboundProcessors = new Hashtable(20);
    }

    private void dumpRegistry() {
        trace.log(90, "Start dumping of registered inbound processors (inboundProcessors)"); //$NON-NLS-1$
        if (inboundProcessors != null) {
            Enumeration en = inboundProcessors.keys();
            String key = null;
            Object processor = null;
            while (en.hasMoreElements()) {
                key = (String) en.nextElement();
                processor = inboundProcessors.get(key);
                // Hashtable holds no null values, so processor is never null here.
                trace.log(90, new StringBuffer().append("  \"").append(key).append("\" --> ").append( //$NON-NLS-1$ //$NON-NLS-2$
                        processor.getClass().getName()).toString());
            }
        }
        trace.log(90, "End of dump of registered inbound processors (inboundProcessors)"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.me.api.sync.InboundProcessorRegistry#getInboundProcessor(java.lang.String)
     */
    public InboundProcessor getInboundProcessor(String methodName) {
        // A transient processor wins over a persistent one registered under the same method name.
        if (isRegistered(methodName)) {
            // 1) if there is a processor for the method name in the table of
            // transient processors
            // return it
            InboundProcessor result = (InboundProcessor) transientInboundProcessors.get(methodName);
            if (result != null) {
                return result;
            }
            // 2) return the processor from the standard table
            return (InboundProcessor) inboundProcessors.get(methodName);
        } else {
            // A null method name always lands here, because isRegistered rejects null.
            return null;
        }
    }

    /**
     * Resets the information which outbound containers have already been
     * created for the given user.
     */
    public synchronized void resetCreatedOutboundContainers(String userName) {
        Trace.getInstance("MI/Sync").log(90, "resetting the info which outbound containers are already created for user {0}", //$NON-NLS-1$ //$NON-NLS-2$
                userName);
        // An empty vector is stored instead of removing the key. The whole table is then rewritten
        // to the file.
        createdContainers.put(userName, new Vector());
        IOUtils.saveHashtableToDirectory(createdContainersFile, createdContainers);
    }

    /**
     * userName must not be null, since Hashtable.get throws NullPointerException on a null key. A
     * method name held in both tables is added once from each.
     */
    public Vector getAlLNotNotifiedMethods(String userName) {
        Vector createdContainersPerUser = (Vector) createdContainers.get(userName);

        Vector returnValue = new Vector();
        Enumeration processorEnum = inboundProcessors.elements();
        while (processorEnum.hasMoreElements()) {
            InboundProcessor processor = (InboundProcessor) processorEnum.nextElement();
            String method = processor.getMethodName();

            // Due To possibly bad programmer, method name can be null.
            // In this case we have to skip this method and write an entry into
            // the log
            if (method != null) {
                // A user with no entry is treated as having no containers, so every method is
                // returned.
                if ((createdContainersPerUser != null) && (createdContainersPerUser.contains(method))) {
                    // There is already an outbound container created.
                    // do nothing
                } else {
                    // no outbound container created yet, so add the method
                    returnValue.addElement(method);
                }
            } else {
                AppLog.getInstance("MI/Sync").log(60, //$NON-NLS-1$
                        "Processor {0} returns null as method name after deserialization", processor.getClass()); //$NON-NLS-1$
            }
        }
        // 2) add the method names from the registered transient inbound
        // processors
        processorEnum = transientInboundProcessors.elements();
        while (processorEnum.hasMoreElements()) {
            InboundProcessor processor = (InboundProcessor) processorEnum.nextElement();
            String method = processor.getMethodName();

            // Due To possibly bad programmer, method name can be null.
            // In this case we have to skip this method and write an entry into
            // the log
            if (method != null) {
                if ((createdContainersPerUser != null) && (createdContainersPerUser.contains(method))) {
                    // There is already an outbound container created.
                    // do nothing
                } else {
                    // no outbound container created yet, so add the method
                    returnValue.addElement(method);
                }
            } else {
                AppLog.getInstance("MI/Sync").log(60, //$NON-NLS-1$
                        "Processor {0} returns null as method name after deserialization", processor.getClass()); //$NON-NLS-1$
            }
        }

        return returnValue;
    }

    public Vector getAlLNotNotifiedConvIds(String userName) {
        Vector createdContainersPerUser = (Vector) createdContainers.get(userName);
        // get all active conversation ids for the user
        ConversationId[] convIds = ConversationIdHandler.getInstance().getAllConversationIdsForUser(
                UserManagerImpl.getUserManagerImplInstance().getUser(userName));
        Vector returnValue = new Vector();
        for (int i = 0; i < convIds.length; i++) {
            // Conversation ids are compared by server communication id, the value
            // outboundContainerCreated(ConversationId) stores.
            if ((createdContainersPerUser == null)
                    || (!createdContainersPerUser.contains(convIds[i].getServerCommunicationId()))) {
                // do not add conversation ids which have already been created
                returnValue.addElement(convIds[i]);
            }
        }
        return returnValue;
    }

    /**
     * This only reads the table and never records anything. The shared user is used only for
     * USER_SHARED, and every other visibility uses the current user.
     */
    public boolean isAlreadyInOutboundQueue(String methodName, VisibilityType visibility) {
        User user = null;
        if (VisibilityType.USER_SHARED.equals(visibility)) {
            user = UserManagerImpl.getSharedUser();
        } else {
            user = UserManagerImpl.getUserManagerImplInstance().getCurrentUser();
        }
        // getUniqueName is the key here, while the trace below logs getUniqueID.
        Vector createdContainersPerUser = (Vector) createdContainers.get(user.getUniqueName());
        boolean result = (createdContainersPerUser != null) && (createdContainersPerUser.contains(methodName));
        if (result) {
            trace.log(90, "There is already a container for method {0} and user {1} in the outbound queue", methodName,
                    user.getUniqueID());
        } else {
            trace.log(90, "Successfully added container for method {0} and user {1} to the outbound queue", methodName,
                    user.getUniqueID());
        }
        return result;
    }

    public boolean isNewDataAvailable(VisibilityType visibility) {
        User user = null;
        boolean isAvailable = true;
        // if it's shared data
        if (VisibilityType.USER_SHARED.equals(visibility)) {
            // check the conversation ids of all users for generic sync data
            // that needs to be replicated
            isAvailable = isNewDataForUser(user);
        } else {
            // otherwise query data from both shared and current user
            user = UserManagerImpl.getSharedUser();
            isAvailable = isNewDataForUser(user);
            if (!isAvailable) {
                // no shared data found, so check the current user's data as
                // well
                user = UserManagerImpl.getUserManagerImplInstance().getCurrentUser();
                // The current user is checked only when the shared user has nothing, so a true
                // result does not say which of the two had data.
                isAvailable = isNewDataForUser(user);
            }
        }
        return isAvailable;
    }

    private boolean isNewDataForUser(User user) {
        // if no user given, look through all conversation ids
        if (user == null) {
            ConversationId[] convIds = ConversationIdHandler.getInstance().getAllConversationIds();
            for (int i = 0; i < convIds.length; i++) {
                if (isNewDataForID(convIds[i])) {
                    trace.log(90, "GenericSync data from a user found");
                    return true;
                }
            }
            // if no new data available
            return false;
        } else {
            // user found, look for user specific data
            ConversationId[] convIds = ConversationIdHandler.getInstance().getAllConversationIdsForUser(user);
            for (int i = 0; i < convIds.length; i++) {
                if (isNewDataForID(convIds[i])) {
                    trace.log(90, "GenericSync data found from user ", user.getUniqueName());
                    return true;
                }
            }
            // if no new data availabe
            return false;
        }

    }

    private boolean isNewDataForID(ConversationId convId) {
        // data not for smartsync applications and not for framework
        // conversation ids
        if (!convId.getMsd().isItASmartSyncApplication() && !convId.isFrameworkConversationId()) {
            String userName = convId.getUser().getUniqueName();
            // get a list of send methods for that user
            Vector methodsPerUser = (Vector) createdContainers.get(userName);
            if (methodsPerUser == null) {
                // if method list not found, there is nothing to send from that
                // user
                return false;
            } else {
                // if a method list is found and that list contains the
                // conversation id
                // then there is a new data availabe for that user
                return methodsPerUser.contains(convId.getServerCommunicationId());
            }
        } else {
            // no new data for generic synch here
            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.me.api.sync.InboundProcessorRegistry#register(com.sap.ip.me.api.sync.InboundProcessor)
     */
    public void register(InboundProcessor processor) {
        if (processor.getMethodName() != null) {
            trace.log(90, "Register inbound processor {0} for method {1}", processor.getClass().getName(), processor
                    .getMethodName());
            // A method name that is already registered is replaced, and the whole table is written
            // to the file on every call.
            inboundProcessors.put(processor.getMethodName(), processor);
            IOUtils.saveHashtableToDirectory(registryFile, inboundProcessors);
        } else {
            AppLog.getInstance("MI/Sync").log(50, //$NON-NLS-1$
                    "InboundProcessor {0} with method = null can not be registered", processor.getClass()); //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.me.api.sync.InboundProcessorRegistry#registerTransient(com.sap.ip.me.api.sync.InboundProcessor)
     */
    public void registerTransient(InboundProcessor processor) {
        if (processor.getMethodName() != null) {
            trace.log(90, "Register transient inbound processor {0} for method {1}", processor.getClass().getName(),
                    processor.getMethodName());
            // Transient processors are never written to a file, so they last only as long as this
            // instance or until clearRegistry.
            transientInboundProcessors.put(processor.getMethodName(), processor);
        } else {
            AppLog.getInstance("MI/Sync").log(50, //$NON-NLS-1$
                    "InboundProcessor {0} with method = null can not be registered", processor.getClass()); //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.me.api.sync.InboundProcessorRegistry#isRegistered(java.lang.String)
     */
    public boolean isRegistered(String methodName) {
        if (methodName != null) {
            return (transientInboundProcessors.containsKey(methodName) || inboundProcessors.containsKey(methodName));
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.me.api.sync.InboundProcessorRegistry#outboundContainerCreated(java.lang.String,
     *      java.lang.String)
     */
    public synchronized void outboundContainerCreated(String userName, String methodName) {
        trace.log(80, "Created outbound container for user {0} and method {1}", userName, methodName);
        // Writers of createdContainers synchronize on this instance. A duplicate method name
        // changes nothing and skips the file write.
        Vector methodsPerUser = (Vector) createdContainers.get(userName);
        if (methodsPerUser == null) {
            methodsPerUser = new Vector();
            methodsPerUser.addElement(methodName);
            createdContainers.put(userName, methodsPerUser);
            IOUtils.saveHashtableToDirectory(createdContainersFile, createdContainers);
        } else if (!methodsPerUser.contains(methodName)) {
            methodsPerUser.addElement(methodName);
            createdContainers.put(userName, methodsPerUser);
            IOUtils.saveHashtableToDirectory(createdContainersFile, createdContainers);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ip.me.api.sync.InboundProcessorRegistry#outboundContainerCreated(com.sap.ip.me.core.ConversationId)
     */
    public synchronized void outboundContainerCreated(ConversationId convId) {
        trace.log(80, "Created outbound container for conversationId {0}", convId);
        String userName = convId.getUser().getUniqueName();
        // The per-user vector holds server communication ids as well as method names, so one list
        // answers both getAlLNotNotifiedMethods and getAlLNotNotifiedConvIds. An id equal to some
        // method name would count as created for both.
        Vector methodsPerUser = (Vector) createdContainers.get(userName);
        if (methodsPerUser == null) {
            methodsPerUser = new Vector();
            methodsPerUser.addElement(convId.getServerCommunicationId());
            createdContainers.put(userName, methodsPerUser);
            IOUtils.saveHashtableToDirectory(createdContainersFile, createdContainers);
        } else if (!methodsPerUser.contains(convId.getServerCommunicationId())) {
            methodsPerUser.addElement(convId.getServerCommunicationId());
            createdContainers.put(userName, methodsPerUser);
            IOUtils.saveHashtableToDirectory(createdContainersFile, createdContainers);
        }
    }

    /**
     * This method clears the registry. Old entries in the inbound processor
     * registry will then be gone.
     */
    protected void clearRegistry() {
        inboundProcessors.clear();
        // registryFile stays null if the constructor failed before assigning it. Transient
        // processors are cleared too, though they were never on disk.
        if (registryFile != null) {
            registryFile.delete();
        }
        transientInboundProcessors.clear();
    }

    /**
     * This method clears all the information stored in the inbound processor
     * registry.
     */
    synchronized void clear() {
        // The processor registry is cleared before the created-containers list. Both run under
        // this instance's lock.
        clearRegistry();
        clearCreatedContainersList();
    }

    /**
     * Clears the information about which outbound containers have already been
     * created.
     */
    void clearCreatedContainersList() {
        trace.log(80, "Clear list of method names for created containers");
        createdContainers.clear();
        // Deleting the file keeps the cleared state after a restart, when the constructor would
        // otherwise reload the old entries.
        if (createdContainersFile.exists()) {
            createdContainersFile.delete();
        }
    }

    /**
     * Return the instance used by the framework.
     * 
     * @return the InboundProcessor registry
     */
    public static InboundProcessorRegistryImpl getInboundProcessorRegistryImplInstance() {
        // The cast throws ClassCastException if the base registry's instance is of another
        // subclass.
        return (InboundProcessorRegistryImpl) getInstance();
    }
}
