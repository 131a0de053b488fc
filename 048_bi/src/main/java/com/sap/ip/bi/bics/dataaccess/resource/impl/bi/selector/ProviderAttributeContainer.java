/*
 * Serves as the base for a characteristic-like object that owns a list of ProviderAttribute
 * children built from its metadata and state structures. The attribute list is created on first
 * use by pairing each ATTRIBUTES metadata row with the state row of the same ID, and the list is
 * then locked. Every public attribute getter triggers that setup first. A requested subset for
 * member access is layered over the list, and the member access mode is cached locally while also
 * being written into the state structure.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedObjectList;

import java.util.List;

public abstract class ProviderAttributeContainer extends ProviderInfoObject 
                                                    implements IProviderAttributeContainer, 
                                                               IProviderMemberAccessModeSupport {

    protected boolean attributesInitialized = false;

    protected IObjectListBase<IProviderAttribute> supportedAttributes;

    protected IRequestedObjectListBase requestedAttributes;

    private IProviderMemberAccessMode memberAccessMode;

    public ProviderAttributeContainer(ISystemService systemService, IRfcStructure metaData, IRfcStructure state, int abapVersion) {
        super(systemService, metaData, state, abapVersion);
    }

    /**
     * Factory used by setupAttributes; subclasses can override it to return a specialised
     * attribute. Each attribute receives this container as its owner.
     */
    protected ProviderAttribute createAttribute(IRfcStructure metaData, IRfcStructure state, int abapVersion) {
        return new ProviderAttribute(service, metaData, state, this, abapVersion);
    }

    /**
     * Runs once per instance, guarded by attributesInitialized. For each metadata row the state
     * table is scanned for the same ID. For example, metadata IDs 7 and 9 against state IDs 9 and
     * 7 pair metadata row 0 with state row 1, and metadata row 1 with state row 0. The cost grows
     * with the product of the two table sizes.
     */
    protected void setupAttributes() {
        if(!attributesInitialized) {
            IRfcTable metaDataAttributes = metaData.getTable("ATTRIBUTES");
            IRfcTable stateAttributes = state.getTable("ATTRIBUTES");
            
            int size = metaDataAttributes.size();
            supportedAttributes = ObjectList.createObjectList(getApplication(), size);
            for(int i=0; i<size; i++) {
                metaDataAttributes.setRow(i);
                int stateSize = stateAttributes.size();
                for (int j = 0; j < stateSize; j ++) {
                    stateAttributes.setRow(j);
                    if (stateAttributes.getInt("ID") == metaDataAttributes.getInt("ID")) {
                        break;
                    }
                }
                ProviderAttribute attribute = createAttribute(metaDataAttributes.getTableRow(),
                                                              stateAttributes.getTableRow(), abapVersion);
                // This container listens for STATE_CHANGED on every attribute it creates.
                attribute.registerEventListener(EventTypes.STATE_CHANGED, this);
                supportedAttributes.add(attribute);
            }
            // Locking after the fill marks the supported list as complete; setupAttributes never
            // adds to it again.
            supportedAttributes.setLocked(true);
            attributesInitialized = true;
        }
    }

    public List getAttributes() {
        setupAttributes();
        return supportedAttributes;
    }

    public IProviderAttribute getAttribute(String name) {
        setupAttributes();
        return supportedAttributes.get(name);
    }

    public IProviderAttribute getAttributeById(int id) {
        setupAttributes();
        return supportedAttributes.getById(id);
    }

    /**
     * Created once over the supported attributes and the MEMBER_ACCESS_ATTRIBUTES state table.
     * getAttributes is called first when needed so that the supported list exists, and
     * LIST_CHANGED is registered only on creation.
     */
    public List getMemberAccessAttributes() {
        if (requestedAttributes == null) {
            if (supportedAttributes == null) {
                getAttributes();
            }
            requestedAttributes = RequestedObjectList.createRequestedObjectList(supportedAttributes, 
                                                                                state.getTable("MEMBER_ACCESS_ATTRIBUTES"),
                                                                                false);
            
            requestedAttributes.registerEventListener(EventTypes.LIST_CHANGED, this);
        }
        return requestedAttributes;
    }

    public List getMdAttributes() {
        return getAttributes();
    }

    /**
     * Falls back to getDefaultMemberAccessMode on the first read and caches that result. The
     * default is not written to the state structure.
     */
    public IProviderMemberAccessMode getMemberAccessMode() {
        if(memberAccessMode == null) {
            memberAccessMode = getDefaultMemberAccessMode();
        }
        return memberAccessMode;
    }

    /**
     * Modes are compared by identity. Only a different mode updates the MEMBER_ACCESS_MODE state
     * field with its alternative name, and the mode must be non-null for that write.
     */
    public void setMemberAccessMode(IProviderMemberAccessMode mode) {
        if(memberAccessMode != mode) {
            memberAccessMode = mode;
            state.set("MEMBER_ACCESS_MODE", mode.getAlternativeName());
        }
    }
}
