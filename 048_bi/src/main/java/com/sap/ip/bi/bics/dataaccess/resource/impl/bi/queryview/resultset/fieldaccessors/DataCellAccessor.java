package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

/**
 * Helper class to simplify the access to the data_cell table entries.
 */
public class DataCellAccessor {
    /**
     * The table this accessor has been constructed with; <code>null</code>
     * if it has been constructed with a structure. Used by the accessors
     * that read the current row of the table.
     */
    private IRfcTable m_table;

    private final IRfcFieldAccessor row;
    private final IRfcFieldAccessor column;
    private final IRfcFieldAccessor cudimId;
    private final IRfcFieldAccessor kid;
    private final IRfcFieldAccessor numPrec;
    private final IRfcFieldAccessor maxPrec;
    private IRfcFieldAccessor defaultScale;
    private final IRfcFieldAccessor inputEnabled;
    private final IRfcFieldAccessor valueType;
    private final IRfcFieldAccessor valueException;
    private final IRfcFieldAccessor value;
    private final IRfcFieldAccessor virtualEntry;
    private IRfcFieldAccessor valueLocked;

    /**
     * Constructor for <code>DataCellAccessor</code>.
     * @param table the <code>IRfcTable</code>
     */
    public DataCellAccessor(IRfcTable table) {
        // Delegates accessor setup to the structure constructor, then keeps the table so that
        // setIndex, size and the no-argument getters can read its current row.
        this((IRfcStructure) table);
        m_table = table;
    }

    /**
     * Built from a structure alone, m_table stays null, so setIndex, size and the no-argument
     * getters throw NullPointerException. Use only the getters that take a structure.
     */
    public DataCellAccessor(IRfcStructure structure) {
        this.row = structure.createFieldAccessor("ROW");
        this.column = structure.createFieldAccessor("COLUMN");
        this.cudimId = structure.createFieldAccessor("CUDIM_ID");
        this.kid = structure.createFieldAccessor("KID");
        this.numPrec = structure.createFieldAccessor("NUM_PREC");
        this.maxPrec = structure.createFieldAccessor("MAX_PREC");
        // NOINPUT holds the inverted flag, where true means the cell is not editable.
        // getInputEnabled negates it.
        this.inputEnabled = structure.createFieldAccessor("NOINPUT");
        this.valueType = structure.createFieldAccessor("VALTYPE");
        this.valueException = structure.createFieldAccessor("VALEXCP");
        this.value = structure.createFieldAccessor("VALUE");
        this.virtualEntry = structure.createFieldAccessor("BLFV");
        // LOCKED_VALUE and DEFAULT_SCALE are optional fields. Their accessors are created only
        // when the structure has the field and otherwise stay null.
        if (structure.hasField("LOCKED_VALUE")) {
            this.valueLocked = structure.createFieldAccessor("LOCKED_VALUE");
        }
        if (structure.hasField("DEFAULT_SCALE")) {
            this.defaultScale = structure.createFieldAccessor("DEFAULT_SCALE");
        }
    }

    /**
     * Selects the table row that later no-argument getters read, so call it before each getRow,
     * getColumn, getValue, getCudimId or getKid.
     */
    public void setIndex(int index) {
        m_table.setRow(index);
    }

    /**
     * Get the size of the table.
     * @return Size of the table
     */
    public int size() {
        return m_table.size();
    }

    /**
     * Get the value of ROW from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return the row.
     */
    public int getRow(IRfcStructure structure) {
        return structure.getInt(row);
    }
    
    /**
     * Get the value of ROW from the table.
     * @return the row.
     */
    public int getRow() {
        return m_table.getInt(row);
    }

    /**
     * Get the value of COLUMN from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return the column.
     */
    public int getColumn(IRfcStructure structure) {
        return structure.getInt(column);
    }
    
    /**
     * Get the value of COLUMN from the table.
     * @return the column.
     */
    public int getColumn() {
        return m_table.getInt(column);
    }

    /**
     * Get the value of VALUE from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return the value.
     */
    public double getValue(IRfcStructure structure) {
        return structure.getDouble(value);
    }
    
    /**
     * Get the value of VALUE from the table.
     * @return the value.
     */
    public double getValue() {
        return m_table.getDouble(value);
    }

