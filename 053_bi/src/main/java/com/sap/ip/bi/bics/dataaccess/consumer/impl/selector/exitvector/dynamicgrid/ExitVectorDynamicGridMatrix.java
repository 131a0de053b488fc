/*
 * Wraps a grid matrix and, driven by exit-vector settings, either rewrites addressed cells or
 * inserts extra columns or rows next to addressed header lines. getSettings copies the settings
 * into parallel arrays once, checkSettings validates them, and init finds the addressed header
 * line from the result-set tuple of the first data row or column and builds boolean masks of the
 * affected output columns and rows. The count overrides add inserted lines to the wrapped counts.
 * getCell, getColumn and getRow map output positions back to wrapped ones and apply set steps,
 * IF/THEN/ELSE rules and GET values to marked cells.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericHierarchyType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.IMxMatrixErrorMsg;
import com.sap.ip.bi.base.application.display.matrix.MxGridSpanState;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridLine;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.impl.MxMatrixErrorMsg;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.application.display.text.impl.TextCtrl;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.message.impl.MessageManager;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule.IExitVectorService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule.IExitVectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ExitVector implementation to dynamically change the result set (pivot table)
 * based on the exit vector settings.
 */
public class ExitVectorDynamicGridMatrix extends MxGridMatrix {
	/**
	 * Written to the application log on each settings read, and shown as an info message when the
	 * debug version flag is set.
	 */
	private static final String DEBUG_VERSION_STRING = "Version 1";
	/**
	 * Prepended by logMessage to every log line, so entries from this matrix can be picked out of
	 * the shared log.
	 */
	private static final String LOG_PREFIX = "[ExitVectorDynamicGrid] ";

	// Settings
	ITableInterface tableInterface;
	/**
	 * Added to every cell that setCell changes, so a cell carries the indices of all exit vectors
	 * that touched it; the debug index mode prints that list as the cell text.
	 */
	int exitVectorIndex;
	
	/**
	 * Copied from the settings by getSettings. checkSettings sets it to 0 when it finds an invalid
	 * combination, and getCell, getColumn, getRow and initGet branch on the value.
	 */
	int operation;
	/**
	 * POSITION_BEFORE or POSITION_AFTER from the settings; getIndexOfAddress rewrites an after
	 * position to 0 for the HEADER_DATA address type in non-change operations.
	 */
	int position;
	/**
	 * Compared with the axesOnly argument of getIndexOfAddress, which is 2 when the column index
	 * is resolved and 1 for the row index, and with the AXES_* constants in fillLines and
	 * setHasFixedExtend.
	 */
	int axes;
	int addressType;
	/**
	 * With NON the addressed header line itself is the target, so inserts add lines on that axis.
	 * Any other member type scans the lines of the cross axis and marks those whose member of the
	 * addressed dimension passes getCondition.
	 */
	int addressMemberType;
	/**
	 * Names compared with characteristic names and alternative names in getIndexOfAddress.
	 * checkSettings and getParameterInt set element 0 to null on invalid settings, which leaves
	 * nothing for the first dimension to match.
	 */
	String[] addressDimension;
	String addressPresentation;
	/**
	 * Attribute name; when set, the resolved index moves past the characteristic's own
	 * presentations to the matching attribute column.
	 */
	String addressAttribute;
	/**
	 * Member values compared with DISPLAY_KEY values by getCondition; for the TUPLE address type
	 * element i belongs to addressDimension[i].
	 */
	String[] addressMember;
	/**
	 * Compared with the node level number of the addressed member for the LEVEL member type;
	 * non-node members never match.
	 */
	int addressLevel;
	/**
	 * Line index used by the INDEX address type; getIndexOfAddress discards it when it is at or
	 * beyond the line count.
	 */
	int addressIndex;
	/**
	 * Added to any index getIndexOfAddress resolves; a result outside 0 to count-1 turns the
	 * address into -1.
	 */
	int addressOffset;
	int addressRange;
	/**
	 * Parallel arrays: entry i of setType, setSource, setParameter and setParameterInt together
	 * describe one set step, and steps are applied in array order.
	 */
	int[] setType;
	int[] setSource;
	String[] setParameter;
	/**
	 * Integer form of each parameter from getParameterInt; 0 where the type and source pair is not
	 * numeric or parsing failed.
	 */
	int[] setParameterInt;
	/**
	 * Alternative set steps for header cells; they replace the ordinary set steps for header cells
	 * whenever setHeaderType[0] is not TYPE_NON.
	 */
	int[] setHeaderType;
	int[] setHeaderSource;
	String[] setHeaderParameter;
	int[] setHeaderParameterInt;
	/**
	 * Sizes passed unchanged to ExitVectorDynamicGridClient.setInput for the TYPE_INPUT set step.
	 */
	int setTextColumnCount;
	int setTextRowCount;
	/**
	 * One entry per GET slot; slot i takes its operands from the get1, get2 and get3 arrays at
	 * index i, and settings refer to slots with 1-based numbers.
	 */
	int[] getOperation;
	int[] get1Type;
	int[] get1Source;
	String[] get1Parameter;
	int[] get1ParameterInt;
	int[] get2Type;
	int[] get2Source;
	String[] get2Parameter;
	int[] get2ParameterInt;
	int[] get3Type;
	int[] get3Source;
	String[] get3Parameter;
	int[] get3ParameterInt;
	/**
	 * Debug flags; debugParameter also enables the order messages in getCellSuper, and
	 * debugExitVectorIndex replaces cell text with the list of vector indices.
	 */
	boolean debugVersion;
	boolean debugParameter;
	boolean debugExitVectorIndex;
	
	/**
	 * Cached result of each GET slot; get fills an empty entry and clears it again after reading
	 * unless the slot is static.
	 */
	String[] getValueString;
	/**
	 * True for slots whose value does not depend on the cell position; initGet computes these once
	 * and evaluates the static slots in advance.
	 */
	boolean[] getValueStatic;
	/**
	 * Per line index, the value list returned by the multiple-get function module; entry k belongs
	 * to the k-th line after the fixed header lines. Stays null until that source runs.
	 */
	List<String>[] getValueStringList; // Function module
	GenericSemanticCellStyle[] getValueStyle;
	
	/**
	 * Parallel condition arrays: entry i holds both operands, the comparison code, and the THEN
	 * and ELSE steps of condition i.
	 */
	int[] ifOperator1Type;
	int[] ifOperator1Source;
	String[] ifOperator1Parameter;
	int[] ifOperator1ParameterInt;
	int[] ifOperation;
	int[] ifOperator2Type;
	int[] ifOperator2Source;
	String[] ifOperator2Parameter;
	int[] ifOperator2ParameterInt;
	int[] thenType;
	int[] thenSource;
	String[] thenParameter;
	int[] thenParameterInt;
	int[] elseType;
	int[] elseSource;
	String[] elseParameter;
	int[] elseParameterInt;
	/**
	 * Connector after condition i; checkSettings accepts the same length as the condition arrays
	 * or one less, in which case the last condition ends with a plain THEN/ELSE.
	 */
	int[] andOrElseIfType;

	int axis;
	/**
	 * Output index of the addressed header column found by init, or -1 when the address does not
	 * resolve there; with both column and row at -1, getCellInsert returns wrapped cells
	 * unchanged.
	 */
	int column; // relative column index
	int row; // relative row index
	/**
	 * Masks of output columns and rows the vector acts on. In insert mode the mask on the
	 * inserting axis is longer than the wrapped count so it can hold the inserted lines.
	 */
	boolean[] columns;
	boolean[] rows;
	/**
	 * Count of inserted columns, kept in a mutable holder so fillLine can raise it through a
	 * parameter; null when no columns are inserted, which the count overrides and getCellInsert
	 * test.
	 */
	ObjectInt insertHideColumns;  
	ObjectInt insertHideRows;
	/**
	 * The part of the inserted columns that lands inside the fixed header area;
	 * getFixedColumnsCount adds only this part.
	 */
	ObjectInt insertHideFixedColumns;
	ObjectInt insertHideFixedRows;
	/**
	 * Inserted columns and rows passed so far in the current cell scan; subtracting them from the
	 * output position gives the wrapped position.
	 */
	int insertHideGetCellCurrentColumn;
	int insertHideGetCellCurrentRow;
	/**
	 * Inserted columns and rows passed so far by getColumn and getRow, reset when index 0 is
	 * requested.
	 */
	int insertHideGetColumnCurrent;
	int insertHideGetRowCurrent;
	/**
	 * 1 when inserting after the addressed lines, otherwise 0; shifts both the mask positions and
	 * the header boundary used to choose template cells.
	 */
	int insertColumnOffset;
	int insertRowOffset;
	/**
	 * Line objects returned for every inserted column or row; getSettings creates fresh ones each
	 * time the settings are read.
	 */
	IMxGridLine columnNew;
	IMxGridLine rowNew;
	/**
	 * Template cells for inserted header and data cells, copied from the first header and first
	 * data cell seen; getCellNew hands out these same objects for every inserted cell.
	 */
	IMxGridCell cellNewHeader;
	IMxGridCell cellNewData;
	/**
	 * Last position requested from the wrapped matrix, used by getCellSuper to detect access out
	 * of row-by-row order.
	 */
	private int getCellSuperLastPositionX = -1;
	private int getCellSuperLastPositionY = -1;
	/**
	 * Position of the last request at x == 0, used to report a row start requested twice.
	 */
	private int getCellSuperLastPrevPositionX = -1;
	private int getCellSuperLastPrevPositionY = -1;
	/**
	 * First data cell read from the wrapped matrix while building the data template; getCellSuper
	 * returns it instead of reading that position again.
	 */
	private IMxGridCell cellData;

	/**
	 * Per column (rowSpan) or per row (columnSpan), the output index where the currently open
	 * widened span ends; 0 means no span is open.
	 */
	int[] rowSpan;
	int[] columnSpan;
	IQueryView queryView;
	int spanRest;
	/**
	 * For each address dimension, the element position inside the row or column tuple where its
	 * characteristic was found; -1 until getIndexOfAddress finds it.
	 */
	int[] tupleIndex;
	/**
	 * Whether EXTEND set steps apply to columns and rows; setHasFixedExtend computes them from the
	 * set types and init then recomputes them from the resolved address.
	 */
	boolean hasFixedColumnExtend;
	boolean hasFixedRowExtend;
	IExitVectorDynamicGridSettings settings;
	/**
	 * Guards getSettings so the settings are copied once per constructor or setSettings call.
	 */
	boolean hasSettingsRead;
	/**
	 * Set by init before any count is read, which stops init from being entered again through
	 * getColumnCount and the other count overrides; cleared when the query view is missing.
	 */
	boolean hasInitialized;
	boolean hasInitializedFixedExtend;
	/**
	 * One-time decision, per settings read, whether non-pivot cells need a new text control
	 * because setText does not show up in their plain text.
	 */
	boolean hasTextControlChecked;
	boolean setTextControl;
	/**
	 * Highest column and row index that already received an extend; setLineType skips lines at or
	 * below it. Reset to -1 by init.
	 */
	int extendColumn;
	int extendRow;
	/**
	 * Member value of the group currently being scanned for the FIRST and LAST member types;
	 * cleared when the member to its left changes.
	 */
	private String valueFirstLast; 
	/**
	 * Whether the axis holding the addressed dimension aligns results at the top; read only when
	 * moving marks for the LAST member type on insert-after.
	 */
	private boolean resultAlignmentTop;
	
	// Settings internal
	int operationMode;
	/**
	 * Values of operationMode: CHANGE for the change operation, and every other operation becomes
	 * insert-before or insert-after depending on position.
	 */
	static final int OPERATION_MODE_CHANGE = 1;
	static final int OPERATION_MODE_INSERT_BEFORE = 2;
	static final int OPERATION_MODE_INSERT_AFTER = 3;

	/**
	 * Constructor of ExitVector.
	 * 
	 * @param client GenericClientType
	 * @param origin IMxGridMatrix
	 * @param exitVectorIndex index of this exit vector
	 * @param tableInterface ITableInterface
	 * @param settings exit vector settings
	 */
	public ExitVectorDynamicGridMatrix(GenericClientType client, IMxGridMatrix origin, int exitVectorIndex, ITableInterface tableInterface, IExitVectorDynamicGridSettings settings) {
		// queryView stays null without a table interface; init then stops before building masks,
		// and addMessage drops every message, including the client warning below.
		super("DynamicGrid", origin);
		this.exitVectorIndex = exitVectorIndex;
		this.tableInterface = tableInterface;
		if (this.tableInterface != null) {
			queryView = this.tableInterface.getSettings().getQueryView();
		}
		if (client != null) {
			// A client mismatch only produces a warning; getMatrixClient is still used everywhere
			// else.
			if (!client.equals(getMatrixClient())) {
				addMessage(Level.WARNING, "Constructor of ExitVectorDynamicGridMatrix received different client.");	
			}
		}

		// settings are read lazily on first use
		this.settings = settings;
		hasSettingsRead = false;
	}
	
/**
 * Sets the exit vector settings; they are read again on next use.
 * 
 * @param settings exit vector setting
 */
	public void setSettings(IExitVectorDynamicGridSettings settings) {
		// Only clears the read flag; the new settings take effect when getSettings next runs from
		// init or setHasFixedExtend, and getSettings then also clears hasInitialized.
		this.settings = settings;
		hasSettingsRead = false;
	}
	
	@Override
	public int getColumnCount() {
		// init sets hasInitialized before it reads any count, so this lazy call is not repeated
		// when init itself calls getColumnCount. When init stops for lack of a query view the flag
		// stays false and the wrapped count is returned.
		if (!hasInitialized) {
			init();
		}
		if (hasInitialized) {
			// Example: 10 wrapped columns with 2 inserted columns report 12.
			if (insertHideColumns != null) {
				return super.getColumnCount() + insertHideColumns.get(); 
			}
		}
		return super.getColumnCount();
	}


	@Override
	public int getFixedColumnsCount() {
		// Adds only the inserted columns that fillLine counted inside the fixed area, so the data
		// columns still start right after the widened header.
		if (!hasInitialized) {
			init();
		}
		if (hasInitialized) {
			if (insertHideFixedColumns != null) {
				return super.getFixedColumnsCount() + insertHideFixedColumns.get(); 
			}
		}
		return super.getFixedColumnsCount();
	}

	@Override
	public int getRowCount() {
		// Same lazy initialisation as getColumnCount; inserted rows are added on top of the
		// wrapped row count.
		if (!hasInitialized) {
			init();
		}
		if (hasInitialized) {
			if (insertHideRows != null) {
				return super.getRowCount() + insertHideRows.get(); 
			}
		}
		return super.getRowCount();
	}


	@Override
	public int getFixedRowsCount() {
		// Adds only the inserted rows that fillLine counted inside the fixed header rows, so data
		// rows still start after the widened header.
		if (!hasInitialized) {
			init();
		}
		if (hasInitialized) {
			if (insertHideFixedRows != null) {
				return super.getFixedRowsCount() + insertHideFixedRows.get(); 
			}
		}
		return super.getFixedRowsCount();
	}

	/**
	 * Returns the cell for an output position: unchanged for NON, the wrapped cell with set steps
	 * applied to marked cells for CHANGE, and the position mapped through getCellInsert for
	 * INSERT.
	 */
	@Override
	public IMxGridCell getCell(int x, int y) {
		// Tests the masks rather than hasInitialized, because the masks are what the switch below
		// reads and the count methods may already have set the flag.
		if (columns == null || rows == null) {
			init();
		}
		IMxGridCell cell = null;
		switch (operation) {
			case IExitVectorDynamicGridSettings.OPERATION_NON: // do nothing
				cell = getCellSuper(x, y);
				break;
			case IExitVectorDynamicGridSettings.OPERATION_CHANGE: // override with array
				cell = getCellSuper(x, y);
				// Change mode only touches cells whose column and row are both marked; all others
				// are returned as the wrapped matrix gives them.
				if (columns[x] && rows[y]) {
					switch (addressType) {
						case IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER: // header (columns and rows in fixed columns and data rows)
							// For the header address type on both axes the masks cover whole
							// header lines, which cross the data area; data cells at or beyond
							// both fixed counts are returned untouched so only header cells
							// change.
							if (axes == IExitVectorDynamicGridSettings.AXES_BOTH_AXES) {
								if (x >= getFixedColumnsCount() && y >= getFixedRowsCount()) {
									return cell;
								}
							}
							break;
						default:
							break;
					}
					
					switch (addressRange) {
						// These non-total ranges leave total cells alone; pivot cells are tested
						// by style scheme and other cells by semantic style, and the pivot branch
						// breaks early so the second test never runs for them.
						case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_NON_TOTAL: // DATA_HEADER --> don't fill total cells
						case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL: // DATA_ALL_HEADER --> don't fill total cells
						case IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA_NON_TOTAL: // DATA_CELLS_HEADER --> don't fill total cells
							if (cell instanceof IPivotCell) {
								IPivotCell pivotCell = (IPivotCell) cell;
								if (pivotCell.getStyleScheme() != GenericSemanticCellStyle.TOTAL) {
									cell = setCell(cell, x, y);
								}
								break;
							}
							if (cell.getSemanticStyle() != GenericSemanticCellStyle.TOTAL) {
								cell = setCell(cell, x, y);
							}
							break;
						default:
							cell = setCell(cell, x, y);
							break;
					}
				}
				break;
			case IExitVectorDynamicGridSettings.OPERATION_INSERT: // insert
				cell = getCellInsert(x, y);
				break;
			default:
				break;
		}
		
		// Debug mode overwrites the text with "0" followed by the vector indices recorded on the
		// cell, for example "0, 1, 3" after vectors 1 and 3 changed it. Pivot cells switch to
		// visible STRING text without a data cell so this text is shown instead of the value.
		if (debugExitVectorIndex && cell != null) {
			String text = "0";
			int[] exitVectorIndexArray = cell.getExitVectorIndexArray();
			if (exitVectorIndexArray != null) {
				for (int element : exitVectorIndexArray) {
					text = text + ", " + Integer.toString(element);
				}
			} 
			cell.setText(text);
			if (cell instanceof IPivotCell) {
				IPivotCell pivotCell = (IPivotCell) cell;
				pivotCell.setIsTextVisible(true);
				pivotCell.setValueType(ValueType.STRING);
				pivotCell.setResultsetDataCell(null);
			}
		}
		return cell;
	}

	/**
	 * Passes requests through to the wrapped matrix and checks that they arrive row by row with x
	 * increasing. A request is in order when it stays in the same row at a larger x, such as (4,5)
	 * after (3,5). Otherwise it should be a row start at x == 0 or the first data cell; anything
	 * else is reported when debugParameter is set, but the cell is still returned.
	 */
	private IMxGridCell getCellSuper(int x, int y) {
		if (getCellSuperLastPositionY != y || x <= getCellSuperLastPositionX) {
			if (x == 0) {
				if (getCellSuperLastPrevPositionX == x && getCellSuperLastPrevPositionY == y) {
					// same position requested twice
					if (debugParameter) {
						addMessage(Level.ERROR, "getCellSuper x/y " + Integer.toString(x) + "/" + Integer.toString(y) + "  --> last position twice");
					}
				}			
				getCellSuperLastPrevPositionX = x;
				getCellSuperLastPrevPositionY = y;
			} else if (x == getFixedColumnsCount() && y == getFixedRowsCount()) {
				// first data cell: reuse the cached cell if available
				if (cellData != null) {
					// setCellNew may already have read this position to build the data template,
					// so the same object is returned without a second wrapped read and without
					// updating the last position.
					return cellData;
				} else {
					if (debugParameter) {
						addMessage(Level.WARNING, "getCellSuper x/y " + Integer.toString(x) + "/" + Integer.toString(y) + "  --> first data cell");
					}
				}
			} else {
				// access out of the expected order
				if (debugParameter) {
					addMessage(Level.ERROR, "getCellSuper x/y " + Integer.toString(x) + "/" + Integer.toString(y));
				}
			}
		}
		// Recorded before the read so the next call compares against this position.
		getCellSuperLastPositionX = x;
		getCellSuperLastPositionY = y;
		IMxGridCell cell = super.getCell(x, y);
		return cell;
	}

