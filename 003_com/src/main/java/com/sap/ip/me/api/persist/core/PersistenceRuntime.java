package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.persist.app.PackagePersistenceMaster;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 *          This is the root class of the persistence API. The current instance
 *           can obtained by calling:
 *           <blockquote><pre>
 *       PersistenceRuntime pers = PersistenceRuntime.getInstance();
 *           </pre></blockquote> 
 * 
 *           The PersistenceRuntime acts as a factory and manager and root of the application logic.
 *           As a factory, it is able to return <tt>TransactionManager</tt>s and <tt>PersistenceManager</tt>s 
 *           for visibilities defined for your application.
 *           As a manager, it takes care of registering the <tt>PackagePersistenceMaster</tt>s the application
 *           wishes the persistence framework to be aware of.
 *           For the application logic of Persistence, it is crucial that the PackagePersistenceMasters
 *           are registered. Therefore, it is also the task of the PersistenceRuntime to setup (create and open)
 *           the application data 'persistent stores', e.g. a database or the file system.
 */
public abstract class PersistenceRuntime {

    //--------------------------- FIELDS ---------------------------
    /** The current instance of the PersistenceRuntime. */
    private static PersistenceRuntime instance;

    //--------------------------- PUBLIC METHODS ---------------------------
    /** Returns the current instance of the PersistenceRuntime. */
    public static PersistenceRuntime getInstance() {
        // Nothing in this class clears instance. Once set, it survives
        // PersistenceImplementation._init().
        if (instance == null) {
            // The class is resolved by name once and kept in persistenceRuntimeClass. The
            // configured class must extend PersistenceRuntime, or the cast throws
            // ClassCastException. With NONE the lookup yields null, instance stays null, and the
            // lookup repeats on every call.
            instance =
                (PersistenceRuntime)PersistenceImplementation.getImplementation().
                    getSingletonInstance((persistenceRuntimeClass == null) ? (persistenceRuntimeClass = classForName(
                                     "com.sap.ip.me.api.persist.core.PersistenceRuntime")) :
                                                                             persistenceRuntimeClass);
        }
        // May be null when no implementation is configured or the runtime class could not be
        // created.
        return instance;
    }

    //--------------------------- TRANSACTION MANAGEMENT METHODS ---------------------------
    /** 
     *   Returns the TransactionManager for the given visibility. 
     */
    public abstract TransactionManager getTransactionManager(VisibilityType v) throws PersistenceException;

    /** Returns a PersistenceManager for a visibility. Request for a TransactionManager for the same visibility returns the
      * same transaction manager singleton.
      * @param v VisibilityType to return a PersistenceManager for
      * @return a PersistenceManager for the VisibilityType given
      *  @exception PersistenceException
      */
    public abstract PersistenceManager getPersistenceManager(VisibilityType v) throws PersistenceException;


    //--------------------------- PERSISTENT STORAGE CREATION / OPENING / CLOSING / DROPPING ---------------------------
    /** Registers a PackagePersistenceMaster to perform persistence operations 
     *  on the respective persistent types.
     *  On the persistent types for which the PackagePersistenceMaster performs 
     *  persistence operations, a ClassDescriptor will be created via the 
     *  PackagePersistenceMaster.createClassDescriptors() method. Also, in 
     *  order to be able to perform persistence operations on the persistent
     *  types, the script for creating the persistent stores for these types 
     *  must be executed, and the PersistenceRuntime must be notified to open
     *  the respective persistent stores for them.  
     *  @param ppm PackagePersistenceMaster to be registered
     *  @exception PersistenceException
     */
    public abstract void registerPersistenceMaster(PackagePersistenceMaster ppm) throws PersistenceException;

    //--------------------------- RUNTIME DESCRIPTION METHODS ---------------------------
    /** Obtain the ClassDescriptor object associated with a persistent class. */
    public abstract ClassDescriptor getClassDescriptor(String classname) throws PersistenceException;

    //--------------------------- ADMINISTRATION METHODS ---------------------------
    /** FOR UNIT TESTING ONLY: 
        Method needed for resetting PersistenceRuntime to initial state. 
      */
    public abstract void _reset();

    /** Optimize and tidy up the database. */
    public void optimizeDatabase() throws PersistenceException {
    }


    //--------------------------- PRIVATE FIELDS & METHODS ---------------------------
    static Class persistenceRuntimeClass = null;

    /** Static method for looking up the class as declared by "type" parameter on runtime. */
    static Class classForName(String type) {
        try {
            // This class is part of this package, so the lookup is expected to succeed.
            return Class.forName(type);
        } catch (ClassNotFoundException cnfe) {
            // Turned into an unchecked Error so callers need no throws clause. Only the message is
            // kept, not the original exception.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

} // end class PersistenceRuntime
