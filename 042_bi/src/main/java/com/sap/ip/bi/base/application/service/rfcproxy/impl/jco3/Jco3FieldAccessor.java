package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;

/**
 * RfcProxy component's implementation of the IRfcFieldAccessor interface.
 */
public class Jco3FieldAccessor implements IRfcFieldAccessor {

    private final String structureDdicName;

    private final String structureFieldDdicName;

    private IRfcProxy rfcProxy;

    private int index;

    private int lastComponentId;

    public Jco3FieldAccessor(Jco3Structure structure, String structureFieldDdicName) {
        this.structureDdicName = structure.getDDicName();
        this.structureFieldDdicName = structureFieldDdicName;
        rfcProxy = structure.rfcProxy;
        // The index is cached together with the proxy and component id of this structure; getIndex
        // reuses it only while both still match.
        index = structure.jcoRecord.getMetaData().indexOf(this.structureFieldDdicName);
        lastComponentId = structure.getComponentId();
    }

    public String getStructureDDicName() {
        return structureDdicName;
    }

    public String getStructureFieldDDicName() {
        return structureFieldDdicName;
    }

    /**
     * Returns the field's position in the given structure's metadata. Unregistered structures
     * always get a fresh lookup; a structure from another proxy or component replaces the cached
     * proxy and index.
     */
    int getIndex(Jco3Structure structure) {
        if (structure.getComponentId() == -1 || structure.rfcProxy == null) {
            // If argument is not registered (component id -1 or no proxy)
            // always look up the index.
            return structure.jcoRecord.getMetaData().indexOf(structureFieldDdicName);
        } else if (structure.getComponentId() == this.lastComponentId && this.rfcProxy == structure.rfcProxy) {
            // Attention: Esp. the identity of the rfcProxy is tested.
            // Only when the structure is the same object the fast way
            // is possible.
            return index;
        } else {
            // Determine the index by name and remember it together with the
            // proxy and component id.
            rfcProxy = structure.rfcProxy;
            lastComponentId = structure.getComponentId();
            index = structure.jcoRecord.getMetaData().indexOf(structureFieldDdicName);
            return index;
        }
    }

}
