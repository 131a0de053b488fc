package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.attributes.GenericAxis;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHeight;
import com.sap.ip.bi.base.application.display.attributes.IAttributeWidth;
import com.sap.ip.bi.base.application.display.contextmenu.IContextMenuFactory;
import com.sap.ip.bi.base.application.display.mime.IGenericMimeProcessor;
import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IConverterMatrixFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IInteractiveMatrixCallback;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * The Settings for the pivot java client.
 */
public interface IPivotTableSettings extends IAttributeWidth, IAttributeHeight {

	/**
	 * Work mode determines different execution paths of the pivot client.
	 */
	public class WorkMode {

		/**
		 * Classic static Pivot Table
		 */
		public static final WorkMode CLASSIC_STATIC = new WorkMode("ClassicStatic");
		/**
		 * Spreadsheet-style table
		 */
		public static final WorkMode SPREADSHEET = new WorkMode("Spreadsheet");

		/**
		 * Plain HTML table
		 */
		public static final WorkMode PLAIN_HTML = new WorkMode("PlainHTML");

		/**
		 * Fast grid
		 */
		public static final WorkMode FAST_GRID = new WorkMode("FastGrid");

		/**
		 * Label returned by toString, e.g. "FastGrid" for FAST_GRID.
		 */
		private final String m_constant;

		/**
		 * Private, so the four constants above are the only work modes; compare them with ==
		 * rather than by label.
		 */
		private WorkMode(String constant) {
			m_constant = constant;
		}

		/**
		 * Returns the label, not the constant's field name, e.g. "ClassicStatic" for
		 * CLASSIC_STATIC.
		 */
		@Override
		public String toString() {
			return m_constant;
		}

	}

	/**
	 * Interface fields are implicitly public, static and final, so these are constants even
	 * without the modifiers. FIRST is the 0-based first index; AxisSettings uses it as the default
	 * start index.
	 */
	public static int FIRST = 0; // 0 is also equals first
	/**
	 * INFINITE and CALCULATED share the value -1. A stored -1 cannot tell which one was meant, so
	 * code reading a count must treat both the same way.
	 */
	public static int INFINITE = -1; // infinite is also equals -1
	/**
	 * Marker, not a real count: AxisSettings starts its data max count, block size and paging step
	 * count at this value. Test for it before using the field in arithmetic, since dataFrom 0 plus
	 * a max count of -1 gives -1, not an end line.
	 */
	public static int CALCULATED = -1;

	/**
	 * @see #getWorkMode()
	 */
	public void setWorkMode(WorkMode workMode);

	/**
	 * The workMode determines the execution path of the PivotJavaClient.
	 * 
	 * @return The currently active execution path.
	 */
	public WorkMode getWorkMode();

	/**
	 * Takes all values from the given settings into this object, the table-wide counterpart of
	 * IAxisSettings.putAll.
	 */
	public void putAll(IPivotTableSettings method);

	/**
	 * Sets property for "document icons at metadata line/cell"
	 */
	public void setHasDocIconsMetaData(boolean hasDocIconsMetaData);

	/**
	 * @return True if "document icons at metadata line/cell" is active
	 */
	public boolean hasDocIconsMetaData();

	/**
	 * Sets property for "document icons at header cell"
	 */
	public void setHasDocIconsMasterData(boolean hasDocIconsMasterData);

	/**
	 * @return True if "document icons at header cell" is active
	 */
	public boolean hasDocIconsMasterData();

	/**
	 * Sets property for "document icons at data cell"
	 */
	public void setHasDocIconsData(boolean hasDocIconsData);

	/**
	 * @return True if "document icons at data cell" is active
	 */
	public boolean hasDocIconsData();

	/**
	 * Sets the exception rendering to be displayed in data cells.
	 * 
	 * @param value possible values from Shared Metadata
	 */
	public void setExceptionRendering(SharedMetadataParameter.EXCEPTION_RENDERING_Value value);

