/*
 * Holds the level-group definition of a transient hierarchy as a mutable list of levels.
 * createLevel builds a level bound to this definition with the given number and text but does not
 * store it. A caller must pass that level to addLevel before it appears in getLevels, which
 * returns the live list. validate accepts any state, including an empty list.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderLevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientLevel;

import java.util.ArrayList;
import java.util.List;

public class BAELevelBasedTransientHierarchyDefinition extends BAETransientHierarchyDefinition implements IProviderLevelBasedTransientHierarchyDefinition {

  private final List<IProviderTransientLevel> levels;

  public BAELevelBasedTransientHierarchyDefinition() {
    this.levels = new ArrayList<IProviderTransientLevel>();
  }

  // -- consumer facade interface

  public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType() {
    return TransientHierarchyDefinitionType.LEVEL_GROUP;
  }

  public boolean validate() {
    // everything is alright. So no burn out
    return true;
  }

  // -- provider interface

  public IProviderTransientLevel createLevel(final int levelNumber, final String levelText) {
    final IProviderTransientLevel transientLevel = new BAETransientLevel(this);
    transientLevel.setLevelText(levelText);
    transientLevel.setLevelNumber(levelNumber);
    return transientLevel;
  }

  public List<IProviderTransientLevel> getLevels() {
    return levels;
  }

  /**
   * Levels are kept in the order they were added, with no check for duplicates or level numbers.
   */
  public boolean addLevel(final IProviderTransientLevel level) {
    return levels.add(level);
  }

}
