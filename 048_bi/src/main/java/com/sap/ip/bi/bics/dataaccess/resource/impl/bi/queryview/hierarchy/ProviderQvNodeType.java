/*
 * Query-view node type that adds result-set presentations and query-view attributes. A technical
 * node type gets a fixed copy of PRESENTATIONS in the constructor. Any other node type lazily
 * builds a requested presentation list bound to the "RESULT_SET_PRESENTATION" part of its state
 * and listens to it for LIST_CHANGED events. createAttribute is the factory the base class uses,
 * so attributes are created as query-view attributes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedPresentationListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedPresentationList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNodeType;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Represents a node type in a query view hierarchy.
 */
public class ProviderQvNodeType extends ProviderNodeType implements IProviderQvNodeType, IProviderQvPresentationSupport {

    /**
     * Null until the first getResultSetPresentations call on a non-technical node type; it is then
     * built once and reused.
     */
    protected IRequestedPresentationListBase requestedResultSetPresentations;

    /**
     * Set only for technical node types and stays null otherwise.
     */
    private List<Presentation> resultSetPresentations;


    ProviderQvNodeType(ISystemService service, IRfcStructure meta, IRfcStructure state, ProviderHierarchy hierarchy, int abapVersion) {
        super(service, meta, state, hierarchy, abapVersion);
        
        // initialzie presentation
        if (isTechnicalNodeType()) {
        	// A copy of PRESENTATIONS, so changes to this list leave the shared constant
        	// unchanged.
        	resultSetPresentations = new ArrayList<Presentation>(PRESENTATIONS);
        }       
    }

    public List<Presentation> getResultSetPresentations() {

    	// if this is a technical node type the presentation list never changes
		if (isTechnicalNodeType()) {
			return resultSetPresentations;
		}        
        if (requestedResultSetPresentations == null) {			
        	// When supportedPresentations is still null, getPresentations is called before that
        	// field is passed to the factory below; its return value is ignored.
        	if (supportedPresentations == null)
        		getPresentations();
        	
            requestedResultSetPresentations = RequestedPresentationList.createRequestedPresentationList(getSessionAnchor(), this, supportedPresentations, state, "RESULT_SET_PRESENTATION", false);              
            // Registered once, together with the single creation of the list, so this node type
            // gets each LIST_CHANGED event one time.
            requestedResultSetPresentations.registerEventListener(EventTypes.LIST_CHANGED, this);
        }
        return requestedResultSetPresentations;
    }

    @Override
    protected ProviderAttribute createAttribute(IRfcStructure meta, IRfcStructure state, int abapVersion) {
    	return new ProviderQvAttribute(service, meta, state, this, abapVersion);
    }
}
