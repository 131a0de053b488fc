/*
 * Represents one attribute of a characteristic in the selector and routes member reads through the
 * owning ProviderAttributeContainer. Members are fetched by a backend function that
 * configureGetMemberPresentations fills with the container's name and this attribute's name. The
 * container builds each returned row into a member, the member is then also recorded here, and
 * getMember finds it again by SID. The member-access presentation list is built lazily from the
 * supported presentations, and its list changes are reported back to this object.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedPresentationListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedPresentationList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;

import java.util.Collections;
import java.util.List;

public class ProviderAttribute extends ProviderInfoObject implements
        IProviderAttribute, IBIProviderObject, IEventListener {

    protected boolean attributesInitialized = false;

    protected IRequestedPresentationListBase requestedPresentations;

    ProviderAttributeContainer attributeContainer;
    
    /**
     * The container is kept because backend requests and member creation both go through the
     * characteristic that owns this attribute.
     */
    public ProviderAttribute(ISystemService service, IRfcStructure metaData, IRfcStructure state, ProviderAttributeContainer attributeContainer, int abapVersion) {
        super(service, metaData, state, abapVersion);
        this.attributeContainer = attributeContainer;
    }

    public List getSegmentCharacteristics() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Built once. getPresentations() is called first when supportedPresentations is still null,
     * then the requested list is tied to the MEMBER_ACCESS_PRESENTATION field of the state
     * structure. This object registers for LIST_CHANGED only on that first call, so the null guard
     * also prevents duplicate listener registration.
     */
    public List getMemberAccessPresentations() {
        if (requestedPresentations == null) {
            if (supportedPresentations == null) {
                getPresentations();
            }
            requestedPresentations = RequestedPresentationList.createRequestedPresentationList(
                    getSessionAnchor(), this, supportedPresentations,
                    state, "MEMBER_ACCESS_PRESENTATION", false);

            requestedPresentations.registerEventListener(
                    EventTypes.LIST_CHANGED, this);
        }
        return requestedPresentations;
    }

    public List getSegmentMdCharacteristics() {
        return Collections.EMPTY_LIST;
    }

    public boolean supports(CapabilityBase capability) {
        return false;
    }

    public List getSupportedCapabilities() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Reuses the single mapRetriever key and sets its SID on each call, so no key object is
     * allocated per lookup. The result is whatever membersMap holds for that SID.
     */
    public IProviderInfoObjectMember getMember(int sid) {
        mapRetriever.setSid(sid);
        return (IProviderInfoObjectMember) membersMap.get(mapRetriever);
    }

    /**
     * Only the SID is used. Hierarchy, parent, node type and level are ignored, so attribute
     * members are created flat.
     */
    protected IProviderInfoObjectMember createMember(ProviderHierarchy hiearchy, int sid, int parentId, int nodeTypeId, int level) {
        return new ProviderAttributeMember(sid, this);
    }

    /**
     * The characteristic name always comes from the container. For BICS_PROV_GET_MEMBERS the
     * attribute name goes into I_ATTRIUTBE_NAME, and the backend must report
     * SELECTOR_SEARCH_OVER_ATTRIBUTES; otherwise an UnsupportedOperationException is thrown after
     * the importing parameters have already been set. Any other function name gets
     * I_ATTRIBUTE_NAME with no capability check.
     */
    protected void configureGetMemberPresentations(IRfcFunction function) {
        IRfcStructure importing = function.getImportingParameters();
        importing.set("I_CHARACTERISTIC_NAME", attributeContainer.getName());
        if(function.getName().equals("BICS_PROV_GET_MEMBERS")) {
            importing.set("I_ATTRIUTBE_NAME", getName());

            ICapabilityService capabilityService = service.getSystemDescription()
                    .getCapabilityService();
            if(capabilityService == null) {
                throw new UnsupportedOperationException("Search over attributes is not supported by the backend");
            }
            boolean searchSupported = capabilityService.isSupported(BWProviderCapability.SELECTOR_SEARCH_OVER_ATTRIBUTES);
            if(!searchSupported) {
                throw new UnsupportedOperationException("Search over attributes is not supported by the backend");
            }

        } else {
            importing.set("I_ATTRIBUTE_NAME", getName());
        }
    }

    /**
     * The container builds the member from the backend row with no hierarchy and the MEMBER_ACCESS
     * presentation type. The result is then also registered with this attribute through the
     * single-argument addMember.
     */
    public IProviderInfoObjectMember addMember(ProviderHierarchy hierarchy, MemberAccessor memberAccessor, MemberPresentationAccessor memberPresentationAccessor, IRfcStructure member, IRfcTable memberPresentation) {
        IProviderInfoObjectMember attributeMember = attributeContainer.addMember(null, memberAccessor, memberPresentationAccessor, member, memberPresentation, PresentationType.MEMBER_ACCESS);
        addMember(attributeMember);
        return attributeMember;
    }

    /**
     * Always reports success without contacting the backend.
     */
    public boolean synchronizeServerStateForMembersAccess() {
        // For attribute members, no major synchronization is necessary
        return true;
    }
}
