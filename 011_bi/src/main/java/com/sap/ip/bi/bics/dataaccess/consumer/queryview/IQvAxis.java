package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;

/**
 * This interface represents an axis in the query view.
 */
public interface IQvAxis extends IObject, IQvContext,
		ICustomParameterContainer, IQvZeroSuppression {
	/**
	 * @name Axis
	 * @{
	 */

	/**
	 * Return the value of 'Axis::ROWS'
	 * 
	 * @returns 'Axis::ROWS'
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.Axis ROWS = com.sap.ip.bi.bics.dataaccess.base.constants.Axis.ROWS;
	/**
	 * Return the value of 'Axis::COLUMNS'
	 * 
	 * @returns 'Axis::COLUMNS'
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.Axis COLUMNS = com.sap.ip.bi.bics.dataaccess.base.constants.Axis.COLUMNS;
	/**
	 * Return the value of 'Axis::FREE'
	 * 
	 * @returns 'Axis::FREE'
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.Axis FREE = com.sap.ip.bi.bics.dataaccess.base.constants.Axis.FREE;

	/**
	 * Return the value of 'Alignment::TOP'. This value may be provided to
	 * {@link #setResultAlignment}.
	 * 
	 * @returns 'Alignment::TOP'.
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.Alignment RESULT_POSITION_TOP = com.sap.ip.bi.bics.dataaccess.base.constants.Alignment.TOP;
	/**
	 * Return the value of 'Alignment::BOTTOM'. This value may be provided to
	 * {@link #setResultAlignment}.
	 * 
	 * @returns 'Alignment::BOTTOM'.
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.Alignment RESULT_POSITION_BOTTOM = com.sap.ip.bi.bics.dataaccess.base.constants.Alignment.BOTTOM;

	/**
	 * @brief Tests whether this axis has a description.
	 * 
	 * @returns true - If this axis has a description, otherwise false.
	 */
	public boolean hasAxisText();

	/**
	 * Returns the description of the axis.
	 * <p>
	 * Note: There might not be a description available. In that case, this
	 * method will return null.
	 * 
	 * @returns The description of the axis if it exists, otherwise null.
	 */
	public String getAxisText();

	/**
	 * Sets the description of the axis.
	 * @param text
	 *          The new description of the axis.
	 */
	public void setAxisText(String text);

	/**
	 * Returns the hierarchy state of the axis.
	 * 
	 * @returns The state of the hierarchy.
	 */
	public boolean isHierarchyActive();

	/**
	 * If the axis supports a hierarchy, sets the state of the hierarchy axis to
	 * active or non active.
	 * 
	 * @param activeState
	 *          The desired state of the hierarchy. 'true' means
	 *          active and 'false' means not active.
	 */
	public void setHierarchyState(boolean activeState);

	/**
	 * Sets the drilling level of the hierarchy axis.
	 * @param newDrillLevel the new drill level of the hierarchy of the axis
	 */
	public void setHierarchyDrillLevel(int newDrillLevel);

	/**
	 * Returns the drilling level of the hierarchy axis.
	 * 
	 * @returns The drilling level of the axis.
	 */
	public int getHierarchyDrillLevel();

	/**
	 * Tells whether the axis supports characteristics with hierarchy (hierarchy
	 * axis).
	 * @returns true when the axis supports characteristics with hierarchy
	 */
	public boolean supportsHierarchy();
	
	/**
	 * Returns a list that grants access to the
	 * Characteristics that are assigned to the axis.
	 *
	 * @returns A list of the characteristics on the axis.
	 */
	public IRestrictedModifiableList<IQvCharacteristic> getCharacteristics();

	/**
	 * Returns a list that grants access to the
	 * Characteristics that are assigned to the axis.
	 *
	 * @returns A list of the characteristics on the axis.
	 */
	public IUnmodifiableList<? extends IQvCharacteristic> getCharacteristicsExt();
	
	/**
	 * Returns the
	 * Characteristic that is assigned to the axis at the given
	 * index.
	 *
	 * @param index
	 * @returns The characteristic of the axis at the given index.
	 */
	public IQvCharacteristic getQvCharacteristic(int index);

	/**
	 * Returns the
	 * Characteristic that is assigned to the axis with the given
	 * infoobject identifier.
	 * 
	 * @param ioIdenfier Infoobject identifier of the characteristic
	 * @returns The characteristic with the given infoobject identifier or null
	 */
	public IQvCharacteristic getQvCharacteristic(String ioIdenfier);

	/**
	 * Returns the number of characteristics on the axis.
	 * 
	 * @returns The number of characteristics on the axis.
	 */
	public int countCharacteristics();

	/**
	 * Returns the number of Characteristics that are structures
	 * on the axis.
	 * 
	 * @returns The number of Characteristics that are structures
	 *          on the axis..
	 */
	public int countStructures();

	/**
	 * Returns the number of Characteristics that are not structures
	 * on the axis.
	 * 
	 * @returns The number of Characteristics that are not structures
	 *          on the axis..
	 */
	public int countNonStructures();

	/**
	 * Method returns the result positioning for an axis.
	 * 
	 * @returns The alignment of the result set
	 */
	public com.sap.ip.bi.bics.dataaccess.base.constants.Alignment getResultAlignment();

	/**
	 * Method sets a new alignment for the result set on the axis.
	 * 
	 * @param alignment
	 *          The ordering of the result set within the axis
	 */
	public void setResultAlignment(com.sap.ip.bi.bics.dataaccess.base.constants.Alignment alignment);

	/**
	 * Returns whether changing the alignment of the result set on this axis is
	 * supported or not.
	 * 
	 * @returns true if it is supported, false otherwise
	 */
	public boolean supportsResultAlignment();

	/**
	 * Returns the name of the axis.
	 * 
	 * @returns The name of the axis.
	 */
	public com.sap.ip.bi.bics.dataaccess.base.constants.Axis getAxisName();

	/**
	 * Retrieves the opposite axis for drill exchange / swap axes.
	 * 
	 * @returns The axis on which the other characteristics are located
	 *          when they are actively drilled.
	 */
	public IQvAxis getOtherDrillAxis();

	/**
	 * Resets the drill operations of the axis.
	 */
	public void resetDrillOperations();
	
	/**
	 * Checks if the axis has a symmetric drill mode, i.e. all characteristics will be drilled at the same time
	 * when the drill mode calls such as drillDown are invoked.
	 * 
	 * @returns True if drill is symmetric on the axis, false if it is asymmetric
	 */
	public boolean hasSymmetricDrillMode();
	
	/**
	 * Sets the drill mode of the axis. The drill-mode is either symmetric, i.e. if the left hand side of an hierarchy of a characteristic
	 * on the axis is drilled, the right hand side of the hierarchy of the characteristic is drilled too by the same amount, and vice versa.
	 * Or it can be set to be asymmetric where the left hand side and the right hand side hierarchies of the characteristics on the axis are drilled independently from one another.
	 * 
	 * @param symmetric true to turn on symmetric mode for the axis, false to turn on asymmetric drill
	 */
	public void setSymmetricDrillMode(boolean symmetric);
}
