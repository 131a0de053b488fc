/*
 * Marks which rows and columns of a grid matrix are addressed by an exit vector's settings,
 * keeping the result as boolean arrays on this MxGridMatrix subclass. init evaluates the settings
 * and clears earlier state with reset. It then finds the addressed column and row index from the
 * tuples attached to the first data row and column, sizes the mark arrays (with room for inserted
 * lines when inserting) and hands them, with the insert counters, to
 * ExitVectorDynamicGridMatrixBaseInitHelper.fillLines. The private fillLines chain turns address
 * type and range into loop bounds, filters lines by member type and writes marks through fillLine.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridLine;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridMatrix;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettingsInternal;

/**
 * This class enables the user to change the displayed grid by the exit vector.
 *
 */

public class ExitVectorDynamicGridMatrixBaseInit extends MxGridMatrix {

    /**
     * Position of the exit vector this grid belongs to; set once in the constructor.
     */
    protected final int exitVectorIndex;
    /**
     * Column index resolved by init, or -1 when no column address applies; getTuple reads row
     * tuples when it is set.
     */
    protected int column;
    /**
     * Row index resolved by init, or -1; when column is -1 and this is set, getTuple reads column
     * tuples.
     */
    protected int row;
    /**
     * Per-column marks written by the fill logic; null after reset until init sizes it, either one
     * slot per column or with extra slots for inserted columns.
     */
    protected boolean[] columns;
    /**
     * Per-row marks, sized by init like columns.
     */
    protected boolean[] rows;
    /**
     * Number of columns already inserted; fillLine adds it to each target index so later marks
     * move past earlier inserts. Null means marks land on the line's own index.
     */
    protected ObjectInt insertHideColumns;
    protected ObjectInt insertHideRows;
    /**
     * Number of inserted columns that fell inside the fixed header, advanced by fillLine alongside
     * the plain counter.
     */
    protected ObjectInt insertHideFixedColumns;
    protected ObjectInt insertHideFixedRows;
    /**
     * 0, or 1 when inserting after, so the mark lands one slot past the addressed column.
     */
    protected int insertColumnOffset;
    protected int insertRowOffset;
    /**
     * Empty grid lines created once in the constructor.
     */
    protected IMxGridLine columnNew;
    protected IMxGridLine rowNew;
    /**
     * Stays null when there is no table interface or query view; it is handed to the message
     * helper as it is.
     */
    protected IApplication application;
    protected IQueryView queryView;
    /**
     * True once init has run with a query view; false after construction and when init found no
     * query view.
     */
    protected boolean hasInitialized;


    /**
     * Collects warnings and errors raised while settings are read and addresses resolved; bound to
     * this matrix and the application.
     */
    private final ExitVectorDynamicGridMatrixMessageHelper messageHelper;

    /**
     * Stores the current settings for the matrix.
     */
    private final IExitVectorDynamicGridSettingsInternal settings;

    /**
     * Defines the current interface to the result set.
     */
    private final ITableInterface tableInterface;

    /**
     * Standard constructor with the parameters specifying the position of the
     * exit vector, the current table interface/result set and the initial set
     * of parameters defining the behavior of the matrix.
     * 
     * @param client
     *            genericClientType
     * @param origin
     *            origin matrix
     * @param exitVectorIndex
     *            associated exit vector index.
     * @param tableInterface
     *            ITableInterface.
     * @param settings
     *            initial settings.
     */
    public ExitVectorDynamicGridMatrixBaseInit(GenericClientType client, IMxGridMatrix origin, int exitVectorIndex,
            ITableInterface tableInterface, IExitVectorDynamicGridSettings settings) {
        // Registers this matrix under the name "DynamicGrid" with the origin matrix; the rows,
        // columns and fixed counts read later come from this superclass.
        super("DynamicGrid", origin);
        this.exitVectorIndex = exitVectorIndex;
        this.tableInterface = tableInterface;
        // Without a table interface the query view, and then the application, stay null; init
        // later stops early in that case and leaves hasInitialized false.
        if (this.tableInterface != null) {
            this.queryView = this.tableInterface.getSettings().getQueryView();
        }
        if (this.queryView != null) {
            this.application = this.queryView.getApplication();
        }
        // The helper is built before the client check below, because that check may already report
        // a warning through it.
        messageHelper = new ExitVectorDynamicGridMatrixMessageHelper(this.application, this);

        // A null client skips the check; a different client only produces a warning, and init
        // later works with the matrix's own client.
        if (client != null && !client.equals(this.getMatrixClient())) {
            messageHelper.addMessage(Level.WARNING,
                    "Constructor of ExitVectorDynamicGridMatrix received different client.");
        }
        // Settings are loaded into a new internal object from the given settings' properties, so a
        // null settings argument fails here; the setPosition, setTupleIndex and setValueFirstLast
        // calls in this class go to this internal object.
        this.settings = new ExitVectorDynamicGridSettingsInternal();
        this.settings.setSettings(settings.getProperties());
        hasInitialized = false;
        columnNew = new MxGridLine();
        rowNew = new MxGridLine();
        // Starts with bottom result alignment; getIndexOfAddress switches it to top when the
        // matched characteristic's axis aligns results at the top, and the LAST hide correction
        // reads it.
        this.settings.setResultAlignmentTop(false);

    }

    /**
     * Exposes the internal settings object rather than the one passed to the constructor, so
     * subclasses see the tuple indexes and flags set during init.
     */
    protected IExitVectorDynamicGridSettingsInternal getSettings() {
        return settings;
    }

    protected ExitVectorDynamicGridMatrixMessageHelper getMessageHelper() {
        return messageHelper;
    }