    /**
     * Get the value of CUDIM_ID from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return the cudim id.
     */
    public int getCudimId(IRfcStructure structure) {
        return structure.getInt(cudimId);
    }
    
    /**
     * Get the value of CUDIM_ID from the table.
     * @return the cudim id.
     */
    public int getCudimId() {
        return m_table.getInt(cudimId);
    }

    /**
     * Get the value of KID from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return the kid.
     */
    public int getKid(IRfcStructure structure) {
        return structure.getInt(kid);
    }
    
    /**
     * Get the value of KID from the table.
     * @return the kid.
     */
    public int getKid() {
        return m_table.getInt(kid);
    }

    /**
     * Get the value of MAX_PREC from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return the max prec.
     */
    public int getMaxPrec(IRfcStructure structure) {
        return structure.getInt(maxPrec);
    }

    /**
     * Get the value of NUM_PREC from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return the num prec.
     */
    public int getNumPrec(IRfcStructure structure) {
        return structure.getInt(numPrec);
    }

    /**
     * Get the value of DEFAULT_SCALE from the given structure.
     * @param structure <code>IRfcStructure</code>
     * @return Default Scale or 0 if not present.
     */
    public int getDefaultScale(IRfcStructure structure) {
        // A structure without DEFAULT_SCALE yields 0 instead of failing.
        if (defaultScale != null) {
            return structure.getInt(defaultScale);
        } else {
            return 0;
        }
    }

    /**
     * Get the value of NOINPUT from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return <code>true</code> if this cell is editable.
     */
    public boolean getInputEnabled(IRfcStructure structure) {
        // Inverts NOINPUT, so true here means the cell accepts input.
        return !structure.getBoolean(inputEnabled);
    }

    /**
     * Get the value of VALEXCP from the given structure
     * and convert to <code>ValueException</code>.
     * @param structure the <code>IRfcStructure</code>
     * @return the value.
     */
    public ResultSet.ValueException getValueException(IRfcStructure structure) {
        // The local variable shadows the field, so the accessor has to be reached through this.
        int valueException = structure.getInt(this.valueException);

        // Codes 0 and 1 both mean NORMAL, and any unlisted code also falls back to NORMAL. For
        // example, 9 or -1 yields NORMAL.
        switch (valueException) {
        case 0:
        case 1:
            return ResultSet.ValueException.NORMAL;
        case 2:
            return ResultSet.ValueException.NO_AUTHORITY;
        case 3:
            return ResultSet.ValueException.DIFF0;
        case 4:
            return ResultSet.ValueException.UNDEFINED;
        case 5:
            return ResultSet.ValueException.NO_OPERATION;
        case 6:
            return ResultSet.ValueException.ZERO;
        case 7:
            return ResultSet.ValueException.NULL;
        case 8:
            return ResultSet.ValueException.OVERFLOW;
        default:
            return ResultSet.ValueException.NORMAL;
        }
    }

    /**
     * Get the value of VALTYPE from the given structure
     * and convert to <code>ValueType</code>.
     * @param structure the <code>IRfcStructure</code>
     * @return the value.
     */
    public ValueType getValueType(IRfcStructure structure) {
        int valueType = structure.getInt(this.valueType);

        // Only codes 3, 5 and 6 map to a specific type. Codes 1, 2 and 4 and every unlisted code,
        // such as 0 or 7, yield DOUBLE.
        switch (valueType) {
        case 1:
        case 2:
        case 4:
        default:
            return ValueType.DOUBLE;
        case 3:
            return ValueType.PERCENT;
        case 5:
            return ValueType.CALENDAR_DAY;
        case 6:
            return ValueType.TIMESPAN;
        }
    }

    /**
     * Get the value of BLFV from the given structure.
     * @param structure the <code>IRfcStructure</code>
     * @return <code>true</code> if this is a virtual entry.
     */
    public boolean getIsVirtualEntry(IRfcStructure structure) {
        return structure.getBoolean(virtualEntry);
    }

    /**
     * @param structure the <code>IRfcStructure</code>
     * @return <code>true</code> if this cell is read-only.
     */
    public boolean getValueLocked(IRfcStructure structure) {
        return valueLocked != null && structure.getBoolean(valueLocked);
    }
}
