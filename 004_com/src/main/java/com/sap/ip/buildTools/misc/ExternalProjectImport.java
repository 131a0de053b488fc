/*
 * Represents an import that has only a label: it reports itself as external rather than as a
 * project import and prints as "label: external".
 */
package com.sap.ip.buildTools.misc;

public class ExternalProjectImport extends ProjectImport {

  public ExternalProjectImport(String label) {
    super(label, null);
  }

  public boolean isProjectImport() {
    return false;
  }

  public boolean isExternalImport() {
    return true;
  }

  public String toString() {
    return getLabel() + ": external";
  }

}
