/*
 * Prepares and tears down a SAPDB instance for building an installation image by running
 * command-line tools through OsCommandExecuter. Tool paths, drive, shell and credentials come from
 * java:comp/env entries read one at a time by getProperty, while the mobile engine settings are
 * read as a whole context by getImageProperties. createDatabaseInstance runs the creation script
 * and returns those settings with the JDBC URL completed. createBackup then runs its steps in a
 * fixed order, each using files left by the one before, and cleanUpDatabase stops, drops and
 * unregisters the instance. All dbmcli calls go through three helpers that differ only in how they
 * authorize.
 */
package com.sap.ip.mi.insttoolkit.sapdb.ejb;

import com.sap.ip.me.insttoolkit.InstallationImage;
import com.sap.ip.me.insttoolkit.business.DatabaseManagerException;
import com.sap.ip.me.insttoolkit.business.IDatabaseManager;
import com.sap.ip.me.insttoolkit.utils.OsCommandExecuter;

import java.io.File;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Binding;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * The SAPDB Database Manager EJB, model specification: see IDatabaseManager
 *
 * Contains all logic for database tasks before and after imaging, using
 * the SAPDB command line tools
 *
 */
public class DatabaseManagerSapDbBean implements SessionBean, IDatabaseManager {

  private static final String IMAGE_PROPERTIES = "itool/SAPDB";

  /**
   * The script name ends with a space and each option begins and ends with one, so plain
   * concatenation in createDatabaseInstance yields separated tokens.
   */
  private static final String DB_SCRIPT_NAME = "create_db ";
  private static final String DB_SCRIPT_PARAM_DEPEND = " -depend ";
  private static final String DB_SCRIPT_PARAM_INDEPEND = " -indep_prog ";
  private static final String DB_SCRIPT_PARAM_SRCPATH = " -srcpath ";

  private static final String MOBILEENGINE_PERSIST_JDBC_DBURL = "MobileEngine.Persist.Jdbc.DbUrl";

  /**
   * These keys are relative to java:comp/env and are resolved by getProperty.
   */
  private static final String SHELL_COMMAND = "itool/SAPDB/SHELL_COMMAND";
  private static final String DRIVE = "itool/SAPDB/DRIVE";
  private static final String SAPDB_PROG_DIR = "itool/SAPDB/SAPDB_PROG_DIR";
  private static final String SAPDB_DEPENDENT_PATH = "itool/SAPDB/SAPDB_DEPENDENT_PATH";
  private static final String SAPDB_INDEP_PROG_PATH = "itool/SAPDB/SAPDB_INDEP_PROG_PATH";

  // Database manager command line client and the commands used for cleanup
  private static final String DBMCLI = "dbmcli";
  private static final String DB_STOP = "db_stop";
  private static final String DB_DROP = "db_drop";
  private static final String INST_UNREG = "inst_unreg";

  /**
   * Unlike the other keys, this one is an absolute name, because getImageProperties passes it
   * straight to listBindings without adding the prefix.
   */
  private static final String ME_CONFIG_JNDI_CONTEXT = "java:comp/env/itool/SAPDB/ME_CONFIG";
  private static final String SAPDB_DATA_DIR = "itool/SAPDB/SAPDB_DATA_DIR";
  private static final String DB_NAME_ON_DEVICE = "itool/SAPDB/DB_NAME_ON_DEVICE";
  /**
   * These relative keys hold the credentials used by the String[] overload of
   * executeAuthorizedDatabaseCommand.
   */
  private static final String MOBILEENGINE_PERSIST_JDBC_DBUSER = "itool/SAPDB/ME_CONFIG/MobileEngine.Persist.Jdbc.DbUser";
  private static final String MOBILEENGINE_PERSIST_JDBC_DBUSERPASSWORD = "itool/SAPDB/ME_CONFIG/MobileEngine.Persist.Jdbc.DbUserPassword";

  private SessionContext myContext;


  public void ejbRemove() {}

  public void ejbActivate() {}

  public void ejbPassivate() {}

  public void setSessionContext(SessionContext ctx) {
    this.myContext = ctx;
  }

