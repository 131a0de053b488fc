package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule.IExitVectorService;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid.functionmodule.IExitVectorServiceDescription;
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
import java.util.List;

/**
 * All per-record state lives in the three arrays below and is indexed by the zero-based position
 * of a record in the settings' get arrays, while the settings refer to records by one-based
 * numbers, so every record reference is decremented by one before it is used.
 */
public class ExitVectorDynamicGridMatrixSetGet extends ExitVectorDynamicGridMatrixSet {
    /**
     * Cached result of each get record. A null entry means not yet computed, so a static record
     * whose computation yields null is recomputed on every request; dynamic entries are cleared
     * again right after being returned.
     */
    private String[] getValueString;
    /**
     * True for records whose value does not depend on the cell being rendered; filled once by
     * initGet and consulted by setGet to decide whether the cached value is kept.
     */
    private boolean[] getValueStatic;
    /**
     * One list of strings per grid line, filled by the multiple-get function-module call and read
     * by setCellType at the cell's position along the line. Null until the first such call, and
     * getSource uses that null to make the call only once; reset sets it back to null, and
     * setCell's write path also replaces it with a fresh array of empty slots.
     */
    private List<String>[] getValueStringList;

    /**
     * Adds no construction work of its own; the caches are allocated in reset.
     */
    public ExitVectorDynamicGridMatrixSetGet(GenericClientType client, IMxGridMatrix origin, int exitVectorIndex,
            ITableInterface tableInterface, IExitVectorDynamicGridSettings settings) {
        super(client, origin, exitVectorIndex, tableInterface, settings);
    }

    /**
     * Sends one edited value to a write-back function module. It uses the first get record whose
     * first source is the multiple-set function-module source: that record's first parameter names
     * the module and its second parameter selects the member presentation. The value is wrapped in
     * a one-element list, the module is called for the line at (x, y), and the method returns
     * after that single call; if no record has that source, nothing happens.
     */
    public void setCell(int x, int y, String inputString) {
        for (int i = 0; i < getSettings().getGet1Source().length; i++) {
            switch (getSettings().getGet1Source()[i]) {
                case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_SET:
                    String abapFunctionModule = getSettings().getGet1Parameter()[i];
                    
                    String presentationString = getSettings().getGet2Parameter()[i];
                    List<String> listValues = new ArrayList<String>();
                    listValues.add(inputString);
                    // get is false, so the context call invokes the set operation; the null return
                    // value is not used.
                    getSourceFunctionModuleMultiple(false, x, y, abapFunctionModule, presentationString, listValues);
                    return;
            }
        }
    }

    @Override
    protected void init() {
        // initGet writes into getValueStatic and getValueString, so reset must have allocated them
        // before this point.
        super.init();
        initGet();
    }

    @Override
    protected void reset() {
        // Allocates fresh caches sized to the number of get records, which discards every cached
        // static value, and drops the function-module line lists so the next multiple-get source
        // fetches them again.
        super.reset();
        getValueString = new String[getSettings().getGetOperation().length];
        getValueStatic = new boolean[getSettings().getGetOperation().length];
        getValueStringList = null;
    }

    /**
     * Classifies each get record as static or dynamic and precomputes the static ones. It does
     * nothing when the grid has no operation at all, or when there are no get records or the first
     * one is GET_OPERATION_NON. The three phases must run in this order: the reference pass reads
     * the flags the first pass set, and the evaluation pass needs the final flags so that dynamic
     * records are not cached.
     */
    private void initGet() {
        if (getSettings().getOperation() == IExitVectorDynamicGridSettings.OPERATION_NON) {
            return;
        }

        if (getSettings().getGetOperation().length <= 0 || getSettings().getGetOperation()[0] == IExitVectorDynamicGridSettings.GET_OPERATION_NON) {
            return;
        }

        int i;
        // First phase, check which get_operations are static and which are dynamic
        for (i = 0; i < getSettings().getGetOperation().length; i++) {
            // Each record starts out static and becomes dynamic if any of its three sources has a
            // value from 2 to 8 inclusive; the else-if chain stops at the first such source, which
            // is enough to decide the flag.
            getValueStatic[i] = true;
            if (getSettings().getGet1Source()[i] >= 2 && getSettings().getGet1Source()[i] <= 8) {
                getValueStatic[i] = false;
            }
            else if (getSettings().getGet2Source()[i] >= 2 && getSettings().getGet2Source()[i] <= 8) {
                getValueStatic[i] = false;
            }
            else if (getSettings().getGet3Source()[i] >= 2 && getSettings().getGet3Source()[i] <= 8) {
                getValueStatic[i] = false;
            }
        }

        // Second phase, if the source refers to another get record then look from the end of the records and
        // check if the referenced one is dynamic. then this one is dynamic, too.
        for (i = getSettings().getGetOperation().length - 1; i >= 0; i--) {
            // Only the first source equal to 1 is followed, and its parameter holds the one-based
            // number of the referenced record, so "3" means index 2. Walking backwards lets a
            // dependency spread along chains that point to later records: with 0 referring to 1, 1
            // to 2 and index 2 dynamic, index 1 becomes dynamic first and then index 0. A
            // parameter that is not an integer makes Integer.parseInt throw.
            if (getSettings().getGet1Source()[i] == 1) {
                int index = Integer.parseInt(getSettings().getGet1Parameter()[i]) - 1;
                if (getValueStatic[index] == false) {
                    getValueStatic[i] = false;
                }
            }
            else if (getSettings().getGet2Source()[i] == 1) {
                int index = Integer.parseInt(getSettings().getGet2Parameter()[i]) - 1;
                if (getValueStatic[index] == false) {
                    getValueStatic[i] = false;
                }
            }
            else if (getSettings().getGet3Source()[i] == 1) {
                int index = Integer.parseInt(getSettings().getGet3Parameter()[i]) - 1;
                if (getValueStatic[index] == false) {
                    getValueStatic[i] = false;
                }
            }
        }

        // Third phase, call setGet for the static records
        for (i = 0; i < getSettings().getGetOperation().length; i++) {
            if (getValueStatic[i] == true) {
                // Static records are evaluated without a cell and with x and y of -1, so sources
                // that need a position, such as data cells or split, yield null here; the results
                // stay cached in getValueString.
                setGet(null, -1, -1, i);
            }
        }
    }

