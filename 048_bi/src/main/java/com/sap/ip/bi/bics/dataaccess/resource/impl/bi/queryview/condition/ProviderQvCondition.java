/*
 * Models one condition of a provider query view as a view over an RFC structure of type
 * BICS_PROV_STATE_CONDITION that carries the condition's ID. Its drill-context characteristics and
 * its data cell conditions are wrapped lazily from tables of that structure. The object registers
 * itself as listener on both lists, so onEvent re-raises any list change as STATE_CHANGED.
 * checkValidity sets the applied flag from a table of IDs, and setNewRfcContainer swaps in a new
 * backing structure.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.condition;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRfcStructureBackedObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RfcTableBackedList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;

import java.util.List;

public class ProviderQvCondition extends EventSource implements IProviderQvCondition, IEventListener,
                IRfcStructureBackedObject {
    private final ProviderQueryView m_queryView;
    private IRequestedObjectListBase m_characteristics;
    private IRfcStructure m_rfcContainer;
    private RfcTableBackedList<IProviderQvDataCellCondition> m_dataCellConditions;
    private final int m_id;
    private boolean m_isApplied = false;

    public ProviderQvCondition(ProviderQueryView queryView, final int id) {
        m_queryView = queryView;
        m_id = id;
        // The structure is created and stamped with the ID at construction, so getRfcContainer
        // carries the ID even if no list is ever requested.
        m_rfcContainer = m_queryView.getRfcProxy().createStructure("BICS_PROV_STATE_CONDITION");
        m_rfcContainer.set("ID", m_id);
    }

    public final ISessionAnchor getSessionAnchor() {
        return m_queryView.getSessionAnchor();
    }

    public List<IProviderQvCharacteristic> getDrillContextCharacteristics() {
        // Built on the first call only: the list resolves the IDs in DRILL_CONTEXT_CHARACTERISTICS
        // against the query view's characteristics list, and the cached list is kept until
        // setNewRfcContainer clears it.
        if (m_characteristics == null) {
            IRfcTable charIds = m_rfcContainer.getTable("DRILL_CONTEXT_CHARACTERISTICS");
            m_characteristics = RequestedObjectList.createRequestedObjectList(( IObjectListBase ) m_queryView
                            .getCharacteristics(),
                            charIds,
                            true);
            m_characteristics.registerListObjectStateChangedListener(this);
        }
        return ( List<IProviderQvCharacteristic> ) m_characteristics;
    }

    public List<IProviderQvDataCellCondition> getDataCellConditions() {
        // Also built once, wrapping the DATA_CELL_CONDITIONS table of whichever structure is
        // current at the first call.
        if (m_dataCellConditions == null) {
            m_dataCellConditions =
                            new RfcTableBackedList<IProviderQvDataCellCondition>(getSessionAnchor(), m_rfcContainer
                                            .getTable("DATA_CELL_CONDITIONS"));
            m_dataCellConditions.registerListObjectStateChangedListener(this);
        }
        return ( List<IProviderQvDataCellCondition> ) m_dataCellConditions;
    }

    @Override
    public IProviderQvDataCellCondition createDataCellCondition() {
        // The new condition gets its own structure from the query view's RFC proxy and is only
        // returned; it is not added to getDataCellConditions here.
        ProviderQvDataCellCondition condition = new ProviderQvDataCellCondition(m_queryView);
        return condition;
    }

    /**
     * Called by both lists registered above, so every list change becomes one STATE_CHANGED event
     * on this condition.
     */
    public void onEvent(IEvent event) {
        raiseEvent(EventTypes.STATE_CHANGED);
    }

    @Override
    public boolean isApplied() {
        return m_isApplied;
    }

    /**
     * Re-checks only when resetState is true or the condition is not yet applied, so an applied
     * condition stays applied until a reset. Example: for ID 7 and rows 3 and 7, row 3 fails and
     * nextRow moves on, then row 7 sets the flag and stops the loop; an empty table leaves the
     * flag false.
     */
    public void checkValidity(IRfcTable validIds, boolean resetState) {
        if (resetState || m_isApplied == false) {
            m_isApplied = false;
            // The loop reads the current row, so the cursor must start at the first row.
            validIds.firstRow();
            for (int i = 0, size = validIds.size(); i < size; ++i) {
                if (m_id == validIds.getInt("ID")) {
                    m_isApplied = true;
                    break;
                }
                validIds.nextRow();
            }
        }
    }

    public IRfcStructure getRfcContainer() {
        return m_rfcContainer;
    }

    public void setNewRfcContainer(IRfcStructure rfcContainer) {
        // Dropping the cached characteristic list makes the next getDrillContextCharacteristics
        // rebuild it from the new structure's table.
        m_rfcContainer = rfcContainer;
        m_characteristics = null;
    }
}
