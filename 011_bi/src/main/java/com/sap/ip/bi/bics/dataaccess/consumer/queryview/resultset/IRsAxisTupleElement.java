package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A service interface that handles access to result set axes tuple elements.<br>
 * Use this interface to navigate through an axes tuple sequentially.<br>
 * Each tuple will provide access to the tuple <code>elements</code><br>
 */
public interface IRsAxisTupleElement extends IRsContext, IDocumentsEnabled, IRsDataEntry, IInputEnabled, ISender {

	/**
	 * @return The <code>IQvCharacteristic</code> of this <code>IRsAxisTupleElement</code>.
	 */
    IQvCharacteristic getCharacteristic();
	
	/**
	 * Returns the characteristic member of this <code>IRsAxisTupleElement</code>.
	 * 
	 * @return The<code>IRsAxisTupleElement</code>.
	 */
    IQvCharacteristicMember getCharacteristicMember();
	
	/**
	 * Returns an <code>Iterator</code> of <code>IQvChararacteristicMember</code>. 
	 * The first one is the one contected to this <code>IRsAxisTupleElement</code> and should refer to the same one as getCharacteristicMember(). 
	 * The following look up the next higher node until this tuple element is marked as PARENT. 
	 * In this case the node with the next highest location is looked at first.
	 * @return The <code>IQvChararacteristicMember</code>s.
	 */
    Iterator<IQvCharacteristicMember> getOuterCharacteristicMembers();
	
	/**
	 * @return The index within the result set axis, where the datacell is postioned. The range of the index is greater or equal 0 and less than the tuple size (IRsAxisTuple.size()). 
	 */
    int getIndex();

	/**
	 * Return the current hierarchy display level of this tuple element, which is used 
	 * for indention.
	 * @return the current hierarchy display level.
	 */
    int getDisplayLevel();

	/**
	 * Returns the current state for the hierarchy drilling/loading at this tuple element.
	 * @return the current drill state.
	 */
    Hierarchy.DrillState getDrillState();

	/**
	 * Returns the supported drill states for the hierarchy drilling/loading at this tuple element.
	 *
	 * @return the supported drill states.
	 */
    Collection<Hierarchy.DrillState> getSupportedDrillStates();

	/**
	 * Indicates that the hierarchy drilling state should change to the given
	 * <code>state</code>. Please keep in mind each update could trigger a
	 * base level aggregation. The <code>IQueryView</code> to which the
	 * element belongs is not ready after this call, unless
	 * <code>state</code> was equal to the current state.
	 * <p>
	 * After the drill, consult <code>IQueryView.isReady()</code> to check if
	 * the result set could be dirtied.
	 */
    void setDrillState(Hierarchy.DrillState state);

	/**
	 * Set the drill level of this node to this level, meaning - we will expand all nodes upwards from this position until we reach this level.
	 * If the level is invalid, it will not have any effect.
	 * If we are slower at expanding, aggregating up so much, we might do drill in the wrong level instead, if that level is already beyond the level we set.
	 * Nodes above us are not collapsed via this (but obviously data is updated that might lead to a change of those nodes).
	 *
	 * @param displayLevel level to drill to on this node
	 */
    void drillToLevel(int displayLevel);



	/**
	 * Returns the first <code>IRsAxisTuple</code> for this
	 * <code>IRsAxisTupleElement</code> in the result set.
	 * 
	 * @return The first tuple of the result set.
	 */
    IRsAxisTuple getFirstTuple();


	/**
	 * Returns the last <code>IRsAxisTuple</code> for this
	 * <code>IRsAxisTupleElement</code> in the result set.
	 * 
	 * @return The last tuple of the result set.
	 */
    IRsAxisTuple getLastTuple();

	/**
	 *
	 * @return All tuple elements until the next expanded node branch will occur
	 */
    IRsAxisTuple getDetailCandidateTuple();

	/**
	 * @return The parent element of this <code>IRsAxisTupleElement</code>.
	 */
    IRsAxisTupleElement getParent();

	/**
	 * @return true if <code>IRsAxisTupleElement</code> has children.
	 */
    boolean hasChildren();

	/**
	 * @return first child of the known children.
	 */
    IRsAxisTupleElement getFirstChild();

	/**
	 * @return last child of the known children.
	 */
    IRsAxisTupleElement getLastChild();
    
	/**
	 * Returns the direct children of this <code>IRsAxisTupleElement</code>.
	 * @return the children
	 * @deprecated Because of a possibly huge number of axis tuple elements, use
	 *             <code>IRsAxisTupleElement.getChildrenList()</code> or
	 *             <code>getChildren(int)</code> instead.
	*/
	@Deprecated
	Iterator<IRsAxisTupleElement> getChildren();

	/**
	 * Returns the direct children of this <code>IRsAxisTupleElement</code>.
	 * @return the children
	 */
	Iterator<? extends IRsAxisTupleElement> getChildrenExt();

	/**
	 * Returns the direct children of this <code>IRsAxisTupleElement</code> as a list.
	 * The list is unmodifiable.
	 * 
	 * @return the children
	 */
    @Deprecated
	List<IRsAxisTupleElement> getChildrenList();

	/**
	 * Returns the s object element using the qv object chain that points to the same character as this tuple element.
	 * @return The previous object element or null. 
	 */
    IRsAxisTupleElement getPreviousObjectElement();
	
	/**
	 * Returns true if there are roots in the next of this element
	 * 
	 * @return <code>true</code> if this element has roots in the next
	 */
	
    boolean hasNextObject();
	/**
	 * Returns the next of (this element) with this above it, on it or under it
	 * 
	 * @return The possible nextElements
	 */
	
