/*
 * Holds one data cell condition in a BICS_PROV_STATE_DATA_CELL_COND RFC structure: the data cell
 * ID, a two-letter operator code and the LOW/HIGH bounds. setDataCell, setOperator and setValue
 * write the structure and raise STATE_CHANGED only when the value differs, and the owning list
 * passes those events up to the condition. The operator is cached in a field after the first parse
 * of its code, and setNewRfcContainer clears that cache so the code is re-read from the new
 * structure. The constructor is package-private, so instances come from this package, for example
 * from ProviderQvCondition.createDataCellCondition.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.condition;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRfcStructureBackedObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCell;

public class ProviderQvDataCellCondition extends EventSource implements IProviderQvDataCellCondition,
                IRfcStructureBackedObject {
    private final ProviderQueryView queryView;
    private IRfcStructure rfcContainer;
    /**
     * Cache of the parsed OPERATOR code; null means it has not been read yet, or no code is
     * stored.
     */
    private NumberOperator operator;

    ProviderQvDataCellCondition(ProviderQueryView queryView) {
        this.queryView = queryView;
        this.rfcContainer = this.queryView.getRfcProxy().createStructure("BICS_PROV_STATE_DATA_CELL_COND");
    }

    public final ISessionAnchor getSessionAnchor() {
        return queryView.getSessionAnchor();
    }

    @Override
    public void setDataCell(IProviderQvDataCell dataCell) {
        // The cast requires this package's ProviderQvDataCell implementation; any other
        // IProviderQvDataCell throws ClassCastException.
        int dataCellId = (( ProviderQvDataCell ) dataCell).getId();
        int oldId = rfcContainer.getInt("DATA_CELL_ID");
        // Writing and raising only on a changed ID keeps repeated calls with the same cell from
        // firing events.
        if (oldId != dataCellId) {
            rfcContainer.set("DATA_CELL_ID", dataCellId);
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    @Override
    public IProviderQvDataCell getDataCell() {
        int id = rfcContainer.getInt("DATA_CELL_ID");
        // Resolves the stored ID against the query view's current data cell list, so the result
        // comes from that list rather than from a held reference.
        return ( IProviderQvDataCell ) (( IObjectListBase ) queryView.getDataCells()).getById(id);
    }

    @Override
    public void setOperator(NumberOperator operator) {
        // getOperator parses the stored code if needed, so setting the operator that is already
        // stored neither writes nor raises an event.
        if (getOperator() != operator) {
            this.operator = operator;
            // Each operator maps to a two-letter code, and getOperator holds the reverse mapping;
            // an operator added here must also be added there, or reading it back throws. Example:
            // TOP_COUNT is written as TC and read back as TOP_COUNT.
            if (operator == Condition.ConditionOperator.TOP_COUNT) {
                rfcContainer.set("OPERATOR", "TC");
            }
            else if (operator == Condition.ConditionOperator.TOP_PERCENTAGE) {
                rfcContainer.set("OPERATOR", "TP");
            }
            else if (operator == Condition.ConditionOperator.TOP_SUM) {
                rfcContainer.set("OPERATOR", "TS");
            }
            else if (operator == Condition.ConditionOperator.BOTTOM_COUNT) {
                rfcContainer.set("OPERATOR", "BC");
            }
            else if (operator == Condition.ConditionOperator.BOTTOM_PERCENTAGE) {
                rfcContainer.set("OPERATOR", "BP");
            }
            else if (operator == Condition.ConditionOperator.BOTTOM_SUM) {
                rfcContainer.set("OPERATOR", "BS");
            }
            else if (operator == NumberOperator.EQUAL) {
                rfcContainer.set("OPERATOR", "EQ");
            }
            else if (operator == NumberOperator.NOT_EQUAL) {
                rfcContainer.set("OPERATOR", "NE");
            }
            else if (operator == NumberOperator.BETWEEN) {
                rfcContainer.set("OPERATOR", "BT");
            }
            else if (operator == NumberOperator.NOT_BETWEEN) {
                rfcContainer.set("OPERATOR", "NB");
            }
            else if (operator == NumberOperator.LESS_EQUAL) {
                rfcContainer.set("OPERATOR", "LE");
            }
            else if (operator == NumberOperator.LESS_THAN) {
                rfcContainer.set("OPERATOR", "LT");
            }
            else if (operator == NumberOperator.GREATER_EQUAL) {
                rfcContainer.set("OPERATOR", "GE");
            }
            else if (operator == NumberOperator.GREATER_THAN) {
                rfcContainer.set("OPERATOR", "GT");
            }
            else {
                // Any operator outside these fourteen ends here, including null when a code is
                // already stored.
                throw new BicsResourceBwRuntimeException("InvalidConditionOperator", new Object[] { operator });
            }

            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    @Override
    public NumberOperator getOperator() {
        if (operator == null) {
            String operatorString = rfcContainer.getString("OPERATOR");
            // A missing or empty code returns null without caching, so a later read looks at the
            // structure again.
            if (operatorString == null || operatorString.equals("")) {
                return null;
            }

            if ("TC".equals(operatorString)) {
                operator = Condition.ConditionOperator.TOP_COUNT;
            }
            else if ("TP".equals(operatorString)) {
                operator = Condition.ConditionOperator.TOP_PERCENTAGE;
            }
            else if ("TS".equals(operatorString)) {
                operator = Condition.ConditionOperator.TOP_SUM;
            }
            else if ("BC".equals(operatorString)) {
                operator = Condition.ConditionOperator.BOTTOM_COUNT;
            }
            else if ("BP".equals(operatorString)) {
                operator = Condition.ConditionOperator.BOTTOM_PERCENTAGE;
            }
            else if ("BS".equals(operatorString)) {
                operator = Condition.ConditionOperator.BOTTOM_SUM;
            }
            else if ("EQ".equals(operatorString)) {
                operator = NumberOperator.EQUAL;
            }
            else if ("NE".equals(operatorString)) {
                operator = NumberOperator.NOT_EQUAL;
            }
            else if ("BT".equals(operatorString)) {
                operator = NumberOperator.BETWEEN;
            }
            else if ("NB".equals(operatorString)) {
                operator = NumberOperator.NOT_BETWEEN;
            }
            else if ("LE".equals(operatorString)) {
                operator = NumberOperator.LESS_EQUAL;
            }
            else if ("LT".equals(operatorString)) {
                operator = NumberOperator.LESS_THAN;
            }
            else if ("GE".equals(operatorString)) {
                operator = NumberOperator.GREATER_EQUAL;
            }
            else if ("GT".equals(operatorString)) {
                operator = NumberOperator.GREATER_THAN;
            }
            else {
                // An unknown code in the structure throws instead of returning null.
                throw new BicsResourceBwRuntimeException("InvalidConditionOperator", new Object[] { operatorString });
            }
        }

        return operator;
    }

    @Override
    public void setValue(double value) {
        // Compares with LOW, the same field getValue reads, so setting the current value raises no
        // event.
        if (getLowValue() != value) {
            rfcContainer.set("LOW", value);
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    @Override
    public double getValue() {
        // getValue and getLowValue both read LOW, so a single-value condition keeps its value in
        // the interval's lower bound.
        return rfcContainer.getDouble("LOW");
    }

    @Override
    public void setIntervall(double lowValue, double highValue) {
        // Any operator other than the two interval operators is replaced by BETWEEN, and that
        // change raises its own STATE_CHANGED before the one below; NOT_BETWEEN is kept as it is.
        if (getOperator() != NumberOperator.BETWEEN && getOperator() != NumberOperator.NOT_BETWEEN) {
            setOperator(NumberOperator.BETWEEN);
        }

        // Unlike setValue, both bounds are written and the event is raised even when they are
        // unchanged.
        rfcContainer.set("LOW", lowValue);
        rfcContainer.set("HIGH", highValue);
        raiseEvent(EventTypes.STATE_CHANGED);
    }

    @Override
    public double getLowValue() {
        return rfcContainer.getDouble("LOW");
    }

    @Override
    public double getHighValue() {
        return rfcContainer.getDouble("HIGH");
    }

    @Override
    public IRfcStructure getRfcContainer() {
        return rfcContainer;
    }

    public void setNewRfcContainer(IRfcStructure rfcContainer) {
        // Clearing the cache makes the next getOperator parse the new structure's OPERATOR code.
        this.rfcContainer = rfcContainer;
        this.operator = null;
    }
}
