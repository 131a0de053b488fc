/*
 * IOException for a missing file that puts the file's absolute path in the message. It carries the
 * file, its path segments inside the project and the project object for the code that catches it.
 */
package com.sap.ip.me.mdk.developmentTools.general.api;

import java.io.File;
import java.io.IOException;

/**
 * Thrown when a file that the IDE lists in a project is absent on disk.
 */
public class FileNotExistException extends IOException {

  private final File file;
  private final String[] segmentsInProject;
  private final Object project;

  /**
   * @param file the file on disk that does not exist.
   * @param segmentsInProject its path inside the project, e.g. {"src", "foo.java"}.
   * @param project the IDE's project object.
   */
  public FileNotExistException(File file, String[] segmentsInProject, Object project) {
    // The message needs the absolute path, so a null file causes a NullPointerException here.
    super("File " + file.getAbsolutePath() + " does not exist");
    this.file = file;
    this.segmentsInProject = segmentsInProject;
    this.project = project;
  }

  public File getFile() {
    return file;
  }

  public String[] getSegmentsInProject() {
    return segmentsInProject;
  }

  public Object getProject() {
    return project;
  }
}
