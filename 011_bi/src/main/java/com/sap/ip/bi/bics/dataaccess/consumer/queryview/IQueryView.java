package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.command.IQvCommandFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacettesManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsResultSetManagerSimple;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

/**
 * This interface provides access to the query definition on CBS.
 * 
 * The characteristics available within the query view are not aware of any
 * hierarchies defined and show only flat lists of members. In combination with
 * the characteristics' identifiers, that allows to define hierarchies on
 * characteristics that aren't defined in the MDDB.
 */
public interface IQueryView extends ISelector, IRsResultSetManagerSimple {
	/**
	 * @name Service
	 * @{
	 */

	/**
	 * The service type of the query view service.
	 */
	public static final ServiceType<IQvServiceDescription, IQueryView> SERVICE_TYPE_QUERY_VIEW =
			ServiceType.create("BICS_QUERY_VIEW", 
			        IQueryView.class,
					IQvServiceDescription.class,
					"BICS_QUERY_VIEW",
					"com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView.SERVICE_TYPE_QUERY_VIEW"
					);

	/** @} */

	// *************************************
	// * Variable Processing for Context   *
	// *************************************

	public static final com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType VARIABLE_VARIANT_CONTEXT_TYPE = com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType.QUERY_VIEW;

	// **************
	// * Properties *
    // **************
    // Xml Constants

    /**
     * Swaps Axes in XML for internal XML without having lost the original state
     **/
    public static final long XML_MODE_SWAP_AXES = 1L<<16;

    /**
     * The XML flags each take their own bit (16, 17 and 18) in a long, so they combine with
     * bitwise OR. For example, XML_MODE_SWAP_AXES | XML_SKIP_DATA_CELLS is 0x10000 + 0x40000 =
     * 0x50000. New flags must use a bit that is still free.
     */
    public static final long XML_ADD_RESULT_SET = 1L<<17;

    /** Doesn't write the data cells in XML, only changes are written. **/
    public static final long XML_SKIP_DATA_CELLS = 1L<<18;

	/**
	 * @name Result set size limit
	 * @{
	 */

	/**
	 * <p>Integer parameter for specifying the default value of the result set size limit.</p>
	 * 
	 * @see #PROPERTY_RESULT_SET_SIZE_LIMIT_MAX
	 */
	public static final RSAdminParameter PROPERTY_RESULT_SET_SIZE_LIMIT_DEFAULT = ApplicationProperties.PROPERTY_RESULT_SET_SIZE_LIMIT_DEFAULT;

	/**
	 * <p>Integer parameter for specifying the maximum number of rows per axis that can be handled by the result set size limit.</p>
	 * 
	 * @see #PROPERTY_RESULT_SET_SIZE_LIMIT_DEFAULT
	 */
	public static final RSAdminParameter PROPERTY_RESULT_SET_SIZE_LIMIT_MAX = ApplicationProperties.PROPERTY_RESULT_SET_SIZE_LIMIT_MAX;

	/**
	 * <p>Integer parameter for specifying the maximum number of members per characteristic that can be handled by the result set size limit.</p>
	 * 
	 * <p>If this property is not set an integer of -1 has to be assumed, which means unlimited.</p>
	 */
	public static final RSAdminParameter PROPERTY_MEMBER_SIZE_LIMIT_MAX = ApplicationProperties.PROPERTY_MEMBER_SIZE_LIMIT_MAX;

	/**
	 * The default value according to the doc of {@link #PROPERTY_MEMBER_SIZE_LIMIT_MAX}.
	 */
	public static final int PROPERTY_MEMBER_SIZE_LIMIT_MAX_DEFAULT = -1;

	/**
	 * <p>Integer parameter for specifying the maximum number of members that can be selected per characteristic.</p>
	 * 
	 * <p>If this property is not set an integer of -1 has to be assumed, which means unlimited.</p>
	 */
	public static final RSAdminParameter PROPERTY_MEMBER_SELECTION_LIMIT_MAX = ApplicationProperties.PROPERTY_MEMBER_SELECTION_LIMIT_MAX;

	/**
	 * The default value according to the doc of {@link #PROPERTY_MEMBER_SELECTION_LIMIT_MAX}.
	 */
	public static final int PROPERTY_MEMBER_SELECTION_LIMIT_MAX_DEFAULT = -1;
	
