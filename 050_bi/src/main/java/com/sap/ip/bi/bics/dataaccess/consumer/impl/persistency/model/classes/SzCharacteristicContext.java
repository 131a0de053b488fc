/*
 * Describes a characteristic context as a default operator plus a list of per-characteristic
 * members, each carrying its own operator and selection. The ContentProperty annotation points at
 * that member list, and the object dispatches itself to a query-model visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzCharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

@ContentProperty(content="characteristicContextMembers")
public class SzCharacteristicContext extends QueryModelObject {
	/**
	 * Starts as Result, so a context whose setter is never called still has a permitted default.
	 */
	private SzCharacteristicContextOperator defaultOperator = SzCharacteristicContextOperator.Result;
	private final List<SzCharacteristicContextMember> characteristicContextMembers;


    public SzCharacteristicContext() {
        super();
        this.characteristicContextMembers = new ArrayList<>();
    }

    /**
     * Any other operator, null included, is ignored without error and the previous default stays
     * in place.
     */
    @SuppressWarnings("unused")
    public void setDefaultOperator(SzCharacteristicContextOperator defaultOperator) {
       // Only the operators Result and All are allowed to be default operator
       if (defaultOperator == SzCharacteristicContextOperator.Result || defaultOperator == SzCharacteristicContextOperator.All) {
          this.defaultOperator = defaultOperator;
       }
    }

    public SzCharacteristicContextOperator getDefaultOperator() {
        return this.defaultOperator;
    }

    /**
     * Returns the live list, so callers add and remove members on it directly.
     */
    @SuppressWarnings("unused")
	public List<SzCharacteristicContextMember> getCharacteristicContextMembers() {
        return this.characteristicContextMembers;
    }

    @Override
	public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