  /**
   * Creates a SAPDB instance with the name specified in the image object.
   * Returns a set of SAPDB specific properties to be merged into the main image
   * properties.
   *
   * @param anImage The image specific properties
   * @return The SAPDB specific properties
   */
  public Properties createDatabaseInstance(InstallationImage anImage) throws DatabaseManagerException {

    // Rejecting any character other than letters, digits and underscore keeps the name a single
    // token in the shell command built below.
    if (!isPlainName(anImage.getDbName()))
      throw new DatabaseManagerException(
        "Invalid database instance name " + anImage.getDbName(),
        null);

    // execute database creation
    int errorCode = 0;
    // params[0] is the drive setting and params[1] the full script line; for the name ME01 it
    // reads <prog dir>/create_db ME01 -depend <dependent path> -indep_prog <indep prog path>
    // -srcpath <prog dir>.
    String[] params = new String[2];
    params[0] = getProperty(DRIVE);
    params[1] =
      getProperty(SAPDB_PROG_DIR)
        + "/"
        + DB_SCRIPT_NAME
        + anImage.getDbName()
        + DB_SCRIPT_PARAM_DEPEND
        + getProperty(SAPDB_DEPENDENT_PATH)
        + DB_SCRIPT_PARAM_INDEPEND
        + getProperty(SAPDB_INDEP_PROG_PATH)
        + DB_SCRIPT_PARAM_SRCPATH
        + getProperty(SAPDB_PROG_DIR);

    // Any non-zero exit code aborts with DatabaseManagerException before the properties are read.
    errorCode = OsCommandExecuter.executeCommand(getProperty(SHELL_COMMAND), params);
    if (errorCode != 0)
      throw new DatabaseManagerException(
        "Creation of database instance " + anImage.getDbName() + "failed",
        null);

    // setup properties
    Properties mobileEngineConfigParameters = getImageProperties(ME_CONFIG_JNDI_CONTEXT);
    // The instance name is appended to the configured base URL, so a base of U and the name ME01
    // give UME01. This expects DbUrl to be bound as a String in the ME_CONFIG context, because
    // Properties.getProperty returns null for any other value.
    mobileEngineConfigParameters.setProperty(
      MOBILEENGINE_PERSIST_JDBC_DBURL,
      mobileEngineConfigParameters.getProperty(MOBILEENGINE_PERSIST_JDBC_DBURL) + anImage.getDbName());
    return mobileEngineConfigParameters;
  }

