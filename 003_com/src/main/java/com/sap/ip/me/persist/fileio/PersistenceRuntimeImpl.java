/*
 * Serves file-based persistence per conversation: transaction and persistence managers are created
 * on the first request for a conversation id, cached in tables keyed by that id, and returned
 * inside a fresh wrapper on every call. Persistence masters are registered per class type and
 * answer descriptor lookups, while a vector collects one descriptor for each newly registered
 * class type. Data lives under a root directory resolved from configuration at construction, with
 * one subdirectory per conversation id. Removal and data reset act on both manager tables for the
 * same id.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.PackagePersistenceMaster;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceManager;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.core.TransactionManager;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.persist.core.InternalTransactionManager;
import com.sap.ip.me.persist.core.PersistenceCleaner;
import com.sap.ip.me.persist.core.PersistenceManagerTXWrapper;
import com.sap.ip.me.persist.core.TransactionManagerTXWrapper;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

public final class PersistenceRuntimeImpl extends PersistenceRuntime implements
      PersistenceCleaner {

   /**
    * Read by initFileBase for the root directory settings.
    */
   private final static Configuration CONFIG = Configuration.getInstance();

   private final ConversationIdHandler convIdHandler;

   /**
    * Managers keyed by conversation id; an entry exists only after a successful creation.
    */
   private final Hashtable transactionManagers = new Hashtable();
   private final Hashtable persistenceManagers = new Hashtable();
   /**
    * Class type to the master registered last for it.
    */
   private final Hashtable persistenceMasters = new Hashtable();

   /**
    * Absolute root directory shared by all conversations, fixed at construction.
    */
   private final File FILEBASE;
   /**
    * Descriptors in registration order, one per class type from its first registration.
    */
   private final Vector allClassDescriptors = new Vector();

   /**
    * Constructor.
    */
   public PersistenceRuntimeImpl() {

      Trace
            .getInstance("MI/Persistence")
            .log(
                  90,
                  "Me Persistence initialization, step 2: start create instance of com.sap.ip.me.persist.core.PersistenceRuntimeImpl");

      this.convIdHandler = ConversationIdHandler.getInstance();

      Trace
            .getInstance("MI/Persistence")
            .log(
                  90,
                  "Me Persistence initialization, step 3: end create instance of com.sap.ip.me.persist.core.PersistenceRuntimeImpl");

      this.FILEBASE = initFileBase();
   }

   /**
    * Clears all registered managers, persistence masters and class descriptors.
    */
   public void _reset() {
      // The root directory and all files stay untouched, so the next request for a conversation
      // simply creates new managers.
      transactionManagers.clear();
      persistenceManagers.clear();
      persistenceMasters.clear();
      allClassDescriptors.removeAllElements();
   }

   /**
    * Returns a TransactionManager instance
    * 
    * @return an instance of TransactionManager for the current conversation
    */
   public TransactionManager getTransactionManager(VisibilityType visibility)
         throws PersistenceException {
      
      String convId = convIdHandler.getCurrentConversationId(visibility).getId();

      return getTransactionManager(convId);
   }

   private TransactionManager getTransactionManager(String convId)
         throws PersistenceException {

      Trace
            .getInstance("MI/Persistence")
            .log(
                  90,
                  "Me Persistence initialization, step 4: get TransactionManager for ConversationID: {0}",
                  new Object[] {convId});
      
      TransactionManager manager = (TransactionManager) transactionManagers
            .get(convId);
      // A failed construction is not cached, so the next call tries again; a PersistenceException
      // passes through as is and any other exception is wrapped with its text.
      if (manager == null) {
         try {
            manager = new FileTransactionManager(convId, this);
            transactionManagers.put(convId, manager);
         } catch (Exception e) {
            Trace.getInstance("MI/Persistence").logException(e);
            e.printStackTrace();
            if (e instanceof PersistenceException) {
               throw (PersistenceException) e;
            } else {
               throw new PersistenceException(e.toString());
            }
         }
      }
      // A new wrapper is built each call around the shared manager and the transaction it reports
      // at that moment.
      return new TransactionManagerTXWrapper(manager, manager.getTransaction());
   }

   /**
    * Returns a PersistenceManager instance
    * 
    * @return a PersistenceManager instance
    */
   public PersistenceManager getPersistenceManager(VisibilityType v)
         throws PersistenceException {
      String convId = convIdHandler.getCurrentConversationId(v).getId();
      // A missing conversation id means no user is logged on, reported as an illegal state rather
      // than a persistence error.
      if (convId == null) {
         throw new IllegalStateException(
               "user not logging on, cannot get curent conversation id");
      }
      return getPersistenceManager(convId);
   }

   private PersistenceManager getPersistenceManager(String convId)
         throws PersistenceException {
      PersistenceManager manager = (PersistenceManager) persistenceManagers
            .get(convId);
      if (manager == null) {
         try {
            manager = new FilePersistenceManager(convId, this);
            persistenceManagers.put(convId, manager);
         } catch (Exception e) {
            Trace.getInstance("MI/Persistence").logException(e);
            e.printStackTrace();
            if (e instanceof PersistenceException) {
               throw (PersistenceException) e;
            } else {
               throw new PersistenceException(e.toString());
            }
         }
      }
      // As with transaction managers, one manager is shared per conversation but wrapped anew on
      // each call.
      return new PersistenceManagerTXWrapper(manager);
   }

   /**
    * Register a PersistenceMaster.
    */
   public void registerPersistenceMaster(
         PackagePersistenceMaster persistenceMaster)
         throws PersistenceException {
      String[] classtypes = persistenceMaster.getClasstypes();

      for (int x = 0; x < classtypes.length; x++) {
         // Hashtable.put returns the master it replaced; only a class type seen for the first time
         // adds its descriptor, so re-registering routes lookups to the new master while the
         // vector keeps the first descriptor.
         if (persistenceMasters.put(classtypes[x], persistenceMaster) == null) {
            allClassDescriptors.addElement(persistenceMaster.getClassDescriptor(classtypes[x]));
         }
      }
   }

   /**
    * Return all class descriptors.
    */
   public MeIterator getAllClassDescriptors() {
      return new MeIteratorVectorImpl(allClassDescriptors);
   }

   /**
    * Return class descriptor for given class type.
    */
   public ClassDescriptor getClassDescriptor(String classtype)
         throws PersistenceException {
      PackagePersistenceMaster master = (PackagePersistenceMaster) persistenceMasters
            .get(classtype);

      // Two distinct failures: no master for the class type, or a master that returns no
      // descriptor for it.
      if (master == null) {
         throw new PersistenceException("No master registered for classtype {0}",
               new Object[] { classtype });
      }

      ClassDescriptor pclass = master.getClassDescriptor(classtype);

      if (pclass == null) {
         throw new PersistenceException(
               "No ClassDescriptor registered for classtype {0}",
               new Object[] { classtype});
      }
      return pclass;
   }

   /**
    * Drops both cached managers for the id; the conversation's files stay in place.
    */
   public void removeTransactionManager(String convId) {
      this.transactionManagers.remove(convId);
      this.persistenceManagers.remove(convId);
   }

   /**
    * Returns the directory for the given conversation id, creating it if
    * it does not exist.
    */
   public File getFileBase(String convId) {
      // E.g. a root of /data/mi and id c1 give /data/mi/c1; missing directories on the path are
      // created.
      StringBuffer sb = new StringBuffer(200);
      sb.append(this.FILEBASE.getAbsolutePath());
      sb.append(File.separator);
      sb.append(convId);

      File f = new File(new File(sb.toString()).getAbsolutePath());
      if (!f.exists()) {
         f.mkdirs();
      }
      return f;
   }

   /**
    * This returns the base directory, WITHOUT the conversation ID. This directory
    * is common for all conversations. It is created when this runtime is
    * constructed.
    */
   public File getFileBase() {
      return this.FILEBASE;
   }

   /**
    * Creates the base directory for all file based persistence activities for
    * this engine
    */
   private File initFileBase() {
      StringBuffer sbDir = new StringBuffer(200);
      // Defaults to false, so the root directory is normally taken under the installation path;
      // e.g. installation path /opt/mi and root dir data give /opt/mi/data.
      boolean isAbsoluteDir = CONFIG.getBoolean(
            "MobileEngine.Persist.RootDir.isAbsolute", false);

      if (!isAbsoluteDir) {
         // if the directory is not specified as absolute, then it is
         // relative to the MI installation directory
         String instDir = CONFIG
               .getProperty("MobileEngine.InstallationPath");

         sbDir.append(instDir);
         sbDir.append(File.separator);
      }
      sbDir.append(CONFIG.getProperty("MobileEngine.Persist.Rootdir"));

      // A path that is still relative is resolved against the working directory, then created with
      // any missing parents.
      File f = new File(new File(sbDir.toString()).getAbsolutePath());
      if (!f.exists()) {
         f.mkdirs();
      }

      return f;
   }

   public void deleteAllDataForConversationId(String convId)
         throws PersistenceException {
      // Resets the transaction manager first, then the persistence manager; an id with no cached
      // manager in a table is skipped there.
      deleteAllDataForConversationId(this.transactionManagers, convId);
      deleteAllDataForConversationId(this.persistenceManagers, convId);
   }

   /**
    * Resets the manager (transaction or persistence) registered for the
    * conversation id, if there is one.
    */
   private void deleteAllDataForConversationId(Hashtable managers, String convId)
         throws PersistenceException {
      // The stored manager is cast to InternalTransactionManager to call reset, so both tables
      // must hold managers of that type.
      if (managers.containsKey(convId)) {
         ((InternalTransactionManager) managers.get(convId)).reset();
      }
   }
}
