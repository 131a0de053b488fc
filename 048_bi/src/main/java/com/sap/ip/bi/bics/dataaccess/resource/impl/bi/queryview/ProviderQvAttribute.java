/*
 * Extends the selector attribute for query views with a list of requested result-set
 * presentations, which is built on first use and cached. The list is bound to the attribute's
 * state and chooses from the attribute's supported presentations. Members created for this
 * attribute are query-view attribute members.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedPresentationListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedPresentationList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;

import java.util.List;

/**
 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute
 * 
 */
public class ProviderQvAttribute extends ProviderAttribute implements IProviderQvAttribute, IProviderQvPresentationSupport
{
    /**
    * The contained result set presentation objects sorted by name.
    */
    protected IRequestedPresentationListBase resultSetPresentations;

    /**
    * Constructor.
    * 
    * @param systemService
    *           Service object
    * 
    * @param metaData
    *           Meta data table for this attribute
    * 
    * @param state
    *           State table for this attribute
    * 
    * @param attributeContainer 
    *           BI characteristic
    * 
    * @param abapVersion 
    *           ABAP version
    * 
    */
    public ProviderQvAttribute(ISystemService systemService, IRfcStructure metaData, IRfcStructure state, ProviderAttributeContainer attributeContainer, int abapVersion)
    {
        super(systemService, metaData, state, attributeContainer, abapVersion);
    }

    /**
    * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute#getResultSetPresentations()
    */

    public List getResultSetPresentations()
    {
        // The list is created only on the first call, and later calls return the same instance, so
        // the event listener below is registered only once.
        if (resultSetPresentations == null)
        {
            // trigger creation of presentationList
            if (supportedPresentations == null)
            {
                // Called only to fill the inherited supportedPresentations field, which the
                // requested list uses as its pool of choices.
                getPresentations();
            }
            // The requested list reads and writes the RESULT_SET_PRESENTATION entry of this
            // attribute's state structure, so selections made through it become part of the
            // attribute state.
            resultSetPresentations = RequestedPresentationList.createRequestedPresentationList(this.getSessionAnchor(), this, supportedPresentations, state, "RESULT_SET_PRESENTATION", false);
            // Registering this attribute for LIST_CHANGED makes it hear every change made to the
            // requested presentations.
            resultSetPresentations.registerEventListener(EventTypes.LIST_CHANGED, this);
        }

        return resultSetPresentations;
    }

    /**
     * The hierarchy, parent, node type and level arguments are ignored, so every member is a plain
     * attribute member identified only by its sid and no hierarchy nodes are made for attributes.
     */
    protected IProviderInfoObjectMember createMember(ProviderHierarchy hiearchy, int sid, int parentId, int nodeTypeId, int levelId)
    {
        return new ProviderQvAttributeMember(sid, this);
    }

}
