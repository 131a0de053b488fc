/*
 * Turns the pivot cells of a virtual matrix into grid cells, rows and columns that a matrix client
 * renders. setup must run first: it stores the matrix, settings, selection state and factory, and
 * resolves every icon URL once. getCell reads one pivot cell, resets a single shared grid cell and
 * copies spans, alignment, sort and drill data onto it. It then builds pooled text and image
 * controls into a layout, attaches a drag/drop definition and finally writes typed values from the
 * result set data cell or tuple element. getRow and getColumn set type, index, context and
 * selection on virtual lines, and the export mode bit mask from the settings decides which parts
 * are produced.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericHierarchyType;
import com.sap.ip.bi.base.application.display.attributes.GenericLineType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticTextColor;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticTextStyle;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.application.display.attributes.GenericValueException;
import com.sap.ip.bi.base.application.display.attributes.impl.AttributeBorderStyle;
import com.sap.ip.bi.base.application.display.attributes.impl.Rgb;
import com.sap.ip.bi.base.application.display.control.ControlPool;
import com.sap.ip.bi.base.application.display.control.IUniqueId;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.image.IImageCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.application.display.layout.impl.LayoutInnerContent;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridMatrix;
import com.sap.ip.bi.base.application.display.mime.IMime;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommandAction;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data.DataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.ITextContent;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLineSelectionState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrixConverterCallback;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrixUiConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.shared.SharedMimes;
import com.sap.ip.bi.shared.SharedText;
import com.sap.ip.bi.util.ArrayObjectPool;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataCommands;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

import java.util.Date;

/**
 * Keeps one reusable grid cell plus pools of controls. getCell returns the same IMxGridCell
 * instance on every call and overwrites it on the next call, so a caller must finish with one cell
 * before it asks for another. An optional callback supplies input cells, blank spans, tooltips and
 * key handlers; without it those parts are left out.
 */
public final class VirtualMatrixUiConverter extends MxGridMatrix implements IVirtualMatrixUiConverter {

	// image size for the small icons
	private static final String IMAGE_WIDTH = "14px";
	private static final String IMAGE_HEIGHT = "14px";

	/**
	 * Read on every getCell call for the export mode, RTL direction, localization, interaction
	 * flags and data provider; it is only assigned in setup.
	 */
	private IPivotTableSettings m_settings;

	private IUniqueId m_eventReceiverId;
	private IVirtualMatrix m_virtualMatrix;

	/**
	 * The single grid cell that getCell resets, fills and returns; setup creates it through the
	 * factory.
	 */
	private IMxGridCell m_recycleCell;
	/**
	 * Attached to the grid cell only when drag/drop applies; reset for every cell, so it never
	 * carries the element of the previous cell.
	 */
	private IDragDropDef m_recycleDragDropDef;
	/**
	 * Collects the pieces created for the primary and then the secondary cell and writes them into
	 * a layout array through addToElementArray; reset at the start of every getCell.
	 */
	private final InnerContentContainer m_recycleContent = new InnerContentContainer();
	/**
	 * Carries the hierarchy indentation padding; the same instance is handed to the grid cell by
	 * reference, so it is reset before each cell is built.
	 */
	private final AttributeBorderStyle m_recycleBorderStyle = new AttributeBorderStyle();

	// Cache the requested cell position, to improve cell rendering performance if the UI6/MatrixClient requests next the cell to the right.
	private int m_lastPositionX = -1;
	/**
	 * Starting at -1 means the first request for any row with y >= 0 always rewinds the pools.
	 */
	private int m_lastPositionY = -1;

	/**
	 * getCell rewinds these pools with resetIndex; the fetch methods take the next pooled object,
	 * or add one built by the factory when none is free.
	 */
	private final ControlPool<ILayoutCtrl> m_recycleLayout = new ControlPool<ILayoutCtrl>();
	private final ControlPool<ILayoutInnerContent> m_recycleInnerContent = new ControlPool<ILayoutInnerContent>();
	private final ControlPool<ITextCtrl> m_recycleText = new ControlPool<ITextCtrl>();
	private final ControlPool<IImageCtrl> m_recycleImage = new ControlPool<IImageCtrl>();
	/**
	 * Pool of 20-slot arrays that become the element list of a cell layout.
	 */
	private final ArrayObjectPool<ILayoutInnerContent> m_recycleInnerContentArray = new ArrayObjectPool<ILayoutInnerContent>();

	/**
	 * Resolved in setup from shared mime constants, so the per-cell code only assigns ready URLs.
	 */
	private String m_iconDocument;
	private String iconLocked;
	private String m_iconBrokenDocument;

	/**
	 * May be null; getRow and getColumn then never write a selection flag.
	 */
	private IVirtualLineSelectionState m_tableSelectionState;

	/**
	 * Shown only for HTML clients, for columns that can be sorted but are not sorted yet.
	 */
	private String m_iconSortUndefined_NY;

	// static of possible hierarchy types
	private static final int HIER_TYPE_NORMAL = 0;
	/**
	 * The values index the first dimension of the hierarchy icon arrays.
	 */
	private static final int HIER_TYPE_UNIVERSAL = 1;
	private static final int HIER_TYPE_NO_DEFAULT = 2;

	// static of possible hierarchy direction
	private static final int HIER_DIR_TOP = 0;
	private static final int HIER_DIR_BOTTOM = 1;
	private static final int HIER_DIR_BEGIN = 2;
	private static final int HIER_DIR_END = 3;

	// static of possible hierarchy state
	private static final int HIER_STATE_OPEN = 0;
	private static final int HIER_STATE_CLOSE = 1;

	/**
	 * Filled completely in setup: this array holds the resolved URLs and the Alt array the
	 * alternative source of the same slot.
	 */
	private final String[][][] m_iconHierarchy = new String[3][4][2]; // [hier. type][direction][state]
	private final String[][][] m_iconHierarchyAlt = new String[3][4][2]; // [hier. type][direction][state]
	/**
	 * The leaf icons are the same for all three hierarchy types and both drill directions.
	 */
	private String m_iconHierarchyLeaf;
	private String m_iconHierarchyLeafAlt;

	// Optional call-back, to provide the required UI adaption
	private IVirtualMatrixConverterCallback m_callback;

	/**
	 * Source of every created cell, control, action and mime URL; it must be set before any fetch
	 * method runs.
	 */
	private IPivotObjectFactory m_converterFactory;

