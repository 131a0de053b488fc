package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

/**
 * This interface can be used to work with characteristic related
 * functions and method calls.
 */
public interface IQvCharacteristic
extends
		IQvInfoObject,
		IQvAttributeContainer,
		ICharacteristic,
		ISessionBoundObject {
	/**
	 * Tells whether the characteristic supports drill down.
	 * 
	 * @returns true - If drill down is supported
	 *          false - Otherwise
	 */
	public boolean supportsDrillDown();

	/**
	 * Tells whether the characteristic supports aggregation.
	 * 
	 * @returns true - If aggregation is supported
	 *          false - Otherwise
	 */
	public boolean supportsAggregation();

	/**
	 * Cloneability tells whether the component is clonable.
	 * 
	 * @returns true - If it is clonable
	 *          false - Otherwise
	 */
	public boolean supportsCloning();

	/**
	 * @name Cloning of query components
	 * @{
	 */

	/**
	 * Creates a clone object for the current component.
	 * 
	 * @returns The clone
	 */
	public IQvCharacteristic createClone();

	/**
	 * Initiates the release of the given clone from the current client session.
	 * 
	 * @param characteristic
	 *          The clone to release.
	 * @deprecated, please use: {@link #releaseClone()}
	 */
	@Deprecated
	public void releaseClone(IQvCharacteristic characteristic);

	/**
	 * Initiates the release of this clone from the current client session.
	 */
	public void releaseClone();
	
	/**
	 * Checks whether a characteristic is a clone
	 * 
	 * @returns true - If the characteristic is a clone
	 *          false - Otherwise
	 */
	public boolean isClone();

	/**
	 * Checks whether a characteristic is currently in use
	 * (used for cloning from selectable characteristics)
	 * @deprecated, please use: {@link #isUsed()}.
	 * 
	 * @returns true - The characteristic is currently in use
	 *          false - Otherwise
	 */
	@Deprecated
	public boolean isCloneInUse();
	
	/**
	 * Checks whether the characteristic is used in this query view, e.g. is on an axis, a structure component or marked for drill-down.
	 * @return <code>true</code> if the characteristic is used in this query view, <code>false</code> otherwise
	 */
	public boolean isUsed();

	/**
	 * Gets the parent characteristic of this cloned characteristic.
	 * @returns The parent characteristic of this clone object (could be null)
	 */
	public IQvCharacteristic getCloneParentCharacteristic();

	/** @} */

	/**
	 * @name Axis
	 * @{
	 */

	/**
	 * If the characteristic is on an axis, this method returns the axis.
	 * Otherwise it returns null.
	 * 
	 * @returns The axis on which the characteristic is or null when it's freely assigned.
	 */
	public IQvAxis getAxis();

	/** @} */

	/**
	 * @name Position
	 * @{
	 */

	/**
	 * Gets the position of the characteristic within its axis or -1 if the characteristic is not
	 * on an axis.
	 * 
	 * @returns The position of the characteristic within its axis or -1 else.
	 */
	public int getIndex();

	/** @} */

	/**
	 * @name Presentation
	 * @{
	 */

	/**
	 * Returns the visibility of a characteristic in the result set.
	 * 
	 * @returns The visibility of the characteristic in the result set.
	 */
	public Visibility getResultVisibility();

	/**
	 * Changes the visibility of the characteristic in the result set.
	 * 
	 * @param visibility
	 *          The new visibility.
	 * @returns true when is OK, false otherwise
	 */
	public boolean setResultVisibility(Visibility visibility);

	/** @} */

	/**
	 * @name Sorting
	 * @{
	 */

	/**
	 * Returns whether this component supports sorting of the result set for itself.
	 * 
	 * @returns true, if it is supported, false, if not
	 */
	public boolean supportsResultSetSorting();

	/**
	 * Returns the sorting object which describes the
	 * sorting of the result set for this characteristic.
	 * 
	 * @returns sorting object for the characteristic
	 */
	public IQvSorting getResultSetSorting();

	/** @} */

	/**
	 * @name Optimizations
	 * @{
	 */

	/**
	 * Returns whether the characteristic supports result set access modes
	 * 
	 * @return
	 */
	public boolean supportsResultSetAccessModes();

	/**
	 * Returns a list of information about the possible result set access optimization approaches.
	 * 
	 * @return A list of {@link com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode}-objects.
	 */
	public IUnmodifiableList<IQvResultSetAccessMode> getResultSetAccessModes();
	
	/**
	 * Returns the default result set access mode for the characteristic.
	 *
	 * @return default result set access mode.
	 */
	public IQvResultSetAccessMode getDefaultResultSetAccessMode();
	
	/**
	 * Returns the result set access mode for the characteristic.
	 * 
	 * @return
	 */
	public IQvResultSetAccessMode getResultSetAccessMode();
	
	/**
	 * Sets the result set access mode for the characteristic.
	 * 
	 * @param newDetails
	 */
	public void setResultSetAccessMode(IQvResultSetAccessMode newDetails);

	/**
	 * Returns the default member for the context.
	 * @returns null when no default member is availablce for this context
	 */
	public IQvCharacteristicMember getDefaultMemberForResultSetAccess();

	/**
	 * Gets an object that helps for functions regarding formulas<br/>
	 * (member calculations) of the characteristic
	 * @return
	 * 		Null, if no formula capabilities for the characteristic are available,
	 * 		else an IQvFormulaCapabilities Object
	 **/
	public IQvFormulaCapabilities getFormulaCapabilities();
	
	/**
	 * @see IQueryView#getVisualSelectionStateForResultSet
	 */
	IComponentList getVisualSelectionStateForResultSet();

	/**
	 * Returns the hierarchy when the characteristic has the ability to have one
	 * or is on a hierarchy axis. May be null when there is no information
	 * available or the characteristic is not on a hierarchy axis.
	 * 
	 * @returns The hierarchy or null.
	 */
	public IQvHierarchy getHierarchy();
	
	
	/**
	 * Returns the member for the given name and presentation.
	 */
	IQvCharacteristicMember getMember(String memberName, Presentation presentation);
}