	/**
	 * <p>String parameter to defined whether and how optimization is executed</p>
	 * 
	 */
	public static final RSAdminParameter PROPERTY_RESULT_OPTIMIZATION = ApplicationProperties.PROPERTY_RESULT_OPTIMIZATION;

	/** @} */

	/**
	 * @name Selection
	 * @{
	 */

	/**
	 * @brief Returns the selection state of all characteristic (including free
	 *        characteristics) that are used as structure components or drill down
	 *        characteristics and are <b>NOT</b> one of the hierarchy axis 
	 *        characteristics with structure components or drill down
	 *        characteristics.
     * 
     * @returns null in case there are no free characteristics, otherwise a
     *          component list representing the current visual selection state for
     *          the result set. This component list contains the components for
     *          all non-free characteristics as well as for all free
     *          characteristics. The component order is normalized: no free axis,
     *          followed by the columns axis, followed by rows axis and at last
     *          the free characteristics.
     */
	public ISelection getVisualSelectionStateForResultSet();

	/**
	 * @}
	 */

	/**
	 * @name Axis
	 * @{
	 */

	/**
	 * Returns the axis for the rows.
	 * 
	 * @returns The axis for the rows.
	 */
	public IQvAxis getRowsAxis();

	/**
	 * Returns the axis for the columns.
	 * 
	 * @returns The axis for the columns.
	 */
	public IQvAxis getColumnsAxis();

	/**
	 * Used in visual association context: returns the axis for the free
	 * characteristics
	 * 
	 * @returns The axis for the free characteristics
	 */
	public IQvAxis getFreeAxis();

	/**
	 * Returns the axis for a given name.
	 * 
	 * @param axisName
	 * @returns The axis for the given name.
	 */
	public IQvAxis getAxis(com.sap.ip.bi.bics.dataaccess.base.constants.Axis axisName);
	
	/**
	 * Used in visual association context: returns all the axis.
	 * @deprecated, please use: {@link #getAxesExt()}
	 */
	@Deprecated
	public IUnmodifiableList<IQvAxis> getAxes();

	/**
	 * Used in visual association context: returns all the axis.
	 * 
	 * @returns all the axis
	 */
	public IUnmodifiableList<? extends IQvAxis> getAxesExt();

	/**
	 * Getting the format axis is only possible when a free characteristic is
	 * available.
	 * 
	 * @returns The result structure axis
	 */
	public IQvAxis getFormatAxis();

	/**
	 * @}
	 */

	/**
	 * @name Components & Characteristics
	 * @{
	 */

	/**
	 * Returns all characteristic objects in the query, both those on the axes
	 * and the freely assigned characteristics.
	 * 
	 * @deprecated, please use: {@link #getCharacteristicsExt()}
	 * 
	 * @returns All characteristic objects in the query.
	 */
	@Deprecated
	public IUnmodifiableList<IQvCharacteristic> getQvCharacteristics();

	/**
	 * Returns all characteristic objects in the query, both those on the axes
	 * and the freely assigned characteristics.
	 * 
	 * @returns All characteristic objects in the query.
	 */
	public IUnmodifiableList<? extends IQvCharacteristic> getCharacteristicsExt();

	/**
	 * Returns all characteristics that can be used for drill down. Characteristics
	 * which are not in the query directly, may be used for drill down. In that
	 * case they are added to the query automatically.
	 * 
	 * @deprecated, please use: {@link #getCharacteristicsForDrillDown()}
	 * 
	 * @returns All characteristics that are avilable for drill down.
	 */
	@Deprecated //please use: getCharacteristicsForDrillDown
	public IUnmodifiableList<IQvCharacteristic> getQvCharacteristicsForDrillDown();

	/**
	 * Returns all characteristics that can be used for drill down. Characteristics
	 * which are not in the query directly, may be used for drill down. In that
	 * case they are added to the query automatically.
	 * 
	 * @returns All characteristics that are avilable for drill down.
	 */
	public IUnmodifiableList<? extends IQvCharacteristic> getCharacteristicsForDrillDown();
	
