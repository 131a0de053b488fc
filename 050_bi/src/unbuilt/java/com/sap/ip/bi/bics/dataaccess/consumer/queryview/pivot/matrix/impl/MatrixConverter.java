/*
 * Turns a virtual pivot matrix into the cells, rows and columns of a display grid. getCell reads
 * the pivot cell at (x, y) and copies its span, alignment, style, sort and hierarchy attributes
 * onto one reused grid cell. It then builds the cell's visible parts (document and lock icons,
 * text, hierarchy toggle, sort icon, images before and after the text) into a pooled array of up
 * to 20 entries, adds a drag-and-drop definition when interaction is allowed, and sets the typed
 * raw value. The returned cell and all controls come from shared holders and pools, so each result
 * must be used before the next getCell call that overwrites it. getRow and getColumn update the
 * virtual line objects in place with their index, context and selection flag.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.impl;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericHierarchyType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticTextColor;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticTextStyle;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.application.display.attributes.GenericValueException;
import com.sap.ip.bi.base.application.display.attributes.impl.AttributeBorderStyle;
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
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridMatrix;
import com.sap.ip.bi.base.application.display.mime.IMime;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.command.ICommand;
import com.sap.ip.bi.base.command.ICommandAction;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.base.command.ICommunicationProcessor;
import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLineSelectionState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.impl.DataPivotCell;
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
 * The virtual matrix also goes to the superclass constructor, and the three get methods below
 * override its grid access with converted content.
 */
public class MatrixConverter extends MxGridMatrix implements IMxGridMatrix {

	/**
	 * Sizes for the document and lock icons; the sort icon uses its own 12px size instead.
	 */
	private static final String			IMAGE_WIDTH				= "14px";
	private static final String			IMAGE_HEIGHT			= "14px";

	private final IPivotTableSettings	m_settings;
	protected final IUniqueId			m_eventReceiver;
	private final IVirtualMatrix		m_virtualMatrix;

	/**
	 * One cell object is returned by every getCell call; it is reset and refilled each time, so a
	 * caller holding an earlier result sees the newest cell's data.
	 */
	private final IMxGridCell			m_recycleCell;
	protected final IDragDropDef		m_recycleDragDropDef;
	/**
	 * Gathers the parts of one pivot cell before they go into the layout array; twin cells send
	 * both halves through this same instance.
	 */
	private final InnerContentContainer	m_recycleContent		= new InnerContentContainer();
	/**
	 * The only border style instance; hierarchy cells set their indent padding on it and attach it
	 * to the grid cell.
	 */
	private final AttributeBorderStyle	m_recycleBorderStyle	= new AttributeBorderStyle();
	/**
	 * Coordinates of the previous getCell call, used to decide when the control pools start over;
	 * -1 makes the first call reset them.
	 */
	private int							m_lastPositionX			= -1;
	private int							m_lastPositionY			= -1;

	/**
	 * The pools below hand out controls in order and are rewound together in getCell, so controls
	 * handed out for earlier cells of the same row stay untouched while the scan moves right.
	 */
	private final ControlPool<ILayoutCtrl> m_recycleLayout = new ControlPool<ILayoutCtrl>();

	private final ControlPool<ILayoutInnerContent> m_recycleInnerContent = new ControlPool<ILayoutInnerContent>();

	private final ControlPool<ITextCtrl> m_recycleText = new ControlPool<ITextCtrl>();

	private final ControlPool<IImageCtrl> m_recycleImage = new ControlPool<IImageCtrl>();

	/**
	 * Pool of inner-content arrays; every array has 20 slots (see fetchLayoutArray), which caps
	 * how many parts one cell can show.
	 */
	private final ArrayObjectPool<ILayoutInnerContent> m_recycleInnerContentArray = new ArrayObjectPool<ILayoutInnerContent>();

	private final String m_iconDocument;
	private final String iconLocked;
	private final String m_iconBrokenDocument;
	private final IVirtualLineSelectionState m_tableSelectionState;
	private final String				m_iconSortUndefined_NY;
	/**
	 * Index values for the first, second and third dimension of the hierarchy icon tables.
	 */
	private static final int			HIER_TYPE_NORMAL		= 0;
	private static final int			HIER_TYPE_UNIVERSAL		= 1;
	private static final int			HIER_TYPE_NO_DEFAULT	= 2;
	private static final int			HIER_DIR_TOP			= 0;
	private static final int			HIER_DIR_BOTTOM			= 1;
	private static final int			HIER_DIR_BEGIN			= 2;
	private static final int			HIER_DIR_END			= 3;
	private static final int			HIER_STATE_OPEN			= 0;
	private static final int			HIER_STATE_CLOSE		= 1;
	/**
	 * Icon tables indexed as [type][direction][state]; the first holds URLs resolved by the
	 * factory, the Alt table the alternative source, and every slot is filled in the constructor.
	 */
	private final String[][][]			m_iconHierarchy			= new String[3][4][2];
	private final String[][][]			m_iconHierarchyAlt		= new String[3][4][2];
	private final String				m_iconHierarchyLeaf;
	private final String				m_iconHierarchyLeafAlt;
	/**
	 * Creates every cell, control, action and icon URL this class uses; the constructor needs it
	 * before anything else.
	 */
	protected IPivotObjectFactory 			m_converterFactory;

