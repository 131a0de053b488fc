/*
 * Wipes the device's persisted data and then resets SmartSync state. performReset first resets
 * persistence through the persistence runtime. It then goes through every mobile solution
 * descriptor that is a SmartSync application or is the framework descriptor. For each conversation
 * id of such a descriptor, it switches the SmartSync context and calls the SmartSync adapter's
 * reset. For shared conversation ids it first opens the merepmeta.xml metadata: from the first
 * installed jar for AWT runtimes, from the webapps directory for JSP runtimes, or from a backup
 * copy for WebDynpro and framework descriptors. Exceptions from either phase are logged, not
 * rethrown.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.services.ClientDataReset;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Class for deleting the whole SmartSync and persistence data on the device.
 */
public class ResetClientData extends ClientDataReset {

   /**
    * Matched as a lowercase suffix of file and zip entry names, so a name such as
    * "META-INF/MerepMeta.xml" also matches.
    */
   private static final String MEREP_META = "merepmeta.xml";
   /**
    * TYPE and RUNTIME are descriptor property keys; the other constants are values compared with
    * equalsIgnoreCase, so "awt" and "AWT" select the same branch.
    */
   private static final String TYPE = "TYPE";
   private static final String RUNTIME = "RUNTIME";
   private static final String APPLICATION = "APPLICATION";
   private static final String AWT = "AWT";
   private static final String JSP = "JSP";
   private static final String WEBDYNPRO = "WEBDYNPRO";
   private static final String FRAMEWORK = "FRAMEWORK";
   private static final Trace trace = Trace.getInstance("MI/Core");
   private static final Trace trace_depl = Trace.getInstance("MI/Deployment");
   
   
   private final void resetSmartSync() throws SmartSyncException {
      //cycle through all MobileSolutionDescriptor which have Offline:SmartSync flag
      //switch context and reset conversationId
      
      MobileSolutionDescriptor frameworkMsd = ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor();
      SmartSyncAdapter smartSyncAdapter = (SmartSyncAdapter)Configuration.getInstance().getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");
      MobileSolutionDescriptor[] msds = ApplicationManager.getInstance().getMobileSolutionDescriptors();
      for (int i = 0; i < msds.length; i++) {
         MobileSolutionDescriptor msd = msds[i];
         // The framework descriptor is processed even when it is not flagged as a SmartSync
         // application.
         if (!(msd.isItASmartSyncApplication() || msd.equals(frameworkMsd)))
            continue;
         ConversationId[] convIdsForMsd = ConversationIdHandler.getInstance().getAllConversationIdsForApplication(msd);
         for (int j = 0; j < convIdsForMsd.length; j++) {
            ConversationId convId = convIdsForMsd[j];

            InputStream metaDataInputStream = null;
            // Only shared conversation ids get metadata; for the others the adapter receives a
            // null stream.
            if (convId.isSharedConversationId()) {
               metaDataInputStream = getSmartSyncMetaDataForMSD(msd);
            }
            
            // The context switch comes before each reset call, so each reset runs after the
            // conversation id just read has been selected.
            ApplicationManager.getInstance().switchSmartSyncContext(convId.getUser(), convId.getMsd(), convId.isSharedConversationId());
            smartSyncAdapter.resetSmartSync(metaDataInputStream);
         }
      }
   }

   public void performReset() {
      try {
         // Persistence is reset first; a PersistenceException skips the whole SmartSync phase. A
         // SmartSyncException stops the loop, so the remaining conversation ids are not reset.
         resetPersistedData();
         resetSmartSync();
      } catch (PersistenceException pex) {
         trace.logException(pex);
      } catch (SmartSyncException e) {
         trace.logException(e);
      }
   }


   /**
    * in a jsp MSD try to find merepmeta.xml (jsp application)
    * @param msd the mobile solution descriptor of the application
    * @return InputStream of merepmeta.xml or null
    */
   private InputStream parseApplicationDirectoryForMerepMeta(MobileSolutionDescriptor msd) {
      // Builds "<InstallationPath>/webapps/" with the platform separator; for example, install
      // path "/mi" gives "/mi/webapps/".
      String webappsfolder = new StringBuffer().append(Configuration.getInstance().getProperty("MobileEngine.InstallationPath")).append(File.separator).append("webapps").append(File.separator).toString();
      
      // Appends the descriptor name, so a descriptor "APP" is looked up in "/mi/webapps/APP"; a
      // missing directory yields null.
      File jspDir = new File(webappsfolder.concat(msd.getName()));
      if (!jspDir.exists()) {
         return null;
      }

      // Only direct children are checked, and the first name that matches is opened; the caller
      // receives the open stream.
      String[] files = jspDir.list();
      for (int i = 0; i < files.length; i++) {
         if (files[i].toLowerCase().endsWith(MEREP_META)) {
            File f = new File(jspDir, files[i]);
            try {
               return new FileInputStream(f);
            } catch (FileNotFoundException e) {
               trace.logException(e);
            }
         }
      }

      return null;
   }