	/**
	 * Returns characteristics that can be selected to be brought to rows or columns
	 * 
	 * @returns All characteristics that can be selected.
	 */
	public IUnmodifiableList<? extends IQvCharacteristic> getSelectableCharacteristicsExt();
	
	/**
	 * Returns all currently existing clones.
	 * <p>NOTE: This method is not relevant for the internal query view
	 *          components since there is no notion of cloning. Will work in this
	 *          context without an exception but the result is always null.
	 * </p>
	 * @returns A list of all clones.
	 */
	public IUnmodifiableList<IQvCharacteristic> getCloneQvCharacteristics();

	/**
	 * Returns whether characteristics that are available for drill down are
	 * sorted alphabetically or not. When this method returns {@link com.sap.ip.bi.base.application.base.IObjectSorting#ASCENDING}
	 * the array returned by {@link #getQvCharacteristicsForDrillDown() }
	 * will be sorted according to the description of the characteristics.
	 * 
	 * @see #getQvCharacteristicsForDrillDown()
	 * @returns Sort order for drill-down objects
	 */
	public IObjectSorting getQvCharacteristicsForDrillDownSorting();

	/**
	 * Returns the characteristic object for a given InfoObject identifier.
	 * This method may return null in case the characteristic does not exist.
	 * @deprecated, please use: {@link #getCharacteristic(String)}
	 * 
	 * @param infoObjectIdentifier
	 *          The InfoObject identifier of the characteristic.
	 * 
	 * @returns The characteristic object for the given InfoObject identifier.
	 */
	@Deprecated
	public IQvCharacteristic getQvCharacteristic(String infoObjectIdentifier);
	
	/**
	 * Returns the characteristic object for a given InfoObject identifier.
	 * This method may return null in case the characteristic does not exist.
	 * 
	 * @param infoObjectIdentifier
	 *          The InfoObject identifier of the characteristic.
	 * 
	 * @returns The characteristic object for the given InfoObject identifier.
	 */
	public IQvCharacteristic getCharacteristic(String infoObjectIdentifier);

	/**
	 * Returns the structure for a given index.
	 * 
	 * @deprecated, please use: {@link #getStructure(int)}
	 * 
	 * @param index
	 *          The index of the structure to retrieve.
	 * 
	 * @returns The structure for the given index.
	 */
	@Deprecated
	public IQvStructure getQvStructure(int index);
	
	/**
	 * Returns the structure for a given index.
	 * 
	 * @param index
	 *          The index of the structure to retrieve.
	 * 
	 * @returns The structure for the given index.
	 */
	public IQvStructure getStructure(int index);

	/**
	 * Returns the data cells. The index of a data cell corresponds to the index
	 * within the structure members. For example, data cell number 1 belongs to
	 * the combination of the structure members with member number 1 for each
	 * structure.
	 * <p>Note: The returning data cell array might be null, depending on the
	 *          underlying engine. For sparse result, this method always returns
	 *          null.</p>
	 *          
	 * @returns null or a Data Cell Array which is ordered: First all data
	 *          cells of the first structure member of the first structure,
	 *          followed by the data cells of the first structure member of the
	 *          second structure, ... followed by the data cells of the second
	 *          structure member of the first structure followed by...
	 */
	public IUnmodifiableList<? extends IQvDataCell> getDataCells();

	/**
	 * Returns the data cell of the query view.
	 * 
	 * @return The data cell.
	 */
	public IQvDataCell getDataCell();
	