	/**
	 * Resolves all fixed icon URLs once so getCell only looks them up. The factory is assigned
	 * before the recycle cell and drag-drop definition are created, because both come from it.
	 */
	public MatrixConverter(final IVirtualMatrix virtualMatrix, final IUniqueId eventReceiver,
			final String namespace, final IPivotTableSettings settings,
			final IVirtualLineSelectionState tableSelectionState, final IPivotObjectFactory converterFactory) {
		super("Matrix Converter", virtualMatrix);
		this.m_converterFactory = converterFactory;
		m_recycleCell = m_converterFactory.createCell();
		m_recycleDragDropDef = m_converterFactory.createDragDropDef();

		m_virtualMatrix = virtualMatrix;
		m_eventReceiver = eventReceiver;
		m_settings = settings;
		m_tableSelectionState = tableSelectionState;
		m_iconDocument = m_converterFactory.createMimeUrlFromUri(SharedMimes.DOCUMENT_KM_14x14);
		m_iconBrokenDocument = m_converterFactory.createMimeUrlFromUri(SharedMimes.BROKEN_DOCUMENT_KM_14x14);
		this.iconLocked = m_converterFactory.createMimeUrlFromUri(SharedMimes.LOCKED);
		m_iconSortUndefined_NY = m_converterFactory.createMimeUrlFromUri(SharedMimes.SORT_UNDEFINED_NY);

		// In right-to-left mode begin and end swap, so the left-pointing icons are stored in the
		// END slot and the right-pointing ones in BEGIN. A collapsed row, which reads the END
		// slot, thus shows the right-pointing branch icon left to right and the left-pointing one
		// right to left.
		int begin, end;
		if (!m_settings.isRtl()) {
			begin = HIER_DIR_BEGIN;
			end = HIER_DIR_END;
		} else {
			begin = HIER_DIR_END;
			end = HIER_DIR_BEGIN;
		}
		m_iconHierarchyLeaf = m_converterFactory.createURMimePath("ur:///treeview/ico12_treeleaf.gif");
		
		m_iconHierarchyLeafAlt = SharedMimes.HIERARCHY_LEAF;

		// For every type the open and closed state of a direction get the same image, so the state
		// index changes nothing about which picture appears.
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_TOP, HIER_STATE_CLOSE, "ur:///saptable/ico12_open_top.gif",
				SharedMimes.HIERARCHY_TOP);
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_TOP, HIER_STATE_OPEN, "ur:///saptable/ico12_open_top.gif",
				SharedMimes.HIERARCHY_TOP);
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_BOTTOM, HIER_STATE_CLOSE,
				"ur:///treeview/ico12_treebranch_open.gif", SharedMimes.HIERARCHY_BOTTOM);
		setHierarchyImg(HIER_TYPE_NORMAL, HIER_DIR_BOTTOM, HIER_STATE_OPEN,
				"ur:///treeview/ico12_treebranch_open.gif", SharedMimes.HIERARCHY_BOTTOM);
		setHierarchyImg(HIER_TYPE_NORMAL, begin, HIER_STATE_CLOSE, "ur:///geomap/ico12_west.gif",
				SharedMimes.HIERARCHY_LEFT);
		setHierarchyImg(HIER_TYPE_NORMAL, begin, HIER_STATE_OPEN, "ur:///geomap/ico12_west.gif",
				SharedMimes.HIERARCHY_LEFT);
		setHierarchyImg(HIER_TYPE_NORMAL, end, HIER_STATE_CLOSE, "ur:///treeview/ico12_treebranch_closed.gif",
				SharedMimes.HIERARCHY_RIGHT);
		setHierarchyImg(HIER_TYPE_NORMAL, end, HIER_STATE_OPEN, "ur:///treeview/ico12_treebranch_closed.gif",
				SharedMimes.HIERARCHY_RIGHT);

		// These two types pass no alternative source, so their Alt slots hold the same unresolved
		// source string.
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_TOP, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_UNIVERSAL_TOP);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_TOP, HIER_STATE_OPEN, SharedMimes.HIERARCHY_UNIVERSAL_TOP);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_BOTTOM, HIER_STATE_CLOSE,
				SharedMimes.HIERARCHY_UNIVERSAL_BOTTOM);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, HIER_DIR_BOTTOM, HIER_STATE_OPEN,
				SharedMimes.HIERARCHY_UNIVERSAL_BOTTOM);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, begin, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_UNIVERSAL_LEFT);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, begin, HIER_STATE_OPEN, SharedMimes.HIERARCHY_UNIVERSAL_LEFT);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, end, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_UNIVERSAL_RIGHT);
		setHierarchyImg(HIER_TYPE_UNIVERSAL, end, HIER_STATE_OPEN, SharedMimes.HIERARCHY_UNIVERSAL_RIGHT);

		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_TOP, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_NO_DEFAULT_TOP);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_TOP, HIER_STATE_OPEN, SharedMimes.HIERARCHY_NO_DEFAULT_TOP);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_BOTTOM, HIER_STATE_CLOSE,
				SharedMimes.HIERARCHY_NO_DEFAULT_BOTTOM);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, HIER_DIR_BOTTOM, HIER_STATE_OPEN,
				SharedMimes.HIERARCHY_NO_DEFAULT_BOTTOM);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, begin, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_NO_DEFAULT_LEFT);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, begin, HIER_STATE_OPEN, SharedMimes.HIERARCHY_NO_DEFAULT_LEFT);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, end, HIER_STATE_CLOSE, SharedMimes.HIERARCHY_NO_DEFAULT_RIGHT);
		setHierarchyImg(HIER_TYPE_NO_DEFAULT, end, HIER_STATE_OPEN, SharedMimes.HIERARCHY_NO_DEFAULT_RIGHT);
	}

	/**
	 * Stores one resolved icon URL and its alternative source in the two tables.
	 */
	private void setHierarchyImg(final int type, final int direction, final int state, final String src,
			final String altSrc) {
		String target;
		if (src.startsWith("ur://")) {
			target = m_converterFactory.createURMimePath(src);
		} else {
			target = m_converterFactory.createMimeUrlFromUri(src);
		}
		m_iconHierarchy[type][direction][state] = target;
		// Without an alternative source the unresolved source string is kept as the alternative,
		// not the resolved URL.
		if (altSrc != null) {
			m_iconHierarchyAlt[type][direction][state] = altSrc;
		} else {
			m_iconHierarchyAlt[type][direction][state] = src;
		}
	}

	private void setHierarchyImg(final int type, final int direction, final int state, final String src) {
		setHierarchyImg(type, direction, state, src, null);
	}

	/**
	 * Builds the grid cell for position (x, y) into the shared recycle cell and returns it. Twin
	 * cells show their left and right halves separated by " | "; values, drag-and-drop settings
	 * and hover flags come from the left half, except that hover areas of title drop targets merge
	 * both halves.
	 */
	@Override
	public IMxGridCell getCell(final int x, final int y) {

		IPivotCell cellPrimary = null;
		IPivotCell cellSeconday = null;
		// The pools are rewound when the row changes or the column does not move right. Calls
		// (0,0), (1,0), (2,0) keep drawing new controls from one pass, while a following (0,1) or
		// a repeat of (2,0) starts the pools again at their first entry.
		if (m_lastPositionY != y || x <= m_lastPositionX) {
			m_recycleLayout.resetIndex();
			m_recycleInnerContent.resetIndex();
			m_recycleText.resetIndex();
			m_recycleImage.resetIndex();
			m_recycleInnerContentArray.resetIndex();
		}
		m_lastPositionX = x;
		m_lastPositionY = y;

		// The virtual matrix provides the cell, and it is dereferenced at once, so a null pivot
		// cell here ends in a NullPointerException.
		final IPivotCell uniCell = m_virtualMatrix.getPivotCell(x, y);

		// All shared holders are cleared first so no attribute or content from the previous cell
		// carries over.
		m_recycleCell.reset();
		m_recycleContent.reset();
		m_recycleDragDropDef.reset();
		m_recycleBorderStyle.reset();
		
		// These layout attributes are copied before content is built because
		// createContent_Hierarchy may overwrite the alignment afterwards.
		m_recycleCell.setColSpan(uniCell.getColSpan());
		m_recycleCell.setColSpanState(uniCell.getColSpanState());
		m_recycleCell.setRowSpan(uniCell.getRowSpan());
		m_recycleCell.setRowSpanState(uniCell.getRowSpanState());
		m_recycleCell.setHAlign(uniCell.getHorizontalAlignment());
		m_recycleCell.setVAlign(uniCell.getVerticalAlignment());
		m_recycleCell.setSemanticStyle(uniCell.getStyleScheme());
		m_recycleCell.setSortDirection(uniCell.getSortDirection());
		m_recycleCell.setHierarchyType(uniCell.getHierarchyType());
		m_recycleCell.setDrillState(uniCell.getDrillState());
		m_recycleCell.setHierarchyLevel(uniCell.getHierarchyLevel());

		// A twin cell gives its left half as primary and its right half as secondary; any other
		// cell is its own primary and has no secondary.
		if (uniCell.getPivotCellType().isTypeOf(PivotCellType.TWIN)) {
			cellPrimary = uniCell.getLeftCell();
			cellSeconday = uniCell.getRightCell();
		} else {
			cellPrimary = uniCell;
		}

		if (cellPrimary != null) {
			// Without a primary cell nothing below runs and the cell keeps only the attributes
			// copied above.
			final ILayoutInnerContent[] innerContentArray = fetchLayoutArray();

			createCell_Content(cellPrimary, m_recycleContent, m_recycleCell, x, y);
			m_recycleContent.addToElementArray(innerContentArray);

			// A secondary half gets a separator text placed in the first free slot after the
			// primary's parts, then its own parts are built into the same container.
			if (cellSeconday != null) {
				// Scans back from slot 19 to the last filled slot and steps one past it. With
				// slots 0 to 2 filled, size stops at 2 and becomes 3, so the separator lands in
				// slot 3.
				int size = innerContentArray.length-1;
				while ((size >= 0) && (innerContentArray[size] == null)) {
					--size;
				}
				++size;
				final ITextCtrl separator = fetchText(x, y);
				separator.setText(" | ");
				innerContentArray[size] = fetchInnerContent(separator, false, GenericAlignment.BEGIN);

				// The container is refilled with the secondary half's parts and written into the
				// same array after the separator.
				createCell_Content(cellSeconday, m_recycleContent, m_recycleCell, x, y);
				m_recycleContent.addToElementArray(innerContentArray);
			}

			// Counts the used slots again; an array with no entries leaves the cell without a
			// layout.
			int size = innerContentArray.length-1;
			while ((size >= 0) && (innerContentArray[size] == null)) {
				--size;
			}
			++size;
			// A layout control is fetched only when there is at least one part, for example size 4
			// after two parts, a separator and one more part.
			if (size > 0) {
				final ILayoutCtrl layout = fetchLayout();
				layout.add(innerContentArray);
				m_recycleCell.setContent(layout);
			}

			/** Peek if column/row header's cell or if drag&drop event exists. */
			final boolean isTopCell = (y == 0);
			final boolean isLeftCell = (x == 0);
			final boolean isTopLeftCell = isTopCell && isLeftCell;
			final Object dragDropElement = cellPrimary.getDragDropObject();

			// Drag-and-drop is set only when the settings allow interaction, and then only for the
			// top-left cell or a cell whose primary half has a drag-drop object.
			if ((isTopLeftCell || dragDropElement != null) && m_settings.isInteractionAllowed()) {

				final IDragDropDef def = m_recycleDragDropDef;
				m_recycleCell.setDragDropDefinition(def);
				def.setContextMenuFactory(m_settings.getContextMenuFactory());

				def.setElement(cellPrimary.getDragDropObject());
				def.setIsDragSource(cellPrimary.isDragSource());
				def.setIsDropTarget(cellPrimary.isDropTarget());
				// The element is the primary's drag-drop object, which may be null for the
				// top-left cell; a null element counts as allowing drops into free space.
				def.setDraggingIntoFreeSpace(draggingIntoFreeSpace(dragDropElement));
				def.setTargetDataproviders(m_settings.getTargetDataProviders());

				// Smart hover areas are collected only for title cells that are drop targets,
				// merging the flags of both twin halves.
				int hoverMask = 0;
				if (cellPrimary.isDropTarget() && cellPrimary.getPivotCellType().isTypeOf(PivotCellType.TITLE)) {
					hoverMask |= cellPrimary.getSmartHoverAreas();
					if (cellSeconday != null) {
						hoverMask |= cellSeconday.getSmartHoverAreas();
					}
				}

				/** Drag&drop event to be initialized on top left cell. */
				if (isTopLeftCell) {
					// The top-left cell adds the BEGIN and TOP extension flags and two fixed bits,
					// and tags BEGIN with 1 and TOP with 2.
					hoverMask |= IDragDropDef.Extension.BEGIN.getSmartHoverFlag()
							| IDragDropDef.Extension.TOP.getSmartHoverFlag() | 0x100 | 0x200;
					def.setSmartHoverTag(IDragDropDef.Extension.BEGIN, 1);
					def.setSmartHoverTag(IDragDropDef.Extension.TOP, 2);
				}
				def.setExtensionMask(hoverMask);

			}
			// Raw values come from the primary half only, after content, so the typed value is set
			// after createContent_Text has stored the display text.
			setValues(cellPrimary);
		}

		// The same object is returned for every position; its data stay valid only until the next
		// call.
		return m_recycleCell;
	}

	/**
	 * The value starts as INVALID; a result-set data cell takes priority over an axis tuple
	 * element, and a cell with neither keeps INVALID.
	 */
	private void setValues(IPivotCell cell) {
		m_recycleCell.setValueException(GenericValueException.INVALID);
		
		// For data cells the value, exception, type, decimals and unit come from the result set
		// rather than from the displayed text.
		final IRsDataCell rsDataCell = cell.getResultsetDataCell();
		if (rsDataCell != null) {
			setRsValues(cell, rsDataCell);
		} else {
			final IRsAxisTupleElement axisTupleElement = cell.getTupleElement();
			if (axisTupleElement != null) {
				setTpValues(cell, axisTupleElement);
			}
		}

	}

	/**
	 * Sets typed values for axis header cells from their characteristic member.
	 */
	private void setTpValues(IPivotCell cell, IRsAxisTupleElement axisTupleElement) {
		final IQvCharacteristicMember characteristicMember = axisTupleElement.getCharacteristicMember();
		if (characteristicMember != null) {
			final MemberType memberType = characteristicMember.getType();
			// Only plain members and server-based formulas get a value type and NORMAL; other
			// member types and a missing member leave the INVALID default.
			if (MemberType.MEMBER.equals(memberType) || MemberType.SERVER_BASED_FORMULA.equals(memberType)){
				final ICharacteristic characteristic = characteristicMember.getCharacteristic();
				final ValueType valueType = characteristic.getMemberNameValueType();
				
				m_recycleCell.setValueType(valueType);
				m_recycleCell.setValueException(GenericValueException.NORMAL);

				// then set real raw values (or near raw)
				if (valueType.isDateBased()) {
					// Date-based types store the member's date; a time span is stored as a Date
					// built from its long value, and all other types get no raw value here.
					final Date date = characteristicMember.getDate();
					m_recycleCell.setDateTimeValue(date);
				} else if(ValueType.TIMESPAN.equals(valueType)) {
					final long time = characteristicMember.getTimeSpan();
					m_recycleCell.setDateTimeValue(new Date(time));
				}
			}
		}
	}

	/**
	 * Stores the data cell's raw value in the slot matching its value type.
	 */
	private void setValueAccordingToType(IRsDataCell rsDataCell) {
		final ValueType valueType = rsDataCell.getValueType();
		// INTEGER values are narrowed with an int cast; a null value type skips the date check
		// and, matching no other case, falls through to the double value.
		if (valueType == ValueType.INTEGER) {
			m_recycleCell.setIntValue((int) rsDataCell.getValue());
		} else if ((valueType != null) && valueType.isDateBased()) {
			m_recycleCell.setDateTimeValue(rsDataCell.getDate());
		} else if (valueType == ValueType.TIMESPAN) {
		    m_recycleCell.setDateTimeValue(new Date(rsDataCell.getTimeSpan()));
		} else if (valueType == ValueType.STRING) {
		    m_recycleCell.setValue(rsDataCell.getFormattedValue());
		} else {
			m_recycleCell.setDoubleValue(rsDataCell.getValue());
		}
	}

	/**
	 * Maps the result-set value exception to the grid cell's exception and sets value, type,
	 * decimals, sign presentation and unit accordingly. Any exception not handled below throws
	 * IllegalStateException.
	 */
	private void setRsValues(IPivotCell cell, IRsDataCell rsDataCell) {
		final ResultSet.ValueException valueException = rsDataCell.getValueException();
		final ValueType valueType = rsDataCell.getValueType();

		// Invalid values set INVALID and get no value, type or decimals.
		if (!valueException.isValidValue()) {
			m_recycleCell.setValueException(GenericValueException.INVALID);
		} else if (valueException == ResultSet.ValueException.NORMAL) {
			m_recycleCell.setValueException(GenericValueException.NORMAL);
			setValueAccordingToType(rsDataCell);

			// For mixed currencies or units the formatted unit text replaces the displayed value
			// unless the cell is set to show mixed values.
			final IRsCurrencyUnit currencyUnit = rsDataCell.getCurrencyUnit();
			if ((currencyUnit != null) && (currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit())
					&& !cell.displayMixedUnitCurrencyValue()) {
				m_recycleCell.setExceptionalDisplayValue(currencyUnit.getFormatted());
			}
			m_recycleCell.setValueType(valueType);
			
			// Decimal places are set only for DOUBLE and PERCENT in the normal case; a negative
			// count such as -1 falls back to the cell's default decimal places.
			if( ValueType.DOUBLE.equals(valueType) || ValueType.PERCENT.equals(valueType)){
				int decimalPlaces = rsDataCell.getDecimalPlaces();
				if(decimalPlaces < 0 ){
					decimalPlaces = rsDataCell.getDefaultDecimalPlaces();
				}
				m_recycleCell.setDecimalPlaces(decimalPlaces);
			}
			
			// The sign presentation is taken from the query view the data cell belongs to.
			final SignPresentation signPresentation = rsDataCell.getQueryView().getSignPresentation();
			m_recycleCell.setSignPresentation(signPresentation);

			// Prefix and suffix come from the currency or unit only when the cell shows its unit
			// and one exists.
			if (cell.isUnitVisible() && (currencyUnit != null)) {
				m_recycleCell.setPrefix(currencyUnit.getPrefix());
				m_recycleCell.setPostfix(currencyUnit.getSuffix());
			}
		} else if (valueException == ResultSet.ValueException.NULL) {
			m_recycleCell.setValueException(GenericValueException.NULL);
		} else if (valueException == ResultSet.ValueException.ZERO) {
			// A zero DOUBLE or PERCENT is stored as 0.0 with type DOUBLE, so a zero percentage
			// loses its PERCENT type; other types store their own raw value.
			if ((valueType == ValueType.DOUBLE) || (valueType == ValueType.PERCENT)) {
				// numeric zero is always shown as a double
				m_recycleCell.setDoubleValue(0.0);
				m_recycleCell.setValueType(ValueType.DOUBLE);
			} else {
				setValueAccordingToType(rsDataCell);
			}
			
			// Unlike the normal case, zero values get decimal places for every value type, with
			// the same fallback for negative counts.
			int decimalPlaces = rsDataCell.getDecimalPlaces();
			if(decimalPlaces < 0 ){
				decimalPlaces = rsDataCell.getDefaultDecimalPlaces();
			}
			m_recycleCell.setDecimalPlaces(decimalPlaces);
			

			m_recycleCell.setValueException(GenericValueException.ZERO);

			// A replacement zero text from the data cell is used only when the cell is not open
			// for data entry and the query view's zero presentation is not NORMAL.
			if (!rsDataCell.isDataEntryEnabled()) {
				final DataCell.ZeroPresentation zeroPresentation = rsDataCell.getQueryView().getZeroPresentation();
				if (zeroPresentation != DataCell.ZeroPresentation.NORMAL) {
					m_recycleCell.setZeroPresentation(rsDataCell.getValueString());
				}
			}
		} else {
			// The message names the unhandled exception value to help trace it.
			throw new java.lang.IllegalStateException("Unsupported value exception: " + valueException.getName());
		}
	}

	private boolean draggingIntoFreeSpace(final Object bicsObject) {
		// a structure only allows it when it is the key figure structure with exactly one member
		if (bicsObject instanceof IQvStructure) {
			final IQvStructure structure = (IQvStructure) bicsObject;
			if (!(structure.containsKeyfigures() && structure.getMembers().size() == 1)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the virtual row object itself after updating it in place, so repeated calls for the
	 * same row change the same object.
	 */
	@Override
	public IMxGridLine getRow(final int y) {
		
		// The type signature comes from the line type's value and the index from its type-bound
		// index, not from y.
		final IVirtualLine line = m_virtualMatrix.getPivotRow(y);
		line.setTypeSignature(line.getType().getValue());
		line.setIndex(line.getTypeBoundIndex());
		if(line.isSelectable()){
			line.setContext(IMxGridLine.Context.SELECTABLE);
		} else {
			line.setContext(IMxGridLine.Context.DEFAULT);
		}
		
		// The selected flag is set only when a selection state was given and the line is
		// selectable; otherwise it keeps whatever the line already holds.
		if(m_tableSelectionState != null && line.getContext() == IMxGridLine.Context.SELECTABLE) {
			final boolean isSelected = m_tableSelectionState.isLineSelected(line.getType(), line.getTypeBoundId());
			line.setIsSelected(isSelected);
		}
		return line;
	}

	/**
	 * Works the same way as getRow, using the virtual column at x.
	 */
	@Override
	public IMxGridLine getColumn(final int x) {
		final IVirtualLine line = m_virtualMatrix.getPivotColumn(x);
		line.setTypeSignature(line.getType().getValue());
		line.setIndex(line.getTypeBoundIndex());
		if(line.isSelectable()){
			line.setContext(IMxGridLine.Context.SELECTABLE);
		}else{
			line.setContext(IMxGridLine.Context.DEFAULT);
		}

		if(m_tableSelectionState != null && line.getContext() == IMxGridLine.Context.SELECTABLE) {
			final boolean isSelected = m_tableSelectionState.isLineSelected(line.getType(), line.getTypeBoundId());
			line.setIsSelected(isSelected);
		}
		return line;
	}

	/**
	 * Builds each part of one pivot cell and stores it in the container, where null means the part
	 * is absent. The same TextContent goes to the data input, text and hierarchy steps, so the
	 * text control set in createContent_Text is the one a hierarchy tooltip would reach. The given
	 * container is returned.
	 */
	private InnerContentContainer createCell_Content(IPivotCell cell, InnerContentContainer innerContentContainer,
			IMxGridCell uniGridCell, int x, int y) {

		
		innerContentContainer.setCell(cell);

		// document symbol & locked
		ILayoutInnerContent innerContent = createContent_DocumentSymbol(cell);
		innerContentContainer.setDocSymbolContent(innerContent);

		innerContent = createContent_LockSymbol(cell);
		innerContentContainer.setLockedSymbolContent(innerContent);

		// inner text content
		final TextContent textContent = new TextContent();

		// data input field
		ILayoutInnerContent[] innerContentArray = createContent_DataInput(cell, textContent, x, y);
		innerContentContainer.setDataInputContent(innerContentArray);

		// header input field
		innerContentArray = createContent_HeaderInput(cell);
		innerContentContainer.setTupleElementInputContent(innerContentArray);

		// cell text
		innerContent = createContent_Text(cell, uniGridCell, textContent, x, y);
		innerContentContainer.setTextContent(innerContent);

		// blank span
		innerContent = createContent_BlankSpan(cell);
		innerContentContainer.setBlankSpanContent(innerContent);

		innerContentArray = createContent_Hierarchy(cell, uniGridCell, textContent);
		innerContentContainer.setHierarchyContent(innerContentArray);

		innerContent = createContent_SortIcon(cell);
		innerContentContainer.setSortIconContent(innerContent);

		innerContent = createContent_MimeBeforeText(cell);
		innerContentContainer.setMimeBeforeTextContent(innerContent);

		innerContent = createContent_MimeAfterText(cell);
		innerContentContainer.setMimeAfterTextContent(innerContent);

		return innerContentContainer;
	}

	/**
	 * Returns no part when the symbol is hidden or the cell has no documents.
	 */
	private ILayoutInnerContent createContent_DocumentSymbol(IPivotCell cell) {
		if (!cell.isDocumentSymbolVisible()) {
			return null;
		}
		final IDocumentsEnabled documents = cell.getDocuments();
		if ((documents != null) && documents.hasDocuments()) {
			final IImageCtrl documentImage = fetchImage();
			final IAction openDocumentsListAction = m_converterFactory.createOpenDocumentListDialogAction(documents);

			// Without an open-list action the broken document icon is shown with no size or click
			// action.
			if (openDocumentsListAction != null) {
				documentImage.setSrc(m_iconDocument);
				documentImage.setAlternativeSrc(SharedMimes.DOCUMENT_KM_14x14);

				documentImage.getHeight().set(IMAGE_HEIGHT);
				documentImage.getWidth().set(IMAGE_WIDTH);

				// The click action and pointer cursor are added only when the cell allows
				// interaction; otherwise the icon is display only.
				if (cell.isInteractionAllowed()) {
					documentImage.setOnImageClickAction(openDocumentsListAction);
					documentImage.setCursorCSSValue("pointer");
				}

			} else {
				documentImage.setSrc(m_iconBrokenDocument);
				documentImage.setAlternativeSrc(SharedMimes.BROKEN_DOCUMENT_KM_14x14);
			}

			final ILayoutInnerContent innerContent = fetchInnerContent(documentImage, false, GenericAlignment.BEGIN);

			return innerContent;
		}
		return null;
	}

	/**
	 * Only DataPivotCell instances that report themselves locked get a lock icon.
	 */
	private ILayoutInnerContent createContent_LockSymbol(IPivotCell cell) {
		if (!(cell instanceof DataPivotCell)) {
			return null;
		}
		final DataPivotCell dataCell = (DataPivotCell) cell;
		if (!dataCell.isLocked()) {
			return null;
		}
		final IImageCtrl lockedImage = this.fetchImage();
		lockedImage.setSrc(this.iconLocked);
		lockedImage.setAlternativeSrc(SharedMimes.LOCKED);
		lockedImage.getHeight().set(IMAGE_HEIGHT);
		lockedImage.getWidth().set(IMAGE_WIDTH);
		final ILayoutInnerContent innerContent = fetchInnerContent(lockedImage, false, GenericAlignment.BEGIN);
		return innerContent;
	}

	/**
	 * Returns no part when the text is hidden; otherwise the display text is also stored as the
	 * grid cell's value.
	 */
	private ILayoutInnerContent createContent_Text(IPivotCell cell, IMxGridCell gridCell, TextContent textContent, int x,
			int y) {
		if (!cell.isTextVisible()) {
			return null;
		}
		final String stringContent = cell.getText();
		final boolean isEmphasized = cell.isEmphasized();
		// The value is set even when the text is null, which clears any value left in the cell.
		gridCell.setValue(stringContent);
		IDisplayElement content = null;
		// A null text still returns an inner content entry, but with no element inside it.
		if(stringContent != null) {
			final ITextCtrl cellText = fetchText(x, y);
			textContent.setTextContent(cellText);
			cellText.setText(stringContent);
			cellText.setWrapping(false);
			if(isEmphasized){
				cellText.setSemanticTextColor(GenericSemanticTextColor.DEFAULT);
				cellText.setSemanticTextStyle(GenericSemanticTextStyle.EMPHASIZED);		
			}
			content = cellText;
		}
		
		
		// The text control's local id joins x and y, for example "3x5" for column 3, row 5.
		final ILayoutInnerContent innerContent = fetchInnerContent(content, false, GenericAlignment.BEGIN);
		return innerContent;
	}

	/**
	 * Builds the clickable sort icon from the cell's sort direction and sorting command sequence.
	 */
	private ILayoutInnerContent createContent_SortIcon(IPivotCell cell) {
		IPivotCell sortingCell = null;
		// For twin cells only the left half's sort state counts; a twin without a left half gets
		// no icon.
		if (cell.getPivotCellType().isTypeOf(PivotCellType.TWIN)) {
			sortingCell = cell.getLeftCell();
		} else {
			sortingCell = cell;
		}
		
		if (sortingCell != null) {
			
			final GenericSortDirection sortingState = sortingCell.getSortDirection();
			
			// DISABLED or null means no icon, and NONE with no command sequence means no icon
			// either.
			boolean hasSortingAction = sortingState != null && sortingState != GenericSortDirection.DISABLED;
			if(sortingCell.getSortingCommandSequence() == null && sortingState == GenericSortDirection.NONE) {
				hasSortingAction = false;
			}
			
			if (hasSortingAction) {
				final IImageCtrl sortingImage = fetchImage();

				// Accessible mode puts the icon in the tab order.
				if (m_settings.isAccessible()) {
					sortingImage.setIsInTabIndex(true);
				}

				// The tooltip names the opposite direction from the current sort state shown by
				// the icon.
				if (sortingState == GenericSortDirection.ASCENDING) {
					sortingImage.setSrc("css://urSTIconSortAsc");
					sortingImage.setAlternativeSrc(SharedMimes.SORT_ASCENDING);
					sortingImage.setAlternativeText(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._ASCENDING));
					sortingImage.setToolTip(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._SORT_DESCENDING));
				} else if (sortingState == GenericSortDirection.DESCENDING) {
					sortingImage.setSrc("css://urSTIconSortDesc");
					sortingImage.setAlternativeSrc(SharedMimes.SORT_DESCENDING);
					sortingImage.setAlternativeText(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._DESCENDING));
					sortingImage.setToolTip(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._SORT_ASCENDING));
				} else if (sortingState == GenericSortDirection.NONE) {
					// The unsorted icon is shown only for the HTML client; other clients get no
					// part for NONE.
					if(this.getMatrixClient() != GenericClientType.HTML){
						return null;
					}
					sortingImage.setSrc(m_iconSortUndefined_NY);
					sortingImage.setAlternativeSrc(SharedMimes.SORT_UNDEFINED_NY);
					sortingImage.setAlternativeText(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._UNSORTED_ASC));
					sortingImage.setToolTip(m_settings.getLocalization().getLocalizedString(SharedText.class, SharedText._UNSORTED_ASC));
				} else {
					throw new IllegalStateException("Assertion: Unknown sorting state: " + sortingState.toString());
				}
				// The size is set after the branch so every sorted state gets the same 12px icon.
				sortingImage.getWidth().set("12px");
				sortingImage.getHeight().set("12px");

				// A sort state with no command sequence still shows its icon, just with no click
				// action.
				final ICommandSequence cmdSeq = sortingCell.getSortingCommandSequence();
				if(cmdSeq != null){
					final ICommandAction action = m_converterFactory.createCommandAction(cmdSeq);
					sortingImage.setOnImageClickAction(action);
				}
				
				final ILayoutInnerContent innerContent = fetchInnerContent(sortingImage, false, GenericAlignment.CENTER);
				return innerContent;
			}
		}
		return null;
	}

	/**
	 * Builds the expand, collapse or leaf icon, the level indent and the drill command for
	 * hierarchy cells. Other cell types and ATTRIBUTE drill states get no hierarchy part.
	 */
	private ILayoutInnerContent[] createContent_Hierarchy(IPivotCell cell, IMxGridCell uniGridCell,
			TextContent textContent) {
		if (cell.getPivotCellType().isTypeOf(PivotCellType.HIERARCHY)) {
			final GenericDrillState ds = cell.getDrillState();
			if (ds == GenericDrillState.ATTRIBUTE) {
				return null;
			}

			// alignment of cell, necessary because of indentation of level
			// strip
			if (cell.getAxisName() == Axis.ROWS) {
				// Row cells align to the begin side horizontally and column cells to the top
				// vertically, overriding the alignment copied in getCell.
				uniGridCell.setHAlign(GenericAlignment.BEGIN);
			} else {
				uniGridCell.setVAlign(GenericAlignment.BEGIN);
			}
			// level strip
			if (cell.getHierarchyLevel() > 0) {
				// Each level indents by 12, so level 3 gives a padding of 36; level 0 gets no
				// padding.
				final int indent = 12 * cell.getHierarchyLevel();

				// The one shared border style goes to the lead side for rows and the top side for
				// columns.
				m_recycleBorderStyle.setPadding(indent);
				
				// for row hierarchymembers - lead and for column hierarchymembers - top paddings are used
				if (cell.getAxisName() == Axis.ROWS) {
					uniGridCell.setBorderStyleLead(m_recycleBorderStyle);
				}
				else {
					uniGridCell.setBorderStyleTop(m_recycleBorderStyle);
				}
			}

			ICommandAction action = null;
			// create action (on image and on keystroke) if cell should be acted
			// on
			if (cell.hasHierarchyAction()) {
				final String tupleAxis = cell.getAxisName().getName();
				final int tupleIndex = cell.getTupleIndex();
				final String characteristic = cell.getTupleElement().getCharacteristic().getName();
				final ICommunicationProcessor communicationProcessor = m_settings.getDataProvider();
				// The drill command is addressed by axis name, tuple index and characteristic name
				// taken from the cell's tuple element.
				if (communicationProcessor != null) {
					final ICommand cmd = communicationProcessor.getCommand(SharedMetadataCommands.SET_DRILL_STATE
							.getName());
					action = m_converterFactory.createCommandAction(cmd);
					cmd.set(SharedMetadataParameter.DRILL_AXIS.getName(), tupleAxis);
					cmd.set(SharedMetadataParameter.INDEX.getName(), tupleIndex);
					cmd.set(SharedMetadataParameter.CHARACTERISTIC.getName(), characteristic);
					// Collapsed cells ask for F4_DRILL_DOWN on drillable axis hierarchies and
					// F4_EXPANDED otherwise. Expanded cells ask for F4_COLLAPSED, and leaves get
					// no drill state.
					if (ds == GenericDrillState.COLLAPSED) {
						if (cell.getHierarchyType().isTypeOf(GenericHierarchyType.CHARACTERISTIC_HIERARCHY)) {
							cmd.set(SharedMetadataParameter.DRILL_STATE.getName(),
									SharedMetadataParameter.DRILL_STATE_Value.F4_EXPANDED.getName());
						} else if (cell.getHierarchyType().isTypeOf(GenericHierarchyType.AXIS_HIERARCHY_DRILL)) {
							cmd.set(SharedMetadataParameter.DRILL_STATE.getName(),
									SharedMetadataParameter.DRILL_STATE_Value.F4_DRILL_DOWN.getName());
						} else {
							cmd.set(SharedMetadataParameter.DRILL_STATE.getName(),
									SharedMetadataParameter.DRILL_STATE_Value.F4_EXPANDED.getName());
						}
					} else if (ds.isTypeOf(GenericDrillState.EXPANDED)) {
						// EXPANDED and its subtypes such as EXPANDED_DOWN all request collapse.
						cmd.set(SharedMetadataParameter.DRILL_STATE.getName(),
								SharedMetadataParameter.DRILL_STATE_Value.F4_COLLAPSED.getName());
					}
				}
			}

			// Fetched before the drill state is checked, so an unsupported state has already used
			// a pooled image when the exception is thrown.
			final IImageCtrl hierarchyImage = fetchImage();
			// Drillable and no-default axis hierarchies use their own icon rows; every other
			// hierarchy type uses the normal icons.
			int iconType;
			if (cell.getHierarchyType() == GenericHierarchyType.AXIS_HIERARCHY_DRILL) {
				iconType = HIER_TYPE_UNIVERSAL;
			} else if (cell.getHierarchyType() == GenericHierarchyType.AXIS_HIERARCHY_DRILL_NO_DEFAULT) {
				iconType = HIER_TYPE_NO_DEFAULT;
			} else {
				iconType = HIER_TYPE_NORMAL;
			}
			// Collapsed rows and columns both read the END slot; they differ only in the state
			// index, which holds the same image.
			if (ds == GenericDrillState.COLLAPSED) {
				if (cell.getAxisName() == Axis.ROWS) {
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_END][HIER_STATE_CLOSE]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_END][HIER_STATE_CLOSE]);
					if (cell.isInteractionAllowed() || m_settings.hasOnlyNavigationOnHierarchies()) {
						hierarchyImage.setOnImageClickAction(action);
						registerOnKeyDown(action);
					}
				} else {
					hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_END][HIER_STATE_OPEN]);
					hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_END][HIER_STATE_OPEN]);
					if (cell.isInteractionAllowed() || m_settings.hasOnlyNavigationOnHierarchies()) {
						hierarchyImage.setOnImageClickAction(action);
						registerOnKeyDown(action);
					}
				}
				// The level is passed as a string parameter; an empty or missing localization
				// falls back to a fixed English hint.
				String locTxt = m_settings.getLocalization().getLocalizedString(SharedText.class,
						SharedText._TREE_NODE_COLLAPSED, new Object[] { cell.getHierarchyLevel() + "" });
				// For a missing text at level 2, the tooltip becomes "To expand press + , level
				// 2".
				if(locTxt == null || locTxt.length() ==0) {
					locTxt = "To expand press + , level " + cell.getHierarchyLevel();
				}
				setToolTip(textContent, locTxt);
			} else if (ds.isTypeOf(GenericDrillState.EXPANDED)) {
				// Expanded rows show the bottom icon when expanded downward and the top icon
				// otherwise.
				if (cell.getAxisName() == Axis.ROWS) {
					// The action is attached to both click and key press only when the cell allows
					// interaction or the settings allow hierarchy navigation alone.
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
					// Expanded columns show the bottom icon when expanded downward and the BEGIN
					// slot icon otherwise, which swaps with END in right-to-left mode.
					if (ds.isTypeOf(GenericDrillState.EXPANDED_DOWN)) {
						hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_BOTTOM][HIER_STATE_CLOSE]);
						hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_BOTTOM][HIER_STATE_CLOSE]);
					} else {
						hierarchyImage.setSrc(m_iconHierarchy[iconType][HIER_DIR_BEGIN][HIER_STATE_OPEN]);
						hierarchyImage.setAlternativeSrc(m_iconHierarchyAlt[iconType][HIER_DIR_BEGIN][HIER_STATE_OPEN]);
					}
					if (cell.isInteractionAllowed() || m_settings.hasOnlyNavigationOnHierarchies()) {
						hierarchyImage.setOnImageClickAction(action);
						registerOnKeyDown(action);
					}
				}
				String locTxt = m_settings.getLocalization().getLocalizedString(SharedText.class,
						SharedText._TREE_NODE_EXPANDED, new Object[] { cell.getHierarchyLevel() + "" });
				if(locTxt == null || locTxt.length() ==0) {
					locTxt = "To collapse press - , level " + cell.getHierarchyLevel();
				}
				setToolTip(textContent, locTxt);
			} else if (ds == GenericDrillState.LEAF) {
				// Leaves get the leaf icon with no action and no tooltip.
				hierarchyImage.setSrc(m_iconHierarchyLeaf);
				hierarchyImage.setAlternativeSrc(m_iconHierarchyLeafAlt);
			} else {
				// Any other drill state is rejected here, so new drill states need a branch above.
				throw new RuntimeException("Unsupported hierarchy state.");
			}
			// The hierarchy icon sits alone in slot 0 of its own pooled array.
			final ILayoutInnerContent[] elementArray = fetchLayoutArray();
			elementArray[0] = fetchInnerContent(hierarchyImage, false, GenericAlignment.BEGIN);
			return elementArray;
		}
		return null;
	}

	/**
	 * Returns no data input part in this class; subclasses can override it, and receive the cell
	 * position and shared text content.
	 */
	protected ILayoutInnerContent[] createContent_DataInput(final IPivotCell cell, final TextContent textContent, int x,
			int y) {
		return null;
	}

	/**
	 * Returns no header input part in this class; overriding classes supply one.
	 */
	protected ILayoutInnerContent[] createContent_HeaderInput(final IPivotCell cell) {
		return null;
	}

	/**
	 * Returns no blank span part in this class; overriding classes supply one.
	 */
	protected ILayoutInnerContent createContent_BlankSpan(final IPivotCell cell) {
		return null;
	}

	/**
	 * Returns no part when the cell has no image after its text.
	 */
	private ILayoutInnerContent createContent_MimeAfterText(final IPivotCell cell) {
		final IMime mime = cell.getMimeAfterText();
		if (mime == null) {
			return null;
		}
		return fetchInnerContent(fetchImage(mime), false, GenericAlignment.BEGIN);
	}

	/**
	 * Returns no part when the cell has no image before its text.
	 */
	private ILayoutInnerContent createContent_MimeBeforeText(final IPivotCell cell) {
		final IMime mime = cell.getMimeBeforeText();
		if (mime == null) {
			return null;
		}
		return fetchInnerContent(fetchImage(mime), false, GenericAlignment.BEGIN);
	}

	/**
	 * Copies source, alternative source and alternative text from the mime onto a pooled image.
	 */
	private IImageCtrl fetchImage(final IMime mime) {
		final IImageCtrl image = fetchImage();
		image.setSrc(mime.getSrc());
		image.setAlternativeSrc(mime.getAlternativeSrc());
		image.setAlternativeText(mime.getAlternativeText());
		return image;
	}

	/**
	 * A new image control is created through the factory only when the pool has no free entry;
	 * otherwise the pool's next entry is used.
	 */
	private IImageCtrl fetchImage() {
		if (!m_recycleImage.hasFreeObject()) {
			return m_recycleImage.next(m_converterFactory.createImageControl());
		}
		return m_recycleImage.next();
	}

	/**
	 * Same pooling rule as fetchImage, for layout controls.
	 */
	private ILayoutCtrl fetchLayout() {
		if (!m_recycleLayout.hasFreeObject()) {
			return m_recycleLayout.next(m_converterFactory.createLayoutControl());
		}
		return m_recycleLayout.next();
	}
	
	/**
	 * New arrays always have 20 slots, so a cell's parts, separator included, must fit in 20
	 * entries.
	 */
	protected ILayoutInnerContent[] fetchLayoutArray() {
		if (!m_recycleInnerContentArray.hasFreeObject()) {
			return m_recycleInnerContentArray.next(new ILayoutInnerContent[20]);
		}
		return m_recycleInnerContentArray.next();
	}

	/**
	 * Content, full-width flag and vertical alignment are set on every call, so a reused entry
	 * keeps none of these from its last use; new entries are built directly rather than through
	 * the factory.
	 */
	protected ILayoutInnerContent fetchInnerContent(IDisplayElement content, boolean hasFullWidth,
			GenericAlignment vAlign) {
		final ILayoutInnerContent layout;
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
	 * Both branches set the local id from the position, for example "0x4" for column 0, row 4, so
	 * reused text controls get the new cell's id.
	 */
	protected ITextCtrl fetchText(int x, int y) {
		if (!m_recycleText.hasFreeObject()) {
			final ITextCtrl textCtrl = m_recycleText.next(m_converterFactory.createTextControl());
			textCtrl.setLocalId(String.valueOf(x) + "x" + String.valueOf(y));
			return textCtrl;
		}
		final ITextCtrl textCtrl = m_recycleText.next();
		textCtrl.setLocalId(String.valueOf(x) + "x" + String.valueOf(y));
		return textCtrl;
	}

	/**
	 * Does nothing in this class, so hierarchy actions get no key binding unless a subclass
	 * overrides it.
	 */
	protected void registerOnKeyDown(final ICommandAction action) {
	}

	/**
	 * Does nothing in this class, so hierarchy tooltips are dropped unless a subclass overrides
	 * it.
	 */
	protected void setToolTip(final TextContent textContent, final String toolTip) {
	}
}
