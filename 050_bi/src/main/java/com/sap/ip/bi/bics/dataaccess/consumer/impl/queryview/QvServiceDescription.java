/*
 * Describes the query view service: both constructors pass IQueryView.SERVICE_TYPE_QUERY_VIEW to
 * the generic selector service description, and the one with no argument uses a null session
 * anchor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;

public class QvServiceDescription extends SelectorServiceDescriptionGeneric<IQueryView> implements IQvServiceDescription {

    static {
        //enforce the initialization sequence for the classes to load.
        Object type = Variable.Type.INFO_OBJECT_MEMBER;
    }
    
    public QvServiceDescription(){
	    this(null);
	}
	public QvServiceDescription(ISessionAnchor sessionAnchor){ 
	    super(sessionAnchor, IQueryView.SERVICE_TYPE_QUERY_VIEW);
	}

}
