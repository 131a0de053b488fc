package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;

/**
 * Extension to the <code>IStateDomList</code> functionality.
 * Allows to create new objects on the fly during <code>readStateFromDom</code>
 * or to handle objects that are not mentioned in the dom anymore.
 * The <code>StateDomConverterServices</code> takes care of filling the
 * lists, the details below explain what the extension shall process.
 * 
 */
public interface IStateDomListExtension
{
    /**
     * Creates an <code>IStateDomReader</code> for an object that is
     * described in the dom but not yet contained in the list.
     */
    public IStateDomReader createInstance(
        String name,
        IDomReader domReader,
        boolean asHistory);

    /**
     * Handles objects somehow special: remove, disable, confScope,...
     */
    public void objectNotListedInDom(IStateDomWriter objectNotListed, boolean asHistory);
}