	/**
	 * Maps an output position of the insert-mode grid to the wrapped matrix or to a template cell.
	 * It counts inserted columns and rows passed so far in the scan, widens row spans of header
	 * cells left of an addressed column, or column spans above an addressed row, across inserted
	 * lines, serves inserted positions from getCellNew, and maps all other positions back by
	 * subtracting the counters.
	 */
	private IMxGridCell getCellInsert(int x, int y) {
		// Nothing was addressed on either axis, so positions map one to one.
		if (column == -1 && row == -1) {
			IMxGridCell cell = getCellSuper(x, y);
			return cell;
		}
		IMxGridCell cell = null;

		//
		// HIDE
		//
		boolean conditionRow = insertHideRows != null && rows[y];
		boolean conditionColumn = insertHideColumns != null && columns[x];

		// The row counter only resets at the grid origin, so every scan must begin at (0,0) for
		// the counts to line up.
		if (x == 0 && y == 0) {
			insertHideGetCellCurrentRow = 0;
		}
		// Each row restarts the column counter; the row counter grows once per inserted row, at
		// its first cell, so it counts inserted rows up to and including y.
		if (x == 0) {
			insertHideGetCellCurrentColumn = 0;
			if (conditionRow) {
				insertHideGetCellCurrentRow++;
			}
		}
		// Example: with only output column 2 inserted, x = 0 and 1 map to wrapped 0 and 1, x = 2
		// is the inserted column, and x = 3 maps to wrapped 2 because the counter is then 1.
		if (conditionColumn) {
			insertHideGetCellCurrentColumn++;
		}
		
		// Header cells left of the addressed column while rows are being inserted: their row spans
		// must grow to cover inserted rows inside them.
		if (column > -1 && x < column + insertColumnOffset && row == -1) {
			if (conditionRow) {
				// On an inserted row, insert-before shows the wrapped row it precedes and
				// insert-after the row it follows. Example: one row inserted before wrapped row 4
				// is output row 4 with a counter of 1, so 4 - 1 + 1 reads wrapped row 4.
				if (insertRowOffset == 0) {
					cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow + 1); // Insert hide before
				} else {
					cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow); // Insert hide after
				}
			} else {
				cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow);
			}

			int rowSpanNew = cell.getRowSpan();
			int rowSpanOld = rowSpanNew;
			// Each inserted row inside the cell's span, plus one more row for insert-after,
			// lengthens it. Example: a cell spanning 3 rows from y = 5 with output row 6 inserted
			// gets a span of 4.
			for (int i = y; i <= y + rowSpanNew -1 + insertRowOffset && i < rows.length; i++) {
				if (insertHideRows != null) {
					if (rows[i]) {
						rowSpanNew++;
					}
				}
			}
			MxGridSpanState state = cell.getRowSpanState();
			boolean first = false;
			// The first START cell in column x records where its widened span ends; later cells in
			// that column are compared with this end.
			if (rowSpan[x] == 0) {
				if (state == MxGridSpanState.START) {
					rowSpan[x] = y + rowSpanNew -1;
					first = true;
				}
			}
			
			if (rowSpanOld != rowSpanNew) {
				cell.setRowSpan(rowSpanNew);
			}
			// Cells covered by a widened span become MIDDLE until the recorded end row, which
			// becomes END; END clears the entry so the next span in the column can start.
			if (rowSpanOld > 1 || (rowSpanNew > rowSpanOld)) {
				if (!first) {
					if (y < rowSpan[x] && state != MxGridSpanState.MIDDLE) {
						cell.setRowSpanState(MxGridSpanState.MIDDLE);
						state = MxGridSpanState.MIDDLE;
					} else if (y == rowSpan[x] && state != MxGridSpanState.END) {
						cell.setRowSpanState(MxGridSpanState.END);
						state = MxGridSpanState.END;
					}
				}
			}
			if (state == MxGridSpanState.END) {
				rowSpan[x] = 0;
			}
		}
		
		// Mirror of the block above for header rows above an addressed row while columns are being
		// inserted: column spans grow across inserted columns. A cell already fetched by the first
		// block is reused.
		if (row > -1 && y < row + insertRowOffset && column == -1) {
				if (conditionColumn) {
					if (insertColumnOffset == 0) {
						if (cell == null) {
							cell = getCellSuper(x - insertHideGetCellCurrentColumn + 1, y - insertHideGetCellCurrentRow); // Insert hide before
						}
					} else {
						if (cell == null) {
							cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow); // Insert hide after
						}
					}
				} else {
					if (cell == null) {
						cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow);
					}
				}

				int columnSpanNew = cell.getColSpan();
				int columnSpanOld = columnSpanNew;
				for (int i = x; i <= x + columnSpanNew -1 + insertColumnOffset && i < columns.length; i++) {
					if (insertHideColumns != null) {
						if (columns[i]) {
							columnSpanNew++;
						}
					}
				}
				MxGridSpanState state = cell.getColSpanState();
				boolean first = false;
				if (columnSpan[y] == 0) {
					if (state == MxGridSpanState.START) {
						columnSpan[y] = x + columnSpanNew -1;
						first = true;
					}
				}
				if (columnSpanOld != columnSpanNew) {
					cell.setColSpan(columnSpanNew);
				}
				if (columnSpanOld > 1 || (columnSpanNew > columnSpanOld)) {
					if (!first) {
						if (x < columnSpan[y] && state != MxGridSpanState.MIDDLE) {
							cell.setColSpanState(MxGridSpanState.MIDDLE);
							state = MxGridSpanState.MIDDLE;
						} else if (x == columnSpan[y] && state != MxGridSpanState.END) {
							cell.setColSpanState(MxGridSpanState.END);
							state = MxGridSpanState.END;
						}
					}
				}
				if (state == MxGridSpanState.END) {
					columnSpan[y] = 0;
				}
		}

		// Inserted positions not already served by the header blocks above get a template cell
		// configured by the set steps.
		if (conditionRow) {
			if (cell == null) {
				cell = getCellNew(x, y);
			}
		} else if (conditionColumn) {
			if (cell == null) {
				cell = getCellNew(x, y);
			}
		}
		
		if (cell == null) {
			// Remaining positions map back by subtracting the counters, clamped to the wrapped
			// bounds so a position past the last wrapped line repeats the last wrapped cell.
			int xCorrected = x - insertHideGetCellCurrentColumn;
			int yCorrected = y - insertHideGetCellCurrentRow;
			if (xCorrected < 0) {
				xCorrected = 0;
			}
			if (xCorrected >= super.getColumnCount()) {
				xCorrected = super.getColumnCount() - 1;
			}
			if (yCorrected < 0) {
				yCorrected = 0;
			}
			if (yCorrected >= super.getRowCount()) {
				yCorrected = super.getRowCount() - 1;
			}
			cell = getCellSuper(xCorrected, yCorrected);
		}

		// Builds the header and data templates from the first suitable cells passing through here;
		// does nothing once both exist.
		setCellNew(cell, x, y);
		return cell;
	}

	/**
	 * Creates each template once: the header template from the first cell in the header area
	 * widened by the insert offset, the data template from the first cell at or beyond both fixed
	 * counts. Each is a deep copy reduced to a plain one-by-one leaf cell without content,
	 * hierarchy or drag and drop; pivot copies show empty STRING text with no result-set data
	 * cell.
	 */
	private void setCellNew(IMxGridCell cell, int x, int y) {
		if (this.cellNewHeader == null) {
			if (x < getFixedColumnsCount() + insertColumnOffset || y < getFixedRowsCount() + insertRowOffset) {
				// Called from getCellNew without a cell; the wrapped cell at the same position is
				// then read.
				if (cell == null) {
					cell = getCellSuper(x, y);
				}
				// Header
				cellNewHeader = cell.deepCopy();
				cellNewHeader.setContent(null); // remove all content, can change layout
				cellNewHeader.setColSpan(1);
				cellNewHeader.setColSpanState(MxGridSpanState.NOSPAN);
				cellNewHeader.setRowSpan(1);
				cellNewHeader.setRowSpanState(MxGridSpanState.NOSPAN);
				cellNewHeader.setHierarchyType(GenericHierarchyType.NONE);
				cellNewHeader.setDragDropDefinition(null);
				cellNewHeader.setDrillState(GenericDrillState.LEAF);
				if (cellNewHeader instanceof IPivotCell) {
					IPivotCell pivotCell = (IPivotCell) cellNewHeader;
					pivotCell.setIsTextVisible(true);
					pivotCell.setText("");
					pivotCell.setValueType(ValueType.STRING);
					pivotCell.setResultsetDataCell(null);
				}
			}
		}
		if (this.cellNewData == null) {
			if (x >= getFixedColumnsCount() && y >= getFixedRowsCount()) {
				if (cell == null) {
					cell = getCellSuper(x, y);
					// Kept so getCellSuper can return this object when the first data cell is
					// requested again in the scan.
					cellData = cell;
				}
				// Data
				cellNewData = cell.deepCopy();
				cellNewData.setContent(null); // remove all content, can change layout
				cellNewData.setColSpan(1);
				cellNewData.setColSpanState(MxGridSpanState.NOSPAN);
				cellNewData.setRowSpan(1);
				cellNewData.setRowSpanState(MxGridSpanState.NOSPAN);
				cellNewData.setHierarchyType(GenericHierarchyType.NONE);
				cellNewData.setDragDropDefinition(null);
				cellNewData.setDrillState(GenericDrillState.LEAF);
				if (cellNewData instanceof IPivotCell) {
					IPivotCell pivotCell = (IPivotCell) cellNewData;
					pivotCell.setIsTextVisible(true);
					pivotCell.setText("");
					pivotCell.setValueType(ValueType.STRING);
					pivotCell.setResultsetDataCell(null);
				}
			}
		}
	}

	/**
	 * Returns the shared template for the header or data area after setCell configures it. Because
	 * the same object is returned for every inserted cell of that kind, a caller holding an
	 * earlier result sees it change on the next call.
	 */
	private IMxGridCell getCellNew(int x, int y) {
		IMxGridCell newCell = null;
		boolean cellHeader = false;
		// The header area is widened by the insert offset so an inserted line right after the last
		// header line still counts as header.
		if (x < getFixedColumnsCount() + insertColumnOffset || y < getFixedRowsCount() + insertRowOffset) {
			cellHeader = true;
		}

		if (cellHeader) {
			if (cellNewHeader == null) {
				setCellNew(null, x, y);
			}
			newCell = cellNewHeader;
		} else {
			if (cellNewData == null) {
				setCellNew(null, x, y);
			}
			newCell = cellNewData;
		}
		
		// Reset on every call because the template still carries the settings applied to the
		// previous inserted cell.
		newCell.setContent(null); // remove all content, can change layout
		newCell.setColSpan(1);
		newCell.setColSpanState(MxGridSpanState.NOSPAN);
		newCell.setRowSpan(1);
		newCell.setRowSpanState(MxGridSpanState.NOSPAN);
		newCell.setHierarchyType(GenericHierarchyType.NONE);
		newCell.setDragDropDefinition(null);
		newCell.setDrillState(GenericDrillState.LEAF);
		
		newCell = setCell(newCell, x, y);
		return newCell;
	}
	
	/**
	 * Tags the cell with this vector's index, then applies the set steps in array order, each
	 * seeing the changes of the earlier ones. Header cells use the header steps when the first
	 * header step is not TYPE_NON and return without the ordinary steps; all other cells get the
	 * ordinary steps.
	 */
	private IMxGridCell setCell(IMxGridCell cell, int x, int y) {
		cell.addExitVectorIndex(exitVectorIndex);
		
		if (setHeaderType[0] != IExitVectorDynamicGridSettings.TYPE_NON) {
			if (x < getFixedColumnsCount() || y < getFixedRowsCount()) {
				for (int i = 0; i < setHeaderType.length; i++) {
					// Header steps of type 7 apply only where both masks are marked; the other
					// header steps apply to every header cell that reaches this method.
					if (setHeaderType[i] == 7) {
						if (columns[x] && rows[y]) {
							cell = setCellType(cell, x, y, setHeaderType[i], setHeaderSource[i], setHeaderParameter[i], setHeaderParameterInt[i]);
						}
					} else {
						cell = setCellType(cell, x, y, setHeaderType[i], setHeaderSource[i], setHeaderParameter[i], setHeaderParameterInt[i]);
					}
				}
				return cell;
			}
		} 
		for (int i = 0; i < setType.length; i++) {
			cell = setCellType(cell, x, y, setType[i], setSource[i], setParameter[i], setParameterInt[i]);
		}
		return cell;
	}

	/**
	 * A GET source first replaces parameterString with a computed value: multiple-value sources
	 * pick from the list prepared for the current line, other sources go through
	 * getValueStringSource. The resolved string is then applied to the cell according to type.
	 */
	private IMxGridCell setCellType(IMxGridCell cell, int x, int y, int type, int source, String parameterString, int parameterInt) {
		
		if (source == 1) { // GET<Nr>
			// parameterInt holds the 1-based GET slot number, so that slot's first operand source
			// decides how the value is fetched.
			switch (get1Source[parameterInt - 1]) {
				case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_GET: // SOURCE_FUNCTION_MODULE_MULTIPLE
				case IExitVectorDynamicGridSettings.SOURCE_SQL_MULTIPLE_GET: // SOURCE_SQL_MULTIPLE
					int currentLine = 0;
					int otherLine = 0;
					int otherFixedCount = 0;
					// The list is indexed by the line carrying the members, then by the position
					// along the cross axis. Example: a column address with member type NON, 2
					// fixed rows and y = 5 reads the entry at index 3 of the list for column x.
					if (column != -1) {
						if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
							currentLine = x;
							otherLine = y;
							otherFixedCount = getFixedRowsCount();
						} else {
							currentLine = y;
							otherLine = x;
							otherFixedCount = getFixedColumnsCount();
						}
					} else if (row != -1) {
						if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
							currentLine = y;
							otherLine = x;
							otherFixedCount = getFixedColumnsCount();
						} else {
							currentLine = x;
							otherLine = y;
							otherFixedCount = getFixedRowsCount();
						}
					} else {
						parameterString = "";
						break;
					}
					// No list for this line, a position in the fixed area or one past the list end
					// gives an empty string, so the cell is blanked rather than left with the
					// parameter text.
					if (getValueStringList[currentLine] != null && otherLine >= otherFixedCount && otherLine - otherFixedCount < getValueStringList[currentLine].size()) {
						parameterString = getValueStringList[currentLine].get(otherLine - otherFixedCount);
					} else {
						parameterString = "";
					}
					break;
				default:
					parameterString = getValueStringSource(cell, x, y, type, source, parameterString, parameterInt);
					break;
			}
		}
		
		switch (type) {
			case IExitVectorDynamicGridSettings.TYPE_NON: // Fill cell with text directly from parameter (Default)
				cell = setValue(cell, type, parameterString);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_VALUE: // Fill cell value with contents from <parameter> --> Same as TEXT except datatypes
				cell = setValue(cell, type, parameterString);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_STYLE: // Set semantic style from parameter
				GenericSemanticCellStyle style = null;
				// Unknown style names fall back to NONE instead of failing the whole cell.
				try {
					style = GenericSemanticCellStyle.get(parameterString);
				} catch (IllegalArgumentException iae) {
					// Name not found --> take as NONE (empty formating)
					style = GenericSemanticCellStyle.NONE;
				}
				cell.setSemanticStyle(style);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM: // Set custom style from parameter
				if (parameterString != null) {
					if (!parameterString.startsWith(";")) {
						parameterString = parameterString + "; " + parameterString;
					}
				}
				cell.setCustomStyle(parameterString);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM: // custom style class
				cell.setCustomStyleClass(parameterString);
				break;
				
			// These types change nothing per cell; EXTEND is applied per line by setLineType from
			// getColumn and getRow.
			case IExitVectorDynamicGridSettings.TYPE_PROPERTY:
			case IExitVectorDynamicGridSettings.TYPE_EXTEND: // SET_EXTEND (handled per line)
			case IExitVectorDynamicGridSettings.TYPE_FORMULA: // FORMULA (not supported)
			case IExitVectorDynamicGridSettings.TYPE_LINK:
			case IExitVectorDynamicGridSettings.TYPE_ACTION:
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_TEXT: // Fill cell value with contents from <parameter>
				cell = setValue(cell, type, parameterString);
				break;

			case IExitVectorDynamicGridSettings.TYPE_COMMENT:
				if (cell instanceof IPivotCell) {
					IPivotCell pivotCell = (IPivotCell) cell;
					pivotCell.setComment(parameterString);
				}
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_IMAGE: // set image
				ExitVectorDynamicGridClient.setImage(parameterString, cell);
				break;

			case IExitVectorDynamicGridSettings.TYPE_IF_THEN_ELSE: // IF_THEN_ELSE_IF_THEN_ELSE
				// Evaluates the configured conditions for this cell; the chosen THEN or ELSE steps
				// run through this method again.
				cell = ifThenElse(cell, x, y);
				break;

			case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL: // hierarchy level
				// These three types use the integer parsed in getParameterInt; an unparsable value
				// arrives as 0.
				cell.setHierarchyLevel(parameterInt);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN: // row span
				cell.setRowSpan(parameterInt);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN: // column span
				cell.setColSpan(parameterInt);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT: // horizontal alignment
				// CENTER and MIDDLE both give CENTER, RIGHT gives END, and any other string,
				// including an empty one, gives BEGIN.
				if (parameterString.equals("CENTER")) {
					cell.setHAlign(GenericAlignment.CENTER);
				} else if (parameterString.equals("MIDDLE")) {
					cell.setHAlign(GenericAlignment.CENTER);
				} else if (parameterString.equals("RIGHT")) {
					cell.setHAlign(GenericAlignment.END);
				} else {
					// LEFT
					cell.setHAlign(GenericAlignment.BEGIN);
				}
				break;

			case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT: // vertical alignment
				// Same mapping vertically: CENTER and MIDDLE give CENTER, BOTTOM gives END,
				// anything else BEGIN.
				if (parameterString.equals("CENTER")) {
					cell.setVAlign(GenericAlignment.CENTER);
				} else if (parameterString.equals("MIDDLE")) {
					cell.setVAlign(GenericAlignment.CENTER);
				} else if (parameterString.equals("BOTTOM")) {
					cell.setVAlign(GenericAlignment.END);
				} else {
					// TOP
					cell.setVAlign(GenericAlignment.BEGIN);
				}
				break;

			case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED: // input
				// Only "ON" and "OFF" change anything; pivot cells switch member input or data
				// input depending on whether they are header cells, other cells go through the
				// client helper.
				if (cell instanceof IPivotCell) {
					IPivotCell pivotCell = (IPivotCell) cell;
					if (parameterString.equals("ON")) {
						if (pivotCell.isHeaderCell()) {
							pivotCell.setIsTupleElementInputVisible(true);
						} else {
							pivotCell.setIsDataInputVisible(true);
						}
					} else if (parameterString.equals("OFF")) {
						if (pivotCell.isHeaderCell()) {
							pivotCell.setIsTupleElementInputVisible(false);
						} else {
							pivotCell.setIsDataInputVisible(false);
						}
					}
				} else {
					if (parameterString.equals("ON")) {
						ExitVectorDynamicGridClient.setIsInputEnabled(true, cell);
					} else if (parameterString.equals("OFF")) {
						ExitVectorDynamicGridClient.setIsInputEnabled(false, cell);
					}
				}
				break;

			case IExitVectorDynamicGridSettings.TYPE_SORTING: // sorting
				// Strings other than "ON" and "OFF" leave sorting unchanged.
				if (parameterString.equals("ON")) {
					ExitVectorDynamicGridClient.setIsSorting(true, cell);
				} else if (parameterString.equals("OFF")) {
					ExitVectorDynamicGridClient.setIsSorting(false, cell);
				}
				break;

			case IExitVectorDynamicGridSettings.TYPE_TOOLTIP: // Tooltip
				ExitVectorDynamicGridClient.setTooltip(parameterString, cell);
				break;
				
			case IExitVectorDynamicGridSettings.TYPE_INPUT: // TEXTVIEW
				ExitVectorDynamicGridClient.setInput(parameterString, cell, x, y, setTextColumnCount, setTextRowCount);
				break;

			default:
				// Unknown types report an error and leave the cell as it is.
				addMessage(Level.ERROR, "Unkown switch value 4: type " + type);
				break;
		}

		return cell;
	}
	

	/**
	 * Sets the value into the cell. Pivot cells get the text directly; other cells
	 * get the value and the text, either in an existing text control or in the cell itself.
	 * 
	 * @param cell IMxGridCell
	 * @param type set type
	 * @param parameterString String
	 * @return IMxGridCell
	 */
	private IMxGridCell setValue(IMxGridCell cell, int type, String parameterString) {
		// Null means no value was resolved, so the cell keeps its previous content.
		if (parameterString == null) {
			return cell;
		}
		
		// Pivot cells render this text only as STRING with no result-set data cell attached, so
		// both are reset together with the text.
		if (cell instanceof IPivotCell) {
			IPivotCell pivotCell = (IPivotCell) cell;
			// ValueType of cell must be STRING to display TEXT
			pivotCell.setIsTextVisible(true);
			pivotCell.setText(parameterString);
			pivotCell.setValueType(ValueType.STRING);
			pivotCell.setResultsetDataCell(null);
		} else {
			cell.setValueType(ValueType.STRING);
			cell.setValue(parameterString);
			// For type 1 the string is also tried as a number in the query view locale; on success
			// the cell becomes a DOUBLE without prefix or postfix, otherwise it stays a STRING.
			// NumberFormat reads only a leading number, so "12 pcs" gives 12.
			if (type == 1) {
				try {
					NumberFormat nf = NumberFormat.getInstance(queryView.getApplication().getLocale());
					Number number = nf.parse(parameterString);
					cell.setValueType(ValueType.DOUBLE);
					cell.setDoubleValue(number.doubleValue());
					cell.setPrefix("");
					cell.setPostfix("");					
				} catch (ParseException pe) {
				}				
			}
			boolean setText = false;
			// Text goes into an existing text control, either the cell content itself or the first
			// text control inside a layout, so the surrounding layout is kept.
			IDisplayElement displayElement = cell.getContent();
			if (displayElement instanceof ITextCtrl) {
				ITextCtrl text = (ITextCtrl) displayElement;
				text.setText(parameterString);
				setText = true;
			} else if (displayElement instanceof ILayoutCtrl) {
				ILayoutCtrl layout = (ILayoutCtrl) displayElement;
				ILayoutInnerContent[] innerContent = layout.getInnerContent();
				for (ILayoutInnerContent element : innerContent) {
					IDisplayElement displayElementInnerContent = element.getContent();
					if (displayElementInnerContent instanceof ITextCtrl) {
						ITextCtrl text = (ITextCtrl) displayElementInnerContent;
						text.setText(parameterString);
						setText = true;
						break;
					}
				}				
			}
			if (!setText) {
				cell.setText(parameterString);
				// Decided once per settings read: the HTML client never gets a text control; for
				// other clients the first non-empty value decides, and if the cell's plain text
				// does not equal what was set, this and every later value gets its own text
				// control.
				if (hasTextControlChecked == false) {
					if (getMatrixClient() != null && getMatrixClient().equals(GenericClientType.HTML) ) {
						hasTextControlChecked = true;
						setTextControl = false;
					} else {
						if (!parameterString.equals("")) {
							// Check only with first value
							hasTextControlChecked = true;
							String plainText = cell.toPlainText();
							if (!parameterString.equals(plainText)) {
								setTextControl = true;
							}
						}
					}
				}
				if (setTextControl) {
					ITextCtrl text = new TextCtrl();
					text.setText(parameterString);
					cell.setContent(text);
				}
			}
		}
		return cell;
	}
	
	/**
	 * Walks the conditions in order. Each compares two operands, then its connector decides: NON
	 * runs THEN or ELSE; AND stores the result to gate the next condition; OR runs THEN when true
	 * and continues; ELSE_IF runs THEN when true and returns. A trailing condition without
	 * connector runs THEN or ELSE. Example: A AND B followed by NON runs THEN only when both hold.
	 */
	private IMxGridCell ifThenElse(IMxGridCell cell, int x, int y) {
		String valueString1 = null;
		String valueString2 = null;
		double valueDouble1 = 0;
		double valueDouble2 = 0;
		boolean operation = false;
		boolean andType = false;
		boolean andOperation = false;
		for (int i = 0; i < this.ifOperator1Type.length; i++) {
			// Comparison codes of 12 and above read both operands as doubles; lower codes read
			// them as strings and leave the double operands at their previous values.
			if (this.ifOperation[i] >= 12) {
				valueDouble1 = getValueDoubleSource(cell, x, y, this.ifOperator1Type[i], this.ifOperator1Source[i], this.ifOperator1Parameter[i], this.ifOperator1ParameterInt[i]);
				valueDouble2 = getValueDoubleSource(cell, x, y, this.ifOperator2Type[i], this.ifOperator2Source[i], this.ifOperator2Parameter[i], this.ifOperator2ParameterInt[i]);
			} else {
				valueString1 = getValueStringSource(cell, x, y, this.ifOperator1Type[i], this.ifOperator1Source[i], this.ifOperator1Parameter[i], this.ifOperator1ParameterInt[i]);
				 valueString2 = getValueStringSource(cell, x, y, this.ifOperator2Type[i], this.ifOperator2Source[i], this.ifOperator2Parameter[i], this.ifOperator2ParameterInt[i]);
			}
			// Reset for every condition so one result never leaks into the next comparison.
			operation = false;
			switch (this.ifOperation[i]) {
				case IExitVectorDynamicGridSettings.IF_OPERATION_EQUAL: // =
					// The positive string tests are false when either operand is null, while their
					// NOT counterparts below are true in that case.
					if (valueString1 != null && valueString2 != null) {
						if (valueString1.compareTo(valueString2) == 0) {
							operation = true;
						}
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_EQUAL: // !=
					if (valueString1 != null && valueString2 != null) {
						if (valueString1.compareTo(valueString2) != 0) {
							operation = true;
						}
					} else {
						operation = true;						
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_CONTAINS:
					if (valueString1 != null && valueString2 != null) {
						if (valueString1.indexOf(valueString2) >= 0) {
							operation = true;
						}
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_CONTAINS:
					if (valueString1 != null && valueString2 != null) {
						if (valueString1.indexOf(valueString2) < 0) {
							operation = true;
						}
					} else {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_STARTS_WITH: // BEGINS_WITH
					if (valueString1 != null && valueString2 != null) {
						operation = valueString1.startsWith(valueString2);
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_STARTS_WITH: // BEGINS_WITH_NOT
					if (valueString1 != null && valueString2 != null) {
						operation = !valueString1.startsWith(valueString2);
					} else {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_ENDS_WITH:
					if (valueString1 != null && valueString2 != null) {
						operation = valueString1.endsWith(valueString2);
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_ENDS_WITH: // ENDS_WITH_NOT
					if (valueString1 != null && valueString2 != null) {
						operation = !valueString1.endsWith(valueString2);
					} else {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_IS_EMPTY:
					if (valueString1 != null) {
						operation = valueString1.isEmpty();
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_IS_EMPTY: // IS_EMPTY_NOT
					if (valueString1 != null) {
						operation = !valueString1.isEmpty();
					} else {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_IS_VALUE: // IS_NUMBER
					// Counts as a value when the locale number parser reads any leading number, so
					// "5 kg" passes and "kg" fails.
					if (valueString1 != null) {
						try {
							NumberFormat nf = NumberFormat.getInstance(queryView.getApplication().getLocale());
							nf.parse(valueString1);
							operation = true;
						} catch (ParseException pe) {
							operation = false;
						}				
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_IS_VALUE: // IS_NUMBER_NOT
					if (valueString1 != null) {
						try {
							NumberFormat nf = NumberFormat.getInstance(queryView.getApplication().getLocale());
							nf.parse(valueString1);
							operation = false;
						} catch (ParseException pe) {
							operation = true;
						}				
					} else {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_LESS_THAN: // value1 < value2
					if (valueDouble1 < valueDouble2) {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_LESS_THAN: // value1 >= value2
					if (valueDouble1 >= valueDouble2) {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_LESS_THAN_OR_EQUAL: // value1 <= value2
					if (valueDouble1 <= valueDouble2) {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_LESS_THAN_OR_EQUAL: // value1 > value2
					if (valueDouble1 > valueDouble2) {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_GREATER_THAN: // value1 > value2
					if (valueDouble1 > valueDouble2) {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_GREATER_THAN: // value1 <= value2
					if (valueDouble1 <= valueDouble2) {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_GREATER_THAN_OR_EQUAL: // value1 >= value2
					if (valueDouble1 >= valueDouble2) {
						operation = true;
					}
					break;
				case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_GREATER_THAN_OR_EQUAL: // value1 < value2
					if (valueDouble1 < valueDouble2) {
						operation = true;
					}
					break;
				default:
					addMessage(Level.ERROR, "Unkown switch value: this.if_operation[i] " + this.ifOperation[i]);
					break;
			}										
			// When the connector array is one shorter, the last condition has no connector and
			// falls to the plain THEN/ELSE branch below.
			if (i < this.andOrElseIfType.length) {
				// A preceding AND that was false forces this condition false, whatever its own
				// comparison gave.
				if (andType) {
					if (!andOperation) {
						operation = false;
					}
				}
				
				switch (this.andOrElseIfType[i]) {
				case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_NON:	// THEN / ELSE
						andType = false;
						if (operation) {
							cell = setCellType(cell, x, y, this.thenType[i], this.thenSource[i], this.thenParameter[i], this.thenParameterInt[i]);
						} else {
							cell = setCellType(cell, x, y, this.elseType[i], this.elseSource[i], this.elseParameter[i], this.elseParameterInt[i]);
						}
						break;
				case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_AND:	// AND: result is combined with the next condition
						andType = true;
						if (operation) {
							andOperation = true;
						} else {
							andOperation = false;
						}
						break;
				case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_OR:	// THEN only, continue with next condition
						andType = false;
						if (operation) {
							cell = setCellType(cell, x, y, this.thenType[i], this.thenSource[i], this.thenParameter[i], this.thenParameterInt[i]);
						}
						break;
				case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_ELSE_IF:	// THEN and stop evaluation
						andType = false;
						if (operation) {
							cell = setCellType(cell, x, y, this.thenType[i], this.thenSource[i], this.thenParameter[i], this.thenParameterInt[i]);
							return cell;
						}
						break;
				default:
					addMessage(Level.ERROR, "Unkown switch value: this.and_or_else_if_type[i] " + this.andOrElseIfType[i]);
					break;
				}								
			} else {
				// THEN[i] | ELSE[i]		--> length from this.and_or_else_if_type[] is one less
				if (operation) {
					cell = setCellType(cell, x, y, this.thenType[i], this.thenSource[i], this.thenParameter[i], this.thenParameterInt[i]);
				} else {
					cell = setCellType(cell, x, y, this.elseType[i], this.elseSource[i], this.elseParameter[i], this.elseParameterInt[i]);
				}
			}
		} // for
		
		return cell;
	}

	/**
	 * Resolves a numeric operand. Own cell, a GET slot or the current cell feed getValueDoubleType
	 * directly; the neighbour sources TOP, LEFT, BOTTOM and RIGHT read a wrapped pivot cell at a
	 * distance taken from the parameter. Every case that finds no cell returns 0.
	 */
	private double getValueDoubleSource(IMxGridCell cell, int x, int y, int type, int address, String parameterString, int parameterInt) {
		if (address < 3) {
			switch (address) {
				case IExitVectorDynamicGridSettings.SOURCE_NON: // CELL_OWN --> Text, Style, Custom, CustomClass
					return getValueDoubleType(cell, type, parameterString);

				case IExitVectorDynamicGridSettings.SOURCE_GET: // C1-...
					return getValueDoubleType(cell, type, get(cell, x, y, parameterInt - 1));

				case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL: // CELL_TAGGED
					switch (this.operation) {
						case IExitVectorDynamicGridSettings.OPERATION_CHANGE: // OVERRIDE
							return getValueDoubleType(cell, type, parameterString);
						case IExitVectorDynamicGridSettings.OPERATION_INSERT:
							// In insert mode the current cell is one of the inserted ones, so its
							// source is the wrapped neighbour: one further for insert-before, one
							// back for insert-after, on each axis that has inserts.
							int offset = 0;
							if (this.position == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
								offset++;
							} else if (this.position == IExitVectorDynamicGridSettings.POSITION_AFTER) {
								offset--;
							}
							if (this.insertHideColumns != null) {
								x = x + offset;
							}
							if (this.insertHideRows != null) {
								y = y + offset;
							}
							IMxGridCell cellSource = (IMxGridCell) super.getPivotCell(x, y);
							return getValueDoubleType(cellSource, type, parameterString);
						default:
							return 0;
					}
					
				default:
					addMessage(Level.ERROR, "Unkown switch value: address " + address);
					break;
			}
		} else {
			// Type 7 is reported as an error here, but evaluation continues.
			if (type == 7) {
				addMessage(Level.ERROR, "Type TEXT not allowed with source TOP, LEFT, BOTTOM or RIGHT. Please use type VALUE.");
			}
			int offset = 0;
			// With no parameter the distance is 0, meaning the direct neighbour.
			if (parameterString != null) {
				offset = parameterInt;
				if (offset < 0) {
					addMessage(Level.ERROR, "Offset in Parameter must be greater than 0 " + offset);
				}
			}
			switch (address) {
				case IExitVectorDynamicGridSettings.SOURCE_TOP_CELL: // TOP
					// Example: y = 5 with distance 2 reads the cell in row 2; nothing is read
					// unless y minus the distance stays above 0.
					y = y - offset;
					if (y > 0) {
						IMxGridCell cellTop = (IMxGridCell) super.getPivotCell(x, y - 1);
						double value = getValueDoubleType(cellTop, type, parameterString);
						if (cell instanceof IPivotCell) {
							// After reading the neighbour, the current position is requested again
							// from the wrapped matrix before returning.
							super.getPivotCell(x, y);
						}
						return value;
					}
					break;
				case IExitVectorDynamicGridSettings.SOURCE_LEFT_CELL: // LEFT
					x = x - offset;
					if (x > 0) {
						IMxGridCell cellLeft = (IMxGridCell) super.getPivotCell(x - 1, y);
						double value = getValueDoubleType(cellLeft, type, parameterString);
						if (cell instanceof IPivotCell) {
							super.getPivotCell(x, y);
						}
						return value;
					}
					break;
				case IExitVectorDynamicGridSettings.SOURCE_BOTTOM_CELL: // BOTTOM
					y = y + offset;
					if (y >= 0) {
						// Bounded by this matrix's row count, which includes inserted rows.
						if (y + 1 < getRowCount()) {
							IMxGridCell cellBottom = (IMxGridCell) super.getPivotCell(x, y + 1);
							double value = getValueDoubleType(cellBottom, type, parameterString);
							if (cell instanceof IPivotCell) {
								super.getPivotCell(x, y);
							}
							return value;
						}
					}
					break;
				case IExitVectorDynamicGridSettings.SOURCE_RIGHT_CELL: // RIGHT
					x = x + offset;
					if (x >= 0) {
						if (x + 1 < getColumnCount()) {
							IMxGridCell cellRight = (IMxGridCell) super.getPivotCell(x + 1, y);
							double value = getValueDoubleType(cellRight, type, parameterString);
							if (cell instanceof IPivotCell) {
								super.getPivotCell(x, y);
							}
							return value;
						}
					}
					break;

				default:
					addMessage(Level.ERROR, "Unkown switch value: address " + address);
					break;
			}
		}
		
		return 0;
	}

	/**
	 * String counterpart of getValueDoubleSource with the same source handling, plus the member of
	 * a named dimension at the current cell; unresolved cases return null instead of 0.
	 */
	private String getValueStringSource(IMxGridCell cell, int x, int y, int type, int source, String parameterString, int parameterInt) {
		if (source < 3) {
			switch (source) {
				case IExitVectorDynamicGridSettings.SOURCE_NON: // TEXT
					return getValueStringType(cell, type, parameterString);

				case IExitVectorDynamicGridSettings.SOURCE_GET:	// GET<>
					// parameterInt is the 1-based slot number, while get takes the 0-based index.
					return get(cell, x, y, parameterInt - 1);						
					
				case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL: // CELL_TAGGED
					switch (this.operation) {
						case IExitVectorDynamicGridSettings.OPERATION_CHANGE: // OVERRIDE
							return getValueStringType(cell, type, parameterString);
						case IExitVectorDynamicGridSettings.OPERATION_INSERT:
							int offset = 0;
							if (this.position == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
								offset++;
							} else if (this.position == IExitVectorDynamicGridSettings.POSITION_AFTER) {
								offset--;
							}
							if (this.insertHideColumns != null) {
								x = x + offset;
							}
							if (this.insertHideRows != null) {
								y = y + offset;
							}
							IMxGridCell cellSource = (IMxGridCell) super.getPivotCell(x, y);
							return getValueStringType(cellSource, type, parameterString);
						default:
							return null;
					}
					
				default:
					addMessage(Level.ERROR, "Unkown switch value: address " + source);
					break;
			}
		} else {
			int offset = 0;
			if (parameterString != null) {
				offset = parameterInt;
				if (offset < 0) {
					addMessage(Level.ERROR, "Offset in Parameter must be greater than 0 " + offset);
				}
			}
			switch (source) {
				case IExitVectorDynamicGridSettings.SOURCE_TOP_CELL: // TOP
					y = y - offset;
					if (y > 0) {
						IMxGridCell cellTop = (IMxGridCell) super.getPivotCell(x, y - 1);
						String value = getValueStringType(cellTop, type, parameterString);
						if (cell instanceof IPivotCell) {
							super.getPivotCell(x, y);
						}
						return value;
					}
					break;
				case IExitVectorDynamicGridSettings.SOURCE_LEFT_CELL: // LEFT
					x = x - offset;
					if (x > 0) {
						IMxGridCell cellLeft = (IMxGridCell) super.getPivotCell(x - 1, y);
						String value = getValueStringType(cellLeft, type, parameterString);
						if (cell instanceof IPivotCell) {
							super.getPivotCell(x, y);
						}
						return value;
					}
					break;
				case IExitVectorDynamicGridSettings.SOURCE_BOTTOM_CELL: // BOTTOM
					y = y + offset;
					if (y >= 0) {
						if (y + 1 < getRowCount()) {
							IMxGridCell cellBottom = (IMxGridCell) super.getPivotCell(x, y + 1);
							String value = getValueStringType(cellBottom, type, parameterString);
							if (cell instanceof IPivotCell) {
								super.getPivotCell(x, y);
							}
							return value;
						}
					}
					break;
				case IExitVectorDynamicGridSettings.SOURCE_RIGHT_CELL: // RIGHT
					x = x + offset;
					if (x >= 0) {
						if (x + 1 < getColumnCount()) {
							IMxGridCell cellRight = (IMxGridCell) super.getPivotCell(x + 1, y);
							String value = getValueStringType(cellRight, type, parameterString);
							if (cell instanceof IPivotCell) {
								super.getPivotCell(x, y);
							}
							return value;
						}
					}
					break;

				case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL_DIMENSION_MEMBER: // CELL_DIMENSION_MEMBER
					return getSourceCurrentCellDimensionMember(x, y, parameterString, type);

				default:
					addMessage(Level.ERROR, "Unkown switch value: address " + source);
					break;
			}
		}
		return null;
	}

	/**
	 * Converts a cell property to a number: the result-set value for VALUE, the parsed parameter
	 * for TEXT, spans and level as counts, and alignment as 0 for begin, 1 for center and 2 for
	 * end. Input state is 1 or 0 for pivot cells and 0 otherwise. Unsupported types report an
	 * error and give 0.
	 */
	private double getValueDoubleType(IMxGridCell cell, int type, String parameter) {
		if (cell instanceof IPivotCell) {
			IPivotCell pivotCell = (IPivotCell) cell;
			switch (type) {
				case IExitVectorDynamicGridSettings.TYPE_VALUE:
					try {
						IRsDataCell rsDataCell = pivotCell.getResultsetDataCell();
						// Pivot cells without a result-set data cell count as 0.
						if (rsDataCell == null) {
							return 0;
						}
						return rsDataCell.getValue();
					} catch (NumberFormatException nfe) {
						return 0;
					}
				case IExitVectorDynamicGridSettings.TYPE_STYLE:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM: // STYLE_CUSTOM_CLASS
					addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_TEXT: // VALUE from parameter
					try {
						// Double.parseDouble ignores the locale, so "1.5" gives 1.5 while "1,5"
						// fails and gives 0.
						return Double.parseDouble(parameter);						
					} catch (NumberFormatException nfe) {
						return 0;						
					}
				case IExitVectorDynamicGridSettings.TYPE_COMMENT:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type COMMENT");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_FORMULA:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type FORMULA");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_LINK: // LINK (Not supported)
					addMessage(Level.ERROR, "getValueDoubleType not supported for type LINK");
					return 0;

				case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:
					return pivotCell.getHierarchyLevel();
					
				case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:
					return pivotCell.getRowSpan();
					
				case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:
					return pivotCell.getColSpan();
					
				case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT: // ALIGNMENT_HORIZONTAL
					GenericAlignment alignment = pivotCell.getHorizontalAlignment();
					if (alignment == GenericAlignment.CENTER) {
						return 1;
					} else {
						if (alignment == GenericAlignment.END) {
							return 2;
						}
					}
					return 0;
					
				case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT: // ALIGNMENT _VERTICAL
					alignment = pivotCell.getVerticalAlignment();
					if (alignment == GenericAlignment.CENTER) {
						return 1;
					} else {
						if (alignment == GenericAlignment.END) {
							return 2;
						}
					}
					return 0;
					
				case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED: // INPUT
					if (pivotCell.isHeaderCell()) {
						return pivotCell.isTupleElementInputVisible() ? 1 : 0;
					} else {
						return pivotCell.isDataInputVisible() ? 1 : 0;
					}
					
				case IExitVectorDynamicGridSettings.TYPE_SORTING:
					return 0;
					
				default:
					addMessage(Level.ERROR, "Unkown switch value 2: type " + type);
					break;
			}
		} else {
			
			switch (type) {
				case IExitVectorDynamicGridSettings.TYPE_VALUE:
					return cell.getDoubleValue();
				case IExitVectorDynamicGridSettings.TYPE_STYLE:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM: // STYLE_CUSTOM_CLASS
					addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_TEXT: // VALUE from parameter
					try {
						return Double.parseDouble(parameter);						
					} catch (NumberFormatException nfe) {
						return 0;						
					}
				case IExitVectorDynamicGridSettings.TYPE_COMMENT:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type COMMENT");
					return 0;
				case IExitVectorDynamicGridSettings.TYPE_FORMULA:
					addMessage(Level.ERROR, "getValueDoubleType not supported for type FORMULA");
					return 0;

				case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:
					return cell.getHierarchyLevel();
					
				case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:
					return cell.getRowSpan();
					
				case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:
					return cell.getColSpan();
					
				case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT: // ALIGNMENT_HORIZONTAL
					GenericAlignment alignment = cell.getHAlign();
					if (alignment == GenericAlignment.CENTER) {
						return 1;
					} else {
						if (alignment == GenericAlignment.END) {
							return 2;
						}
					}
					return 0;
					
				case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT: // ALIGNMENT _VERTICAL
					alignment = cell.getVAlign();
					if (alignment == GenericAlignment.CENTER) {
						return 1;
					} else {
						if (alignment == GenericAlignment.END) {
							return 2;
						}
					}
					return 0;
					
				case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED: // INPUT
					return 0;
					
				case IExitVectorDynamicGridSettings.TYPE_SORTING:
					return 0;
					
				default:
					addMessage(Level.ERROR, "Unkown switch value 2: type " + type);
					break;
			}
			
		}
		return 0;
	}

	/**
	 * Reads a cell property as text. Alignment and input strings match those setCellType accepts,
	 * so a value read here can be set on another cell. For TEXT, tooltip and input types the
	 * parameter itself is returned; unreadable properties give null.
	 */
	private String getValueStringType(IMxGridCell cell, int type, String parameter) {
		if (cell == null) {
			return null;
		}
				
		if (cell instanceof IPivotCell) {
			IPivotCell pivotCell = (IPivotCell) cell;
			switch (type) {
				case IExitVectorDynamicGridSettings.TYPE_VALUE:
					// The displayed text of the pivot cell, not the raw result-set value.
					return pivotCell.getText();
				case IExitVectorDynamicGridSettings.TYPE_STYLE:
					return pivotCell.getStyleScheme().getName();
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:
					return null; 
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM: // STYLE_CUSTOM_CLASS
					return null;
					
				case IExitVectorDynamicGridSettings.TYPE_TEXT: // VALUE from parameter
					return parameter;
				case IExitVectorDynamicGridSettings.TYPE_COMMENT:
					return pivotCell.getComment();
				case IExitVectorDynamicGridSettings.TYPE_FORMULA:
					return pivotCell.getFormula();
				case IExitVectorDynamicGridSettings.TYPE_LINK: // LINK (Not supported)
					return null;

				case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:
					return Integer.toString(pivotCell.getHierarchyLevel());

				case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:
					return Integer.toString(pivotCell.getRowSpan());
					
				case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:
					return Integer.toString(pivotCell.getColSpan());
					
				case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT: // ALIGNMENT_HORIZONTAL
					GenericAlignment alignment = pivotCell.getHorizontalAlignment();
					if (alignment == GenericAlignment.CENTER) {
						return "CENTER";
					} else {
						if (alignment == GenericAlignment.END) {
							return "RIGHT";
						}
					}
					return "LEFT";
					
				case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT: // ALIGNMENT _VERTICAL
					alignment = pivotCell.getVerticalAlignment();
					if (alignment == GenericAlignment.CENTER) {
						return "CENTER";							
					} else {
						if (alignment == GenericAlignment.END) {
							return "BOTTOM";
						}
					}
					return "TOP";
					
				case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED: // INPUT
					if (pivotCell.isHeaderCell()) {
						return pivotCell.isTupleElementInputVisible() ? "ON" : "OFF";
					}
					return pivotCell.isDataInputVisible() ? "ON" : "OFF";
					
				case IExitVectorDynamicGridSettings.TYPE_SORTING:
					return null;

				case IExitVectorDynamicGridSettings.TYPE_TOOLTIP: // Tooltip
					return parameter;

				case IExitVectorDynamicGridSettings.TYPE_INPUT: // TEXTVIEW
					return parameter;
					
				default:
					addMessage(Level.ERROR, "Unkown switch value 3: type " + type);
					break;
			}
		} else {
			switch (type) {
				case IExitVectorDynamicGridSettings.TYPE_VALUE:
					return cell.getValue();
				case IExitVectorDynamicGridSettings.TYPE_STYLE:
					return cell.getSemanticStyle().getName();
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:
					return cell.getCustomStyle();
				case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM: // STYLE_CUSTOM_CLASS
					return cell.getCustomStyleClass();
					
				case IExitVectorDynamicGridSettings.TYPE_TEXT: // VALUE from parameter
					return parameter;
				case IExitVectorDynamicGridSettings.TYPE_COMMENT:
					return null;
				case IExitVectorDynamicGridSettings.TYPE_FORMULA:
					return null;

				case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:
					return Integer.toString(cell.getHierarchyLevel());

				case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:
					return Integer.toString(cell.getRowSpan());
					
				case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:
					return Integer.toString(cell.getColSpan());
					
				case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT: // ALIGNMENT_HORIZONTAL
					GenericAlignment alignment = cell.getHAlign();
					if (alignment == GenericAlignment.CENTER) {
						return "CENTER";
					} else {
						if (alignment == GenericAlignment.END) {
							return "RIGHT";
						}
					}
					return "LEFT";
					
				case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT: // ALIGNMENT _VERTICAL
					alignment = cell.getVAlign();
					if (alignment == GenericAlignment.CENTER) {
						return "CENTER";							
					} else {
						if (alignment == GenericAlignment.END) {
							return "BOTTOM";
						}
					}
					return "TOP";
					
				case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED: // INPUT
					return null;
					
				case IExitVectorDynamicGridSettings.TYPE_SORTING:
					return null;

				case IExitVectorDynamicGridSettings.TYPE_TOOLTIP: // Tooltip
					return parameter;
					
				default:
					addMessage(Level.ERROR, "Unkown switch value 3: type " + type);
					break;
			}			
		}
		
		return null;
	}

	/**
	 * In insert mode, inserted columns return the shared columnNew and raise the counter, others
	 * subtract the counter to reach the wrapped column. The counter resets only at x == 0, so
	 * columns must be requested in ascending order from 0. The columns mask must already exist,
	 * since this method does not call init.
	 */
	@Override
	public IMxGridLine getColumn(int x) {
		if (x == 0) {
			insertHideGetColumnCurrent = 0;
		}
		IMxGridLine column = null;
		if (this.operation == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
			if (columns[x]) {
				column = this.columnNew;
				insertHideGetColumnCurrent++;
			} else {
				column = super.getColumn(x - insertHideGetColumnCurrent);
			}
		} else {
			column = super.getColumn(x - insertHideGetColumnCurrent);
		}
		// Marked columns, inserted or not, receive the EXTEND steps.
		if (columns[x]) {
			column = setLine(column, 0, x);
		}
		return column;
	}

	/**
	 * Row counterpart of getColumn with the same ascending-order requirement and the same reliance
	 * on init having built the rows mask.
	 */
	@Override
	public IMxGridLine getRow(int y) {
		if (y == 0) {
			insertHideGetRowCurrent = 0;
		}
		IMxGridLine row = null;
		if (this.operation == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
			if (rows[y]) {
				row = this.rowNew;
				insertHideGetRowCurrent++;
			} else {
				row = super.getRow(y - insertHideGetRowCurrent);
			}
		} else {
			row = super.getRow(y - insertHideGetRowCurrent);
		}
		if (rows[y]) {
			row = setLine(row, 1, y);
		}
		return row;
	}

	/**
	 * Applies only the ordinary set steps; header steps and IF/THEN/ELSE branches never affect
	 * lines.
	 */
	private IMxGridLine setLine(IMxGridLine line, int axis, int index) {
		for (int i = 0; i < this.setType.length; i++) {
			line = setLineType(line, axis, index, this.setType[i], this.setParameterInt[i]);
		}
		return line;
	}

	/**
	 * Sets an extend only on lines whose index is above every line extended so far on an axis
	 * flagged for extends, so each line index receives it at most once between two init calls.
	 */
	private IMxGridLine setLineType(IMxGridLine line, int axis, int index, int type, int parameterInt) {
		
		switch (type) {
			case IExitVectorDynamicGridSettings.TYPE_EXTEND:
				if (axis == 0) {
					if (this.hasFixedColumnExtend) {
						if (extendColumn < index) {
							int extend = parameterInt;
							line.setExtend(extend);
							extendColumn = index;
						}
					}
				}
				if (axis == 1) {
					if (this.hasFixedRowExtend) {
						if (extendRow < index) {
							int extend = parameterInt;
							line.setExtend(extend);
							extendRow = index;
						}						
					}
				}
				break;
			default:
				break;
		}							
		return line;
	}
	
	/**
	 * Initializes internal arrays depending on ExitVector properties
	 */
	private void init() {
		// Settings must be read and checked first because the address fields below come from them.
		getSettings();
		checkSettings();
		
		// Set before the counts below are read, since those count methods call init while the flag
		// is false.
		hasInitialized = true;

		column = -1; // relative column index
		row = -1; // relative row index
		columns = null;
		rows = null;

		tupleIndex = new int[addressDimension.length];
		for (int i = 0; i < addressDimension.length; i++) {
			tupleIndex[i] = -1;
		}
		extendColumn = -1;
		extendRow = -1;
		getValueString = new String[getOperation.length];
		getValueStatic = new boolean[getOperation.length];
		getValueStyle = new GenericSemanticCellStyle[getOperation.length];
		getValueStringList = null;

		this.insertHideColumns = null;
		this.insertHideRows = null;
		this.insertHideFixedColumns = null;
		this.insertHideFixedRows = null;
		rowSpan = null;
		columnSpan = null;
		
		// Locals that hand the counters to fillLines; they stay null for an axis without inserts,
		// so fillLine marks that axis's mask directly.
		ObjectInt insertHideColumns = null;  
		ObjectInt insertHideRows = null;
		ObjectInt insertHideFixedColumns = null;
		ObjectInt insertHideFixedRows = null;
		insertColumnOffset = 0;
		insertRowOffset = 0;
		
		// Without a query view nothing can be addressed; the flag is cleared so the next count
		// call tries again.
		if (queryView == null) {
			hasInitialized = false;
			return;
		}
		
		// The first data row carries a row tuple whose elements lay out the header columns, and
		// the first data column carries a column tuple laying out the header rows.
		IMxGridLine gridLineColumn = getFirstLineWithTuple(0);
		IMxGridLine gridLineRow = getFirstLineWithTuple(1);
		// column is found in the row tuple and tested against axes code 2; row is found in the
		// column tuple and tested against 1.
		column = getIndexOfAddress(gridLineColumn, 2, getFixedColumnsCount(), getColumnCount());
		row = getIndexOfAddress(gridLineRow, 1, getFixedRowsCount(), getRowCount());

		//
		// HIDE
		//
		hasFixedColumnExtend = false;
		hasFixedRowExtend = false;
		// An addressed column with member type NON extends columns; with a member type the matched
		// rows are extended instead. Rows mirror this.
		if (column != -1) {
			if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
				hasFixedColumnExtend = true;
			} else {
				hasFixedRowExtend = true;								
			}
		}
		if (row != -1) {
			if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
				hasFixedRowExtend = true;				
			} else {
				hasFixedColumnExtend = true;								
			}
		}
		
		// Inserting beside the addressed column: with NON at most one column is added, so one
		// extra slot suffices; with a member type a row can follow every wrapped row, so the row
		// mask is doubled. Example: 20 wrapped rows give a 40-entry mask.
		if (column != -1 && operation == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
			if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
				this.insertHideColumns = new ObjectInt(0);
				this.insertHideFixedColumns = new ObjectInt(0);
				insertHideColumns = this.insertHideColumns;
				insertHideFixedColumns = this.insertHideFixedColumns;
				columns = new boolean[super.getColumnCount() + 1];
				if (position == IExitVectorDynamicGridSettings.POSITION_AFTER) {
					insertColumnOffset = 1;
				}
			} else {
				rows = new boolean[super.getRowCount() * 2];
				this.insertHideRows = new ObjectInt(0);
				this.insertHideFixedRows = new ObjectInt(0);
				insertHideRows = this.insertHideRows;
				insertHideFixedRows = this.insertHideFixedRows;
				if (position == IExitVectorDynamicGridSettings.POSITION_AFTER) {
					insertRowOffset = 1;
				}
			}
		}
		if (row != -1 && operation == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
			if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
				rows = new boolean[super.getRowCount() + 1];
				this.insertHideRows = new ObjectInt(0);
				this.insertHideFixedRows = new ObjectInt(0);
				insertHideRows = this.insertHideRows;
				insertHideFixedRows = this.insertHideFixedRows;
				if (position == IExitVectorDynamicGridSettings.POSITION_AFTER) {
					insertRowOffset = 1;
				}
			} else {
				columns = new boolean[super.getColumnCount() * 2];
				this.insertHideColumns = new ObjectInt(0);
				this.insertHideFixedColumns = new ObjectInt(0);
				insertHideColumns = this.insertHideColumns;
				insertHideFixedColumns = this.insertHideFixedColumns;
				if (position == IExitVectorDynamicGridSettings.POSITION_AFTER) {
					insertColumnOffset = 1;
				}
			}
		}
		
		// Axes without inserts get masks matching the wrapped counts.
		if (columns  == null) {
			columns = new boolean[super.getColumnCount()];
		}
		if (rows  == null) {
			rows = new boolean[super.getRowCount()];
		}
		// One span tracker per column for row spans and one per row for column spans.
		rowSpan = new int[columns.length];
		columnSpan = new int[rows.length];
		
		// The arrays passed first are the lines scanned for members, rows when a column is
		// addressed and columns when a row is addressed; the other arrays belong to the addressed
		// line.
		if (column != -1 && row == -1) {
			fillLines(rows, columns, row, column, insertRowOffset, insertColumnOffset, insertHideRows, insertHideFixedRows, insertHideColumns, insertHideFixedColumns, getFixedRowsCount(), getRowCount(), getFixedColumnsCount(), getColumnCount());
			
		} else if (column == -1 && row != -1) {
			fillLines(columns, rows, column, row, insertColumnOffset, insertRowOffset, insertHideColumns, insertHideFixedColumns, insertHideRows, insertHideFixedRows, getFixedColumnsCount(), getColumnCount(), getFixedRowsCount(), getRowCount());

		} else if (column == -1 && row == -1) {
			// fill both
			fillLines(columns, rows, column, row, insertRowOffset, insertColumnOffset, insertHideColumns, insertHideFixedColumns, insertHideRows, insertHideFixedRows, getFixedColumnsCount(), getColumnCount(), getFixedRowsCount(), getRowCount());
		
		} else if (column != -1 && row != -1) {
			// fill both
			fillLines(columns, rows, column, row, insertRowOffset, insertColumnOffset, insertHideColumns, insertHideFixedColumns, insertHideRows, insertHideFixedRows, getFixedColumnsCount(), getColumnCount(), getFixedRowsCount(), getRowCount());			
		}
		
		// Runs after the masks exist because position-dependent GET values and function module
		// lists refer to marked lines.
		initGet();
	}

	/**
	 * Initializes internal properties from exit vector setting
	 */
	private void getSettings() {
		// Reads nothing without settings, after a completed read, or without a query view; in the
		// last case a later call tries again.
		if (this.settings == null) {
			return;
		}
		if (this.hasSettingsRead) {
			return;
		}
		if (this.queryView == null) {
			return;
		}
		
		String client = this.settings.getClient();
		String webTemplate = this.settings.getWebTemplate();
		String query = this.settings.getQuery();
		String queryView = this.settings.getQueryView();
		// A missing client falls back to the matrix client name, or to the EXCEL client type when
		// the matrix has none.
		if (client == null) {
			if (getMatrixClient() != null) {
				client = getMatrixClient().getName();
			} else {
				client = GenericClientType.EXCEL.getName();				
			}
		}
		// Missing query and view names come from the extended properties of the query view's
		// service description, under the keys "QUERY" and "VIEW".
		if (query == null) {
			IServiceDescription<IQueryView> serviceDescription = this.queryView.getServiceDescription(); 
			Map<Object, Object> propertiesExt = serviceDescription.getPropertiesExt();
			query = (String) propertiesExt.get("QUERY");
		}
		if (queryView == null) {
			IServiceDescription<IQueryView> serviceDescription = this.queryView.getServiceDescription(); 
			Map<Object, Object> propertiesExt = serviceDescription.getPropertiesExt();
			queryView = (String) propertiesExt.get("VIEW");
		}
		logMessage(this.queryView, DEBUG_VERSION_STRING, Severity.INFO);
		logMessage(this.queryView, "Client: " + client + " Query: " + query + " Query View: " + queryView + " Web Template: " + webTemplate, Severity.INFO);

		// Read additional properties from the customizing function module
		String functionModuleCustomizing = this.settings.getFunctionModuleCustomizing();
		// A customizing function module can add properties. Without an application the read is
		// marked complete here and returns before any setting is copied into the fields.
		if (functionModuleCustomizing != null && functionModuleCustomizing.length() > 0) {
			IApplication application = this.queryView.getApplication();
			if (application == null) {
				hasSettingsRead = true;
				return;
			}
			logMessage(this.queryView, functionModuleCustomizing, Severity.INFO);
			IExitVectorServiceDescription functionModuleServiceDescription = IExitVectorService.SERVICE_TYPE.createServiceDescription(application);
			functionModuleServiceDescription.setSystemAlias(this.queryView.getSystemDescription().getSystemAlias());
			IExitVectorService service = functionModuleServiceDescription.createService(application, this);
            if(service != null) {
            	Map<String, String> properties = service.callFunctionModuleCustomizing(functionModuleCustomizing, client, webTemplate, query, queryView);
            	if (properties != null) {
            		// existing properties take precedence over the customizing
            		Map<String, String> propertiesExisting = new HashMap<String, String>();
            		// The snapshot holds only the keys present before the merge; putting it back
            		// after the customizing values restores them over any duplicate keys.
            		propertiesExisting.putAll(this.settings.getProperties());
            		this.settings.getProperties().putAll(properties);
            		this.settings.getProperties().putAll(propertiesExisting);
            	}
            	application.releaseService(service, application);
            }
		}

		// Test settings
		String test = this.settings.getProperties().get("TEST");
		// Selects a preset on the settings object before the fields are copied below, so the
		// preset values become the effective settings; value 9 also sets the set parameter to the
		// matrix client name.
		if (test != null && test.length() > 0) {
			switch (Integer.parseInt(test)) {
			case 1: // TEST_GREEN_HEADER
				this.settings.testGreenHeader();
				break;
			case 2: // TEST_IF_THEN_ELSE
				this.settings.testIfThenElse();
				break;
			case 3: // TEST_IF_THEN_ELSE_IF_THEN_ELSE
				this.settings.testIfThenElseIfThenElse();
				break;
			case 4: // TEST_HICHERT
				this.settings.testHichert();
				break;
			case 5: // TEST_CONDITIONAL_FORMATING
				this.settings.testConditionalFormating();
				break;
			case 6: // TEST_GET_
				this.settings.testGet();
				break;
			case 7: // TEST_COMMENT
				this.settings.testComment();
				break;
			case 8: // TEST_HIERARCHY
				this.settings.testHierarchy();
				break;
			case 9: // TEST_MEMBER
				this.settings.testMember();
				if (getMatrixClient() != null) {
					this.settings.setSetParameter(getMatrixClient().getName());
				}
				break;
			case 10: // TEST_FORMAT
				this.settings.testFormat();
				break;
			default:
				break;
			}
		}

		// Init settings
		operation = this.settings.getOperation();
		position = this.settings.getPosition();
		// Any operation other than CHANGE is treated as an insert here, before or after by
		// position.
		operationMode = ExitVectorDynamicGridMatrix.OPERATION_MODE_CHANGE;
		if (operation != IExitVectorDynamicGridSettings.OPERATION_CHANGE) {
			if (position  == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
				operationMode = ExitVectorDynamicGridMatrix.OPERATION_MODE_INSERT_BEFORE;
			} else {
				operationMode = ExitVectorDynamicGridMatrix.OPERATION_MODE_INSERT_AFTER;
			}
		}
		addressType = this.settings.getAddressType();
		addressMemberType  = this.settings.getAddressMemberType();
		addressDimension  = this.settings.getAddressDimension();
		addressPresentation  = this.settings.getAddressPresentation();
		addressAttribute = this.settings.getAddressAttribute();		
		addressMember  = this.settings.getAddressMember();
		addressLevel = this.settings.getAddressLevel();		
		addressIndex = this.settings.getAddressIndex();
		addressOffset = this.settings.getAddressOffset();
		addressRange  = this.settings.getAddressRange();
		axes  = this.settings.getAxes();
		setType = this.settings.getSetType();
		setSource = this.settings.getSetSource();
		setParameter = this.settings.getSetParameter();
		// Integer parameters are derived right after each list is read because getParameterInt
		// needs the matching type and source arrays.
		setParameterInt = getParameterInt(setType, setSource, setParameter);
		setHeaderType = this.settings.getSetHeaderType();
		setHeaderSource = this.settings.getSetHeaderSource();
		setHeaderParameter = this.settings.getSetHeaderParameter();
		setHeaderParameterInt = getParameterInt(setHeaderType, setHeaderSource, setHeaderParameter);
		setTextColumnCount = this.settings.getSetTextColumnCount();
		setTextRowCount = this.settings.getSetTextRowCount();
		ifOperator1Type  = this.settings.getIfOperator1Type();
		ifOperator1Source  = this.settings.getIfOperator1Source();
		ifOperator1Parameter  = this.settings.getIfOperator1Parameter();
		ifOperator1ParameterInt = getParameterInt(ifOperator1Type, ifOperator1Source, ifOperator1Parameter);
		ifOperation  = this.settings.getIfOperation();
		ifOperator2Type  = this.settings.getIfOperator2Type();
		ifOperator2Source  = this.settings.getIfOperator2Source();
		ifOperator2Parameter  = this.settings.getIfOperator2Parameter();
		ifOperator2ParameterInt = getParameterInt(ifOperator2Type, ifOperator2Source, ifOperator2Parameter);
		thenType  = this.settings.getThenType();
		thenSource = this.settings.getThenSource();
		thenParameter  = this.settings.getThenParameter();
		thenParameterInt = getParameterInt(thenType, thenSource, thenParameter);
		elseType  = this.settings.getElseType();
		elseSource  = this.settings.getElseSource();
		elseParameter  = this.settings.getElseParameter();
		elseParameterInt = getParameterInt(elseType, elseSource, elseParameter);
		andOrElseIfType  = this.settings.getAndOrElseIfType();
		getOperation  = this.settings.getGetOperation();
		get1Type  = this.settings.getGet1Type();
		get1Source  = this.settings.getGet1Source();
		get1Parameter  = this.settings.getGet1Parameter();
		get1ParameterInt = getParameterInt(get1Type, get1Source, get1Parameter);
		get2Type  = this.settings.getGet2Type();
		get2Source = this.settings.getGet2Source();
		get2Parameter  = this.settings.getGet2Parameter();
		get2ParameterInt = getParameterInt(get2Type, get2Source, get2Parameter);
		get3Type  = this.settings.getGet3Type();
		get3Source  = this.settings.getGet3Source();
		get3Parameter  = this.settings.getGet3Parameter();		
		get3ParameterInt = getParameterInt(get3Type, get3Source, get3Parameter);
		debugVersion  = this.settings.getDebugVersion();
		debugParameter  = this.settings.getDebugParameter();
		debugExitVectorIndex  = this.settings.getDebugExitVectorIndex();
		
		// Clears all per-read state so templates, the text-control choice, order tracking and
		// first/last tracking start fresh; hasInitialized false makes the next count call run
		// init.
		hasInitialized = false;
		hasTextControlChecked = false;
		setTextControl = false;
		columnNew = new MxGridLine();
		rowNew = new MxGridLine();
		cellNewHeader = null;
		cellNewData = null;
		cellData = null;
		getCellSuperLastPositionX = -1;
		getCellSuperLastPositionY = -1;
		getCellSuperLastPrevPositionX = -1;
		getCellSuperLastPrevPositionY = -1;
		valueFirstLast = null;
		resultAlignmentTop = false;

		hasSettingsRead = true;
		hasInitializedFixedExtend = false;
		// Recomputes the extend flags for the new settings; its nested getSettings call returns at
		// once because the read is now complete.
		setHasFixedExtend();
	}

	/**
	 * Parses the parameters used as numbers: the integer types, GET slot numbers for several
	 * types, and positional or data-cell parameters for VALUE. Example: ROW_SPAN with "3" gives 3.
	 * Other pairs keep 0. The type and source arrays must be at least as long as the parameter
	 * array.
	 */
	private int[] getParameterInt(int[] type, int[] source, String[] parameterString) {
		int[] parameterInt = new int[parameterString.length];
		for (int i = 0; i < parameterString.length; i++) {
			try {
				// Integer types
				if (type[i] == IExitVectorDynamicGridSettings.TYPE_EXTEND || type[i] == IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL || type[i] == IExitVectorDynamicGridSettings.TYPE_ROW_SPAN || type[i] == IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				// Integer types from get
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_VALUE && source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_TEXT && source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_STYLE && source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_IMAGE && source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) { // SET_TYPE.SET_IMAGE
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_TOOLTIP && source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) { // SET.SET_TOOLTIP
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_INPUT && source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) { // SET.SET_TEXTVIEW
					parameterInt[i] = Integer.parseInt(parameterString[i]);

				// Source parameter
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_COMMENT && source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_VALUE && source[i] == IExitVectorDynamicGridSettings.SOURCE_NON) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);					
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_VALUE && source[i] >= 2 && source[i] <= 6 && parameterString[i] != null) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);
				} else if (type[i] == IExitVectorDynamicGridSettings.TYPE_VALUE && source[i] == IExitVectorDynamicGridSettings.SOURCE_DATA_CELL) {
					parameterInt[i] = Integer.parseInt(parameterString[i]);					
				}
			} catch (NumberFormatException nfe) {
				// A failed parse, including a null parameter, gives 0; except for VALUE with the
				// plain source, where free text is allowed, it also reports an error and disables
				// the address.
				parameterInt[i] = 0;
				
				// VALUE with TEXT source may be non numeric
				if (type[i] != IExitVectorDynamicGridSettings.TYPE_VALUE || source[i] != IExitVectorDynamicGridSettings.SOURCE_NON) {
					addMessage(Level.ERROR, "Invalid value '"+ parameterString[i] + "' for type '"+ type[i] + "' and source '" + 	source[i] + "'. Integer expected.");
					addressDimension[0] = null; // stop operation if used wrong
				}
			}			
		}
		return parameterInt;		
	}

	/**
	 * Reports debug information and the settings' own messages, then disables the vector for
	 * invalid combinations: messages and key-figure addresses with a dimension clear the first
	 * address dimension, other conflicts set operation to 0. It runs after getSettings on every
	 * init.
	 */
	private void checkSettings() {
		if (debugVersion) {
			addMessage(Level.INFO, "ExitVectorDynamicGrid " + DEBUG_VERSION_STRING);
		}
		if (debugParameter) {
			addMessage(Level.INFO, "ExitVectorDynamicGrid Parameter (see long text)", settings.toString());
		}
		List<String> messages = settings.getMessages();
		if (messages != null && messages.size() > 0) {
			for (int index = 0; index < messages.size(); index++) {
				addMessage(Level.ERROR, messages.get(index));													
			}
			addressDimension[0] = null; // stop operation if used wrong
		}
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_KEYFIGURE_STRUCTURE) {
			if (addressDimension[0] != null) {
				addMessage(Level.ERROR, "ADDRESS_TYPE_KEYFIGURE_STRUCTURE is not allowed with ADDRESS_DIMENSION");
				addressDimension[0] = null;
			}
		}
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_INDEX) {
			if (addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_CELL) {
				// Index addresses with the single-cell range are switched to range 1.
				addressRange = 1;
			}
		}
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER) {
			if (addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA || addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA_NON_TOTAL || addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA || addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL) {
				addMessage(Level.ERROR, "ADDRESS_TYPE_HEADER is not allowed with ADDRESS_RANGE_*DATA*");
				operation = 0;
			}
		}
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_DATA) {
			if (addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER || addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_NON_TOTAL || addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA || addressRange == IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL) {
				addMessage(Level.ERROR, "ADDRESS_TYPE_DATA is not allowed with ADDRESS_RANGE_*HEADER*");
				operation = 0;
			}
		}
		if (addressType != IExitVectorDynamicGridSettings.ADDRESS_TYPE_DIMENSION && addressType != IExitVectorDynamicGridSettings.ADDRESS_TYPE_KEYFIGURE_STRUCTURE && addressType != IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
			if (addressMemberType != IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
				addMessage(Level.ERROR, "ADDRESS_MEMBER_TYPE must be NON for all addressType != ADDRESS_TYPE_DIMENSION or ADDRESS_TYPE_KEYFIGURE_STRUCTURE");
				operation = 0;
			}
		}
		if (operation == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
			if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER_DATA) {
				addMessage(Level.ERROR, "operation INSERT with HEADER_DATA is not allowed");
				operation = 0;
			}
		}
		if (operation == IExitVectorDynamicGridSettings.OPERATION_HIDE) {
			if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER_DATA) {
				addMessage(Level.ERROR, "operation HIDE with HEADER_DATA is not allowed");
				operation = 0;
			}
		}
		// All condition arrays must share one length because ifThenElse indexes them together.
		if (this.ifOperator1Type.length != this.ifOperator1Source.length || this.ifOperator1Type.length != this.ifOperator1Parameter.length
				|| this.ifOperator1Type.length != this.ifOperation.length
				|| this.ifOperator1Type.length != this.ifOperator2Type.length || this.ifOperator1Type.length != this.ifOperator2Source.length || this.ifOperator1Type.length != this.ifOperator2Parameter.length
				|| this.ifOperator1Type.length != this.thenType.length || this.ifOperator1Type.length != this.thenSource.length || this.ifOperator1Type.length != this.thenParameter.length
				|| this.ifOperator1Type.length != this.elseType.length || this.ifOperator1Type.length != this.elseSource.length || this.ifOperator1Type.length != this.elseParameter.length) {
			addMessage(Level.ERROR, "Different number of IF_... parameters");
			operation = 0;
		}
		// The connector array may equal the condition count or be one shorter, matching the
		// trailing THEN/ELSE handled in ifThenElse.
		if (this.ifOperator1Type.length != this.andOrElseIfType.length && this.ifOperator1Type.length - 1 != this.andOrElseIfType.length) {
			addMessage(Level.ERROR, "Different number of IF_... and AND_OR_ELSE_IF parameters");
			operation = 0;
		}
		if (this.get1Type.length != this.get1Source.length && this.get1Type.length != this.get1Parameter.length) {
			addMessage(Level.ERROR, "Different number of GET_1_... parameters");
			operation = 0;
		}
		if (this.get2Type.length != this.get2Source.length && this.get2Type.length != this.get2Parameter.length) {
			addMessage(Level.ERROR, "Different number of GET_2_... parameters");
			operation = 0;
		}
		if (this.get3Type.length != this.get3Source.length && this.get3Type.length != this.get3Parameter.length) {
			addMessage(Level.ERROR, "Different number of GET_3_... parameters");
			operation = 0;
		}
		// Tuple addresses pair each dimension with the member of the same index in getCondition.
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
			if (this.addressDimension.length != this.addressMember.length) {
				addMessage(Level.ERROR, "Address type TUPLE must have identical number of ADDRESS_DIMENSION and ADDRESS_MEMEBER");
				operation = 0;				
			}
		}
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
			if (addressMemberType != IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_CURRENT) {
				addMessage(Level.ERROR, "Address type TUPLE is only valid with address member type CURRENT");
				operation = 0;				
			}
		}
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
			if (addressPresentation  != null) {
				addMessage(Level.ERROR, "Address type TUPLE is not allowed with presentation");
				operation = 0;				
			}
			if (addressAttribute  != null) {
				addMessage(Level.ERROR, "Address type TUPLE is not allowed with attribute");
				operation = 0;				
			}
		}
		// A member value only makes sense with a member type that compares members.
		if (addressMember != null && addressMember[0] != null && addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
			addMessage(Level.ERROR, "Address member specified with address member type NON");
			operation = 0;
		}
	}

	/**
	 * Returns the first data row (axis 0) or first data column (axis 1) of the wrapped matrix, or
	 * null when there is none. After reading it, row or column 0 is requested again, so that is
	 * the last line asked from the wrapped matrix.
	 */
	private IMxGridLine getFirstLineWithTuple(int axis) {
		IMxGridLine line = null;
		if (axis == 0) {
			if (super.getFixedRowsCount() < super.getRowCount()) {
				if (super.getFixedRowsCount() >= 0) {
					line = super.getRow(super.getFixedRowsCount());
					super.getRow(0);
				}
			}
		} else if (axis == 1) {
			if (super.getFixedColumnsCount() < super.getColumnCount()) {
				if (super.getFixedColumnsCount() >= 0) {
					line = super.getColumn(super.getFixedColumnsCount());
					super.getColumn(0);
				}
			}
		}
		return line;
	}

	/**
	 * Finds the output position of the addressed header line. For dimension addresses it walks the
	 * tuple elements and adds up the header lines each element takes, its presentations plus every
	 * attribute presentation, until the addressed dimension, presentation or attribute is reached.
	 * Example: with one address dimension, element A with 2 presentations and one
	 * single-presentation attribute puts dimension B at index 3.
	 */
	private int getIndexOfAddress(IMxGridLine line, int axesOnly, int fixedCount, int count) {
		int index = -1;
		if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_DIMENSION || addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_KEYFIGURE_STRUCTURE || addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
			if (line != null) {
				Object customObject = line.getCustomObject();
				if (customObject != null && customObject instanceof IRsAxisTuple) {
					IRsAxisTuple tuple = (IRsAxisTuple) customObject;
					int current = 0;
					for (int tupleIndex = 0; tupleIndex < tuple.size(); tupleIndex++) {
						IRsAxisTupleElement tupleElement = tuple.getElement(tupleIndex);
						IRestrictedModifiableList<Presentation> resultSetPresentations = tupleElement.getCharacteristic().getResultSetPresentations();
						IModifiableList<IQvAttribute> resultSetAttributes = tupleElement.getCharacteristic().getResultSetAttributes();

						String nameDimension = tupleElement.getCharacteristic().getName();
						int addressDimensionIndex = 0;
						for (String addressDimension : this.addressDimension) {
							if (nameDimension != null && nameDimension.equals(addressDimension)) {
								// Remembers where the dimension sits in the tuple so later member
								// lookups read the right element.
								this.tupleIndex[addressDimensionIndex] = tupleIndex;

								IRsAxis rsAxis = tuple.getAxis();
								IQvAxis qvAxis = rsAxis.getAxis();
								Alignment alignment = qvAxis.getResultAlignment(); 
								// Stored for the LAST member type, whose mark shifting depends on
								// where results are aligned.
								if (alignment.equals(Alignment.TOP)) {
									resultAlignmentTop = true;
								} else {
									resultAlignmentTop = false;									
								}								
								
								// Without presentation or attribute the dimension's first header
								// line is the answer. Tuple addresses keep scanning so later
								// dimensions also get their tuple positions, but only the first
								// dimension sets the index.
								if (addressPresentation == null && addressAttribute == null) {
									if (addressType != IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
										// ADDRESS_TYPE_TUPLE requires following dimension
										index = current;
										break;
									}
									if (addressDimensionIndex == 0) {
										index = current;
									}
								}
								if (addressPresentation != null && addressAttribute == null) {									
									for (int j = 0; j < resultSetPresentations.size(); j++) {
										Presentation presentation = resultSetPresentations.get(j);
										String namePresentation = presentation.getName();
										if (namePresentation.equals(addressPresentation)) {
											index = current;
											break;
										}
										current++;
									}									
									
								} else {
									// Skips this characteristic's presentations when no
									// presentation is addressed.
									current = current + resultSetPresentations.size();
								}
								if (addressAttribute != null) {
									for (int j = 0; j < resultSetAttributes.size(); j++) {
										IQvAttribute attribute = resultSetAttributes.get(j);
										IRestrictedModifiableList<Presentation> resultSetAttributePresentations = attribute.getResultSetPresentations();
										String nameAttribute = attribute.getName();										
										if (nameAttribute.equals(addressAttribute)) {
											if (addressPresentation == null) {
												index = current;
												break;
											}
											for (int k = 0; k < resultSetAttributePresentations.size(); k++) {
												Presentation presentation = resultSetAttributePresentations.get(k);
												String namePresentation = presentation.getName();
												if (namePresentation.equals(addressPresentation)) {
													index = current;
													break;
												}
												current++;
												
											}
										}
										current = current + resultSetAttributePresentations.size();
									}
									if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
										break;
									}
								} else {
									for (int j = 0; j < resultSetAttributes.size(); j++) {
										IQvAttribute attribute = resultSetAttributes.get(j);
										IRestrictedModifiableList<Presentation> resultSetAttributePresentations = attribute.getResultSetPresentations();
										current = current + resultSetAttributePresentations.size();
									}
								}
							} else {
								// For key-figure structure addresses the first structure
								// containing key figures matches regardless of its name.
								IQvCharacteristic characteristic = tupleElement.getCharacteristic();
								if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_KEYFIGURE_STRUCTURE) {
									if (characteristic instanceof IQvStructure) {
										IQvStructure structure = (IQvStructure) characteristic;
										boolean containsKeyfigures = structure.containsKeyfigures();										
										if (containsKeyfigures) {
											this.tupleIndex[addressDimensionIndex] = tupleIndex;
											index = current;
											break;											
										}

									}
								}
								nameDimension = characteristic.getName();
								String nameAlternative = characteristic.getAlternativeName();
								// The first address dimension may also match by alternative name;
								// the index then points at the matching presentation, or at the
								// first one when none is given.
								if (addressDimensionIndex == 0 && (nameDimension.equals(this.addressDimension[0]) || (nameAlternative != null && nameAlternative.equals(this.addressDimension[0])))) {
									this.tupleIndex[addressDimensionIndex] = tupleIndex;
									if (addressPresentation != null) {
										for (int j = 0; j < resultSetPresentations.size(); j++) {
											Presentation presentation = resultSetPresentations.get(j);
											String namePresentation = presentation.getName();
											if (namePresentation.equals(addressPresentation)) {
												break;
											}
											current++;
										}
									}
									index = current;
									break;
								} else {
									// A non-matching element still occupies header lines, so its
									// presentations and attribute presentations are added before
									// the next element.
									current = current + resultSetPresentations.size();
									for (int j = 0; j < resultSetAttributes.size(); j++) {
										IQvAttribute attribute = resultSetAttributes.get(j);
										IRestrictedModifiableList<Presentation> resultSetAttributePresentations = attribute.getResultSetPresentations();
										current = current + resultSetAttributePresentations.size();
									}	
								}
							}
							addressDimensionIndex++;
						} 
						// Only tuple addresses continue past a match, to record the positions of
						// the following dimensions.
						if (index != -1 && addressType != IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
							break; // ADDRESS_TYPE_TUPLE requires following dimension
						}
					}
				}
			}
			// For dimension addresses an axes setting equal to this axis's code clears the index,
			// so the address resolves only on the other axis.
			if (axes != IExitVectorDynamicGridSettings.AXES_BOTH_AXES) {
				if (axes == axesOnly) {
					index = -1;
				}
			}
		} else if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER && this.operation != IExitVectorDynamicGridSettings.OPERATION_CHANGE) {
			if (axes == axesOnly || axes == IExitVectorDynamicGridSettings.AXES_BOTH_AXES) {
				// Header inserts go before the first header line or after the last one. Example: 3
				// fixed lines with insert-after give index 2.
				if (position  == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
					index = 0;
				} else if (position  == IExitVectorDynamicGridSettings.POSITION_AFTER) {
					index = fixedCount -1;
				}
			}
		} else if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_DATA && this.operation != IExitVectorDynamicGridSettings.OPERATION_CHANGE) {
			if (axes == axesOnly || axes == IExitVectorDynamicGridSettings.AXES_BOTH_AXES) {
				if (position  == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
					index = fixedCount;
				} else if (position  == IExitVectorDynamicGridSettings.POSITION_AFTER) {
					// Data inserts after use count minus 2. Example: 10 lines give index 8.
					index = count - 1 -1;
				}
			}
		} else if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER_DATA && this.operation != IExitVectorDynamicGridSettings.OPERATION_CHANGE) {
			if (axes == axesOnly || axes == IExitVectorDynamicGridSettings.AXES_BOTH_AXES) {
				if (this.operation != IExitVectorDynamicGridSettings.OPERATION_CHANGE) { // only insert before
					index = fixedCount;
					if (position  == IExitVectorDynamicGridSettings.POSITION_AFTER) {
						// HEADER_DATA only supports inserting before, so an after position is
						// rewritten to 0 for the rest of the run.
						position = 0;
					}
				}
			}
		} else if (addressType == IExitVectorDynamicGridSettings.ADDRESS_TYPE_INDEX) {
			if (axes == axesOnly || axes == IExitVectorDynamicGridSettings.AXES_BOTH_AXES) {
				index = addressIndex;
				if (index >= count) {
					index = -1;
				}
			}
		}
		if (index != -1) {
			// Example: index 3 with offset -5 becomes -2 and is discarded as -1.
			index = index + addressOffset;
			if (index >= count) {
				index = -1;			
			} else if (index < 0) {
				index = -1;
			}
		}
		return index;
	}
	

	/**
	 * Computes half-open ranges on the scanned axis and on the addressed axis from address type,
	 * range, axes and mode, then marks them through fillLinesMemberTypeNon for member type NON or
	 * fillLinesMemberType for every other member type.
	 */
	private void fillLines(boolean[] currentLines, boolean[] otherLines, int currentLine, int otherLine, int currentInsertOffset, int otherInsertOffset, 
			ObjectInt currentInsertHide, ObjectInt currentInsertHideFixed, ObjectInt otherInsertHide, ObjectInt otherInsertHideFixed, 
			int currentFixedCount, int currentCount, int otherFixedCount, int otherCount) {
		int currentStart = 0;
		int currentEnd = 0;
		int otherStart = 0;
		int otherEnd = 0;
		boolean otherData = false;
		boolean otherFilled = false;
		
		switch (addressType) {
			case IExitVectorDynamicGridSettings.ADDRESS_TYPE_DIMENSION:
			case IExitVectorDynamicGridSettings.ADDRESS_TYPE_KEYFIGURE_STRUCTURE:
			case IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE:
				switch (addressRange) {
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_CELL: // displayRangeAll
					// Single-cell range: every data line on the scanned axis, but on the addressed
					// axis only the addressed line itself.
					currentStart = currentFixedCount;
					currentEnd  = currentCount;
					otherStart = otherLine;
					otherEnd = otherLine +1;
					break;
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_ALL: // displayRangeAllAll
					currentStart = currentFixedCount;
					currentEnd  = currentCount;
					otherStart = otherLine;
					otherEnd = otherCount;
					break;
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER: // displayRangeHeader
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_NON_TOTAL: // displayRangeDataHeader
					currentStart = 0;
					if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_ALL) {
						currentEnd  = currentFixedCount;
					} else {
						currentEnd  = currentCount;
					}
					otherStart = otherLine;
					otherEnd = otherFixedCount;
					break;
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA: // displayRangeAllHeaderAll
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL: // displayRangeDataAllHeaderAll
					currentStart = 0;
					currentEnd  = currentCount;
					otherStart = otherLine;
					otherEnd = otherCount;
					break;
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA: // displayRangeData
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA_NON_TOTAL: // displayRangeDataCellsHeader
					currentStart = currentFixedCount;
					currentEnd  = currentCount;
					otherStart = otherFixedCount;
					otherEnd = otherCount;
					// Data ranges mark the data lines of the addressed axis, and fillLine then
					// unmarks the addressed line itself.
					otherData = true;
					break;
				default:
					addMessage(Level.ERROR, "Unkown switch value: this.address_range " + addressRange);
					break;
				}
				if (this.addressType != IExitVectorDynamicGridSettings.ADDRESS_TYPE_KEYFIGURE_STRUCTURE) {
					// Without a member type the whole scanned axis, header included, is marked
					// along the addressed line.
					if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
						currentStart = 0;
					}
				}
				break;
				
			case IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER:
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					switch (axes) {
					case IExitVectorDynamicGridSettings.AXES_BOTH_AXES: // axesBoth
						switch (operationMode) {
							case OPERATION_MODE_CHANGE     :
								currentStart = 0;
								currentEnd  = currentCount;
								otherStart = 0;
								otherEnd = otherCount;
								break;
							case OPERATION_MODE_INSERT_BEFORE  : 
								currentStart = 0;
								currentEnd  = 1;
								otherStart = 0;
								otherEnd = 1;
								break;
							case OPERATION_MODE_INSERT_AFTER :
								currentStart = currentFixedCount -1;
								currentEnd  = currentFixedCount;
								otherStart = otherFixedCount -1;
								otherEnd = otherFixedCount;
								break;
						}
						break;
					case IExitVectorDynamicGridSettings.AXES_ROWS_ONLY: // axesColumn
						switch (operationMode) {
						case OPERATION_MODE_CHANGE     :
							currentStart = 0;
							currentEnd  = currentCount;
							otherStart = 0;
							otherEnd = otherFixedCount;
							break;
						case OPERATION_MODE_INSERT_BEFORE  : 
							// Start -1 and end 0 run the marking loop once with line -1, which
							// fillLine treats as marking no scanned line while still marking the
							// other range.
							currentStart = -1;
							currentEnd  = 0;
							otherStart = 0;
							otherEnd = 1;
							break;
						case OPERATION_MODE_INSERT_AFTER :
							currentStart = -1;
							currentEnd  = 0;
							otherStart = otherFixedCount -1;
							otherEnd = otherFixedCount;
							break;
						}
						break;
					case IExitVectorDynamicGridSettings.AXES_COLUMNS_ONLY: // axesRow
						switch (operationMode) {
						case OPERATION_MODE_CHANGE     :
							currentStart = 0;
							currentEnd  = currentFixedCount;
							otherStart = 0;
							otherEnd = otherCount;
							break;
						case OPERATION_MODE_INSERT_BEFORE  : 
							currentStart = -1;
							currentEnd  = 0;
							otherStart = 0;
							otherEnd = 1;
							break;
						case OPERATION_MODE_INSERT_AFTER :
							currentStart = -1;
							currentEnd  = 0;
							otherStart = otherFixedCount -1;
							otherEnd = otherFixedCount;
							break;
						}
						break;
					}
				} else {
					addMessage(Level.ERROR, "ADDRESS_TYPE_HEADER not allowed with ADDRESS_MEMBER_TYPE " + this.addressMemberType);
				}
				break;
				
			case IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER_DATA:
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					currentStart = 0;
					currentEnd  = currentCount;
					otherStart = 0;
					otherEnd = otherCount;
				} else {
					addMessage(Level.ERROR, "ADDRESS_TYPE_HEADER_DATA not allowed with ADDRESS_MEMBER_TYPE " + this.addressMemberType);
				}
				break;
				
			case IExitVectorDynamicGridSettings.ADDRESS_TYPE_DATA:
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					switch (axes) {
						case IExitVectorDynamicGridSettings.AXES_BOTH_AXES: // axesBoth
							switch (operationMode) {
								case OPERATION_MODE_CHANGE     :
									currentStart = currentFixedCount;
									currentEnd  = currentCount;
									otherStart = otherFixedCount;
									otherEnd = otherCount;
									break;
								case OPERATION_MODE_INSERT_BEFORE  : 
									currentStart = currentFixedCount;
									currentEnd  = currentFixedCount +1;
									otherStart = otherFixedCount;
									otherEnd = otherFixedCount +1;
									break;
								case OPERATION_MODE_INSERT_AFTER :
									// Insert-after on data takes the last line of each axis.
									currentStart = currentCount -1;
									currentEnd  = currentCount -0;
									otherStart = otherCount -1;
									otherEnd = otherCount -0;
									break;
							}
							break;
						case IExitVectorDynamicGridSettings.AXES_ROWS_ONLY: // axesColumn
							switch (operationMode) {
							case OPERATION_MODE_CHANGE     :
								currentStart = currentFixedCount;
								currentEnd  = currentCount;
								otherStart = otherFixedCount;
								otherEnd = otherCount;
								break;
							case OPERATION_MODE_INSERT_BEFORE  : 
								currentStart = currentFixedCount;
								currentEnd  = currentFixedCount +1;
								otherStart = otherFixedCount;
								otherEnd = otherFixedCount +1;
								break;
							case OPERATION_MODE_INSERT_AFTER :
								currentStart = currentCount -1;
								currentEnd  = currentCount -0;
								otherStart = otherCount -1;
								otherEnd = otherCount -0;
								break;
							}
							break;
						case IExitVectorDynamicGridSettings.AXES_COLUMNS_ONLY: // axesRow
							switch (operationMode) {
							case OPERATION_MODE_CHANGE     :
								currentStart = currentFixedCount;
								currentEnd  = currentCount;
								otherStart = otherFixedCount;
								otherEnd = otherCount;
								break;
							case OPERATION_MODE_INSERT_BEFORE  : 
								currentStart = currentFixedCount;
								currentEnd  = currentFixedCount +1;
								otherStart = otherFixedCount;
								otherEnd = otherFixedCount +1;
								break;
							case OPERATION_MODE_INSERT_AFTER :
								currentStart = currentCount -1;
								currentEnd  = currentCount -0;
								otherStart = otherCount -1;
								otherEnd = otherCount -0;
								break;
							}
							break;
						}
					} else {
						addMessage(Level.ERROR, "ADDRESS_TYPE_DATA not allowed with ADDRESS_MEMBER_TYPE " + this.addressMemberType);
					}
				break;
				
			case IExitVectorDynamicGridSettings.ADDRESS_TYPE_INDEX:
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					// An index address marks that single line, or the whole axis when it did not
					// resolve, crossed with the single addressed line on the other axis.
					if (currentLine != -1) {
						currentStart = currentLine;
						currentEnd  = currentLine +1;
					} else {
						currentStart = 0;
						currentEnd  = currentCount;						
					}
					otherStart = otherLine;
					otherEnd = otherLine +1;
					
					switch (addressRange) {
					case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER: // displayRangeHeader
					case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_NON_TOTAL: // displayRangeDataHeader
						if (currentLine == -1) {
							// Header ranges cut the end back to the fixed area; with a resolved
							// line both ends are cut only when both reach past the header.
							if (currentEnd > currentFixedCount) {
								currentEnd = currentFixedCount;
							}
						} else {
							if (currentEnd > currentFixedCount && otherEnd > otherFixedCount) {
								currentEnd = currentFixedCount;
								otherEnd = otherFixedCount;
							}
						}
						break;
					case IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA: // displayRangeData
					case IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA_NON_TOTAL: // displayRangeDataCellsHeader
						if (currentStart < currentFixedCount) {
							currentStart = currentFixedCount;
						}
						break;
					}
				} else {
					addMessage(Level.ERROR, "ADDRESS_TYPE_INDEX not allowed with ADDRESS_MEMBER_TYPE " + this.addressMemberType);
				}
				break;
		}
		
		// Every member type other than NON shares one scanning routine; the differences live in
		// getCondition, getConditionLeft, getConditionDefault and the loop helpers.
		switch (addressMemberType) {
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON: // no member type: fill the whole range
				fillLinesMemberTypeNon(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
						currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
						currentFixedCount, currentCount, otherFixedCount, otherCount, 
						currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_ALL:
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
						currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
						currentFixedCount, currentCount, otherFixedCount, otherCount, 
						currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_CURRENT: // current member
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
						currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
						currentFixedCount, currentCount, otherFixedCount, otherCount, 
						currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);
	
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_COLLECTION: // one of the address members
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);	
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_FIRST: // first occurence
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled); 
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST: // last occurence
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled); 
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_TOTAL: // total lines
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled); 
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_TOTAL: // non total lines
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);
				 break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LEVEL: // Dimension member level
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled); 
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NODE: // Node
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled); 
				break;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_NODE: // Leaf
				fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset, otherInsertOffset, 
					currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
					currentFixedCount, currentCount, otherFixedCount, otherCount, 
					currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled); 
				break;
			default:
				addMessage(Level.ERROR, "Unkown switch value: this.address_member_type " + addressMemberType);
				break;
		}
	}

	/**
	 * Decides whether a scanned line's member passes the member type. valueCurrent is the member
	 * of the addressed dimension and valueLeftCurrent the member one tuple element to its left;
	 * the compare values come from the previously scanned line. TOTAL and NON_TOTAL test for the
	 * member value "SUMME".
	 */
	private boolean getCondition(IRsAxisTuple tuple, String valueCurrent, String valueCompare, String valueLeftCurrent, String valueLeftCompare) {
		switch (addressMemberType) {
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON: return true;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_ALL: return true;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_CURRENT: 
				if (addressType != IExitVectorDynamicGridSettings.ADDRESS_TYPE_TUPLE) {
					return valueCurrent.equals(addressMember[0]);
				} else {
					boolean condition = true;
					for (int i = 0; i < addressDimension.length; i++) {
						// Tuple addresses require every dimension's member to equal its address
						// member, read at the tuple positions recorded by getIndexOfAddress.
						valueCurrent = getCharateristicMemberValue(tuple, tupleIndex[i]);
						if (!valueCurrent.equals(addressMember[i])) {
							return false;								
						}
					}
					return condition;
				}
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_COLLECTION: 
				for (String element : addressMember) {
					if (valueCurrent.equals(element)) {
						return true;
					}
				}
				return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_FIRST: 
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST:
				// FIRST and LAST accept the first line of each run of equal members; a change of
				// the member to the left starts a new group and forgets the stored value. LAST
				// gets the last line because its scan runs backwards.
				if (valueLeftCurrent != null) {
					if (!valueLeftCurrent.equals(valueLeftCompare)) {
						valueFirstLast = null;						
					}
				}
				if (valueLeftCompare == null && valueLeftCurrent == null && valueCompare == null && valueCurrent != null &&
					 !valueCurrent.equals("SUMME")) {
					valueFirstLast = valueCurrent;
					return true;
				}
				if (valueLeftCompare == null && valueLeftCurrent != null && !valueLeftCurrent.equals("SUMME")) {
					valueFirstLast = valueCurrent;
					return true;
				} else if (valueLeftCurrent != null && !valueLeftCurrent.equals(valueLeftCompare) && !valueCurrent.equals("SUMME")) {
					valueFirstLast = valueCurrent;
					return true;
				} else if (valueFirstLast == valueCurrent && !valueCurrent.equals("SUMME")) {
					valueFirstLast = valueCurrent;					
					return true;
				} else if (valueFirstLast == null && !valueCurrent.equals("SUMME")) {
					valueFirstLast = valueCurrent;					
					return true;
				} else {
					return false;
				}
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_TOTAL: 
				return valueCurrent.equals("SUMME");
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_TOTAL: 
				return !valueCurrent.equals("SUMME");
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LEVEL:
				// Non-node members give level -1 and never match.
				int level = getCharateristicMemberLevel(tuple, tupleIndex[0]);
				if (level != -1) {
					if (level == addressLevel) {
						return true;
					}
				}
				return false;
				
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NODE:
				return isNode(tuple, tupleIndex[0]);
				
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_NODE: // MEMBER_TYPE_LEAF
				return !isNode(tuple, tupleIndex[0]);
				
			default:
				return true;
		}
	}
	
	/**
	 * Rejects lines whose member to the left is "SUMME", so totals of the outer dimension are
	 * skipped for every filtering member type; NON, ALL and unknown types accept everything.
	 */
	private boolean getConditionLeft(String valueLeftCurrent ,String valueLeftCompare) {
		switch (addressMemberType) {
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON: return true;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_ALL: return true;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_CURRENT:
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_COLLECTION:
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_FIRST:
				return (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"));
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST:
				return (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"));
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_TOTAL: 
				return (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"));
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_TOTAL: 
				return (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"));
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LEVEL:
				return (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"));
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NODE:
				return (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"));
				
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_NODE: // MEMBER_TYPE_LEAF
				return (valueLeftCurrent == null || !valueLeftCurrent.equals("SUMME"));
				
			default:
				return true;
		}
	}
	

	/**
	 * Result used when a line has no member for the addressed dimension, such as a line without a
	 * tuple: ALL and NON_TOTAL still accept it, every other type rejects it.
	 */
	private boolean getConditionDefault() {
		switch (addressMemberType) {
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_ALL: return true;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_CURRENT: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_COLLECTION: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_FIRST: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_TOTAL: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_TOTAL: return true;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LEVEL: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NODE: return false;
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON_NODE: return false;

			default: return false;
		}
	}
	

	/**
	 * LAST starts at the end of the range and runs down to its start; all other types run upward.
	 */
	private int getLoopStart(int currentStart, int currentEnd) {
		switch (addressMemberType) {
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST:
				return currentEnd -1;
			default:
				return currentStart;
		}
	}
	
	private boolean getLoopCondition(int currentLine, int currentStart, int currentEnd) {
		switch (addressMemberType) {
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST:
				return currentLine >= currentStart;
			default:
				return currentLine < currentEnd;
		}
	}
	
	private int getLoopCounter(int currentLine) {
		switch (addressMemberType) {
			case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST: // last occurence: iterate backwards
				return currentLine -1;
			default:
				return currentLine +1;
		}
	}


	/**
	 * Scans the lines in range, reads each line's tuple and members, and marks lines per mode.
	 * Change marks every accepted line; insert-before marks the first accepted line of each run of
	 * equal members; insert-after marks the last line of a run when the next line ends it, and the
	 * final run after the loop. Insert modes pass null for the other axis counters so marking it
	 * does not count as inserts.
	 */
	private void fillLinesMemberType(boolean[] currentLines, boolean[] otherLines, int currentLine, int otherLine, int currentInsertOffset, int otherInsertOffset, 
			ObjectInt currentInsertHide, ObjectInt currentInsertHideFixed, ObjectInt otherInsertHide, ObjectInt otherInsertHideFixed, 
			int currentFixedCount, int currentCount, int otherFixedCount, int otherCount, int currentStart, int currentEnd, int otherStart, int otherEnd, boolean otherData, boolean otherFilled) {
		IRsAxisTuple tuple = null;
		String valueCompare = null;
		String valueCurrent = null;
		String valueLeftCurrent = null;
		String valueLeftCompare = null;
		boolean found = false;
		boolean conditionCurrent = false;
		
		int offset = 0;
		int step = 0;
		int correction = 0;
		
		// last occurence iterates backwards, so before and after are swapped
		int operationMode = this.operationMode;
		// LAST scans backwards, so inserting before it means marking where a forward scan would
		// insert after, and the reverse.
		if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST) {
			if (this.operationMode != OPERATION_MODE_CHANGE) {
				if (operationMode == OPERATION_MODE_INSERT_BEFORE) {
					operationMode = OPERATION_MODE_INSERT_AFTER;
				} else {
					operationMode = OPERATION_MODE_INSERT_BEFORE;
				}
			}
		}
		
		switch (operationMode) {
			case OPERATION_MODE_CHANGE   :
				for (currentLine = getLoopStart(currentStart, currentEnd); getLoopCondition(currentLine, currentStart, currentEnd); currentLine = getLoopCounter(currentLine)) { 
					tuple = getTuple(currentLine);
					valueCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]);
					valueLeftCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]-1);
					if (valueCurrent != null) {
						conditionCurrent = getCondition(tuple, valueCurrent, valueCompare, valueLeftCurrent, valueLeftCompare);						
					} else {
						conditionCurrent = getConditionDefault();
					}
					// The first line becomes its own left reference so it is not mistaken for a
					// group change.
					if (valueLeftCompare == null) {
						valueLeftCompare = valueLeftCurrent;
					}

					if (valueCurrent != null && conditionCurrent) {
						valueLeftCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]-1);
						if (getConditionLeft(valueLeftCurrent, valueLeftCompare)) {
							otherFilled = fillLine(currentLines, otherLines, currentLine, currentInsertOffset, currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
							valueCompare = valueCurrent;							
						}
					}
					valueLeftCompare = valueLeftCurrent;
				}
				break;
			case OPERATION_MODE_INSERT_BEFORE:
				for (currentLine = getLoopStart(currentStart, currentEnd); getLoopCondition(currentLine, currentStart, currentEnd); currentLine = getLoopCounter(currentLine)) { 
					tuple = getTuple(currentLine);
					valueCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]);
					valueLeftCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]-1);
					if (valueCurrent != null) {
						conditionCurrent = getCondition(tuple, valueCurrent, valueCompare, valueLeftCurrent, valueLeftCompare);						
					} else {
						conditionCurrent = getConditionDefault();
					}
					if (valueLeftCompare == null) {
						valueLeftCompare = valueLeftCurrent;
					}
				
					if (valueCurrent != null && !valueCurrent.equals(valueCompare) && conditionCurrent) {
						valueLeftCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]-1);
						if (getConditionLeft(valueLeftCurrent, valueLeftCompare)) {
							otherFilled = fillLine(currentLines, otherLines, currentLine, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
							valueCompare = valueCurrent;
						}
					} else if (valueCurrent != null && !valueCurrent.equals(valueCompare) && !conditionCurrent) {
						// Rejected members still become the compare value, so an accepted member
						// after them starts a new run.
						valueCompare = valueCurrent;
					}
					valueLeftCompare = valueLeftCurrent;
				}
				break;
			case OPERATION_MODE_INSERT_AFTER:
				for (currentLine = getLoopStart(currentStart, currentEnd); getLoopCondition(currentLine, currentStart, currentEnd); currentLine = getLoopCounter(currentLine)) {
					tuple = getTuple(currentLine);
					valueCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]);
					valueLeftCurrent = getCharateristicMemberValue(tuple, tupleIndex[0]-1);
					if (valueCurrent != null) {
						conditionCurrent = getCondition(tuple, valueCurrent, valueCompare, valueLeftCurrent, valueLeftCompare);
					} else {
						conditionCurrent = getConditionDefault();
					}
					if (valueCompare == null) {
						valueCompare = valueCurrent;						
					}
					if (valueLeftCompare == null) {
						valueLeftCompare = valueLeftCurrent;
					}
					
					// A run ends when the current line is rejected or its member or left member
					// differs; the line before it receives the insert.
					if (found && (!conditionCurrent || (valueCurrent != null && !valueCurrent.equals(valueCompare)) || (valueLeftCurrent != null && !valueLeftCurrent.equals(valueLeftCompare)))) {
						if (conditionCurrent && valueCompare != null && valueCompare.equals("SUMME")) {
							conditionCurrent = true;
						}
						otherFilled = fillLine(currentLines, otherLines, currentLine -1, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
						if (valueCurrent != null && conditionCurrent) {
							found = true;
						} else {
							found = false;							
						}
						if (valueCurrent != null) {
							valueCompare = valueCurrent;
						}
					} else if (conditionCurrent && getConditionLeft(valueLeftCurrent, valueLeftCompare)) {
						found = true;
						if (valueCurrent != null) {
							valueCompare = valueCurrent;
						}
					}
					valueLeftCompare = valueLeftCurrent;
				}

				// Last line
				if (found && !(valueLeftCurrent != null && valueLeftCurrent.equals("SUMME"))) {
					// The final run has no following line to end it. Scanning up, the loop leaves
					// currentLine at the end, so currentLine - 1 is the last line; scanning down
					// it leaves currentLine below the start, so currentLine + 1 is the first line.
					if (currentLine < currentStart) {
						otherFilled = fillLine(currentLines, otherLines, currentLine +1, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
						correction = -2;
					} else {
						otherFilled = fillLine(currentLines, otherLines, currentLine -1, currentInsertOffset, currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);						
					}
				}
				break;
			default:
				break;
		}
		// Marks from the backward scan of LAST were placed with insert counts growing from the
		// bottom. This pass walks down from the end and moves each mark by an offset that starts
		// at the total insert count plus 1 and drops by 2 per moved mark, plus the correction set
		// above; the loop then continues from the moved mark.
		if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_LAST) {
			if (currentInsertHide != null) {
				if (currentInsertHide.get() > 0) {
					
					if (position  == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
						offset = currentInsertHide.get() + 1;
						step = -2;
						correction = correction + 2;
						offset++;
						offset--;
						
						for (currentLine =  currentEnd -1; currentLine >= Math.max(currentStart -1, 0); currentLine--) {
							if (currentLines[currentLine] == true) {
								currentLines[currentLine] = false;
								offset = offset + step;
								currentLines[currentLine + offset + correction] = true;
								currentLine = currentLine + offset + correction;
							}
						}
					} else { // position  == 1 --> AFTER
						offset = currentInsertHide.get() + 1;
						step = -2;
						// Top-aligned results add 2 to every move on insert-after.
						if (resultAlignmentTop) {
							correction = 2;
						} else {
							correction = 0;
						}
						for (currentLine =  currentEnd -1; currentLine >= currentStart; currentLine--) {
							if (currentLines[currentLine] == true) {
								currentLines[currentLine] = false;
								offset = offset + step;
								currentLines[currentLine + offset + correction] = true;
								currentLine = currentLine + offset + correction;
							}
						}
					}
					
				}
			}
		}
	}

	/**
	 * Marks every line from start to end; member type NON needs no member tests.
	 */
	private void fillLinesMemberTypeNon(boolean[] currentLines, boolean[] otherLines, int currentLine, int otherLine, int currentInsertOffset, int otherInsertOffset, 
			ObjectInt currentInsertHide, ObjectInt currentInsertHideFixed, ObjectInt otherInsertHide, ObjectInt otherInsertHideFixed,
			int currentFixedCount, int currentCount, int otherFixedCount, int otherCount, int currentStart, int currentEnd, int otherStart, int otherEnd, boolean otherData, boolean otherFilled) {
		for (currentLine = currentStart; currentLine < currentEnd; currentLine++) { 
			otherFilled = fillLine(currentLines, otherLines, currentLine, otherInsertOffset, currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed, currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
		}
	}

	/**
	 * A column address scans rows, so row tuples are read; a row address scans columns. Lines
	 * without a tuple, such as header lines, give null.
	 */
	private IRsAxisTuple getTuple(int currentLine) {
		Object customObject = null;
		if (column != -1) {
			customObject = super.getRow(currentLine).getCustomObject();
		} else if (row != -1) {
			customObject = super.getColumn(currentLine).getCustomObject();
		}
		if (customObject instanceof IRsAxisTuple) {
			return (IRsAxisTuple) customObject;
		}
		return null;
	}

	/**
	 * Index -1, produced when the addressed dimension is the first tuple element and the element
	 * to its left is asked for, gives null.
	 */
	private String getCharateristicMemberValue(IRsAxisTuple tuple, int index) {
		if (tuple != null && index >= 0) {
	        IRsAxisTupleElement tupleElement = tuple.getElement(index);
	        return tupleElement.getCharacteristicMember().getValue(Presentation.DISPLAY_KEY);
		}
		return null;
	}

	/**
	 * -1 for leaf members and for a missing tuple.
	 */
	private int getCharateristicMemberLevel(IRsAxisTuple tuple, int index) {
		if (tuple != null && index != -1) {
	        IRsAxisTupleElement tupleElement = tuple.getElement(index);
	        if (tupleElement.getCharacteristicMember().getType().isNode()) {
	        	return tupleElement.getCharacteristicMember().getNode().getLevel().getLevelNumber();
	        }
		}
		return -1;
	}

	private boolean isNode(IRsAxisTuple tuple, int index) {
		if (tuple != null && index != -1) {
	        IRsAxisTupleElement tupleElement = tuple.getElement(index);
	        return tupleElement.getCharacteristicMember().getType().isNode();
		}
		return false;
	}
	
	private boolean fillLine(boolean[] currentLines, boolean[] otherLines, int currentLine, int insertOffset,
			ObjectInt currentInsertHide, ObjectInt currentInsertHideFixed, ObjectInt otherInsertHide, ObjectInt otherInsertHideFixed,
			int currentFixedCount, int otherFixedCount, boolean otherFilled, int otherStart, int otherEnd, boolean otherData, int otherLine) {
		if (currentLine != -1) {
			if (currentInsertHide == null) {
				currentLines[currentLine] = true;
			} else {
				currentLines[currentLine + currentInsertHide.get() + insertOffset] = true;
				currentInsertHide.set(currentInsertHide.get() + 1);
				// The insert counts as fixed when it falls inside the header area.
				if (currentLine + currentInsertHide.get() <= currentFixedCount) {
					currentInsertHideFixed.set(currentInsertHideFixed.get() + 1);
				}
			}
		}
		if (otherFilled == false) {
			if (otherStart != -1) {
				for (int i = otherStart; i < otherEnd; i++) {
					if (otherInsertHide == null) {
						otherLines[i] = true;
					} else {
						otherLines[i  + otherInsertHide.get() + insertOffset] = true;
						otherInsertHide.set(otherInsertHide.get() + 1);
						if (i + otherInsertHide.get() <= otherFixedCount) {
							otherInsertHideFixed.set(otherInsertHideFixed.get() + 1);
						}
					}
				}		
				// Data ranges leave the addressed header line itself unmarked.
				if (otherData) {
					otherLines[otherLine] = false;
				}
			}
		}
		return true;
	}
	
	
	/**
	 * Works out which GET slots are static and evaluates those once. Sources 2 to 8 make a slot
	 * position-dependent, and a slot referring to a dependent slot becomes dependent too; the
	 * backward loop settles higher slots first. Static slots are evaluated with position -1, so
	 * their value is cached before any cell is read.
	 */
	private void initGet() {
		if (operation == IExitVectorDynamicGridSettings.OPERATION_NON) {
			return;
		}
		if (getOperation.length > 0) {
			if (getOperation[0] != IExitVectorDynamicGridSettings.GET_OPERATION_NON) {
				// values depending on the cell position are not static
				for (int i = 0; i < getOperation.length; i++) {
					getValueStatic[i] = true;
					if (get1Source[i] >= 2 && get1Source[i] <= 8) {
						getValueStatic[i] = false;
					} else if (get2Source[i] >= 2 && get2Source[i] <= 8) {
						getValueStatic[i] = false;
					} else if (get3Source[i] >= 2 && get3Source[i] <= 8) {
						getValueStatic[i] = false;
					}
				}
				for (int i = getOperation.length -1; i >= 0; i--) {
					if (get1Source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) {
						// Slot numbers in parameters are 1-based; this loop follows only the first
						// operand that is a GET reference.
						int index = Integer.parseInt(get1Parameter[i]) - 1;
						if (getValueStatic[index] == false) {
							getValueStatic[i] = false;
						}
					} else if (get2Source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) {
						int index = Integer.parseInt(get2Parameter[i]) - 1;
						if (getValueStatic[index] == false) {
							getValueStatic[i] = false;
						}
					} else if (get3Source[i] == IExitVectorDynamicGridSettings.SOURCE_GET) {
						int index = Integer.parseInt(get3Parameter[i]) - 1;
						if (getValueStatic[index] == false) {
							getValueStatic[i] = false;
						}
					}
				}
				for (int i = 0; i < getOperation.length; i++) {
					if (getValueStatic[i]) {
						get(null, -1, -1, i);
					}
				}
			}
		}
		
	}

	/**
	 * Returns the value of one GET slot, computing it when nothing is cached. Index -1, from slot
	 * number 0, gives null. Static slots keep their value; dependent ones clear it after reading
	 * so the next cell recomputes it.
	 */
	private String get(IMxGridCell cell, int x, int y, int index) {
		if (index == -1) {
			return null;
		}
		String value1String;
		String value2String;
		int value;
		if (getValueString[index] == null) {
			switch (getOperation[index]) {
				case IExitVectorDynamicGridSettings.GET_OPERATION_TEXT: // SOURCE_1
					getValueString[index] = getSource(cell, x, y, get1Type[index], get1Source[index], get1Parameter[index], get1ParameterInt[index], get2Type[index], get2Source[index], get2Parameter[index], get2ParameterInt[index]);
					break;
				case IExitVectorDynamicGridSettings.GET_OPERATION_STYLE: // SOURCE_1_NON_FORMAT
					getValueString[index] = getSource(cell, x, y, get1Type[index], get1Source[index], get1Parameter[index], get1ParameterInt[index], get2Type[index], get2Source[index], get2Parameter[index], get2ParameterInt[index]);
					break;
				case IExitVectorDynamicGridSettings.GET_OPERATION_LEFT:
					// Example: "Hello" with length "3" gives "Hel"; a length beyond the text gives
					// the whole text, and a non-numeric length gives null.
					value1String = getSource(cell, x, y, get1Type[index], get1Source[index], get1Parameter[index], get1ParameterInt[index], 0, 0, null, 0);
					value2String = getSource(cell, x, y, get2Type[index], get2Source[index], get2Parameter[index], get2ParameterInt[index], 0, 0, null, 0);
					if (value1String != null && value2String != null) {
						try {
							value = Integer.parseInt(value2String);
							if (value > value1String.length()) {
								value = value1String.length();
							}
							getValueString[index] = value1String.substring(0, value);
						} catch (NumberFormatException nfe) {
							getValueString[index] = null;
						}						
					} else {
						getValueString[index] = null;						
					}
					break;
				case IExitVectorDynamicGridSettings.GET_OPERATION_RIGHT:
					// Example: "Hello" with length "2" gives "lo"; a length beyond the text gives
					// the whole text.
					value1String = getSource(cell, x, y, get1Type[index], get1Source[index], get1Parameter[index], get1ParameterInt[index], 0, 0, null, 0);
					value2String = getSource(cell, x, y, get2Type[index], get2Source[index], get2Parameter[index], get2ParameterInt[index], 0, 0, null, 0);
					if (value1String != null && value2String != null) {
						try {
							value = Integer.parseInt(value2String);
							if (value1String.length() - value < 0) {
								value = value1String.length();
							}
							getValueString[index] = value1String.substring(value1String.length() - value, value1String.length());
						} catch (NumberFormatException nfe) {
							getValueString[index] = null;
						}						
					} else {
						getValueString[index] = null;						
					}
					break;				
				case IExitVectorDynamicGridSettings.GET_OPERATION_CONCATENATE:
					value1String = getSource(cell, x, y, get1Type[index], get1Source[index], get1Parameter[index], get1ParameterInt[index], 0, 0, null, 0);
					value2String = getSource(cell, x, y, get2Type[index], get2Source[index], get2Parameter[index], get2ParameterInt[index], 0, 0, null, 0);
					if (value1String != null && value2String != null) {
						getValueString[index] = value1String + value2String;
					} else {
						getValueString[index] = null;						
					}
					break;

				case IExitVectorDynamicGridSettings.GET_OPERATION_SPLIT: // SPLIT: value 1 split by value 2, element number from GET_3_PARAMETER
					// Only evaluated for a real cell position. String.split treats the separator
					// as a regular expression; "a;b;c" split by ";" with element number 2 gives
					// "b". An element number beyond the parts leaves the cache empty, so null is
					// returned.
					if (x != -1 && y != -1) {
						value1String = getSource(cell, x, y, get1Type[index], get1Source[index], get1Parameter[index], get1ParameterInt[index], 0, 0, null, 0);
						value2String = getSource(cell, x, y, get2Type[index], get2Source[index], get2Parameter[index], get2ParameterInt[index], 0, 0, null, 0);
						value = get3ParameterInt[index] - 1;
						String[] values = (value1String == null || value2String == null) ? new String[0] : value1String.split(value2String);
						if (value < values.length) {
							getValueString[index] = values[value];
						}
					} else {
						getValueString[index] = null;
					}
					break;

				default:
					addMessage(Level.ERROR, "Unkown switch value: this.get_operation[index] " + getOperation[index]);
					break;
			}
		}
			
		// A static slot stays cached for every later cell.
		if (getValueStatic[index] == true) {
			return getValueString[index]; 
		} else {
			value1String = getValueString[index]; 
			getValueString[index] = null;
			return value1String;
		}
	}

	/**
	 * Resolves the first operand of a slot by its source. The multiple-value sources return null
	 * and instead fill getValueStringList once, which setCellType then reads per cell. Sources not
	 * listed go through getValueStringSource.
	 */
	private String getSource(IMxGridCell cell, int x, int y, int type1, int source1, String parameter1String, int parameter1Int, int type2, int source2, String parameter2String, int parameter2Int) {
		String value = null;
		switch (source1) {
			case IExitVectorDynamicGridSettings.SOURCE_NON: // TEXT
				// The plain source is the literal parameter.
				value = parameter1String;
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_GET: // GET<index>
				value = get(cell, x, y, parameter1Int - 1);
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_DATA_CELL:
				value = getSourceDataCell(x, y, parameter1Int);
				break;

			case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL_DIMENSION_MEMBER: // CELL_DIMENSION_MEMBER
				value = getSourceCurrentCellDimensionMember(x, y, parameter1String, type1);
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_VARIABLE:
				value = getSourceVariable(parameter1String);
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_FILTER:
				value = getSourceFilter(parameter1String);
				break;

			case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_SINGLE_GET: // FUNCTION_MODULE_SINGLE
				value = getSourceFunctionModuleSingle(true, x, y, parameter1String);
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_GET: // SOURCE_FUNCTION_MODULE_MULTIPLE
				 if (getValueStringList == null) {
					value = getSourceFunctionModuleMultiple(true, -1, -1, parameter1String, parameter2String, null);
				 }
				break;

			case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_SINGLE_SET: // SCRIPT_BIRT
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_SET: // SCRIPT_JAVA
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_SQL_SINGLE_GET: // SQL_SINGLE
				value = getSourceSqlSingle(true, x, y, parameter1String);
				break;
				
			case IExitVectorDynamicGridSettings.SOURCE_SQL_MULTIPLE_GET: // SQL_MULTIPLE
				 if (getValueStringList == null) {
					 value = getSourceSqlMultiple(true, -1, -1, parameter1String);
				 }
				break;
				
			default:
				value = getValueStringSource(cell, x, y, type1, source1, parameter1String, parameter1Int);
				break;
		}
		return value;
	}

	/**
	 * Code 1 gives the name of the first currency of the cell's currency unit, code 2 the base
	 * value string; any other code, or a missing pivot or data cell, gives null.
	 */
	private String getSourceDataCell(int x, int y, int parameter1Int) {
		if (x != -1 && y != -1) {
			IPivotCell pivotCell = (IPivotCell) getPivotCell(x, y);
			if (pivotCell == null) {
				return null;
			}
			IRsDataCell dataCell = pivotCell.getResultsetDataCell();
			if (dataCell == null) {
				return null;
			}
			switch (parameter1Int) {
				case 1: // DATA_CELL_CURRENCY
					IRsCurrencyUnit currencyUnit = dataCell.getCurrencyUnit();
					if (currencyUnit != null) {
						return pivotCell.getCurrencyUnit().getCurrencies()[0].getName();
					}
					break;
				case 2: // DATA_CELL_BASEVALUE_STRING
					return dataCell.getBaseValueString();
				default:
					break;
			}
			
		}
		return null;
	}

	/**
	 * Looks up a characteristic member variable by technical name, ignoring case, and returns the
	 * display string of the first single member in its selection; null when none matches.
	 */
	private String getSourceVariable(String parameter) {
		if (queryView != null) {
			if (queryView.getVariableProcessor() != null) {
				List<IProcessorVariable> listVariables = queryView.getVariableProcessor().getVariables();
				if (listVariables != null) {
					for (int i = 0; i < listVariables.size(); i++) {
						IProcessorVariableBase processorVariable = (IProcessorVariableBase) listVariables.get(i);
						IVariable variable = processorVariable.getVariable();
						if (variable instanceof ICharacteristicMemberVariable) {
							ICharacteristicMemberVariable cmv = (ICharacteristicMemberVariable) variable;
							String name = cmv.getTechnicalName();
							if (name.compareToIgnoreCase(parameter) == 0) {
								List<IComponent> listVariable = (List) cmv.getSelection();
								for (int j = 0; j < listVariable.size(); j++) {
									if (listVariable.get(j) instanceof ISingleMember) {
										ISingleMember singleMember = (ISingleMember) listVariable.get(j);
										return singleMember.getDisplayString();
									}
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Searches the filter components of the selection space first, then of the selection state,
	 * matching the info object name exactly; the first match's input string is returned.
	 */
	private String getSourceFilter(String parameter) {
		if (queryView != null) {
			ISelection selection = queryView.getSelectionSpace();
			IModifiableList<IComponentList> listSelection = selection.getCartesianProduct().getComponents();
			for (int j = 0; j < listSelection.size(); j++) {
				IComponent component = (IComponent) listSelection.get(j);
				String name = component.getInfoObject().getName();
				if (name.equals(parameter)) {
					return component.getInputString();
				}
			}
			selection = queryView.getSelectionState();
			listSelection = selection.getCartesianProduct().getComponents();
			for (int j = 0; j < listSelection.size(); j++) {
				IComponent component = (IComponent) listSelection.get(j);
				String name = component.getInfoObject().getName();
				if (name.equals(parameter)) {
					return component.getInputString();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the member of a named dimension for the cell at x,y, searching the tuple of the axis
	 * implied by the address first and the other axis's tuple next. VALUE reads the display key,
	 * TEXT the text, other types the display key.
	 */
	private String getSourceCurrentCellDimensionMember(int x, int y, String parameter, int type) {
		if (x != -1 && y != -1) {
			IRsAxisTuple tuple = null;
			Object customObject = null;
			boolean columnCustomObject = false;
			boolean rowCustomObject = false;
			Presentation presentation = Presentation.DISPLAY_KEY;
			if (type == IExitVectorDynamicGridSettings.TYPE_VALUE) {
				presentation = Presentation.DISPLAY_KEY;
			} else if (type == IExitVectorDynamicGridSettings.TYPE_TEXT) {
				presentation = Presentation.TEXT;										
			}
			if (column != -1 && row == -1) {
				customObject = super.getColumn(x).getCustomObject();
				columnCustomObject = true;
			} else if (column == -1 && row != -1) {
				customObject = super.getRow(y).getCustomObject();
				rowCustomObject = true;
			} else if (column == -1 && row == -1) {
				if (axes == IExitVectorDynamicGridSettings.AXES_COLUMNS_ONLY) {
					customObject = super.getRow(y).getCustomObject();
					rowCustomObject = true;
				} else if (axes == IExitVectorDynamicGridSettings.AXES_ROWS_ONLY) {
					customObject = super.getColumn(x).getCustomObject();
					columnCustomObject = true;
				}
			}
			// When no axis was chosen, the row tuple is tried first.
			if (!columnCustomObject && !rowCustomObject) {
				customObject = super.getRow(y).getCustomObject();
				rowCustomObject = true;
			}
			if (customObject instanceof IRsAxisTuple) {
				tuple = (IRsAxisTuple) customObject;
				for (int i = 0; i < tuple.size(); i++) {
					IRsAxisTupleElement tupleElement = tuple.getElement(i);
					String name = tupleElement.getCharacteristic().getName();
					if (name.equals(parameter)) {
						return tupleElement.getCharacteristicMember().getValue(presentation);
					}
				}
			}
			// not found: search the other axis
			if (columnCustomObject && !rowCustomObject) {
				customObject = super.getRow(y).getCustomObject();
			} else if (!columnCustomObject && rowCustomObject) {
				customObject = super.getColumn(x).getCustomObject();
			}
			if (customObject instanceof IRsAxisTuple) {
				tuple = (IRsAxisTuple) customObject;
				for (int i = 0; i < tuple.size(); i++) {
					IRsAxisTupleElement tupleElement = tuple.getElement(i);
					String name = tupleElement.getCharacteristic().getName();
					if (name.equals(parameter)) {
						return tupleElement.getCharacteristicMember().getValue(presentation);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Always reports that this source is unsupported and returns null.
	 */
	private String getSourceFunctionModuleSingle(boolean get, int x, int y, String abapFunctionModule) {
		addMessage(Level.ERROR, "ADDRESS_FUNCTION_MODULE_SINGLE not supported");
		return null;
	}

	/**
	 * Gathers characteristic names and member values of the relevant tuples and calls the function
	 * module for one line or for every marked line, storing results in getValueStringList or, when
	 * get is false, passing listValues on. Without a position every tuple of the axis is sent;
	 * with one, only the tuple at that position past the fixed lines. Returns null in every case.
	 */
	private String getSourceFunctionModuleMultiple(boolean get, int x, int y, String abapFunctionModule, String presentationString, List<String> listValues) {
		if (abapFunctionModule == null || abapFunctionModule.length() == 0) {
			addMessage(Level.ERROR, "Please specify ABAP function module name");
			return null;
		} else {
			// Compound characteristics use the requested presentation, defaulting to display key
			// mixed compoundment; other characteristics send the plain key.
			Presentation presentation = Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT;
			if (presentationString != null && presentationString.length() > 0) {
				if (presentationString.equals(Presentation.KEY.getName())) {
					presentation = Presentation.KEY;
				} else if (presentationString.equals(Presentation.KEY_NOT_COMPOUND.getName())) {
					presentation = Presentation.KEY_NOT_COMPOUND;
				} else if (presentationString.equals(Presentation.DISPLAY_KEY.getName())) {
					presentation = Presentation.DISPLAY_KEY;
				} else if (presentationString.equals(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT.getName())) {
					presentation = Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT;
				} else if (presentationString.equals(Presentation.DISPLAY_KEY_NOT_COMPOUND.getName())) {
					presentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
				}
			}
			List<String> listObjectNames = new ArrayList<String>();
			List<String> listMemberNames = new ArrayList<String>();
			int count = 0;
			int start = 0;
			if (queryView != null) {
				IResultSet resultSet = queryView.getResultSet();
				if (resultSet != null) {
					IRsAxis axis = null;
					if (column != -1) {
						if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
							axis = resultSet.getRowsAxis();
							// Example: 2 fixed rows and y = 5 send only tuple 3 of the rows axis.
							count = axis.getTuplesCount();
							if (y != -1) {
								start = y - getFixedRowsCount();
								count = start + 1;
							}
						} else {
							axis = resultSet.getColumnsAxis();
							count = axis.getTuplesCount();
							if (x != -1) {
								start = x - getFixedColumnsCount();
								count = start + 1;
							}
						}
					} else if (row != -1) {
						if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
							axis = resultSet.getColumnsAxis();
							count = axis.getTuplesCount();
							if (x != -1) {
								start = x - getFixedColumnsCount();
								count = start + 1;
							}
						} else {
							axis = resultSet.getRowsAxis();
							count = axis.getTuplesCount();
							if (y != -1) {
								start = y - getFixedRowsCount();
								count = start + 1;
							}
						}
					} else {
						addMessage(Level.ERROR, "Unsupported address for source FUNCTION_MODULE_MULTIPLE");
						return null;
					}
					for (int i = start; i < count; i++) {
						IRsAxisTuple tuple = axis.getTuple(i);
						if (tuple != null) {
							for (int j = 0; j < tuple.size(); j++) {
								IRsAxisTupleElement tupleElement = tuple.getElement(j);
								ICharacteristicMember characteristicMember = tupleElement.getCharacteristicMember();
								// Characteristic names are taken from the first tuple only; member
								// values are added for every tuple in order.
								if (i == start) {
									listObjectNames.add(tupleElement.getCharacteristic().getName());
								} 
								if (characteristicMember.getCharacteristic().isCompound()) {
									String displayKeyMixedCompoundment = characteristicMember.getValue(presentation);
									listMemberNames.add(displayKeyMixedCompoundment);
								} else {
									listMemberNames.add(characteristicMember.getValue(Presentation.KEY));
								}
							}
						}
					}						
				}
			}
			
			// The result array has one entry per output line on the axis carrying the members,
			// inserted lines included.
			int size = 0;
			if (column != -1) {
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					size = getColumnCount();
				} else {
					size = getRowCount();
				}
			} else if (row != -1) {
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					size = getRowCount();
				} else {
					size = getColumnCount();
				}
			}
			int offset;
			if (operation == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
				getValueStringList = new List[size];
				if (position  == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
					offset = 0;
				} else {
					// Insert-after reads the wrapped line one before the marked line.
					offset = -1;
				}
			} else {
				getValueStringList = new List[size];
				offset = 0;
			}
			
			String dimension = null;
			String member = null;
			int currentLine = 0;
			boolean[] currentLines = null;
			if (column != -1) {
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					if (x != -1) {
						currentLine = x;					
					} else {
						currentLine = column;
						currentLines = columns;
					}
				} else {
					if (y != -1) {
						currentLine = y;					
					} else {
						currentLine = row;
						currentLines = rows;
					}
				}
			} else if (row != -1) {
				if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
					if (y != -1) {
						currentLine = y;					
					} else {
						currentLine = row;
						currentLines = rows;
					}
				} else {
					if (x != -1) {
						currentLine = x;					
					} else {
						currentLine = column;
						currentLines = columns;
					}
				}
			}
			if (currentLine != -1) {
				getSourceFunctionModuleMultipleContext(get, x, y, currentLine, offset, dimension, member, abapFunctionModule, listObjectNames, listMemberNames, presentation, listValues);
			} else if (currentLines != null) {
				switch (addressMemberType) {
				case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON:
					break;
				case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_ALL:
					break;
				case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_CURRENT: // only the address member
					// Member type CURRENT restricts the calls to lines whose tuple holds the
					// address member.
					dimension = addressDimension[0];
					member = addressMember[0];
					break;					
				default:
					addMessage(Level.ERROR, "getFunctionModuleMultiple: Unsupported AddressMemberType " + addressMemberType);
					break;
				}
				int insertHideOffset = 0;
				for (currentLine = 0; currentLine < currentLines.length; currentLine++) {
					if (currentLines[currentLine] == true) {
						getSourceFunctionModuleMultipleContext(get, x, y, currentLine, offset - insertHideOffset, dimension, member, abapFunctionModule, listObjectNames, listMemberNames, presentation, listValues);
						if (operation == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
							insertHideOffset++;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Collects context for one line: query view name and info provider, then each tuple element's
	 * characteristic and member, preferring alternative names. It then calls the function module's
	 * get, storing the returned list for currentLine, or its set, passing listValues; the service
	 * is released after the call.
	 */
	private void getSourceFunctionModuleMultipleContext(boolean get, int x, int y, int currentLine, int offset, String dimension, String member, String abapFunctionModule, List<String> listObjectNames, List<String> listMemberNames, Presentation presentation, List<String> listValues) {
		IApplication application = queryView.getApplication();
		if (application == null) {
			return;
		}

		List<String> listInfoObjectNames = new ArrayList<String>();
		List<String> listInfoMemberNames = new ArrayList<String>();
		List<String> listParameter = new ArrayList<String>();
		List<IProcessorVariable> listVariables = null;
		IModifiableList<IComponentList> listSelectionSpace = null;
		IModifiableList<IComponentList> listSelectionState = null;
		boolean found = false;
		// A call without position and without a member filter always proceeds.
		if (x == -1 && y == -1 && dimension == null & member == null) {
			found = true;
		}

		if (get) {
			listInfoObjectNames.add("_QUERY_VIEW_NAME_");
			listInfoMemberNames.add(queryView.getName());
			listInfoObjectNames.add("_INFO_PROVIDER_");
			listInfoMemberNames.add(queryView.getInfoProvider().getName());
		}
		listParameter.add("QUERY");
		listParameter.add(queryView.getName());
		listParameter.add("INFO_PROVIDER");
		listParameter.add(queryView.getInfoProvider().getName());
		
		if (queryView.getVariableProcessor() != null) {
			listVariables = queryView.getVariableProcessor().getVariables();
		}
		ISelection selectionSpace = queryView.getSelectionSpace();
		listSelectionSpace = selectionSpace.getCartesianProduct().getComponents();
		ISelection selectionState = queryView.getSelectionState();
		listSelectionState = selectionState.getCartesianProduct().getComponents();

		IMxGridLine gridLineCurrent = null;
		if (column != -1) {
			if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON){
				// offset maps the output line back to the wrapped line.
				gridLineCurrent = super.getColumn(currentLine + offset);
			} else {
				gridLineCurrent = super.getRow(currentLine + offset);
			}
		} else if (row != -1) {
			if (this.addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON){
				gridLineCurrent = super.getRow(currentLine + offset);
			} else {
				gridLineCurrent = super.getColumn(currentLine + offset);
			}
		} else {
			return;
		}

		Object customObj = gridLineCurrent.getCustomObject();
		if (customObj != null) {
			if (customObj instanceof IRsAxisTuple) {
				IRsAxisTuple tuple = (IRsAxisTuple) customObj;
				for (int j = 0; j < tuple.size(); j++) {
					IRsAxisTupleElement tupleElement = tuple.getElement(j);
					ICharacteristicMember characteristicMember = tupleElement.getCharacteristicMember();
					String characteristicAlternativeName = tupleElement.getCharacteristic().getAlternativeName();
					String characteristicName = tupleElement.getCharacteristic().getName();	
					if (characteristicAlternativeName != null && characteristicAlternativeName.length() > 0) {
						listInfoObjectNames.add(characteristicAlternativeName);
					} else {
						listInfoObjectNames.add(characteristicName);
					}

					String memberAlternativeName = characteristicMember.getAlternativeName();
					String memberName = null;
					if (memberAlternativeName != null && memberAlternativeName.length() > 0) {
						listInfoMemberNames.add(memberAlternativeName);
					} else {
						if (characteristicMember.getCharacteristic().isCompound()) {
							String displayKeyMixedCompoundment = characteristicMember.getValue(presentation);
							memberName = displayKeyMixedCompoundment;
						} else {
							memberName = characteristicMember.getValue(Presentation.KEY);
						}
						listInfoMemberNames.add(memberName);
					}
					// With a filter, the line qualifies when some tuple element has the filtered
					// dimension and member, by plain or alternative name.
					if (dimension != null && member != null) {
						if (characteristicAlternativeName != null && characteristicAlternativeName.equals(dimension) ||
							 characteristicName.equals(dimension)) {
							if (memberAlternativeName != null && memberAlternativeName.equals(member) || 
								 memberName != null && memberName.equals(member)) {
								 found = true;
							}
						}
					}
				}
			}
		}
		
		if (found || (dimension == null && member == null)) {
			IExitVectorServiceDescription functionModuleServiceDescription = IExitVectorService.SERVICE_TYPE.createServiceDescription(application);
			functionModuleServiceDescription.setSystemAlias(queryView.getSystemDescription().getSystemAlias());
			IExitVectorService service = functionModuleServiceDescription.createService(application, this);
            if(service != null) {
            	if (get) {
	            	getValueStringList[currentLine] = service.callFunctionModuleMultipleGet(abapFunctionModule, listObjectNames, listMemberNames, listInfoObjectNames, listInfoMemberNames, listSelectionSpace, listSelectionState, listVariables);
            	} else {
            		service.callFunctionModuleMultipleSet(abapFunctionModule, listObjectNames, listMemberNames, listInfoObjectNames, listInfoMemberNames, listSelectionSpace, listSelectionState, listVariables, listValues, listParameter);
            	}
            	application.releaseService(service, application);
            }
		}
	}

	/**
	 * Delegates to the client helper with the query view; the position is not used.
	 */
	private String getSourceSqlSingle(boolean get, int x, int y, String sql) {
		return ExitVectorDynamicGridClient.getSourceSqlSingle(queryView, sql);
	}

	/**
	 * Always reports that this source is unsupported and returns null.
	 */
	private String getSourceSqlMultiple(boolean get, int x, int y, String sql) {
		addMessage(Level.ERROR, "ADDRESS_SQL_MULTIPLE not supported");
		return null;
	}

	/**
	 * Computes the flag on first use, which can read the settings; init later overwrites it from
	 * the resolved address.
	 */
	public boolean hasFixedColumnExtend() {
		if (hasInitializedFixedExtend == false) {
			setHasFixedExtend();
		}
		return hasFixedColumnExtend; 
	}

	public boolean hasFixedRowExtend() {
		if (hasInitializedFixedExtend == false) {
			setHasFixedExtend();
		}
		return hasFixedRowExtend; 
	}

	/**
	 * Computed once per settings read. Any EXTEND set type, in the set, header, THEN or ELSE
	 * lists, marks the axes it applies to.
	 */
	private void setHasFixedExtend() {
		// Reset first so extend types from earlier settings do not carry over; the type scan is
		// skipped while the operation is NON.
		if (hasInitializedFixedExtend == false) {
			hasInitializedFixedExtend = true;
			hasFixedColumnExtend = false;
			hasFixedRowExtend = false;
			getSettings();
			if (operation != IExitVectorDynamicGridSettings.OPERATION_NON) {
				setHasFixedExtend(setType);
				setHasFixedExtend(setHeaderType);
				setHasFixedExtend(thenType);
				setHasFixedExtend(elseType);
			}
		}
	}

	/**
	 * An EXTEND step flags both axes for AXES_BOTH_AXES and otherwise one axis, chosen by axes and
	 * member type.
	 */
	private void setHasFixedExtend(int[] type) {
		for (int i = 0; i < type.length; i++) {
			if (type[i] == IExitVectorDynamicGridSettings.TYPE_EXTEND) {
				switch (axes) {
				case IExitVectorDynamicGridSettings.AXES_BOTH_AXES: // axesBoth
					hasFixedColumnExtend = true;
					hasFixedRowExtend = true;
					break;
				case IExitVectorDynamicGridSettings.AXES_ROWS_ONLY: // axesColumn
					if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
						hasFixedColumnExtend = true;
					} else {
						hasFixedRowExtend = true;						
					}
					break;
				case IExitVectorDynamicGridSettings.AXES_COLUMNS_ONLY: // axesRow
					if (addressMemberType == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
						hasFixedRowExtend = true;
					} else {
						hasFixedColumnExtend = true;						
					}
					break;
				}
			}
		}
	}

	/**
	 * The short text doubles as the long text.
	 */
	public void addMessage(Level level, String shortText) {
		addMessage(level, shortText, shortText);
	}
	
	/**
	 * Sets the message as matrix error message and adds it to the message manager of the application.
	 *
	 * @param level message level
	 * @param shortText String
	 * @param longText String
	 */
	public void addMessage(Level level, String shortText, String longText) {
		
		// Without a query view or application the message is dropped, neither stored on the matrix
		// nor sent to the message manager.
		if (this.queryView == null) {
			return;
		}
		IApplication application = this.queryView.getApplication();
		if (application == null) {
			return;
		}
		
		// The message is stored on the matrix and also sent to the application's message manager
		// when it supports the extended interface.
		IMxMatrixErrorMsg mxMatrixErrorMsg = new MxMatrixErrorMsg(shortText, longText);
		setErrorMessage(mxMatrixErrorMsg);			

		IMessageManager messageManager = application.getMessageManager(); 
		if (messageManager instanceof IMessageManagerBase) {
			IMessageManagerBase messageManagerBase = (IMessageManagerBase) messageManager;
			messageManagerBase.addMessage(	level,
											MessageManager.class, "EmptyMessage", new Object[] {shortText},
											MessageManager.class, "EmptyMessage", new Object[] {longText});
		}
	}

	/**
	 * Logs a message to the logging location of the application.
	 *
	 * @param service service providing the application
	 * @param message String
	 * @param severity Severity
	 */
	private static void logMessage(IService service, String message, Severity severity) {
		// Does nothing without an application; otherwise logs the prefixed text through the
		// localization service as the parameter of a generic message.
		IApplication application = service.getApplication();
		if (application == null) {
			return;
		}
		ILocalization localizationService = application.getLocalizationService();
		message = LOG_PREFIX + message;
		ILocalizableText locMessage = 
				localizationService.getLocalizableText(MessageManager.class, "EmptyMessage", new Object[] {message});
		service.getApplication().getLoggingLocation().log(severity, locMessage);
	}

	/**
	 * Mutable int holder.
	 */
	class ObjectInt {
		/**
		 * Raised by fillLine through its parameters, so the fields holding the same object see the
		 * new count.
		 */
		int value;

		public ObjectInt(int t) {
			value = t;
		}

		public void set(int t) {
			value = t;
		}

		public int get() {
			return value;
		}
	}

	/**
	 * Passes the input value of the cell to the function module configured with GET source 14.
	 * @param x
	 * @param y
	 * @param inputString
	 */
	public void setCell(int x, int y, String inputString) {
		// Only the first slot with that source is used; its first parameter names the function
		// module, its second the member presentation, and the single input value is passed on for
		// the given position.
		for (int i = 0; i < this.get1Source.length; i++) {
			if (this.get1Source[i] == IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_SET) {
				String abapFunctionModule = this.get1Parameter[i];
				String presentationString = this.get2Parameter[i];
				List<String> listValues = new ArrayList<String>();
				listValues.add(inputString);
				getSourceFunctionModuleMultiple(false, x, y, abapFunctionModule, presentationString, listValues);				
				break;
			}
		}
	}
}
