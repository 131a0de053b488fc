/*
 * Ties one characteristic to a set of selections over its members and dispatches itself to the
 * query-model visitor; both values stay null until their setters run.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * The annotation names the Selections field as content, while the characteristic is marked below
 * as a reference rather than owned content.
 */
@ContentProperty(content="Selections")
public class SzCharacteristicSelection extends QueryModelObject{
	@ReferenceElement
	private SzCharacteristic Characteristic;
	private SzSelections<ISzCharacteristicMember> Selections;

    @SuppressWarnings("unused")
	public void setCharacteristic(SzCharacteristic characteristic) {
        this.Characteristic = characteristic;
    }

    public SzCharacteristic getCharacteristic() {
        return this.Characteristic;
    }

    @SuppressWarnings("unused")
	public void setSelections(SzSelections<ISzCharacteristicMember> selections) {
        this.Selections = selections;
    }

    public SzSelections<ISzCharacteristicMember> getSelections() {
        return this.Selections;
    }

    @Override
    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