    IQvCharacteristic nextObject();

	/**
	 * @return roots of the next for this <code>IRsAxisTupleElement</code>.
	 * @deprecated Because of a possibly huge number of axis tuple elements for this root element, use
	 *             <code>IRsAxisTupleElement.getNextObjectRootsList()</code> or
	 *             <code>getNextObjectRoots(int)</code> instead.
	 */
	@Deprecated
	Iterator<IRsAxisTupleElement> getNextObjectRoots();
	
	/**
	 * @return roots of the next for this <code>IRsAxisTupleElement</code>.
	 */
	
	Iterator<? extends IRsAxisTupleElement> getNextObjectRootsExt();
	/**
	 * @return roots of the next for this <code>IRsAxisTupleElement</code>.
	 */
	 List<IRsAxisTupleElement> getNextObjectRootsList();
	 
	 
	 
	/**
	 * Returns the result set axes tuple element of the first tuple of this<code>IRsAxisTupleElement</code>. This results to 
	 * a concept called elements chain, a horizontal alternative to tuple navigation.
	 * Use only for speed optimizations, using the chain instead of using IRsAxisTuple navigation to gather all elements of all tuples.
	 *
	 * @return The child on the first tuple
	 */
	IRsAxisTupleElement getFirstDescendant();
	
	/**
	 * Returns the result set axes tuple element of the last tuple of this <code>IRsAxisTupleElement</code>. This results to
	 * a concept called elements chain, a horizontal alternative to tuple navigation.
	 * Use only for speed optimizations, using the chain instead of using IRsAxisTuple navigation to gather all elements of all tuples.
	 *
	 * @return The child on the last tuple
	 */
	IRsAxisTupleElement getLastDescendant();

	
	
	/**
	 * This replaces the member this element stands for. getOuterCharacteristicMembers is
	 * documented to start with the same member as getCharacteristicMember, so both must change
	 * together. Member based lookups such as IRsAxis.searchTupleElement match on this member, so
	 * after a change the element is found under the new member. The member passed should belong to
	 * getCharacteristic(), since the element keeps reporting that characteristic.
	 */
	void setCharacteristicMember(IQvCharacteristicMember contextMember);

	
	/**
	 * This is the per element counterpart of IRsAxisTuple.supportsSortByValue. Check it before
	 * using getSortingDataCell for this element, because an element that does not support sorting
	 * by value has no meaningful sort key.
	 */
	boolean supportsSortByValue();

	/**
	 * This returns the cell whose value is the sort key for this element. As on the tuple, it is
	 * an IQvDataCell from the query view rather than a cell of this result set.
	 */
	IQvDataCell getSortingDataCell();
	

	/**
	 * Checks if the <code>IRsAxisTupleElement</code> supports the BPC specific hierarchy operation "Default Drill Down".<br/>
	 * "Default Drill Down" can only be applied to hierarchy axes tuple elements, that neither have a child level member selection nor a hierarchy node selection.
	 * @return <code>true</code> if the conditions are met to apply Default Drill Down on this tuple element. 
	 */
	boolean supportsDefaultDrillDown();

	/**
	 * This method allows to apply the BPC specific hierarchy operation "Default Drill Down" on the <code>IRsAxisTupleElement</code>
	 * 
	 */
	void applyDefaultDrillDown();
	
	/**
	 * Checks if the <code>IRsAxisTupleElement</code> supports the BPC specific hierarchy operation "Focus Drill Up".
	 * 
	 * @return <code>true</code> if the conditions are met to apply Focus Drill Up on this tuple element. 
	 */
	boolean supportsFocusDrillUp();
	
	/**
	 * Checks if the <code>IRsAxisTupleElement</code> supports the BPC specific hierarchy operation "Focus Drill Down".
	 * 
	 * 
	 * @return <code>true</code> if the conditions are met to apply Focus Drill Down on this tuple element. 
	 */
	boolean supportsFocusDrillDown();
	
	/**
	 * Apply the BPC specific hierarchy operation "Focus Drill Up".
	 */
	void focusDrillUp();
	
	/**
	 * Apply the BPC specific hierarchy operation "Focus Drill Down".
	 */
	void focusDrillDown();

	/**
	 * sees if this element is inside the given selection. This is done by first taking all members of this now.
	 * Then the selection is checked, if we have any fully contained selection
	 * If we have two or more selection, that overlap, but not contain us, we check if we have a big set of values and ONLY if we do we check if a unified selection would contain us.
	 * This big set of values is computed as a sorted list of values in every intersection selection. In the end of a set contains a new value, which is not part of any selection, then this means,
	 * we have all values and they belong to us. In this case we say we are completely, EXCLUDING
	 * 
	 * @param sel selection to be checked, all characteristics inside have the same ordinal as this elements
	 * @return enum indicating if we are contained or excluded from this selection or a mixed up state
	 */
	Selection.IntersectionType containedInSelection(ISelection sel);

	/**
	 * returns whether or not this object is the permanent representation of this event
	 * @return yn value
	 * 
	 */
	boolean isPermaObject();

	/**
	 * returns the permanent representation of this object
	 * non permanent object types MUST implement this to point at their permanent buddy object
	 * This should not return an unattached copy object but the real object.
	 * For uniform behaviour of the QV and the result set and the possible caching inside the implementations on an attachment object
	 * this must be provided.
	 * permanent objects return themselves by default.
	 * @return permanent object counter part 
	 */
	IRsAxisTupleElement getPermaObject();	
	
	/**
	 * @return returns the result set axis this element lives in
	 */
	IRsAxis getAxis();
}
