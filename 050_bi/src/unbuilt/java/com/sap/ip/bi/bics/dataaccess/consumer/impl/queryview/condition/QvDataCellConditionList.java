/*
 * Holds the data cell conditions of one QvCondition and keeps them in step with a state DOM:
 * createInstance builds and appends a condition for each DOM entry, and objectNotListedInDom drops
 * entries the DOM no longer lists.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.impl.IStateDomListExtension;

class QvDataCellConditionList extends ModifiableList implements
		IStateDomListExtension {
	QvCondition condition;

	QvDataCellConditionList(QvCondition condition) {
		super(condition.getSelector().getApplication());
		this.condition = condition;
	}

	public IStateDomReader createInstance(String name, IDomReader domReader,
			boolean overwrite) {
		// State is read before add, so if reading throws, the list is left unchanged.
		QvDataCellCondition dataCellCondition = new QvDataCellCondition(
				condition);
		dataCellCondition.readStateFromDom(domReader, overwrite);
		add(dataCellCondition);
		return dataCellCondition;
	}

	public void objectNotListedInDom(IStateDomWriter object, boolean overwrite) {
		QvDataCellCondition dataCellCondition = (QvDataCellCondition) object;
		QvCondition modifiabledCondition = dataCellCondition.getOriginCondition();
		// Query-design entries are removed only when overwrite is set; all others are always
		// removed.
		if (modifiabledCondition.m_fromQueryDesign) {
			if (overwrite)
				remove(object);
		} else {
			remove(object);
		}
	}

}
