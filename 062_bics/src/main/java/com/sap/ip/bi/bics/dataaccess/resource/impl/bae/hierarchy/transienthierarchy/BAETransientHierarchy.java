/*
 * Describes a hierarchy built at run time for a characteristic; its shape comes from a definition
 * object created by type. createTransientHierarchyDefinition picks the matching definition class,
 * stores it and returns it. getType reports a level hierarchy only for level-group definitions and
 * parent-child for every other type, so a definition must be created first. Data comes from a
 * fixed view, and hierarchy access goes through the characteristic's hierarchy manager.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchyManager;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchyType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

public class BAETransientHierarchy extends BAEMdHierarchy implements IProviderTransientHierarchy {

  private IProviderTransientHierarchyDefinition definition;
  public static final String HIERARCHY_NAME_PREFIX = "adhoc_";

  public BAETransientHierarchy(final String name, final String text, final BAECharacteristic baeCharacteristic) {
    super(name, text);
    this.setCharacteristic(baeCharacteristic);
  }

  public IProviderTransientHierarchyDefinition createTransientHierarchyDefinition(final TransientHierarchyDefinitionType type) {

    // A null type is rejected. A non-null type that matches none of the four branches leaves any
    // earlier definition in place and returns it.
    if (type != null) {
      if (type == TransientHierarchyDefinitionType.LEVEL_GROUP) {
        this.definition = new BAELevelBasedTransientHierarchyDefinition();
      }
      else if (type == TransientHierarchyDefinitionType.SELECTION) {
        // Selection, conditional and multi definitions receive this hierarchy's characteristic;
        // the level-group definition takes none.
        this.definition = new BAESelectionTransientHierarchyDefinition(this.characteristic);
      }
      else if (type == TransientHierarchyDefinitionType.CONDITIONAL) {
        this.definition = new BAEConditionalTransientHierarchyDefinition(this.characteristic);
      }
      else if(type == TransientHierarchyDefinitionType.MULTI) {
        this.definition = new BAEMultiTransientHierarchyDefinition(this.characteristic);
      }
    }
    else {
      throw new IllegalArgumentException("Given hierarchy definition type is not supported");
    }
    return this.definition;
  }

  public IProviderTransientHierarchyDefinition getTransientHierarchyDefinition() {
    return this.definition;
  }

  // -- Provider only 

  @Override
  public BAEHierarchyType getType() {
    // Reads the stored definition's type, so it relies on createTransientHierarchyDefinition
    // having been called.
    if (this.definition.getTransientHierarchyDefinitionType() == TransientHierarchyDefinitionType.LEVEL_GROUP) {
      return BAEHierarchyType.LEVEL;
    }
    else {
      return BAEHierarchyType.PARENT_CHILD;
    }
  }

  @Override
  public String getHierarchyViewName() {
    // transient hierarchies are read from a fixed schema and view
    return "\"TRANSHIERS\".\"H1\"";
  }

  @Override
  public BAEHierarchyManager getHierarchyManager() {
    return this.characteristic.getHierarchyManager();
  }

}
