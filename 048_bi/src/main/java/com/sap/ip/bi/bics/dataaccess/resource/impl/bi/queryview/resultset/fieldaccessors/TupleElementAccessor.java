package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;

/**
 * Helper class to simplify the access to the tuple table.
 */
public class TupleElementAccessor {

    private final IRfcTable m_table;

    private final IRfcFieldAccessor m_elementIndex;
    private final IRfcFieldAccessor m_memberTableIndex;
    private final IRfcFieldAccessor m_level;
    private final IRfcFieldAccessor m_drillState;

    /**
     * @param tuple the <code>Tuple</code> to access.
     */
    public TupleElementAccessor(IRfcTable tuple) {
        // Kept so that the no-argument getters can read the table's current row. Position it with
        // setRow first.
        m_table = tuple;
        m_elementIndex = tuple.createFieldAccessor("ELEMENT_INDEX");
        m_memberTableIndex = tuple.createFieldAccessor("MEMBER_TABLE_INDEX");
        m_level = tuple.createFieldAccessor("LEVEL");
        m_drillState = tuple.createFieldAccessor("DRILL_STATE");
    }

    /**
     * @param structure tuple element to access.
     * @return the ELEMENT_INDEX field value.
     */
    public int getElementIndex(IRfcStructure structure) {
        return structure.getInt(m_elementIndex);
    }

    /**
     * @return the ELEMENT_INDEX field value of the current member of the
     * tuple.
     */
    public int getElementIndex() {
        return m_table.getInt(m_elementIndex);
    }

    /**
     * @param structure tuple element to access.
     * @return the MEMBER_TABLE_INDEX field value.
     */
    public int getMemberTableIndex(IRfcStructure structure) {
        return structure.getInt(m_memberTableIndex);
    }

    /**
     * @return MEMBER_TABLE_INDEX field value of the current member of the tuple.
     */
    public int getMemberTableIndex() {
        return m_table.getInt(m_memberTableIndex);
    }

    /**
     * @param structure tuple element to access.
     * @return LEVEL field value.
     */
    public int getLevel(IRfcStructure structure) {
        return structure.getInt(m_level);
    }

    /**
     * @return LEVEL field value of the current member of the tuple.
     */
    public int getLevel() {
        return m_table.getInt(m_level);
    }

    /**
     * @return the DRILL_STATE field value and convert it to <code>DrillState</code>
     * of the current member of the tuple.
     */
    public Hierarchy.DrillState getDrillState() {
        // Passes the table as the structure, so the current row is mapped by the same code table
        // as the structure variant.
        return getDrillState(m_table);
    }

    /**
     * @param structure tuple element to access.
     * @return the DRILL_STATE field value, converted to <code>DrillState</code>.
     */
    public Hierarchy.DrillState getDrillState(IRfcStructure structure) {
        int value = structure.getInt(m_drillState);
        // Code 1 and every unlisted code, such as 0 or 5, yield LEAF.
        switch (value) {
        case 2:
            return Hierarchy.DrillState.COLLAPSED;
        case 3:
            return Hierarchy.DrillState.EXPANDED;
        case 4:
            return Hierarchy.DrillState.DRILL_DOWN;
        case 1:
        default:
            return Hierarchy.DrillState.LEAF;
        }
    }

    
    /**
     * Moves the table's current row. All no-argument getters read whichever row was set last.
     */
    public void setRow(int row) {
        m_table.setRow(row);
    }
    
}
