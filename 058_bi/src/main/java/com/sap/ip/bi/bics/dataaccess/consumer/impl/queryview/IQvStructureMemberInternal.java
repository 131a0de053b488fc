/*
 * Internal structure member type that also listens to events and writes its state into a DOM.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;

public interface IQvStructureMemberInternal extends IQvStructureMember, IEventListener, IStateDomWriter {}
