package com.sap.ip.buildTools.misc;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/** Standard for info file for source code.
 ** The source info file is written to cfg/gen/info.sync. Build info is written to info.gen.
 ** It contains all the info available for a version such as changelist and timestamps.
 **/
public class InfoFile extends Properties {

   /* standard settings
    */
   public static final String SYNCINFO        = "info.sync";
   public static final String SYNCINFO_CFGPATH= "gen";
   public static final String SYNCINFO_PATH   = "cfg/"+SYNCINFO_CFGPATH;
   public static final String GENINFO         = "info.gen";
   public static final String GENINFO_PATH    = ".";
   public static final String TYPE            = "type";
   public static final String TYPE_SOURCE     = "source";
   public static final String TYPE_BUILD      = "build";
   public static final String SYNCTIME        = "synctime";
   public static final String PORT            = "port";
   public static final String DEPOT           = "depot";
   public static final String PROJECT         = "project";
   public static final String LABEL           = "label";
   public static final String CHANGELIST      = "changelist";
   public static final String PATCH           = "patch";
   public static final String CLIENT          = "client";
   public static final String TIMESTAMP       = "timestamp";
   public static final String MODTIME         = "modtime";

   public String getPort() {
      return getProperty(PORT);
   }
   
   public String getDepot() {
      return getProperty(DEPOT);
   }

   public String getProject() {
      return getProperty(PROJECT);
   }

   public String getLabel() {
      return getProperty(LABEL);
   }

   public String getPatch() {
      return getProperty(PATCH);
   }

   public String getChangeList() {
      return getProperty(CHANGELIST);
   }

   public String getClient() {
      return getProperty(CLIENT);
   }

   public String getTimestamp() {
      return getProperty(TIMESTAMP);
   }

   public String getModTime() {
      return getProperty(MODTIME);
   }

   public VersionName getVersion() {
      String project;
      if ((project = getProject()) == null) {
         return null;
      }
      /* This assumes that the project string is of the form <project>/<release> */
      int ix = project.indexOf('/');
      // Splits at the first slash and trims both parts: " p / r/x " gives project "p" and release
      // "r/x".
      return new VersionName(project.substring(0, ix).trim(),
                             project.substring(ix + 1).trim(),
                             getLabel());
   }

   /** Write info properties. This always uses the default cfg/gen
    ** file and should lead eventually into a store operation.
    **/
   public void writeSyncInfo(Context ctx, File projectroot, String type) {
      Date date = new Date();
      /* build date string for synctime */   
      String dates=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);

      /* create file */
      File f = new File(projectroot, SYNCINFO_PATH);
      // The directories are created first so the file can be opened; if that fails, the open fails
      // and is only warned about.
      f.mkdirs();
      f = new File(f, SYNCINFO);
      // Type and synctime stay in this object after writing, so a later store keeps them.
      setProperty(TYPE,     type);
      setProperty(SYNCTIME, dates);
      try {
         FileOutputStream fos = new FileOutputStream(f);
         try {
            // The header line written is the type followed by " info".
            store(fos, type + " info");
         } finally {
            fos.close();
         }
      } catch (IOException ie) {
         MessageHandler.get(ctx).Warning("cannot write "+f.getAbsolutePath()+": "+ie);
      }
   }

   /** Read info properties from projectroot/cfg/gen.
    ** This always uses the default cfg/gen file.
    **/
   public boolean readSyncInfo(File projectroot) {
      // Without a context a missing or unreadable file only returns false, with no warning.
      return readSyncInfo(null, projectroot);
   }

   /** Read info properties from projectroot/cfg/gen.
    **/
   public boolean readSyncInfo(Context ctx, File projectroot) {
      File f = new File(projectroot, SYNCINFO_PATH+"/"+SYNCINFO);
      return read(ctx, f);
   }

   /** Read info properties from projectroot/info.gen.
    **/
   public boolean readBuildInfo(Context ctx, File projectroot) {
      File f = new File(projectroot, GENINFO_PATH+"/"+GENINFO);
      return read(ctx, f);
   }

   private boolean read(Context ctx, File f) {
      try {
         BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
         try {
            // Loading adds to the properties already held; keys absent from the file keep their
            // earlier values.
            load(bis);
            Debug.debug2("properties found "+f);
            Debug.debug2(this);
            // True only after a successful load; every failure path returns false.
            return true;
         } catch (IOException e) {
            if (ctx != null) {
               MessageHandler.get(ctx).Warning("cannot read "+f+": "+e);
            }
         } finally {
            try {
               bis.close();
            } catch (IOException io) {
               /* ignored */
            }
         }
      } catch (FileNotFoundException fnf) {
         if (ctx != null) {
            MessageHandler.get(ctx).Warning(""+f+" not found: "+fnf);
         }
      }
      return false;
   }

   /** Remove info properties for syncing.
    **/
   public void removeSyncInfo(File projectroot) {
      File f = new File(projectroot, SYNCINFO_PATH + "/" + SYNCINFO);
      // The result of delete is not checked; a missing file is not an error.
      f.delete();
   }

   public void removeBuildInfo(File projectroot, ReleaseName r) {
      /* remove info.gen */
      File f = new File(projectroot, GENINFO_PATH+"/"+GENINFO);
      f.delete();
      /* remove zip file */
      f = new File(projectroot, r.getProjectName()+"."+r.getReleaseName()+".zip");
      f.delete();
   }
}
