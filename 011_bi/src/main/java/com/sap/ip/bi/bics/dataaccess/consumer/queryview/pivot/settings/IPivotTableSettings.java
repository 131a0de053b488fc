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
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IConverterMatrixFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IInteractiveMatrixCallback;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Container for the PivotTable Client-Settings
 */
public interface IPivotTableSettings extends IAttributeWidth, IAttributeHeight {

  /**
   * Factory to create a new Instance of IPivotTableSettings
   */
  public static final CustomObjectFactory<IPivotTableSettings> FACTORY = CustomObjectFactory.create(
      "BICS", "PIVOT_TABLE_SETTINGS");

  /**
   * FIRST is 0, the lowest index. It is a plain int, so nothing in the type stops a negative value
   * being passed where an index is expected.
   */
  public static final int FIRST = 0;
  /**
   * INFINITE is -1 rather than Integer.MAX_VALUE, so arithmetic such as start plus count gives a
   * wrong result unless -1 is checked first; for example 10 + INFINITE is 9.
   */
  public static final int INFINITE = -1;
  /**
   * CALCULATED has the same value as INFINITE. A field holding -1 cannot tell the two apart, so
   * each setting that takes one of them must document which one it means. A switch using both as
   * case labels does not compile, since they are duplicate constants.
   */
  public static final int CALCULATED = -1;

  /**
   * Each EXPORT_MODE_* value is a single bit for the mask used by setExportMode and getExportMode.
   * Combine flags with | and test them with (mode & flag) != 0; for example EXPORT_MODE_TEXT |
   * EXPORT_MODE_BORDERS is 0x1080.
   */
  public static final int EXPORT_MODE_DOCUMENTS = 0x01;
  public static final int EXPORT_MODE_LOCKS = 0x02;
  public static final int EXPORT_MODE_INPUT_DATA = 0x04;
  public static final int EXPORT_MODE_INPUT_HEADER = 0x08;
  public static final int EXPORT_MODE_HIERARCHY = 0x10;
  public static final int EXPORT_MODE_MIME_BEFORE = 0x20;
  public static final int EXPORT_MODE_MIME_AFTER = 0x40;
  /**
   * The flags up to here fill the low byte; the ones after it continue into the second byte.
   */
  public static final int EXPORT_MODE_TEXT = 0x80;
  public static final int EXPORT_MODE_SORT_ICON = 0x0100;
  public static final int EXPORT_MODE_SEMANTIC_STYLE = 0x0200;
  public static final int EXPORT_MODE_BORDER_STYLE = 0x0400;
  public static final int EXPORT_MODE_DRAG_DROP = 0x0800;
  /**
   * All thirteen flags together give 0x1FFF. A new flag must take an unused bit, the next one
   * being 0x2000; reusing a value would make two export features switch on and off together.
   */
  public static final int EXPORT_MODE_BORDERS = 0x1000;

  /**
   * Initialize the single instance with necessary data
   */
  public abstract void setup(ISessionAnchor sessionAnchor);

  /**
   * Defines different work modes for matrix cell processing.
   */
  public static class WorkMode {

    /**
     * Classic static processing behavior.
     */
    public static final WorkMode CLASSIC_STATIC = new WorkMode("ClassicStatic");
    /**
     * Spreadsheet processing behavior.
     */
    public static final WorkMode SPREADSHEET = new WorkMode("Spreadsheet");
    /**
     * Plain HTML processing behavior.
     */
    public static final WorkMode PLAIN_HTML = new WorkMode("PlainHTML");
    /**
     * Processing behavior for a fast grid.
     */
    public static final WorkMode FAST_GRID = new WorkMode("FastGrid");

    /**
     * Label returned by toString. The constructor is private, so no instances can be made outside
     * this interface, and the constants can be compared with ==.
     */
    private final String workModeConstant;

    /**
     * The argument is stored as given. No check rejects null or a repeated label, so each constant
     * must pass its own distinct text.
     */
    private WorkMode(String workModeEnum) {
      workModeConstant = workModeEnum;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
      // Returns the label, e.g. FAST_GRID gives "FastGrid". Code that compares these strings
      // instead of the instances breaks when a label is renamed.
      return workModeConstant;
    }

  }

