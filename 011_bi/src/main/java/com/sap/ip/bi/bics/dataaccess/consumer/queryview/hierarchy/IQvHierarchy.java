package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;

/**
 * Query-view hierarchy: adds result-set sorting, drill reset and selection mode to the selector
 * hierarchy.
 */
public interface IQvHierarchy extends IHierarchy, IQvAttributeContainer
{
    /**
     * Returns the result set sorting
     */
    IQvHierarchySorting getResultSetSorting();

    /**
     * Removes all registered drill operations for this hierarchy
     * 
     */
    void resetDrillOperations();

    /**
     * Disables hierarchy relation between exposed member and the default member.
     * 
     */
    void setBreakHierarchyForResultSetAccess( boolean value );

    /**
     * 
     * @return breaking hierarchy between members
     */
    boolean hasBreakHierarchyForResultSetAccess();

    /**
     * 
     * @return the default member, defined by parent selector
     */
    IQvCharacteristicMember getDefaultMemberForResultSetAccess();

    /**
     * The available modes are listed here; the current one is read and set by the two methods
     * below.
     */
    IUnmodifiableList<Hierarchy.ResultSetSelectionMode> getResultSetSelectionModes();

    Hierarchy.ResultSetSelectionMode getResultSetSelectionMode();

    void setResultSetSelectionMode( final Hierarchy.ResultSetSelectionMode resultSetSelectionMode );

    IQvNodeType getNodeType( String memberType );

    /**
     * Looks a member up by name, interpreting the name in the given presentation.
     */
    IQvCharacteristicMember getMember( String memberName, final Presentation presentation );

    /**
     * The parent is returned as an IQvNode even though the argument is only a selector-level
     * member.
     */
    IQvNode getParent( ICharacteristicMember characteristicmember );

    IUnmodifiableList<? extends IQvNodeType> getNodeTypesExt();
}
