/*
 * Internal list of requested attributes that is modifiable under the restricted-list contract.
 * setupRequestedAttributes binds it to a session and passes the selected attributes, the requested
 * attributes and a flag for a changed result set; isResultSetChanging reports a boolean state
 * alongside it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;

import java.util.List;

public interface IRequestedAttributesBase extends IModifiableListBase<IAttribute>,
       IRestrictedModifiableListBase<IAttribute>
 {

 /**
  * Setup.
  * 
  * @param sessionAnchor
  */
 void setupRequestedAttributes(ISessionAnchor sessionAnchor,
         IUnmodifiableList selectedAttributes,
         List requestedAttributes,
         boolean isChangedResultSet);
 
 boolean isResultSetChanging();
}
