/*
 * Definition built from transient levels: createLevel makes one from a number and text, and
 * addLevel adds one with a boolean outcome.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import java.util.List;

public interface  IProviderLevelBasedTransientHierarchyDefinition extends IProviderTransientHierarchyDefinition
{
    IProviderTransientLevel createLevel(int levelNumber, String levelText);

    List<IProviderTransientLevel> getLevels();

    boolean addLevel(IProviderTransientLevel level);
}
