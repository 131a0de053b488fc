package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep references for RFM functions parameters descriptions.
 */
public final class RfmParameters extends BOCollection {
  /**
   * Parent RFM descriptor.
   */
  Rfm parent;
  
  /**
   * Standard constructor.
   */
  RfmParameters() {
    super();
  }
  
  /**
   * Returns a sub-collection of parameters which are exported from the RFM function.
   * The sequence of exported fields doesn't change.
   *
   * @return sub-collection of exported parameters
   */
  public RfmParameters getExportParameters() {
    // Every filter builds a new collection with the same parent. The parameter objects are shared,
    // not copied.
    RfmParameters params = new RfmParameters();
    params.parent = parent;
    // Walks by index, so the subset keeps the relative order of this collection. An empty
    // collection yields an empty subset.
    for (int i = 0; i < getSize(); i++) {
      RfmParameter param = getRfmParameter(i);
      // Only the isExport flag decides membership; a parameter may also pass other filters.
      if (param.isExport())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns a sub-collection of parameters which are imported to the RFM function.
   * The sequence of imported fields doesn't change.
   *
   * @return sub-collection of imported parameters
   */
  public RfmParameters getImportParameters() {
    RfmParameters params = new RfmParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      RfmParameter param = getRfmParameter(i);
      // Only the isImport flag decides membership.
      if (param.isImport())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns a sub-collection of mandatory fields.
   * The sequence of mandatory fields doesn't change.
   *
   * @return sub-collection of mandatory fields
   */
  public RfmParameters getMandatoryParameters() {
    // Same pattern as the export filter, selecting by isMandatory.
    RfmParameters params = new RfmParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      RfmParameter param = getRfmParameter(i);
      if (param.isMandatory())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns a sub-collection of optional fields.
   * The sequence of optional fields doesn't change.
   *
   * @return sub-collection of optional fields
   */
  public RfmParameters getOptionalParameters() {
    // Same pattern as the export filter, selecting by isOptional.
    RfmParameters params = new RfmParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      RfmParameter param = getRfmParameter(i);
      if (param.isOptional())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns RFM function parameter descriptor by index (zero-based).
   *
   * @param index zero-based index
   * @return RFM function parameter descriptor
   */
  public RfmParameter getRfmParameter(int index) {
    // The cast fails with ClassCastException if the entry is not an RfmParameter.
    return (RfmParameter)(getItem(index));
  }
  
  /**
   * Returns RFM function parameter by key name.
   *
   * @param name RFM function parameter name
   * @return RFM function parameter descriptor
   */
  public RfmParameter getRfmParameter(String name) {
    // Name lookup ignores case; a null name throws NullPointerException.
    return (RfmParameter)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns a sub-collection of scalar parameters.
   * The sequence of scalar parameters doesn't change.
   *
   * @return sub-collection of scalar parameters
   */
  public RfmParameters getScalarParameters() {
    // Same pattern as the export filter, selecting by isScalar.
    RfmParameters params = new RfmParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      RfmParameter param = getRfmParameter(i);
      if (param.isScalar())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns a sub-collection of structure parameters.
   * The sequence of structure parameters doesn't change.
   *
   * @return sub-collection of structure parameters
   */
  public RfmParameters getStructureParameters() {
    // Same pattern as the export filter, selecting by isStructure.
    RfmParameters params = new RfmParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      RfmParameter param = getRfmParameter(i);
      if (param.isStructure())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns a sub-collection of table parameters.
   * The sequence of table parameters doesn't change.
   *
   * @return sub-collection of table parameters
   */
  public RfmParameters getTableParameters() {
    // Same pattern as the export filter, selecting by isTable.
    RfmParameters params = new RfmParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      RfmParameter param = getRfmParameter(i);
      if (param.isTable())
        params.add(param, param.getName());
    }
    return params;
  }
}
