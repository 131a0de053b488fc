package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.core.PersistenceImplementation;

/**
 * A <code>IPersistenceRuntime</code> is used to configure the access of the database.
 */
public abstract class IPersistenceRuntime {

  /**
   * getInstance
   * @return IPersistenceRuntime
   */
  public static IPersistenceRuntime getInstance() {
    // Same lazy lookup as in IDescriptorRuntime. The class is loaded by name once and cached in
    // persistenceRuntimeType. PersistenceImplementation supplies the instance, which is kept for
    // later calls. A null result makes the next call look it up again.
    if (instance == null) {
      instance = (IPersistenceRuntime) PersistenceImplementation.
          getImplementation().getSingletonInstance((persistenceRuntimeType == null) ?
              (persistenceRuntimeType = loadClass(
                  "com.sap.ip.me.spi.persist.IPersistenceRuntime")
                   )
              : persistenceRuntimeType);
    }
    return instance;
  }

  /**
   * This retrieves the current <code>IPersistenceContainerFactory</code>.
   * @return IPersistenceContainerFactory
   */
  public abstract IPersistenceContainerFactory getPersistenceContainerFactory();

  /**
   * Creates a <code>IPersistenceManager</code> for a specific <code>IClassDescriptor</code>.
   * The <code>IClassDescriptor</code> may not exist before. Instead of querying for the descriptors existence
   * just return an IPersistenceManager. The check will occur on execution of a PersistenceOperation.
   * @param descName the descriptor that is used to create a IPersistenceManager
   * @return IPersistenceManager
   */
  public abstract IPersistenceManager getPersistenceManager(String descName);

  /**
   * Resets the persistence completely. All information about
   * descriptors, indexes and data is deleted. The persistence
   * does behave like after a fresh start.
   *
   * Should be used with care.
   */
  public abstract void resetPersistence();
  
  /**
   * finalizePersistence. Closes the persistence.
   * After a restart of the persistence, the runtime is in initial state.
   *
   * Should be used with care.
   */
  public abstract void finalizePersistence();
  
  /**
   * Retrieves the ISecurityHelper allowing to implement the 
   * connect/reconnect to the database.
   * Will return <code>null</code>, if not supported.
   * 
   * @return ISecurityHelper can be <code>null</code>, if not supported.
   */
  public abstract ISecurityHelper getISecurityHelper();

  /**
   * The current instance.
   */
  private static IPersistenceRuntime instance;
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error, keeping only the message.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Null until the first getInstance() call sets it. After that, the same Class object is reused.
   */
  static Class persistenceRuntimeType;
  
}
