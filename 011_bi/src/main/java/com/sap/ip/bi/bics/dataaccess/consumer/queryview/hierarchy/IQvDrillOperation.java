package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

/**
 * The drill path is ordered: addDrillPathMember appends, so index 0 of getDrillPathElement is the
 * first drilled member, and getDrillPathCount bounds the index.
 */
public interface IQvDrillOperation extends Comparable<IQvDrillOperation>
{
    /**
     * Add a member to the drill path
     * 
     * @param characteristicMember
     *            the member which is added at the end of the drill path
     */
    void addDrillPathMember( IQvCharacteristicMember characteristicMember );

    /**
     * @return The drill path members. The last member was drilled last
     */
    @Deprecated
    IModifiableList<IQvCharacteristicMember> getDrillPathMembers();

    /**
     * Returns the number of elements in the drill path
     * 
     * @return the drill path element count
     */
    int getDrillPathCount();

    /**
     * Delete all the drill path members
     */
    void clearDrillPath();

    /**
     * Returns the drill path element at the specified index inside the current drill path
     * 
     * @param index
     *            the position in the drill path
     * @return the drill path element
     */
    IQvDrillPathElement getDrillPathElement( int index );

    /**
     * 
     * @return drill operation type (expand or collapse hierarchy node)
     */
    Hierarchy.DrillState getDrillState();

    /**
     * Sets the state of the drill operation. (Expand or Collapse)
     * 
     * @param drillState
     */
    void setDrillState( Hierarchy.DrillState drillState );

    /**
     * 
     * @return drill operation level event if it's meaning depends on drill state. When drilling by navigation state it sets
     *         result level, expected after the drill operation, and when drilling by drill state it modifies drill depth
     *         of this operation (Expand or Collapse) so: value of 0 becomes 0( expand mode ) or -1 ( collapse mode) value
     *         1 becomes 1 or -2 ( collapse mode) and so on.
     */
    int getDrillLevel();

    /**
     * Sets result level after this drill operation
     * 
     * @param level
     *            (currently only result level is not 0 supported )
     */
    void setDrillLevel( int level );

    /**
     * Context of the operation: the axis it is on, the characteristic being drilled and its query
     * view.
     */
    IQvAxis getAxisForDrillOperation();

    IQvCharacteristic getCharacteristicForDrillOperation();

    IQueryView getQueryView();
}
