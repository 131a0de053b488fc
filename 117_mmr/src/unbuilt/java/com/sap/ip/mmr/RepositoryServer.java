package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.dbmodel.Table;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.FileContent;
import com.sap.ip.mmr.foundation.HashMapBidirectional;
import com.sap.ip.mmr.foundation.Hierarchy;
import com.sap.ip.mmr.foundation.JavaSource;
import com.sap.ip.mmr.foundation.ListInstanceInfo;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.ThreadInformation;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.fs.IRepositoryFS;
import com.sap.ip.mmr.fs.RepositoryFS;
import com.sap.ip.mmr.generate.javamodel.IJavaElement;
import com.sap.ip.mmr.jdo.JDODescriptor;
import com.sap.ip.mmr.m1layer.IMMRObject;
import com.sap.ip.mmr.m1layer.Instantiator;
import com.sap.ip.mmr.m1layer.MMRObject;
import com.sap.ip.mmr.m2layer.IModelElement;
import com.sap.ip.mmr.m2layer.model.GeneralizableElementImpl;
import com.sap.ip.mmr.m2layer.model.ModelElementImpl;
import com.sap.ip.mmr.m2layer.model.MofClassImpl;
import com.sap.ip.mmr.m2layer.model.MofPackageImpl;
import com.sap.ip.mmr.persistence.PersistenceFSMultiWS;
import com.sap.ip.mmr.persistence.PersistenceJarMulti;
import com.sap.ip.mmr.persistence.Workspace;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.jmi.model.ModelElement;
import javax.jmi.model.VisibilityKindEnum;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Repository server.
 *
 * <p/>This is the main class of the repository server.
 * The repository server instance is obtained by calling a static factory method of this class.
 * This class must not be instantiated by the client; it works with the persistence layer to retrieve
 * models and instances.
 * <p/>In general, we distinguish between the M1 layer (metadata model) and the M2 layer (metamodel).
 * <div class="attention">A repository server merely forwards requests to the suitable persistence components.</div>
 */
public class RepositoryServer implements IRepositoryServer {
    /**
     * The category used for logging by the repository server.
     */
    public static final Category category =
        Category.getCategory(Category.APPLICATIONS, "/MMR");

    /**
     * This location is used for tracing and logging by the RepositoryServer.
     */
    protected static final Location location = Utilities.getUtilities().getLocation(RepositoryServer.class);

    /**
     * These flags are also used as MOF layer numbers. The transaction methods pass them to
     * TransactionController, which hands them on to getPCsOfConnection. USE_PC_FS is 1 << 0 = 1
     * and so selects the M1 components. USE_PC_DB is 1 << 1 = 2 and so selects the M2 components.
     */
    private static final int USE_PC_FS = (1 << 0);
    private static final int USE_PC_DB = (1 << 1);
    /**
     * USE_PC_JAR is 4 and USE_OPTIONAL is 8. getPCsOfConnection knows only the layers 1 and 2, so
     * for these values it returns null instead of a list.
     */
    private static final int USE_PC_JAR = (1 << 2);
    private static final int USE_OPTIONAL = (1 << 3);

    /**
     * This is the union of all four flags: 1 | 2 | 4 | 8 = 15.
     */
    private static final int USE_PC = (USE_PC_FS | USE_PC_DB | USE_PC_JAR | USE_OPTIONAL);

    /**
     * The repository server instance.
     * This is according to the singleton pattern which ensures that only one instance of this class is instantiated.
     */
    private static IRepositoryServer repositoryServer;

    /**
     * This is the repository file system.
     */
    private static IRepositoryFS repositoryFS;

    /**
     * Object to store the configuration.
     */
    private static Configuration configuration;

    /**
     * Stores the type of relational database used. See return values of Configuration.getDatabaseType().
     */
    private int dbType = -1;

    /**
     * This is the repository database. This might be not available and set to null.
     */
    private IPersistence repositoryDB;

    /**
     * This is the list of persistence components which are used by the repository server for handling of M2 and M1 elements.
     * Users might add own persistence components to the repository server.
     * Entries of this list are of type PersistenceComponent.
     */
    private List pcsM2 = new ArrayList();
    private List pcsM1 = new ArrayList();

    /**
     * This is the cached top level MofPackage in the M2 layer.
     */
    private MofPackageImpl topLevelMofPackageM2;

    /**
     * This Set of IModelElement 's is used to save all the changes to M2 elements.
     */
    private Collection commitedModelElements = new LinkedList();

    /**
     * This Set of Objects 's is used to save all the changes to M1 elements.
     */
    private Collection commitedObjects = new LinkedList();

    /**
     * This Set of IModelElement 's is used to save all the deletion of M2 elements.
     */
    private Collection deletedModelElements = new LinkedList();

    /**
     * This Set of Objects 's is used to save all the deletion of M1 elements.
     */
    private Collection deletedObjects = new LinkedList();

    /**
     * This represents the root JNDI naming context.
     * If the JNDI initial context cannot be created, this field is null.
     * This field is initialized by getJndiInitialContext.
     */
    private Context jndiInitialContext;

    /**
     * This is a properties object.
     */
    private Properties properties;

    /**
     * This holds the TransactionController for all active connections.
     * Key is the connection id. The data is the controller.
     */
    private Map transactionControllers = new HashMap();

    /**
     * This is the time of creation of this instance of RepositoryServer in SAP internal format.
     */
    private String timeOfCreation;

    /**
     * Holds the information about all active threads.
     * key is the tuid for the thread and value the ThreadInformation instance for the thread.
     */
    private static Map threads = new HashMap();

    /**
     * The instantiator is used to instantiate MMRObject's.
     */
    private Instantiator instantiatorM1;

    /**
     * This setting is used to make sure that the initialize method runs only once.
     */
    private boolean initialized = false;

    /**
     * This setting tells whether the finalizer method has been invoked.
     */
    private boolean finalized = false;

    /**
     * Prohibits the instantiation of this factory class from outside.
     * Clients are not responsible for instantiation of RepositoryServer instances.
     */
    protected RepositoryServer() {
        // getState shows this creation time.
        timeOfCreation = Utilities.getUtilities().getTimeSAPInternalFormat();
    }

    /**
     * This returns the category to be used for (error) output of the server.
     * This method is used by client applications to easily log to the same category.
     * @return the category to be used by the repository server for error output
     */
    public static Category getCategory() {
        return category;
    }


    /**
     * Write message to category.
     * This method writes a log entry of type error to the category.
     * The stack trace is appended to the text.
     * @param method name of method
     * @param e Exception to write
     */
    private static void writeExceptionToCategory(String method, Exception e) {
        // Two entries are written: the exception text, then its full stack trace captured into a
        // string.
        category.errorT(location, method, e.toString());
        // appends the stack trace of this exception to the text
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        e.printStackTrace(ps);
        category.errorT(location, method, baos.toString());
    }

    /**
     * Write message to category.
     * This method writes a log entry of type error to the category.
     * The stack trace is appended to the text.
     * @param method name of method
     * @param e Error to write
     */
    private static void writeErrorToCategory(String method, Error e) {
        category.errorT(location, method, e.toString());
        // appends the stack trace of this error to the text
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        e.printStackTrace(ps);
        category.errorT(location, method, baos.toString());
    }

    /**
     * Returns the presentation name of a specified method in a persistence component.
     * @param pc the persistence component holding the method
     * @param method the name of the method
     * @return the presentation name
     */
    private static String getMethodNamePc(PersistenceComponent pc, String method) {
        // A component of class p.Store and the method "transactionCommit()" give
        // "p.Store::transactionCommit()".
        return pc.getComponent().getClass().getName() + "::" + method;
    }

    /**
     * Returns the TransactionController for a given connection.
     * This controller is either created if necessary and/or can be returned from transactionControllers.
     * @param con the connection to use
     * @return the TransactionController for the specified connection
     */
    protected TransactionController getTransactionController(IConnection con) {
        // A null connection yields null. Controllers are cached by connection id and removed in
        // connectionClosed, so connections with the same id share one controller.
        if (con == null)
            return null;
        TransactionController tc = (TransactionController) transactionControllers.get(con.getConnectionId());
        if (tc == null) {
            tc = new TransactionController(con);
            transactionControllers.put(con.getConnectionId(), tc);
        }
        return tc;
    }

    /**
     * Factory method for accessing the repository server instance.
     * This method is the only means to access the repository server, which is the main entry point.
     * This class follows the singleton pattern to ensure that only one instance of this class is instantiated.
     * A finalized instance is replaced by a new one.
     * @return instance of repository server or null if the initialization failed
     */
    public synchronized static IRepositoryServer getRepositoryServer() {
        String method = "getRepositoryServer()";
        location.entering("getRepositoryServer()");
        // A finalized instance is dropped and a new one is built in its place.
        if ((repositoryServer != null) && repositoryServer.isFinalized()) {
            repositoryServer = null;
        }
        if (repositoryServer == null) {
            // The field is assigned before initialize runs. If initialize throws, the exception is
            // logged, the field is reset and null is returned, so the next call tries again.
            repositoryServer = new RepositoryServer();
            try {
                repositoryServer.initialize();
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
                repositoryServer = null;
            }
        }
        location.exiting("getRepositoryServer()");
        return repositoryServer;
    }

    /**
     * Returns the configuration.
     * @return the configuration instance
     */
    public static Configuration getConfiguration() {
        // Created lazily on first access. Being static, it is shared by all server instances.
        if (configuration == null) {
            configuration = new Configuration();
        }
        return configuration;
    }

    /**
     * Provides convienent access to the file system.
     * @return the file system of the repository
     */
    public static IRepositoryFS getRepositoryFS() {
        // Built once, with the server that is current at that moment; building it may create and
        // initialize that server. The file system object is kept when a finalized server is later
        // replaced.
        if (repositoryFS == null) {
            repositoryFS = new RepositoryFS(getRepositoryServer(), getConfiguration());
        }
        return repositoryFS;
    }

    /**
     * This method should be called to free resources before releasing the references to this object.
     * If necessary, register a shutdown hook (java.lang.Runtime.addShutdownHook) with a call to this method.
     */
    public synchronized void finalizer() {
        String method = "finalizer";
        location.entering(method);
        // A set joins both lists, so a component registered for M1 and M2 is finalized once.
        // Entries are compared by guid.
        Set pcs = new HashSet();
        pcs.addAll(pcsM1);
        pcs.addAll(pcsM2);
        Iterator iter = pcs.iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                // A failing component is logged, and the remaining ones are still finalized.
                pc.getComponent().finalizer();
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        // The flag is set on the current singleton, and the next getRepositoryServer call replaces
        // that instance. pcsM1, pcsM2 and the transaction controllers are not cleared here.
        repositoryServer.setFinalized(true);
        // reset all properties
        commitedModelElements.clear();
        commitedObjects.clear();
        deletedModelElements.clear();
        deletedObjects.clear();
        topLevelMofPackageM2 = null;
        location.exiting();
    }

    /**
     * Returns whether the current instance of RepositoryServer already has been finalized.
     * @return true if already finalized
     */
    public boolean isFinalized() {
        return finalized;
    }

    /**
     * Sets the property finalized.
     * @param newValue the new value
     */
    public void setFinalized(boolean newValue) {
        finalized = newValue;
    }