  /**
   * Closed set of modification kinds built the same way as WorkMode: fixed instances, a private
   * constructor, and the label as toString.
   */
  public static class ModificationType {

    /**
     * No modification
     */
    public static final ModificationType NONE = new ModificationType("None");

    /**
     * Modification via Module
     */
    public static final ModificationType MODULE = new ModificationType("Module");

    /**
     * Text given to the constructor; NONE yields "None" and MODULE yields "Module".
     */
    private final String modificationTypeConstant;

    private ModificationType(String workModeEnum) {
      modificationTypeConstant = workModeEnum;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
      // equals is not overridden, so two values match only when they are the same instance. That
      // is reliable because no other instances can be created outside this interface.
      return modificationTypeConstant;
    }

  }

  /**
   * Selects one of the WorkMode constants, which defines how matrix cells are processed.
   */
  public abstract void setWorkMode(WorkMode workMode);

  /**
   * Counterpart of setWorkMode; the result is one of the WorkMode constants or whatever the
   * implementation holds before a mode is set.
   */
  public abstract WorkMode getWorkMode();

  /**
   * Copies all parameters of {@code restParams} into the current set of parameters.
   * 
   * In case of key collision the given values simply overwrite the old parameters. (Same behaviour as java.util.HashMap#putAll(Map).)
   * 
   * A reference of {@code restParams} is not saved.
   * 
   * @param restParams
   */
  public abstract void putAll(IPivotTableSettings restParams);

  /**
   * Defines that document icons are set in metadata
   * 
   * @param hasDocIcons
   */
  public abstract void setHasDocIconsMetaData(boolean hasDocIcons);

  /**
   * Defines if there have document icons metadata
   * 
   * @return
   */
  public abstract boolean hasDocIconsMetaData();

  /**
   * Defines that document icons are set in master data
   * 
   * @param hasDocIcons
   */
  public abstract void setHasDocIconsMasterData(boolean hasDocIcons);

  /**
   * Defines if there have document icons master data
   * 
   * @return
   */
  public abstract boolean hasDocIconsMasterData();

  /**
   * Defines that document icons are set in thekey figure values
   * 
   * @param hasDocIcons
   */
  public abstract void setHasDocIconsData(boolean hasDocIcons);

  /**
   * Defines if there have document icons key figure values
   * 
   * @return
   */
  public abstract boolean hasDocIconsData();

  /**
   * Defines the exception rendereing mode
   * 
   * @param exceptionRendering
   */
  public abstract void setExceptionRendering(SharedMetadataParameter.EXCEPTION_RENDERING_Value exceptionRendering);

  /**
   * Returns the exception rendering
   * 
   * @return EXCEPTION_RENDERING_Value
   */
  public abstract SharedMetadataParameter.EXCEPTION_RENDERING_Value getExceptionRendering();

  /**
   * Returns if scroll bars will be provided.
   * 
   * @return scrollbars status
   */
  public abstract boolean hasScrollbars();

  /**
   * Defines if scroll bars will be provided.
   * 
   * @param scrollbars
   */
  public abstract void setHasScrollbars(boolean scrollbars);

  /**
   * Specifies if the table body area has extra scroll commands at top.
   * 
   * @param isPagingAreaTopVisible boolean
   */
  public abstract void setIsPagingAreaTopVisible(boolean isPagingAreaTopVisible);

  /**
   * Returns the boolean indicating if the table body area has extra scroll commands at top. <br>
   * 
   * @return boolean flag
   */
  public abstract boolean isPagingAreaTopVisible();

  /**
   * Specifies if the table body area has extra scroll commands at bottom.
   * 
   * @param isPagingAreaBottomVisible boolean
   */
  public abstract void setIsPagingAreaBottomVisible(boolean isPagingAreaBottomVisible);