	/**
	 * Returns the data cell for the given structure member context and keyfigure. 
	 * For this method the keyfigure and the specified context are combined in the 
	 * resultstructure and the resulting data cell is returned or null if no such 
	 * data cell could be found.
	 * <p>
	 * The data cell returned is the first data cell matching the given keyfigure. 
	 * It might not necessarily be the data cell that is actually used within the 
	 * result. You cannot expect other properties than the keyfigure to match. 
	 * It is not guaranteed, that the data cells content corresponds to the context
	 * specified. Furthermore, you should always check, whether the context will be 
	 * respected by calling {@link IQvDataCell#getStructureMember(IQvStructure)}.
	 * You must always be prepared for the context that you actually get 
	 * (before you set the context) and check that all values are correct for the 
	 * values of all characteristics that you are actually interested in. Otherwise 
	 * you may retrieve "wrong" data.
	 * </p>
	 * <p>
	 * This method is a convenience method and it is preferable to the alternative 
	 * to iterate over all characteristics, loop, and search for all structures 
	 * choose the structure member corresponding to the keyfigure, and compare 
	 * with the structure generated. However, this involves runtime costs, 
	 * especially in the general case (using a free characteristic for the keyfigureStructure). 
	 * You should therefore always decide, if this method fits your needs, can be used, 
	 * or if you cannot use it because of the caution comments mentioned in the document 
	 * of the method.
	 * </p>
	 * <p>
	 * With {@link #getDataCell(IQvStructureMember, IQvStructureMember)} you can search for the 
	 * DataCell corresponding to a given combination of structure members.
	 * </p> 
	 * <p>
	 * <b>Note:</b> For sparse result sets always null is returned.</p>
	 * @param keyfigure
	 * @return 
	 */
	public IQvDataCell getDataCell(IQvStructureMember keyfigure);
	/**
	 * This method is analogues to {@link #getDataCell(IQvStructureMember)} but 
	 * supports contexts that are characteristic members.
	 * <p>
	 * The data cell returned is the first data cell matching the given keyfigure. 
	 * If this data cell does not refer to the context at all, then the context 
	 * cannot be set/changed. The same applies for the second parameter.
	 * It is not guaranteed, that the data cells content corresponds to the context
	 * specified. Furthermore, you should always check, whether the context will be 
	 * respected by calling {@link IQvDataCell#getStructureMember(IQvStructure)}.
	 * You must always be prepared for the context that you actually get 
	 * (before you set the context) and check that all values are correct for the 
	 * values of all characteristics that you are actually interested in. Otherwise 
	 * you may retrieve "wrong" data.
	 * </p>
	 * <p>
	 * Also for this method the caution comments mentioned for the 
	 * {@link #getDataCell(IQvStructureMember)} method apply.
	 * </p>
	 * <p>
	 * <b>Note:</b> For sparse result sets always null is returned.</p>
	 * 
	 * @param contextMember
	 * @param keyfigure
	 * @return
	 * @see #getDataCell(IQvStructureMember)
	 */
	public IQvDataCell getDataCell(IQvStructureMember contextMember, IQvStructureMember keyfigure);

	/**
	 * Tells whether data cells are supported.
	 */
	public boolean supportsDataCells();
	/**
	 * @}
	 */

	/**
	 * @name Condition & Exceptions
	 * @{
	 */

	/**
	 * Tells whether conditions are supported.
	 * 
	 * @returns - true : Conditions are supported
	 *          - false: Conditions are not supported
	 */
	public boolean supportsConditions();

	/**
	 * Tells whether exceptions are supported.
	 * 
	 * @returns - true : Exceptions are supported
	 *          - false: Exceptions are not supported
	 */
	public boolean supportsExceptions();

	/**
	 * Returns the list of conditions
	 * 
	 * @returns Condition objects currently in use
	 */
	public IModifiableList<? extends IQvCondition> getConditions();

	/**
	 * @brief Adds a new condition object to this query view
	 * 
	 * @param condition The condition object to add
	 */
	public void addCondition(IQvCondition condition);

	/**
	 * Creates a condition object.
	 * 
	 * @returns A new condition object.
	 */
	public IQvCondition createCondition();

	/**
	 * Returns the list of exceptions
	 * 
	 * @returns Exception objects currently in use
	 */
	public IModifiableList<? extends IQvException> getExceptions();

	/**
	 * @brief Adds a new exceptions object to this query view
	 * 
	 * @param exception The exception object to add
	 */
	public void addException(IQvException exception);

	/**
	 * Creates a exception object.
	 * 
	 * @returns A new exception object.
	 */
	public IQvException createException();

	/**
	 * @}
	 */

	// *******************
	// * Drill Operation *
	// *******************

	/**
	 * @name Hierarchy operations
	 * @{
	 */

	/**
	 * Returns a list containing the drill operations of the query view.
	 * Modifying means: Adding, deleting, moving.
	 * 
	 * @returns List of drill operations
	 */
	public IModifiableList<IQvDrillOperation> getDrillOperations();

