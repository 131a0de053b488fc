/*
 * Extends the state DOM reader contract with literal resolution and two readStateFromDom variants
 * that take a component list, a view-for-selections flag and, optionally, strict info area
 * validation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.util.List;

public interface IComponentStateDomReader extends IStateDomReader{
	boolean resolveLiterals( List literals );
	boolean readStateFromDom(IDomReader reader,boolean useViewForSelections,IComponentList infoObjectList);
	boolean readStateFromDom(IDomReader reader,boolean useViewForSelections,IComponentList infoObjectList, boolean strictInfoAreaValidation);
}