    /**
     * Recomputes the address and mark arrays from scratch. Order matters: settings are evaluated
     * first, reset clears marks of an earlier run, the column and row indexes are searched next,
     * and only then are the arrays sized, since their size depends on which index was found and on
     * the operation. Without a query view the method returns after reset with hasInitialized false
     * and both arrays null.
     */
    protected void init() {
        // Evaluates the settings for this matrix's client and the query view, reporting through
        // the message helper; address type, range, member type and position are read only after
        // this call.
        settings.getSettings(this.getMatrixClient(), queryView, messageHelper);
        hasInitialized = true;
        reset();
        // hasInitialized was set true before reset; it is turned back off here so that callers can
        // tell no addressing took place.
        if (this.queryView == null) {
            hasInitialized = false;
            return;
        }

        // get lines as objects to get access to the tuples
        IMxGridLine gridLineColumn = getFirstLineWithTuple(0);
        // Axis 0 yields the first row past the fixed header and axis 1 the first column past it;
        // either is null when that side has no data line, and getIndexOfAddress then finds no
        // tuple-based address.
        IMxGridLine gridLineRow = getFirstLineWithTuple(1);

        // get cell address
        column = getIndexOfAddress(gridLineColumn, 2, getFixedColumnsCount(), getColumnCount());
        // The column index is counted across the tuple of the first data row and the row index
        // across the tuple of the first data column. The values 2 and 1 are compared with the
        // settings' axes value to filter the result; the fixed and total counts bound the header,
        // data and index cases.
        row = getIndexOfAddress(gridLineRow, 1, getFixedRowsCount(), getRowCount());

        // if column or row cell address
        if ((column != -1) && (settings.getOperation() == IExitVectorDynamicGridSettingsInternal.OPERATION_INSERT)) {

            // Arrays are sized here only for an insert with a found column address. Without a
            // member type one column is inserted, so one extra slot suffices; with a member type
            // the inserts run across rows, so the row array is doubled, e.g. 6 rows give 12 slots.
            if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
                insertHideColumns = new ObjectInt(0);
                insertHideFixedColumns = new ObjectInt(0);
                // initialize boolean arrays for default and hide
                columns = new boolean[super.getColumnCount() + 1];
                // Inserting after puts every mark one slot past the addressed line; before keeps
                // the offset 0 left by reset.
                if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_AFTER) {
                    insertColumnOffset = 1;
                }
            } else {
                // ColumnMember with Column as address
                rows = new boolean[super.getRowCount() * 2];
                // Fresh counters start at zero on each init; fillLine advances them as it marks
                // inserted rows.
                insertHideRows = new ObjectInt(0);
                insertHideFixedRows = new ObjectInt(0);
                if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_AFTER) {
                    insertRowOffset = 1;
                }
            }
        }

        // if row or column cell address
        if ((row != -1) && (settings.getOperation() == IExitVectorDynamicGridSettingsInternal.OPERATION_INSERT)) {
            if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {

                // Mirror of the column case: a found row address with no member type adds one row
                // slot, e.g. 8 rows give 9 slots.
                rows = new boolean[super.getRowCount() + 1];
                insertHideRows = new ObjectInt(0);
                insertHideFixedRows = new ObjectInt(0);
                if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_AFTER) {
                    insertRowOffset = 1;
                }
            } else {
                // With a member type and a row address the inserts run across columns, so the
                // column array is doubled, e.g. 4 columns give 8 slots.
                columns = new boolean[super.getColumnCount() * 2];
                insertHideColumns = new ObjectInt(0);
                insertHideFixedColumns = new ObjectInt(0);
                if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_AFTER) {
                    insertColumnOffset = 1;
                }
            }
        }

        // if no initialization has taken place, because we are filling a
        // column or row member type
        if (columns == null) {
            // Change operations, or an insert on the other axis only, leave an array unset; it
            // then gets one slot per existing line and its counter stays null, so marks land on
            // the lines themselves.
            columns = new boolean[super.getColumnCount()];
        }
        if (rows == null) {
            rows = new boolean[super.getRowCount()];
        }

        // fill lines with exit vector
        if ((column != -1) && (row == -1)) {
            // The cases choose which axis is scanned: a column address alone passes rows as the
            // current axis, a row address alone passes columns; with neither or both found,
            // columns are passed as the current axis. The remaining arguments follow the helper's
            // parameter order, including column, row and this matrix.
            ExitVectorDynamicGridMatrixBaseInitHelper.fillLines(rows, columns, row, column, insertRowOffset,
                    insertColumnOffset, insertHideRows, insertHideFixedRows, insertHideColumns, insertHideFixedColumns,
                    getFixedRowsCount(), getRowCount(), getFixedColumnsCount(), getColumnCount(), settings, column, row,
                    this, application);
        } else if (((column == -1) && (row != -1))) {
            ExitVectorDynamicGridMatrixBaseInitHelper.fillLines(columns, rows, column, row, insertColumnOffset,
                    insertRowOffset, insertHideColumns, insertHideFixedColumns, insertHideRows, insertHideFixedRows,
                    getFixedColumnsCount(), getColumnCount(), getFixedRowsCount(), getRowCount(), settings, column, row,
                    this, application);
        } else if (((column == -1) && (row == -1))) {
            ExitVectorDynamicGridMatrixBaseInitHelper.fillLines(columns, rows, column, row, insertRowOffset,
                    insertColumnOffset, insertHideColumns, insertHideFixedColumns, insertHideRows, insertHideFixedRows,
                    getFixedColumnsCount(), getColumnCount(), getFixedRowsCount(), getRowCount(), settings, column, row,
                    this, application);
        } else if (((column != -1) && (row != -1))) {
            ExitVectorDynamicGridMatrixBaseInitHelper.fillLines(columns, rows, column, row, insertRowOffset,
                    insertColumnOffset, insertHideColumns, insertHideFixedColumns, insertHideRows, insertHideFixedRows,
                    getFixedColumnsCount(), getColumnCount(), getFixedRowsCount(), getRowCount(), settings, column, row,
                    this, application);
        }
    }

    // resets original setup
    protected void reset() {
        // reset
        column = -1;
        // Clears every result of an earlier init so a new run starts with no address, no arrays,
        // no insert counters and zero offsets; init calls it after the settings are evaluated and
        // before any search.
        row = -1;
        columns = null;
        rows = null;
        // One tuple slot per configured address dimension, each -1 for not found;
        // getIndexOfAddress fills them and the member-type checks read slot 0, or every slot for
        // tuple addresses.
        settings.setTupleIndex(new int[settings.getAddressDimension().length]);
        for (int i = 0; i < settings.getAddressDimension().length; i++) {
            settings.getTupleIndex()[i] = -1;
        }
        // reset hide count
        insertHideColumns = null;
        // Null counters tell fillLine to mark lines at their own index instead of shifting them
        // for inserts.
        insertHideRows = null;
        insertHideFixedColumns = null;
        insertHideFixedRows = null;
        insertColumnOffset = 0;
        insertRowOffset = 0;
    }

    // Method to get first line of axis with tuple
    private IMxGridLine getFirstLineWithTuple(int axis) {
        // Returns the first line past the fixed header on the requested side, whose custom object
        // is expected to carry a result set tuple; null when the fixed count is negative or covers
        // every line, e.g. 2 fixed rows in a 2-row grid.
        IMxGridLine line = null;
        if (axis == 0) {
            if (super.getFixedRowsCount() < super.getRowCount() && super.getFixedRowsCount() >= 0) {
                line = super.getRow(super.getFixedRowsCount());
                super.getRow(0);
            }
        } else if (axis == 1) {
            if (super.getFixedColumnsCount() < super.getColumnCount() && super.getFixedColumnsCount() >= 0) {
                line = super.getColumn(super.getFixedColumnsCount());
                super.getColumn(0);
            }
        }
        return line;
    }

    // Get cell address;
    private int getIndexOfAddress(IMxGridLine line, int axesOnly, int fixedCount, int count) {
        // Resolves the address to a line index on one axis, or -1. Tuple-like address types search
        // the given line's tuple; header, data, header-data and index types derive the index from
        // the fixed count, the total count or the configured index. A found index then gets the
        // configured offset and is dropped outside 0 to count - 1. As side effects it records
        // tuple positions and result alignment in the settings, and the header-data case may
        // rewrite the position.
        int index = -1;

        // Dimension, key figure structure and tuple addresses need a tuple on the line; without
        // one index stays -1 through the axes filter and the offset step.
        if ((settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DIMENSION) || (settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE)
                || (settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE)) {
            if (line != null) {
                Object customObject = line.getCustomObject();
                // The instanceof test already rejects null; lines carrying other objects also give
                // no address.
                if (customObject != null && customObject instanceof IRsAxisTuple) {
                    IRsAxisTuple tuple = (IRsAxisTuple) customObject;

                    // search characteristic
                    int current = 0;
                    // current counts the grid lines taken by the tuple elements passed so far: one
                    // per result set presentation of the characteristic plus one per presentation
                    // of each result set attribute. Example: a first characteristic with key and
                    // text and one single-presentation attribute takes 3 lines, so a matching
                    // second characteristic starts at current 3.
                    for (int tupleIndex = 0; tupleIndex < tuple.size(); tupleIndex++) {
                        Alignment alignment;
                        // Position in the address dimension list; it picks the tuple index slot to
                        // record and restarts at 0 for every tuple element.
                        int addressDimensionIndex = 0;
                        IRsAxisTupleElement tupleElement = tuple.getElement(tupleIndex);
                        IRestrictedModifiableList<Presentation> resultSetPresentations = tupleElement
                                .getCharacteristic().getResultSetPresentations();
                        IModifiableList<IQvAttribute> resultSetAttributes = tupleElement.getCharacteristic()
                                .getResultSetAttributes();
                        String presentation;
                        String nameDimension = tupleElement.getCharacteristic().getName();
                        // Each tuple element is compared with every configured address dimension;
                        // a name match records the element's tuple position in that dimension's
                        // slot.
                        for (String addressDimension : settings.getAddressDimension()) {
                            if (nameDimension != null && nameDimension.equals(addressDimension)) {
                                settings.getTupleIndex()[addressDimensionIndex] = tupleIndex;

                                IRsAxis rsAxis = tuple.getAxis();
                                IQvAxis qvAxis = rsAxis.getAxis();
                                // Result alignment of the axis owning the matched tuple is stored,
                                // so the flag follows the last matched characteristic.
                                alignment = qvAxis.getResultAlignment();

                                if (alignment.equals(Alignment.TOP)) {
                                    settings.setResultAlignmentTop(true);
                                } else {
                                    settings.setResultAlignmentTop(false);
                                }

                                // Without a presentation or attribute filter the characteristic's
                                // first line is the address. Non-tuple types stop at the first
                                // match; tuple types keep searching, but only the first address
                                // dimension sets index.
                                if (settings.getAddressPresentation() == null && settings.getAddressAttribute() == null) {
                                    if (settings.getAddressType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE) {
                                        index = current;
                                        break;
                                    }
                                    if (addressDimensionIndex == 0) {
                                        index = current;
                                    }

                                }

                                // With only a presentation filter, index points at the matching
                                // presentation, e.g. presentations key, text with filter text give
                                // current + 1. Presentations before it advance current; when none
                                // matches, current has moved past them all.
                                if (settings.getAddressPresentation() != null && settings.getAddressAttribute() == null) {
                                    for (int j = 0; j < resultSetPresentations.size(); j++) {

                                        Presentation p = resultSetPresentations.get(j);
                                        presentation = p.getName();
                                        if (presentation.equals(settings.getAddressPresentation())) {
                                            index = current;
                                            break;
                                        }
                                        current++;
                                    }
                                } else {
                                    // Otherwise the characteristic's presentation lines are
                                    // skipped so current reaches its attribute lines.
                                    current += resultSetPresentations.size();
                                }

                                // With an attribute filter, attributes are walked in result set
                                // order; the named attribute gives its first line, or, with a
                                // presentation also set, the line of that presentation. Every
                                // attribute's presentation lines advance current.
                                if (settings.getAddressAttribute() != null) {
                                    // there are characteristic attributes
                                    String nameAttribute;
                                    for (int j = 0; j < resultSetAttributes.size(); j++) {
                                        IQvAttribute attribute = resultSetAttributes.get(j);
                                        IRestrictedModifiableList<Presentation> resultSetAttributePresentations = attribute
                                                .getResultSetPresentations();
                                        nameAttribute = attribute.getName();
                                        if (nameAttribute.equals(settings.getAddressAttribute())) {
                                            if (settings.getAddressPresentation() == null) {
                                                index = current;
                                                break;
                                            } else {
                                                for (int k = 0; k < resultSetAttributePresentations.size(); k++) {
                                                    Presentation p = resultSetAttributePresentations
                                                            .get(k);
                                                    presentation = p.getName();
                                                    if (presentation.equals(settings.getAddressPresentation())) {
                                                        index = current;
                                                        break;
                                                    }
                                                    current++;
                                                }
                                            }
                                        }
                                        current += resultSetAttributePresentations.size();
                                    }
                                    // For tuple addresses the dimension loop ends after the
                                    // attribute search.
                                    if (settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE) {
                                        break;
                                    }
                                } else {
                                    // Without an attribute filter the attribute lines are only
                                    // counted, keeping current aligned for later tuple elements.
                                    for (int j = 0; j < resultSetAttributes.size(); j++) {
                                        IQvAttribute attribute = resultSetAttributes.get(j);
                                        IRestrictedModifiableList<Presentation> resultSetAttributePresentations = attribute
                                                .getResultSetPresentations();
                                        current += resultSetAttributePresentations.size();
                                    }
                                }
                            } else {

                                // A non-matching element can still be the address: for key figure
                                // structure addresses a structure containing key figures is taken
                                // at its first line and its tuple position recorded.
                                IQvCharacteristic characteristic = tupleElement.getCharacteristic();
                                if (settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE
                                        && (characteristic instanceof IQvStructure)) {
                                    IQvStructure structure = (IQvStructure) characteristic;
                                    if (structure.containsKeyfigures()) {
                                        settings.getTupleIndex()[addressDimensionIndex] = tupleIndex;
                                        index = current;
                                        break;

                                    }
                                }

                                nameDimension = characteristic.getName();
                                String nameAlternative = characteristic.getAlternativeName();
                                // The first address dimension is also matched against the
                                // characteristic's alternative name; index then points at the
                                // requested presentation, or at the first line. If the
                                // presentation is not found, current has moved past all
                                // presentation lines and index takes that value.
                                if (addressDimensionIndex == 0 && (nameDimension.equals(settings.getAddressDimension()[0])
                                        || (nameAlternative != null
                                                && nameAlternative.equals(settings.getAddressDimension()[0])))) {
                                    settings.getTupleIndex()[addressDimensionIndex] = tupleIndex;
                                    if (settings.getAddressPresentation() != null) {
                                        for (int j = 0; j < resultSetPresentations.size(); j++) {
                                            Presentation p = resultSetPresentations.get(j);
                                            presentation = p.getName();
                                            if (presentation.equals(settings.getAddressPresentation())) {
                                                break;
                                            }
                                            current++;
                                        }
                                    }
                                    index = current;
                                    break;
                                }

                                // No match for this dimension: the element's full width, its
                                // presentations plus every attribute presentation, is added to
                                // current.
                                current += resultSetPresentations.size();
                                for (int j = 0; j < resultSetAttributes.size(); j++) {
                                    IQvAttribute attribute = resultSetAttributes.get(j);
                                    IRestrictedModifiableList<Presentation> resultSetAttributePresentations = attribute
                                            .getResultSetPresentations();
                                    current += resultSetAttributePresentations.size();
                                }
                            }
                            addressDimensionIndex++;
                        }
                        // Non-tuple types stop at the first element that produced an index; tuple
                        // types scan the whole tuple so each dimension's position gets recorded.
                        if (index != -1 && settings.getAddressType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE) {

                            break;
                        }
                    }
                }
            }
            // When the axes setting is not both axes and equals the value passed for this axis,
            // the found index is discarded.
            if (settings.getAxes() != IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES) {
                if (settings.getAxes() == axesOnly) {
                    index = -1;
                }
            }
        }

        else if ((settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER) && (settings.getOperation() != IExitVectorDynamicGridSettingsInternal.OPERATION_CHANGE)) {
            // Header addresses, for any operation except change, apply when the axes setting
            // equals this axis' value or is both axes.
            if ((settings.getAxes() == axesOnly) || (settings.getAxes() == IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES)) {
                // Before picks the first header line; after picks the last fixed line, e.g. 3
                // fixed lines give index 2.
                if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_BEFORE) {
                    index = 0;
                } else if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_AFTER) {
                    index = fixedCount - 1;
                }
            }
        } else if ((settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DATA) && (settings.getOperation() != IExitVectorDynamicGridSettingsInternal.OPERATION_CHANGE)) {
            // Data addresses follow the same axes rule; before picks the first line past the
            // header and after picks count minus 2, e.g. 10 lines give index 8.
            if ((settings.getAxes() == axesOnly) || (settings.getAxes() == IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES)) {
                if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_BEFORE) {
                    index = fixedCount;
                } else if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_AFTER) {
                    index = count - 1 - 1;
                }
            }
        } else if (settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER_DATA) {
            // Java binds && before ||, so this holds when the operation is not change and the axes
            // match, or whenever both axes are set; the inner check then requires a non-change
            // operation.
            if (settings.getOperation() != IExitVectorDynamicGridSettingsInternal.OPERATION_CHANGE && (settings.getAxes() == axesOnly) || (settings.getAxes() == IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES)) {
                if (settings.getOperation() != IExitVectorDynamicGridSettingsInternal.OPERATION_CHANGE) {
                    // The address is the first data line; an after position is rewritten to 0 in
                    // the internal settings, and every later reader of the position sees that
                    // value.
                    index = fixedCount;
                    if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_AFTER) {
                        settings.setPosition(0);
                    }
                }
            }
        } else if (settings.getAddressType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_INDEX) {
            // Index addresses take the configured index directly on a matching axis and drop it at
            // or past the line count, e.g. index 7 with 7 lines gives -1; negative indexes are
            // left to the offset check.
            if ((settings.getAxes() == axesOnly) || (settings.getAxes() == IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES)) {
                index = settings.getAddressIndex();
                if (index >= count) {
                    index = -1;
                }
            }
        }

        // apply the address offset and drop indexes outside the grid
        if (index != -1) {
            // Example: index 8 with offset 3 on a 10-line axis gives 11 and becomes -1; offset -9
            // gives -1 too, while offset 1 gives 9.
            index += settings.getAddressOffset();
            if (index >= count) {
                index = -1;
            } else if (index < 0) {
                index = -1;
            }
        }

        return index;
    }

    /**
     * Computes the scanned range on the current axis and the marked block on the other axis from
     * address type and range, then marks lines through the member-type routine. Unsupported
     * combinations are reported to the message helper and leave all bounds at 0, so nothing is
     * marked.
     */
    private void
            fillLines(boolean[] currentLines, boolean[] otherLines, int currentLine, int otherLine,
                    int currentInsertOffset, int otherInsertOffset, ObjectInt currentInsertHide,
                    ObjectInt currentInsertHideFixed, ObjectInt otherInsertHide,
                    ObjectInt otherInsertHideFixed, int currentFixedCount, int currentCount,
                    int otherFixedCount, int otherCount) {

        // initialize loop boundaries in default case
        int currentStart = 0;
        // Ends are exclusive; an other-axis start of -1 disables marking that axis in fillLine.
        int currentEnd = 0;
        int otherStart = 0;
        int otherEnd = 0;
        // otherData makes fillLine unmark the addressed line after marking the other range;
        // otherFilled starts false so the first fillLine call marks the other axis.
        boolean otherData = false;
        boolean otherFilled = false;

        // define address
        switch (settings.getAddressType()) {

        // Dimension address, cell address with tuple index
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DIMENSION:
        // Tuple-based addresses place the other-axis block relative to the found line otherLine;
        // the current axis is scanned over its data lines unless a header range takes in the
        // header.
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE:
            switch (settings.getAddressRange()) {

            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_CELL:
                currentStart = currentFixedCount;
                currentEnd = currentCount;
                otherStart = otherLine;
                otherEnd = otherLine + 1;
                break;

            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_ALL:
                // All: from the addressed line to the end of the other axis.
                currentStart = currentFixedCount;
                currentEnd = currentCount;
                otherStart = otherLine;
                otherEnd = otherCount;
                break;

            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER:
                // fall trough
            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_NON_TOTAL:
                // Header ranges scan from 0; member type ALL stops at the header, others run
                // through every line. The other block runs from the addressed line to the fixed
                // count, so it is empty when that line lies past the header.
                currentStart = 0;
                if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL) {
                    currentEnd = currentFixedCount;
                } else {
                    currentEnd = currentCount;
                }
                otherStart = otherLine;
                otherEnd = otherFixedCount;
                break;

            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA:
                // fall trough
            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL:
                // Header and data: the whole current axis, and the other axis from the addressed
                // line to its end.
                currentStart = 0;
                currentEnd = currentCount;
                otherStart = otherLine;
                otherEnd = otherCount;
                break;

            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA:
                // fall trough
            case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA_NON_TOTAL:
                // Data: data lines on both axes, with the addressed line itself cleared afterwards
                // through otherData.
                currentStart = currentFixedCount;
                currentEnd = currentCount;
                otherStart = otherFixedCount;
                otherEnd = otherCount;
                otherData = true;
                break;

            default:
                // An unknown range leaves the bounds at 0, so nothing is marked.
                messageHelper.addMessage(Level.ERROR, "Unkown switch value: this.address_range "
                        + settings.getAddressRange());
                break;

            }
            if (settings.getAddressType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_KEYFIGURE_STRUCTURE) {
                if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
                    currentStart = 0;
                }
            }
            break;

        // header cell address
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER:
            // check address member type compliance
            if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
                // Header addresses accept no member type; the bounds depend on the axes setting
                // and on the operation mode.
                switch (settings.getAxes()) {

                case IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES:
                    switch (settings.getOperationMode()) {

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
                        // Change on both axes covers the whole grid.
                        currentStart = 0;
                        currentEnd = currentCount;
                        otherStart = 0;
                        otherEnd = otherCount;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
                        currentStart = 0;
                        currentEnd = 1;
                        otherStart = 0;
                        otherEnd = 1;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
                        currentStart = currentFixedCount - 1;
                        currentEnd = currentFixedCount;
                        otherStart = otherFixedCount - 1;
                        otherEnd = otherFixedCount;
                        break;

                    default:
                        break;

                    }
                    break;

                case IExitVectorDynamicGridSettingsInternal.AXES_ROWS_ONLY:
                    switch (settings.getOperationMode()) {

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
                        // Rows only: change covers every current line and the header of the other
                        // axis.
                        currentStart = 0;
                        currentEnd = currentCount;
                        otherStart = 0;
                        otherEnd = otherFixedCount;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
                        // Start -1 and end 0 run the loop once with line -1, which fillLine skips
                        // on the current axis, so only the single line on the other axis is
                        // marked.
                        currentStart = -1;
                        currentEnd = 0;
                        otherStart = 0;
                        otherEnd = 1;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
                        currentStart = -1;
                        currentEnd = 0;
                        otherStart = otherFixedCount - 1;
                        otherEnd = otherFixedCount;
                        break;

                    default:
                        break;
                    }
                    break;

                case IExitVectorDynamicGridSettingsInternal.AXES_COLUMNS_ONLY:
                    switch (settings.getOperationMode()) {

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
                        // Columns only: change covers the current axis header and every line of
                        // the other axis.
                        currentStart = 0;
                        currentEnd = currentFixedCount;
                        otherStart = 0;
                        otherEnd = otherCount;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
                        currentStart = -1;
                        currentEnd = 0;
                        otherStart = 0;
                        otherEnd = 1;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
                        currentStart = -1;
                        currentEnd = 0;
                        otherStart = otherFixedCount - 1;
                        otherEnd = otherFixedCount;
                        break;

                    default:
                        break;
                    }
                    break;

                default:
                    break;
                }
            } else {
                messageHelper.addMessage(Level.ERROR,
                        "ADDRESS_TYPE_HEADER not allowed with ADDRESS_MEMBER_TYPE "
                                + settings.getAddressMemberType());
            }
            break;

        // header and data cell address
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_HEADER_DATA:
            // check address member type compliance
            if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
                // Header and data without member type cover every line of both axes.
                currentStart = 0;
                currentEnd = currentCount;
                otherStart = 0;
                otherEnd = otherCount;
            } else {
                messageHelper.addMessage(Level.ERROR,
                        "ADDRESS_TYPE_HEADER_DATA not allowed with ADDRESS_MEMBER_TYPE "
                                + settings.getAddressMemberType());
            }
            break;

        // data cell address
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_DATA:

            // Data addresses use the same bounds for every axes setting: change covers the data
            // block, insert before marks the first data line of each axis and insert after the
            // last line.
            if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {
                switch (settings.getAxes()) {

                case IExitVectorDynamicGridSettingsInternal.AXES_BOTH_AXES:
                    switch (settings.getOperationMode()) {

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
                        currentStart = currentFixedCount;
                        currentEnd = currentCount;
                        otherStart = otherFixedCount;
                        otherEnd = otherCount;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
                        currentStart = currentFixedCount;
                        currentEnd = currentFixedCount + 1;
                        otherStart = otherFixedCount;
                        otherEnd = otherFixedCount + 1;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
                        currentStart = currentCount - 1;
                        currentEnd = currentCount - 0;
                        otherStart = otherCount - 1;
                        otherEnd = otherCount - 0;
                        break;

                    default:
                        break;

                    }
                    break;

                case IExitVectorDynamicGridSettingsInternal.AXES_ROWS_ONLY:
                    switch (settings.getOperationMode()) {

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
                        currentStart = currentFixedCount;
                        currentEnd = currentCount;
                        otherStart = otherFixedCount;
                        otherEnd = otherCount;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
                        currentStart = currentFixedCount;
                        currentEnd = currentFixedCount + 1;
                        otherStart = otherFixedCount;
                        otherEnd = otherFixedCount + 1;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
                        currentStart = currentCount - 1;
                        currentEnd = currentCount - 0;
                        otherStart = otherCount - 1;
                        otherEnd = otherCount - 0;
                        break;

                    default:
                        break;
                    }
                    break;

                case IExitVectorDynamicGridSettingsInternal.AXES_COLUMNS_ONLY:
                    switch (settings.getOperationMode()) {

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
                        currentStart = currentFixedCount;
                        currentEnd = currentCount;
                        otherStart = otherFixedCount;
                        otherEnd = otherCount;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
                        currentStart = currentFixedCount;
                        currentEnd = currentFixedCount + 1;
                        otherStart = otherFixedCount;
                        otherEnd = otherFixedCount + 1;
                        break;

                    case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
                        currentStart = currentCount - 1;
                        currentEnd = currentCount - 0;
                        otherStart = otherCount - 1;
                        otherEnd = otherCount - 0;
                        break;

                    default:
                        break;
                    }
                    break;

                default:
                    break;
                }
            } else {
                messageHelper.addMessage(Level.ERROR, "ADDRESS_TYPE_DATA not allowed with ADDRESS_MEMBER_TYPE "
                        + settings.getAddressMemberType());
            }
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_INDEX:
            // check address member type compliance
            if (settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON) {

                // Index addresses scan just the found line, or the whole current axis when none
                // was found there; the other axis gets only its addressed line.
                if (currentLine != -1) {
                    currentStart = currentLine;
                    currentEnd = currentLine + 1;
                } else {
                    currentStart = 0;
                    currentEnd = currentCount;
                }
                otherStart = otherLine;
                otherEnd = otherLine + 1;

                // correct range if required
                switch (settings.getAddressRange()) {

                case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER:
                    // fall trough
                case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_HEADER_NON_TOTAL:
                    if (currentLine == -1) {
                        if (currentEnd > currentFixedCount) {
                            currentEnd = currentFixedCount;
                        }
                    } else {
                        if ((currentEnd > currentFixedCount) && (otherEnd > otherFixedCount)) {
                            currentEnd = currentFixedCount;
                            otherEnd = otherFixedCount;
                        }
                    }
                    break;

                case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA:
                    // fall trough
                case IExitVectorDynamicGridSettingsInternal.ADDRESS_RANGE_DATA_NON_TOTAL:
                    // Data ranges lift the scan start out of the header, e.g. start 0 with 2 fixed
                    // lines becomes 2.
                    if (currentStart < currentFixedCount) {
                        currentStart = currentFixedCount;
                    }
                    break;

                default:
                    break;
                }
            } else {
                messageHelper.addMessage(Level.ERROR,
                        "ADDRESS_TYPE_INDEX not allowed with ADDRESS_MEMBER_TYPE "
                                + settings.getAddressMemberType());
            }
            break;

        default:
            break;
        }

        // define lines boundaries and hide
        switch (settings.getAddressMemberType()) {
        // no member specified
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON:
            // Without a member type every line in the current range is marked through
            // fillLinesMemberTypeNon.
            fillLinesMemberTypeNon(currentLines, otherLines, currentLine, otherLine,
                    currentInsertOffset, otherInsertOffset, currentInsertHide, currentInsertHideFixed,
                    otherInsertHide, otherInsertHideFixed, currentFixedCount, currentCount, otherFixedCount,
                    otherCount, currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);
            break;

        // all members
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL:
            // ALL and the filtering member types share fillLinesMemberType; getCondition,
            // getConditionDefault and the loop helpers make the per-type difference.
            fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset,
                    otherInsertOffset, currentInsertHide, currentInsertHideFixed, otherInsertHide,
                    otherInsertHideFixed, currentFixedCount, currentCount, otherFixedCount, otherCount,
                    currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT: // fall through all cases till case 10
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE:
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE:
            fillLinesMemberType(currentLines, otherLines, currentLine, otherLine, currentInsertOffset,
                    otherInsertOffset, currentInsertHide, currentInsertHideFixed, otherInsertHide,
                    otherInsertHideFixed, currentFixedCount, currentCount, otherFixedCount, otherCount,
                    currentStart, currentEnd, otherStart, otherEnd, otherData, otherFilled);
            break;

        default:
            // Unknown member types mark nothing and are reported.
            messageHelper.addMessage(Level.ERROR, "Unkown switch value: this.address_member_type "
                    + settings.getAddressMemberType());
            break;
        }
    }

    // ///////////help functions per member type///////////////////////////

    private boolean getCondition(IRsAxisTuple tuple, String valueCurrent, String valueCompare,
            String valueLeftCurrent, String valueLeftCompare) {
        // Decides whether one line's member on the addressed characteristic qualifies under the
        // member type. valueCurrent is its member key, valueCompare the last accepted key, and the
        // Left values the member one tuple position to the left on this and the previous line.
        // FIRST and LAST keep state in the settings between calls, so lines must be fed in scan
        // order.
        boolean condition = false;

        switch (settings.getAddressMemberType()) {
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON:
            return true;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL:
            return true;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT:

            // dim1 is it met for tuple entries
            if (settings.getAddressType() != IExitVectorDynamicGridSettingsInternal.ADDRESS_TYPE_TUPLE) {
                // Non-tuple addresses compare against the first configured member.
                condition = valueCurrent.equals(settings.getAddressMember()[0]);
            }
            // else loop through dimensions and check if all of them are
            // equal
            else {
                // Tuple addresses need every address dimension's member to match, each read at its
                // recorded tuple position and compared with the address member at that same
                // position.
                condition = true;
                for (int i = 0; i < settings.getAddressDimension().length; i++) {
                    valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[i]);
                    if (!valueCurrent.equals(settings.getAddressMember()[settings.getTupleIndex()[i]])) {
                        return false;
                    }
                }
            }
            return condition;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION:
            // Collection: any listed member qualifies; an empty list rejects every line.
            for (String element : settings.getAddressMember()) {
                // dimension contains one of the members
                if (valueCurrent.equals(element)) {
                    return true;
                }
            }
            condition = false;
            return condition;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST:
            // for blocks bewteen first and last neglect "SUMME" node because
            // it is not part of the block
            if ((valueLeftCurrent != null) && (valueLeftCurrent.equals(valueLeftCompare) == false)) {
                // A change of the left neighbour starts a new block, so the stored block member is
                // cleared before the checks below.
                settings.setValueFirstLast(null);
            }
            // Accepted cases: the very first line with no left context; a line after one with no
            // left value; the first line of a new left block; a line whose member is the stored
            // one (== comparison); any non-"SUMME" line once the stored member is cleared. Each
            // acceptance stores the line's member.
            if (valueLeftCompare == null && valueLeftCurrent == null && valueCompare == null
                    && valueCurrent != null && valueCurrent.equals("SUMME") == false) {
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if (valueLeftCompare == null && valueLeftCurrent != null
                    && valueLeftCurrent.equals("SUMME") == false) {
                // first element in block after sum
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if ((valueLeftCurrent != null && valueLeftCurrent.equals(valueLeftCompare) == false)
                    && valueCurrent.equals("SUMME") == false) {
                // last element in block before sum
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if (settings.getValueFirstLast() == valueCurrent && valueCurrent.equals("SUMME") == false) {
                // set none "SUMME" entry and use it to check for last
                // element in block
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if (settings.getValueFirstLast() == null && valueCurrent.equals("SUMME") == false) {
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else {
                condition = false;
            }
            return condition;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST:
            // for blocks first and last neglect "SUMME" node because it is
            // not part of the block
            if ((valueLeftCurrent != null) && (valueLeftCurrent.equals(valueLeftCompare) == false)) {
                // LAST runs the same checks as FIRST; the difference comes from the backward loop
                // of getLoopStart and the swapped insert mode, so a block's last line is met
                // first.
                settings.setValueFirstLast(null);
            }
            if (valueLeftCompare == null && valueLeftCurrent == null && valueCompare == null
                    && valueCurrent != null && valueCurrent.equals("SUMME") == false) {
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if (valueLeftCompare == null && valueLeftCurrent != null
                    && valueLeftCurrent.equals("SUMME") == false) {
                // first element in block after sum
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if ((valueLeftCurrent != null && valueLeftCurrent.equals(valueLeftCompare) == false)
                    && valueCurrent.equals("SUMME") == false) {
                // last element in block before sum
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if (settings.getValueFirstLast() == valueCurrent && valueCurrent.equals("SUMME") == false) {
                // set none "SUMME" entry and use it to check for last
                // element in block
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else if (settings.getValueFirstLast() == null && valueCurrent.equals("SUMME") == false) {
                settings.setValueFirstLast(valueCurrent);
                condition = true;
            } else {
                condition = false;
            }
            return condition;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL:
            // Total accepts only lines whose key equals "SUMME"; non-total below accepts every
            // other line.
            if (valueCurrent.equals("SUMME")) {
                condition = true;
            }
            return condition;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL:
            if (valueCurrent.equals("SUMME") == false) {
                condition = true;
            }
            return condition;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL:
            // Level: the member must be a hierarchy node at the configured level number; non-node
            // members give -1 and fail.
            int level = getCharateristicMemberLevel(tuple, settings.getTupleIndex()[0]);
            if ((level != -1) && (level == settings.getAddressLevel())) {
                condition = true;
            } else {
                condition = false;
            }
            return condition;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE:
            // Node and non-node test only whether the addressed member is a hierarchy node; a null
            // tuple counts as not a node.
            return (isNode(tuple, settings.getTupleIndex()[0]));

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE:
            return ((isNode(tuple, settings.getTupleIndex()[0])) == false);

        default:
            // Unlisted member types accept every line.
            return true;

        }

    }

    /**
     * Left-neighbour check applied after getCondition: NON, ALL and unknown types accept; the
     * listed filter types reject a line whose left neighbour has the "SUMME" key and accept a
     * missing neighbour. valueLeftCompare is not consulted.
     */
    private boolean getConditionLeft(String valueLeftCurrent, String valueLeftCompare) {
        boolean condition = false;

        switch (settings.getAddressMemberType()) {

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON:
            condition = true;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL:
            condition = true;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE:
            // fall through
        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE:
            if (valueLeftCurrent == null) {
                condition = true;
            } else {
                if (valueLeftCurrent.equals("SUMME") == false) {
                    condition = true;

                } else {
                    condition = false;
                }
            }
            break;

        default:
            condition = true;
            break;
        }

        return condition;
    }

    private boolean getConditionDefault() {
        // Used instead of getCondition when the line has no member value, e.g. a line without a
        // tuple or an unset tuple index; only ALL and NON_TOTAL accept such lines.
        boolean condition = false;

        switch (settings.getAddressMemberType()) {

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_ALL:
            condition = true;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_CURRENT:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_COLLECTION:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_FIRST:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_TOTAL:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_TOTAL:
            condition = true;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LEVEL:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NODE:
            condition = false;
            break;

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_NON_NODE:
            condition = false;
            break;

        default:
            condition = false;
            break;
        }

        return condition;
    }

    private int getLoopStart(int currentStart, int currentEnd) {
        // LAST scans backwards from the last line; e.g. start 2 and end 5 visit 4, 3, 2, while
        // other types visit 2, 3, 4.
        int start = -1;

        switch (settings.getAddressMemberType()) {

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST:
            start = currentEnd - 1;
            break;

        default:
            start = currentStart;
            break;
        }

        return start;
    }

    private boolean getLoopCondition(int currentLine, int currentStart, int currentEnd) {
        // Paired with getLoopStart and getLoopCounter: LAST continues while the line is at or
        // above the start, others while it is below the end.
        boolean condition = true;

        switch (settings.getAddressMemberType()) {

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST:
            condition = currentLine >= currentStart;
            break;

        default:
            condition = currentLine < currentEnd;
            break;
        }

        return condition;
    }

    private int getLoopCounter(int currentLine) {
        // Steps one line down for LAST and one up otherwise.
        int counter = -1;

        switch (settings.getAddressMemberType()) {

        case IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST:
            counter = currentLine - 1;
            break;

        default:
            counter = currentLine + 1;
            break;
        }

        return counter;
    }

    // /////////////////////////////////////////////////////////////////////////////

    private void fillLinesMemberType(boolean[] currentLines, boolean[] otherLines, int currentLine,
            int otherLine, int currentInsertOffset, int otherInsertOffset,
            ObjectInt currentInsertHide, ObjectInt currentInsertHideFixed,
            ObjectInt otherInsertHide, ObjectInt otherInsertHideFixed, int currentFixedCount,
            int currentCount, int otherFixedCount, int otherCount, int currentStart, int currentEnd,
            int otherStart, int otherEnd, boolean otherData, boolean otherFilled) {

        // Marks lines of the current range whose member passes the member-type checks, in the
        // direction set by the loop helpers. Change marks every passing line; insert before marks
        // the first passing line of each run of equal members; insert after marks the line where a
        // run ends, plus the final run after the loop. For LAST with an insert counter the marks
        // are then moved again.
        IRsAxisTuple tuple = null;
        // initialize auxiliary values
        String valueCompare = null;
        String valueCurrent = null;
        String valueLeftCurrent = null;
        String valueLeftCompare = null;
        boolean found = false;
        boolean conditionCurrent = false;
        int offset = 0;
        int step = 0;
        int correction = 0;
        // Local copy, so the LAST swap below leaves the settings untouched.
        int operationMode = settings.getOperationMode();

        // swap operation mode last and first
        if ((settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST) && (settings.getOperationMode() != IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE)) {
            // LAST scans backwards, so the first line of a run in scan order is its last line in
            // grid order; the insert modes are swapped to keep before and after in grid terms.
            if (operationMode == IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE) {
                operationMode = IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER;
            } else {
                operationMode = IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE;
            }
        }
        switch (operationMode) {

        // operation on all lines
        case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_CHANGE:
            // loop lines in drill direction
            currentLine = getLoopStart(currentStart, currentEnd);
            for (; getLoopCondition(currentLine, currentStart, currentEnd); currentLine = getLoopCounter(
                    currentLine)) {
                // Each line's tuple gives the member at tuple slot 0 and its left neighbour at
                // slot 0 minus 1; with slot 0 at 0 or unset the left value is null.
                tuple = getTuple(currentLine);
                valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0]);
                valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);
                // check if currentEntry is part of the action

                if ((valueCurrent) != null) {
                    conditionCurrent = getCondition(tuple, valueCurrent, valueCompare,
                            valueLeftCurrent, valueLeftCompare);
                } else {
                    conditionCurrent = getConditionDefault();
                }

                // initialize first Compare
                if (valueLeftCompare == null) {
                    // The first line with a left value seeds the comparison, so the first block is
                    // not seen as a change.
                    valueLeftCompare = valueLeftCurrent;
                }

                if (valueCurrent != null && conditionCurrent) {

                    valueLeftCurrent = getCharateristicMemberValue(tuple,
                            settings.getTupleIndex()[0] - 1);
                    // left neighbour must not be a sum
                    if (getConditionLeft(valueLeftCurrent, valueLeftCompare)) {

                        // Change marks each passing line; the other axis is marked on the first
                        // such call only, since fillLine returns true.
                        otherFilled = fillLine(currentLines, otherLines, currentLine, currentInsertOffset,
                                currentInsertHide, currentInsertHideFixed, otherInsertHide,
                                otherInsertHideFixed, currentFixedCount, otherFixedCount, otherFilled,
                                otherStart, otherEnd, otherData, otherLine);
                        valueCompare = valueCurrent;

                    }
                }
                // The previous line's left value is kept for the FIRST and LAST block checks on
                // the next line.
                valueLeftCompare = valueLeftCurrent;
            }
            break;

        // operation on first line of block
        case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_BEFORE:
            currentLine = getLoopStart(currentStart, currentEnd);
            // loop lines in drill direction
            for (; getLoopCondition(currentLine, currentStart, currentEnd); currentLine = getLoopCounter(
                    currentLine)) {
                tuple = getTuple(currentLine);
                valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0]);
                valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);
                // check if currentEntry is part of the action

                if ((valueCurrent) != null) {
                    conditionCurrent = getCondition(tuple, valueCurrent, valueCompare,
                            valueLeftCurrent, valueLeftCompare);
                } else {
                    conditionCurrent = getConditionDefault();
                }

                // initialize first Compare
                if (valueLeftCompare == null) {
                    valueLeftCompare = valueLeftCurrent;
                }
                // Insert before marks a passing line whose member differs from the last one seen,
                // so a run of equal members is marked once at its start. The other axis gets no
                // insert counter here.
                if (valueCurrent != null && valueCurrent.equals(valueCompare) == false && conditionCurrent) {
                    valueLeftCurrent = getCharateristicMemberValue(tuple,
                            settings.getTupleIndex()[0] - 1);
                    // test for left neighbour
                    if (getConditionLeft(valueLeftCurrent, valueLeftCompare)) {

                        // fillLine currentLine
                        otherFilled = fillLine(currentLines, otherLines, currentLine, currentInsertOffset,
                                currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount,
                                otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
                        valueCompare = valueCurrent;
                    }

                } else if (valueCurrent != null && valueCurrent.equals(valueCompare) == false
                        && conditionCurrent == false) {
                    // refresh valueCompare if condition is not met
                    valueCompare = valueCurrent;
                }
                valueLeftCompare = valueLeftCurrent;
            }
            break;

        // operation on last line of block
        case IExitVectorDynamicGridSettingsInternal.OPERATION_MODE_INSERT_AFTER:
            currentLine = getLoopStart(currentStart, currentEnd);
            // loop lines in drill direction
            for (; getLoopCondition(currentLine, currentStart, currentEnd); currentLine = getLoopCounter(
                    currentLine)) {

                tuple = getTuple(currentLine);

                valueCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0]);

                valueLeftCurrent = getCharateristicMemberValue(tuple, settings.getTupleIndex()[0] - 1);

                if ((valueCurrent) != null) {
                    conditionCurrent = getCondition(tuple, valueCurrent, valueCompare,
                            valueLeftCurrent, valueLeftCompare);
                } else {
                    conditionCurrent = getConditionDefault();
                }

                // initialize first Compare
                if (valueCompare == null) {
                    // The first line seeds both comparisons; from then on valueCompare follows the
                    // last member that had a value.
                    valueCompare = valueCurrent;
                }
                if (valueLeftCompare == null) {
                    valueLeftCompare = valueLeftCurrent;
                }

                if (found && (!conditionCurrent
                        || ((valueCurrent != null) && (valueCurrent.equals(valueCompare) == false))
                        || ((valueLeftCurrent != null) && (valueLeftCurrent.equals(valueLeftCompare) == false)))) {
                    // fill line
                    if (conditionCurrent && (valueCompare != null) && valueCompare.equals("SUMME")) {
                        conditionCurrent = true;
                    }
                    otherFilled = fillLine(currentLines, otherLines, currentLine - 1, currentInsertOffset,
                            currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount,
                            otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
                    // The current line may start the next run at once when it has a member and
                    // passes.
                    if ((valueCurrent != null) && conditionCurrent) {
                        found = true;
                    } else {
                        found = false;
                    }
                    if (valueCurrent != null) {
                        valueCompare = valueCurrent;
                    }

                } else if (conditionCurrent && getConditionLeft(valueLeftCurrent, valueLeftCompare)) {
                    // condition is met for this line
                    found = true;
                    if (valueCurrent != null) {
                        valueCompare = valueCurrent;

                    }
                }

                valueLeftCompare = valueLeftCurrent;
            }
            // A run still open at the loop's end is closed unless the last left value is "SUMME".
            // Past the start, currentLine - 1 is marked, e.g. a forward scan of 2 to 5 ends at 6
            // and marks 5; otherwise currentLine + 1 is marked, e.g. a backward LAST scan from 5
            // to 2 ends at 1 and marks 2, keeping correction -2 for the move below.
            if (found) {
                // saves last Line if condition is met for last line and if
                // there is a left line and as longs as left Line it is not
                // SUMME
                if ((valueLeftCurrent == null) || ((valueLeftCurrent.equals("SUMME")) == false)) {
                    // for first line also last line
                    if ((currentLine - 1) <= currentStart) {
                        otherFilled = fillLine(currentLines, otherLines, currentLine + 1, currentInsertOffset,
                                currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount,
                                otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
                        correction = -2;
                    } else {
                        otherFilled = fillLine(currentLines, otherLines, currentLine - 1, currentInsertOffset,
                                currentInsertHide, currentInsertHideFixed, null, null, currentFixedCount,
                                otherFixedCount, otherFilled, otherStart, otherEnd, otherData, otherLine);
                    }
                }
            }
            break;

        default:
            break;
        }

        // correct counter for hide
        if ((settings.getAddressMemberType() == IExitVectorDynamicGridSettingsInternal.ADDRESS_MEMBER_TYPE_LAST) && (currentInsertHide != null)) {
            // Only for LAST with an insert counter on the current axis and at least one insert:
            // the shifted marks are moved again, walking the array from the end.
            if (currentInsertHide.get() > 0) {
                if (settings.getPosition() == IExitVectorDynamicGridSettingsInternal.POSITION_BEFORE) {
                    // Before: offset starts one past the insert count and correction gains 2; the
                    // +1 and -1 that follow cancel out.
                    offset = currentInsertHide.get() + 1;
                    step = -2;
                    correction += 2;
                    offset = offset + 1;
                    offset = offset - 1;
                    // fill line
                    for (currentLine = currentEnd - 1; currentLine >= currentStart - 1; currentLine--) {
                        // Each found mark is cleared and set again offset + correction slots away
                        // after offset drops by 2; the walk resumes below the new position, so a
                        // moved mark is not met twice.
                        if (currentLines[currentLine]) {
                            currentLines[currentLine] = false;
                            offset += step;
                            currentLines[currentLine + offset + correction] = true;
                            currentLine = currentLine + offset + correction;
                        }
                    }
                } else {
                    // After: the same walk without the extra 2, except that top result alignment
                    // adds 2; it stops at currentStart.
                    offset = currentInsertHide.get() + 1;
                    step = -2;
                    if (settings.getResultAlignmentTop()) {
                        correction = 2;
                    } else {
                        correction = 0;
                    }
                    // fill line
                    for (currentLine = currentEnd - 1; currentLine >= currentStart; currentLine--) {
                        // Example: 2 inserts, bottom alignment: offset starts at 3; a mark at 9
                        // gets offset 1 and moves to 10, the next mark at 5 gets offset -1 and
                        // moves to 4.
                        if (currentLines[currentLine]) {
                            currentLines[currentLine] = false;
                            offset += step;
                            currentLines[currentLine + offset + correction] = true;
                            currentLine = currentLine + offset + correction;
                        }
                    }
                }
            }
        }
    }

    // ///////without condition//////////////////////////////////////////
    private void fillLinesMemberTypeNon(boolean[] currentLines, boolean[] otherLines, int currentLine,
            int otherLine, int currentInsertOffset, int otherInsertOffset, ObjectInt currentInsertHide,
            ObjectInt currentInsertHideFixed, ObjectInt otherInsertHide, ObjectInt otherInsertHideFixed,
            int currentFixedCount, int currentCount, int otherFixedCount, int otherCount, int currentStart,
            int currentEnd, int otherStart, int otherEnd, boolean otherData, boolean otherFilled) {
        // loop through current
        for (currentLine = currentStart; currentLine < currentEnd; currentLine++) {
            // fillLine(currentLine)
            otherFilled = fillLine(currentLines, otherLines, currentLine, otherInsertOffset,
                    currentInsertHide, currentInsertHideFixed, otherInsertHide, otherInsertHideFixed,
                    currentFixedCount, otherFixedCount, otherFilled, otherStart, otherEnd, otherData,
                    otherLine);
        }

    }

    // /////////////////Help Functions///////////////////////////
    private IRsAxisTuple getTuple(int currentLine) {
        // Reads the tuple of a line on the scanned axis: rows when a column address was found,
        // otherwise columns when a row address was found; with neither, or a line without a tuple,
        // null.
        Object customObject = null;
        if (column != -1) {
            IMxGridLine line = super.getRow(currentLine);
            customObject = line.getCustomObject();
        } else if (row != -1) {
            IMxGridLine line = super.getColumn(currentLine);
            customObject = line.getCustomObject();
        }
        if (customObject instanceof IRsAxisTuple) {
            return (IRsAxisTuple) customObject;
        }
        return null;
    }

    /**
     * Returns the member key (DISPLAY_KEY presentation) of the tuple element at index; a null
     * tuple or negative index gives null, which callers treat as no member, e.g. the left
     * neighbour of the first element.
     */
    private String getCharateristicMemberValue(IRsAxisTuple tuple, int index) {
        if ((tuple != null) && (index >= 0)) {
            IRsAxisTupleElement tupleElement = tuple.getElement(index);
            return tupleElement.getCharacteristicMember()
                    .getValue(Presentation.DISPLAY_KEY);
        }
        return null;
    }

    // returns level number of the characteristic member if it is a node
    private int getCharateristicMemberLevel(IRsAxisTuple tuple, int index) {
        // Level number of a hierarchy node member; -1 for non-node members, a null tuple or an
        // unset index.
        if ((tuple != null) && (index != -1)) {
            IRsAxisTupleElement tupleElement = tuple.getElement(index);
            if (tupleElement.getCharacteristicMember().getType().isNode()) {
                return tupleElement.getCharacteristicMember().getNode().getLevel()
                        .getLevelNumber();
            }
        }
        return -1;
    }

    // returns whether the characteristic member is a node
    private boolean isNode(IRsAxisTuple tuple, int index) {
        // Unlike getCharateristicMemberValue, only -1 is rejected as an index here.
        if ((tuple != null) && (index != -1)) {
            IRsAxisTupleElement tupleElement = tuple.getElement(index);
            return (tupleElement.getCharacteristicMember().getType().isNode());
        }
        return false;
    }

    /**
     * Marks currentLine on its axis and, on the first call with an enabled other range, every line
     * of that range; it returns true so the caller stops marking the other axis again. With an
     * insert counter each mark is shifted by the inserts made so far plus insertOffset, and the
     * counter advances.
     */
    private boolean fillLine(boolean[] currentLines, boolean[] otherLines, int currentLine,
            int insertOffset, ObjectInt currentInsertHide, ObjectInt currentInsertHideFixed,
            ObjectInt otherInsertHide, ObjectInt otherInsertHideFixed, int currentFixedCount,
            int otherFixedCount, boolean otherFilled, int otherStart, int otherEnd, boolean otherData,
            int otherLine) {

        // fillLine currentLine
        if (currentLine != -1) {
            // Without a counter the line itself is marked; currentLine -1 skips the current axis
            // entirely.
            if (currentInsertHide == null) {
                currentLines[currentLine] = true;
            } else {
                currentLines[currentLine + currentInsertHide.get() + insertOffset] = true;
                // increase index
                currentInsertHide.set(currentInsertHide.get() + 1);
                if ((currentLine + currentInsertHide.get()) <= currentFixedCount) {
                    currentInsertHideFixed.set(currentInsertHideFixed.get() + 1);
                }
            }
        }
        // fillLine otherLine
        if ((otherFilled == false) && (otherStart != -1)) {
            // The other range is marked once per scan; otherStart -1 disables it.
            for (int i = otherStart; i < otherEnd; i++) {
                if (otherInsertHide == null) {
                    otherLines[i] = true;
                } else {
                    // Same shifting with the other axis' counter, which is null in the insert
                    // modes of fillLinesMemberType.
                    otherLines[i + otherInsertHide.get() + insertOffset] = true;
                    // increase index
                    otherInsertHide.set(otherInsertHide.get() + 1);
                    if ((i + otherInsertHide.get()) <= otherFixedCount) {
                        otherInsertHideFixed.set(otherInsertHideFixed.get() + 1);
                    }
                }
            }
            if (otherData) {
                // for data address range the addressed line itself stays unmarked
                otherLines[otherLine] = false;
            }

        }
        // Every path returns true, so the caller's otherFilled flag turns on after the first call.
        return true;
    }

    /**
     * Helper Integer object.
     * 
     */
    protected class ObjectInt {
        /**
         * Mutable int holder shared between the caller's fields and fillLine, so the insert
         * counters advanced there persist across calls.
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

}