	/**
	 * Receive the exception rendering to be displayed in data cells
	 * 
	 * @return possible values from Shared Metadata
	 * @see #setExceptionRendering(EXCEPTION_RENDERING_Value)
	 */
	public SharedMetadataParameter.EXCEPTION_RENDERING_Value getExceptionRendering();

	/**
	 * @return True if scrollbars are shown
	 */
	public boolean hasScrollbars();

	/**
	 * Sets the appearance of scrollbars.
	 * 
	 * @param hasScrollbars
	 */
	public void setHasScrollbars(boolean hasScrollbars);

	/**
	 * Sets the appearance of title area together with pages up and down for the top position
	 * 
	 * @param isPagingAreaTopVisible true if it is visible
	 */
	public void setIsPagingAreaTopVisible(boolean isPagingAreaTopVisible);

	/**
	 * @return True if title area is visible at top
	 */
	public boolean isPagingAreaTopVisible();

	/**
	 * Sets the appearance of title are together with pages up and down for the bottom position
	 * 
	 * @param isPagingAreaBottomVisible true if it is visible at bottom
	 */
	public void setIsPagingAreaBottomVisible(boolean isPagingAreaBottomVisible);

	/**
	 * @return True if title area is visible at bottom
	 */
	public boolean isPagingAreaBottomVisible();

	/**
	 * @see #setIsInteractionAllowed
	 * @return true if interaction is allowed
	 */
	public boolean isInteractionAllowed();

	/**
	 * Sets whether interaction with the pivot table is allowed.
	 */
	public void setIsInteractionAllowed(boolean isInteractionAllowed);

	/**
	 * @return hasOnlyNavigationOnHierarchies
	 */
	public boolean hasOnlyNavigationOnHierarchies();

	/**
	 * Sets whether only navigation on hierarchies is possible.
	 */
	public void setHasOnlyNavigationOnHierarchies(boolean hasOnlyNavigationOnHierarchies);

	/**
	 * @return New Lines
	 */
	public int getNewLinesCount();

	/**
	 * Sets the number of new lines available for data entry.
	 * 
	 * @param newLinesCount of attribute "newLinesCount"
	 */
	public void setNewLinesCount(int newLinesCount);

	/**
	 * Sets the position at which the new lines are created.
	 */
	public void setNewLinesPosition(SharedMetadataParameter.NEW_LINES_POSITION_Value newLinesPosition);

	/**
	 * @return position of new lines
	 */
	public SharedMetadataParameter.NEW_LINES_POSITION_Value getNewLinesPosition();

	/**
	 * Sets the appearance of extract/key figure data cells.
	 * 
	 * @param dataVisible - whether the data is visible or not
	 */
	public void setIsDataVisible(boolean dataVisible);

	/**
	 * Gets the appearance of extract/key figure data cells.
	 * 
	 * @return resultingDataVisible
	 */
	public boolean isDataVisible();

	/**
	 * Determines whether repetition text is displayed or not.
	 * 
	 * @param hasRepetitionTexts
	 */
	public void setHasRepetitionTexts(boolean hasRepetitionTexts);

	/**
	 * @return False if repetition text is suppressed
	 */
	public boolean hasRepetitionTexts();

	/**
	 * Enables alternating styles for the pivot table.
	 */
	public void setHasAlternatingStyles(boolean hasAlternatingStyles);

	/**
	 * @return True if alternating styles are enabled
	 */
	public boolean hasAlternatingStyles();

	/**
	 * Determines whether scaling factors are added to metadata overheads.
	 * 
	 * @param hasScalingFactors
	 */
	public void setHasScalingFactors(boolean hasScalingFactors);

	/**
	 * @return True if scaling factors are added to metadata overheads
	 */
	public boolean hasScalingFactors();

	/**
	 * Script text kept with the settings; this interface places no format or null rule on it.
	 */
	public void setScript(String script);

	public String getScript();

	/**
	 * Gets the settings for the given axis
	 * 
	 * @param axisOrdinal the axis
	 * @return the axis settings
	 */
	public IAxisSettings getAxisSettings(GenericAxis axisOrdinal);

