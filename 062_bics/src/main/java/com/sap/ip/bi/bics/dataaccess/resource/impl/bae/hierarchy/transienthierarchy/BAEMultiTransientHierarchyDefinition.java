/*
 * Holds the multi-type definition of a transient hierarchy, described by a single root selection
 * element. The root starts as null and is replaced by setRootElement.
 * createProviderSelectionOperator wraps a consumer-side selection operator in a new provider
 * object but does not attach it anywhere, so callers combine operators and elements themselves and
 * then set the result as the root. validate returns true whether or not a root has been set.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderMultiTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySelectionOperator;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

public class BAEMultiTransientHierarchyDefinition extends BAETransientHierarchyDefinition implements IProviderMultiTransientHierarchyDefinition {

  private final BAECharacteristic characteristic;
  private IProviderTransientHierarchySelectionElement root;

  /**
   * This constructor will be used by the corresponding provider class.
   * 
   * @param characteristic
   */
  public BAEMultiTransientHierarchyDefinition(final BAECharacteristic characteristic) {
    this.characteristic = characteristic;
    this.root = null;
  }

  // -- consumer interface

  public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType() {
    return TransientHierarchyDefinitionType.MULTI;
  }

  public boolean validate() {
    return true;
  }

  // -- provider interface

  public void setRootElement(final IProviderTransientHierarchySelectionElement rootElement) {
    this.root = rootElement;
  }

  /**
   * Returns null until setRootElement has been called.
   */
  public IProviderTransientHierarchySelectionElement getRootElement() {
    return this.root;
  }
  
  public IProviderTransientHierarchySelectionOperator createProviderSelectionOperator(MultiTransientHierarchySelectionOperator operator) {
    // A new operator object is returned on each call, and nothing is stored in this definition.
    BAETransientHierarchySelectionOperator baeTransientHierarchySelectionOperator = new BAETransientHierarchySelectionOperator(operator);
    
    return baeTransientHierarchySelectionOperator;
  }
}