	/**
	 * Initializes the VirtualMatrixUiConverter instance.
	 *
	 * @param virtualMatrix The source virtual matrix containing the pivot cells.
	 * @param eventReceiver The event identifier instance to be used.
	 * @param namespace The namespace of the implementation.
	 * @param settings The pivot table settings the matrix is configured with.
	 * @param tableSelectionState The implementation of {@link IVirtualLineSelectionState} providing information about table's line selection states.
	 * @param converterFactory The implementation of {@link IPivotObjectFactory} to be used.
	 */
	public void setup(IVirtualMatrix virtualMatrix, IUniqueId eventReceiver, String namespace, IPivotTableSettings settings, IVirtualLineSelectionState tableSelectionState,
			IPivotObjectFactory converterFactory) {
		// The virtual matrix serves both as the client type source and as the data source of the
		// base grid.
		super.setup("Matrix Converter", virtualMatrix.getMatrixClient(), virtualMatrix);
		// Assigned first because the lines below already create objects and URLs through the
		// factory.
		m_converterFactory = converterFactory;
		m_recycleCell = m_converterFactory.createCell();
		m_recycleDragDropDef = m_converterFactory.createDragDropDef();
		m_virtualMatrix = virtualMatrix;
		m_eventReceiverId = eventReceiver;
		m_settings = settings;
		m_tableSelectionState = tableSelectionState;

		m_iconDocument = m_converterFactory.createMimeUrlFromUri(SharedMimes.DOCUMENT_KM_14x14);
		m_iconBrokenDocument = m_converterFactory.createMimeUrlFromUri(SharedMimes.BROKEN_DOCUMENT_KM_14x14);
		iconLocked = m_converterFactory.createMimeUrlFromUri(SharedMimes.LOCKED);

		m_iconSortUndefined_NY = m_converterFactory.createMimeUrlFromUri(SharedMimes.SORT_UNDEFINED_NY);

		// select dependent direction indices
		int begin;
		int end;
		// In left-to-right mode begin is slot 2 (HIER_DIR_BEGIN) and end is slot 3 (HIER_DIR_END);
		// right-to-left swaps them so the same calls mirror the icons.
		if (!m_settings.isRtl()) {
			begin = 2;
			end = 3;
		} else {
			begin = 3;
			end = 2;
		}

		// hierarchy icons
		m_iconHierarchyLeaf = m_converterFactory.createURMimePath("ur:///treeview/ico12_treeleaf.gif");
		m_iconHierarchyLeafAlt = SharedMimes.HIERARCHY_LEAF;

		// normal hierarchy
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_TOP, HIER_STATE_CLOSE, "ur:///geomap/ico12_north.gif", SharedMimes.HIERARCHY_TOP);
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_TOP, HIER_STATE_OPEN, "ur:///geomap/ico12_north.gif", SharedMimes.HIERARCHY_TOP);
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_BOTTOM, HIER_STATE_CLOSE, "ur:///treeview/ico12_treebranch_open.gif", SharedMimes.HIERARCHY_BOTTOM);
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_BOTTOM, HIER_STATE_OPEN, "ur:///treeview/ico12_treebranch_open.gif", SharedMimes.HIERARCHY_BOTTOM);
		// begin and end are already swapped for right-to-left, and this branch swaps them again,
		// so for the normal type slot 2 always holds the west icon and slot 3 the closed branch
		// icon in both directions. Only the universal and no-default types below end up mirrored:
		// in right-to-left slot 3 gets their LEFT icon and slot 2 their RIGHT icon.
		if (!m_settings.isRtl()) {
			setHierarchyImg(HIER_TYPE_NORMAL, begin, HIER_STATE_CLOSE, "ur:///geomap/ico12_west.gif", SharedMimes.HIERARCHY_LEFT);// ltr
			setHierarchyImg(HIER_TYPE_NORMAL, begin, HIER_STATE_OPEN, "ur:///geomap/ico12_west.gif", SharedMimes.HIERARCHY_LEFT);
			setHierarchyImg(HIER_TYPE_NORMAL, end, HIER_STATE_CLOSE, "ur:///treeview/ico12_treebranch_closed.gif", SharedMimes.HIERARCHY_RIGHT);
			setHierarchyImg(HIER_TYPE_NORMAL, end, HIER_STATE_OPEN, "ur:///treeview/ico12_treebranch_closed.gif", SharedMimes.HIERARCHY_RIGHT);
		} else {
			setHierarchyImg(HIER_TYPE_NORMAL, end, HIER_STATE_CLOSE, "ur:///geomap/ico12_west.gif", SharedMimes.HIERARCHY_LEFT);// rtl
			setHierarchyImg(HIER_TYPE_NORMAL, end, HIER_STATE_OPEN, "ur:///geomap/ico12_west.gif", SharedMimes.HIERARCHY_LEFT);
			setHierarchyImg(HIER_TYPE_NORMAL, begin, HIER_STATE_CLOSE, "ur:///treeview/ico12_treebranch_closed.gif", SharedMimes.HIERARCHY_RIGHT);
			setHierarchyImg(HIER_TYPE_NORMAL, begin, HIER_STATE_OPEN, "ur:///treeview/ico12_treebranch_closed.gif", SharedMimes.HIERARCHY_RIGHT);
		}

		// universal hierarchy
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_TOP, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_UNIVERSAL_TOP);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_TOP, HIER_STATE_OPEN, SharedMimes.HIERARCHY_UNIVERSAL_TOP);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_BOTTOM, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_UNIVERSAL_BOTTOM);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_BOTTOM, HIER_STATE_OPEN, SharedMimes.HIERARCHY_UNIVERSAL_BOTTOM);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, begin, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_UNIVERSAL_LEFT);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, begin, HIER_STATE_OPEN, SharedMimes.HIERARCHY_UNIVERSAL_LEFT);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, end, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_UNIVERSAL_RIGHT);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, end, HIER_STATE_OPEN, SharedMimes.HIERARCHY_UNIVERSAL_RIGHT);

		// no default hierarchy
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_TOP, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_NO_DEFAULT_TOP);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_TOP, HIER_STATE_OPEN, SharedMimes.HIERARCHY_NO_DEFAULT_TOP);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_BOTTOM, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_NO_DEFAULT_BOTTOM);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_BOTTOM, HIER_STATE_OPEN, SharedMimes.HIERARCHY_NO_DEFAULT_BOTTOM);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, begin, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_NO_DEFAULT_LEFT);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, begin, HIER_STATE_OPEN, SharedMimes.HIERARCHY_NO_DEFAULT_LEFT);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, end, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_NO_DEFAULT_RIGHT);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, end, HIER_STATE_OPEN, SharedMimes.HIERARCHY_NO_DEFAULT_RIGHT);

	}

	private void setHierarchyImg(int type, int dir, int variant, String src, String alt) {
		String target;
		if (src.startsWith("ur://")) {
			target = m_converterFactory.createURMimePath(src);
		} else {
			target = m_converterFactory.createMimeUrlFromUri(src);
		}

		m_iconHierarchy[type][dir][variant] = target;
		if (alt != null) {
			m_iconHierarchyAlt[type][dir][variant] = alt;
		} else {
			m_iconHierarchyAlt[type][dir][variant] = src;
		}
	}

	/**
	 * Shortcut that makes the alternative source equal to src.
	 */
	private void setHierarchyImg(int type, int dir, int variant, String src) {
		setHierarchyImg(type, dir, variant, src, null);
	}

	/**
	 * Builds the grid cell at column x and row y by filling the shared recycled cell, which is
	 * returned and stays valid only until the next call.
	 */
	@Override
	public IMxGridCell getCell(int x, int y) {
		IPivotCell cellPrimary = null;
		IPivotCell cellSeconday = null;

		// Cleanup the pools, if a new Y has been loaded or it is known that it doesn't support rendering in X direction.
		if (m_lastPositionY != y || x <= m_lastPositionX) {
			m_recycleLayout.resetIndex();
			m_recycleInnerContent.resetIndex();
			m_recycleText.resetIndex();
			m_recycleImage.resetIndex();
			m_recycleInnerContentArray.resetIndex();
		}

		m_lastPositionX = x;
		m_lastPositionY = y;

		// cached information do avoid accessing Settings object
		final int exportMode = m_settings.getExportMode();

		// A twin cell holds two pivot cells that are shown side by side in one grid cell.
		IPivotCell uniCell = m_virtualMatrix.getPivotCell(x, y);

		// All shared objects are reset first; otherwise spans, values, padding or drag/drop
		// settings of the previous cell would show through.
		m_recycleCell.reset();
		m_recycleContent.reset();
		m_recycleDragDropDef.reset();
		m_recycleBorderStyle.reset();

		//static data:
		m_recycleCell.setColSpan(uniCell.getColSpan());
		m_recycleCell.setColSpanState(uniCell.getColSpanState());
		m_recycleCell.setRowSpan(uniCell.getRowSpan());
		m_recycleCell.setRowSpanState(uniCell.getRowSpanState());
		m_recycleCell.setHAlign(uniCell.getHorizontalAlignment());
		m_recycleCell.setVAlign(uniCell.getVerticalAlignment());
		// Export mode bit 512 gates the semantic style; isActiveMode treats a mode of zero or less
		// as all bits set.
		if (isActiveMode(exportMode, 512)) {
			m_recycleCell.setSemanticStyle(uniCell.getStyleScheme());
		}

		m_recycleCell.setSortDirection(uniCell.getSortDirection());
		m_recycleCell.setHierarchyType(uniCell.getHierarchyType());
		m_recycleCell.setDrillState(uniCell.getDrillState());
		m_recycleCell.setHierarchyLevel(uniCell.getHierarchyLevel());

		// sets the default content
		if (uniCell.getPivotCellType().isTypeOf(PivotCellType.TWIN)) {
			cellPrimary = uniCell.getLeftCell();
			cellSeconday = uniCell.getRightCell();
		} else {
			cellPrimary = uniCell;
		}

		// If a twin has no left cell, only the static span, alignment and sort data above is set
		// and no content or value follows.
		if (cellPrimary != null) {
			// fill content to gridCell
			ILayoutInnerContent[] innerContentArray = fetchLayoutArray();
			// create graphical elements
			createCell_Content(cellPrimary, m_recycleContent, m_recycleCell, x, y);

			// put the graphical elements into correct order in the array
			m_recycleContent.addToElementArray(innerContentArray);

			// The separator goes into the first slot after the last filled one: if the primary
			// cell filled slots 0 to 2, the loop stops at 2 and the separator lands in slot 3.
			// With an empty array the loop ends at -1 and the separator lands in slot 0.
			if (cellSeconday != null) {
				// add a pipe to separate the two merged cells
				int size;
				for (size = innerContentArray.length - 1; size >= 0; --size) {
					if (innerContentArray[size] != null) {
						break;
					}
				}
				++size;
				ITextCtrl separator = fetchText(x, y);
				separator.setText(" | ");
				innerContentArray[size] = fetchInnerContent(separator, false, GenericAlignment.BEGIN);
				// create graphical elements for seconday cell
				createCell_Content(cellSeconday, m_recycleContent, m_recycleCell, x, y);
				// put the graphical elements into correct order in the array
				m_recycleContent.addToElementArray(innerContentArray);
			}

			// create layout
			int size;
			// Searches again for the last filled slot; only when at least one slot is filled does
			// the cell get a layout, otherwise its content stays as reset.
			for (size = innerContentArray.length - 1; size >= 0; --size) {
				if (innerContentArray[size] != null) {
					break;
				}
			}

			if (++size > 0) {
				ILayoutCtrl layout = fetchLayout();
				layout.add(innerContentArray);
				// put layout instead of text to gridCell
				m_recycleCell.setContent(layout);
			}

			// create and set drag/drop definition
			boolean isTopCell = y == 0;
			boolean isLeftCell = x == 0;
			boolean isTopLeftCell = isTopCell && isLeftCell;
			if (isActiveMode(exportMode, 2048)) {
				Object dragDropElement = cellPrimary.getDragDropObject();
				if ((isTopLeftCell || dragDropElement != null) && m_settings.isInteractionAllowed()) {
					IDragDropDef def = m_recycleDragDropDef;

					m_recycleCell.setDragDropDefinition(def);

					def.setContextMenuFactory(m_settings.getContextMenuFactory());

					def.setElement(cellPrimary.getDragDropObject());
					def.setIsDragSource(cellPrimary.isDragSource());
					def.setIsDropTarget(cellPrimary.isDropTarget());
					def.setDraggingIntoFreeSpace(draggingIntoFreeSpace(dragDropElement));
					def.setTargetDataproviders(m_settings.getTargetDataProviders());

					// the extension mask
					int hoverMask = 0;

					if (cellPrimary.isDropTarget() && cellPrimary.getPivotCellType().isTypeOf(PivotCellType.TITLE)) {
						hoverMask |= cellPrimary.getSmartHoverAreas();
						if (cellSeconday != null) {
							hoverMask |= cellSeconday.getSmartHoverAreas();
						}
					}

					if (isTopLeftCell) {
						// The top-left cell adds the BEGIN and TOP extension flags plus two fixed
						// flag bits, and tags BEGIN with 1 and TOP with 2.
						hoverMask |= IDragDropDef.Extension.BEGIN.getSmartHoverFlag() | IDragDropDef.Extension.TOP.getSmartHoverFlag() | 0x100
								| 0x200;
						def.setSmartHoverTag(IDragDropDef.Extension.BEGIN, 1);
						def.setSmartHoverTag(IDragDropDef.Extension.TOP, 2);
					}
					def.setExtensionMask(hoverMask);

				}
			}

			//values:
			setValues(cellPrimary);
		}

		// Without bit 4096 in a positive export mode, the cell gets borderless width-1 lines on
		// all four sides and a white background; one new style object is shared by the four sides.
		if (!isActiveMode(exportMode, 4096)) {
			AttributeBorderStyle style = new AttributeBorderStyle();
			style.setBorderLineType(GenericLineType.NONE);
			style.setWidth(1);
			m_recycleCell.setBorderStyleTop(style);
			m_recycleCell.setBorderStyleBottom(style);
			m_recycleCell.setBorderStyleLead(style);
			m_recycleCell.setBorderStyleTrail(style);
			m_recycleCell.setBackgroundColor(new Rgb("white"));
			m_recycleCell.setUseBackgroundColor(true);
		}

		// Always the same instance, whatever the position.
		return m_recycleCell;
	}

	/**
	 * Starts with INVALID so that a cell without a data cell and without a tuple element ends up
	 * invalid; a result set data cell takes precedence over a tuple element.
	 */
	private void setValues(IPivotCell cell) {
		m_recycleCell.setValueException(GenericValueException.INVALID);

		IRsDataCell rsDataCell = cell.getResultsetDataCell();
		if (rsDataCell != null) {
			setRsValues(cell, rsDataCell);
		} else {
			IRsAxisTupleElement axisTupleElement = cell.getTupleElement();
			if (axisTupleElement != null) {
				setTpValues(cell, axisTupleElement);
			}
		}

	}

	/**
	 * Only members of type MEMBER or SERVER_BASED_FORMULA get a value type and NORMAL; other
	 * member types, or a missing member, keep INVALID. Date types get the member date, and
	 * TIMESPAN gets a Date built from the long span as milliseconds; other types get no typed
	 * value here, only the text that createContent_Text already stored.
	 */
	private void setTpValues(IPivotCell cell, IRsAxisTupleElement axisTupleElement) {
		IQvCharacteristicMember characteristicMember = null;
		characteristicMember = axisTupleElement.getCharacteristicMember();
		if (characteristicMember != null) {
			MemberType memberType = characteristicMember.getType();
			if (MemberType.MEMBER.equals(memberType) || MemberType.SERVER_BASED_FORMULA.equals(memberType)) {
				ICharacteristic characteristic = characteristicMember.getCharacteristic();
				ValueType valueType = characteristic.getMemberNameValueType();

				m_recycleCell.setValueType(valueType);
				m_recycleCell.setValueException(GenericValueException.NORMAL);
				if (valueType.isDateBased()) {
					Date date = characteristicMember.getDate();

					m_recycleCell.setDateTimeValue(date);
				} else if (ValueType.TIMESPAN.equals(valueType)) {
					long time = characteristicMember.getTimeSpan();

					m_recycleCell.setDateTimeValue(new Date(time));
				}
			}
		}
	}

	/**
	 * Chooses the setter from the value type. INTEGER narrows the numeric value with a cast, so
	 * 3.9 becomes 3; date types use the date; TIMESPAN wraps the span in a Date; STRING uses the
	 * formatted value. Any other type, including null, is stored as a double.
	 */
	private void setValueAccordingToType(IRsDataCell rsDataCell) {
		ValueType valueType = rsDataCell.getValueType();
		if (valueType == ValueType.INTEGER) {
			m_recycleCell.setIntValue((int) rsDataCell.getValue());
		} else if (valueType != null && valueType.isDateBased()) {
			m_recycleCell.setDateTimeValue(rsDataCell.getDate());
		} else if (valueType == ValueType.TIMESPAN) {
			m_recycleCell.setDateTimeValue(new Date(rsDataCell.getTimeSpan()));
		} else if (valueType == ValueType.STRING) {
			m_recycleCell.setValue(rsDataCell.getFormattedValue());
		} else {
			// default supported
			m_recycleCell.setDoubleValue(rsDataCell.getValue());
		}
	}

	/**
	 * Maps the result set value exception to the grid cell. An exception the data cell reports as
	 * not valid gives INVALID, NO_OPERATION and NULL both give NULL, NORMAL and ZERO fill value,
	 * type and units, and any other exception throws IllegalStateException.
	 */
	private void setRsValues(IPivotCell cell, IRsDataCell rsDataCell) {
		ResultSet.ValueException valueException = rsDataCell.getValueException();
		ValueType valueType = rsDataCell.getValueType();
		if (!rsDataCell.isValueExceptionValidValue(valueException)) {
			m_recycleCell.setValueException(GenericValueException.INVALID);
		} else if (valueException == ResultSet.ValueException.NORMAL) {
			m_recycleCell.setValueException(GenericValueException.NORMAL);
			setValueAccordingToType(rsDataCell);

			IRsCurrencyUnit currencyUnit = rsDataCell.getCurrencyUnit();
			// For mixed currencies or units the formatted unit text replaces the number, unless
			// the pivot cell asks to show the mixed value.
			if (currencyUnit != null && (currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit()) && !cell.displayMixedUnitCurrencyValue()) {
				m_recycleCell.setExceptionalDisplayValue(currencyUnit.getFormatted());
			}

			m_recycleCell.setValueType(valueType);

			// Only DOUBLE and PERCENT get decimal places here; a negative count means "not set"
			// and falls back to the default, so -1 becomes the default count.
			if (ValueType.DOUBLE.equals(valueType) || ValueType.PERCENT.equals(valueType)) {
				int decimalPlaces = rsDataCell.getDecimalPlaces();
				if (decimalPlaces < 0) {
					decimalPlaces = rsDataCell.getDefaultDecimalPlaces();
				}
				m_recycleCell.setDecimalPlaces(decimalPlaces);
			}

			SignPresentation signPresentation = rsDataCell.getQueryView().getSignPresentation();

			m_recycleCell.setSignPresentation(signPresentation);

			// A prefix starting with "1 /" is replaced by an empty prefix, and the suffix becomes
			// the formatted currencies. The prefix must not be null here.
			if (cell.isUnitVisible() && currencyUnit != null) { // display units
				String prefix = currencyUnit.getPrefix();
				String suffix = currencyUnit.getSuffix();
				if (prefix.startsWith("1 /")) {
					prefix = "";
					suffix = currencyUnit.getFormattedCurrencies();
				}
				m_recycleCell.setPrefix(prefix);
				m_recycleCell.setPostfix(suffix);
			} // if display units

		} // if value exception NORMAL
		else if (valueException == ResultSet.ValueException.NO_OPERATION) {
			m_recycleCell.setValueException(GenericValueException.NULL);
		} else if (valueException == ResultSet.ValueException.NULL) {
			m_recycleCell.setValueException(GenericValueException.NULL);
		} else if (valueException == ResultSet.ValueException.ZERO) {
			// Zero DOUBLE and PERCENT values get the same value, mixed-unit and type handling as
			// normal values, but units are shown only when the zero presentation is NORMAL.
			if (valueType == ValueType.DOUBLE || valueType == ValueType.PERCENT) {
				setValueAccordingToType(rsDataCell);

				IRsCurrencyUnit currencyUnit = rsDataCell.getCurrencyUnit();
				if (currencyUnit != null && (currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit()) && !cell.displayMixedUnitCurrencyValue()) {
					m_recycleCell.setExceptionalDisplayValue(currencyUnit.getFormatted());
				}

				m_recycleCell.setValueType(valueType);

				DataCell.ZeroPresentation zeroPresentation = rsDataCell.getQueryView().getZeroPresentation();
				if (cell.isUnitVisible() && currencyUnit != null && zeroPresentation == DataCell.ZeroPresentation.NORMAL) { // display units
					String prefix = currencyUnit.getPrefix();
					String suffix = currencyUnit.getSuffix();
					if (prefix.startsWith("1 /")) {
						prefix = "";
						suffix = currencyUnit.getFormattedCurrencies();
					}
					m_recycleCell.setPrefix(prefix);
					m_recycleCell.setPostfix(suffix);
				}
			}

			// zero values of other value types are set according to their type
			if (valueType != ValueType.DOUBLE && valueType != ValueType.PERCENT) {
				setValueAccordingToType(rsDataCell);
			}

			// Unlike the normal case, zero values get decimal places whatever their type; the ZERO
			// exception is set after the value.
			int decimalPlaces = rsDataCell.getDecimalPlaces();
			if (decimalPlaces < 0) {
				decimalPlaces = rsDataCell.getDefaultDecimalPlaces();
			}
			m_recycleCell.setDecimalPlaces(decimalPlaces);

			m_recycleCell.setValueException(GenericValueException.ZERO);

			// cells without data entry show the zero presentation string for empty or custom zero presentations
			if (!rsDataCell.isDataEntryEnabled()) {
				DataCell.ZeroPresentation zeroPresentation = rsDataCell.getQueryView().getZeroPresentation();
				if (zeroPresentation == DataCell.ZeroPresentation.EMPTY_STRING || zeroPresentation == DataCell.ZeroPresentation.CUSTOM_STRING) {
					m_recycleCell.setZeroPresentation(rsDataCell.getValueString());
				}
			}
		} else {
			throw new IllegalStateException("Unsupported value exception: " + valueException.getName());
		}
	}

	/**
	 * Only structures are restricted: a structure may be dropped into free space when it contains
	 * key figures and has exactly one member. A structure with three members returns false; any
	 * other object, including null, returns true.
	 */
	private boolean draggingIntoFreeSpace(Object bicsObject) {
		if (bicsObject instanceof IQvStructure) {
			IQvStructure structure = (IQvStructure) bicsObject;
			if (structure.containsKeyfigures() && structure.getMembers().size() == 1) {
				// a structure with a single key figure may be dragged into free space
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Sets the type signature from the line type value and the index from the type-bound index.
	 * The line becomes SELECTABLE or DEFAULT; only selectable lines get a selection flag, and only
	 * when a selection state exists, otherwise isSelected is not written.
	 */
	@Override
	public IMxGridLine getRow(int y) {
		IVirtualLine line = m_virtualMatrix.getPivotRow(y);
		line.setTypeSignature(line.getType().getValue());
		line.setIndex(line.getTypeBoundIndex());

		// determine line context
		if (line.isSelectable()) {
			line.setContext(IMxGridLine.Context.SELECTABLE);
		} else {
			line.setContext(IMxGridLine.Context.DEFAULT);
		}

		// determine line selection state
		if (m_tableSelectionState != null) {
			if (line.getContext() == IMxGridLine.Context.SELECTABLE) {
				boolean isSelected = m_tableSelectionState.isLineSelected(line.getType(), line.getTypeBoundId());
				line.setIsSelected(isSelected);
			}
		}
		return line;
	}

	/**
	 * Same steps as getRow, applied to the virtual column at x.
	 */
	@Override
	public IMxGridLine getColumn(int x) {
		IVirtualLine line = m_virtualMatrix.getPivotColumn(x);

		// determine line type and index
		line.setTypeSignature(line.getType().getValue());
		line.setIndex(line.getTypeBoundIndex());

		// determine line context
		if (line.isSelectable()) {
			line.setContext(IMxGridLine.Context.SELECTABLE);
		} else {
			line.setContext(IMxGridLine.Context.DEFAULT);
		}

		// determine line selection state
		if (m_tableSelectionState != null) {
			if (line.getContext() == IMxGridLine.Context.SELECTABLE) {
				boolean isSelected = m_tableSelectionState.isLineSelected(line.getType(), line.getTypeBoundId());
				line.setIsSelected(isSelected);
			}
		}

		return line;
	}

	/**
	 * This method creates the default content of a cell: usual text, images or inputcells.
	 *
	 * @param cell The pivot cell whose content has to be created.
	 * @param innerContentContainer The container the created content is added to.
	 * @param uniGridCell The MxGridCell to which the content will be added.
	 * @return Returns the InnerContentContainer which the created content was added.
	 */
	private InnerContentContainer createCell_Content(IPivotCell cell, InnerContentContainer innerContentContainer, IMxGridCell uniGridCell, int x, int y) {

		// Fills the container with one part per active export mode bit: 1 document symbol, 2 lock
		// symbol, 4 data input, 8 header input, 128 text and blank span, 16 hierarchy, 256 sort
		// icon, 32 and 64 mimes before and after the text. The order of the parts in the layout is
		// decided by the container, not by this order. One TextContent is shared by data input,
		// text and hierarchy, so tooltips and input refer to the same text control.
		innerContentContainer.setCell(cell);

		final int exportMode = m_settings.getExportMode();

		if (isActiveMode(exportMode, 1)) {
			ILayoutInnerContent innerContent = createContent_DocumentSymbol(cell);
			innerContentContainer.setDocSymbolContent(innerContent);
		}
		if (isActiveMode(exportMode, 2)) {
			ILayoutInnerContent innerContent = createContent_LockSymbol(cell);
			innerContentContainer.setLockedSymbolContent(innerContent);
		}
		TextContent textContent = new TextContent();
		if (isActiveMode(exportMode, 4)) {
			ILayoutInnerContent[] innerContentArray = createContent_DataInput(cell, textContent, x, y);
			innerContentContainer.setDataInputContent(innerContentArray);
		}
		if (isActiveMode(exportMode, 8)) {
			ILayoutInnerContent[] innerContentArray = createContent_HeaderInput(cell);
			innerContentContainer.setTupleElementInputContent(innerContentArray);
		}
		if (isActiveMode(exportMode, 128)) {
			ILayoutInnerContent innerContent = createContent_Text(cell, uniGridCell, textContent, x, y);
			innerContentContainer.setTextContent(innerContent);
		}
		if (isActiveMode(exportMode, 128)) {
			ILayoutInnerContent innerContent = createContent_BlankSpan(cell);
			innerContentContainer.setBlankSpanContent(innerContent);
		}
		if (isActiveMode(exportMode, 16)) {
			// When the property is non-empty, hierarchy icons appear only for cells with text or a
			// drill state other than LEAF; when it is null or empty they are always created. The
			// drill state is the one getCell copied from the outer cell, which for twins is the
			// twin's state.
			String emptyHierarchyProperty = m_settings.getQueryView().getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_DOT_EMPTY_HIERARCHY);
			// create the hierarchy image
			if (emptyHierarchyProperty != null && emptyHierarchyProperty.length() > 0) {

				// create hierarchy images only when a cell has text or a non-leaf is found
				GenericDrillState drillState = m_recycleCell.getDrillState();
				if (cell.getText() != null && cell.getText().length() != 0) {
					// create the hierarchy content
					ILayoutInnerContent[] innerContentArray = createContent_Hierarchy(cell, uniGridCell, textContent);
					innerContentContainer.setHierarchyContent(innerContentArray);
				} else {
					if (drillState != GenericDrillState.LEAF) {
						ILayoutInnerContent[] innerContentArray = createContent_Hierarchy(cell, uniGridCell, textContent);
						innerContentContainer.setHierarchyContent(innerContentArray);
					}
				}
			} else {
				// create the hierarchy content
				ILayoutInnerContent[] innerContentArray = createContent_Hierarchy(cell, uniGridCell, textContent);
				innerContentContainer.setHierarchyContent(innerContentArray);
			}

		}
		if (isActiveMode(exportMode, 256)) {
			ILayoutInnerContent innerContent = createContent_SortIcon(cell);
			innerContentContainer.setSortIconContent(innerContent);
		}
		if (isActiveMode(exportMode, 32)) {
			ILayoutInnerContent innerContent = createContent_MimeBeforeText(cell);
			innerContentContainer.setMimeBeforeTextContent(innerContent);
		}
		if (isActiveMode(exportMode, 64)) {
			ILayoutInnerContent innerContent = createContent_MimeAfterText(cell);
			innerContentContainer.setMimeAfterTextContent(innerContent);
		}

		return innerContentContainer;
	}

	/**
	 * Determining whether the requested export mode was defined within current export definition.
	 *
	 * @param definedExportMode The export mode to be checked.
	 * @param expectedExportMode The requested export mode.
	 *
	 * @return true in case export mode matches, otherwise false.
	 */
	private boolean isActiveMode(int definedExportMode, int expectedExportMode) {
		// in case of not defined export modes, all modes must be treated as active
		if (definedExportMode <= 0) {
			return true;
		}
		// in case of defined export modes, the export of the requested mode needs to be checked
		if ((definedExportMode & expectedExportMode) == expectedExportMode) {
			// Every bit of the expected mode must be set: mode 130 (128 plus 2) activates text and
			// lock symbols but not data input (4).
			return true;
		}
		return false;
	}

	/**
	 * This method creates the content for the symbol that offers multiple documents
	 *
	 * @param cell The pivot cell whose content has to be created.
	 * @return Returns the content or null
	 */

	private ILayoutInnerContent createContent_DocumentSymbol(IPivotCell cell) {
		// Returns null unless the symbol is visible and documents exist. Without an open-list
		// action the broken-document icon is shown, with no size and no click; a clickable pointer
		// cursor is added only when the cell allows interaction.
		if (!cell.isDocumentSymbolVisible()) {
			return null;
		}
		IDocumentsEnabled documents = cell.getDocuments();
		if (documents != null && documents.hasDocuments()) {
			IImageCtrl documentImage = fetchImage();
			IAction openDocumentsListAction = m_converterFactory.createOpenDocumentListDialogAction(documents);
			if (openDocumentsListAction != null) {
				documentImage.setSrc(m_iconDocument);
				documentImage.setAlternativeSrc(SharedMimes.DOCUMENT_KM_14x14);
				documentImage.getHeight().set(IMAGE_HEIGHT);
				documentImage.getWidth().set(IMAGE_WIDTH);
				if (cell.isInteractionAllowed()) {
					documentImage.setOnImageClickAction(openDocumentsListAction);
					documentImage.setCursorCSSValue("pointer");
				}
			} else {
				documentImage.setSrc(m_iconBrokenDocument);
				documentImage.setAlternativeSrc(SharedMimes.BROKEN_DOCUMENT_KM_14x14);
			}
			return fetchInnerContent(documentImage, false, GenericAlignment.BEGIN);
		}
		return null;
	}

	/**
	 * This method creates the content for the symbol of a locked data cell
	 *
	 * @param cell The pivot cell whose content has to be created.
	 * @return Returns the content or null
	 */

	private ILayoutInnerContent createContent_LockSymbol(IPivotCell cell) {

		// Only DataPivotCell instances can be locked; every other cell type gets no lock symbol.
		if (!(cell instanceof DataPivotCell)) {
			// only locked data cells
			return null;
		}
		DataPivotCell dataCell = (DataPivotCell) cell;
		if (!dataCell.isLocked()) {
			// cell not locked, no locked image
			return null;
		}

		IImageCtrl lockedImage = fetchImage();
		lockedImage.setSrc(iconLocked);
		lockedImage.setAlternativeSrc(SharedMimes.LOCKED);
		lockedImage.getHeight().set(IMAGE_HEIGHT);
		lockedImage.getWidth().set(IMAGE_WIDTH);
		return fetchInnerContent(lockedImage, false, GenericAlignment.BEGIN);
	}

	/**
	 * This method creates the text for this cell.
	 *
	 * @param cell The pivot cell whose content has to be created.
	 * @param gridCell The MxGridCell the created text will be added to.
	 * @return Returns the content or null if text is not visible.
	 */
	private ILayoutInnerContent createContent_Text(IPivotCell cell, IMxGridCell gridCell, ITextContent textContent, int x, int y) {
		// An invisible text returns null and leaves the grid cell value untouched. A visible null
		// text stores null as the value and returns an inner content without a control; otherwise
		// a non-wrapping text control, emphasized if requested, is registered with textContent.
		if (!cell.isTextVisible()) {
			return null;
		}

		String stringContent = cell.getText();
		boolean isEmphasized = cell.isEmphasized();

		gridCell.setValue(stringContent);

		IDisplayElement content = null;
		if (stringContent != null) {
			ITextCtrl cellText = fetchText(x, y);
			textContent.setTextContent(cellText);
			cellText.setText(stringContent);
			cellText.setWrapping(false);
			if (isEmphasized) {
				cellText.setSemanticTextColor(GenericSemanticTextColor.DEFAULT);
				cellText.setSemanticTextStyle(GenericSemanticTextStyle.EMPHASIZED);
			}
			content = cellText;
		}
		return fetchInnerContent(content, false, GenericAlignment.BEGIN);
	}

	/**
	 * This method will create the sort button.
	 *
	 * @param cell The pivot cell whose content has to be created.
	 * @return Returns the content or null if no sort button should be visible.
	 */
	private ILayoutInnerContent createContent_SortIcon(IPivotCell cell) {
		/*
		 * A sort button is shown if a sorting cell exists and it either
		 * has an associated sort command sequence, or
		 * is visually sorted (has an associated sort direction).
		 */
		IPivotCell sortingCell = null;
		// A twin sorts by its left cell. A null or DISABLED direction never shows an icon, and
		// NONE shows one only when a sort command sequence exists; NONE is further limited to HTML
		// clients.
		if (cell.getPivotCellType().isTypeOf(PivotCellType.TWIN)) {
			sortingCell = cell.getLeftCell();
		} else {
			sortingCell = cell;
		}

		if (sortingCell != null) {
			GenericSortDirection sortingState = sortingCell.getSortDirection();
			boolean hasSortingAction = sortingState != null && sortingState != GenericSortDirection.DISABLED;
			if (sortingCell.getSortingCommandSequence() == null && sortingState == GenericSortDirection.NONE) {
				hasSortingAction = false;
			}
			if (hasSortingAction) {
				IImageCtrl sortingImage = fetchImage();

				// Set image name and alternative text regarding sorting state

				if (m_settings.isAccessible()) {
					sortingImage.setIsInTabIndex(true);
				}
				if (sortingState == GenericSortDirection.ASCENDING) {
					sortingImage.setSrc("css://urSTIconSortAsc");
					sortingImage.setAlternativeSrc(SharedMimes.SORT_ASCENDING);
					sortingImage.setAlternativeText(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._ASCENDING));
					// The tooltip names the opposite direction, so an ascending column shows the
					// descending text.
					sortingImage.setToolTip(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._SORT_DESCENDING));
				} else if (sortingState == GenericSortDirection.DESCENDING) {
					sortingImage.setSrc("css://urSTIconSortDesc");
					sortingImage.setAlternativeSrc(SharedMimes.SORT_DESCENDING);
					sortingImage.setAlternativeText(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._DESCENDING));
					sortingImage.setToolTip(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._SORT_ASCENDING));
				} else if (sortingState == GenericSortDirection.NONE) {

					// Non-HTML clients get no unsorted icon; the image already taken from the pool
					// stays used for this cell.
					if (getMatrixClient() != GenericClientType.HTML) {
						return null;
					}

					sortingImage.setSrc(m_iconSortUndefined_NY);
					sortingImage.setAlternativeSrc(SharedMimes.SORT_UNDEFINED_NY);
					sortingImage.setAlternativeText(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._UNSORTED_ASC));
					sortingImage.setToolTip(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._UNSORTED_ASC));
				} else {
					throw new IllegalStateException("Assertion: Unknown sorting state: " + sortingState.toString());
				}

				// The image is clickable only when a command sequence exists; a visually sorted
				// cell without one gets an icon with no action.
				sortingImage.getWidth().set("12px");
				sortingImage.getHeight().set("12px");
				ICommandSequence cmdSeq = sortingCell.getSortingCommandSequence();
				if (cmdSeq != null) {
					ICommandAction action = m_converterFactory.createCommandAction(cmdSeq);
					sortingImage.setOnImageClickAction(action);
				}
				return fetchInnerContent(sortingImage, false, GenericAlignment.CENTER);
			}
		}
		return null;
	}

	/**
	 * This method will create the hierarchy button including the corresponding command to expand/collapse it.
	 *
	 * @param cell The pivot cell whose content has to be created.
	 * @param uniGridCell The MxGridCell the created button will be added to.
	 * @return Returns the content.
	 */
	private ILayoutInnerContent[] createContent_Hierarchy(IPivotCell cell, IMxGridCell uniGridCell, TextContent textContent) {
		// Only HIERARCHY cells get a button, and ATTRIBUTE drill states get none. Row cells align
		// to the start horizontally, column cells vertically.
		if (!cell.getPivotCellType().isTypeOf(PivotCellType.HIERARCHY)) {
			return null;
		}
		GenericDrillState ds = cell.getDrillState();

		if (ds == GenericDrillState.ATTRIBUTE) {
			return null;
		}

		if (cell.getAxisName() == Axis.ROWS) {
			uniGridCell.setHAlign(GenericAlignment.BEGIN);
		} else {
			uniGridCell.setVAlign(GenericAlignment.BEGIN);
		}

		if (cell.getHierarchyLevel() > 0) {
			// add padding for different levels
			int indent = 12 * cell.getHierarchyLevel();
			m_recycleBorderStyle.setPadding(indent);
			final int exportMode = m_settings.getExportMode();
			if (isActiveMode(exportMode, 1024)) {
				if (cell.getAxisName() == Axis.ROWS) {
					uniGridCell.setBorderStyleLead(m_recycleBorderStyle);
				} else {
					uniGridCell.setBorderStyleTop(m_recycleBorderStyle);
				}
			}
		}

		ICommandAction action = null;
		// A SET_DRILL_STATE command needs a hierarchy action and a data provider; otherwise action
		// stays null. The action is created from the command before its parameters are set, so it
		// carries the axis, tuple index and characteristic written afterwards.
		if (cell.hasHierarchyAction()) {

			String tupleAxis = cell.getAxisName().getName();
			int tupleIndex = cell.getTupleIndex();
			String characteristic = cell.getTupleElement().getCharacteristic().getName();

			ICommunicationProcessor communicationProcessor = m_settings.getDataProvider();
			if (communicationProcessor != null) {
				ICommand cmd = communicationProcessor.getCommand(SharedMetadataCommands.SET_DRILL_STATE.getName());
				action = m_converterFactory.createCommandAction(cmd);
				cmd.set(SharedMetadataParameter.DRILL_AXIS.getName(), tupleAxis);
				cmd.set(SharedMetadataParameter.INDEX.getName(), tupleIndex);
				cmd.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic);
				// Collapsed nodes expand, except drillable axis hierarchies, which drill down;
				// expanded nodes collapse. The command gets no drill state for any other state.
				if (ds == GenericDrillState.COLLAPSED) {
					if (cell.getHierarchyType().isTypeOf(GenericHierarchyType.CHARACTERISTIC_HIERARCHY)) {
						cmd.set(SharedMetadataParameter.DRILL_STATE.getName(), SharedMetadataParameter.DRILL_STATE_Value.F4_EXPANDED.getName());
					} else if (cell.getHierarchyType().isTypeOf(GenericHierarchyType.AXIS_HIERARCHY_DRILL)) {
						cmd.set(SharedMetadataParameter.DRILL_STATE.getName(), SharedMetadataParameter.DRILL_STATE_Value.F4_DRILL_DOWN.getName());
					} else {
						// If its not a node of a hierarchy then we assume its a FIXED HIERARCHY and expand to child level
						cmd.set(SharedMetadataParameter.DRILL_STATE.getName(), SharedMetadataParameter.DRILL_STATE_Value.F4_EXPANDED.getName());
					}
				} else if (ds.isTypeOf(GenericDrillState.EXPANDED)) {
					cmd.set(SharedMetadataParameter.DRILL_STATE.getName(), SharedMetadataParameter.DRILL_STATE_Value.F4_COLLAPSED.getName());
				}
			}
		}
		// determine icon type
		IImageCtrl hierarchyImage = fetchImage();
		int iconType;
		// Drillable axis hierarchies use the universal icons, the no-default variant its own set,
		// and everything else the normal icons.
		if (cell.getHierarchyType() == GenericHierarchyType.AXIS_HIERARCHY_DRILL) {
			iconType = HIER_TYPE_UNIVERSAL;
		} else if (cell.getHierarchyType() == GenericHierarchyType.AXIS_HIERARCHY_DRILL_NO_DEFAULT) {
			iconType = HIER_TYPE_NO_DEFAULT;
		} else {
			iconType = HIER_TYPE_NORMAL;
		}

		if (ds == GenericDrillState.COLLAPSED) {
			if (cell.getAxisName() == Axis.ROWS) {
				hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_END][HIER_STATE_CLOSE]);
				hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_END][HIER_STATE_CLOSE]);
				// The click action and key handler are attached when the cell allows interaction
				// or the settings allow only hierarchy navigation; action may still be null here.
				if (cell.isInteractionAllowed() || m_settings.hasOnlyNavigationOnHierarchies()) {
					hierarchyImage.setOnImageClickAction(action);
					registerOnKeyDown(action);
				}
			} else {
				// Column cells are cast to IHeaderPivotCell, so every collapsed column hierarchy
				// cell must implement it.
				if (((IHeaderPivotCell) cell).getHierarchyAlignment() == Alignment.BOTTOM) {
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_BEGIN][HIER_STATE_OPEN]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_END][HIER_STATE_OPEN]);
				} else { // Alignment.TOP
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_END][HIER_STATE_OPEN]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_BEGIN][HIER_STATE_OPEN]);
				}
				if (cell.isInteractionAllowed() || m_settings.hasOnlyNavigationOnHierarchies()) {
					hierarchyImage.setOnImageClickAction(action);
					registerOnKeyDown(action);
				}
			}
			// The localized text gets the level as its argument; an empty or missing translation
			// falls back to the fixed English hint.
			String locTxt = m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._TREE_NODE_COLLAPSED, new Object[] { (cell.getHierarchyLevel() + "") });
			if (locTxt == null || locTxt.length() == 0) {
				locTxt = "To expand press + , level " + cell.getHierarchyLevel();
			}
			setToolTip(textContent, locTxt);
		} else if (ds.isTypeOf(GenericDrillState.EXPANDED)) {
			if (cell.getAxisName() == Axis.ROWS) {
				if (ds.isTypeOf(GenericDrillState.EXPANDED_DOWN)) {
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_BOTTOM][HIER_STATE_OPEN]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_BOTTOM][HIER_STATE_OPEN]);
				} else {
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_TOP][HIER_STATE_OPEN]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_TOP][HIER_STATE_OPEN]);
				}
				if (cell.isInteractionAllowed() || m_settings.hasOnlyNavigationOnHierarchies()) {
					hierarchyImage.setOnImageClickAction(action);
					registerOnKeyDown(action);
				}
			} else {
				if (ds.isTypeOf(GenericDrillState.EXPANDED_DOWN)) {
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_BOTTOM][HIER_STATE_CLOSE]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_BOTTOM][HIER_STATE_CLOSE]);
				} else {
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_BOTTOM][HIER_STATE_OPEN]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_BOTTOM][HIER_STATE_OPEN]);
				}
				if (cell.isInteractionAllowed() || m_settings.hasOnlyNavigationOnHierarchies()) {
					hierarchyImage.setOnImageClickAction(action);
					registerOnKeyDown(action);
				}
			}
			String locTxt = m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._TREE_NODE_EXPANDED, new Object[] { (cell.getHierarchyLevel() + "") });
			if (locTxt == null || locTxt.length() == 0) {
				locTxt = "To collapse press - , level " + cell.getHierarchyLevel();
			}
			setToolTip(textContent, locTxt);
		} else if (ds == GenericDrillState.LEAF) {
			hierarchyImage.setSrc(m_iconHierarchyLeaf);
			hierarchyImage.setAlternativeSrc(m_iconHierarchyLeafAlt);
		} else {
			throw new RuntimeException("Unsupported hierarchy state.");
		}

		// A separate pooled array is used with only slot 0 filled.
		ILayoutInnerContent[] elementArray = fetchLayoutArray();
		elementArray[0] = fetchInnerContent(hierarchyImage, false, GenericAlignment.BEGIN);
		return elementArray;
	}

	/**
	 * A missing mime yields no content; otherwise its pooled image is left-aligned like the other
	 * symbols.
	 */
	private ILayoutInnerContent createContent_MimeAfterText(IPivotCell cell) {
		IMime mime = cell.getMimeAfterText();
		if (mime == null) {
			return null;
		}
		return fetchInnerContent(fetchImage(mime), false, GenericAlignment.BEGIN);
	}

	private ILayoutInnerContent createContent_MimeBeforeText(IPivotCell cell) {
		IMime mime = cell.getMimeBeforeText();
		if (mime == null) {
			return null;
		}
		return fetchInnerContent(fetchImage(mime), false, GenericAlignment.BEGIN);
	}

	/**
	 * Copies source, alternative source and alternative text from the mime; the mime must not be
	 * null.
	 */
	private IImageCtrl fetchImage(IMime mime) {
		IImageCtrl image = fetchImage();
		image.setSrc(mime.getSrc());
		image.setAlternativeSrc(mime.getAlternativeSrc());
		image.setAlternativeText(mime.getAlternativeText());
		return image;
	}

	/**
	 * Reuses the next free pooled image, or creates one through the factory and adds it to the
	 * pool.
	 */
	private IImageCtrl fetchImage() {
		if (!m_recycleImage.hasFreeObject()) {
			return m_recycleImage.next(m_converterFactory.createImageControl());
		}
		return m_recycleImage.next();
	}

	/**
	 * Same pooling as fetchImage, for layout controls.
	 */
	private ILayoutCtrl fetchLayout() {
		if (!m_recycleLayout.hasFreeObject()) {
			return m_recycleLayout.next(m_converterFactory.createLayoutControl());
		}
		return m_recycleLayout.next();
	}

	/**
	 * This method will fetch a new InnerContentArray from a recycle pool or creates a new one if it was needed.
	 *
	 * @return The array of ILayoutInnerContent
	 */
	public ILayoutInnerContent[] fetchLayoutArray() {
		// New arrays have 20 slots, which limits how many parts one cell layout can hold; pooled
		// arrays are handed back as they are, without clearing.
		if (!m_recycleInnerContentArray.hasFreeObject()) {
			return m_recycleInnerContentArray.next(new ILayoutInnerContent[20]);
		}
		return m_recycleInnerContentArray.next();
	}

	/**
	 * This method will fetch a new InnerContent from a recycle pool or creates a new one if it was needed.
	 *
	 * @param content The IDisplayElement instance.
	 * @param hasFullWidth Whether the InnerContent should get the full width of the cell or not.
	 * @param vAlign Vertical alignment of the InnerContent within the cell.
	 * @return The ILayoutInnerContent
	 */
	public ILayoutInnerContent fetchInnerContent(IDisplayElement content, boolean hasFullWidth, GenericAlignment vAlign) {
		// The alignment argument is applied as the vertical alignment of the inner content; pooled
		// objects get content, width and alignment overwritten on every fetch.
		ILayoutInnerContent layout;
		if (!m_recycleInnerContent.hasFreeObject()) {
			layout = m_recycleInnerContent.next(new LayoutInnerContent());
		} else {
			layout = m_recycleInnerContent.next();
		}
		layout.setContent(content);
		layout.setHasFullWidth(hasFullWidth);
		layout.setVAlign(vAlign);
		return layout;
	}

	/**
	 * This method will fetch a new text control from a recycle pool or creates a new one if it was needed.
	 *
	 * @return The ITextCtrl
	 */
	public ITextCtrl fetchText(int x, int y) {
		// The local id joins the position as "x" + "x" + "y", so column 3 of row 7 gives "3x7"; it
		// is set on both paths because a pooled control may have served another cell.
		if (!m_recycleText.hasFreeObject()) {
			ITextCtrl textCtrl = m_recycleText.next(m_converterFactory.createTextControl());
			textCtrl.setLocalId(String.valueOf(x) + "x" + String.valueOf(y));
			return textCtrl;
		}
		ITextCtrl textCtrl = m_recycleText.next();
		textCtrl.setLocalId(String.valueOf(x) + "x" + String.valueOf(y));
		return textCtrl;
	}

	public IPivotObjectFactory getConverterFactory() {
		return m_converterFactory;
	}

	public IUniqueId getEventReceiverId() {
		return m_eventReceiverId;
	}

	/**
	 * Returns the shared definition, which holds whatever the most recent getCell wrote into it.
	 */
	public IDragDropDef getRecycleDragDropDef() {
		return m_recycleDragDropDef;
	}

	/* OPTIONALLY HANDLED */

	public void setCallback(IVirtualMatrixConverterCallback callback) {
		// May be set or replaced at any time; the next getCell uses the new callback.
		m_callback = callback;
	}

	/**
	 * A null callback drops the key registration; action can be null when the cell has no
	 * hierarchy action.
	 */
	private void registerOnKeyDown(ICommandAction action) {
		if (m_callback != null) {
			m_callback.registerOnKeyDown(action);
		}
	}

	/**
	 * Without a callback the hierarchy tooltip is not shown.
	 */
	private void setToolTip(ITextContent textContent, String locTxt) {
		if (m_callback != null) {
			m_callback.setToolTip(textContent, locTxt);
		}
	}

	/**
	 * Passes the dynamic input cell flag from the settings; without a callback no input content is
	 * created.
	 */
	private ILayoutInnerContent[] createContent_DataInput(IPivotCell cell, ITextContent textContent, int x, int y) {
		if (m_callback != null) {
			return m_callback.createContent_DataInput(cell, textContent, x, y, m_settings.isUseDynamicInputCells());
		}
		return null;
	}

	/**
	 * Without a callback no header input content is created.
	 */
	private ILayoutInnerContent[] createContent_HeaderInput(IPivotCell cell) {
		if (m_callback != null) {
			return m_callback.createContent_HeaderInput(cell);
		}
		return null;
	}

	/**
	 * Without a callback no blank span content is created.
	 */
	private ILayoutInnerContent createContent_BlankSpan(IPivotCell cell) {
		if (m_callback != null) {
			return m_callback.createContent_BlankSpan(cell);
		}
		return null;
	}
}
