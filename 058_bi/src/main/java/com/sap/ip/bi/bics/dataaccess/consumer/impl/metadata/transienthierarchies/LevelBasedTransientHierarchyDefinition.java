/*
 * Collects consumer-side transient levels keyed by level number, then builds the provider-side
 * level definition from them in one pass. The level methods only change the local map. Nothing
 * reaches the provider until transferDefinition runs, which creates one provider level per entry
 * in ascending level order. A level object may sit at only one level number, and each level number
 * holds at most one level object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IGroupingAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IGroupingElement;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ILevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderGroupingAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderGroupingElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderLevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LevelBasedTransientHierarchyDefinition extends TransientHierarchyDefinition implements ILevelBasedTransientHierarchyDefinition
{
    /**
     * A TreeMap keeps the level numbers sorted, so getTransientLevels and transferDefinition both
     * see the levels in ascending order, for example 0, 1, 2 no matter what order they were added
     * in.
     */
    TreeMap<Integer, ITransientLevel> levels;

    public LevelBasedTransientHierarchyDefinition(IProviderTransientHierarchyDefinition definition)
    {
        super(definition);
        this.levels = new TreeMap<Integer, ITransientLevel>();
    }

    @Override
    public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType()
    {
        return TransientHierarchyDefinitionType.LEVEL_GROUP;
    }

    public ITransientLevel createTransientLevel()
    {
        // The new level is tied to this definition but is not stored; it has to be added with
        // addTransientLevel.
        return new TransientLevel(this);
    }

    public List<ITransientLevel> getTransientLevels()
    {
        // Returns a copy, so changing the returned list leaves the stored levels unchanged.
        return new ArrayList<ITransientLevel>(levels.values());
    }

    public boolean addTransientLevel(int levelNumber, ITransientLevel transientLevel)
    {
        return addTransientLevel(levelNumber, transientLevel, false);
    }

    public boolean addTransientLevel(int levelNumber, ITransientLevel transientLevel, boolean forceReplacement)
    {
        // Negative numbers are rejected, so -1 can serve as the "not found" result of
        // getLevelNumber.
        if (levelNumber < 0 || transientLevel == null)
            return false;

        int existingLevelNumber = getLevelNumber(transientLevel);

        // A level that is already stored may only be added again at its own number. For example,
        // if level A sits at 1, adding A at 2 returns false.
        if (existingLevelNumber != -1)
        { // could be 0 -> allowed
            // already added on a different level
            if (existingLevelNumber != levelNumber)
                return false;
        }

        if (levels.containsKey(levelNumber))
        {
            // Replacement happens only when forced. Without forceReplacement, any occupied number
            // returns false, even when the same object is re-added at its own number.
            if (forceReplacement)
            {
                levels.put(levelNumber, transientLevel);
                return true;

            }
            // already an entry for this level
            return false;
        }
        levels.put(levelNumber, transientLevel);
        return true;
    }

    public ITransientLevel getTransientLevel(int levelNumber)
    {
        return levels.get(levelNumber);
    }

    public boolean removeTransientLevel(int levelNumber)
    {
        if (levels.containsKey(levelNumber))
        {
            levels.remove(levelNumber);
            return true;
        }
        return false;
    }

    public boolean removeTransientLevel(ITransientLevel transientLevel)
    {
        // A null level counts as already removed, so the result is true.
        if (transientLevel == null)
            return true;// nothing to remove
        // An unknown level gives -1, and removing -1 returns false because negative keys are never
        // stored.
        int levelNumber = getLevelNumber(transientLevel);
        return removeTransientLevel(levelNumber);
    }

    public void clearTransientLevels()
    {
        levels.clear();
    }

    public int getLevelNumber(ITransientLevel transientLevel)
    {
        // containsValue compares with equals, but the loop compares by identity, so a level that
        // is equal but not the same object still returns -1.
        if (!levels.containsValue(transientLevel))
            return -1;
        Set<Map.Entry<Integer, ITransientLevel>> entrySet = levels.entrySet();
        for (Map.Entry<Integer, ITransientLevel> entry : entrySet)
        {
            if (entry.getValue() == transientLevel)
                return entry.getKey();
        }
        return -1;
    }

    @Override
    public boolean transferDefinition()
    {
        // An empty definition transfers nothing and reports failure.
        if (levels.size() == 0)
            return false;

        Set<Map.Entry<Integer, ITransientLevel>> entrySet;
        IProviderLevelBasedTransientHierarchyDefinition providerLevelDefiniton = (IProviderLevelBasedTransientHierarchyDefinition) definition;

        entrySet = levels.entrySet();
        // Accumulates the results of the provider list add calls; a single false add makes the
        // whole transfer return false.
        boolean add = true;
        for (Map.Entry<Integer, ITransientLevel> entry : entrySet)
        {
            Integer levelNumber = entry.getKey();
            ITransientLevel level = entry.getValue();
            // Missing texts are filled in on the consumer level itself. For example, a level at
            // number 2 with no text gets "LEVEL_2", and the provider level receives the same text.
            if (level.getLevelText() == null)
                level.setLevelText("LEVEL_" + levelNumber);
            IProviderTransientLevel providerTransientLevel = providerLevelDefiniton.createLevel(levelNumber, level.getLevelText());
            IGroupingElement groupingElement = level.getGroupingElement();
            // Only grouping attributes can be transferred; the provider grouping element is
            // created with the attribute type and given the attribute name.
            if (groupingElement instanceof IGroupingAttribute)
            {
                IGroupingAttribute groupingAttribute = (IGroupingAttribute) groupingElement;
                IProviderGroupingAttribute providerGroupingAttribute = (IProviderGroupingAttribute) providerTransientLevel.createGroupingElement(IProviderGroupingElement.GroupingElementType.GROUPING_ATTRIBUTE);
                providerGroupingAttribute.setAttributeName(groupingAttribute.getAttributeName());
                providerTransientLevel.setGroupingElement(providerGroupingAttribute);
                add &= providerLevelDefiniton.getLevels().add(providerTransientLevel);
            }
            else
            {
                // Returns at the first level with no grouping attribute. Provider levels for lower
                // level numbers have already been created and added by then.
                return false;
            }

        }
        return add;
    }
}