    /**
     * This method tells the repository server that a specified connection has been closed.
     * This method should be called when connections are no longer required.
     * The call is forwarded to all persistence components of the connection.
     *
     * Additionally, here the class loader for the connection and its transaction controller are removed.
     * @param connection connection being closed
     */
    public void connectionClosed(IConnection connection) {
        String method = "connectionClosed(...)";
        if (connection == null) {
            return;
        }
        // The M2 components are notified first. Each failure is logged, and the other components
        // are still notified.
        List l = getPCsOfConnection(2, true, connection);
        if (l == null)
            return;
        Iterator iter = l.iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                pc.getComponent().connectionClosed(connection);
            } catch (Exception e) {
                writeExceptionToCategory("connectionClosed(...)", e);
            }
        }
        // Next come the M1 components matching the connection's writable workspaces, so an entry
        // in both lists is notified once from each loop. The class loader and the controller are
        // removed only after all these calls.
        iter = getPCsOfConnection(1, true, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                pc.getComponent().connectionClosed(connection);
            } catch (Exception e) {
                writeExceptionToCategory("connectionClosed(...)", e);
            }
        }

        // remove reference to classloader from ClassLoaderFactory
        ClassLoaderFactory.getClassLoaderFactory().removeClassLoader(connection);
        // remove reference to TransactionController
        transactionControllers.remove(connection.getConnectionId());
    } //connectionClosed


    /**
     * Informs the RepositoryServer that a transaction has started.
     * This initiates a new transaction which then must be concluded by transactionCommit or transactionRollback.
     * @param connection the connection for which the transaction begins.
     * @return true if transaction begins success (false means failed to begin transaction)
     */
    public boolean transactionBegin(IConnection connection) {
        if (connection != null) {
            // USE_PC_FS (1) starts the transaction on the M1 components, and USE_PC_DB (2) starts
            // it on the M2 components. The result is true in every case, including a null
            // connection.
            getTransactionController(connection).transactionBegin(USE_PC_FS);
            getTransactionController(connection).transactionBegin(USE_PC_DB);
        }
        return true;
    }

    /**
     * Informs the repository server that the transaction is concluded and can be committed.
     * This is called just before the transaction is committed.
     * The contents of the transaction is defined by the specified parameters.
     * During the run of this method, the lists and maps must not be changed.
     * The result of the method defines whether to commit or to rollback the transaction.
     * true: may be committed, false: this method fails and a rollback must be performed
     * @param connection the connection to be used
     * @param modelElementsInsert Collection (MofId, IModelElement)
     * @param modelElementsAssocInsert Map (MofId, AssociationsOfObject)
     * @param modelElementsDelete Collection(Strings)
     * @param objectInsert Collection (MofId, MMRObject)
     * @param objectAssocInsert Map (MofId, AssociationsOfObject)
     * @param objectsDelete Collection(Strings)
     * @return true for approved transaction
     * @throws BaseException never thrown
     * @throws BaseRuntimeException never thrown
     */
    public boolean transactionBeforeCommit(IConnection connection,
            Collection modelElementsInsert, Map modelElementsAssocInsert,
            Collection modelElementsDelete, Collection objectInsert,
            Map objectAssocInsert, Collection objectsDelete) throws BaseException, BaseRuntimeException {
        boolean res = true;
        if (connection != null) {
            // Only the M1 components (USE_PC_FS = 1) are asked, and a null connection approves the
            // transaction.
            res = getTransactionController(connection).transactionBeforeCommit(USE_PC_FS, modelElementsInsert, modelElementsAssocInsert, modelElementsDelete, objectInsert, objectAssocInsert, objectsDelete);
        }
        // don't reset the transaction here
        return res;
    }
    /**
     * Informs the repository server that the prior transaction has been commited.
     * @param connection the connection for which the transaction has been committed.
     * @return true if transaction commit success (false means failed to commit transaction)
     */
    public boolean transactionCommit(IConnection connection) {
        if (connection != null) {
            getTransactionController(connection).transactionCommit(USE_PC_FS);
            getTransactionController(connection).transactionCommit(USE_PC_DB);
        }
        // The change tracking collections are shared by all connections. They are cleared on every
        // commit, even when connection is null.
        commitedModelElements.clear();
        commitedObjects.clear();
        deletedModelElements.clear();
        deletedObjects.clear();
        return true;
    }

    /**
     * Informs the repository server that the prior transaction has been rolled back.
     * @param connection the connection for which the transaction has been aborted
     * @return true if transaction did not fail to revert changes for aborted transaction
     */
    public boolean transactionRollback(IConnection connection) {
        // Unlike transactionCommit, this keeps the change tracking collections.
        if (connection != null) {
            getTransactionController(connection).transactionRollback(USE_PC_FS);
            getTransactionController(connection).transactionRollback(USE_PC_DB);
        }
        return true;
    }

    /**
     * Selects M3 elements by MOF id. Not supported here.
     * @param connection the connection to be used
     * @param mofId the MOF id of the element to be selected.
     * @return always null
     */
    public RefObject selectM3(IConnection connection, String mofId) {
        return null;
    }


    /**
     * Selects association of M3 elements by MOF id. Not supported here.
     * @param connection the connection to be used
     * @param associationId the name of the association to be selected
     * @param mofId the MOF id of the element to be selected.
     * @return always null
     */
    public AssociationsOfObject selectM3Assoc(IConnection connection, String associationId, String mofId) {
        return null;
    }


    /**
     * Selects M3 elements with the specified qualifiedName. Not supported here.
     * @param connection the connection to be used
     * @param qualifiedName the name of the element to be selected
     * @return always null
     */
    public RefObject selectM3ByName(IConnection connection, String qualifiedName) {
        return null;
    }

    /**
     * This method is called by the client once objects are to be deleted from the database.
     * The deletion is forwarded to all persistence components of the connection for write.
     * @param connection the connection to be used
     * @param modelElements the ModelElementImpl 's to be deleted
     * @return result Collection(IModelElement) of ModelElementImpl 's which could not be deleted or null
     */
    public Collection deleteM2(IConnection connection, Collection modelElements) {
        Collection colFailed = null;
        if (modelElements == null || modelElements.size() <= 0)
            return colFailed;
        String method = "deleteM2";
        location.entering(method);
        Collection c;
        // All M2 components are called. Their failures are merged into one list, and a component
        // that throws counts as having none. With no failure at all the result stays null.
        Iterator iter = getPCsOfConnection(2, true, connection).iterator();
        while (iter.hasNext()) {
            c = null;
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                c = pc.getComponent().deleteM2(connection, modelElements);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (c != null) {
                if (colFailed == null) {
                    colFailed = new LinkedList();
                }
                colFailed.addAll(c);
            }
        }
        // Every element passed in is recorded as deleted, including those a component reported as
        // failed.
        if (modelElements != null)
            deletedModelElements.addAll(modelElements);
        location.exiting();
        return colFailed;
    }

    /**
     * Deletes the specified associations from the database.
     * @param connection the connection to be used
     * @param mofIds the associations to be deleted
     * @return result true for success, false if either entry could not be deleted
     */
    public boolean deleteM2Assoc(IConnection connection, Collection mofIds) {
        if (mofIds == null || mofIds.size() <= 0)
            return true;
        String method = "deleteM2Assoc";
        location.entering(method);
        boolean flag = true;
        Iterator iter = getPCsOfConnection(2, true, connection).iterator();
        // This stops at the first component returning false. An exception leaves flag unchanged,
        // so the loop goes on with the next component.
        while (iter.hasNext() && flag) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                flag = pc.getComponent().deleteM2Assoc(connection, mofIds);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (!flag) {
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] {pc.getComponent()});
            }
        }
        location.exiting();
        return flag;
    }

    /**
     * Deletes all model elements in the M2 layer from the database.
     * All registered persistence components in the M2 layer are called.
     * This deletes only the M2 layer but not the M1 layer.
     * @param connection connection to be used
     */
    public void deleteM2All(IConnection connection) {
        String method = "deleteM2All(IConnection)";

        // reset the cached top level package and the tracked changes
        topLevelMofPackageM2 = null;
        // The cached root package and the M2 tracking are reset before the components are called.
        // They stay reset even if a component fails.
        commitedModelElements.clear();
        deletedModelElements.clear();

        Iterator iter = getPCsOfConnection(2, true, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                pc.getComponent().deleteM2All(connection);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
    }

    /**
     * Deletes all objects in the M1 layer from the database.
     * All registered persistence components in the M1 layer are called.
     * This deletes only the M1 layer but not the M2 layer.
     * @param connection connection to be used
     */
    public void deleteM1All(IConnection connection) {
        String method = "deleteM1All(IConnection)";
        commitedObjects.clear();
        deletedObjects.clear();
        Iterator iter = getPCsOfConnection(1, true, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                pc.getComponent().deleteM1All(connection);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
    }

    /**
     * This method is called by the client once objects are to be inserted into the database.
     * Only changed model elements are inserted; their change attributes are set before.
     * @param connection the connection to be used
     * @param modelElements the ModelElementImpl 's to be inserted
     * @return result Collection(IModelElement) of ModelElementImpl 's which could not be inserted or null
     */
    public Collection insertM2(IConnection connection, Collection modelElements) {
        if (modelElements == null || modelElements.size() <= 0)
            return null;
        String method = "insertM2(IConnection connection, Collection modelElements)";
        location.entering(method);

        // set attributes
        LinkedList mes = new LinkedList();
        Iterator iter = modelElements.iterator();
        while (iter.hasNext()) {
            IModelElement me = (IModelElement) iter.next();
            // Elements in STATE_UNCHANGED are neither stamped nor passed to the components.
            if (me.getState() != StateEnum.STATE_UNCHANGED) {
                me.setLastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
                me.setLastChangedBy(connection.getConnectionSpec().getUserName());
                // Creation data is written only while createdAt is still null. The last change
                // data is refreshed on every insert.
                if (me.getCreatedAt() == null) {
                    me.setCreatedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
                    me.setCreatedBy(connection.getConnectionSpec().getUserName());
                }
                mes.add(me);
            }
        }
        // Changes are tracked before the read only check. A read only connection therefore records
        // them, writes nothing and reports no failures.
        commitedModelElements.addAll(mes);

        // check wether writing is allowed
        if (connection.getConnectionSpec().isReadOnly()) {
            location.exiting();
            return null;
        }

        Collection col = insertM2PersistenceOnly(connection, mes);
        location.exiting();
        return col;
    }

    /**
     * This methods persists modelElements without setting any attributes.
     * @param connection used connection
     * @param modelElements modelElements to persist
     * @return failed elements
     */
    private Collection insertM2PersistenceOnly(IConnection connection, Collection modelElements) {
        String method = "insertM2PersistenceOnly(IConnection connection, Collection modelElements)";
        // This returns null without calling any component for a read only connection or an empty
        // collection. Elements are persisted exactly as given, without stamps.
        if (connection.getConnectionSpec().isReadOnly() || modelElements == null || modelElements.size() <= 0)
            return null;
        Collection colFailed = null, c;
        Iterator iter;
        iter = getPCsOfConnection(2, true, connection).iterator();
        while (iter.hasNext()) {
            c = null;
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                // Every M2 component gets the whole collection, and the failures of all components
                // are merged.
                c = pc.getComponent().insertM2(connection, modelElements);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (c != null) {
                if (colFailed == null) {
                    colFailed = new LinkedList();
                }
                colFailed.addAll(c);
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] {pc.getComponent()});
            }
        }
        return colFailed;
    }

    /**
     * This inserts the associations specified.
     * @param connection the connection to be used
     * @param aoos pairs of AssociationsOfObject to be inserted. Map(String mofId, AssociationsOfObject base)
     * @return result true for success, false if either entry could not be inserted into the database
     */
    public boolean insertM2Assoc(IConnection connection, Map aoos) {
        boolean flag = true;
        if (aoos == null || aoos.size() <= 0)
            return flag;
        String method = "insertM2Assoc";
        location.entering(method);

        // adjust values in aoos
        Iterator i = aoos.values().iterator();
        while (i.hasNext()) {
            AssociationsOfObject aoo = (AssociationsOfObject) i.next();
            // The change stamp is written into the caller's AssociationsOfObject objects even when
            // the connection turns out to be read only.
            aoo.setLastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
            aoo.setLastChangedBy(connection.getConnectionSpec().getUserName());
        }

        // index the AssociationsOfObject by MOF id
        Map aoosV = new HashMap(aoos.size());
        Iterator iter = aoos.values().iterator();
        while (iter.hasNext()) {
            AssociationsOfObject aoo = (AssociationsOfObject) iter.next();
            aoosV.put(aoo.getMofId(), aoo);
        }

        // check whether writing is allowed
        if (connection.getConnectionSpec().isReadOnly()) {
            location.exiting();
            return true;
        }

        // Process...
        iter = getPCsOfConnection(2, true, connection).iterator();
        while (iter.hasNext() && flag) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                // The caller's map is passed on unchanged. The loop stops at the first component
                // returning false, and an exception keeps the previous flag.
                flag = pc.getComponent().insertM2Assoc(connection, aoos);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (!flag) {
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] {pc.getComponent()});
            }
        }
        location.exiting();
        return flag;
    }


    /**
     * Selects a collection of IModelElement 's with specified mofIds from the registerd persistence components.
     * @param connection the connection to be used
     * @param mofIdsOrModelElements list for mofIds (String) and/or IModelElement's
     * @param forUpdate selects the ModelElementImpl for update operations
     * @return result Collection of resolved IModelElement 's
     */
    public Collection selectM2(IConnection connection, Collection mofIdsOrModelElements, boolean forUpdate) {
        return selectM2(connection, mofIdsOrModelElements, forUpdate, null);
    }

    /**
     * Selects a collection of IModelElement 's with specified mofIds from the registerd persistence components.
     * If pC is set, only this persistence component is used.
     * @param connection the connection to be used
     * @param mofIdsOrModelElements list for mofIds (String) and/or IModelElement's
     * @param forUpdate selects the ModelElementImpl for update operations
     * @param pC this persistence component might be used only
     * @return result Collection of resolved IModelElement 's
     */
    public Collection selectM2(IConnection connection, Collection mofIdsOrModelElements, boolean forUpdate, PersistenceComponent pC) {
        if (mofIdsOrModelElements == null || mofIdsOrModelElements.size() <= 0)
            return new LinkedList();
        String method = "selectM2";
        location.entering(method);
        // The ids are collected in a set, so an id passed both as a String and as an IModelElement
        // is looked up once. Elements of any other type are ignored.
        Collection colSelected = new LinkedList();
        //speed up
        HashSet mofIds = new HashSet(mofIdsOrModelElements.size());
        Object o;
        Iterator iter = mofIdsOrModelElements.iterator();
        while (iter.hasNext()) {
            o = iter.next();
            if (o instanceof String) {
                mofIds.add(o);
            } else if (o instanceof IModelElement) {
                mofIds.add(((IModelElement) o).refMofId());
            }
        }

        Workspace w;

        Iterator iWs = connection.getConnectionSpec().getWorkspacesM2().iterator();
        while (iWs.hasNext()) {
            w = (Workspace) iWs.next();
            // resolve the special root package
            iter = mofIds.iterator();
            // No component stores the root package; selectMofPackageRootM2 builds it. Its id is
            // removed after the first match so that one clone is added, not one per workspace. The
            // match is tried only while the connection has M2 workspaces.
            while (iter.hasNext()) {
                String mofId = (String) iter.next();
                if (mofId.equals("MOF_PACKAGE_M2_ROOT")) {
                    colSelected.add(selectMofPackageRootM2(connection));
                    iter.remove();
                }
            }
        }

        if (mofIds.size() > 0) {
            iter = getPCsOfConnection(2, false, connection).iterator();
            while (iter.hasNext()) {
                PersistenceComponent pc = (PersistenceComponent) iter.next();
                // With pC set, every other component is skipped. pC is matched by
                // PersistenceComponent.equals, that is, by guid.
                if (pC != null && !pC.equals(pc))
                    continue;
                Collection col = null;
                try {
                    col = pc.getComponent().selectM2(connection, mofIds, forUpdate);
                } catch (Exception e) {
                    writeExceptionToCategory(method, e);
                }
                // process instances found
                if (col != null) {
                    // Ids found here are removed from the same set that is handed to every
                    // component. Later components and the required connections therefore see only
                    // the ids still open.
                    colSelected.addAll(col);

                    // remove found elements from the MOF ids still to resolve
                    Iterator iterF = col.iterator();
                    while (iterF.hasNext()) {
                        IModelElement meF = (IModelElement) iterF.next();
                        mofIds.remove(meF.refMofId());
                    }
                }
            }
        }

        // set informations for result
        ModelElementImpl me;
        iter = colSelected.iterator();
        while (iter.hasNext()) {
            me = (ModelElementImpl) iter.next();
            // Results are bound to the caller's repository. STATE_READ_ONLY is kept and every
            // other state is reset to STATE_UNCHANGED.
            me.setRepository(connection.getRepository());
            if (!me.getState().equals(StateEnum.STATE_READ_ONLY))
                me.setState(StateEnum.STATE_UNCHANGED);
        }

        // process required connections
        if (connection.getConnectionSpec().getConnectionsRequired() != null && mofIds.size() > 0) {
            // Required connections are asked only for ids no own component resolved. Their results
            // are appended without removing duplicates.
            iter = connection.getConnectionSpec().getConnectionsRequired().iterator();
            while (iter.hasNext()) {
                IConnection cRequ = (IConnection) iter.next();
                Collection col = selectM2(cRequ, mofIds, forUpdate);
                if (col != null) {
                    colSelected.addAll(col);
                }
            }
        }
        location.exiting();
        return colSelected;
    }


    /**
     * Returns the ModelElement for the specified qualified name.
     * @param connection the connection to be used
     * @param qualifiedName the qualified name to be resolved must be a list of strings
     * @return result the ModelElement found or null
     */
    public ModelElement resolveQualifiedNameM2(IConnection connection, List qualifiedName) {
        // check in certains PC 's
        String method = "resolveQualifiedNameM2";
        location.entering(method);
        ModelElement me = null;
        Iterator iter = getPCsOfConnection(2, false, connection).iterator();
        // The first component that resolves the name wins. Exceptions are logged and the next
        // component is tried.
        while (iter.hasNext() && me == null) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                me = pc.getComponent().resolveQualifiedNameM2(connection, qualifiedName);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }

        // check in connections required
        if (me == null && connection.getConnectionSpec().getConnectionsRequired() != null) {
            iter = connection.getConnectionSpec().getConnectionsRequired().iterator();
            while (iter.hasNext()) {
                IConnection cRequ = (IConnection) iter.next();
                me = cRequ.resolveQualifiedNameM2(qualifiedName);
                if (me != null)
                    break;
            }
        }
        // A found ModelElementImpl is set to STATE_UNCHANGED, read only ones included, and bound
        // to the caller's repository.
        if (me != null && me instanceof ModelElementImpl) {
            ((ModelElementImpl) me).setState(StateEnum.STATE_UNCHANGED);
            ((ModelElementImpl) me).setRepository(connection.getRepository());
        }
        location.exiting();
        return me;
    } //resolveQualifiedNameM2


    /**
     * Selects all model elements of a certain class (from the M2 layer).
     * @param connection connection to use
     * @param qualifiedName the qualified name of the class to be used. The qualified name of type List(String)
     * @return result Collection of ModelElementImpl 's of the specified type
     */
    public Collection selectM2AllOfClass(IConnection connection, List qualifiedName) {
        String method = "selectM2AllOfClass";
        location.entering(method);
        Collection colSelected = new LinkedList();
        Iterator iter = getPCsOfConnection(2, false, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            Collection col = null;
            try {
                col = pc.getComponent().selectM2AllOfClass(connection, qualifiedName);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            // process instances found
            if (col != null) {
                colSelected.addAll(col);
            }
        }

        // set informations for result
        ModelElementImpl me;
        iter = colSelected.iterator();
        while (iter.hasNext()) {
            me = (ModelElementImpl) iter.next();
            me.setRepository(connection.getRepository());
            // Unlike selectM2, every result is reset to STATE_UNCHANGED, read only ones included.
            me.setState(StateEnum.STATE_UNCHANGED);
        }
        location.exiting();
        return colSelected;
    }

    /**
     * Selects all classes from the M1 layer.
     * @param connection connection to use
     * @return Collection of the classes found
     * @throws BaseException should not be thrown
     * @throws BaseRuntimeException should not be thrown
     */
    public Collection selectM1AllClasses(IConnection connection) throws BaseException, BaseRuntimeException {
        String method = "selectM1AllClasses";
        location.entering(method);
        Collection types = new LinkedList();
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            Collection col;
            try {
                col = pc.getComponent().selectM1AllClasses(connection);
                // A failing component is logged, and the others still contribute.
                if (col != null && col.size() > 0) {
                    types.addAll(col);
                }
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        iter = types.iterator();
        Object o;
        while (iter.hasNext()) {
            o = iter.next();
            if (o == null) {
                iter.next();
            } else if (o instanceof IMMRObject) {
                ((IMMRObject) o).set___Repository(connection.getRepository());
            }
        }
        location.exiting();
        return types;
    }

    /**
     * Returns a clone of the root MOF package of the M2 layer for the connection.
     * @param connection connection to use
     * @return the clone of the root MOF package or null if no connection is given
     */
    public MofPackageImpl selectMofPackageRootM2(IConnection connection) {
        // The root package is built once and cached, with the repository of the first caller's
        // connection. deleteM2All and finalizer reset the cache.
        if (topLevelMofPackageM2 == null) {
            topLevelMofPackageM2 = new MofPackageImpl(null, "MOF_PACKAGE_M2_ROOT",
                    "Default MOF Package M2-layer", true, false, false, VisibilityKindEnum.PUBLIC_VIS);
            topLevelMofPackageM2.setMofId("MOF_PACKAGE_M2_ROOT");
            topLevelMofPackageM2.setMofLayer(2);
            topLevelMofPackageM2.setRepository(Repository.getInstance(connection));
            topLevelMofPackageM2.setState(StateEnum.STATE_UNCHANGED);
        }
        MofPackageImpl clone = null;
        // Callers always get a clone bound to their own repository, and a null connection gets
        // null. The fixed id "MOF_PACKAGE_M2_ROOT" is set again on the clone so that selectM2 and
        // selectM2Assoc recognize it.
        if (connection != null) {
            clone = (MofPackageImpl) createCloneM2(connection.getRepository(), topLevelMofPackageM2);
            clone.setMofId("MOF_PACKAGE_M2_ROOT");
            clone.setMofLayer(2);
            clone.setRepository(Repository.getInstance(connection));
            clone.setState(StateEnum.STATE_UNCHANGED);
        }
        return clone;
    }

    /**
     * Selects all top level packages.
     * The results of multiple persistence components are merged.
     * @param connection connection to use
     * @return result Collection of clones of the top level MOF packages
     */
    public Collection selectM2TopLevelPackages(IConnection connection) {
        String method = "selectM2TopLevelPackages";
        location.entering(method);
        // A TreeSet merges the results of all components. Elements comparing as equal are kept
        // once, and all elements must be comparable with each other.
        TreeSet set = new TreeSet();
        Iterator iter = getPCsOfConnection(2, false, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            Collection c = null;
            try {
                c = pc.getComponent().selectM2TopLevelPackages(connection);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            // process instances found
            if (c != null) {
                set.addAll(c);
            }
        }

        // set informations for result
        // do not cache result but get clones
        ModelElementImpl me;
        iter = set.iterator();
        LinkedList colSelectedClone = new LinkedList();
        IModelElement clone;
        while (iter.hasNext()) {
            me = (ModelElementImpl) iter.next();
            // The component's own instance has its state adjusted before cloning, and the clone
            // then takes over that state.
            me.setRepository(connection.getRepository());
            if (!me.getState().equals(StateEnum.STATE_READ_ONLY))
                me.setState(StateEnum.STATE_UNCHANGED);
            clone = createCloneM2(Repository.getInstance(connection), me);
            clone.setState(me.getState());
            colSelectedClone.add(clone);
        }
        location.exiting();
        return colSelectedClone;
    }

    /**
     * Select association of metadata model elements for a specified mofId of a source element.
     * @param connection the connection to be used
     * @param associationId the id of the association
     * @param mofId mofId of the source ModelElementImpl of the association
     * @return result the associations found or null
     */
    public AssociationsOfObject selectM2Assoc(IConnection connection, String associationId, String mofId) {
        if (mofId == null)
            return null;
        String method = "selectM2Assoc";
        location.entering(method);
        Iterator iter;

        AssociationsOfObject aoo = null;
        // check for top level packages
        if (mofId != null && mofId.compareTo("MOF_PACKAGE_M2_ROOT") == 0 && associationId.compareTo("Contains") == 0) {
            // The root package has no stored associations. For "Contains", its forward links are
            // built from the current top level packages.
            aoo = new AssociationsOfObject(mofId);
            Collection col = selectM2TopLevelPackages(connection);
            if (col != null && col.size() > 0) {
                ModelElement me;
                Association a;
                // The update clause adds the Association built in the body. Each top level package
                // thus yields one forward entry from the root id.
                for (iter = col.iterator(); iter.hasNext(); aoo.getMofIdsForward().add(a)) {
                    me = (ModelElement) iter.next();
                    a = new Association(mofId, me.refMofId(), associationId);
                }
            }
        } else {
            AssociationsOfObject aoo_;
            iter = getPCsOfConnection(2, false, connection).iterator();
            // The first component returning associations ends the search.
            while (iter.hasNext() && aoo == null) {
                PersistenceComponent pc = (PersistenceComponent) iter.next();
                aoo_ = null;
                try {
                    aoo_ = pc.getComponent().selectM2Assoc(connection, associationId, mofId);
                } catch (Exception e) {
                    writeExceptionToCategory(method, e);
                }
                if (aoo_ != null) {
                    if (aoo == null) {
                        aoo = aoo_;
                    } else {
                        // merge with other pc's
                        aoo.merge(aoo_);
                    }
                }
            }
        }

        // get association for connections required
        if (aoo == null && connection.getConnectionSpec().getConnectionsRequired() != null) {
            // Required connections are consulted only when nothing was found so far, and the first
            // non-null answer is taken.
            iter = connection.getConnectionSpec().getConnectionsRequired().iterator();
            AssociationsOfObject aoo_;
            while (iter.hasNext() && aoo == null) {
                IConnection cRequ = (IConnection) iter.next();
                aoo_ = selectM2Assoc(cRequ, associationId, mofId);
                if (aoo_ != null) {
                    if (aoo == null) {
                        aoo = aoo_;
                    } else {
                        aoo.merge(aoo_);
                    }
                }
            }
        }

        // process result
        location.exiting();
        return aoo;
    }

    /**
     * This method is called by the client once objects are to be deleted from the database.
     * The deletion is forwarded to all persistence components of the connection for write.
     * @param connection the connection to be used
     * @param objects the MMRObject 's to be deleted
     * @return result Collection(IMMRObject) of MMRObject 's which could not be deleted or null
     */
    public Collection deleteM1(IConnection connection, Collection objects) {
        Collection colFailed = null;
        if (objects == null || objects.size() <= 0)
            return colFailed;
        String method = "deleteM1";
        location.entering(method);
        Collection c;
        // Every writable M1 component is called. Failures are merged, and a component that throws
        // counts as having none.
        Iterator iter = getPCsOfConnection(1, true, connection).iterator();
        while (iter.hasNext()) {
            c = null;
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                c = pc.getComponent().deleteM1(connection, objects);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (c != null) {
                if (colFailed == null) {
                    colFailed = new LinkedList();
                }
                colFailed.addAll(c);
            }
        }
        // Every object passed in is recorded as deleted, failures included.
        if (objects != null)
            deletedObjects.addAll(objects);
        location.exiting();
        return colFailed;
    }

    /**
     * Deletes the specified associations from the database.
     * @param connection the connection to be used
     * @param mofIds the associations to be deleted
     * @return result true if specified instance could be deleted; false otherwise
     */
    public boolean deleteM1Assoc(IConnection connection, Collection mofIds) {
        boolean flag = true;

        if (mofIds == null || mofIds.size() <= 0)
            return flag;
        String method = "deleteM1Assoc";
        location.entering(method);
        Iterator iter = getPCsOfConnection(1, true, connection).iterator();
        // This stops at the first component returning false. An exception keeps the previous flag.
        while (iter.hasNext() && flag) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                flag = pc.getComponent().deleteM1Assoc(connection, mofIds);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (!flag) {
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] {pc.getComponent()});
            }
        }
        location.exiting();
        return flag;
    }

    /**
     * This method is called by the client once objects are to be inserted into the database.
     * Only RefObject instances are inserted; their change attributes are set before.
     * @param connection the connection to be used
     * @param objects the MMRObject 's to be inserted
     * @return result Collection(MMRObject) of MMRObject 's which could not be inserted or null
     */
    public Collection insertM1(IConnection connection, Collection objects) {
        if (objects == null || objects.size() <= 0)
            return null;
        String method = "insertM1";
        location.entering(method);

        // keep only RefObject instances
        LinkedList refObjects = new LinkedList();
        Iterator iter = objects.iterator();
        Object o;
        while (iter.hasNext()) {
            o = iter.next();
            // Only RefObject instances are kept, and anything else is dropped without a message.
            if (o instanceof RefObject) {
                refObjects.add(o);
            }
        }

        // set attributes
        IMMRObject mmro;
        iter = refObjects.iterator();
        while (iter.hasNext()) {
            o = iter.next();
            // Stamps apply to IMMRObject's only; other RefObject's are stored as they are.
            if (o instanceof IMMRObject) {
                mmro = (IMMRObject) o;
                mmro.set___LastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
                mmro.set___LastChangedBy(connection.getConnectionSpec().getUserName());
                if (mmro.get___CreatedAt() == null) {
                    mmro.set___CreatedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
                    mmro.set___CreatedBy(connection.getConnectionSpec().getUserName());
                }
            }
        }

        // As in insertM2, this tracking happens before the read only check.
        commitedObjects.addAll(refObjects);

        // check wether writing is allowed
        if (connection.getConnectionSpec().isReadOnly()) {
            location.exiting();
            return null;
        }

        Collection colFailed = null, c;
        iter = getPCsOfConnection(1, true, connection).iterator();
        while (iter.hasNext()) {
            c = null;
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                c = pc.getComponent().insertM1(connection, refObjects);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (c != null) {
                if (colFailed == null) {
                    colFailed = new LinkedList();
                }
                colFailed.addAll(c);
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] {pc.getComponent()});
            }
        }
        location.exiting();
        return colFailed;
    }

    /**
     * This inserts the associations specified.
     * @param connection the connection to be used
     * @param aoos pairs of AssociationsOfObject to be inserted. Map(String mofId, AssociationsOfObject base)
     * @return result true for success
     */
    public boolean insertM1Assoc(IConnection connection, Map aoos) {
        boolean flag = true;
        if (aoos == null || aoos.size() <= 0)
            return flag;
        String method = "insertM1Assoc";
        location.entering(method);
        // set attributes
        Iterator i = aoos.values().iterator();
        while (i.hasNext()) {
            AssociationsOfObject aoo = (AssociationsOfObject) i.next();
            aoo.setLastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
            aoo.setLastChangedBy(connection.getConnectionSpec().getUserName());
        }

        // check wether writing is allowed
        if (connection.getConnectionSpec().isReadOnly()) {
            location.exiting();
            return true;
        }

        // process...
        Iterator iter;
        iter = getPCsOfConnection(1, true, connection).iterator();
        while (iter.hasNext() && flag) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                flag = pc.getComponent().insertM1Assoc(connection, aoos);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (!flag) {
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] {pc.getComponent()});
            }
        }
        location.exiting();
        return flag;
    }


    /**
     * Selects a collection of instances with specified mofIds from the registerd persistence components.
     * @param connection the connection to be used
     * @param mofIdsOrObjects collection for mofIds (String) and/or IMMRObject 's
     * @param forUpdate selects the instance for update operations
     * @return result Collection of resolved instances
     */
    public Collection selectM1(IConnection connection, Collection mofIdsOrObjects, boolean forUpdate) {
        return selectM1(connection, mofIdsOrObjects, forUpdate, null);
    }

    /**
     * Selects a collection of instances with specified mofIds from the registerd persistence components.
     * Instances generated with a generator version older than 1.1.1 are reported as errors.
     * @param connection the connection to be used
     * @param mofIdsOrObjects collection for mofIds (String) and/or 'IMMRObject's
     * @param forUpdate selects the instance for update operations
     * @param pC only this persistence component might be used; if pC == null, this is ignored
     * @return result Collection of resolved instances
     */
    protected Collection selectM1(IConnection connection, Collection mofIdsOrObjects, boolean forUpdate, PersistenceComponent pC) {
        if (mofIdsOrObjects == null || mofIdsOrObjects.size() <= 0)
            return new LinkedList();
        String method = "selectM1";
        location.entering(method);
        // The work is done on a copy so the removals below never change the caller's collection.
        // The collection may hold objects, MOF id strings, or both.
        Collection colSelect = new LinkedList(mofIdsOrObjects);
        Collection colSelected = new LinkedList();
        Collection col;
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            if (pC != null && !pC.equals(pc))
                continue;
            col = null;
            try {
                col = pc.getComponent().selectM1(connection, colSelect, forUpdate);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            // process instances found
            if (col != null) {
                // check version
                IMMRObject mmro;
                Iterator iterV = col.iterator();
                while (iterV.hasNext()) {
                    mmro = (IMMRObject) iterV.next();
                    // Versions are compared as strings. "1.1.0" sorts before "1.1.1" and is
                    // reported, and so is "1.1" because a prefix sorts first. "1.2" and "1.1.10"
                    // pass.
                    if (mmro.get___GeneratorVersion().compareTo("1.1.1") < 0) {
                        category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1015"), new Object[] {mmro.get___GeneratorVersion(), "1.1.1", mmro, pc.component});
                        iterV.remove();
                    }
                }

                // merge with prior found elements
                colSelected.addAll(col);

                // remove found form select collection
                Iterator iterF = col.iterator();
                while (iterF.hasNext()) {
                    mmro = (IMMRObject) iterF.next();
                    // A pending entry may be the object itself or its MOF id, so both forms are
                    // removed.
                    colSelect.remove(mmro);
                    colSelect.remove(mmro.get___MofId());
                }
            }
        }

        // set informations for result
        IMMRObject o;
        iter = colSelected.iterator();
        while (iter.hasNext()) {
            o = (IMMRObject) iter.next();
            // As in selectM2, STATE_READ_ONLY is kept and every other state becomes
            // STATE_UNCHANGED.
            if (!o.get___State().equals(StateEnum.STATE_READ_ONLY))
                o.set___State(StateEnum.STATE_UNCHANGED);
            o.set___Repository(connection.getRepository());
        }

        // process required connections
        if (connection.getConnectionSpec().getConnectionsRequired() != null && colSelect.size() > 0) {
            iter = connection.getConnectionSpec().getConnectionsRequired().iterator();
            while (iter.hasNext()) {
                IConnection cRequ = (IConnection) iter.next();
                col = selectM1(cRequ, colSelect, forUpdate);
                if (col != null) {
                    colSelected.addAll(col);
                }
            }
        }
        location.exiting();
        return colSelected;
    }


    /**
     * Returns a clone of the instance from the M1 layer matching the specified type and arguments.
     * If no instances match the query then null is returned.
     * @param connection the connection to be used
     * @param type the type of the instance
     * @param args arguments for the instance to find
     * @param instantiators instantiators used to resolve the instance
     * @param forUpdate selects the instance for update operations
     * @return result the IMMRObject found or null
     */
    public IMMRObject selectM1ByName(IConnection connection, String type,
            List args, List instantiators, boolean forUpdate) {
        String method = "selectM1ByName";
        location.entering(method);
        IMMRObject oFound = null;
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        while (iter.hasNext() && oFound == null) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            try {
                oFound = pc.getComponent().selectM1ByName(connection, type, args, instantiators, forUpdate);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }

            // process instances found
            // check version
            if (oFound != null && oFound.get___GeneratorVersion().compareTo("1.1.1") < 0) {
                // An instance older than generator version 1.1.1 is logged and ends the whole
                // lookup with null. Later components are not asked.
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1015"), new Object[] {oFound.get___GeneratorVersion(), "1.1.1", oFound, pc.component});
                return null;
            }
        }
        if (oFound != null) {
            oFound.set___Repository(connection.getRepository());
            if (!oFound.get___State().equals(StateEnum.STATE_READ_ONLY))
                oFound.set___State(StateEnum.STATE_UNCHANGED);
        }
        // The caller always gets a clone. When nothing was found, createCloneM1 returns null.
        IMMRObject clone = createCloneM1(Repository.getInstance(connection), oFound);
        // The clone takes over the state of the found instance.
        if (clone != null)
            clone.set___State(oFound.get___State());
        location.exiting();
        return clone;
    }

    /**
     * Selects all instances of a certain class (from the M1 layer).
     * @param connection connection to use
     * @param qualifiedName the qualified name of the class  to be used. The qualified name of type List(String)
     * @return result Collection of IMMRObject 's of the specified type
     */
    public Collection selectM1AllOfClass(IConnection connection, List qualifiedName) {
        String method = "selectM1AllOfClass";
        location.entering(method);
        Collection colSelected = new LinkedList();
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            Collection col = null;
            try {
                col = pc.getComponent().selectM1AllOfClass(connection, qualifiedName);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            // process instances found
            if (col != null) {
                // check version
                Iterator iterV = col.iterator();
                IMMRObject mmro;
                while (iterV.hasNext()) {
                    mmro = (IMMRObject) iterV.next();
                    if (mmro.get___GeneratorVersion().compareTo("1.1.1") < 0) {
                        category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1015"), new Object[] {mmro.get___GeneratorVersion(), "1.1.1", mmro, pc.component});
                        iterV.remove();
                    }
                }

                // merge with prior found elements
                colSelected.addAll(col);
            }
        }

        // set informations for result
        IMMRObject o;
        iter = colSelected.iterator();
        while (iter.hasNext()) {
            o = (IMMRObject) iter.next();
            o.set___Repository(connection.getRepository());
            // Unlike selectM1, every result is reset to STATE_UNCHANGED, read only ones included.
            o.set___State(StateEnum.STATE_UNCHANGED);
        }
        location.exiting();
        return colSelected;
    }

    /**
     * Selects the instance infos of a class with specified qualified name which match the specified pattern.
     * @param connection the connection to be used
     * @param qualifiedName the qualified name of the type List(String)
     * @param pattern the pattern to resolve the instances
     * @return result collection of instance info objects of the instances selected
     */
    public ListInstanceInfo selectM1InstanceInfos(IConnection connection, List qualifiedName, String pattern) {
        String method = "selectM1InstanceInfos";
        location.entering(method);
        ListInstanceInfo lii = new ListInstanceInfo();
        // All components contribute; a failing one is logged and skipped.
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        while (iter.hasNext()) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            Collection col = null;
            try {
                col = pc.getComponent().selectM1InstanceInfos(connection, qualifiedName, pattern);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            // process instances found
            if (col != null) {
                // merge with prior found elements
                lii.addAll(col);
            }
        }
        location.exiting();
        return lii;
    }


    /**
     * Returns the qualified name for an RefBaseObject instance.
     * @param connection the connection to be used
     * @param rbo the RefBaseObject of which the qualified name is to be returned
     * @return result the qualified name or null
     * @throws BaseException never thrown
     * @throws BaseRuntimeException never thrown
     */
    public String getQualifiedNameM1(IConnection connection, RefBaseObject rbo) throws BaseException, BaseRuntimeException {
        String method = "getQualifiedNameM1(...)";
        String qn = null;
        String s;
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        PersistenceComponent pc;
        // The first non-null name is taken, and exceptions are logged and skipped.
        while (iter.hasNext() && qn == null) {
            pc = (PersistenceComponent) iter.next();
            s = null;
            try {
                s = pc.getComponent().getQualifiedNameM1(connection, rbo);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
            if (s != null) {
                qn = s;
            }
        }
        return qn;
    }


    /**
     * This checks whether an AssociationsOfObject contains an association with the specified associationId.
     * @param aoo object to lookup
     * @param associationId associationId of association
     * @return result true if suitable association was found
     */
    private boolean containsAssociationId(AssociationsOfObject aoo, String associationId) {
        Iterator iter;
        Association a;
        boolean res = false;
        if (associationId == null)
            return res;
        // cycle destination mofIds
        for (iter = aoo.getMofIdsForward().iterator(); iter.hasNext() && !res; ) {
            a = (Association) iter.next();
            if (associationId.equals(a.getAssociationId())) {
                res = true;
            }
        }
        // cycle source mofIds
        for (iter = aoo.getMofIdsBackward().iterator(); iter.hasNext() && !res; ) {
            a = (Association) iter.next();
            if (a.getAssociationId().compareTo(associationId) == 0) {
                res = true;
            }
        }
        return res;
    }


    /**
     * Select association of metadata instances for a specified mofId of a source element.
     * @param connection the connection to be used
     * @param associationId the id of the association
     * @param mofId mofId of the source IMMRObject of the association
     * @return result the associations found or null
     */
    public AssociationsOfObject selectM1Assoc(IConnection connection, String associationId, String mofId) {
        if (mofId == null)
            return null;
        String method = "selectM1Assoc";
        location.entering(method);
        Iterator iter;

        AssociationsOfObject aoo = null;
        // check for top level packages - not applicable in the M1 layer

        AssociationsOfObject aoo_;
        iter = getPCsOfConnection(1, false, connection).iterator();
        while (iter.hasNext() && aoo == null) {
            PersistenceComponent pc = (PersistenceComponent) iter.next();
            aoo_ = null;
            try {
                aoo_ = pc.getComponent().selectM1Assoc(connection, associationId, mofId);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }

            // process instances found
            if (aoo_ != null) {
                if (aoo == null) {
                    aoo = aoo_;
                } else {
                    // merge with other pc's
                    aoo.merge(aoo_);
                }
            }
        }

        // get association for connections required
        if (aoo == null && connection.getConnectionSpec().getConnectionsRequired() != null) {
            iter = connection.getConnectionSpec().getConnectionsRequired().iterator();
            AssociationsOfObject associations_;
            while (iter.hasNext() && aoo == null) {
                IConnection cRequ = (IConnection) iter.next();
                associations_ = selectM1Assoc(cRequ, associationId, mofId);
                if (associations_ != null) {
                    if (aoo == null) {
                        aoo = associations_;
                    } else {
                        aoo.merge(associations_);
                    }
                }
            }
        }

        // process result
        location.exiting();
        return aoo;
    }

    /**
     * This returns all persistence components listed for a certain meta layer.
     * For the M1 layer, only persistence components are returned which hold at least one of the
     * workspaces of the connection (and for write, one which is not read only).
     * @param mofLayer meta layer addressed
     * @param forWrite true if the persistence components to be returned must have write access
     * @param connection connection to be used
     * @return result List(PersistenceComponent) or null for other layers
     */
    private List getPCsOfConnection(int mofLayer, boolean forWrite, IConnection connection) {
        // Layer 2 returns the live pcsM2 list itself, so forWrite and connection are ignored for
        // it. A caller iterating that list must not register or deregister components meanwhile.
        // Layer 1 builds a new list on every call, filtered by the M1 workspaces of the
        // connection.
        List list = null;
        PersistenceComponent pc;
        switch (mofLayer) {
            case 2:
                list = pcsM2;
                break;
            case 1:
                list = new LinkedList();

                // access to workspace must match
                Iterator iter = pcsM1.iterator();
                List lw;
                Workspace w, w_;
                boolean flag;
                while (iter.hasNext()) {
                    pc = (PersistenceComponent) iter.next();
                    flag = false;
                    lw = pc.getWorkspacesAvailableM1();
                    // A component reporting no M1 workspace list (null) is used for every
                    // connection, for reading and writing alike.
                    if (lw == null) {
                        // no workspace for m1, allow for all
                        list.add(pc);
                    } else {
                        // For write, a workspace of the component qualifies only if the connection
                        // lists an equal workspace that is not read only. For read, it is enough
                        // that the connection's M1 workspaces contain it. A connection whose M1
                        // workspace collection is null gets only the components with a null list.
                        Iterator iter1 = lw.iterator();
                        while (iter1.hasNext() && !flag) {
                            w = (Workspace) iter1.next();

                            // check for persistence components for M1 layer
                            if (forWrite) {
                                // the workspace of the connection must be writable
                                if (connection.getConnectionSpec().getWorkspacesM1() != null) {
                                    Iterator iter2 = connection.getConnectionSpec().getWorkspacesM1().iterator();
                                    while (iter2.hasNext() && !flag) {
                                        w_ = (Workspace) iter2.next();
                                        if (!w_.isReadOnly() && w_.equals(w))
                                            flag = true;
                                    }
                                }
                            } else {
                                if (connection.getConnectionSpec().getWorkspacesM1() != null) {
                                    if (connection.getConnectionSpec().getWorkspacesM1().contains(w))
                                        flag = true;
                                }
                            }
                        }

                        if (flag) {
                            list.add(pc);
                        }
                    }
                }
                break;
            // Any layer other than 1 or 2 yields null, not an empty list.
            default:
                list = null;
        }
        return list;
    }

    /**
     * Returns an instance of the IPersistence components with the specifed name.
     * The constructor has to have a repository server instance as first parameter. The others are taken from the init args of the description.
     * @param desc description of IPersistence
     * @return the persistence component to use or null
     */
    protected IPersistence getPCDynamic(PersistenceDescription desc) {
        IPersistence p = null;
        Class cl = null;
        try {
            // The class is loaded through this class's own class loader. Any failure to find,
            // construct or call the constructor yields null, and only an exception thrown inside
            // the constructor is printed.
            cl = this.getClass().getClassLoader().loadClass(desc.getClassName());
            if (cl != null) {
                Object[] args = desc.getInitArgs() != null ? desc.getInitArgs() : new Object[0];
                // The constructor is looked up with IRepositoryServer as its first parameter type
                // and parameters that the init args fit. If there is none, null is returned.
                Constructor con = null;
                try {
                    Constructor[] cons = cl.getConstructors();
                    for (int c = 0; c < cons.length && con == null; c++) {
                        Class[] parameterTypes = cons[c].getParameterTypes();
                        boolean fits = parameterTypes.length == args.length + 1 && parameterTypes[0] == IRepositoryServer.class;
                        for (int i = 0; fits && i < args.length; i++)
                            fits = parameterTypes[i + 1].isInstance(args[i]);
                        if (fits)
                            con = cons[c];
                    }
                    if (con == null)
                        throw new NoSuchMethodException(desc.getClassName());

                    int n = 1;
                    if (desc.getInitArgs() != null)
                        n += desc.getInitArgs().length;
                    Object[] initargs = new Object[n];
                    initargs[0] = this;
                    if (desc.getInitArgs() != null) {
                        Object o[] = desc.getInitArgs();
                        for (int i = 0; i < o.length; i++) {
                            initargs[i + 1] = o[i];
                        }
                    }
                    Object o;
                    o = con.newInstance(initargs);
                    p = (IPersistence) o;
                } catch (NoClassDefFoundError e1) {
                    p = null;
                } catch (IllegalAccessException e2) {
                    p = null;
                } catch (InstantiationException e3) {
                    p = null;
                } catch (InvocationTargetException e4) {
                    e4.printStackTrace(System.err);
                    p = null;
                }
            }
        } catch (NoSuchMethodException e) {
            p = null;
        } catch (ClassNotFoundException e) {
            p = null;
        }
        return p;
    }


    //---------------------------------------------------
    // interface IRepositoryServer + specific methods
    //---------------------------------------------------
    /**
     * Initializing of the persistence.
     * This method is called immediately after calling the default constructor.
     * @return true for success
     */
    public boolean initialize() {
        String method = "initialize()";
        location.entering("initialize()");
        boolean res = true;
        // This runs only once per instance. The flag is set before any work, so a later call
        // returns true even if this run failed halfway.
        if (!initialized) {
            category.logT(300, location, "initialize()", "Initializing ...");
            initialized = true;

            // The instantiator is obtained before anything else; createInstanceM1 relies on it.
            this.instantiatorM1 = Instantiator.getInstantiator(this);

            // Initialize JNDI context
            getJndiInitialContext();
            category.logT(300, location, "initialize()", "JNDI context: " + jndiInitialContext);

            // Publish repository database if any available
            repositoryDB = this.getRepositoryDB();
            category.logT(300, location, "initialize()", "repositoryDB: " + repositoryDB);
            // The jar based persistence is added only when there is no repository database or it
            // is the file system fallback.
            if (repositoryDB == null || repositoryDB instanceof PersistenceFSMultiWS) {
                // add jar based persistence
                PersistenceJarMulti pcj = new PersistenceJarMulti(this);
                registerPersistenceComponent(pcj);
                category.logT(300, location, "initialize()", "Jar based persistence: " + pcj.toString());
            }

            // add the optional JCo based persistence if available
            PersistenceDescription pd = new PersistenceDescription("com.sap.ip.mmr.persistence.PersistenceJCOMultiWS", null);
            // The optional persistence is loaded by class name. If the class or a suitable
            // constructor is missing, it is simply not registered.
            IPersistence p = this.getPCDynamic(pd);
            if (p != null) {
                registerPersistenceComponent(p);
                category.logT(300, location, "initialize()", "other persistence: " + p.toString());
            }
        }
        location.exiting("initialize()");
        return res;
    } //initialize


    /**
     * Deregisters the specified persistence component, which is not used any longer.
     * @param persistenceComponent the persistence component to be removed
     * @return true if successfully deregistered
     */
    public boolean deregisterPersistenceComponent(IPersistence persistenceComponent) {
        String method = "deregisterPersistenceComponent(IPersistence persistenceComponent)";
        boolean flag = false;
        // Only pcsM1 is searched and changed, and only the first matching entry is removed. The
        // log entry is written whether or not a match was found.
        Iterator iter = pcsM1.iterator();
        PersistenceComponent component;
        while (iter.hasNext() && !flag) {
            component = (PersistenceComponent) iter.next();
            if (component.getComponent().equals(persistenceComponent)) {
                iter.remove();
                flag = true;
            }
        }
        location.infoT(category, method, "Deregistered persistence component '{0}'", new Object[] {persistenceComponent.getClass().getName()});
        return flag;
    }

    /**
     * Registers a persistence component at the repository server and initializes it.
     * Nothing is done if the persistence component is already registered.
     * @param persistenceComponent the persistence component to be used by the repository
     * @return result always null
     */
    public Collection registerPersistenceComponent(IPersistence persistenceComponent) {
        String method = "registerPersistenceComponent(IPersistence persistenceComponent)";
        location.entering("registerPersistenceComponent(IPersistence persistenceComponent)");
        Collection mpFailed = null;
        boolean flag = false;
        // Duplicates are searched in pcsM1 only. Every registration adds to pcsM1, so a component
        // found there is already registered, and null is returned at once.
        Iterator iter = pcsM1.iterator();
        PersistenceComponent pc;
        while (iter.hasNext() && !flag) {
            pc = (PersistenceComponent) iter.next();
            if (pc.getComponent().equals(persistenceComponent)) {
                flag = true;
            }
        }

        // return if entry already exists
        if (flag) {
            return mpFailed;
        }

        List list = persistenceComponent.getMofPackageNamesResponsible();
        List ownedMofPackages = null;
        // normalize strings
        String path;
        if (list != null) {
            ownedMofPackages = new LinkedList();
            iter = list.iterator();
            while (iter.hasNext()) {
                path = (String) iter.next();
                // Package paths are turned into dotted form: "com/x/model" and "com\x\model" both
                // become "com.x.model".
                path = path.replace('/', '.');
                path = path.replace('\\', '.');
                ownedMofPackages.add(path);
            }
        }
        location.infoT(category, "registerPersistenceComponent(IPersistence persistenceComponent)", MMRResourceAccessor.getInstance().getMessageText("1006"), new Object[] {persistenceComponent.getClass().getName()});


        // add the new PC to the list with PCs for M1 and M2
        pc = new PersistenceComponent(persistenceComponent, ownedMofPackages);
        // The normalized names become the filters of the new entry. Its ownedMofPackages list
        // starts empty whatever the component declared.
        pcsM1.add(pc);
        // Every component serves the M1 layer. Only the file system persistence, the jar
        // persistence and the current repository database also serve M2, and the same entry object
        // is put into both lists.
        if (persistenceComponent instanceof PersistenceFSMultiWS || persistenceComponent instanceof PersistenceJarMulti || persistenceComponent == getRepositoryDB()) {
            pcsM2.add(pc);
        }

        // set default values
        persistenceComponent.setRepositoryServer(this);

        // initialize the PC
        try {
            // The server is set on the component before initialize is called. An exception from
            // initialize is logged and leaves the component registered.
            persistenceComponent.initialize();
        } catch (Exception e) {
            writeExceptionToCategory("registerPersistenceComponent(IPersistence persistenceComponent)", e);
        }
        location.exiting("registerPersistenceComponent(IPersistence persistenceComponent)");
        return mpFailed;
    }


    /**
     * Returns the requested resource as stream from the repository file system.
     * @param path path to resource including extension
     * @return the stream of the resource
     */
    public InputStream getResourceByName(String path) {
        return getRepositoryFS().getResourceAsStream(path, false);
    }

    /**
     * Returns the list of MofPackages for which this component is responsible.
     * @return null, package names are handled internally
     */
    public List getMofPackageNamesResponsible() {
        return null;
    }

    /**
     * Sets the repository server for a persistence component.
     * @param repositoryServer ignored
     */
    public void setRepositoryServer(IRepositoryServer repositoryServer) {
        // do not allow the modification
    }

    /**
     * Returns the repository database.
     * The database is created again if the database type of the configuration has changed.
     * If no relational database with a data source is available, the file system based persistence is used.
     * @return the repository database or null
     */
    public IPersistence getRepositoryDB() {
        String method = "getRepositoryDB()";
        location.entering(method);
        // The configured database type is read again on every call. If it differs from the cached
        // dbType, the current instance is dropped and a new one is built. dbType starts at -1, so
        // the first call always builds.
        int newDbType = getConfiguration().getDatabaseType();
        if (newDbType != dbType)
            repositoryDB = null;
        if (repositoryDB != null)
            return repositoryDB;
        switch (newDbType) {
            // Type 0 means no database persistence. repositoryDB then stays null, and initialize
            // registers the jar based persistence instead.
            case 0:
                category.logT(300, location, method, "no database persistence will be used");
                break;
            default: {
                Class cl;
                try {
                    // The database class is loaded by name, so it need not be on the class path.
                    // If the class is missing, cannot be instantiated, or has no data source, the
                    // file system based PersistenceFSMultiWS is used. So every type other than 0
                    // produces a component.
                    cl = this.getClass().getClassLoader().loadClass("com.sap.ip.mmr.db.RepositoryDB");
                } catch (ClassNotFoundException e) {
                    cl = null;
                }
                if (cl != null) {
                    try {
                        repositoryDB = (IRepositoryDB) cl.newInstance();
                    } catch (InstantiationException e) {
                        repositoryDB = null;
                    } catch (IllegalAccessException e) {
                        repositoryDB = null;
                    }
                    if (repositoryDB != null)
                        repositoryDB.setRepositoryServer(this);
                }
                // fall back to the file system
                if (repositoryDB == null || ((IRepositoryDB) repositoryDB).getDataSource() == null)
                    repositoryDB = new PersistenceFSMultiWS(this);
            }
        }
        if (repositoryDB != null) {
            // A component whose initialize returns false is dropped. One whose initialize throws
            // is logged and kept.
            try {
                if (!repositoryDB.initialize())
                    repositoryDB = null;
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        // Every newly built instance is registered. registerPersistenceComponent does nothing for
        // a component that is already in pcsM1.
        dbType = newDbType;
        if (repositoryDB != null)
            registerPersistenceComponent(repositoryDB);
        location.exiting(method);
        return repositoryDB;
    }

    /**
     * Returns the workspaces of the M1 layer available at all persistence components.
     * @param connection the connection to be used
     * @return List(Workspace); contains the default workspace if no other is available
     */
    public List getWorkspacesAvailableM1(IConnection connection) {
        String method = "getWorkspacesAvailableM1(IConnection connection)";
        location.entering(method);
        List workspaces = new LinkedList();
        // A set of entries means a component found in both lists is asked once. The returned
        // workspaces are concatenated and may repeat.
        Set set = new HashSet();
        set.addAll(pcsM1);
        set.addAll(pcsM2);
        Iterator iter = set.iterator();
        PersistenceComponent pc;
        Collection c;
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            c = pc.getComponent().getWorkspacesAvailableM1(connection);
            if (c != null && c.size() > 0)
                workspaces.addAll(c);
        }
        // The result is never empty. Without any workspace, a single Workspace named "[default]"
        // is returned.
        if (workspaces.size() <= 0)
            workspaces.add(new Workspace("[default]"));
        location.exiting(method);
        return workspaces;
    }

    /**
     * Returns the workspaces of the M2 layer available at all persistence components.
     * @param connection the connection to be used
     * @return List(Workspace); contains the default workspace if no other is available
     */
    public List getWorkspacesAvailableM2(IConnection connection) {
        String method = "getWorkspacesAvailableM2(IConnection connection)";
        location.entering(method);
        List workspaces = new LinkedList();
        Set set = new HashSet();
        set.addAll(pcsM1);
        set.addAll(pcsM2);
        Iterator iter = set.iterator();
        PersistenceComponent pc;
        Collection c;
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            c = pc.getComponent().getWorkspacesAvailableM2(connection);
            if (c != null && c.size() > 0)
                workspaces.addAll(c);
        }
        if (workspaces.size() <= 0)
            workspaces.add(new Workspace("[default]"));
        location.exiting(method);
        return workspaces;
    }

    /**
     * Writes the source of a java element to the repository file system.
     * @param connection the connection to be used
     * @param directory the target directory
     * @param javaElement the java element to write
     * @return true if written
     */
    public boolean writeJava(IConnection connection, String directory, IJavaElement javaElement) {
        boolean flag = false;
        // Without an element or a qualified name, nothing is written and false is returned.
        if (javaElement != null && javaElement.getQualifiedName() != null) {
            JavaSource js = new JavaSource(javaElement.getQualifiedName());
            js.setLayerMof(0);
            js.setSourceCode(javaElement.toString());
            flag = getRepositoryFS().writeJavaSource(directory, js);
        }
        return flag;
    }

    /**
     * Writes the JDO descriptor and the JDO mapper to the repository file system.
     * @param connection the connection to be used
     * @param directory the target directory
     * @param jdoDescriptor the descriptor to write
     * @return always true
     */
    public boolean writeJDO(IConnection connection, String directory, JDODescriptor jdoDescriptor) {
        // Two files are written, the descriptor first and then the mapper. The result is true
        // whatever the file system does.
        FileContent fc = jdoDescriptor.getFileContentJDODescriptor(directory);
        fc.setMofLayer(0);
        getRepositoryFS().writeFileContent(fc, false);
        fc = jdoDescriptor.getFileContentJDOMapper(directory);
        getRepositoryFS().writeFileContent(fc, false);
        return true;
    }

    /**
     * Writing of DDIC tables is not supported; an error is logged.
     * @param connection the connection to be used
     * @param directory the target directory
     * @param table the table
     * @return always false
     */
    public boolean writeDDIC(IConnection connection, String directory, Table table) {
        String method = "writeDDIC(IConnection connection,String directory,Table table)";
        category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "0000"));
        return false;
    }

    /**
     * Queries the M2 layer for elements of the specified type, optionally including its sub types.
     * @param connection the connection to be used
     * @param qualifiedNameOfType the qualified name of the type
     * @param filters the query filters
     * @param includeSubTypes true to include all sub types
     * @return the elements found
     */
    public List queryM2(IConnection connection, List qualifiedNameOfType, QueryFilters filters, boolean includeSubTypes) {
        String method = "queryM2";
        location.entering(method);
        List types = new LinkedList();
        // The requested type comes first, then the qualified names of its sub types. Each is
        // queried with includeSubTypes false, so no component expands them again.
        types.add(qualifiedNameOfType);
        if (qualifiedNameOfType != null && includeSubTypes) {
            // Sub types are looked up by the last segment of the qualified name only:
            // ["a","b","C"] is looked up as "C".
            RefObject ro = connection.getRepository().selectM3ByName((String) qualifiedNameOfType.get(qualifiedNameOfType.size() - 1));
            if (ro != null && ro instanceof GeneralizableElementImpl) {
                Collection subt = ((GeneralizableElementImpl) ro).allSubtypes();
                if (subt != null) {
                    Iterator i = subt.iterator();
                    while (i.hasNext()) {
                        ModelElement mesubt = (ModelElement) i.next();
                        types.add(mesubt.getQualifiedName());
                    }
                }
            }
        }
        List found = new LinkedList();
        Iterator iterTypes = types.iterator();
        while (iterTypes.hasNext()) {
            List qnof = (List) iterTypes.next();
            Iterator iter = getPCsOfConnection(2, false, connection).iterator();
            while (iter.hasNext()) {
                PersistenceComponent pc = (PersistenceComponent) iter.next();
                List l = null;
                try {
                    l = pc.getComponent().queryM2(connection, qnof, filters, false);
                } catch (Exception e) {
                    writeExceptionToCategory(method, e);
                }
                if (l != null)
                    found.addAll(l);
            }
        }
        location.exiting();
        return found;
    }

    /**
     * Queries the M1 layer for instances of the specified type, optionally including its sub types.
     * @param connection the connection to be used
     * @param qualifiedNameOfType the qualified name of the type
     * @param filters the query filters
     * @param includeSubTypes true to include all sub types
     * @return the instances found
     */
    public List queryM1(IConnection connection, List qualifiedNameOfType, QueryFilters filters, boolean includeSubTypes) {
        String method = "queryM1";
        location.entering(method);
        List types = new LinkedList();
        types.add(qualifiedNameOfType);
        if (qualifiedNameOfType != null && includeSubTypes) {
            // Here the type is resolved through the M2 layer by its full qualified name. Sub types
            // are added only when it is a MofClassImpl.
            ModelElement me = resolveQualifiedNameM2(connection, qualifiedNameOfType);
            if (me instanceof MofClassImpl) {
                MofClassImpl mc = (MofClassImpl) me;
                Collection subt = mc.allSubtypes();
                if (subt != null) {
                    Iterator i = subt.iterator();
                    while (i.hasNext()) {
                        ModelElement mesubt = (ModelElement) i.next();
                        types.add(mesubt.getQualifiedName());
                    }
                }
            }
        }
        // The component list is computed once and reused for every type.
        List pcs = getPCsOfConnection(1, false, connection);
        List found = new LinkedList();
        Iterator iterTypes = types.iterator();
        while (iterTypes.hasNext()) {
            List qnof = (List) iterTypes.next();
            Iterator iter = pcs.iterator();
            while (iter.hasNext()) {
                PersistenceComponent pc = (PersistenceComponent) iter.next();
                List l = null;
                try {
                    l = pc.getComponent().queryM1(connection, qnof, filters, false);
                } catch (Exception e) {
                    writeExceptionToCategory(method, e);
                }
                if (l != null)
                    found.addAll(l);
            }
        }
        location.exiting();
        return found;
    }

    /**
     * Returns the hierarchy of the M1 layer with the specified MOF id.
     * @param connection the connection to be used
     * @param mofId the MOF id of the hierarchy
     * @return the hierarchy found or null
     */
    public Hierarchy getHierarchyM1(IConnection connection, String mofId) {
        String method = "getHierarchyM1(...)";
        Hierarchy h = null;
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        PersistenceComponent pc;
        // The first non-null hierarchy is taken, and exceptions are logged and skipped.
        while (iter.hasNext() && h == null) {
            pc = (PersistenceComponent) iter.next();
            try {
                h = pc.getComponent().getHierarchyM1(connection, mofId);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return h;
    }

    /**
     * Returns the hierarchy of the M1 layer with the specified name.
     * @param connection the connection to be used
     * @param name the name of the hierarchy
     * @return the hierarchy found or null
     */
    public Hierarchy getHierarchyM1ByName(IConnection connection, String name) {
        String method = "getHierarchyM1ByName(...)";
        Hierarchy h = null;
        Iterator iter = getPCsOfConnection(1, false, connection).iterator();
        PersistenceComponent pc;
        while (iter.hasNext() && h == null) {
            pc = (PersistenceComponent) iter.next();
            try {
                h = pc.getComponent().getHierarchyM1ByName(connection, name);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return h;
    }

    /**
     * Writes a hierarchy of the M1 layer.
     * @param connection the connection to be used
     * @param hierarchy the hierarchy to write
     * @return true for success
     */
    public boolean writeHierarchyM1(IConnection connection, Hierarchy hierarchy) {
        String method = "writeHierarchyM1(...)";
        boolean res = true;
        // The change time is set before any component writes, even when no component is writable.
        hierarchy.setLastChanged(Utilities.getUtilities().getTimeSAPInternalFormat());
        Iterator iter = getPCsOfConnection(1, true, connection).iterator();
        PersistenceComponent pc;
        // This stops at the first component returning false. An exception keeps the previous
        // result.
        while (iter.hasNext() && res) {
            pc = (PersistenceComponent) iter.next();
            try {
                res = pc.getComponent().writeHierarchyM1(connection, hierarchy);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return res;
    }

    /**
     * Returns the hierarchy of the M0 layer with the specified MOF id.
     * @param connection the connection to be used
     * @param mofId the MOF id of the hierarchy
     * @return the hierarchy found or null
     */
    public Hierarchy getHierarchyM0(IConnection connection, String mofId) {
        String method = "getHierarchyM0(...)";
        Hierarchy h = null;
        Iterator iter = getPCsOfConnection(0, false, connection).iterator();
        PersistenceComponent pc;
        while (iter.hasNext() && h == null) {
            pc = (PersistenceComponent) iter.next();
            try {
                h = pc.getComponent().getHierarchyM0(connection, mofId);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return h;
    }

    /**
     * Returns the hierarchy of the M0 layer with the specified name.
     * @param connection the connection to be used
     * @param name the name of the hierarchy
     * @return the hierarchy found or null
     */
    public Hierarchy getHierarchyM0ByName(IConnection connection, String name) {
        String method = "getHierarchyM0ByName(...)";
        Hierarchy h = null;
        Iterator iter = getPCsOfConnection(0, false, connection).iterator();
        PersistenceComponent pc;
        while (iter.hasNext() && h == null) {
            pc = (PersistenceComponent) iter.next();
            try {
                h = pc.getComponent().getHierarchyM0ByName(connection, name);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return h;
    }

    /**
     * Writes a hierarchy of the M0 layer.
     * @param connection the connection to be used
     * @param hierarchy the hierarchy to write
     * @return true for success
     */
    public boolean writeHierarchyM0(IConnection connection, Hierarchy hierarchy) {
        String method = "writeHierarchyM0(...)";
        boolean res = true;
        hierarchy.setLastChanged(Utilities.getUtilities().getTimeSAPInternalFormat());
        Iterator iter = getPCsOfConnection(0, true, connection).iterator();
        PersistenceComponent pc;
        while (iter.hasNext() && res) {
            pc = (PersistenceComponent) iter.next();
            try {
                res = pc.getComponent().writeHierarchyM0(connection, hierarchy);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return res;
    }

    /**
     * Creates a clone of a model element for the specified repository.
     * The class of the model element must have a constructor taking an IRepository.
     * @param repository the repository of the clone
     * @param me the model element to clone
     * @return the clone or null if it could not be created
     */
    public ModelElementImpl createCloneM2(IRepository repository, ModelElementImpl me) {
        String method = "createCloneM2(IRepository repository, ModelElementImpl me)";
        ModelElementImpl clone = null;
        try {
            // A public constructor taking an IRepository is required. Without one, the outer catch
            // logs the exception and null is returned.
            Constructor cn = me.getClass().getConstructor(new Class[] {IRepository.class});
            try {
                Object[] objects = {repository};
                clone = (ModelElementImpl) cn.newInstance(objects);
            } catch (NoClassDefFoundError e0) {
                writeErrorToCategory(method, e0);
            } catch (InstantiationException e1) {
                writeExceptionToCategory(method, e1);
            } catch (IllegalArgumentException e2) {
                writeExceptionToCategory(method, e2);
            } catch (IllegalAccessException e3) {
                writeExceptionToCategory(method, e3);
            } catch (InvocationTargetException e4) {
                writeExceptionToCategory(method, e4);
            } catch (ExceptionInInitializerError e5) {
                writeErrorToCategory(method, e5);
            }
            // The content is copied first and the source's MOF id is set last, so the clone ends
            // up with the same id.
            if (clone != null) {
                clone.setRepository(repository);
                clone.copy(me);
                clone.setMofId(me.refMofId());
            }
        } catch (Exception e) {
            writeExceptionToCategory(method, e);
            clone = null;
        }
        return clone;
    }

    /**
     * Creates an instance of the M1 layer by its java class name.
     * @param connection the connection to be used
     * @param nameClass the java class name
     * @param args the arguments for the instance
     * @param noMessage not used
     * @return the new instance, an MMRObject if the class could not be instantiated, or null on errors
     */
    public RefBaseObject createInstanceM1(IConnection connection, String nameClass, List args, boolean noMessage) {
        RefBaseObject o = null;
        IRepository repository = Repository.getInstance(connection);
        // The instantiator is shared by all callers, and its connection is set right before each
        // use. A null result becomes a plain MMRObject, and an exception becomes null.
        instantiatorM1.setConnection(connection);
        try {
            o = (RefBaseObject) instantiatorM1.createInstanceByJavaClassName(repository, nameClass, args, false);
            if (o == null)
                o = new MMRObject();
        } catch (Exception e) {
            o = null;
        }
        return o;
    }

    /**
     * Creates a clone of an instance of the M1 layer for the specified repository.
     * If the class of the instance cannot be instantiated, an MMRObject is used.
     * @param repository the repository of the clone
     * @param ro the instance to clone
     * @return the clone or null
     */
    public IMMRObject createCloneM1(IRepository repository, IMMRObject ro) {
        String method = "createCloneM1(IRepository repository, IMMRObject ro)";
        IMMRObject clone = null;
        if (ro == null)
            return clone;
        try {
            Constructor cn = ro.getClass().getConstructor(new Class[] {IRepository.class});
            try {
                Object[] objects = {repository};
                clone = (IMMRObject) cn.newInstance(objects);
            } catch (NoClassDefFoundError e0) {
                writeErrorToCategory(method, e0);
            } catch (InstantiationException e1) {
                writeExceptionToCategory(method, e1);
            } catch (IllegalArgumentException e2) {
                writeExceptionToCategory(method, e2);
            } catch (IllegalAccessException e3) {
                writeExceptionToCategory(method, e3);
            } catch (InvocationTargetException e4) {
                writeExceptionToCategory(method, e4);
            } catch (ExceptionInInitializerError e5) {
                writeErrorToCategory(method, e5);
            }
            // If construction fails, a plain MMRObject is used. A clone is therefore produced
            // whenever a constructor taking IRepository exists.
            if (clone == null)
                clone = new MMRObject();
            clone.set___Repository(repository);
            clone.___copy(ro);
            // After copying, the immediate package and the instantiator are cleared on the clone.
            clone.set___ImmediatePackage(null);
            clone.set___Instantiator(null);
            clone.set___MofId(ro.get___MofId());
        } catch (Exception e) {
            writeExceptionToCategory(method, e);
            clone = null;
        }
        return clone;
    }

    /**
     * Resolves the files of a model element by the repository database.
     * @param connection the connection to be used
     * @param modelElement the model element
     * @return the files or null
     */
    public Collection resolveFilesM2(IConnection connection, ModelElement modelElement) {
        String method = "resolveFilesM2(...)";
        Collection col = null;
        // Each getRepositoryDB call may build a new database instance if the configured type has
        // changed.
        if (getRepositoryDB() != null) {
            try {
                col = getRepositoryDB().resolveFilesM2(connection, modelElement);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return col;
    }

    /**
     * Resolves the files of an instance by the repository database.
     * @param connection the connection to be used
     * @param ro the instance
     * @return the files or null
     */
    public Collection resolveFilesM1(IConnection connection, RefObject ro) {
        String method = "resolveFilesM1(...)";
        Collection col = null;
        if (getRepositoryDB() != null) {
            try {
                col = getRepositoryDB().resolveFilesM1(connection, ro);
            } catch (Exception e) {
                writeExceptionToCategory(method, e);
            }
        }
        return col;
    }

    /**
     * Returns the JNDI initial context; it is created on first access.
     * @return the JNDI initial context or null if it is not available
     */
    public Context getJndiInitialContext() {
        String method = "getJndiInitialContext()";
        location.entering(method);
        // A failed attempt leaves the field null, so the next call tries again.
        if (jndiInitialContext == null) {
            try {
                jndiInitialContext = new InitialContext();
                location.infoT(category, method, MMRResourceAccessor.getInstance().getMessageText("2021"), new Object[] {jndiInitialContext});
            } catch (NamingException e) {
                location.infoT(category, method, MMRResourceAccessor.getInstance().getMessageText("2022"));
                jndiInitialContext = null;
            }
        }
        location.exiting(method);
        return jndiInitialContext;
    }

    /**
     * Runs the task with the specified class name.
     * Except for the deployment to the database, the task works on copies of the workspaces of the
     * connection and reads its input from the source path given in the properties.
     * @param connection the connection to be used
     * @param classNameOfTask the class name of the task, must implement ITask
     * @param properties the properties for the task
     * @return the result of the task; false if the task could not be run
     */
    public boolean runTask(IConnection connection, String classNameOfTask, Map properties) {
        String method = "runTask(IConnection connection,String classNameOfTask,Map properties))";
        ITask task = null;
        try {
            // Class.forName uses this class's loader, and newInstance needs an accessible
            // constructor without arguments.
            Class cl = Class.forName(classNameOfTask);
            try {
                Object o = cl.newInstance();
                if (!(o instanceof ITask)) {
                    category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1000"), new Object[] {classNameOfTask});
                    return false;
                }
                task = (ITask) o;
            } catch (InstantiationException e1) {
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1001"), new Object[] {classNameOfTask, e1});
                return false;
            } catch (IllegalAccessException e1) {
                category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1001"), new Object[] {classNameOfTask, e1});
                return false;
            }
        } catch (ClassNotFoundException e) {
            category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1002"), new Object[] {classNameOfTask, e});
            return false;
        }
        if (task == null) {
            category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1003"), new Object[] {classNameOfTask});
            return false;
        }
        category.infoT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1007"), new Object[] {classNameOfTask});

        // replace the workspaces of the connection by clones and keep the originals
        Set wsBackupM1 = null;
        Set wsBackupM2 = null;
        // Every task except TaskDeployToDB works on clones of the connection's workspaces. The
        // originals are kept in the backup sets and put back after the task. A workspace that
        // cannot be cloned is logged and left out.
        if (task.getClass().getName().compareTo("com.sap.ip.mmr.db.tasks.TaskDeployToDB") != 0) {
            Workspace w;
            wsBackupM1 = new HashSet();
            wsBackupM1.addAll(connection.getConnectionSpec().getWorkspacesM1());
            connection.getConnectionSpec().getWorkspacesM1().clear();
            Iterator i = wsBackupM1.iterator();
            while (i.hasNext()) {
                w = (Workspace) i.next();
                try {
                    connection.getConnectionSpec().getWorkspacesM1().add(w.clone());
                } catch (CloneNotSupportedException e) {
                    Repository.category.errorT(location, e.toString());
                }
            }
            wsBackupM2 = new HashSet();
            wsBackupM2.addAll(connection.getConnectionSpec().getWorkspacesM2());
            connection.getConnectionSpec().getWorkspacesM2().clear();
            i = wsBackupM2.iterator();
            while (i.hasNext()) {
                w = (Workspace) i.next();
                try {
                    connection.getConnectionSpec().getWorkspacesM2().add(w.clone());
                } catch (CloneNotSupportedException e) {
                    Repository.category.errorT(location, e.toString());
                }
            }
        }

        // collect the input of the task
        Collection modelElements = null;
        Collection objects = null;
        if (task.getClass().getName().compareTo("com.sap.ip.mmr.db.tasks.TaskDeployToDB") != 0) {
            String sourcePath = (String) properties.get("srcpath");
            category.infoT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1008"), new Object[] {classNameOfTask, sourcePath});
            // Without srcpath, the input is taken from the properties "collectionM2" and
            // "collectionM1".
            if (sourcePath == null) {
                modelElements = (Collection) properties.get("collectionM2");
                objects = (Collection) properties.get("collectionM1");
            } else {
                String paths = (String) properties.get("classpath");
                // Every classpath entry goes onto the connection's class loader. Only entries
                // containing ".jar" stay in the list for the jar persistence. So "lib/a.jar" and
                // "classes" both reach the class loader, but only "lib/a.jar" reaches
                // PersistenceJarMulti.
                if (paths != null) {
                    List list = Utilities.getUtilities().splitClassPath(paths);
                    Iterator iter = list.iterator();
                    String path;
                    while (iter.hasNext()) {
                        path = (String) iter.next();
                        ClassLoaderFactory.getClassLoaderFactory().getClassLoader(this, connection).addClassPath(path);
                        // only jar files are passed to the jar based persistence
                        if (path.indexOf(".jar") < 0)
                            iter.remove();
                    }
                    PersistenceJarMulti pJar = getPersistenceJarMulti();
                    if (pJar != null)
                        pJar.addClassPaths(connection, list);
                }
                List l = Utilities.getUtilities().splitClassPath(sourcePath);
                Iterator iter = l.iterator();
                while (iter.hasNext()) {
                    String path = (String) iter.next();
                    File file = new File(path);
                    // A source path that does not exist is logged and skipped.
                    if (!file.exists()) {
                        category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1004"), new Object[] {path, classNameOfTask});
                        continue;
                    }
                    // A directory contributes everything the file system repository database holds
                    // for the connection. This applies only when that persistence is the
                    // repository database.
                    if (file.isDirectory()) {
                        // directories are read by the file system based persistence
                        if (getRepositoryDB() instanceof PersistenceFSMultiWS) {
                            PersistenceFSMultiWS p = (PersistenceFSMultiWS) getRepositoryDB();
                            try {
                                Collection c = p.selectM2All(connection);
                                if (c != null && c.size() > 0) {
                                    if (modelElements == null)
                                        modelElements = new ArrayList();
                                    modelElements.addAll(c);
                                }
                            } catch (Exception e) {
                                writeExceptionToCategory(method, e);
                            }
                            try {
                                Collection c = p.selectM1All(connection);
                                if (c != null && c.size() > 0) {
                                    if (objects == null)
                                        objects = new ArrayList();
                                    objects.addAll(c);
                                }
                            } catch (Exception e) {
                                writeExceptionToCategory(method, e);
                            }
                        }
                        continue;
                    }
                    ClassLoaderFactory.getClassLoaderFactory().getClassLoader(this, connection).addClassPath(path);
                    // The extension starts at the last dot, so "lib/model.jar" gives ".jar". A
                    // path without any dot ends the task with false.
                    int idx = path.lastIndexOf('.');
                    if (idx < 0) {
                        category.errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection, "1005"), new Object[] {path, classNameOfTask});
                        return false;
                    }
                    if (path.substring(idx).compareTo(".jar") == 0) {
                        // jar files are read by the jar based persistence
                        PersistenceJarMulti pJar = getPersistenceJarMulti();
                        if (pJar != null) {
                            pJar.addClassPath(connection, path);
                            try {
                                Collection c = pJar.selectM2All(connection);
                                if (c != null && c.size() > 0) {
                                    if (modelElements == null)
                                        modelElements = new ArrayList();
                                    modelElements.addAll(c);
                                }
                            } catch (Exception e) {
                                writeExceptionToCategory(method, e);
                            }
                            try {
                                Collection c = pJar.selectM1All(connection);
                                if (c != null && c.size() > 0) {
                                    if (objects == null)
                                        objects = new ArrayList();
                                    objects.addAll(c);
                                }
                            } catch (Exception e) {
                                writeExceptionToCategory(method, e);
                            }
                        }
                        continue;
                    }
                    // Any other file with an extension takes the input from the properties
                    // collections.
                    modelElements = (Collection) properties.get("collectionM2");
                    objects = (Collection) properties.get("collectionM1");
                }
            }
        }
        String destPath = (String) properties.get("dstpath");
        // Without dstpath, the temp directory of the repository file system is used and also
        // written into the caller's map.
        if (destPath == null) {
            destPath = getRepositoryFS().getDirTempFiles();
            properties.put("dstpath", destPath);
        }
        Collection modelElementsDeleted = (Collection) properties.get("collectionM2Deleted");
        Collection objectsDeleted = (Collection) properties.get("collectionM1Deleted");
        boolean res = false;
        try {
            res = task.runTask(this, connection, modelElements, objects, modelElementsDeleted, objectsDeleted, properties);
        } catch (StackOverflowError e) {
            e.printStackTrace(System.err);
        }

        // restore the original workspaces
        if (wsBackupM1 != null) {
            connection.getConnectionSpec().getWorkspacesM1().clear();
            connection.getConnectionSpec().getWorkspacesM1().addAll(wsBackupM1);
        }
        if (wsBackupM2 != null) {
            connection.getConnectionSpec().getWorkspacesM2().clear();
            connection.getConnectionSpec().getWorkspacesM2().addAll(wsBackupM2);
        }
        return res;
    }

    /**
     * Returns the jar based persistence registered for the M2 layer.
     * @return the jar based persistence or null
     */
    protected PersistenceJarMulti getPersistenceJarMulti() {
        PersistenceJarMulti pJar = null;
        Iterator iter = pcsM2.iterator();
        PersistenceComponent pc;
        // The first jar persistence found in pcsM2 is returned.
        while (iter.hasNext() && pJar == null) {
            pc = (PersistenceComponent) iter.next();
            if (pc.getComponent() instanceof PersistenceJarMulti)
                pJar = (PersistenceJarMulti) pc.getComponent();
        }
        return pJar;
    }

    /**
     * Returns the properties; they are created on first access.
     * @return the properties
     */
    public Properties getProperties() {
        if (properties == null) {
            properties = new Properties();
        }
        return properties;
    }

    /**
     * Returns all registered persistence components with the specified class name.
     * @param className the class name of the persistence components
     * @return Set(IPersistence) of the persistence components found
     */
    public Set getPersistenceComponent(String className) {
        Set s = new HashSet();
        Iterator iter = pcsM1.iterator();
        PersistenceComponent pc;
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            // Class names must match exactly. Both lists are searched, and the set keeps a
            // component found in each once.
            if (pc.getComponent().getClass().getName().compareTo(className) == 0)
                s.add(pc.getComponent());
        }
        iter = pcsM2.iterator();
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            if (pc.getComponent().getClass().getName().compareTo(className) == 0)
                s.add(pc.getComponent());
        }
        return s;
    }

    /**
     * Creates a new bidirectional hash map.
     * @return the new map
     */
    public HashMapBidirectional createHashMapBidirectional() {
        return new HashMapBidirectional();
    }

    /**
     * Creates a new MOF id.
     * @return the new MOF id
     */
    public String createMofId() {
        return Repository.createMofId();
    }

    /**
     * Loads the byte code of a java class from the repository database.
     * @param className the name of the class
     * @return the byte code or null
     */
    public byte[] loadJavaClass(String className) {
        byte[] data = null;
        // getRepositoryDB may rebuild the database instance first. Without one, null is returned.
        IPersistence rdb = getRepositoryDB();
        if (rdb != null)
            data = rdb.loadJavaClass(className);
        return data;
    }

    /**
     * Loads the byte code of a java class from the specified workspaces of the repository database.
     * @param className the name of the class
     * @param workspaces the workspaces to be used
     * @return the byte code or null
     */
    public byte[] loadJavaClass(String className, Set workspaces) {
        byte[] data = null;
        IPersistence rdb = getRepositoryDB();
        if (rdb != null)
            data = rdb.loadJavaClass(className, workspaces);
        return data;
    }


    //---------------------------------------------------
    // specific methods
    //---------------------------------------------------
    /**
     * Returns an identification for all workspaces used. Not implemented.
     * @return always null
     */
    public Set getWorkspaces() {return null;}

    /**
     * This method returns a string with information about the relational database used.
     * @param connection the connection to be used
     * @return the information about the database
     */
    public String getMMRDBInformation(IConnection connection) {
        IPersistence rdb = this.getRepositoryDB();
        // Text is returned instead of null when no IRepositoryDB is in use, including the file
        // system fallback.
        if (rdb != null && rdb instanceof IRepositoryDB)
            return ((IRepositoryDB) rdb).getMMRDBInformation(connection);
        return "No relational database available.";
    }

    /**
     * Information of the current state of the RepositoryServer.
     * @return the state as HTML
     */
    public String getState() {
        // This builds HTML for a status page. The thread table lists the static map shared by all
        // instances.
        StringBuffer state = new StringBuffer();

        state.append("<p class=\"p.subhead-two\">");
          state.append("RepositoryServer instance: " + this.toString());
        state.append("</p>");

        state.append("<p>Instances was created at: ");
        state.append(Utilities.getUtilities().getTimeFormated(timeOfCreation));
        state.append("</p>");

        PersistenceComponent pc;
        state.append("<p class=\"p.subhead-two\">Persistence Components Registered for Metadata (M1 layer)</p>");
        state.append("<table cellspacing=\"0\" cellpadding=\"5\" width=\"100%\">");

        Iterator iter = pcsM1.iterator();
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            state.append("<tr>");
              state.append("<td>");
              state.append(pc.getComponent().toString());
              state.append("</td>");
              state.append("<td>");
              state.append(pc.getGuid());
              state.append("</td>");
              state.append("<td>");
              state.append(pc.getFilters());
              state.append("</td>");
            state.append("</tr>");
        }
        state.append("</table>");

        state.append("<p class=\"p.subhead-two\">Persistence Components registered for Metamodels (M2 layer)</p>");
        state.append("<table cellspacing=\"0\" cellpadding=\"5\" width=\"100%\">");
        iter = pcsM2.iterator();
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            state.append("<tr>");
              state.append("<td>");
              state.append(pc.getComponent().toString());
              state.append("</td>");
              state.append("<td>");
              state.append(pc.getGuid());
              state.append("</td>");
              state.append("<td>");
              state.append(pc.getFilters());
              state.append("</td>");
            state.append("</tr>");
        }
        state.append("</table>");

        state.append("<p class=\"p.subhead-two\">Active connections to RepositoryServer</p>");
        state.append(ConnectionFactory.getConnectionsDescription());

        state.append("<p class=\"p.subhead-two\">Threads</p>");
        state.append("<table cellspacing=\"0\" cellpadding=\"5\" width=\"100%\">");
        state.append("\t<tr align=\"left\">");
          state.append("\t\t<th>");
              state.append("\t\t\tStatus");
          state.append("\t\t</th>");
          state.append("\t\t<th>");
              state.append("\t\t\tID");
          state.append("\t\t</th>");
          state.append("\t\t<th>");
              state.append("\t\t\tDescription");
          state.append("\t\t</th>");
        state.append("\t</tr>");
          ThreadInformation ti;
          iter = threads.values().iterator();
        while (iter.hasNext()) {
            ti = (ThreadInformation) iter.next();
            state.append("\t<tr>");
                state.append("\t\t<td>");
                    state.append("\t\t    " + ti.getStatus());
                state.append("\t\t</td>");
                state.append("\t\t<td>");
                    state.append("\t\t   " + ti.getTuid());
                state.append("\t\t</td>");
                state.append("\t\t<td>");
                    state.append("\t\t   " + ti.getDescription());
                state.append("\t\t</td>");
            state.append("\t</tr>");
        }
        state.append("</table>");


        return state.toString();
    }


    /**
     * Deregisters the specified workspace.
     * For the M2 layer, only the repository database is used.
     * @param workspace the workspace to deregister
     * @param mofLayer the MOF layer to be used: 2 or 1
     * @return true if successfully deregistered
     */
    public boolean deregisterWorkspace(Workspace workspace, int mofLayer) {
        boolean done = false;
        Iterator iter;
        PersistenceComponent pc;

        switch (mofLayer) {
            case 2:
                // deregister in repository database only
                iter = pcsM2.iterator();
                while (iter.hasNext() && !done) {
                    // For M2, only the entry whose component is the current repository database,
                    // compared by identity, is asked.
                    pc = (PersistenceComponent) iter.next();
                    // specific workspace only for RepositoryDB
                    if (pc.getComponent() != this.getRepositoryDB())
                        continue;
                    if (pc.getComponent().deregisterWorkspace(workspace, mofLayer))
                        done = true;
                }
                break;
            case 1:
                iter = pcsM1.iterator();
                while (iter.hasNext() && !done) {
                    pc = (PersistenceComponent) iter.next();
                    // For M1, the first component that accepts the deregistration ends the loop.
                    if (pc.getComponent().deregisterWorkspace(workspace, mofLayer))
                        done = true;
                }
                break;
            default:
        }
        return done;
    }


    /**
     * Registers the specified workspace at the first persistence component accepting it.
     * The file system based repository database does not accept workspaces without path.
     * @param workspace the workspace to register
     * @param mofLayer the MOF layer to be used: 2 or 1
     * @return true if successfully registered
     */
    public boolean registerWorkspace(Workspace workspace, int mofLayer) {
        String method = "registerWorkspace(Workspace workspace, int mofLayer)";
        location.entering("registerWorkspace(Workspace workspace, int mofLayer)");
        boolean done = false;
        Iterator iter;
        PersistenceComponent pc;

        switch (mofLayer) {
            case 2:

                iter = pcsM2.iterator();
                while (iter.hasNext() && !done) {
                    // The file system repository database is skipped for a workspace without a
                    // path (null or empty). The first component that accepts the workspace ends
                    // the loop.
                    pc = (PersistenceComponent) iter.next();
                    // specific workspace only for RepositoryDB
                    if (pc.getComponent() == this.getRepositoryDB() && pc.getComponent() instanceof PersistenceFSMultiWS && (workspace.getPath() == null || workspace.getPath().length() < 1))
                        continue;
                    if (pc.getComponent().registerWorkspace(workspace, mofLayer)) {
                        // The accepted workspace is added to the entry's M2 list.
                        pc.getWorkspacesAvailableM2().add(workspace);
                        done = true;
                    }
                }
                break;
            case 1:
                iter = pcsM1.iterator();
                while (iter.hasNext() && !done) {
                    pc = (PersistenceComponent) iter.next();
                    // specific workspace only for RepositoryDB
                    if (pc.getComponent() == this.getRepositoryDB() && pc.getComponent() instanceof PersistenceFSMultiWS && (workspace.getPath() == null || workspace.getPath().length() < 1))
                        continue;
                    // getPCsOfConnection reads the M1 list. After this, connections holding the
                    // workspace are routed to this component.
                    if (pc.getComponent().registerWorkspace(workspace, mofLayer)) {
                        // add the workspace in case it was successfully registered by the pc
                        pc.getWorkspacesAvailableM1().add(workspace);
                        done = true;
                    }
                }
                break;
            default:
                done = false;
        }
        location.exiting("registerWorkspace(Workspace workspace, int mofLayer)");
        return done;
    } //registerWorkspace(Workspace,int)


    /**
     * Gets a collection of workspace attribute descriptions of all persistence components.
     * @return the collection of WorkspaceAttributeDescription's
     */
    public Collection getWorkspaceAttributeDescriptions() {
        Collection col = new LinkedList();
        // Both lists are walked, so the descriptions of a component in both appear twice.
        Iterator i = pcsM1.iterator();
        PersistenceComponent pc;
        Collection c;
        while (i.hasNext()) {
            pc = (PersistenceComponent) i.next();
            c = pc.getComponent().getWorkspaceAttributeDescriptions();
            if (c != null && c.size() > 0)
                col.addAll(c);
        }
        i = pcsM2.iterator();
        while (i.hasNext()) {
            pc = (PersistenceComponent) i.next();
            c = pc.getComponent().getWorkspaceAttributeDescriptions();
            if (c != null && c.size() > 0)
                col.addAll(c);
        }
        return col;
    }


    /**
     * Adds the specified information to the collection of threads running while accessing the repository.
     * @param threadInformation the information to be added
     */
    public void addThreadInformation(ThreadInformation threadInformation) {
        // The map is static and shared by all server instances. A second entry with the same tuid
        // replaces the first.
        threads.put(threadInformation.getTuid(), threadInformation);
    }

    /**
     * Gets the information of a thread which has been added to the server by addThreadInformation(ThreadInformation)
     * @param tuid the tuid of the thread
     * @return the information or null if not found
     */
    public ThreadInformation getThreadInformation(String tuid) {
        return (ThreadInformation) threads.get(tuid);
    }

    /**
     * Removes the information of a thread which has been added to the server by addThreadInformation(ThreadInformation).
     * This method returns the information about the thread to be removed.
     * @param tuid the tuid of the thread
     * @return the information removed from the server or null if not found
     */
    public ThreadInformation removeThreadInformation(String tuid) {
        return (ThreadInformation) threads.remove(tuid);
    }

    public Collection getThreadInformations() {
        // A new list is returned, so later changes to the map do not alter it.
        List l = new LinkedList();
        l.addAll(threads.values());
        return l;
    }

    /**
     * Checks the metadata persisted for consistency problems and returns the list of entries which do not succeeeded.
     * @param connection connetion to be used
     * @return collection of entries which are not consistent or null
     */
    public Collection checkPersistence(IConnection connection) {
        Collection col = null;
        // M2 components are checked first, then M1 components, so a component in both lists is
        // checked twice. The result is null when no problem is reported.
        Iterator iter = pcsM2.iterator();
        PersistenceComponent pc;
        Collection c;
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            c = pc.getComponent().checkPersistence(connection);
            if (c != null && c.size() > 0) {
                if (col == null)
                    col = new ArrayList();
                col.addAll(c);
            }
        }
        iter = pcsM1.iterator();
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            c = pc.getComponent().checkPersistence(connection);
            if (c != null && c.size() > 0) {
                if (col == null)
                    col = new ArrayList();
                col.addAll(c);
            }
        }
        return col;
    }

    /**
     * Returns the time at which the last deployment to the database has been done.
     * @return time of the last deployment, 0 if no relational database is used
     */
    public long getTimeLastDeployment() {
        long t = 0;
        IPersistence p = this.getRepositoryDB();
        // The file system fallback is not an IRepositoryDB, so it reports 0.
        if (p instanceof IRepositoryDB)
            t = ((IRepositoryDB) p).getTimeLastDeployment();
        return t;
    }

    /**
     * This method is called in case a workspace content has been changed.
     * This method will forward such a call to all persistence components.
     * @param connection the connection to be used
     * @param workspace the workspace that has been changed
     */
    public void workspaceContentHasChanged(IConnection connection, Workspace workspace) {
        // Each component is notified once. An exception stops the loop and reaches the caller.
        Set set = new HashSet();
        set.addAll(pcsM1);
        set.addAll(pcsM2);
        Iterator iter = set.iterator();
        PersistenceComponent pc;
        while (iter.hasNext()) {
            pc = (PersistenceComponent) iter.next();
            pc.getComponent().workspaceContentHasChanged(connection, workspace);
        }
    }


    /**
     * Adds a custom log instance. Not supported here.
     * @param log custom log
     */
    public void addLog(Log log) {
    }

    /**
     * Removes a custom log instance. Not supported here.
     * @param log the log to remove
     */
    public void removeLog(Log log) {
    }







    //------------------------------------------------------------------------------
    // Inner Classes
    //------------------------------------------------------------------------------
    /**
     * This inner class holds a persistence component and its properties.
     */
    protected class PersistenceComponent {
        /**
         * This is the persistence component. This field must not be null.
         */
        IPersistence component;

        /**
         * This is a list of filters. This field must not be null.
         */
        List filters;

        /**
         * This lists all owned MofPackages.
         */
        List ownedMofPackages;

        /**
         * This lists the workspaces available from the persistence component
         * for M1 and M2 layer.
         */
        List workspacesAvailableM1;
        List workspacesAvailableM2;

        /**
         * This is the guid for the persistence component.
         * Each registered persistence component gets a different guid.
         */
        String guid;

        /**
         * Default constructor for a persistence component
         * @param component the persistence component
         * @param filters collection of Strings, here qualified names
         */
        public PersistenceComponent(IPersistence component, Collection filters) {
            // The filters are copied into a new list. Null gives an empty list, so getFilters
            // never returns null.
            this.component = component;
            if (filters != null) {
                this.filters = new LinkedList(filters);
            } else {
                this.filters = new LinkedList();
            }
            this.ownedMofPackages = new LinkedList();
            // Every entry gets a fresh guid, so two entries wrapping the same component are still
            // not equal.
            this.guid = Utilities.getUtilities().getGUID();

            // take the workspaces from the persistence component
            this.workspacesAvailableM1 = component.getWorkspacesAvailableM1(null);
            // Both workspace lists are fetched once, with a null connection, and kept.
            // registerWorkspace appends to them and getPCsOfConnection reads the M1 list. A null
            // M1 list makes the component available to every connection.
            this.workspacesAvailableM2 = component.getWorkspacesAvailableM2(null);
        }

        /**
         * Returns the persistence component.
         * @return the persistence component
         */
        public IPersistence getComponent() {
            return this.component;
        }

        /**
         * Returns the owned MofPackages.
         * @return the list as list
         */
        public List getOwnedMofPackages() {
            return this.ownedMofPackages;
        }

        /**
         * Returns the filters.
         * @return the list as list
         */
        public List getFilters() {
            return this.filters;
        }

        /**
         * Returns the guid of this persistence component.
         * @return the guid
         */
        public String getGuid() {
            return this.guid;
        }

        /**
         * Returns a string representation of this proxy
         * @return the string representation
         */
        public String toString() {
            StringBuffer sb = new StringBuffer(1024);
            sb.append("Persistence Component: " + this.component.getClass().getName());
            sb.append(Utilities.SystemLineSeparator);
            return sb.toString();
        }

        /**
         * Returns workspaces available.
         * @return List(Workspace) of workspaces for M1 layer
         */
        public List getWorkspacesAvailableM1() {
            return this.workspacesAvailableM1;
        }

        /**
         * Returns workspaces available.
         * @return List(Workspace) of workspace for M2 layer
         */
        public List getWorkspacesAvailableM2() {
            return this.workspacesAvailableM2;
        }

        /**
         * Two entries are equal when their guids match. A String argument is compared with the
         * class name of the wrapped component instead.
         */
        public boolean equals(Object arg0) {
            boolean flag = false;
            if( arg0 instanceof PersistenceComponent ) {
              if(((PersistenceComponent)arg0).getGuid().compareTo(this.getGuid()) == 0 ) {
                flag = true;
              }
            } else if( arg0 instanceof String ) {
              if(component.getClass().getName().compareTo((String)arg0) == 0 ) {
                flag = true;
              }
            }
            return flag;
          }

        /**
         * hashCode uses the guid, consistent with equals between entries. Hashed sets therefore
         * keep an entry once even when it sits in both pcsM1 and pcsM2.
         */
        public int hashCode() {
            return this.getGuid().hashCode();
        }

    } //class PersistenceComponent


    /**
     * This is the TransactionController for a specific connection.
     */
    protected class TransactionController {
        /**
         * This is the connection for which this controller was created.
         */
        private IConnection connection = null;

        /**
         * Constructor for a controller.
         * @param con the connection to be used
         */
        public TransactionController(IConnection con) {
            this.connection = con;
        }

        /**
         * The transaction has begun.
         * @param mofLayer the MOF layer used
         */
        public void transactionBegin(int mofLayer) {
            String method = "transactionBegin()";
            location.entering("transactionBegin()");
            location.logT(100, "transactionBegin()", MMRResourceAccessor.getInstance().getMessageText(connection, "1050"), new Object[] {connection, new Integer(0)});
            // Each component is called separately. An exception is logged and the next component
            // is still called.
            Iterator iter = getPCsOfConnection(mofLayer, true, connection).iterator();
            PersistenceComponent pc;
            while (iter.hasNext()) {
                pc = (PersistenceComponent) iter.next();
                try {
                    pc.getComponent().transactionBegin(connection);
                } catch (Exception e) {
                    writeExceptionToCategory("transactionBegin()", e);
                }
            }
            location.exiting();
        }


        /**
         * This informs the RepositoryServer just before the transaction is committed.
         * @param mofLayer the MOF layer used
         * @param modelElementsInsert Collection (MofId, IModelElement)
         * @param modelElementsAssocInsert Map (MofId, AssociationsOfObject)
         * @param modelElementsDelete Collection(Strings)
         * @param objectInsert Collection (MofId, MMRObject)
         * @param objectAssocInsert Map (MofId, AssociationsOfObject)
         * @param objectsDelete Collection(Strings)
         * @return true if persistence components allowed to commit
         */
        public boolean transactionBeforeCommit(int mofLayer,
                Collection modelElementsInsert, Map modelElementsAssocInsert,
                Collection modelElementsDelete, Collection objectInsert,
                Map objectAssocInsert, Collection objectsDelete) {
            String method = "transactionCommit()";
            location.entering("transactionCommit()");
            boolean res = true;
            Iterator iter = getPCsOfConnection(mofLayer, true, connection).iterator();
            PersistenceComponent pc;
            // The loop stops at the first component that refuses. An exception leaves res as it
            // was, so a throwing component does not veto the commit.
            while (iter.hasNext() && res) {
                pc = (PersistenceComponent) iter.next();
                try {
                    res = pc.getComponent().transactionBeforeCommit(connection,
                        modelElementsInsert, modelElementsAssocInsert,
                        modelElementsDelete, objectInsert,
                        objectAssocInsert, objectsDelete);
                } catch (Exception e) {
                    writeExceptionToCategory(getMethodNamePc(pc, "transactionCommit()"), e);
                }
            }
            location.exiting();
            return res;
        }

        /**
         * The transaction is to be committed.
         * @param mofLayer the MOF layer used
         */
        public void transactionCommit(int mofLayer) {
            String method = "transactionCommit()";
            location.entering("transactionCommit()");
            location.logT(100, "transactionCommit()", MMRResourceAccessor.getInstance().getMessageText(connection, "1053"), new Object[] {connection, new Integer(0)});
            Iterator iter = getPCsOfConnection(mofLayer, true, connection).iterator();
            PersistenceComponent pc;
            while (iter.hasNext()) {
                pc = (PersistenceComponent) iter.next();
                try {
                    pc.getComponent().transactionCommit(connection);
                } catch (Exception e) {
                    writeExceptionToCategory("transactionCommit()", e);
                }
            }
            location.exiting();
        }


        /**
         * The transaction is to be discarded.
         * @param mofLayer the MOF layer used
         */
        public void transactionRollback(int mofLayer) {
            String method = "transactionRollback()";
            location.entering("transactionRollback()");
            location.logT(100, "transactionRollback()", MMRResourceAccessor.getInstance().getMessageText(connection, "1053"), new Object[] {connection, new Integer(0)});
            Iterator iter = getPCsOfConnection(mofLayer, true, connection).iterator();
            PersistenceComponent pc;
            while (iter.hasNext()) {
                pc = (PersistenceComponent) iter.next();
                try {
                    pc.getComponent().transactionRollback(connection);
                } catch (Exception e) {
                    writeExceptionToCategory("transactionRollback()", e);
                }
            }
            location.exiting();
        }

    } //class TransactionController



} //class RepositoryServer