  /**
   * Returns the boolean indicating if the table body area has extra scroll commands at bottom. <br>
   * 
   * @return boolean flag
   */
  public abstract boolean isPagingAreaBottomVisible();

  /**
   * Specifies if interaction is allowed.
   * 
   * @param interactionAllowed status boolean
   */
  public abstract void setIsInteractionAllowed(boolean interactionAllowed);

  /**
   * Returns the boolean indicating if interaction is allowed. <br>
   * 
   * @return boolean flag
   */
  public abstract boolean isInteractionAllowed();

  /**
   * Specifies if only navigation should be allowed on hierarchies.
   * 
   * @param onlyNavigationOnHierarchies status boolean
   */
  public abstract void setHasOnlyNavigationOnHierarchies(boolean onlyNavigationOnHierarchies);

  /**
   * Returns the boolean indicating if only navigation should be allowed on hierarchies.
   * 
   * @return boolean flag
   */
  public abstract boolean hasOnlyNavigationOnHierarchies();

  /**
   * Return the number of new lines.
   * 
   * @return newLinesCount
   */
  public abstract int getNewLinesCount();

  /**
   * Sets the number of new lines.
   * 
   * @param count
   */
  public abstract void setNewLinesCount(int count);

  /**
   * Return the position of the new lines.
   * 
   * @return {@link SharedMetadataParameter.NEW_LINES_POSITION_Value}
   */
  public abstract SharedMetadataParameter.NEW_LINES_POSITION_Value getNewLinesPosition();

  /**
   * Sets the position of the new lines.
   * 
   * @param newLinesPosition
   */
  public abstract void setNewLinesPosition(SharedMetadataParameter.NEW_LINES_POSITION_Value newLinesPosition);

  /**
   * Sets the boolean indicating if data should be visible.
   * 
   * @param dataVisible
   */
  public abstract void setIsDataVisible(boolean dataVisible);

  /**
   * Returns the boolean indicating if data should be visible. Determines if the cell values should be displayed
   * 
   * @return isDataVisible
   */
  public abstract boolean isDataVisible();

  /**
   * Specifies if repetition text has to be displayed.
   * 
   * @param repetitionTexts boolean with information of the repetition text
   */
  public abstract void setHasRepetitionTexts(boolean repetitionTexts);

  /**
   * @return boolean indicating if the repetition text should be displayed.
   */
  public abstract boolean hasRepetitionTexts();

  /**
   * Specifies if alternating styles has to be displayed.
   * 
   * @param hasAlternatingStyles boolean
   */
  public abstract void setHasAlternatingStyles(boolean hasAlternatingStyles);

  /**
   * @return boolean indicating if alternating styles has to be displayed.
   */
  public abstract boolean hasAlternatingStyles();

  /**
   * Specifies if scaling factors have to be displayed.
   * 
   * @param hasScalingFactors boolean
   */
  public abstract void setHasScalingFactors(boolean hasScalingFactors);

  /**
   * Return a boolean indicating if scaling factors have to be displayed.
   * 
   * @return boolean
   */
  public abstract boolean hasScalingFactors();

  /**
   * Returns the script.
   * 
   * @return the script
   */
  public abstract String getScript();

  /**
   * Sets the script.
   * 
   * @param path
   */
  public abstract void setScript(String path);

  /**
   * Returns the settings for the given axis.
   * @param axis The axis type
   * @return the axis settings
   */
  public abstract IAxisSettings getAxisSettings(GenericAxis axis);

  /**
   * sets the list of target data provider refs
   * 
   * @param activeParameter
   */
  public abstract void setTargetDataProviderRefList(IParameter activeParameter);

  /**
   * returns the list of target data provider refs
   * 
   * @return IParameter
   */
  public abstract IParameter getTargetDataProviderRefList();

  /**
   * @return Returns the DataProviders which are used for this TableSet.
   */
  public abstract String[] getTargetDataProviders();

  /**
   * @param targetDataProviders The targetDataProviders to set.
   */
  public abstract void setTargetDataProviders(String[] targetDataProviders);

