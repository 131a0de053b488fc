package com.sap.ip.me.mdk.developmentTools.general.api;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Methods operating on the dominant IDE used by ME Plugin in operations out of the project scope e.g.
 * configuration wizard
 */
public interface IDE {

  /**
   * @param Object related project
   * @return <code>String</code> the absolute path of the root of the project
   */
  String getCurrentProjectFolder(Object project);

  /**
   * @param Object project
   * @return <code>String</code> the project name of the supplied project
   */
  String getProjectName(Object project);

  /**
   * This method creates a file within the currently opened workspace
   *
   * @param projectReference the project related to the file creation
   * @param filePathSegments the file identified by and array of path segments
   * @param isFolder if set to <code>true</code> creates a directory insted of a file
   * @return created the file object
   * @throws Exception
   */
  File createFileInProject(Object projectReference, String[] filePathSegments, boolean isFolder)
      throws Exception;

  /**
   * Delete file from currently opened project
   *
   * @param Object project
   * @param filePathSegments
   * @return <code>true</code> if delete succeded
   */
  boolean deleteFileFromProject(Object project, String[] filePathSegments) throws IOException;

  /**
   * @param project can be <code>null</code> to mean that the filePathSegments include the project
   * @param filePathSegments including the elements of the path
   * @return the file to work with, or <code>null</code> if the file doesn't exist.
   */
  File getFileObjectFor(Object project, String[] filePathSegments) throws IOException;

  /**
   * @param Object project
   * @return List of all files and folders in the project that are of interest
   */
  List getAllFilesInProject(Object project,
      StringBasedFileFilter importantPartOfProjectSelectionFilter,
      StringBasedFileFilter calculatePartOfProjectFilter) throws IOException;

  /**
   * @param Object project
   * @return <code>List</code> of folders in the given project that have no subfolders and contain no
   *         files.
   */
  List getEmptyFoldersInProject(Object project,
      StringBasedFileFilter importantPartOfProjectSelectionFilter,
      StringBasedFileFilter calculatePartOfProjectFilter) throws IOException;

  /**
   * Open file in an editor
   *
   * @param Object project
   * @param filePathSegments
   * @throws Exception
   */
  void openFileInEditor(Object project, String[] filePathSegments) throws Exception;

  /**
   * Rebuilds the current project, including or excluding certain libraries.
   *
   * @param listOfZippedLibrariesToBeExcluded if <code>null</code>, then all libs need to be considered,
   *          otherwise only those libraries need to be excluded
   * @return <code>true</code> if the operation was successful
   */
  boolean rebuildCurrentProject(Object project, int[] listOfZippedLibrariesToBeExcluded, int addUpFlags);

  /**
   * @param Object project
   * @return number of source paths in project
   */
  int getSourcePathCount(Object project) throws Exception;

  /**
   * @param Object project
   * @return number of out paths in project
   */
  int getOutPathCount(Object project) throws Exception;

  /**
   * @param Object project
   * @param theIndex the zero-based index
   * @return The out path of the project at the given index
   */
  File getOutPath(Object project, int theIndex) throws Exception;

  /**
   * @param Object project
   * @param theIndex the zero-based index
   * @return The source path of the project at the given index
   */
  File getSrcPath(Object project, int theIndex) throws Exception;

  /**
   * Updates the project from the file system, using the given filter to select only what can be in the
   * project.
   *
   * @param Object project
   */
  void updateProjectFromFilesSystem(Object project, StringBasedFileFilter basicFilterToSelectOnlyWhatCanBeInProject)
      throws IOException;

  /**
   * Get a list of all the non-abstract classes for a given project and base class name, e.g. all the
   * non-Abstract Servlets.
   *
   * @param Object project
   * @param baseClassName
   * @return <code>List</code> of all the non-abstract classes derived from the base class
   */
  List getAllNonAbstractClassesDerivedFromInCurrentProject(Object project, String baseClass);

  /**
   * Use the user's selection as the extensions' class path
   *
   * @param autoAddResourcePaths
   */
  public void adjustProjectClassPathTo(Object project, List resourcesAsListOfFiles,
      Object selectedNeededResourcePath, boolean autoAddResourcePaths) throws Exception;

  /**
   * Get the file system file representing the directory of the user.
   */
  File getUserDirectory();

  /**
   * Look at the directories in the project to see if this file belongs, and if yes, return the segments
   * relative to that project.
   *
   * @param project : might be <code>null</code>, in which case the first project that contains the directory
   *          would be assumed.
   */
  public String[] getSegmentsForFile(Object project, File destinationFile);

  /**
   * Generate java source file within the currently opened project
   */
  File createJavaSourceFileInCurrentProject(Object project, String className, int mode) throws Exception;

  /**
   * Create other kinds of documents within the project, such as HTML or text files.
   *
   * @param project
   * @param fileType the type of the file to create
   */
  File createAnyFileInCurrentProject(Object project, String fileType, String fileName, int mode)
      throws Exception;

  /**
   * Adds a new source directory to project source path if not already there
   *
   * @return index of selected path
   */
  int addSrcPathInProject(Object project, String[] srcPath) throws Exception;

  /**
   * Removes a source path directory from the project
   *
   * @param path path to be removed
   */
  void removeSrcPathInProject(Object project, String path) throws Exception;

  /**
   * Adds a new output path directory to the project if not already there
   *
   * @return index of selected path
   */
  int addOutPathInProject(Object project, String[] outPath) throws Exception;

  /**
   * Create a new project
   *
   * @param newFolder
   * @param srcPaths array of source paths to be added to the source classpath. Could be multiple, could be
   *          one. Leave <code>null</code> for default
   * @param outPath if <code>null</code>, no out path will be added
   * @return a new project with folder tree built
   * @throws Exception
   */
  Object prepareNewProject(File newFolder, String[] srcPaths, String[] outPath) throws Exception;

  /**
   * Overload of prepareNewProject taking a parent folder and a doCreateSamples flag. The path
   * arrays are given as prefixed source paths and package-relative out paths, not the plain arrays
   * of the three-argument form. Check which form a caller's paths are in before switching between
   * the two overloads.
   */
  Object prepareNewProject(File parent, String[] prefixedSrcPathList,
      String[] packageRelativeOutPathList, boolean doCreateSamples) throws Exception;

  /**
   * Get the out path at the given index relative to the project.
   *
   * @param theIndex
   */
  String getOutPathRelative(Object thisProjectReference, int theIndex) throws Exception;

}
