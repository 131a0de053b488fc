package com.sap.ip.bi.sdk.dac.result.model;

import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;

/**
 * This class represents a single table item.
 * For easier access/identification of the overall item
 * contained is a way to identify the section of the table,
 * where the item is contained in.
 *
 */
public class BITableItem {
    private Object _item = null;
    private int _section = BIDataSetTableModel.SECTION_CELLS;

    /**
     * Only set by the three-argument constructor; the level getters below read it and need it set.
     */
    private int[] _lvlInfo;

    private int _minLevel = 0;
    private int _maxLevel = 0;
    private int _propertyCount = 0;



    private static final Location loc = Location.getLocation(BITableItem.class.getName());
    private static final Category cat = BILoggingSetup.QUERY.getCategory();


    /**
     * @param section integer specifying the section to which the item
     * belongs to.
     *
     * @param item containing all item specific information,
     * e.g. dimension attribute.
     */
    public BITableItem(int section, Object item) {
        _item = item;
        _section = section;
    }

    /**
     * @param section integer specifying the section to which the item
     * belongs to.
     *
     * @param item containing all item specific information,
     * e.g. dimension attribute.
     *
     * @param lvlInfo level information of the hierarchy the item belongs to
     */
    public BITableItem(int section, Object item, int[] lvlInfo) {
        _item = item;
        _section = section;
        _lvlInfo = lvlInfo;
    }


    /**
     * @return the section the item belongs to.
     **/
    public int getSection() {
        return _section;
    }

    /**
     * @return the item contained
     * e.g. dimension attribute object.
     */
    public Object getItem() {
        return _item;
    }

    /**
     * @return the minimal level for the hierarchy currently processed
     */
    public int getMinLevel() {
        return _lvlInfo[0];
    }

    /**
     * @return the count of relative levels for the hierarchy currently processed
     */
    public int getLevelCount() {
        // [1] holds max - min, so adding 1 gives the level count: levels 2..4 give 3, the same as
        // [2].
        return _lvlInfo[1]+1;
    }

    /**
     * @return the count of levels for the hierarchy currently processed
     */
    public int getHeaderPositionCount() {
        return _lvlInfo[2];
    }

    /**
     * @return the accumulated header positions of the hierarchies
     * preceding the hierarchy currently processed
     */
    public int getAccumulatedHeaderPositionCount() {
        return _lvlInfo[3];
    }

    /**
     * @return the specified value as <code>String</code>.
     */
    public String toString() {
        try {
            switch(_section) {
                case BIDataSetTableModel.SECTION_CELLS:
                    return ((BICellData)_item).getFormattedValue();
                case BIDataSetTableModel.SECTION_COLUMN_HEADERS:
                case BIDataSetTableModel.SECTION_ROW_HEADERS:
                    // A header item is either a dimension cursor, shown by its member caption, or
                    // an attribute String. Any other object falls through to "".
                    if (_item instanceof IBIDimensionCursor) {
                        return ((IBIDimensionCursor)_item).getString(IBICursorColumn.MEMBER_CAPTION.toString());
                    } else if (_item instanceof String) {
                        return  (String)_item;
                    }
                // Fall-through from the header cases is deliberate, for items that are neither
                // type.
                default:
                    return "";
            }
        }
        catch(SQLException e) {
            cat.errorT(loc, "getString: " + e.getMessage());
            // Read errors are shown in the table as "#error!" rather than thrown.
            return "#error!";
        }
    }

    /**
     * @return the relative hierarchy level represented by this table item
     */
    public int getRelativeLevel() {
        try {
            // Only member headers have a level. Attribute and cell items report 0.
            if ((_section == BIDataSetTableModel.SECTION_ROW_HEADERS || _section == BIDataSetTableModel.SECTION_COLUMN_HEADERS)
                    && _item instanceof IBIDimensionCursor){
                // Level 3 with a minimum of 2 gives relative level 1. This reads _lvlInfo, so it
                // needs the three-argument constructor.
                return ((IBIDimensionCursor)_item).getInt(IBICursorColumn.LEVEL_NUMBER.toString()) - getMinLevel();
            }
            else {
                return 0;
            }
        } catch(SQLException e) {
            return 0;
        }
    }


}