  /**
   * Defines the original data provider for the pivot table settings.
   * 
   * @param dataProvider
   */
  public abstract void setDataProvider(ICommunicationProcessor dataProvider);

  /**
   * Returns the original data provider used for the pivot table settings.
   * 
   * @return Returns the data source
   */
  public abstract ICommunicationProcessor getDataProvider();

  /**
   * Defines the query view instance.
   * 
   * @param queryView
   */
  public abstract void setQueryView(IQueryView queryView);

  /**
   * Returns the query view instance.
   * 
   * @return the query view instance
   */
  public abstract IQueryView getQueryView();

  /**
   * Gets the status deleted data cell with "0" replacement
   * 
   * @return
   */
  public abstract boolean isDeletedDataCellWith0Replacement();

  /**
   * Sets the status to replace deleted data cell with (0).
   * 
   * @param isDeleteDataCellWith0
   */
  public abstract void setIsDeletedDataCellWith0Replacement(boolean isDeleteDataCellWith0);

  /**
   * Defines the required cells per fetch in row direction
   * 
   * @param blockRowSize
   */
  public abstract void setBlockRowSize(int blockRowSize);

  /**
   * Returns the required cells per fetch in row direction
   * 
   * @return blockRowSize
   */
  public abstract int getBlockRowSize();

  /**
   * Defines the required cells per fetch in column direction
   * 
   * @param blockColumnSize
   */
  public abstract void setBlockColumnSize(int blockColumnSize);

  /**
   * Returns the required cells per fetch in column direction
   * 
   * @return blockColumnSize
   */
  public abstract int getBlockColumnSize();

  /**
   * Defines the max count of cells which are transfered from server to client
   * 
   * @param blockCellSize
   */
  public abstract void setBlockCellSize(int blockCellSize);

  /**
   * Returns the max count of cells which are transfered from server to client
   * 
   * @return blockCellSize
   */
  public abstract int getBlockCellSize();

  /**
   * Sets the boolean indicating rtl(right to left) behavior.
   * 
   * @param isRtl
   */
  public abstract void setIsRtl(boolean isRtl);

  /**
   * Returns the current rtl setting
   * 
   * @return rtl status
   */
  public abstract boolean isRtl();

  /**
   * Returns whether accessibility is necessary
   * 
   * @return accessibility status
   */
  public abstract boolean isAccessible();

  /**
   * Defines that accessibility is necessary
   * 
   * @param isAccessible
   */
  public abstract void setIsAccessible(boolean isAccessible);

  /**
   * Returns the current localization instance
   * 
   * @return localization
   */
  public abstract ILocalization getLocalization();

  /**
   * @param localization
   */
  public abstract void setLocalization(ILocalization localization);

  /**
   * Returns the current context menu factory
   * 
   * @return
   */
  public abstract IContextMenuFactory getContextMenuFactory();

  /**
   * @param factory
   */
  public abstract void setContextMenuFactory(IContextMenuFactory factory);

  /*
   * sets the mime processor
   */
  public abstract void setMimeProcessor(IGenericMimeProcessor mimeProcessor);

  /**
   * Returns the current mime processor
   * 
   * @return mime processor
   */
  public abstract IGenericMimeProcessor getMimeProcessor();

  /**
   * Returns the table interface
   * 
   * @return table interface
   */
  public abstract ITableInterface getTableInterface();

  /**
   * Defines the table interface to use
   * 
   * @param tableInterface
   */
  public abstract void setTableInterface(ITableInterface tableInterface);

  /**
   * Returns the cell factory
   *
   * @return cellFactory
   */
  public abstract IPivotCellFactory getCellFactory();

  /**
   * Defines the cell factory
   *
   * @param cellFactory
   */
  public abstract void setCellFactory(IPivotCellFactory cellFactory);

  /**
   * Returns the matrix client
   * 
   * @return client type
   */
  public abstract GenericClientType getClientType();

  /**
   * Defines the matrix client
   * 
   * @param clientType
   */
  public abstract void setClientType(GenericClientType clientType);

  /**
   * Returns the converter matrix factory
   * 
   * @return converter matrix factory
   */
  public abstract IConverterMatrixFactory getConverterMatrixFactory();