	/**
	 * Create a new drill operation. This drill operation won't be used
	 * unless it's added to the array of drill
	 * operations by getDrillOperations().add(...).
	 * 
	 * @returns A new drill operation.
	 */
	public IQvDrillOperation createDrillOperation();

	/**
	 * @}
	 */

	/**
	 * @name Result set properties
	 * @{
	 */

	/**
	 * Returns the current setting for how positive and negative signs are displayed in the result.
	 * E.g. applies to cell values.
	 * 
	 * @returns current setting
	 */
	public SignPresentation getSignPresentation();

	/**
	 * Defines how positive and negative signs are to be displayed. Defined options
	 * can be seen as constants of the {@link SignPresentation} class.<br/>
	 * <ul>
	 *    <li>{@link SignPresentation#SIGN_BEFORE_NUMBER NUM}: '-13.00' or '13.00'</li>    
	 *    <li>{@link SignPresentation#SIGN_AFTER_NUMBER NUM+}: '13.00-' or '13.00'</li>    
	 *    <li>{@link SignPresentation#LEADING_PARENTHESES (NUM)}: '(13.00)' or '13.00'</li>    
	 * </ul>    
	 * 
	 * @param signPresentation - {@link SignPresentation}
	 */
	public void setSignPresentation(SignPresentation signPresentation);

	/**
	 * Returns the current setting for zero value presentation. Defines how zero values are displayed.
	 * 
	 * @returns current setting
	 */
	public DataCell.ZeroPresentation getZeroPresentation();

	/**
	 * Defines how zero values are to be displayed. Defined options can be seen as constants of the {@link DataCell.ZeroPresentation} class.<br/>
	 * <ul>
	 *    <li>{@link DataCell.ZeroPresentation#CUSTOM CUSTOM_STRING}</li>    
	 *    <li>{@link DataCell.ZeroPresentation#HIDE HIDE}</li>
	 * </ul>    
	 * 
	 * Setting the custom string without calling this method sets the {@link DataCell.ZeroPresentation} to CUSTOM as well.
	 * 
	 * @param zeroPresentation - {@link DataCell.ZeroPresentation}
	 */
	public void setZeroPresentation(DataCell.ZeroPresentation zeroPresentation);

	/**
	 * Sets the custom string which substitutes for zero values in cells. 
	 * 
	 * If nothing is set an internal default is used.
	 * 
	 * @param customString
	 */
	public void setZeroPresentation(String customString);

	/**
	 * Returns the current custom string which substitutes for zero values in cells. 
	 * 
	 * If nothing is set an internal default is returned.
	 * 
	 * @return
	 */
	public String getZeroPresentationCustomString();
	
	/**
	 * Returns whether data entry is supported
	 * 
	 * @return
	 */
	public boolean supportsDataEntry();

	/**
	 * Returns if Data Entry is enabled
	 * 
	 * @return
	 */
	public boolean isDataEntryEnabled();

	/**
	 * Enables/disables Data Entry
	 * 
	 * @return
	 */
	public boolean setDataEntryEnabled(boolean status);

	/**
	 * @}
	 */

	/**
	 * @name Commands & Command Factory
	 * @{
	 */

	/**
	 * Retrieves the command factory for this query view. Commands allow to
	 * change most of the properties and settings. All command sent to the query
	 * view must be retrieved from this factory.
	 * @deprecated, please use: {@link #getCommandFactory()} instead
	 * 
	 * @returns The command factory for this query view.
	 */
	@Deprecated // please use: getCommandFactory instead
	public IQvCommandFactory getQvCommandFactory();
	
	/**
	 * Retrieves the command factory for this query view. Commands allow to
	 * change most of the properties and settings. All command sent to the query
	 * view must be retrieved from this factory.
	 * 
	 * @returns The command factory for this query view.
	 */
	public IQvCommandFactory getCommandFactory();

	/**
	 * @}
	 */

	/**
	 * @name Design time info
	 * @{
	 */

	/**
	 * (Almost) getter function for the design time information. This function
	 * returns information about the query that does not refer to the fact
	 * sheet but to the analytical query.
	 * @deprecated, please use getDesignTimeInfo
	 * 
	 * @returns design time information about the query
	 */
	@Deprecated //please use getDesignTimeInfo
	public IQvDesignTimeInfo getQvDesignTimeInfo();
	