   private void resetPersistedData() throws PersistenceException {
      IPersistenceRuntime.getInstance().resetPersistence();
   }

   
   /**
    * jar file containing a merepmeta.xml (AWT application).
    * @param filePath path of the installed jar file
    * @return InputStream of merepmeta.xml or null
    */
   private InputStream parseJarFileForMerepMeta(String filePath) {

      try {
         // Any failure, such as an unreadable or non-zip file, is caught below and logged, and the
         // method returns null. The returned stream reads from this open ZipFile.
         ZipFile zip = new ZipFile(filePath);
         
         for (Enumeration jarFileEntries = zip.entries(); jarFileEntries.hasMoreElements();) {
             ZipEntry jarFileEntry = (ZipEntry)jarFileEntries.nextElement();
             String currentEntryName = jarFileEntry.getName();
             if (currentEntryName.toLowerCase().endsWith(MEREP_META)) {
                return zip.getInputStream(jarFileEntry);
             }
         }
      } catch (Exception ex) {
         trace.logException(ex);
      }

      return null;
   }

   
   private InputStream getSmartSyncMetaDataForMSD(MobileSolutionDescriptor msd) {
      //in case of AWT -> retrieve metadata from jar/ear file
      //in case of JSP -> retrieve metadata from directory
      //in case of framework -> use backup copy

      String type = msd.getPropertyValueForKey(TYPE);
      // Example: TYPE "Application" with RUNTIME "JSP" takes the directory search. An application
      // with any other runtime falls through to the final null. The second branch is also taken
      // when the name starts with "MOBILEENGINE", whatever the type, unless the type is
      // APPLICATION.
      if (type.equalsIgnoreCase(APPLICATION)) {
         //AWT 
         String runTime = msd.getPropertyValueForKey(RUNTIME);
         if (runTime.equalsIgnoreCase(AWT)) {
            InputStream is = getMetaDataInputStreamForAWTApplication(msd);
            if (is != null) {
               trace_depl.log(90, "InputStream for " + msd.getName() + " is " + is.toString());
            }
            return is;
         }
         
         //JSP
         if (runTime.equalsIgnoreCase(JSP)) {
            InputStream is = parseApplicationDirectoryForMerepMeta(msd);
            if (is != null) {
               trace_depl.log(90, "InputStream for " + msd.getName() + " is " + is.toString());
            }
            return is;
         }
         
         //WEBDYNPRO
         if (runTime.equalsIgnoreCase(WEBDYNPRO)) {
            InputStream is = getGenericMetaData(msd);
            if (is != null) {
               trace_depl.log(90, "InputStream for " + msd.getName() + " is " + is.toString());
            }
            return is;
         }
      
      } else if (type.equalsIgnoreCase(FRAMEWORK)
            || msd.getName().startsWith("MOBILEENGINE")) {
         
         InputStream is = getGenericMetaData(msd);
         if (is != null) {
            trace_depl.log(90, "InputStream for " + msd.getName() + " is " + is.toString());
         } else {
            trace_depl.log(90, "InputStream for " + msd.getName() + " is null");
         }
         return is;
      }

      return null;

   }

   
   private InputStream getGenericMetaData(MobileSolutionDescriptor msd) {
      // The backup copy is looked up by descriptor name; a null file or an unopenable file gives
      // null.
      File f = new MetaDataBackupHelper().getMetaDataCopyForMSD(msd.getName());
      if (f != null) {
         try {
            InputStream is = new FileInputStream(f);
            return is;
         } catch (FileNotFoundException e) {
            trace.logException(e);
         }
      }
      return null;
   }
   
   
   private InputStream getMetaDataInputStreamForAWTApplication(MobileSolutionDescriptor msd) {
      String[] installedFiles = msd.getInstalledFiles();
      // Only the first installed file is searched for the metadata.
      return parseJarFileForMerepMeta(installedFiles[0]); 
   }
}
