package com.sap.mdi;

import java.util.Locale;

/**
 * An object collection to keep cross-reference data for some BO parameters.
 */
public final class BOParameters extends BOCollection {
  /**
   * Parent method descriptor.
   */
  BOMethod parent;
  
  /**
   * Standard constructor.
   */
  BOParameters() {
    super();
  }
  
  /**
   * Returns a sub-collection of parameters which are exported from the BO method.
   * The sequence of exported fields doesn't change.
   *
   * @return sub-collection of exported parameters
   */
  public BOParameters getBOExportParameters() {
    // Every filter builds a new collection with the same parent, so getRfmParameters still works
    // on the subset. The parameter objects themselves are shared with this collection, not copied.
    BOParameters params = new BOParameters();
    params.parent = parent;
    // Walks by index, so the subset keeps the relative order of this collection. An empty
    // collection yields an empty subset.
    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      // Only the isExport flag decides membership; other flags are not consulted.
      if (param.isExport())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns a sub-collection of parameters which are imported to the BO method.
   * The sequence of imported fields doesn't change.
   *
   * @return sub-collection of imported parameters
   */
  public BOParameters getBOImportParameters() {
    BOParameters params = new BOParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      // Only the isImport flag decides membership; a parameter may also pass other filters.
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
  public BOParameters getBOMandatoryParameters() {
    // Same pattern as the export filter: new collection, shared parent, original order kept.
    BOParameters params = new BOParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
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
  public BOParameters getBOOptionalParameters() {
    BOParameters params = new BOParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      if (param.isOptional())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns cross-reference data about some parameter by index (zero-based).
   *
   * @param index zero-based index
   * @return cross-reference data about some parameter by index
   */
  public BOParameter getBOParameter(int index) {
    return (BOParameter)(getItem(index));
  }
  
  /**
   * Returns cross-reference data about some parameter by key name.
   *
   * @param name parameter name
   * @return cross-reference data about some parameter by key key name
   */
  public BOParameter getBOParameter(String name) {
    return (BOParameter)(getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns a sub-collection of scalar parameters.
   * The sequence of scalar parameters doesn't change.
   *
   * @return sub-collection of scalar parameters
   */
  public BOParameters getBOScalarParameters() {
    // Same pattern as the export filter, selecting by isScalar.
    BOParameters params = new BOParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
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
  public BOParameters getBOStructureParameters() {
    // Same pattern as the export filter, selecting by isStructure.
    BOParameters params = new BOParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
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
  public BOParameters getBOTableParameters() {
    // Same pattern as the export filter, selecting by isTable.
    BOParameters params = new BOParameters();
    params.parent = parent;
    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      if (param.isTable())
        params.add(param, param.getName());
    }
    return params;
  }
  
  /**
   * Returns a collection of specific RFM parameters defined in source RFM function.
   *
   * @return a collection of specific RFM parameters
   * @throws MetaDataAccessException if something went wrong
   */
  public RfmParameters getRfmParameters() throws MetaDataAccessException {
    // Climbs four parent links to reach the root factory, so every link must be set. If the RFM
    // lookup yields null, this call throws NullPointerException.
    return parent.parent.parent.parent.bof.getRfm(parent.getRfmName()).getRfmParameters();
  }
}
