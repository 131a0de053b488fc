package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderSelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

/**
 * This class contains the statement which is needed to construct a transient
 * hierarchy which is based on a selection of members.
 */
public class BAESelectionTransientHierarchyDefinition extends BAETransientHierarchyDefinition implements IProviderSelectionTransientHierarchyDefinition {

  private IProviderComponent selection;
  private final BAECharacteristic characteristic;
  private String sourceHierarchyName;

  /**
   * This constructor will be used by the corresponding provider class.
   * 
   * @param characteristic
   */
  public BAESelectionTransientHierarchyDefinition(final BAECharacteristic characteristic) {
    this.characteristic = characteristic;
  }

  // -- consumer interface

  public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType() {
    return TransientHierarchyDefinitionType.SELECTION;
  }

  /**
   * Replaces any previous selection; null is accepted here but fails validate.
   */
  public void setSelection(final IProviderComponent component) {
    this.selection = component;
  }

  public IProviderComponent getSelection() {
    return selection;
  }

  // -- provider interface

  public boolean validate() {
    // Invalid when the characteristic has no hierarchy under the source name, which includes a
    // name that was never set.
    final String sourceHierarchy = getSourceHierarchyName();
    if ((this.characteristic.getMdHierarchy(sourceHierarchy)) == null) {
      return false;
    }

    final IProviderComponent selection = getSelection();
    // A selection is also required. Both checks must pass for true.
    if (selection == null) {
      return false;
    }

    return true;
  }

  // -- provider only

  /**
   * @return Returns the name of the source hierarchy
   */
  public String getSourceHierarchyName() {
    return this.sourceHierarchyName;
  }

  /**
   * @param sourceHierarchyName
   *          The name of the source hierarchy of the characteristic which the
   *          definition is based on
   */
  public void setSourceHierarchyName(final String sourceHierarchyName) {
    this.sourceHierarchyName = sourceHierarchyName;
  }
}
