/*
 * Holds the display and behaviour options of a pivot table in mutable fields. Each field gets its
 * default from its initializer and is read and written through its own getter and setter. putAll
 * copies another settings object's values into this one. Width, height and the two axis settings
 * are fixed objects owned by this instance, so copying updates them in place. Every other
 * reference-typed value is stored as the same reference, so two instances can share one
 * collaborator.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericAxis;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.IExtend;
import com.sap.ip.bi.base.application.display.attributes.impl.Extend;
import com.sap.ip.bi.base.application.display.contextmenu.IContextMenuFactory;
import com.sap.ip.bi.base.application.display.mime.IGenericMimeProcessor;
import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IConverterMatrixFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IInteractiveMatrixCallback;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IAxisSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class PivotTableSettings implements IPivotTableSettings
{

	/**
	 * Starts as CLASSIC_STATIC until setWorkMode or putAll replaces it; the setter accepts null.
	 */
	private WorkMode                                                  m_workMode                                          =
			WorkMode.CLASSIC_STATIC;

	/**
	 * Stored by reference through setTableInterface, and shared with the source when putAll runs.
	 */
	private ITableInterface m_tableInterface;

	/**
	 * By default the top paging area is hidden and the bottom one (next field) is shown.
	 */
	@SuppressWarnings("javadoc")
	private boolean                                                   m_isPagingAreaTopVisible                            =
			false;

	@SuppressWarnings("javadoc")
	private boolean                                                   m_isPagingAreaBottomVisible                         =
			true;

	/**
	 * Has no initializer, so getExceptionRendering returns null until a value is set.
	 */
	@SuppressWarnings("javadoc")
	private SharedMetadataParameter.EXCEPTION_RENDERING_Value m_exceptionRendering;

	/**
	 * Defaults to 0 like the column size below; setBlockRowSize stores any int, including zero or
	 * negative, without a check.
	 */
	private int                                                       m_block_row_size;

	private int                                                       m_block_column_size;

	/**
	 * Protected, so subclasses can change data-cell visibility directly without setIsDataVisible;
	 * visible by default.
	 */
	@SuppressWarnings("javadoc")
	protected boolean                                                 m_areDataCellsVisible                               =
			true;

	@SuppressWarnings("javadoc")
	private boolean                                                   m_hasAlternatingStyles;

	/**
	 * Backing field for hasRepetitionTexts and setHasRepetitionTexts; the field name and the
	 * accessor names differ.
	 */
	@SuppressWarnings("javadoc")
	private boolean                                                   m_displayRepetitionTexts;

	@SuppressWarnings("javadoc")
	private boolean                                                   m_hasScalingFactors                                 =
			false;

	@SuppressWarnings("javadoc")
	private boolean                                                   m_hasDocIconsMasterData                             =
			false;

	@SuppressWarnings("javadoc")
	private boolean                                                   m_hasDocIconsMetaData                               =
			false;

	@SuppressWarnings("javadoc")
	private boolean                                                   m_hasDocIconsData                                   =
			false;

	/**
	 * Starts empty and is stored trimmed by setScript, so it never keeps leading or trailing
	 * whitespace from a setter call.
	 */
	private String                                                    m_script                                            =
			"";                                                                  //$NON-NLS-1$

	@SuppressWarnings("javadoc")
	private boolean                                                   m_isInteractionAllowed                              =
			true;

	/**
	 * Backing field for hasOnlyNavigationOnHierarchies; defaults to false.
	 */
	@SuppressWarnings("javadoc")
	private boolean                                                   m_onlyHierarchyNavigation;

	/**
	 * Starts at 0; setNewLinesCount stores any value, negative ones included.
	 */
	@SuppressWarnings("javadoc")
	private int                                                       m_newLinesCount                                     =
			0;

	/**
	 * New lines are placed at BOTTOM unless setNewLinesPosition or putAll sets another value.
	 */
	private SharedMetadataParameter.NEW_LINES_POSITION_Value  m_newLinesPosition                                  =
			SharedMetadataParameter.NEW_LINES_POSITION_Value.BOTTOM;

	/**
	 * Final, so the rows axis keeps this AxisSettings instance for the object's whole life; putAll
	 * merges into it instead of replacing it.
	 */
	@SuppressWarnings("javadoc")
	private final IAxisSettings                                       m_rowsSettings                                      =
			new AxisSettings();

	@SuppressWarnings("javadoc")
	private final IAxisSettings                                       m_columnSettings                                    =
			new AxisSettings();

	/**
	 * Holds whatever copy() returned when putAll filled it, or the caller's own reference when set
	 * through setTargetDataProviderRefList.
	 */
	@SuppressWarnings("javadoc")
	private IParameter                                                m_targetDataProviderRefList;

	/**
	 * The array is stored and returned as the same reference, so element changes by a caller show
	 * up here.
	 */
	@SuppressWarnings("javadoc")
	private String                                                    m_targetDataProviders[];

	/**
	 * Backing field for getDataProvider and setDataProvider.
	 */
	@SuppressWarnings("javadoc")
	private ICommunicationProcessor                                   m_dataproviderCommunicationProcessor;

	@SuppressWarnings("javadoc")
	private IQueryView                                                m_queryView;

	/**
	 * Scrollbars are off by default.
	 */
	private boolean                                                   m_hasScrollbars;

	/**
	 * The width extend of the pivot table
	 */
	private final IExtend                                             m_width                                             =
			Extend.create("1px");

	/**
	 * The height extend of the pivot table
	 */
	private final IExtend                                             m_height                                            =
			Extend.create("1px");

	/**
	 * Flag read by isDeletedDataCellWith0Replacement; defaults to false.
	 */
	@SuppressWarnings("javadoc")
	private boolean                                                   m_isDeletedDataCellWith0Replacement;

	private boolean                                                   m_isRtl;

	private boolean                                                   m_isAccessible;

	private ILocalization                                             m_localization;

	private IContextMenuFactory                                       m_contextMenuFactory;

	private IGenericMimeProcessor                                     m_mimeProcessor;

	private IPivotCellFactory                                         m_cellFactory;

	/**
	 * putAll does not copy this value, so it keeps its current value after a copy.
	 */
	private GenericClientType                                         m_clientType;
	
	/**
	 * Like the client type, putAll does not copy this factory; it is only changed through
	 * setConverterMatrixFactory.
	 */
	private IConverterMatrixFactory m_converterMatrixFactory;
	
	private IInteractiveMatrixCallback m_interactiveMatrixCallback;

	/**
	 * Flag to enable/disable the computation of column widths
	 */
	private boolean m_isComputeColWidthsEnabled = true;
	
	/**
	 * Check, if the rows and columns with same header values are merged or shown in their pure lines
	 */
	private boolean m_isRowColumnMergeEnabled = true;

	/**
	 * Check, if the structure text of key figure columns must be shown or not
	 */
	private boolean m_isKeyfigureStructureTitleVisible;

	/**
	 * Check, if the structure text of non key figure columns must be shown or not
	 */
	private boolean m_isNonKeyfigureStructureTitleVisible;

	/**
	 * Copies every setting putAll handles from source into this object, one by one through the
	 * setters. Later calls to this object's setters do not change source. The exception is shared
	 * references: collaborators, the target data provider array and the query view. A change made
	 * inside one of those is visible to both instances.
	 */
	public void putAll(IPivotTableSettings source)
	{
		// Width and height are final fields, so their values are overwritten through set and the
		// IExtend objects themselves are kept. References handed out earlier by getWidth or
		// getHeight therefore see the new extents.
		getWidth().set(source.getWidth());
		getHeight().set(source.getHeight());
		setWorkMode(source.getWorkMode());
		setHasDocIconsData(source.hasDocIconsData());
		setHasDocIconsMasterData(source.hasDocIconsMasterData());
		setHasDocIconsMetaData(source.hasDocIconsMetaData());
		setExceptionRendering(source.getExceptionRendering());
		setBlockRowSize(source.getBlockRowSize());
		setBlockColumnSize(source.getBlockColumnSize());
		setHasRepetitionTexts(source.hasRepetitionTexts());
		setHasAlternatingStyles(source.hasAlternatingStyles());
		setHasOnlyNavigationOnHierarchies(source.hasOnlyNavigationOnHierarchies());
		setHasScalingFactors(source.hasScalingFactors());
		setIsDataVisible(source.isDataVisible());
		setIsInteractionAllowed(source.isInteractionAllowed());
		setIsPagingAreaBottomVisible(source.isPagingAreaBottomVisible());
		setIsPagingAreaTopVisible(source.isPagingAreaTopVisible());
		setNewLinesCount(source.getNewLinesCount());
		setNewLinesPosition(source.getNewLinesPosition());
		// Goes through setScript, which trims, so a null script in source throws a
		// NullPointerException here. The settings copied after this line then keep their old
		// values.
		setScript(source.getScript());
		// When source has no reference list, the current list is left as it is rather than
		// cleared. Copying from a source with null therefore does not remove a list that is
		// already set.
		if (source.getTargetDataProviderRefList() != null)
		{
			// Stores the result of copy() instead of the source's own parameter object.
			setTargetDataProviderRefList(source.getTargetDataProviderRefList().copy());
		}
		// Unlike the reference list, the target array is assigned directly, so both objects share
		// one array.
		setTargetDataProviders(source.getTargetDataProviders());
		setDataProvider(source.getDataProvider());
		setQueryView(source.getQueryView());
		// Each axis is merged through the axis object's own putAll into this instance's final
		// AxisSettings, never by replacing the reference.
		getAxisSettings(GenericAxis.ROWS).putAll(source.getAxisSettings(GenericAxis.ROWS));
		getAxisSettings(GenericAxis.COLUMNS).putAll(source.getAxisSettings(GenericAxis.COLUMNS));
		setHasScrollbars(source.hasScrollbars());
		setIsDeletedDataCellWith0Replacement(source.isDeletedDataCellWith0Replacement());
		setIsRtl(source.isRtl());
		setIsAccessible(source.isAccessible());
		// Localization, context menu factory, cell factory, table interface, MIME processor and
		// matrix callback are all shared by reference from here on.
		setLocalization(source.getLocalization());
		setContextMenuFactory(source.getContextMenuFactory());
		setCellFactory(source.getCellFactory());
		setTableInterface(source.getTableInterface());
		setMimeProcessor(source.getMimeProcessor());
		setInteractiveMatrixCallback(source.getInteractiveMatrixCallback());
		setIsComputeColWidthsEnabled(source.isComputeColWidthsEnabled());
		setIsRowColumnMergeEnabled(source.isRowColumnMergeEnabled());
		setIsKeyfigureStructureTitleVisible(source.isKeyfigureStructureTitleVisible());
		// Client type and converter matrix factory are the only fields whose values putAll leaves
		// untouched.
		setIsNonKeyfigureStructureTitleVisible(source.isNonKeyfigureStructureTitleVisible());
		
	}

	public final WorkMode getWorkMode()
	{
		return m_workMode;
	}

	public final void setWorkMode(final WorkMode workMode)
	{
		m_workMode = workMode;
	}

	/**
	 * Determines if the data cells are visible or not.
	 * 
	 * @param isDataVisible The new value for the data visible property.
	 */
	public final void setIsDataVisible(boolean isDataVisible)
	{
		// Writes the protected field that subclasses may also change directly.
		m_areDataCellsVisible = isDataVisible;
	}

	/**
	 * Gets the value for the data visible property.
	 * 
	 * @return The value for the data visible property.
	 */
	public final boolean isDataVisible()
	{
		return m_areDataCellsVisible;
	}

	/**
	 * @param hasAlternatingStyles The value for the has alternating styles property.
	 */
	public final void setHasAlternatingStyles(boolean hasAlternatingStyles)
	{
		m_hasAlternatingStyles = hasAlternatingStyles;
	}

	/**
	 * @return The value for the has alternating styles property.
	 */
	public final boolean hasAlternatingStyles()
	{
		return m_hasAlternatingStyles;
	}

	/**
	 * @param hasRepetitionTexts The new value for the has repetition texts property.
	 */
	public final void setHasRepetitionTexts(boolean hasRepetitionTexts)
	{
		// Stores into m_displayRepetitionTexts, the field that hasRepetitionTexts reads.
		m_displayRepetitionTexts = hasRepetitionTexts;
	}

	/**
	 * @return The value for the has repetition texts property.
	 */
	public final boolean hasRepetitionTexts()
	{
		return m_displayRepetitionTexts;
	}

	/**
	 * @param hasScalingFactors The new value for the has scaling factors property.
	 */
	public final void setHasScalingFactors(boolean hasScalingFactors)
	{
		m_hasScalingFactors = hasScalingFactors;
	}

	/**
	 * @return The value for the has scaling factors property.
	 */
	public final boolean hasScalingFactors()
	{
		return m_hasScalingFactors;
	}

	public final SharedMetadataParameter.EXCEPTION_RENDERING_Value getExceptionRendering()
	{
		return m_exceptionRendering;
	}

	final public void setExceptionRendering(SharedMetadataParameter.EXCEPTION_RENDERING_Value exceptionRendering)
	{
		m_exceptionRendering = exceptionRendering;
	}

	public final void setHasDocIconsMetaData(boolean hasDocIconsMetaData)
	{
		m_hasDocIconsMetaData = hasDocIconsMetaData;
	}

	public final boolean hasDocIconsMetaData()
	{
		return m_hasDocIconsMetaData;
	}

	public final void setHasDocIconsMasterData(boolean hasDocIconsMasterData)
	{
		m_hasDocIconsMasterData = hasDocIconsMasterData;
	}

	public final boolean hasDocIconsMasterData()
	{
		return m_hasDocIconsMasterData;
	}

	public final void setHasDocIconsData(boolean hasDocIconsData)
	{
		m_hasDocIconsData = hasDocIconsData;
	}

	public final boolean hasDocIconsData()
	{
		return m_hasDocIconsData;
	}

	/**
	 * Assigns the script which will be executed on all events.
	 * @param script The script that will be executed on all events.
	 */
	public final void setScript(String script)
	{
		// Trims before storing, so "  run() " is kept as "run()". A null argument throws a
		// NullPointerException and leaves the previous script in place.
		m_script = script.trim();
	}

	/**
	 * Gets the script that will be executed on all events.
	 * @return The script that will be executed on all events.
	 */
	public final String getScript()
	{
		return m_script;
	}

	/**
	 * @param isVisible The new value for the isPagingAreaTopVisible property.
	 */
	public final void setIsPagingAreaTopVisible(boolean isVisible)
	{
		m_isPagingAreaTopVisible = isVisible;
	}

	/**
	 * @return The value for the isPagingAreaTopVisible property.
	 */
	public final boolean isPagingAreaTopVisible()
	{
		return m_isPagingAreaTopVisible;
	}

	/**
	 * @param nor (number of rows)
	 */
	public void setBlockRowSize(int nor)
	{
		m_block_row_size = nor;
	}

	/**
	 * @return the number of rows the blocks have
	 */
	public int getBlockRowSize()
	{
		return m_block_row_size;
	}

	/**
	 * @param noc (number of columns)
	 */
	public void setBlockColumnSize(int noc)
	{
		// Like the row size, this stores any column count unchecked.
		m_block_column_size = noc;
	}

	/**
	 * @return the number of columns the blocks have
	 */
	public int getBlockColumnSize()
	{
		return m_block_column_size;
	}

	/**
	 * @param isVisible The new value for the isPagingAreaBottomVisible property.
	 */
	public final void setIsPagingAreaBottomVisible(boolean isVisible)
	{
		m_isPagingAreaBottomVisible = isVisible;
	}

	/**
	 * @return The value for the isPagingAreaBottomVisible property.
	 */
	public final boolean isPagingAreaBottomVisible()
	{
		return m_isPagingAreaBottomVisible;
	}

	public final boolean isInteractionAllowed()
	{
		return m_isInteractionAllowed;
	}

	public final void setIsInteractionAllowed(boolean isInteractionAllowed)
	{
		m_isInteractionAllowed = isInteractionAllowed;
	}

	/**
	 * @param hasOnlyNavigationOnHierarchies The new value for the hasOnlyNavigationOnHierarchies property.
	 */
	public final void setHasOnlyNavigationOnHierarchies(boolean hasOnlyNavigationOnHierarchies)
	{
		// Writes m_onlyHierarchyNavigation, which hasOnlyNavigationOnHierarchies returns.
		m_onlyHierarchyNavigation = hasOnlyNavigationOnHierarchies;

	}

	/**
	 * @return The value for the hasOnlyNavigationOnHierarchies property.
	 */
	public final boolean hasOnlyNavigationOnHierarchies()
	{
		return m_onlyHierarchyNavigation;
	}

	/**
	 * @return The number of new lines
	 */
	public final int getNewLinesCount()
	{
		return m_newLinesCount;
	}

	/**
	 * @param count The number of new lines
	 */
	public final void setNewLinesCount(int count)
	{
		// No range check: a negative count is stored as given.
		m_newLinesCount = count;
	}

	final public void setNewLinesPosition(SharedMetadataParameter.NEW_LINES_POSITION_Value newLinesPosition)
	{
		m_newLinesPosition = newLinesPosition;
	}

	final public SharedMetadataParameter.NEW_LINES_POSITION_Value getNewLinesPosition()
	{
		return m_newLinesPosition;
	}

	@Override
	public final IAxisSettings getAxisSettings(GenericAxis axis)
	{
		// Only ROWS selects the row settings; COLUMNS, any other axis value and null all return
		// the column settings. For example, getAxisSettings(null) yields m_columnSettings.
		if (axis == GenericAxis.ROWS)
		{
			return m_rowsSettings;
		}
		else
		{
			return m_columnSettings;
		}
	}

	/**
	 * @param refList The new targetDataProviderRefList property.
	 */
	@Override
	final public void setTargetDataProviderRefList(IParameter refList)
	{
		m_targetDataProviderRefList = refList;
	}

	@Override
	final public IParameter getTargetDataProviderRefList()
	{
		return m_targetDataProviderRefList;
	}

	@Override
	final public String[] getTargetDataProviders()
	{
		return m_targetDataProviders;
	}

	@Override
	final public void setTargetDataProviders(String m_targetDataProviders[])
	{
		// The parameter has the same name as the field, so this. is needed to assign the field
		// rather than the parameter to itself.
		this.m_targetDataProviders = m_targetDataProviders;
	}

	@Override
	public ICommunicationProcessor getDataProvider()
	{
		return m_dataproviderCommunicationProcessor;
	}

	@Override
	final public void setDataProvider(ICommunicationProcessor dp)
	{
		m_dataproviderCommunicationProcessor = dp;
	}

	@Override
	final public IQueryView getQueryView()
	{
		return m_queryView;
	}

	@Override
	final public void setQueryView(IQueryView qvIf)
	{
		m_queryView = qvIf;
	}

	@Override
	final public boolean hasScrollbars()
	{
		return m_hasScrollbars;
	}

	/**
	 * @param shallHaveScrollbars Determines if the table shall have scrollbars.
	 */
	@Override
	final public void setHasScrollbars(boolean shallHaveScrollbars)
	{
		m_hasScrollbars = shallHaveScrollbars;
	}

	/**
	 * @return The width extend of the pivot table
	 */
	@Override
	final public IExtend getWidth()
	{
		// Returns the live final extent object, so callers can change the width in place;
		// getHeight behaves the same way for the height.
		return m_width;
	}

	/**
	 * @return The height extend of the pivot table
	 */
	@Override
	final public IExtend getHeight()
	{
		return m_height;
	}

	@Override
	final public boolean isDeletedDataCellWith0Replacement()
	{
		return m_isDeletedDataCellWith0Replacement;
	}

	final public void setIsDeletedDataCellWith0Replacement(boolean isDeletedDataCellWith0Replacement)
	{
		// Plain assignment; putAll uses it to copy the source flag.
		m_isDeletedDataCellWith0Replacement = isDeletedDataCellWith0Replacement;
	}

	@Override
	public boolean isRtl()
	{
		return m_isRtl;
	}

	@Override
	public void setIsRtl(boolean isRtl)
	{
		// Right-to-left flag, false by default and copied by putAll.
		m_isRtl = isRtl;
	}

	@Override
	public boolean isAccessible()
	{
		return m_isAccessible;
	}

	@Override
	public void setIsAccessible(boolean isAccessible)
	{
		// Accessibility flag, false by default and copied by putAll.
		m_isAccessible = isAccessible;
	}

	@Override
	public ILocalization getLocalization()
	{
		return m_localization;
	}

	@Override
	public void setLocalization(ILocalization localization)
	{
		m_localization = localization;
	}

	@Override
	public IContextMenuFactory getContextMenuFactory()
	{
		return m_contextMenuFactory;
	}

	@Override
	public void setContextMenuFactory(IContextMenuFactory contextMenuFactory)
	{
		m_contextMenuFactory = contextMenuFactory;
	}

	@Override
	public IGenericMimeProcessor getMimeProcessor()
	{
		return m_mimeProcessor;
	}

	@Override
	public void setMimeProcessor(IGenericMimeProcessor mimeProcessor)
	{
		m_mimeProcessor = mimeProcessor;
	}

	@Override
	public ITableInterface getTableInterface()
	{
		return m_tableInterface;
	}

	@Override
	public void setTableInterface(ITableInterface tableInterface)
	{
		m_tableInterface = tableInterface;
	}

	@Override
	public IPivotCellFactory getCellFactory()
	{
		return m_cellFactory;
	}

	@Override
	public void setCellFactory(IPivotCellFactory cellFactory)
	{
		m_cellFactory = cellFactory;
	}

	@Override
	public GenericClientType getClientType()
	{
		return m_clientType;
	}

	@Override
	public void setClientType(GenericClientType clientType)
	{
		// Only this setter changes the client type, because putAll skips it.
		m_clientType = clientType;
	}

	@Override
	public void setConverterMatrixFactory(IConverterMatrixFactory converterMatrixFactory)
	{
		// Only this setter changes the converter matrix factory, because putAll skips it.
		m_converterMatrixFactory = converterMatrixFactory;
	}

	@Override
	public IConverterMatrixFactory getConverterMatrixFactory()
	{
		return m_converterMatrixFactory;
	}

	@Override
	public IInteractiveMatrixCallback getInteractiveMatrixCallback()
	{
		return m_interactiveMatrixCallback;
	}

	@Override
	public void setInteractiveMatrixCallback(IInteractiveMatrixCallback interactiveMatrixCallback)
	{
		m_interactiveMatrixCallback = interactiveMatrixCallback;
	}
	
	@Override
	public boolean isComputeColWidthsEnabled()
	{
		return m_isComputeColWidthsEnabled;
	}

	@Override
	public void setIsComputeColWidthsEnabled(boolean computeColWidthsEnabled)
	{
		// Column width computation is on by default; this flag switches it off or back on.
		m_isComputeColWidthsEnabled = computeColWidthsEnabled;
	}

	@Override
	public boolean isRowColumnMergeEnabled()
	{
		return m_isRowColumnMergeEnabled;
	}

	@Override
	public void setIsRowColumnMergeEnabled(boolean isRowColumnMergeEnabled)
	{
		// Merging of rows and columns with equal header values is on by default; passing false
		// here switches it off.
		m_isRowColumnMergeEnabled = isRowColumnMergeEnabled;
	}
	
	@Override
	public boolean isKeyfigureStructureTitleVisible()
	{
		return m_isKeyfigureStructureTitleVisible;
	}
	@Override
	public boolean isNonKeyfigureStructureTitleVisible()
	{
		return m_isNonKeyfigureStructureTitleVisible;
	}

	@Override
	public void setIsKeyfigureStructureTitleVisible(boolean isStructurValueTextVisible) 
	{
		// The two structure-title flags are independent: setting the key figure one leaves the
		// non-key-figure one unchanged. Both default to false.
		m_isKeyfigureStructureTitleVisible = isStructurValueTextVisible;
	}

	@Override
	public void setIsNonKeyfigureStructureTitleVisible(boolean isStructurValueTextVisible) 
	{
		// Stores the non-key-figure title flag without touching the key figure flag.
		m_isNonKeyfigureStructureTitleVisible = isStructurValueTextVisible;
	}

}