    /**
     * Resolves a reference to a get record into the parameter string before the cell type is
     * applied. For source 1 the referenced record's first source decides how: multiple-get
     * function-module and SQL records are read straight from getValueStringList by grid position,
     * and any other record goes through getValueStringSource, which evaluates it with setGet. Type
     * 13 is handed to ifThenElse and the resolved string is not used; every other type goes to the
     * superclass with the possibly replaced string. For sources other than 1 the parameter string
     * passes through unchanged.
     */
    @Override
    protected IMxGridCell setCellType(IMxGridCell cell, int x, int y, int type, int source, String parameterString,
            int parameterInt) {
        if (source == 1) {
            switch (getSettings().getGet1Source()[parameterInt - 1]) {
                case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_GET:
                case IExitVectorDynamicGridSettings.SOURCE_SQL_MULTIPLE_GET:
                    // This branch reads getValueStringList directly without calling setGet, so an
                    // earlier multiple-get call must already have filled it. With column set, the
                    // list index is the line and the element index is the distance past the fixed
                    // header. Example: member type ADDRESS_MEMBER_TYPE_NON, two fixed rows and the
                    // cell at x 5, y 4 read element 2 of list 5.
                    if (column != -1) {
                        int firstLine;
                        int secondLine;
                        int firstFixed;
                        if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                            firstLine = x;
                            secondLine = y;
                            firstFixed = getFixedRowsCount();
                        }
                        else {
                            firstLine = y;
                            secondLine = x;
                            firstFixed = getFixedColumnsCount();
                        }

                        // A missing list, a position inside the fixed header or a position past
                        // the end of the list all yield an empty string rather than null.
                        if (getValueStringList[firstLine] != null && secondLine >= firstFixed
                                && secondLine - firstFixed < getValueStringList[firstLine].size()) {
                            parameterString = getValueStringList[firstLine].get(secondLine - firstFixed);
                        }
                        else {
                            parameterString = "";
                        }
                    }
                    else if (row != -1) {
                        // Row case mirrors the column case with the axes swapped: with
                        // ADDRESS_MEMBER_TYPE_NON the list is chosen by y and the element by x
                        // minus the fixed column count.
                        int firstLine;
                        int secondLine;
                        int firstFixed;
                        if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                            firstLine = y;
                            secondLine = x;
                            firstFixed = getFixedColumnsCount();
                        }
                        else {
                            firstLine = x;
                            secondLine = y;
                            firstFixed = getFixedRowsCount();
                        }

                        if (getValueStringList[firstLine] != null && secondLine >= firstFixed
                                && secondLine - firstFixed < getValueStringList[firstLine].size()) {
                            parameterString = getValueStringList[firstLine].get(secondLine - firstFixed);
                        }
                        else {
                            parameterString = "";
                        }
                    }
                    else {
                        // With neither column nor row set there is no line to look up, so the
                        // value is empty.
                        parameterString = "";
                    }
                    break;
                default:
                    // Any other referenced record is evaluated through getValueStringSource, which
                    // for source 1 calls setGet with the decremented record number.
                    parameterString = getValueStringSource(cell, x, y, type, source, parameterString, parameterInt);
            }
        }

        // parameterString may have been replaced above
        if (type == 13) {
            // ifThenElse reads its operands and branches from the settings itself and calls back
            // into this method for each then or else branch it applies.
            cell = ifThenElse(cell, x, y);
        }
        else {
            cell = super.setCellType(cell, x, y, type, source, parameterString, parameterInt);
        }
        return cell;
    }

    /**
     * Returns the value of get record index, computing it from the record's sources when the cache
     * slot is empty. An index of -1, which a reference with parameter 0 produces, yields null.
     * Operands come from getSource and may themselves be get references, so evaluation recurses
     * through setGet. Results of dynamic records are handed out once and cleared, while static
     * results remain cached until reset.
     */
    private String setGet(IMxGridCell cell, int x, int y, int index) {
        if (index == -1) {
            return null;
        }

        if (getValueString[index] == null) {
            String value1String;
            String value2String;
            int value;
            switch (getSettings().getGetOperation()[index]) {
                // TEXT and STYLE compute the same thing: the first source's value, with the second
                // record fields passed along so that the second parameter reaches a multiple-get
                // function-module source as its presentation name.
                case IExitVectorDynamicGridSettings.GET_OPERATION_TEXT:
                    getValueString[index] = getSource(cell, x, y, getSettings().getGet1Type()[index],
                            getSettings().getGet1Source()[index], getSettings().getGet1Parameter()[index],
                            getSettings().getGet1ParameterInt()[index], getSettings().getGet2Type()[index],
                            getSettings().getGet2Source()[index], getSettings().getGet2Parameter()[index],
                            getSettings().getGet2ParameterInt()[index]);
                    break;
                case IExitVectorDynamicGridSettings.GET_OPERATION_STYLE:
                    getValueString[index] = getSource(cell, x, y, getSettings().getGet1Type()[index],
                            getSettings().getGet1Source()[index], getSettings().getGet1Parameter()[index],
                            getSettings().getGet1ParameterInt()[index], getSettings().getGet2Type()[index],
                            getSettings().getGet2Source()[index], getSettings().getGet2Parameter()[index],
                            getSettings().getGet2ParameterInt()[index]);
                    break;

                // Takes the first N characters of the first value, where N is the second value
                // parsed as an integer and capped at the string length. Example: "ABCDEF" with "3"
                // gives "ABC" and with "10" gives "ABCDEF". A null operand or a non-numeric count
                // leaves the record null.
                case IExitVectorDynamicGridSettings.GET_OPERATION_LEFT:
                    value1String = getSource(cell, x, y, getSettings().getGet1Type()[index],
                            getSettings().getGet1Source()[index], getSettings().getGet1Parameter()[index],
                            getSettings().getGet1ParameterInt()[index], 0, 0, null, 0);
                    value2String = getSource(cell, x, y, getSettings().getGet2Type()[index],
                            getSettings().getGet2Source()[index], getSettings().getGet2Parameter()[index],
                            getSettings().getGet2ParameterInt()[index], 0, 0, null, 0);
                    if (value1String == null || value2String == null) {
                        getValueString[index] = null;
                    }
                    else {
                        try {
                            value = Integer.parseInt(value2String);
                            if (value > value1String.length()) {
                                value = value1String.length();
                            }
                            getValueString[index] = value1String.substring(0, value);
                        }
                        catch (NumberFormatException nfe) {
                            getValueString[index] = null;
                        }
                    }
                    break;

                // Takes the last N characters; if N exceeds the length, N becomes the length and
                // the whole string is returned. Example: "ABCDEF" with "2" takes the substring
                // from 4 to 6, "EF", and with "9" gives "ABCDEF".
                case IExitVectorDynamicGridSettings.GET_OPERATION_RIGHT:
                    value1String = getSource(cell, x, y, getSettings().getGet1Type()[index],
                            getSettings().getGet1Source()[index], getSettings().getGet1Parameter()[index],
                            getSettings().getGet1ParameterInt()[index], 0, 0, null, 0);
                    value2String = getSource(cell, x, y, getSettings().getGet2Type()[index],
                            getSettings().getGet2Source()[index], getSettings().getGet2Parameter()[index],
                            getSettings().getGet2ParameterInt()[index], 0, 0, null, 0);
                    if (value1String == null || value2String == null) {
                        getValueString[index] = null;
                    }
                    else {
                        try {
                            value = Integer.parseInt(value2String);
                            if (value1String.length() - value < 0) {
                                value = value1String.length();
                            }
                            getValueString[index] = value1String.substring(value1String.length() - value,
                                    value1String.length());
                        }
                        catch (NumberFormatException nfe) {
                            getValueString[index] = null;
                        }
                    }
                    break;

                // Joins both values without a separator, "AB" and "12" giving "AB12"; either
                // operand being null makes the result null rather than a partial string.
                case IExitVectorDynamicGridSettings.GET_OPERATION_CONCATENATE:
                    value1String = getSource(cell, x, y, getSettings().getGet1Type()[index],
                            getSettings().getGet1Source()[index], getSettings().getGet1Parameter()[index],
                            getSettings().getGet1ParameterInt()[index], 0, 0, null, 0);
                    value2String = getSource(cell, x, y, getSettings().getGet2Type()[index],
                            getSettings().getGet2Source()[index], getSettings().getGet2Parameter()[index],
                            getSettings().getGet2ParameterInt()[index], 0, 0, null, 0);
                    if (value1String == null || value2String == null) {
                        getValueString[index] = null;
                    }
                    else {
                        getValueString[index] = value1String + value2String;
                    }
                    break;

                case IExitVectorDynamicGridSettings.GET_OPERATION_SPLIT:
                    // Splitting needs a concrete cell, so a static evaluation with x or y of -1
                    // always yields null. The second value is the separator, used as a regular
                    // expression by String.split, and the third parameter is the one-based index
                    // of the part to return. Example: "A-B-C" split by "-" with index 2 gives "B".
                    // An index beyond the part count leaves the cache slot untouched, so it stays
                    // null.
                    if (x == -1 || y == -1) {
                        getValueString[index] = null;
                    }
                    else {
                        value1String = getSource(cell, x, y, getSettings().getGet1Type()[index],
                                getSettings().getGet1Source()[index], getSettings().getGet1Parameter()[index],
                                getSettings().getGet1ParameterInt()[index], 0, 0, null, 0);
                        value2String = getSource(cell, x, y, getSettings().getGet2Type()[index],
                                getSettings().getGet2Source()[index], getSettings().getGet2Parameter()[index],
                                getSettings().getGet2ParameterInt()[index], 0, 0, null, 0);
                        value = getSettings().getGet3ParameterInt()[index] - 1;
                        // A null operand gives an empty part array, which makes every index too
                        // large.
                        String[] values = (value1String == null || value2String == null) ? new String[0]
                                : value1String.split(value2String);
                        if (value < values.length) {
                            getValueString[index] = values[value];
                        }
                    }
                    break;

                default:
                    // An unknown operation code only records an error message; the slot stays
                    // null.
                    getMessageHelper().addMessage(Level.ERROR,
                            "Unkown switch value: getSettings().getGet_operation[index] " + getSettings().getGetOperation()[index]);
                    break;

            }
        }

        // For dynamic records the value is returned and the cache slot cleared, so the next cell
        // recomputes it with its own coordinates instead of reusing the previous cell's result.
        if (getValueStatic[index] == false) {
            String value = getValueString[index];
            getValueString[index] = null;
            return value;
        }
        return getValueString[index];
    }

    /**
     * Evaluates one operand of a get record by its source code. Only the first source and type
     * choose the path; the second parameter string is used solely as the presentation name for a
     * multiple-get function module. Sources not listed here fall back to getValueStringSource,
     * which covers current-cell and neighbour-cell addressing.
     */
    private String getSource(IMxGridCell cell, int x, int y, int type1, int source1, String parameter1String,
            int parameter1Int, int type2, int source2, String parameter2String, int parameter2Int) {
        String value = null;

        switch (source1) {

            case IExitVectorDynamicGridSettings.SOURCE_NON:
                value = parameter1String;
                break;

            case IExitVectorDynamicGridSettings.SOURCE_GET:
                // A reference to another get record; the stored one-based number is converted to
                // an index, so a parameter of 0 becomes -1 and setGet returns null.
                value = setGet(cell, x, y, parameter1Int - 1);
                break;

            case IExitVectorDynamicGridSettings.SOURCE_DATA_CELL:
                value = getSourceDataCell(x, y, parameter1Int);
                break;

            case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL_DIMENSION_MEMBER:
                value = getSourceCurrentCellDimensionMember(x, y, parameter1String, type1);
                break;

            case IExitVectorDynamicGridSettings.SOURCE_VARIABLE:
                value = getSourceVariable(parameter1String);
                break;

            case IExitVectorDynamicGridSettings.SOURCE_FILTER:
                value = getSourceFilter(parameter1String);
                break;

            case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_SINGLE_GET:
                // This source always records an error and produces null.
                value = getSourceFunctionModuleSingle(true, x, y, parameter1String);
                break;

            case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_GET:
                // The function module is called only while no line lists exist, with x and y of -1
                // so that every line is fetched. The call always returns null, so this operand's
                // value is null; its effect is filling getValueStringList, which setCellType later
                // reads per cell.
                if (getValueStringList == null) {
                    value = getSourceFunctionModuleMultiple(true, -1, -1, parameter1String, parameter2String, null);
                }
                break;

            case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_SINGLE_SET:
            // Write-back sources contribute no value when reading; the operand is null.
            case IExitVectorDynamicGridSettings.SOURCE_FUNCTION_MODULE_MULTIPLE_SET:
                // nothing
                break;

            case IExitVectorDynamicGridSettings.SOURCE_SQL_SINGLE_GET:
                // Delegates the statement to the client helper for the current query view; the
                // cell position is not used.
                value = getSourceSqlSingle(true, x, y, parameter1String);
                break;

            case IExitVectorDynamicGridSettings.SOURCE_SQL_MULTIPLE_GET:
                // Like the function-module variant it is attempted only while the line lists are
                // null, but the handler only records an error and returns null.
                if (getValueStringList == null) {
                    value = getSourceSqlMultiple(true, -1, -1, parameter1String);
                }
                break;

            default:
                value = getValueStringSource(cell, x, y, type1, source1, parameter1String, parameter1Int);
        }

        return value;
    }

    /**
     * Reads a numeric operand for the if/then/else comparisons. Codes below 3 select a literal, a
     * get record or the current cell; any larger code is treated as a neighbour cell above, left,
     * below or right, optionally several steps away. Values are converted by getValueDoubleType
     * according to type; every path that finds no cell, and every unknown code, gives 0, so a
     * missing operand compares as zero.
     */
    private double getValueDoubleSource(IMxGridCell cell, int x, int y, int type, int address, String parameterString,
            int parameterInt) {
        double value;
        int offset;

        if (address < 3) {
            switch (address) {
                case IExitVectorDynamicGridSettings.SOURCE_NON:
                    return getValueDoubleType(cell, type, parameterString);

                case IExitVectorDynamicGridSettings.SOURCE_GET:
                    return getValueDoubleType(cell, type, setGet(cell, x, y, parameterInt - 1));

                case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL:
                    // With OPERATION_CHANGE the cell being rendered is read directly. With
                    // OPERATION_INSERT the cell is read from a shifted position: one index higher
                    // for POSITION_BEFORE and one lower for POSITION_AFTER, and only along an axis
                    // whose insertHideColumns or insertHideRows array is set. Example: inserting
                    // columns before, x 4 reads the cell at x 5 in the same row. Any other
                    // operation gives 0.
                    switch(getSettings().getOperation()) {
                        case IExitVectorDynamicGridSettings.OPERATION_CHANGE:
                            return getValueDoubleType(cell, type, parameterString);
                            
                        case IExitVectorDynamicGridSettings.OPERATION_INSERT:
                            offset = 0;
                            if (getSettings().getPosition() == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
                                offset++;
                            }
                            else if (getSettings().getPosition() == IExitVectorDynamicGridSettings.POSITION_AFTER) {
                                offset--;
                            }
                            
                            if (insertHideColumns != null) {                                
                                x += offset;
                            }
                            if (insertHideRows != null) {
                                y += offset;
                            }

                            return getValueDoubleType((IMxGridCell) super.getPivotCell(x, y), type, parameterString);

                        default:
                            return 0;
                    }
                default:
                    getMessageHelper().addMessage(Level.ERROR, "Unkown switch value: address " + address);
                    break;
            }
        }
        else {
            // Type 7 only records an error message here; evaluation still continues with the
            // neighbour lookup.
            if (type == 7) {
                getMessageHelper().addMessage(Level.ERROR,
                        "Type TEXT not allowed with source TOP, LEFT, BOTTOM or RIGHT. Please use type VALUE.");
            }

            // The offset is taken from parameterInt only when a parameter string is present;
            // otherwise the direct neighbour is read. A negative offset is reported but still
            // applied.
            offset = 0;
            if (parameterString != null) {
                offset = parameterInt;
                if (offset < 0) {
                    getMessageHelper().addMessage(Level.ERROR, "Offset in Parameter must be greater than 0 " + offset);
                }
            }

            switch (address) {
                case IExitVectorDynamicGridSettings.SOURCE_TOP_CELL:
                    // The offset moves the base row up before the neighbour above is taken.
                    // Example: y 5 with offset 2 becomes 3 and row 2 is read; the test y > 0 keeps
                    // the read row at 0 or above, and failing it ends in 0.
                    y = y - offset;
                    if (y > 0) {
                        value = getValueDoubleType((IMxGridCell) super.getPivotCell(x, y - 1), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                case IExitVectorDynamicGridSettings.SOURCE_LEFT_CELL:
                    // Same scheme horizontally: x minus the offset, then the column to its left,
                    // valid only when the shifted x is at least 1.
                    x = x - offset;
                    if (x > 0) {
                        value = getValueDoubleType((IMxGridCell) super.getPivotCell(x - 1, y), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                case IExitVectorDynamicGridSettings.SOURCE_BOTTOM_CELL:
                    // Mirror of the top case: y 5 with offset 1 becomes 6 and row 7 is read,
                    // provided 7 is below getRowCount(); otherwise the result is 0.
                    y = y + offset;
                    if (y >= 0 && y + 1 < getRowCount()) {
                        value = getValueDoubleType((IMxGridCell) super.getPivotCell(x, y + 1), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                case IExitVectorDynamicGridSettings.SOURCE_RIGHT_CELL:
                    // x plus the offset, then the column to its right, which must be below
                    // getColumnCount().
                    x = x + offset;
                    if (x >= 0 && x + 1 < getColumnCount()) {
                        value = getValueDoubleType((IMxGridCell) super.getPivotCell(x + 1, y), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                default:
                    getMessageHelper().addMessage(Level.ERROR, "Unkown switch value: address " + address);
                    break;
            }
        }
        return 0;
    }

    /**
     * String counterpart of getValueDoubleSource with the same address scheme, returning null
     * instead of 0 when nothing is found. It also accepts a current-cell dimension member source
     * and has no type check for neighbour cells. For a get reference it returns the record value
     * from setGet as is, without type conversion.
     */
    private String getValueStringSource(IMxGridCell cell, int x, int y, int type, int source, String parameterString,
            int parameterInt) {
        String value;
        int offset;

        if (source < 3) {
            switch (source) {
                case IExitVectorDynamicGridSettings.SOURCE_NON:
                    return getValueStringType(cell, type, parameterString);

                case IExitVectorDynamicGridSettings.SOURCE_GET:
                    return setGet(cell, x, y, parameterInt - 1);

                case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL:
                    // Same cell selection as in the numeric variant; operations other than change
                    // and insert give null.
                    switch(getSettings().getOperation()) {
                        case IExitVectorDynamicGridSettings.OPERATION_CHANGE:
                            return getValueStringType(cell, type, parameterString);
                            
                        case IExitVectorDynamicGridSettings.OPERATION_INSERT:
                            offset = 0;
                            if (getSettings().getPosition() == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
                                offset++;
                            }
                            else if (getSettings().getPosition() == IExitVectorDynamicGridSettings.POSITION_AFTER) {
                                offset--;
                            }
                            
                            if (insertHideColumns != null) {                                
                                x += offset;
                            }
                            if (insertHideRows != null) {
                                y += offset;
                            }
                            
                            return getValueStringType((IMxGridCell) super.getPivotCell(x, y), type, parameterString);

                        default:
                            return null;
                    }
                default:
                    getMessageHelper().addMessage(Level.ERROR, "Unkown switch value: address " + source);
                    break;
            }
        }
        else {
            // Offset handling matches the numeric variant: read from parameterInt only when a
            // parameter string is present, and a negative value is reported but applied.
            offset = 0;
            if (parameterString != null) {
                offset = parameterInt;
                if (offset < 0) {
                    getMessageHelper().addMessage(Level.ERROR, "Offset in Parameter must be greater than 0 " + offset);
                }
            }

            switch (source) {
                case IExitVectorDynamicGridSettings.SOURCE_TOP_CELL:
                    y = y - offset;
                    if (y > 0) {
                        value = getValueStringType((IMxGridCell) super.getPivotCell(x, y - 1), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                case IExitVectorDynamicGridSettings.SOURCE_LEFT_CELL:
                    x = x - offset;
                    if (x > 0) {
                        value = getValueStringType((IMxGridCell) super.getPivotCell(x - 1, y), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                case IExitVectorDynamicGridSettings.SOURCE_BOTTOM_CELL:
                    y = y + offset;
                    if (y >= 0 && y + 1 < getRowCount()) {
                        value = getValueStringType((IMxGridCell) super.getPivotCell(x, y + 1), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                case IExitVectorDynamicGridSettings.SOURCE_RIGHT_CELL:
                    x = x + offset;
                    if (x >= 0 && x + 1 < getColumnCount()) {
                        value = getValueStringType((IMxGridCell) super.getPivotCell(x + 1, y), type, parameterString);
                        if (cell instanceof IPivotCell) {
                            super.getPivotCell(x, y);
                        }
                        return value;
                    }
                    break;

                case IExitVectorDynamicGridSettings.SOURCE_CURRENT_CELL_DIMENSION_MEMBER:
                    // Dimension members are resolved from the line tuples rather than from a
                    // neighbour cell; the offset computed above is not used on this path.
                    value = getSourceCurrentCellDimensionMember(x, y, parameterString, type);
                    return value;

                default:
                    getMessageHelper().addMessage(Level.ERROR, "Unkown switch value: address " + source);
                    break;
            }
        }
        return null;
    }

    /**
     * Reads a property of the result-set data cell behind the pivot cell at (x, y). Parameter 1
     * yields the name of the first currency of the pivot cell's currency unit, parameter 2 the
     * base value string, and any other number null. Without a position, a pivot cell or a data
     * cell the result is null.
     */
    private String getSourceDataCell(int x, int y, int parameter1Int) {
        if (x == -1 || y == -1) {
            return null;
        }

        IPivotCell pivotCell = (IPivotCell) getPivotCell(x, y);
        if (pivotCell == null) {
            return null;
        }
        IRsDataCell dataCell = pivotCell.getResultsetDataCell();
        if (dataCell == null) {
            return null;
        }

        switch (parameter1Int) {
            case 1:
                IRsCurrencyUnit currencyUnit = dataCell.getCurrencyUnit();
                if (currencyUnit != null) {
                    return pivotCell.getCurrencyUnit().getCurrencies()[0].getName();
                }
                break;
            case 2:
                return dataCell.getBaseValueString();
            default:
                break;
        }
        return null;
    }

    /**
     * Looks up a characteristic-member variable by technical name, ignoring case, and returns the
     * display string of the first single member in its selection. Other variables, and those whose
     * selection holds no single member, are passed over and the search goes on. Null comes back
     * when there is no query view, variable processor, variable list or match. Every list entry
     * must implement IProcessorVariableBase, as it is cast unconditionally.
     */
    private String getSourceVariable(String parameter) {
        IProcessorVariableBase processorVariable;

        if (queryView == null || queryView.getVariableProcessor() == null) {
            return null;
        }
        List<IProcessorVariable> listVariables = queryView.getVariableProcessor().getVariables();
        if (listVariables == null) {
            return null;
        }

        for (int i = 0; i < listVariables.size(); i++) {
            processorVariable = (IProcessorVariableBase) listVariables.get(i);
            IVariable variable = processorVariable.getVariable();
            if (variable instanceof ICharacteristicMemberVariable) {
                ICharacteristicMemberVariable cmv = (ICharacteristicMemberVariable) variable;
                String name = cmv.getTechnicalName();
                if (name.compareToIgnoreCase(parameter) == 0) {
                    // Only the first single member counts; components of other kinds before it are
                    // skipped.
                    List<IComponent> listVariable = (List) cmv.getSelection();
                    // if the selection holds more than one member then we just return the first single member
                    for (int j = 0; j < listVariable.size(); j++) {
                        if (listVariable.get(j) instanceof ISingleMember) {
                            ISingleMember singleMember = (ISingleMember) listVariable.get(j);
                            return singleMember.getDisplayString();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the input string of the filter component whose info object name equals the parameter
     * exactly. The selection space is searched first and the selection state only if nothing
     * matched there, so a component in the space wins over one with the same name in the state.
     * Null is returned when there is no query view or no match.
     */
    private String getSourceFilter(String parameter) {
        if (queryView == null) {
            return null;
        }

        IComponent component;
        ISelection selection = queryView.getSelectionSpace();
        IModifiableList<IComponentList> listSelection = selection.getCartesianProduct().getComponents();

        for (int j = 0; j < listSelection.size(); j++) {
            component = (IComponent) listSelection.get(j);
            String name = component.getInfoObject().getName();
            if (name.equals(parameter)) {
                return component.getInputString();
            }
        }

        selection = queryView.getSelectionState();
        listSelection = selection.getCartesianProduct().getComponents();
        for (int j = 0; j < listSelection.size(); j++) {
            component = (IComponent) listSelection.get(j);
            String name = component.getInfoObject().getName();
            if (name.equals(parameter)) {
                return component.getInputString();
            }
        }
        return null;
    }

    /**
     * Finds the member of a named characteristic for the cell at (x, y) by scanning the tuples
     * attached to its grid lines as custom objects. Type 7 gives the text; type 1 and every other
     * type give the display key. The line searched first depends on which of column and row is
     * set, then on the axes setting; the line on the other axis is searched second, so a
     * characteristic on either axis is found. Null is returned without a position or when neither
     * tuple contains the name.
     */
    private String getSourceCurrentCellDimensionMember(int x, int y, String parameter, int type) {
        if (x == -1 || y == -1) {
            return null;
        }

        IRsAxisTuple tuple = null;
        IRsAxisTupleElement tupleElement;
        Object customObject = null;
        boolean columnCustomObject = false;
        boolean rowCustomObject = false;        
        Presentation presentation = Presentation.DISPLAY_KEY; // by default use display key

        if (type == 1) {
            presentation = Presentation.DISPLAY_KEY;
        }
        else if (type == 7) {
            presentation = Presentation.TEXT;
        }

        // Only column set starts with the column of x, only row set with the row of y; with both
        // unset the axes setting picks the row for 2 and the column for 1. With both set none of
        // these applies and the fallback below starts with the row.
        if (column != -1 && row == -1) {
            customObject = super.getColumn(x).getCustomObject();
            columnCustomObject = true;
        }
        else if (column == -1 && row != -1) {
            customObject = super.getRow(y).getCustomObject();
            rowCustomObject = true;
        }
        else if (column == -1 && row == -1) {
            if (getSettings().getAxes() == 2) {
                customObject = super.getRow(y).getCustomObject();
                rowCustomObject = true;
            }
            else if (getSettings().getAxes() == 1) {
                customObject = super.getColumn(x).getCustomObject();
                columnCustomObject = true;
            }
        }

        // If neither row nor column was chosen, use the row
        if (!columnCustomObject && !rowCustomObject) {
            customObject = super.getRow(y).getCustomObject();
            rowCustomObject = true;
        }

        if (customObject instanceof IRsAxisTuple) {
            tuple = (IRsAxisTuple) customObject;
            for (int i = 0; i < tuple.size(); i++) {
                tupleElement = tuple.getElement(i);
                String name = tupleElement.getCharacteristic().getName();
                if (name.equals(parameter)) {
                    return tupleElement.getCharacteristicMember().getValue(presentation);
                }
            }
        }

        // Exactly one flag is set at this point, so one of these branches always runs and the
        // second search uses the line on the other axis.
        if (columnCustomObject && !rowCustomObject) {
            customObject = super.getRow(y).getCustomObject();
        }
        else if (!columnCustomObject && rowCustomObject) {
            customObject = super.getColumn(x).getCustomObject();
        }
        if (customObject instanceof IRsAxisTuple) {
            tuple = (IRsAxisTuple) customObject;
            for (int i = 0; i < tuple.size(); i++) {
                tupleElement = tuple.getElement(i);
                String name = tupleElement.getCharacteristic().getName();
                if (name.equals(parameter)) {
                    return tupleElement.getCharacteristicMember().getValue(presentation);
                }
            }
        }
        return null;
    }

    /**
     * Not implemented as a data source: it records an error and returns null whatever the
     * arguments.
     */
    private String getSourceFunctionModuleSingle(boolean get, int x, int y, String abapFunctionModule) {
        getMessageHelper().addMessage(Level.ERROR, "ADDRESS_FUNCTION_MODULE_SINGLE not supported");
        return null;
    }

    /**
     * Prepares and performs multiple-line function-module calls, reading when get is true and
     * writing listValues when false. It gathers characteristic names and member keys of the
     * result-set header tuples, allocates a fresh getValueStringList sized to the addressed axis,
     * then calls getSourceFunctionModuleMultipleContext for one line or for every flagged line. It
     * always returns null; read results arrive only through getValueStringList.
     */
    private String getSourceFunctionModuleMultiple(boolean get, int x, int y, String abapFunctionModule,
            String presentationString, List<String> listValues) {
        IRsAxisTuple tuple;
        IRsAxisTupleElement tupleElement;

        // A missing or empty module name is reported and nothing is called.
        if ((abapFunctionModule == null) || (abapFunctionModule.length() == 0)) {
            getMessageHelper().addMessage(Level.ERROR, "Please specify ABAP function module name");
            return null;
        }

        // The presentation name must match one of the five listed Presentation names exactly;
        // anything else, including an empty string, keeps the mixed-compound display key. It
        // applies only to members of compound characteristics; plain ones always use the key.
        Presentation presentation = Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT; // by default use display key
        if (presentationString != null && presentationString.length() > 0) {
            if (presentationString.equals(Presentation.KEY.getName())) {
                presentation = Presentation.KEY;
            }
            else if (presentationString.equals(Presentation.KEY_NOT_COMPOUND.getName())) {
                presentation = Presentation.KEY_NOT_COMPOUND;
            }
            else if (presentationString.equals(Presentation.DISPLAY_KEY.getName())) {
                presentation = Presentation.DISPLAY_KEY;
            }
            else if (presentationString.equals(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT.getName())) {
                presentation = Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT;
            }
            else if (presentationString.equals(Presentation.DISPLAY_KEY_NOT_COMPOUND.getName())) {
                presentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
            }
        }

        List<String> listObjectNames = new ArrayList<String>();
        List<String> listMemberNames = new ArrayList<String>();
        int tupleIndex = 0;

        // retrieve headers
        if (queryView != null) {
            IResultSet resultSet = queryView.getResultSet();
            if (resultSet != null) {
                IRsAxis axis;
                int tuplesCount;

                // The header axis is the one crossing the grid lines that receive values: column
                // mode with ADDRESS_MEMBER_TYPE_NON uses the rows axis, the other member types the
                // columns axis, and row mode the reverse. A concrete coordinate limits the read to
                // its one tuple. Example: column mode, member type NON, two fixed rows and y 7
                // give tupleIndex 5 and tuplesCount 6, so only tuple 5 is read; with y -1 every
                // tuple from 0 is read.
                if (column != -1) {
                    if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                        axis = resultSet.getRowsAxis();
                        tuplesCount = axis.getTuplesCount();

                        if (y != -1) {
                            tupleIndex = y - getFixedRowsCount();
                            tuplesCount = tupleIndex +  1;
                        }
                    }
                    else {
                        axis = resultSet.getColumnsAxis();
                        tuplesCount = axis.getTuplesCount();
                        if (x != -1) {
                            tupleIndex = x - getFixedColumnsCount();
                            tuplesCount = tupleIndex + 1;
                        }
                    }
                }
                else if (row != -1) {
                    if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                        axis = resultSet.getColumnsAxis();
                        tuplesCount = axis.getTuplesCount();
                        if (x != -1) {
                            tupleIndex = x - getFixedColumnsCount();
                            tuplesCount = tupleIndex + 1;
                        }
                    }
                    else {
                        axis = resultSet.getRowsAxis();
                        tuplesCount = axis.getTuplesCount();
                        if (y != -1) {
                            tupleIndex = y - getFixedRowsCount();
                            tuplesCount = tupleIndex + 1;
                        }

                    }
                }
                else {
                    // With neither column nor row set no axis can be chosen, so the call is
                    // reported and abandoned here.
                    getMessageHelper().addMessage(Level.ERROR, "Unsupported address for source FUNCTION_MODULE_MULTIPLE");
                    return null;
                }

                for (int i = tupleIndex; i < tuplesCount; i++) {
                    tuple = axis.getTuple(i);

                    if (tuple != null) {
                        for (int j = 0; j < tuple.size(); j++) {
                            tupleElement = tuple.getElement(j);

                            ICharacteristicMember characteristicMember = tupleElement.getCharacteristicMember();

                            // Characteristic names are taken from the first tuple in the range
                            // only, while member values of every tuple are appended in order, one
                            // per element. Example: two tuples over characteristics A and B give
                            // names [A, B] and members [a1, b1, a2, b2].
                            if (i == tupleIndex) {
                                listObjectNames.add(tupleElement.getCharacteristic().getName());
                            }
                               
                            if (characteristicMember.getCharacteristic().isCompound()) {
                                String displayKeyMixedCompoundment = characteristicMember.getValue(presentation);
                                listMemberNames.add(displayKeyMixedCompoundment);
                            }
                            else {
                                listMemberNames.add(characteristicMember.getValue(Presentation.KEY));
                            }
                        }
                    }
                }
            }
        }

        // size is the number of grid lines that get a list: columns in column mode with member
        // type NON, rows with the other member types, and the reverse in row mode. It stays 0 when
        // neither is set.
        int size = 0;
        if (column != -1) {
            if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                size = getColumnCount();
            }
            else {
                size = getRowCount();
            }
        }
        else if (row != -1) {
            if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                size = getRowCount();
            }
            else {
                size = getColumnCount();
            }
        }

        int offset;
        // Both paths replace getValueStringList with a new empty array, discarding lists from
        // earlier calls, on the write path as well. For OPERATION_INSERT with a position other
        // than before, offset -1 makes each line read the custom object of the line before it.
        if (getSettings().getOperation() == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
            getValueStringList = new List[size];
            if (getSettings().getPosition() == IExitVectorDynamicGridSettings.POSITION_BEFORE) {
                offset = 0;
            }
            else {
                offset = -1;
            }
        }
        else {
            getValueStringList = new List[size];
            offset = 0;
        }

        // dimension and member stay null unless the flagged-line loop below assigns them, which
        // the single-line path never does.
        String dimension = null;
        String member = null;
        int currentLine = 0;
        boolean[] currentLines = null;

        // A concrete coordinate selects one line. Otherwise the grid's current column or row index
        // is used together with its boolean flag array; the mode's own index is never -1 here, so
        // only the crossing index, row in column mode or column in row mode, can be -1, and then
        // every flagged line is processed.
        if (column != -1) {
            if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                if (x != -1) {
                    currentLine = x;
                }
                else {
                    currentLine = column;
                    currentLines = columns;
                }
            }
            else {
                if (y != -1) {
                    currentLine = y;
                }
                else {
                    currentLine = row;
                    currentLines = rows;
                }
            }
        }
        else if (row != -1) {
            if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {
                if (y != -1) {
                    currentLine = y;
                }
                else {
                    currentLine = row;
                    currentLines = rows;
                }
            }
            else {
                if (x != -1) {
                    currentLine = x;
                }
                else {
                    currentLine = column;
                    currentLines = columns;
                }
            }
        }

        if (currentLine != -1) {
            // A single line is processed with the plain offset.
            getSourceFunctionModuleMultipleContext(get, x, y, currentLine, offset, dimension, member, abapFunctionModule,
                    listObjectNames, listMemberNames, presentation, listValues);
        }
        else {
            if (currentLines != null) {
                switch (getSettings().getAddressMemberType()) {
                    case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON:
                    case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_ALL:
                        break;

                    case IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_CURRENT:
                        // With ADDRESS_MEMBER_TYPE_CURRENT only lines whose tuple contains the
                        // first configured dimension and member are called, matched inside the
                        // context method; NON and ALL impose no filter.
                        dimension = getSettings().getAddressDimension()[0];
                        member = getSettings().getAddressMember()[0];
                        break;

                    default:
                        getMessageHelper().addMessage(Level.ERROR,
                                "getFunctionModuleMultiple: Unsupported AddressMemberType " + getSettings().getAddressMemberType());
                        break;
                }

                int insertHideOffset = 0;

                for (currentLine = 0; currentLine < currentLines.length; currentLine++) {
                    if (currentLines[currentLine]) {
                        getSourceFunctionModuleMultipleContext(get, x, y, currentLine, offset - insertHideOffset, dimension,
                                member, abapFunctionModule, listObjectNames, listMemberNames, presentation, listValues);
                         // insertcolumn and hidecolumn change the currentLines
                        if (getSettings().getOperation() == IExitVectorDynamicGridSettings.OPERATION_INSERT) {
                            insertHideOffset++;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Performs one function-module call for grid line currentLine. It builds name and member lists
     * from the tuple stored as custom object of the line at currentLine plus offset, adds the
     * query's variables and the component lists of the selection space and state, and on reading
     * stores the returned list under getValueStringList[currentLine]. With dimension and member
     * given, the call is made only if that tuple contains the pair. Nothing happens without an
     * application or when neither column nor row is set.
     */
    private void getSourceFunctionModuleMultipleContext(boolean get, int x, int y, int currentLine, int offset,
            String dimension, String member, String abapFunctionModule, List<String> listObjectNames,
            List<String> listMemberNames, Presentation presentation, List<String> listValues) {
        IRsAxisTuple tuple;
        IRsAxisTupleElement tupleElement;
        String characteristicAlternativeName;
        String memberAlternativeName;
        
        IApplication application = queryView.getApplication();
        if (application == null) {
            return;
        }
 
        IExitVectorService service;

        List<String> listInfoObjectNames = new ArrayList<String>();
        List<String> listInfoMemberNames = new ArrayList<String>();
        List<String> listParameter = new ArrayList<String>();

        List<IProcessorVariable> listVariables = null;
        IModifiableList<IComponentList> listSelectionSpace = null;

        IModifiableList<IComponentList> listSelectionState = null;

        IMxGridLine gridLineCurrent = null;

        boolean found = false;
        // found only matters when dimension and member are both set, because the check before the
        // call lets every call through when both are null.
        if (x == -1 && y == -1 && dimension == null && member == null) {
            found = true;
        }

        // Reading puts two reserved pseudo-characteristics carrying the query view name and the
        // info provider name in front of the line's own names and members; the write path passes
        // the same two names as key and value pairs in listParameter instead.
        if (get) {
            // add query view name and info provider name
            listInfoObjectNames.add("_QUERY_VIEW_NAME_");
            listInfoMemberNames.add(queryView.getName());
            listInfoObjectNames.add("_INFO_PROVIDER_");
            listInfoMemberNames.add(queryView.getInfoProvider().getName());
        }

        // parameters for the function module call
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

        // retrieve record dimension members from custom object
        if (column != -1) {
            // The line used for member names is currentLine shifted by offset, while a read result
            // is stored under the unshifted currentLine. In column mode with member type NON it is
            // a grid column and with other member types a grid row; row mode is the reverse.
            if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {

                gridLineCurrent = super.getColumn(currentLine + offset);
            }
            else {
                gridLineCurrent = super.getRow(currentLine + offset);
            }
        }
        else if (row != -1) {
            if (getSettings().getAddressMemberType() == IExitVectorDynamicGridSettings.ADDRESS_MEMBER_TYPE_NON) {

                gridLineCurrent = super.getRow(currentLine + offset);
            }
            else {

                gridLineCurrent = super.getColumn(currentLine + offset);
            }
        }
        else {
            return;
        }

        // collect the dimension members of the current line
        Object customObj = gridLineCurrent.getCustomObject();
        if (customObj instanceof IRsAxisTuple) {

            tuple = (IRsAxisTuple) customObj;
            for (int j = 0; j < tuple.size(); j++) {
                tupleElement = tuple.getElement(j);
                ICharacteristicMember characteristicMember = tupleElement.getCharacteristicMember();

                characteristicAlternativeName = tupleElement.getCharacteristic().getAlternativeName();
                String characteristicName = tupleElement.getCharacteristic().getName();
                // A non-empty alternative name takes precedence for both characteristics and
                // members; otherwise the characteristic name is used, and for members the chosen
                // presentation for compound characteristics or the key for the others.
                if (characteristicAlternativeName != null && characteristicAlternativeName.length() > 0) {
                    listInfoObjectNames.add(characteristicAlternativeName);
                }
                else {
                    listInfoObjectNames.add(characteristicName);
                }

                memberAlternativeName = characteristicMember.getAlternativeName();
                String memberName = null;
                if (memberAlternativeName != null && memberAlternativeName.length() > 0) {
                    listInfoMemberNames.add(memberAlternativeName);
                }
                else {
                    if (characteristicMember.getCharacteristic().isCompound()) {
                        String displayKeyMixedCompoundment = characteristicMember.getValue(presentation);
                        memberName = displayKeyMixedCompoundment;
                    }
                    else {
                        memberName = characteristicMember.getValue(Presentation.KEY);
                    }
                    listInfoMemberNames.add(memberName);
                }

                // The filter matches when either name of the characteristic equals dimension and
                // either the alternative name or the computed member name equals member.
                // memberName is null whenever an alternative name was used, so then only the
                // alternative name can match.
                if (dimension != null && member != null) {

                    if ((characteristicAlternativeName != null && characteristicAlternativeName.equals(dimension))
                            || characteristicName.equals(dimension)) {
                        if ((memberAlternativeName != null && memberAlternativeName.equals(member))
                                || (memberName != null && memberName.equals(member))) {
                            found = true;
                        }
                    }
                }
            }
        }

        if (found == true || (dimension == null && member == null)) {

            // A new service is created from the application for each call, set to the query view's
            // system alias and released after use. If createService returns null no call is made
            // and the line's slot stays null.
            IExitVectorServiceDescription functionModuleServiceDescription = IExitVectorService.SERVICE_TYPE
                    .createServiceDescription(application);
            functionModuleServiceDescription.setSystemAlias(queryView.getSystemDescription().getSystemAlias());

            service = functionModuleServiceDescription.createService(application, this);
            if (service != null) {
                // On reading, the list is stored under currentLine, which must lie below the array
                // size chosen by the caller; on writing the call's result is not kept.
                if (get) {
                    // call function module GET
                    getValueStringList[currentLine] = service.callFunctionModuleMultipleGet(abapFunctionModule,
                            listObjectNames, listMemberNames, listInfoObjectNames, listInfoMemberNames,
                            listSelectionSpace, listSelectionState, listVariables);
                }
                else {
                    // call function module SET
                    service.callFunctionModuleMultipleSet(abapFunctionModule, listObjectNames, listMemberNames,
                            listInfoObjectNames, listInfoMemberNames, listSelectionSpace, listSelectionState, listVariables,
                            listValues, listParameter);
                }
                application.releaseService(service, application);
            }
        }
    }

    /**
     * Passes the statement and the current query view to the shared client helper; get, x and y
     * are not used.
     */
    private String getSourceSqlSingle(boolean get, int x, int y, String sql) {
        return ExitVectorDynamicGridClient.getSourceSqlSingle(queryView, sql);
    }

    /**
     * Not implemented: records an error and returns null whatever the arguments.
     */
    private String getSourceSqlMultiple(boolean get, int x, int y, String sql) {
        getMessageHelper().addMessage(Level.ERROR, "ADDRESS_SQL_MULTIPLE not supported");
        return null;
    }

    /**
     * Evaluates the configured conditions in order and applies then or else cell types through
     * setCellType. Each condition compares two operands, read as numbers for operation codes from
     * 12 upwards and as strings below. The and/or/else-if type of a condition decides how its
     * result combines with the next condition and whether a branch is applied; a condition without
     * such an entry applies its then or else branch on its own. Each applied branch receives the
     * cell produced by the previous one.
     */
    private IMxGridCell ifThenElse(IMxGridCell cell, int x, int y) {
        boolean operation = false;
        boolean andType = false;
        boolean andOperation = false;
        String valueString1 = null;
        String valueString2 = null;
        double valueDouble1 = 0;
        double valueDouble2 = 0;

        for (int i = 0; i < getSettings().getIfOperator1Type().length; i++) {
            // get operands, numeric operations start at 12
            if (getSettings().getIfOperation()[i] >= 12) {
                // Only the operands of the active kind are refreshed; the variables of the other
                // kind keep the values of an earlier condition.
                valueDouble1 = getValueDoubleSource(cell, x, y, getSettings().getIfOperator1Type()[i],
                        getSettings().getIfOperator1Source()[i], getSettings().getIfOperator1Parameter()[i],
                        getSettings().getIfOperator1ParameterInt()[i]);
                valueDouble2 = getValueDoubleSource(cell, x, y, getSettings().getIfOperator2Type()[i],
                        getSettings().getIfOperator2Source()[i], getSettings().getIfOperator2Parameter()[i],
                        getSettings().getIfOperator2ParameterInt()[i]);
            }
            else {
                valueString1 = getValueStringSource(cell, x, y, getSettings().getIfOperator1Type()[i],
                        getSettings().getIfOperator1Source()[i], getSettings().getIfOperator1Parameter()[i],
                        getSettings().getIfOperator1ParameterInt()[i]);
                valueString2 = getValueStringSource(cell, x, y, getSettings().getIfOperator2Type()[i],
                        getSettings().getIfOperator2Source()[i], getSettings().getIfOperator2Parameter()[i],
                        getSettings().getIfOperator2ParameterInt()[i]);
            }

            // operation
            operation = false;
            switch (getSettings().getIfOperation()[i]) {

                // String tests are false when either operand is null, and their negated forms are
                // true in that case, so a missing value counts as not equal, not containing, not
                // starting with and not ending with.
                case IExitVectorDynamicGridSettings.IF_OPERATION_EQUAL:
                    if (valueString1 != null && valueString2 != null) {
                        if (valueString1.compareTo(valueString2) == 0) {
                            operation = true;
                        }
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_EQUAL:
                    if (valueString1 == null || valueString2 == null) {
                        operation = true;
                    }
                    else if (valueString1.compareTo(valueString2) != 0) {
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
                    if (valueString1 == null || valueString2 == null) {
                        operation = true;
                    }
                    else if (valueString1.indexOf(valueString2) < 0) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_STARTS_WITH:
                    if (valueString1 != null && valueString2 != null) {
                        operation = valueString1.startsWith(valueString2);
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_STARTS_WITH:
                    if (valueString1 == null || valueString2 == null) {
                        operation = true;
                    }
                    else {
                        operation = !valueString1.startsWith(valueString2);
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_ENDS_WITH:
                    if (valueString1 != null && valueString2 != null) {
                        operation = valueString1.endsWith(valueString2);
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_ENDS_WITH:
                    if (valueString1 == null || valueString2 == null) {
                        operation = true;
                    }
                    else {
                        operation = !valueString1.endsWith(valueString2);
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_IS_EMPTY:
                    // Only the first operand is tested: null makes IS_EMPTY false and NOT_IS_EMPTY
                    // true.
                    if (valueString1 != null) {
                        operation = valueString1.isEmpty();
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_IS_EMPTY:
                    if (valueString1 == null) {
                        operation = true;
                    }
                    else {
                        operation = !valueString1.isEmpty();
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_IS_VALUE:
                    // A string counts as a value if NumberFormat for the application locale can
                    // parse a number from its start; parse(String) does not require the whole text
                    // to be numeric, so "12abc" passes while "abc12" fails. Null is not a value.
                    if (valueString1 != null) {
                        try {
                            NumberFormat nf = NumberFormat.getInstance(queryView.getApplication().getLocale());
                            nf.parse(valueString1);
                            operation = true;
                        }
                        catch (ParseException pe) {
                            operation = false;
                        }
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_IS_VALUE:
                    if (valueString1 == null) {
                        operation = true;
                    }
                    else {
                        try {
                            NumberFormat nf = NumberFormat.getInstance(queryView.getApplication().getLocale());
                            nf.parse(valueString1);
                            operation = false;
                        }
                        catch (ParseException pe) {
                            operation = true;
                        }

                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_LESS_THAN:
                    // Numeric tests compare the doubles from getValueDoubleSource, where an
                    // operand that could not be read is 0. Each negated test is the plain
                    // opposite, so NOT_LESS_THAN equals >= and NOT_GREATER_THAN equals <=.
                    if (valueDouble1 < valueDouble2) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_LESS_THAN:
                    if (valueDouble1 >= valueDouble2) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_LESS_THAN_OR_EQUAL:
                    if (valueDouble1 <= valueDouble2) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_LESS_THAN_OR_EQUAL:
                    if (valueDouble1 > valueDouble2) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_GREATER_THAN:
                    if (valueDouble1 > valueDouble2) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_GREATER_THAN:
                    if (valueDouble1 <= valueDouble2) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_GREATER_THAN_OR_EQUAL:
                    if (valueDouble1 >= valueDouble2) {
                        operation = true;
                    }
                    break;

                case IExitVectorDynamicGridSettings.IF_OPERATION_NOT_GREATER_THAN_OR_EQUAL:
                    if (valueDouble1 < valueDouble2) {
                        operation = true;
                    }
                    break;

                default:
                    getMessageHelper().addMessage(Level.ERROR,
                            "Unkown switch value: getSettings().getIf_operation[i] " + getSettings().getIfOperation()[i]);
                    break;
            }

            // and/or/else
            if (i < getSettings().getAndOrElseIfType().length) {
                // a previous AND that failed makes this operation fail
                if (andType && !andOperation) {
                    operation = false;
                }

                // NON applies then or else and ends any AND chain. AND applies nothing and hands
                // its result to the next condition, where a false result forces that condition
                // false, so a run of ANDs fails from its first false member on. OR applies only
                // the then branch. ELSE_IF applies then and returns at once, skipping all later
                // conditions. Example: condition A typed AND followed by B typed NON applies B's
                // then branch only if A and B both hold, else B's else branch.
                switch (getSettings().getAndOrElseIfType()[i]) {
                    case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_NON:
                        andType = false;
                        if (operation) {
                            cell = setCellType(cell, x, y, getSettings().getThenType()[i],
                                    getSettings().getThenSource()[i], getSettings().getThenParameter()[i],
                                    getSettings().getThenParameterInt()[i]);
                        }
                        else {
                            cell = setCellType(cell, x, y, getSettings().getElseType()[i],
                                    getSettings().getElseSource()[i], getSettings().getElseParameter()[i],
                                    getSettings().getElseParameterInt()[i]);
                        }
                        break;

                    case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_AND:
                        andType = true;
                        if (operation) {
                            andOperation = true;
                        }
                        else {
                            andOperation = false;
                        }
                        break;

                    case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_OR:
                        andType = false;
                        if (operation) {
                            cell = setCellType(cell, x, y, getSettings().getThenType()[i],
                                    getSettings().getThenSource()[i], getSettings().getThenParameter()[i],
                                    getSettings().getThenParameterInt()[i]);
                        }
                        break;

                    case IExitVectorDynamicGridSettings.AND_OR_ELSE_IF_TYPE_ELSE_IF:
                        andType = false;
                        if (operation) {
                            cell = setCellType(cell, x, y, getSettings().getThenType()[i],
                                    getSettings().getThenSource()[i], getSettings().getThenParameter()[i],
                                    getSettings().getThenParameterInt()[i]);
                            return cell;
                        }
                        break;

                    default:
                        getMessageHelper()
                                .addMessage(Level.ERROR,
                                        "Unkown switch value: this.and_or_else_if_type[i] "
                                                + getSettings().getAndOrElseIfType()[i]);
                        break;
                }
            }
            else {
                // then/else without and/or/else_if
                if (operation) {
                    // Here a preceding AND is not taken into account: the condition's own result
                    // alone picks then or else.
                    cell = setCellType(cell, x, y, getSettings().getThenType()[i], getSettings().getThenSource()[i],
                            getSettings().getThenParameter()[i], getSettings().getThenParameterInt()[i]);
                }
                else {
                    cell = setCellType(cell, x, y, getSettings().getElseType()[i], getSettings().getElseSource()[i],
                            getSettings().getElseParameter()[i], getSettings().getElseParameterInt()[i]);
                }
            }
        }
        // When no ELSE_IF returned early, the cell from the last applied branch is returned, or
        // the incoming cell if none applied.
        return cell;
    }
}
