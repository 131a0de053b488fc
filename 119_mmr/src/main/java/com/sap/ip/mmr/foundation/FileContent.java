/*
 * Pairs a file path with its text. The content is fixed at construction while the name can change;
 * Generator builds one per generated file and passes it to the repository file system for writing.
 */
package com.sap.ip.mmr.foundation;

/**
 * The text content of a file together with its name (path).
 */
public class FileContent {

  private String filename;
  private final String filecontent;

  public FileContent(String filename, String filecontent) {
    this.filename = filename;
    this.filecontent = filecontent;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public String getFilecontent() {
    return filecontent;
  }
}
