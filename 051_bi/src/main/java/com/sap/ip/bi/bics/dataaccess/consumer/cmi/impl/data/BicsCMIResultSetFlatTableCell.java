/*
 * Represents one cell of the flat table for CMI, built from either a BICS data cell or a grid
 * header member. The constructor works out which one it has and fills the fields that the
 * accessors branch on later. Reads are handled in this order: index and column-name roles for any
 * cell, then data cells, then header cells with a characteristic or attribute member, then
 * attribute cells with no member. Anything left over throws IllegalArgumentException. Writes
 * accept only an input string, passed to the data cell or tuple element, and a drill state for
 * header cells.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIResultSetFlatTableCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.AxisObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;

public class BicsCMIResultSetFlatTableCell
        extends
        /* base class */
        BicsCMIBaseClass
        implements
        IBicsCMIResultSetFlatTableCell {

    // either above or below
    private IRsAxisTupleElement tupleElement;
    /**
     * The member shown in a header cell: the characteristic member itself, or that member's value
     * for the attribute. It is null for data cells.
     */
    private IInfoObjectMember infoObjectMember;
    /**
     * The presentation chosen by the axis object's presentation position. For characteristics it
     * stays null when that position is beyond the presentation list.
     */
    private Presentation presentation;
    /**
     * Set only for attribute header cells. When it is non-null the cell is reported as a leaf at
     * level 0.
     */
    private IAttribute attribute;
    /**
     * Set only when the cell object is an IRsDataCell. The reads check it first, so it takes
     * precedence over the header fields.
     */
    IRsDataCell dataCell;

    /**
     * Supplies name and text for data cells and the column name for every cell.
     */
    BicsCMIResultSetFlatTableColumnDescription columnDescription;
    /**
     * Row index counted from the first data row, not from the grid's header lines.
     */
    private final int row;
    private final int column;

    /**
     * @param cellObject
     *            can be a {@link AxisObjectMember} for a data cell in the row headers or an {@link IRsDataCell} for the
     *            rest
     */
    public BicsCMIResultSetFlatTableCell(final ICMIModel model, final Object cellObject, final int row, final int column, final BicsCMIResultSetFlatTableColumnDescription columnDescription) {
        // If the cell object is neither type, or is an axis member with no info object, every
        // field below stays null. Every read except the index and column-name roles then throws.
        super(model, "ResultSetFlatTableCell", cellObject);

        if (cellObject instanceof IRsDataCell) {
            this.dataCell = (IRsDataCell) cellObject;
        }

        if (cellObject instanceof AxisObjectMember) {
            AxisObjectMember axisObjectMember = (AxisObjectMember) cellObject;
            if (axisObjectMember.getAxisObject().getInfoObject() != null) {

                if (axisObjectMember.getAxisObject().getInfoObject() instanceof IQvCharacteristic) {
                    // A characteristic locates its tuple element directly. The presentation is
                    // taken only when the position is inside the list, so an out-of-range position
                    // leaves it null and the "presentation" role returns "".
                    this.tupleElement = axisObjectMember.getTuple().getElement((IQvCharacteristic) axisObjectMember.getAxisObject().getInfoObject());
                    this.infoObjectMember = tupleElement.getCharacteristicMember();
                    IUnmodifiableList presentations =
                            ((IQvInfoObject) infoObjectMember.getInfoObject()).getResultSetPresentations();
                    if (presentations.size() > axisObjectMember.getAxisObject().getPresentationPosition()) {
                        presentation = (Presentation) presentations.get(axisObjectMember.getAxisObject().getPresentationPosition());
                    }

                } else {
                    this.tupleElement =
                            axisObjectMember.getTuple().getElement((IQvCharacteristic) ((IAttribute) axisObjectMember.getAxisObject().getInfoObject()).getBaseContainer());
                    attribute = (IAttribute) axisObjectMember.getAxisObject().getInfoObject();
                    this.infoObjectMember =
                            tupleElement.getCharacteristicMember().getAttributeMember(attribute);
                    // The presentation list is read here without a range check.
                    presentation = axisObjectMember.getAxisObject().getInfoObject().getResultSetPresentations().get(axisObjectMember.getAxisObject().getPresentationPosition());
                }
            }

        }
        this.row = row;
        this.column = column;
        this.columnDescription = columnDescription;
    }

    @Override
    public Object getAttributeValue(final String roleName) {
        // These three roles work for every cell and are checked before the cell-type branches.
        if ("tableColumnIndex".equals(roleName)) {
            return new Integer(column);
        } else if ("tableColumnName".equals(roleName)) {
            return columnDescription.getAttributeValue("name");
        } else if ("tableRowIndex".equals(roleName)) {
            return new Integer(row);
        } else if (dataCell != null) { // data cell
            if ("name".equals(roleName)) {
                // Data cells take name and text from their column description rather than from the
                // cell.
                return columnDescription.getAttributeValue("name");
            } else if ("text".equals(roleName)) {
                return columnDescription.getAttributeValue("text");
            } else if ("alertLevel".equals(roleName)) {
                return dataCell.getMaxAlertLevel().getName();
            } else if ("dataEntryEnabled".equals(roleName)) {
                return BooleanUtils.valueOf(dataCell.isDataEntryEnabled());
            } else if ("dateTimeValue".equals(roleName)) {
                return dataCell.getDate();
            } else if ("calendarDayValue".equals(roleName)) {
                return dataCell.getDate();
            } else if ("formattedStringValue".equals(roleName)) {
                return dataCell.getFormattedValue();
            } else if ("hasResultContext".equals(roleName)) {
                // True when the data cell is not a detail cell.
                return BooleanUtils.valueOf(!dataCell.isDetail());
            } else if ("hierarchyNodeDrillState".equals(roleName)) {
                // Hierarchy roles are fixed for data cells: empty drill state, level 0, not a node
                // and not a result member.
                return ""; // $NON-NLS-1$
            } else if ("hierarchyNodeLevel".equals(roleName)) {
                return new Integer(0);
            } else if ("isHierarchyNode".equals(roleName)) {
                return BooleanUtils.valueOf(false);
            } else if ("isResultMember".equals(roleName)) {
                return BooleanUtils.valueOf(false);
            } else if ("repetitionSuppression".equals(roleName)) {
                return BooleanUtils.valueOf(false);
            } else if ("stringValue".equals(roleName)) {
                return dataCell.getValueString();
            } else if ("timeSpanValue".equals(roleName)) {
                return new Long(dataCell.getTimeSpan());
            } else if ("valueException".equals(roleName)) {
                return dataCell.getValueException().getName();
            } else if ("valueType".equals(roleName)) {
                return dataCell.getValueType().getName();
            } else if ("presentation".equals(roleName)) {
                return ""; // $NON-NLS-1$
            } else if ("doubleValue".equals(roleName)) {
                return new Double(dataCell.getValue());
            } else if ("invalidValue".equals(roleName)) {
                // An invalid entry is reported only while data entry is enabled; otherwise the
                // result is "".
                if (dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue()) {
                    return dataCell.getInvalidValue();
                } else {
                    return ""; // $NON-NLS-1$
                }
            } else if ("hasInvalidValue".equals(roleName)) {
                return BooleanUtils.valueOf(dataCell.isDataEntryEnabled() && dataCell.hasInvalidValue());
            } else if ("currencyUnitString".equals(roleName)) {
                // A missing currency unit is reported as "" rather than null.
                if (dataCell.getCurrencyUnit() == null) {
                    return ""; // $NON-NLS-1$
                } else {
                    return dataCell.getCurrencyUnit().getFormatted();
                }
            } else {
                throw new IllegalArgumentException();
            }
        } else if (infoObjectMember != null) { // result member cell
            if ("name".equals(roleName)) {
                return infoObjectMember.getName();
            } else if ("text".equals(roleName)) {
                return infoObjectMember.getText();
            } else if ("alertLevel".equals(roleName)) {
                // The alert level comes from the first tuple of the tuple element.
                return tupleElement.getFirstTuple().getMaxAlertLevel().getName();
            } else if ("dataEntryEnabled".equals(roleName)) {
                return BooleanUtils.valueOf(tupleElement.isDataEntryEnabled());
            } else if ("dateTimeValue".equals(roleName)) {
                return infoObjectMember.getDate();
            } else if ("calendarDayValue".equals(roleName)) {
                return infoObjectMember.getDate();
            } else if ("formattedStringValue".equals(roleName)) {
                // formattedStringValue and stringValue use the same presentation-based value.
                return infoObjectMember.getValue(presentation, PresentationType.RESULT_SET);
            } else if ("hasResultContext".equals(roleName)) {
                return BooleanUtils.valueOf(!tupleElement.getFirstTuple().isDetail());
            } else if ("hierarchyNodeDrillState".equals(roleName)) {
                // Attribute cells are always leaves at level 0. Characteristic cells use the tuple
                // element's drill state and display level.
                if (attribute != null) {
                    return Hierarchy.DrillState.LEAF.getName();
                } else {
                    return tupleElement.getDrillState().getName();
                }
            } else if ("hierarchyNodeLevel".equals(roleName)) {
                if (attribute != null) {
                    return new Integer(0);
                } else {
                    return new Integer(tupleElement.getDisplayLevel());
                }
            } else if ("isHierarchyNode".equals(roleName)) {
                return BooleanUtils.valueOf(infoObjectMember.getType().isNode());

            } else if ("isResultMember".equals(roleName)) {
                return BooleanUtils.valueOf(infoObjectMember.getType().isResult());
            } else if ("repetitionSuppression".equals(roleName)) {
                // True on every row except the one matching the element's first tuple. For
                // example, with the first tuple at axis index 3, the cell on row 3 gives false and
                // the cell on row 4 gives true.
                return BooleanUtils.valueOf(tupleElement.getFirstTuple().getAxisIndex() != this.row);
            } else if ("stringValue".equals(roleName)) {
                return infoObjectMember.getValue(presentation, PresentationType.RESULT_SET);
            } else if ("timeSpanValue".equals(roleName)) {
                return new Long(infoObjectMember.getTimeSpan());
            } else if ("valueException".equals(roleName)) {
                // Returns the constant itself, while data cells return the name of their value
                // exception.
                return ResultSet.ValueException.NORMAL;
            } else if ("valueType".equals(roleName)) {
                return infoObjectMember.getInfoObject().getMemberNameValueType().getName();
            } else if ("presentation".equals(roleName)) {
                return presentation == null ? "" : presentation.getName(); // $NON-NLS-1$
            } else if ("doubleValue".equals(roleName)) {
                // Integer-typed members are read with getInt and widened to Double; all other
                // types use getDouble.
                if (infoObjectMember.getInfoObject().getMemberNameValueType() == ValueType.INTEGER) {
                    return new Double(infoObjectMember.getInt());
                } else {
                    return new Double(infoObjectMember.getDouble());
                }
            } else if ("invalidValue".equals(roleName)) {
                // As for data cells, input is reported only while data entry is enabled.
                if (tupleElement.isDataEntryEnabled() && tupleElement.hasInvalidValue()) {
                    return tupleElement.getInputString();
                } else {
                    return ""; // $NON-NLS-1$
                }
            } else if ("hasInvalidValue".equals(roleName)) {
                return BooleanUtils.valueOf(tupleElement.isDataEntryEnabled() && tupleElement.hasInvalidValue());
            } else if ("currencyUnitString".equals(roleName)) {
                return ""; // $NON-NLS-1$
            } else {
                throw new IllegalArgumentException();
            }
        } else if (attribute != null) { // empty attribute cell (no value, but other attributes are filled)
            if ("name".equals(roleName)) {
                // An attribute with no member value answers with placeholders, but it still uses
                // the tuple element for alert level, result context and repetition suppression.
                return ""; // $NON-NLS-1$
            } else if ("text".equals(roleName)) {
                return ""; // $NON-NLS-1$
            } else if ("alertLevel".equals(roleName)) {
                return tupleElement.getFirstTuple().getMaxAlertLevel().getName();
            } else if ("dataEntryEnabled".equals(roleName)) {
                return Boolean.FALSE;
            } else if ("dateTimeValue".equals(roleName)) {
                // Both date roles answer null here.
                return null; // Dates must be null instead of ""
            } else if ("calendarDayValue".equals(roleName)) {
                return null; // Dates must be null instead of ""
            } else if ("formattedStringValue".equals(roleName)) {
                return ""; // $NON-NLS-1$
            } else if ("hasResultContext".equals(roleName)) {
                return BooleanUtils.valueOf(!tupleElement.getFirstTuple().isDetail());
            } else if ("hierarchyNodeDrillState".equals(roleName)) {
                return Hierarchy.DrillState.LEAF.getName();
            } else if ("hierarchyNodeLevel".equals(roleName)) {
                return new Integer(0);
            } else if ("isHierarchyNode".equals(roleName)) {
                return Boolean.FALSE;
            } else if ("isResultMember".equals(roleName)) {
                return Boolean.FALSE;
            } else if ("repetitionSuppression".equals(roleName)) {
                // Follows the same first-tuple rule as member cells.
                return BooleanUtils.valueOf(tupleElement.getFirstTuple().getAxisIndex() != this.row);
            } else if ("stringValue".equals(roleName)) {
                return ""; // $NON-NLS-1$
            } else if ("timeSpanValue".equals(roleName)) {
                return new Long(0);
            } else if ("valueException".equals(roleName)) {
                // Returns the NULL value exception constant, where member cells return NORMAL.
                return ResultSet.ValueException.NULL;
            } else if ("valueType".equals(roleName)) {
                return attribute.getMemberNameValueType().getName();
            } else if ("presentation".equals(roleName)) {
                // Reads the presentation set in the constructor's attribute branch.
                return presentation.getName();
            } else if ("doubleValue".equals(roleName)) {
                return new Double(0);
            } else if ("invalidValue".equals(roleName)) {
                return ""; // $NON-NLS-1$
            } else if ("hasInvalidValue".equals(roleName)) {
                return Boolean.FALSE;
            } else if ("currencyUnitString".equals(roleName)) {
                return ""; // $NON-NLS-1$
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            throw new IllegalArgumentException();
        }

    }

    @Override
    public ICMIModelClass getRelatedModelObject(final String roleName) {
        // The only related object is the column description given at construction.
        if ("ColumnDescription".equals(roleName)) {
            return columnDescription;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void setAttributeValue(final String roleName, final Object newValue) {
        if ("inputString".equals(roleName)) {
            // A data cell takes the string through setValue. A header cell stores it on its tuple
            // element, and a cell with neither leaves the write without effect.
            if (dataCell != null) { // data cell
                dataCell.setValue((String) newValue);
            } else if (tupleElement != null) { // result member cell
                tupleElement.setInputString((String) newValue);
            }
        } else if ("hierarchyNodeDrillState".equals(roleName)) {
            if (tupleElement != null) { // result member cell
                // The string is converted with DrillState.get. Attribute cells also reach this
                // branch, because their tuple element belongs to the base characteristic.
                tupleElement.setDrillState(Hierarchy.DrillState.get((String) newValue));
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            // Only inputString and hierarchyNodeDrillState are writable; any other role throws.
            throw new IllegalArgumentException();
        }
    }

}
