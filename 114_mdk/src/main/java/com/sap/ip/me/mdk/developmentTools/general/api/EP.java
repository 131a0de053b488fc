package com.sap.ip.me.mdk.developmentTools.general.api;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Methods used by ME Plugin to configure the extensions in the perspective of E Portal Runtime.
 */
public interface EP {

  /**
   * Classpath category for core classpath entries
   */
  public static final String CORE_CLASSPATH_CATEGORY = "core";

  /**
   * Classpath category for referenced services
   */
  public static final String REFERENCED_SERVICES_CLASSPATH_CATEGORY = "referenced";

  /**
   * Retrieve the current profiles for the project.
   *
   * @param Object project
   * @return AbstractProfiles
   * @throws Exception
   */
  AbstractProfiles getCurrentProfiles(Object project) throws Exception;

  /**
   * @param Object project
   * @return <code>List</code> of possible servlet classes within the current project
   */
  List getServletPossibilites(Object project);

  /**
   * @param Object project
   * @return <code>List</code> of possible JSP files within the current project
   */
  List getJspPossibilites(Object project);

  /**
   * @param Object project
   * @return <code>List</code> of possible portal components within the current project
   */
  List getPortalComponentPossibilites(Object project);

  /**
   * Resets any cached state.
   */
  void resetCaches();

  /**
   * Returns the names of the resource bundles of a project.
   *
   * @param project for which to return the names.
   */
  Set getResourceBundleNames(Object project);

  /**
   * @param Object project
   * @return <code>true</code> if this opened project is to end up as a Portal Component
   */
  boolean isComponentProject(Object project);

  /**
   * Checks for a valid component root.
   *
   * @param root
   * @return <code>true</code> if this folder is possibly the root of a component
   */
  boolean isPossibleComponentRootFolder(File root);

  /**
   * @param Object project
   * @return <code>true</code> if this opened project is to end up as a Smart Sync Application
   */
  public boolean isSmartSyncProject(Object project);

  /**
   * Checks for a valid smart sync root.
   *
   * @param root
   * @return <code>true</code> if this folder is possibly the root of a Smart Sync application
   */
  public boolean isPossibleSmartSyncRootFolder(File root);

  /**
   * @param Object project
   * @return <code>true</code> if this opened project is to end up as a Stand alone JSP/Servlet on the
   *         portal
   */
  boolean isJSPProject(Object project);

  /**
   * Checks for a possible valid JSP/Servlet Root
   *
   * @return <code>true</code> if this is possibly a valid JSP root
   */
  boolean isPossibleJSPFolder(File root);

  /**
   * @param Object project
   * @return <code>true</code> if this opened project is a service project
   */
  boolean isServiceProject(Object project);

  /**
   * Checks if the given jsp is deployed in the given installation.
   *
   * @param jspName
   * @return <code>true</code> if the jsp is currently deployed, <code>false</code> otherwise.
   */
  boolean isJSPProjectDeployed(MDKInstallation mdk, String jspName);

  /**
   * Creates a new service class in the current project
   */
  void createServiceClassInCurrentProject(Object project, String selectedPkgName, String className,
      int mode) throws Exception;

  /**
   * Creates the basic ME JSP files in the project.
   */
  void createNewMEJSPBasicsInProject(Object project, String packageName, String className,
      String indexFolderName, String serviceName, String serviceVersion, String host) throws Exception;

  /**
   * Creates the basic ME AWT files in the project
   */
  void createNewMEAWTBasicsInProject(Object project, String packageName, String className,
      String initialMIDlet, String initialMIDletName) throws Exception;

  /**
   * Creates a new SmartSync project
   */
  void createNewMEJSPSmartSyncProject(Object project, String selectedPkgName, String className,
      String serviceName, String serviceVersion, String host, String langPackage) throws Exception;

  /**
   * Perform the needed classpath cleanup and classification
   *
   * @param makeCore if set to <code>true</code>, then the referenced relationship is changed in core.
   * @param removeDuplicate if set to <code>true</code>, duplicate entries in the core classpath are removed.
   */
  void doCoreClassPathSettings(Object project, boolean makeCore, boolean removeDuplicate)
      throws Exception;

  /**
   * Builds a new ME project from an existing WAR file and returns the project reference as an
   * Object. Project references are passed around untyped, like the Object project parameters
   * elsewhere in this interface.
   */
  Object createNewMEProjectFromWar(String newProjectName, String externalPathToProject,
      File externalWarFile) throws Exception;

  /**
   * Creates a new IView project under the given name and external path. Returns the project
   * reference as an Object.
   */
  Object createNewIViewProject(String newProjectName, String externalPathToProject) throws Exception;

  /**
   * Creates a new smart sync project
   *
   * @param newProjectName name.
   * @param location the path root location for some files/folders. Can be the same as the project root.
   * @param createSampleFiles whether to generate sample files.
   * @return a reference to the project.
   */
  Object createNewSmartSyncProject(String newProjectName, String location, boolean createSampleFiles)
      throws Exception;

  /**
   * Creates a new AWT project under the given name and external path. Returns the project
   * reference as an Object.
   */
  Object createNewAWTProject(String newProjectName, String externalPathToProject) throws Exception;

  /**
   * Unlike the other create methods here, this returns a File rather than a project Object.
   * Callers must not pass the result where a project reference is expected.
   */
  File createNewAWTProjectFromJar(String newProjectName, String externalPathToProject,
      File externalJarFile) throws Exception;

  /**
   * Writes a WAR archive for the project to archiveFullFileName, using temporaryBuildPath as the
   * build location. The four flags choose whether to compile first and what the archive holds:
   * sources, libraries, and the Java sources of JSP files. IOException is a subclass of Exception,
   * so catching Exception covers both declared types.
   */
  void makeWarArchiveFromProject(Object project, String archiveFullFileName,
      File temporaryBuildPath, boolean compile, boolean includeSources, boolean includeLibraries,
      boolean excludeJSPJavaSources) throws IOException, Exception;

  /**
   * JAR counterpart of makeWarArchiveFromProject, with only the compile flag. As there, catching
   * Exception covers both declared exceptions.
   */
  void makeJarArchiveFromProject(Object project, String archiveFullFileName,
      File temporaryBuildPath, boolean compile) throws IOException, Exception;

  /**
   * Uploads a Par file to a server
   *
   * @param selectedFile the par file to be deployed
   * @return success flag
   */
  boolean uploadParFile(File selectedFile) throws Exception;

  /**
   * @return Resource path
   */
  String[] getPrivateResourcePath();

  /**
   * @return Public resource Path if needed
   */
  String[] getPublicResourcePath();

  /**
   * @return possible JSP Scopes
   */
  String[] getPossibleJSPScopes();
}
