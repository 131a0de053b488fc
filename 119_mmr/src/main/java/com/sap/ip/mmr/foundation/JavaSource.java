/*
 * Holds one generated class. The name is fixed at construction and the source is set later, so
 * getSourceCode returns null until then, and Generator.write skips such sources.
 */
package com.sap.ip.mmr.foundation;

/**
 * Generated Java source code of one class, named by its qualified class name.
 */
public class JavaSource {

  private final String name;
  private String sourceCode;

  public JavaSource(String name) {
    this.name = name;
  }

  /**
   * The qualified class name, e.g. "javax.jmi.model.impl.PackageFactory".
   */
  public String getName() {
    return name;
  }

  public String getSourceCode() {
    return sourceCode;
  }

  public void setSourceCode(String sourceCode) {
    this.sourceCode = sourceCode;
  }
}