  /**
   * Defines the converter matrix factory
   * 
   * @param converterMatrixFactory
   */
  public abstract void setConverterMatrixFactory(IConverterMatrixFactory converterMatrixFactory);

  /**
   * Returns the matrix callback.
   * 
   * @return matrix callback.
   */
  public abstract IInteractiveMatrixCallback getInteractiveMatrixCallback();

  /**
   * Defines the matrix callback.
   * 
   * @param matrixCallback matrix callback.
   */
  public abstract void setInteractiveMatrixCallback(IInteractiveMatrixCallback matrixCallback);

  /**
   * Returns the boolean indicating whether the grid client should do computation of col widths.
   * 
   * @return
   */
  public abstract boolean isComputeColWidthsEnabled();

  /**
   * Defines the boolean indicating whether the grid client should do computation of col widths..
   * 
   * @param isComputeColWidthsEnabled
   */
  public abstract void setIsComputeColWidthsEnabled(boolean isComputeColWidthsEnabled);

  /**
   * Returns the boolean indicating whether the grid client should merge respective row and column headers.
   * 
   * @return
   */
  public abstract boolean isRowColumnMergeEnabled();

  /**
   * Defines the boolean indicating whether the grid client should merge respective row and column headers.
   * 
   * @param isRowColumnMergeEnabled
   */
  public abstract void setIsRowColumnMergeEnabled(boolean isRowColumnMergeEnabled);

  /**
   * Return the boolean indicatingif keyfigure structure title should be visible.
   * 
   * @return
   */
  public abstract boolean isKeyfigureStructureTitleVisible();

  /**
   * Defines the boolean indicating whether the grid client should do display keyfigure structure title.
   * 
   * @param isKeyfigureStructureTitleVisible
   */
  public abstract void setIsKeyfigureStructureTitleVisible(boolean isKeyfigureStructureTitleVisible);

  /**
   * Return the boolean indicatingif non-keyfigure structure title should be visible.
   * 
   * @return
   */
  public abstract boolean isNonKeyfigureStructureTitleVisible();

  /**
   * Defines the boolean indicating whether the grid client should do display non-keyfigure structure title.
   * 
   * @param isNonKeyfigureStructureTitleVisible
   */
  public abstract void setIsNonKeyfigureStructureTitleVisible(boolean isNonKeyfigureStructureTitleVisible);

  /**
   * Returns the boolean indicating whether a deep copy layer is used.
   * 
   * @return the current status of deep copy layer usage.
   */
  public abstract boolean hasDeepCopyLayer();

  /**
   * Defines the boolean indicating whether a deep copy layer is used.
   * 
   * @param createdDeepCopyLayer The new status.
   */
  public abstract void setHasDeepCopyLayer(boolean createdDeepCopyLayer);

  /**
   * Returns boolean indicating whether dynamic cells for input ready cells will be used or not.
   */
  public abstract boolean isUseDynamicInputCells();

  /**
   * Set the usage of dynamic input cells.
   * 
   * @param useDynamicInputCells
   */
  public abstract void setUseDynamicInputCells(boolean useDynamicInputCells);

  /**
   * Defines the content processor.
   * 
   * @param contentProcessor
   */
  public abstract void setContentProcessor(IPivotContentProcessor contentProcessor);

  /**
   * Gets the content processor.
   * 
   * @return IPivotContentProcessor
   */
  public abstract IPivotContentProcessor getContentProcessor();

  /**
   * Return the export mode flags (see the EXPORT_MODE_* constants).
   * 
   * @return int mask with flags
   */
  public abstract int getExportMode();

  /**
   * Defines the export mode flags (see the EXPORT_MODE_* constants).
   * 
   * @param iMode
   */
  public abstract void setExportMode(int iMode);

  /**
   * @param hasNoScalingFactor
   */
  public abstract void setNoScalingFactor(boolean hasNoScalingFactor);

  /**
   * @return
   */
  public abstract boolean hasNoScalingFactor();

}
