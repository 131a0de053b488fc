/*
 * Holds the options a pivot table is built from: layout flags, paging areas, block sizes, document
 * icons, a script, new-line rows, per-axis settings, target data providers and the collaborating
 * factories and processors. setup should run first. It sets a cell factory from the session, a
 * converter matrix factory bound to this instance and a mime processor, all of which are null
 * before it unless set directly. putAll lets one settings object take over another's state, mostly
 * by sharing references, but it copies the data provider parameter list and the axis values. Width
 * and height are fixed objects that are changed in place.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.attributes.GenericAxis;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.IExtend;
import com.sap.ip.bi.base.application.display.attributes.impl.Extend;
import com.sap.ip.bi.base.application.display.contextmenu.IContextMenuFactory;
import com.sap.ip.bi.base.application.display.mime.IGenericMimeProcessor;
import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.GenericMimeProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IConverterMatrixFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IInteractiveMatrixCallback;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IAxisSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotContentProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public class PivotTableSettings implements IPivotTableSettings
{
    /**
     * Becomes true only after setup has run every step without throwing.
     */
    private boolean                              m_isInitialized;
    private WorkMode                             m_workMode                       = WorkMode.CLASSIC_STATIC;
    private ITableInterface                      m_tableInterface;
    /**
     * By default only the bottom paging area is shown; the two flags are independent, so both may
     * be true at once.
     */
    private boolean                              m_isPagingAreaTopVisible              = false;
    private boolean                              m_isPagingAreaBottomVisible           = true;
    private SharedMetadataParameter.EXCEPTION_RENDERING_Value m_exceptionRendering;
    /**
     * This field is protected, unlike the others, so a subclass can change data-cell visibility
     * without going through the final setIsDataVisible.
     */
    protected boolean                       m_areDataCellsVisible            = true;
    private boolean                              m_hasAlternatingStyles;
    private boolean                              m_displayRepetitionTexts;
    /**
     * Nothing keeps this flag consistent with noScalingFactors below, so hasScalingFactors and
     * hasNoScalingFactor can both return true.
     */
    private boolean                              m_hasScalingFactors              = false;
    /**
     * This flag is read by hasNoScalingFactor. putAll does not copy it, so a copied object keeps
     * its own value, which is false unless set.
     */
    private boolean                              noScalingFactors              = false;
    private int                                  m_block_row_size                    = 0;
    private int                                  m_block_column_size                 = 0;
    private int                                  m_block_cell_size                   = 0;
    private boolean                              m_hasDocIconsMasterData            = false;
    private boolean                              m_hasDocIconsMetaData                = false;
    private boolean                              m_hasDocIconsData                    = false;
    /**
     * Starts empty and, through setScript, only ever holds a trimmed non-null string.
     */
    private String                               m_script                             = "";
    private boolean                              m_isInteractionAllowed              = true;
    private boolean                              m_onlyHierarchyNavigation;
    private int                                  m_newLinesCount                     = 0;
    /**
     * Defaults to BOTTOM and is stored without any link to m_newLinesCount, which starts at 0.
     */
    private SharedMetadataParameter.NEW_LINES_POSITION_Value m_newLinesPosition = SharedMetadataParameter.NEW_LINES_POSITION_Value.BOTTOM;
    /**
     * Non-null from construction, so getAxisSettings works even before setup; setup swaps in fresh
     * instances anyway.
     */
    private IAxisSettings                        m_rowsSettings                        = new AxisSettings();
    private IAxisSettings                        m_columnSettings                       = new AxisSettings();
    private IParameter                           m_targetDataProviderRefList;
    /**
     * Stored and returned by reference, so changing an element of the array a caller holds changes
     * it here too. After putAll, source and target share one array.
     */
    private String[]                             m_targetDataProviders;
    private ICommunicationProcessor              m_dataproviderCommunicationProcessor;
    private IQueryView                           m_queryView;
    private boolean                              m_hasScrollbars;
    /**
     * Created once from "1px" and final. putAll and callers change the value through set() on
     * these same objects, so a reference obtained from getWidth or getHeight stays current.
     */
    private final IExtend                        m_width                         = Extend.create("1px");
    private final IExtend                        m_height                         = Extend.create("1px");
    private boolean                              m_isDeletedDataCellWith0Replacement;                     // replaces deleted data cells with 0
    private boolean                              m_isRtl;
    private boolean                              m_isAccessible;
    private ILocalization                        m_localization;
    private IContextMenuFactory                  m_contextMenuFactory;
    private IGenericMimeProcessor                m_mimeProcessor;
    private IPivotCellFactory                    m_cellFactory;
    private GenericClientType                     m_clientType;
    private IConverterMatrixFactory              m_converterMatrixFactory;
    private IInteractiveMatrixCallback           m_interactiveMatrixCallback;
    /**
     * Column-width computation and row/column merging default to on; both structure titles default
     * to hidden.
     */
    private boolean                              m_isComputeColWidthsEnabled          = true;
    private boolean                              m_isRowColumnMergeEnabled          = true;
    private boolean                              m_isKeyfigureStructureTitleVisible             = false;
    private boolean                              m_isNonKeyfigureStructureTitleVisible          = false;
    private boolean                              m_hasReferenceableElements;
    private boolean                              m_useDynamicInputCells              = false;
    private IPivotContentProcessor                contentProcessor;
    private int                                  exportMode                       = 0;

    @Override
    public void setup(ISessionAnchor sessionAnchor)
    {
        // Replacing both axis objects discards axis values set before setup. It also detaches any
        // AxisSettings reference taken earlier from getAxisSettings, so fetch axis settings only
        // after setup.
        m_rowsSettings = new AxisSettings();
        m_columnSettings = new AxisSettings();
        // The implicit cast of the result throws ClassCastException if the registered factory
        // yields another type. In that case the axis reset above has already happened and
        // m_isInitialized stays false.
        IPivotCellFactory cellFactory = IPivotCellFactory.FACTORY.instantiateObject(sessionAnchor);
        setCellFactory(cellFactory);
        // The converter factory is handed this very instance, not a copy. putAll on another
        // settings object does not carry it across.
        setConverterMatrixFactory(new SimpleConverterFactory(this));
        setMimeProcessor(new GenericMimeProcessor());
        // Set last, so it stays false if any earlier step throws.
        m_isInitialized = true;
    }

    /**
     * Copies state from source in the order written. Client type, converter matrix factory,
     * content processor, export mode, the dynamic-input-cell flag and the no-scaling flag are not
     * copied and keep their current values. The cell factory, table interface, mime processor,
     * query view, data provider, localization and callback are shared by reference, not cloned.
     */
    @Override
    public void putAll(IPivotTableSettings source)
    {
        // Width and height values go into this object's own final IExtend instances rather than
        // replacing them.
        getWidth().set(source.getWidth());
        getHeight().set(source.getHeight());
        setWorkMode(source.getWorkMode());
        setHasDocIconsData(source.hasDocIconsData());
        setHasDocIconsMasterData(source.hasDocIconsMasterData());
        setHasDocIconsMetaData(source.hasDocIconsMetaData());

        setExceptionRendering(source.getExceptionRendering());
        setBlockRowSize(source.getBlockRowSize());
        setBlockColumnSize(source.getBlockColumnSize());
        setBlockCellSize(source.getBlockCellSize());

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
        // setScript trims the source script. A null script throws NullPointerException here, after
        // the properties above have already been overwritten.
        setScript(source.getScript());

        // A present list is copied so that the two objects do not share it. An absent one leaves
        // this object's current list in place instead of clearing it.
        if (source.getTargetDataProviderRefList() != null)
            setTargetDataProviderRefList(source.getTargetDataProviderRefList().copy());
        setTargetDataProviders(source.getTargetDataProviders());
        setDataProvider(source.getDataProvider());

        setQueryView(source.getQueryView());

        // Axis values go into this object's existing AxisSettings through their putAll, so the two
        // axes stay separate objects. That putAll throws IllegalArgumentException if the source
        // reports a negative start index.
        getAxisSettings(GenericAxis.ROWS).putAll(source.getAxisSettings(GenericAxis.ROWS));
        getAxisSettings(GenericAxis.COLUMNS).putAll(source.getAxisSettings(GenericAxis.COLUMNS));

        setHasScrollbars(source.hasScrollbars());
        setIsDeletedDataCellWith0Replacement(source.isDeletedDataCellWith0Replacement());

        setIsRtl(source.isRtl());
        setIsAccessible(source.isAccessible());
        setLocalization(source.getLocalization());
        setContextMenuFactory(source.getContextMenuFactory());
        setCellFactory(source.getCellFactory());
        setTableInterface(source.getTableInterface());
        setMimeProcessor(source.getMimeProcessor());
        setInteractiveMatrixCallback(source.getInteractiveMatrixCallback());
        setIsComputeColWidthsEnabled(source.isComputeColWidthsEnabled());
        setIsRowColumnMergeEnabled(source.isRowColumnMergeEnabled());
        setIsKeyfigureStructureTitleVisible(source.isKeyfigureStructureTitleVisible());
        setIsNonKeyfigureStructureTitleVisible(source.isNonKeyfigureStructureTitleVisible());
        // The deep-copy-layer flag is stored in m_hasReferenceableElements.
        setHasDeepCopyLayer(source.hasDeepCopyLayer());
    }

    /**
     * Accessors from here to the deleted-cell flag are final, except the block sizes and the data
     * provider pair. Those, and every accessor from isRtl on, can be overridden.
     */
    @Override
    public final WorkMode getWorkMode()
    {
        return m_workMode;
    }

    @Override
    public final void setWorkMode(WorkMode workMode)
    {
        m_workMode = workMode;
    }

    @Override
    public final void setIsDataVisible(boolean areDataCellsVisible)
    {
        m_areDataCellsVisible = areDataCellsVisible;
    }

    @Override
    public final boolean isDataVisible()
    {
        return m_areDataCellsVisible;
    }

    @Override
    public final void setHasAlternatingStyles(boolean activate)
    {
        m_hasAlternatingStyles = activate;
    }

    @Override
    public final boolean hasAlternatingStyles()
    {
        return m_hasAlternatingStyles;
    }

    @Override
    public final void setHasRepetitionTexts(boolean displayRepetitionTexts)
    {
        m_displayRepetitionTexts = displayRepetitionTexts;
    }

    @Override
    public final boolean hasRepetitionTexts()
    {
        return m_displayRepetitionTexts;
    }

    @Override
    public final void setHasScalingFactors(boolean scaling)
    {
        m_hasScalingFactors = scaling;
    }

    @Override
    public final boolean hasScalingFactors()
    {
        return m_hasScalingFactors;
    }

    @Override
    public final SharedMetadataParameter.EXCEPTION_RENDERING_Value getExceptionRendering()
    {
        return m_exceptionRendering;
    }

    @Override
    public final void setExceptionRendering(SharedMetadataParameter.EXCEPTION_RENDERING_Value exceptionRendering)
    {
        m_exceptionRendering = exceptionRendering;
    }

    @Override
    public final void setHasDocIconsMetaData(boolean hasDocIcons)
    {
        m_hasDocIconsMetaData = hasDocIcons;
    }

    @Override
    public final boolean hasDocIconsMetaData()
    {
        return m_hasDocIconsMetaData;
    }

    @Override
    public final void setHasDocIconsMasterData(boolean hasDocIcons)
    {
        m_hasDocIconsMasterData = hasDocIcons;
    }

    @Override
    public final boolean hasDocIconsMasterData()
    {
        return m_hasDocIconsMasterData;
    }

    @Override
    public final void setHasDocIconsData(boolean hasDocIcons)
    {
        m_hasDocIconsData = hasDocIcons;
    }

    @Override
    public final boolean hasDocIconsData()
    {
        return m_hasDocIconsData;
    }

    @Override
    public final void setScript(String script)
    {
        // Surrounding whitespace is removed when storing, so "  x=1 " is stored as "x=1". A null
        // argument throws NullPointerException and keeps the old script.
        m_script = script.trim();
    }

    @Override
    public final String getScript()
    {
        return m_script;
    }

    @Override
    public final void setIsPagingAreaTopVisible(boolean pagingAreaTopVisible)
    {
        m_isPagingAreaTopVisible = pagingAreaTopVisible;
    }

    @Override
    public final boolean isPagingAreaTopVisible()
    {
        return m_isPagingAreaTopVisible;
    }

    @Override
    public void setBlockRowSize(int rowSize)
    {
        // Block sizes are stored unchecked: 0 is the default, and negative values are kept as
        // given.
        m_block_row_size = rowSize;
    }

    @Override
    public int getBlockRowSize()
    {
        return m_block_row_size;
    }

    @Override
    public void setBlockColumnSize(int columnSize)
    {
        m_block_column_size = columnSize;
    }

    @Override
    public int getBlockColumnSize()
    {
        return m_block_column_size;
    }

    @Override
    public void setBlockCellSize(int cellSize)
    {
        m_block_cell_size = cellSize;
    }

    @Override
    public int getBlockCellSize()
    {
        return m_block_cell_size;
    }

    @Override
    public final void setIsPagingAreaBottomVisible(boolean pagingAreaVisible)
    {
        m_isPagingAreaBottomVisible = pagingAreaVisible;
    }

    @Override
    public final boolean isPagingAreaBottomVisible()
    {
        return m_isPagingAreaBottomVisible;
    }

    @Override
    public final boolean isInteractionAllowed()
    {
        return m_isInteractionAllowed;
    }

    @Override
    public final void setIsInteractionAllowed(boolean isInteractionAllowed)
    {
        m_isInteractionAllowed = isInteractionAllowed;
    }

    @Override
    public final void setHasOnlyNavigationOnHierarchies(boolean onlyNavigationOnHierarchies)
    {
        m_onlyHierarchyNavigation = onlyNavigationOnHierarchies;
    }

    @Override
    public final boolean hasOnlyNavigationOnHierarchies()
    {
        return m_onlyHierarchyNavigation;
    }

    @Override
    public final int getNewLinesCount()
    {
        return m_newLinesCount;
    }

    @Override
    public final void setNewLinesCount(int newLinesCount)
    {
        // Stored unchecked; negative counts are accepted as given.
        m_newLinesCount = newLinesCount;
    }

    @Override
    public final void setNewLinesPosition(SharedMetadataParameter.NEW_LINES_POSITION_Value newLinesPosition)
    {
        m_newLinesPosition = newLinesPosition;
    }

    @Override
    public final SharedMetadataParameter.NEW_LINES_POSITION_Value getNewLinesPosition()
    {
        return m_newLinesPosition;
    }

    @Override
    public final IAxisSettings getAxisSettings(GenericAxis axisType)
    {
        // Uses an identity compare on the enum. Only ROWS selects the row settings; COLUMNS, any
        // other axis value and null all get the column settings.
        if (axisType == GenericAxis.ROWS)
            return m_rowsSettings;
        return m_columnSettings;
    }

    @Override
    public final void setTargetDataProviderRefList(IParameter targetDataProviders)
    {
        // Stores the given reference itself; only putAll makes a copy of the list.
        m_targetDataProviderRefList = targetDataProviders;
    }

    @Override
    public final IParameter getTargetDataProviderRefList()
    {
        return m_targetDataProviderRefList;
    }

    @Override
    public final String[] getTargetDataProviders()
    {
        return m_targetDataProviders;
    }

    @Override
    public final void setTargetDataProviders(String[] targetDataProviders)
    {
        // Stored as is, without copying; null is accepted.
        m_targetDataProviders = targetDataProviders;
    }

    @Override
    public ICommunicationProcessor getDataProvider()
    {
        return m_dataproviderCommunicationProcessor;
    }

    @Override
    public void setDataProvider(ICommunicationProcessor dataproviderCommunicationProcessor)
    {
        // Independent of the target provider list and names above; nothing in this class keeps
        // them in step.
        m_dataproviderCommunicationProcessor = dataproviderCommunicationProcessor;
    }

    @Override
    public final IQueryView getQueryView()
    {
        return m_queryView;
    }

    @Override
    public final void setQueryView(IQueryView queryView)
    {
        this.m_queryView = queryView;
    }

    @Override
    public final boolean hasScrollbars()
    {
        return m_hasScrollbars;
    }

    @Override
    public final void setHasScrollbars(boolean hasScrollbars)
    {
        this.m_hasScrollbars = hasScrollbars;
    }

    @Override
    public final IExtend getWidth()
    {
        // Returns the live object, so calling set() on it changes this object's width directly.
        return m_width;
    }

    @Override
    public final IExtend getHeight()
    {
        return m_height;
    }

    @Override
    public final boolean isDeletedDataCellWith0Replacement()
    {
        return m_isDeletedDataCellWith0Replacement;
    }

    @Override
    public final void setIsDeletedDataCellWith0Replacement(boolean isReplacedWith0)
    {
        this.m_isDeletedDataCellWith0Replacement = isReplacedWith0;
    }

    @Override
    public boolean isRtl()
    {
        return m_isRtl;
    }

    @Override
    public void setIsRtl(boolean isRtl)
    {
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
    public void setClientType(GenericClientType clientType)
    {
        // Neither setup nor putAll sets the client type, so it stays null until this is called.
        m_clientType = clientType;
    }

    @Override
    public GenericClientType getClientType()
    {
        return m_clientType;
    }

    @Override
    public void setConverterMatrixFactory(IConverterMatrixFactory factory)
    {
        // Replaces the SimpleConverterFactory that setup installs.
        m_converterMatrixFactory = factory;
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
    public void setIsComputeColWidthsEnabled(boolean isComputeColWidthsEnabled)
    {
        m_isComputeColWidthsEnabled = isComputeColWidthsEnabled;
    }

    @Override
    public boolean isRowColumnMergeEnabled()
    {
        return m_isRowColumnMergeEnabled;
    }

    @Override
    public void setIsRowColumnMergeEnabled(boolean isRowColumnMergeEnabled)
    {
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
    public void setIsKeyfigureStructureTitleVisible(boolean isKeyfigureStructureTitleVisible)
    {
        m_isKeyfigureStructureTitleVisible = isKeyfigureStructureTitleVisible;

    }

    @Override
    public void setIsNonKeyfigureStructureTitleVisible(boolean isNonKeyfigureStructureTitleVisible)
    {
        m_isNonKeyfigureStructureTitleVisible = isNonKeyfigureStructureTitleVisible;
    }

    @Override
    public boolean hasDeepCopyLayer()
    {
        // Backed by m_hasReferenceableElements, which setHasDeepCopyLayer sets to its argument as
        // given.
        return m_hasReferenceableElements;
    }

    @Override
    public void setHasDeepCopyLayer(boolean replaced)
    {
        m_hasReferenceableElements = replaced;
    }

    @Override
    public boolean isUseDynamicInputCells()
    {
        return m_useDynamicInputCells;
    }

    @Override
    public void setUseDynamicInputCells(boolean useDynamicInputCells)
    {
        m_useDynamicInputCells = useDynamicInputCells;
    }
    
    @Override
    public void setContentProcessor(IPivotContentProcessor processor)
    {
        // Neither setup nor putAll touches the content processor, so it is null until set here.
        contentProcessor = processor;
    }
    
    @Override
    public IPivotContentProcessor getContentProcessor()
    {
        return contentProcessor;
    }

    @Override
    public int getExportMode()
    {
        // A plain int with default 0. It is not range-checked on set, and putAll does not carry it
        // over.
        return exportMode;
    }

    @Override
    public void setExportMode(int exportMode)
    {
        this.exportMode = exportMode;
    }

    @Override
    public boolean hasNoScalingFactor()
    {
        // Returns whatever setNoScalingFactor last stored, whatever hasScalingFactors reports.
        return noScalingFactors;
    }
   
    @Override
    public void setNoScalingFactor(boolean scalingFactor)
    {
        noScalingFactors = scalingFactor;
        
    }
}
