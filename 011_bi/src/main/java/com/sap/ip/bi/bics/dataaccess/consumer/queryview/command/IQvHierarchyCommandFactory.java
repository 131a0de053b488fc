package com.sap.ip.bi.bics.dataaccess.consumer.queryview.command;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.IHierarchyCommandFactory;

/**
 * Command factory for query view specific hierarchy commands.
 */
public interface IQvHierarchyCommandFactory extends IHierarchyCommandFactory
{
    /**
     * Flips the drill state of one tuple element. Use setDrillState when a fixed state is needed.
     */
    ICommandParameterList toggleDrillState( IRsAxisTupleElement axisTupleElement );

    /**
     * Sets an explicit drill state, whatever the element's current state is.
     */
    ICommandParameterList setDrillState( IRsAxisTupleElement axisTupleElement, Hierarchy.DrillState drillState );

    /**
     * Drill to the given level. The given tupleElement is on the level one by default (total tuple). If the tuple
     * element shall stay in the result the level param has to be set to the value of the target level. If the
     * tupleElement
     * shall not stay in the result set the level param has to be set to the value of the target level + 1.
     */
    ICommandParameterList drillToLevel( IRsAxisTupleElement axisTupleElement, int level );
}