  /**
   * Checks that a database instance name consists only of letters, digits and underscores.
   */
  private static boolean isPlainName(String name) {
    // Null and empty names are rejected. Character.isLetterOrDigit also admits non-ASCII letters
    // and digits, so ME_01 passes while ME 01 stops at the space.
    if (name == null || name.length() == 0)
      return false;
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_')
        return false;
    }
    return true;
  }

  /**
   * This method looks up a single property in the environment.
   *
   * @return The property value as string.
   */
  public String getProperty(String aPropertyName) throws DatabaseManagerException {
    try {
      InitialContext iCtx = new InitialContext();
      // The bound object is turned into text with toString, so a binding that is not a String
      // still yields a value; a NamingException is wrapped together with the property name.
      return iCtx.lookup("java:comp/env/" + aPropertyName).toString();
    }
    catch (NamingException e) {
      throw new DatabaseManagerException("Error while retrieving property " + aPropertyName, e);
    }
  }

  /**
   * This method reads all image properties from the environment and returns them
   * as Properties object.
   *
   * @return it returns an empty properties object if error occurs
   */
  public Properties getImageProperties(String aJndiRoot) {
    Properties imageProperties = new Properties();
    try {
      InitialContext iCtx = new InitialContext();
      // Each binding name becomes a key relative to aJndiRoot, and the bound object is stored
      // unchanged as the value.
      NamingEnumeration bindings = iCtx.listBindings(aJndiRoot);
      while (bindings.hasMore()) {
        Binding actualProperty = (Binding) bindings.next();
        imageProperties.put(actualProperty.getName(), actualProperty.getObject());
      }
    }
    catch (NamingException e) {}
    // A naming failure ends the loop silently, so the result holds the entries read so far, or
    // none at all.
    return imageProperties;
  }

  /* (non-Javadoc)
   * @see com.sap.ip.me.insttoolkit.business.IDatabaseManager#createBackup(com.sap.ip.me.insttoolkit.InstallationImage)
   */
  public void createBackup(InstallationImage anImage) throws DatabaseManagerException {
    // The order matters: the medium and the backup must exist before renaming, packing reads the
    // renamed file, and removal deletes that same file; any step that throws stops the rest.
    createMedium(anImage);
    runBackupCreation(anImage);
    renameDatabase(anImage);
    System.out.println("");
    packDatabase(anImage);
    deliverBackup(anImage);
    removeBackupFiles(anImage);
  }
  /**
   * Step 1 for backup
   * create medium
   * ---> dbmcli medium_put <database name> <database name> FILE DATA 0 8 YES
   */
  private void createMedium(InstallationImage anImage) throws DatabaseManagerException {
    // Passed through the environment-credential overload, this becomes dbmcli -d <db> -u
    // <user>,<password> medium_put <db> <db> FILE DATA 0 8 YES.
    String[] backUpParams = new String[8];
    backUpParams[0] = "medium_put";
    backUpParams[1] = anImage.getDbName();
    backUpParams[2] = anImage.getDbName();
    backUpParams[3] = "FILE";
    backUpParams[4] = "DATA";
    backUpParams[5] = "0";
    backUpParams[6] = "8";
    backUpParams[7] = "YES";

    if (0 != executeAuthorizedDatabaseCommand(anImage, backUpParams))
      throw new DatabaseManagerException("Creation of backup medium failed for image " + anImage.getName(), null);
  }
  /**
   *  Step 2 for backup
   *  run backup creation
   */
  private void runBackupCreation(InstallationImage anImage) throws DatabaseManagerException {
    // These four arguments follow the environment credentials, so dbmcli receives eight arguments
    // in all after the tool name.
    String[] backUpParams = new String[4];
    backUpParams[0] = "-uUTL";
    backUpParams[1] = "DBM_USER,DBM_PASSWORD";
    backUpParams[2] = "backup_start";
    backUpParams[3] = anImage.getDbName();

    if (0 != executeAuthorizedDatabaseCommand(anImage, backUpParams))
      throw new DatabaseManagerException("Running backup creation failed for image " + anImage.getName(), null);
  }
  /**
   *  Step 3 for backup
   *  rename backup so that it will be copied with sdbpack
   *  from dataDir/imageName/dbName
   *  to dataDir/imageName/dbNameOnDevice
   */
  private void renameDatabase(InstallationImage anImage) throws DatabaseManagerException {
    // The file at dataDir/imageName/dbName must exist; for image IMG1 and database ME01 it moves
    // to dataDir/IMG1/<name on device>, which is the path backupFileName later returns.
    File file = new File(getProperty(SAPDB_DATA_DIR) + "/" + anImage.getName() + "/" + anImage.getDbName());
    if (file.exists())
      file.renameTo(new File(getProperty(SAPDB_DATA_DIR) + "/" + anImage.getName() + "/" + getProperty(DB_NAME_ON_DEVICE)));
    else
      throw new DatabaseManagerException("Renaming backup file failed for image " + anImage.getName(), null);
  }
  /**
   * Step 4
   * pack up the prepared backup file with sdbpack
   * into IASDB.TGZ in the backup target directory
   */
  private void packDatabase(InstallationImage anImage) throws DatabaseManagerException {
    // sdbpack archives the renamed backup file into IASDB.TGZ inside the directory from
    // backupTargetDir; a non-zero exit code aborts the backup.
    String[] params = new String[6];
    params[0] = "-backup";
    params[1] = backupFileName(anImage);
    params[2] = "-archivename";
    params[3] = "IASDB.TGZ";
    params[4] = "-dir";
    params[5] = backupTargetDir(anImage);
    if (0 != OsCommandExecuter.executeCommand("sdbpack", params))
      throw new DatabaseManagerException("Packing backup failed for image " + anImage.getName(), null);

  }
  /**
   * Step 5
   * deliver backup to target directory
   * currently not implemented
   */
  private void deliverBackup(InstallationImage anImage) throws DatabaseManagerException {

  }
  /**
   * Step 6
   * remove backup files which are no longer used
   */
  private void removeBackupFiles(InstallationImage anImage) throws DatabaseManagerException {
    // This deletes the same path that backupFileName returns, after packing has read it.
    deleteFile(getProperty(SAPDB_DATA_DIR) + "/" + anImage.getName() + "/" + getProperty(DB_NAME_ON_DEVICE));
  }

  /**
   * A missing file is ignored, and the result of delete is discarded.
   */
  private void deleteFile(String fileName) {
    File file = new File(fileName);
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   *  Stops, drops and unregisters the database instance used for image creation
   *  if requested by the image.
   */
  public void cleanUpDatabase(InstallationImage anImage) throws DatabaseManagerException {
    // remove database instance only if specified
    if (anImage.removeDatabaseAfterImageCreation()) {
      // shut down database instance
      executeAuthorizedDatabaseCommand(anImage, DB_STOP);
      // drop database instance
      executeAuthorizedDatabaseCommand(anImage, DB_DROP);
      // execute inst_unreg
      executeDatabaseCommand(anImage, INST_UNREG);
    }
  }

  /**
   * Executes a database command authorized with the database user of the image.
   *
   * @param dbCmd The command to be executed.
   */
  private int executeAuthorizedDatabaseCommand(InstallationImage anImage, String dbCmd) {
    // Builds dbmcli -d <db> -u <image user>,<image password> <cmd>, taking the credentials from
    // the image rather than from the environment, and returns the exit code to the caller.
    String[] params = new String[5];
    params[0] = "-d";
    params[1] = anImage.getDbName();
    params[2] = "-u";
    params[3] = anImage.getDbUser() + "," + anImage.getDbUserPassword();
    params[4] = dbCmd;
    return OsCommandExecuter.executeCommand(DBMCLI, params);
  }
  /**
   * Executes a database command authorized with the database user configured in the environment.
   *
   * @param dbCommandParameters The command to be executed.
   */
  private int executeAuthorizedDatabaseCommand(InstallationImage anImage, String[] dbCommandParameters) throws DatabaseManagerException {
    // Four fixed arguments come before the caller's, so an eight-element command gives a
    // twelve-element array; the credentials come from the environment, and a failed lookup throws
    // before anything runs.
    String[] params = new String[4 + dbCommandParameters.length];
    params[0] = "-d";
    params[1] = anImage.getDbName();
    params[2] = "-u";
    params[3] =
      getProperty(MOBILEENGINE_PERSIST_JDBC_DBUSER) + "," + getProperty(MOBILEENGINE_PERSIST_JDBC_DBUSERPASSWORD);
    // i runs over the target slots 4 to l-1 while i-4 walks the caller's array from its start.
    for (int i = 4, l = dbCommandParameters.length + 4; i < l; i++) {
      params[i] = dbCommandParameters[i - 4];
    }
    return OsCommandExecuter.executeCommand(DBMCLI, params);
  }

  /**
   * Executes a database command which does not require authorization.
   *
   * @param dbCmd The command to be executed.
   */
  private int executeDatabaseCommand(InstallationImage anImage, String dbCmd) {
    // Produces dbmcli <cmd> <db> with no -d or -u, the form used for inst_unreg.
    String[] params = new String[2];
    params[0] = dbCmd;
    params[1] = anImage.getDbName();
    return OsCommandExecuter.executeCommand(DBMCLI, params);
  }
  /**
   * Get qualified database backup file name
   */
  private String backupFileName(InstallationImage anImage) throws DatabaseManagerException {
    // This is the path that renameDatabase moves the data file to.
    return getProperty(SAPDB_DATA_DIR) + "/" + anImage.getName() + "/" + getProperty(DB_NAME_ON_DEVICE);
  }
  /**
   *  return the appropriate device client backup target directory
   */
  public String backupTargetDir(InstallationImage anImage) throws DatabaseManagerException {
    // The root is fixed in code, so for image IMG1 this returns the text
    // C:\IMAGES/IMG1/Client/SAPDB.
    return "C:\\IMAGES/" + anImage.getName() + "/" + "Client/SAPDB";
  }

  public void ejbCreate() throws CreateException {}

}