	/**
	 * Sets data provider target ref for targeted commands.
	 * 
	 * @param targetRefList the target refs
	 */
	public void setTargetDataProviderRefList(IParameter targetRefList);

	/**
	 * Gets data provider target ref for targeted commands.
	 * 
	 * @return the target refs
	 */
	public IParameter getTargetDataProviderRefList();

	/**
	 * Convenience getter, if the command to be sent goes to multiple DPs
	 * 
	 * @return ids of data providers
	 */
	public String[] getTargetDataProviders();

	/**
	 * Sets the data providers for the targeted commands.
	 * 
	 * @param dataProviders ids of data providers
	 */
	public void setTargetDataProviders(String[] dataProviders);

	/**
	 * The communication processor itself, as opposed to getTargetDataProviders, which returns only
	 * data provider ids for targeted commands.
	 */
	public ICommunicationProcessor getDataProvider();

	public void setDataProvider(ICommunicationProcessor dataProvider);

	/**
	 * Sets the query view.
	 * 
	 * @param queryView the query view
	 */
	public void setQueryView(IQueryView queryView);

	/**
	 * Gets the query view.
	 * 
	 * @return the query view.
	 */
	public IQueryView getQueryView();

	/**
	 * Gets the flag indicating that deleted data cells with values == null should be displayed as 0
	 * instead of --null-- .
	 * 
	 * @return <code>true</code> if deleted data cells with values == null should be displayed as 0
	 *         instead of
	 *         <code>--null--</code>, otherwise <code>false</code>.
	 */
	public boolean isDeletedDataCellWith0Replacement();

	/**
	 * Sets the flag indicating that deleted data cells with values == null should be displayed as 0
	 * instead of --null--.
	 * 
	 * @param isDeletedDataCellWith0Replacement <code>true</code> if deleted data cells with values
	 *            == null should be displayed as 0 instead of <code>--null--</code>, otherwise
	 *            <code>false</code>.
	 */
	public void setIsDeletedDataCellWith0Replacement(boolean isDeletedDataCellWith0Replacement);

	/**
	 * Sets the blocksize on row axis
	 */
	public void setBlockRowSize(int blockRowSize);

	/**
	 * @return the block row size
	 */
	public int getBlockRowSize();

	/**
	 * Sets the blocksize on column axis
	 */
	public void setBlockColumnSize(int blockColumnSize);

	/**
	 * @return the block column size
	 */
	public int getBlockColumnSize();

	/**
	 * Checks if pivottable is rtl
	 * 
	 * @return <code>true</code> if pivottable is rtl.
	 */
	public boolean isRtl();

	/**
	 * Sets the pivot table is rtl.
	 * 
	 * @param isRtl <code>true</code> if pivot table is rtl, otherwise <code>false</code>.
	 */
	public void setIsRtl(boolean isRtl);

	/**
	 * Determines whether or not the table is accessible.
	 * 
	 * @return <code>true</code> if it is accessible, otherwise <code>false</code>.
	 */
	public boolean isAccessible();

	/**
	 * Sets whether the table is accessible or not.
	 * 
	 * @param isAccessible <code>true</code> if the table should be accessible, otherwise
	 *            <code>false</code>.
	 */
	public void setIsAccessible(boolean isAccessible);

	/**
	 * Gets the localization service to be used for localization.
	 * 
	 * @return the service which is used for localization.
	 */
	public ILocalization getLocalization();

	/**
	 * Sets the localization service, the client should use for localization.
	 * 
	 * @param localization the service to use.
	 */
	public void setLocalization(ILocalization localization);

	/**
	 * Gets the context menu factory.
	 * 
	 * @return the context menu factory.
	 */
	public IContextMenuFactory getContextMenuFactory();

	/**
	 * Sets the context menu factory.
	 * 
	 * @param contextMenuFactory the context menu factory.
	 */
	void setContextMenuFactory(IContextMenuFactory contextMenuFactory);