	/**
	 * (Semi) getter function for the design time information. This function
	 * returns information about the query that does not refer to the fact
	 * sheet but to the analytical query.
	 * 
	 * @returns design time information about the query
	 */
	public IQvDesignTimeInfo getDesignTimeInfo();

	/**
	 * @}
	 */

	/**
	 * Returns true, if currency translation is relevant in this context.
	 * 
	 * @returns true, if currency translation is relevant in this context.
	 */
	public boolean supportsCurrencyTranslation();

	/**
	 * Returns true, if there are currency translation settings.
	 * 
	 * @returns true, if there are currency translation settings.
	 */
	public boolean hasCurrencyTranslationSettings();

	/**
	 * Returns currency translation settings to be applied to the query before
	 * returning the result data.
	 * 
	 * @return currency translation settings data
	 */
	public IQvCurrencyTranslationSetting getCurrencyTranslationSetting();

	/**
	 * (Convenience) method to swap all characteristics from the two axes of the
	 * selector.
	 */
	public void swapAxes();

	/**
	 * (Convenience) method to swap the two passed characteristics.
	 * @param c1 The first characteristic
	 * @param c2 The second characteristic
	 */
	public void swapCharacteristics(IQvCharacteristic c1, IQvCharacteristic c2);
	
	/**
	 * Retrieves a pivot table manager which can be used to manage the currently used characteristics of a query view. 
	 * 
	 * @returns An instance of the PivotTableManager for the query view
	 */
	public IPivotTableManager createPivotTableManager();
	

	public boolean isDataValidationActive();
	
	public IValidationDataWriter getValidationDataWriter();
	
	
	/**
	 * Retrieves the {@link IFacettesManager}. 
	 * @return The {@link IFacettesManager}. 
	 */
	public IFacettesManager getFacettes();
	
	/**
	 * Retrieves the {@link IFacette}. 
	 * @return the {@link IFacette}
	 */
	public IFacette getFacette();
	
	/**
	 * Creates a clone of the query view. 
	 * @param considerFacette 
	 *        Specifies whether or not the facettes have to be cloned.
	 * @param considerConditions 
	 * 	      Specifies whether or not the conditions and exceptions have to be cloned.
	 * @return a clone of this object. 
	 */
	public IQueryView createClone(boolean considerFacette, boolean considerConditions);

	/**
	 * Creates a clone of the query view and replaces all placeholders in the text properties
	 * of the result with the values found in the {@code variableContainer}.
	 * @param considerFacette 
	 *        Specifies whether or not the facettes have to be cloned.
	 * @param considerConditions 
	 * 	      Specifies whether or not the conditions and exceptions have to be cloned.
	 * @return a clone of this object. 
	 */
	public IQueryView createClone(boolean considerFacette, boolean considerConditions, IVariableContainer variableContainer);
	
	/**
	 * This interface itself extends IRsResultSetManagerSimple. This getter returns the
	 * IRsResultSetManager type instead.
	 */
	public IRsResultSetManager getResultSetManager();

	/**
	 * Specifies whether use of backend value locking is supported with the current 
	 * connection, i.e. on the current BICS service.
	 * @return <code>true</code> if backend value locking is supported, <code>false</code> otherwise
	 */
	public boolean supportsBackendValueLocking();
	
	/**
	 * Determines if backend value locking is active.
	 * @return <code>true</code> if backend value locking is active, <code>false</code> otherwise
	 */
	public boolean isBackendValueLockingActive();
	
	/**
	 * The different types of result set that can be fetched.
	 */
	public enum ResultSetType {
		/**
		 * Default result set.
		 */
		DEFAULT,
		/**
		 * Object result set.
		 */
		OBJECTS,
		/**
		 * Export result set. Returns a result set ready for export. 
		 */
		EXPORT,
		/**
		 * Proxy result set.
		 * @deprecated Replaced by {@link #CURSOR}
		 */
		@Deprecated
		PROXY_OBJECTS,
		/**
		 * Cursor result set.
		 */
		CURSOR,
	}
}
