/*
 * Pairs one characteristic with a context operator and a selection of its members, as one entry of
 * a characteristic context; plain getters and setters hold the three values and the object
 * dispatches itself to the query-model visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzCharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;

public class SzCharacteristicContextMember extends QueryModelObject {
	private SzCharacteristic characteristic;
	/**
	 * Has no default and stays null until setOperator runs, unlike the context's own default
	 * operator, which starts at Result.
	 */
	private SzCharacteristicContextOperator operator;

	/**
	 * The wildcard lets a selection over any subtype of characteristic member be stored; reading
	 * it only yields elements typed as ISzCharacteristicMember.
	 */
	private ISzSelection<? extends ISzCharacteristicMember> selection;

	@SuppressWarnings("unused")
	public SzCharacteristic getCharacteristic() {
		return this.characteristic;
	}

	public void setCharacteristic(SzCharacteristic characteristic) {
		this.characteristic = characteristic;
	}

    @SuppressWarnings("unused")
    public SzCharacteristicContextOperator getOperator() {
        return this.operator;
    }

    public void setOperator(SzCharacteristicContextOperator operator) {
        this.operator = operator;
    }

    @SuppressWarnings("unused")
	public void setSelection(ISzSelection<? extends ISzCharacteristicMember> characteristicMemberSelection) {
		this.selection = characteristicMemberSelection;
	}

	public ISzSelection<? extends ISzCharacteristicMember> getSelection() {
		return this.selection;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