	/**
	 * @param mimeProcessor the MIME processor
	 */
	public void setMimeProcessor(IGenericMimeProcessor mimeProcessor);

	/**
	 * @return the mime processor
	 */
	public IGenericMimeProcessor getMimeProcessor();

	/**
	 * @return the pivot table interface
	 */
	public ITableInterface getTableInterface();

	/**
	 * @param tableInterface sets the pivot table interface
	 */
	public void setTableInterface(ITableInterface tableInterface);

	/**
	 * @return the cell factory (can be replaced)
	 */
	public IPivotCellFactory getCellFactory();

	/**
	 * sets the cell factory (can be replaced)
	 * 
	 * @param cellFactory
	 */
	public void setCellFactory(IPivotCellFactory cellFactory);

	/**
	 * @return the client type
	 */
	public GenericClientType getClientType();

	/**
	 * @param clientType the client type
	 */
	public void setClientType(GenericClientType clientType);

	/**
	 * @return the converter matrix factory
	 */
	public IConverterMatrixFactory getConverterMatrixFactory();

	/**
	 * Sets the converter matrix factory
	 * 
	 * @param converterFactory converter factory
	 */
	public void setConverterMatrixFactory(IConverterMatrixFactory converterFactory);

	/**
	 * @return the interactive matrix callback
	 */
	public IInteractiveMatrixCallback getInteractiveMatrixCallback();

	/**
	 * Sets the interactive matrix callback
	 * 
	 * @param matrix
	 */
	public void setInteractiveMatrixCallback(IInteractiveMatrixCallback matrix);

	/**
	 * @return true when column sizes are computed
	 */
	public boolean isComputeColWidthsEnabled();

	/**
	 * True if the column width is computed
	 * 
	 * @param computeColWidthsEnabled
	 */
	public void setIsComputeColWidthsEnabled(boolean computeColWidthsEnabled);

	/**
	 * Sets the flag for row/column merging
	 * 
	 * @param isRowColumnMergeEnabled
	 */
	public void setIsRowColumnMergeEnabled(boolean isRowColumnMergeEnabled);

	/**
	 * @return true if the row column merge strategy is enabled
	 */
	public boolean isRowColumnMergeEnabled();

	/**
	 * Key figure structure title appearance (true visible vs false hidden).
	 * 
	 * @param keyfigureStructureTitleVisible
	 */
	public void setIsKeyfigureStructureTitleVisible(boolean keyfigureStructureTitleVisible);

	/**
	 * Key figure structure title appearance (true visible vs false hidden).
	 * 
	 * @return true if keyfigures structure title is visible
	 */
	public boolean isKeyfigureStructureTitleVisible();

	/**
	 * Non-Key figure structure title appearance (true visible vs false hidden).
	 * 
	 * @param nonKeyfigureStructureTitleVisible
	 */
	public void setIsNonKeyfigureStructureTitleVisible(boolean nonKeyfigureStructureTitleVisible);

	/**
	 * Non-Key figure structure title appearance (true visible vs false hidden).
	 * 
	 * @return <code>true</code> if the non keyfigures structure title is visible
	 */
	public boolean isNonKeyfigureStructureTitleVisible();

	/**
	 * The reason for a modification of the pivot model.
	 */
	public class ModificationType {

		/**
		 * No changes in the pivot model
		 */
		public static final ModificationType NONE = new ModificationType("None");

		/**
		 * Changes made within the module.
		 */
		public static final ModificationType MODULE = new ModificationType("Module");

		/**
		 * Label returned by toString, e.g. "Module" for MODULE.
		 */
		private final String m_constant;

		/**
		 * Private, so NONE and MODULE are the only modification types; compare them with ==.
		 */
		private ModificationType(String constant) {
			m_constant = constant;
		}

		/**
		 * Returns the label, not the field name.
		 */
		@Override
		public String toString() {
			return m_constant;
		}
	}
}
