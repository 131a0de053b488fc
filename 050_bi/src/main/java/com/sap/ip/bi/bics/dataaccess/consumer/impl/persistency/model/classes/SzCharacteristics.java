/*
 * Holds an ordered list of characteristics without duplicates that serves as a drill context, and
 * it dispatches itself to the visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ContentProperty(content="Characteristics")
public class SzCharacteristics extends QueryModelObject implements ISzDrillContext {

	/**
	 * Referenced rather than owned; the list only grows through addCharacteristics.
	 */
	@ReferenceElement
    private final List<SzCharacteristic> characteristics;

    public SzCharacteristics() {
        super();
        this.characteristics = new ArrayList<>();
    }

    public List<SzCharacteristic> getCharacteristics() {
        // A read-only view, so the no-duplicate rule in addCharacteristics cannot be bypassed.
        return Collections.unmodifiableList(this.characteristics);
    }

    public void addCharacteristics(SzCharacteristic characteristic) {
    	// The check uses equals, so adding one already present does nothing and the first
    	// insertion order is kept; each add scans the whole list.
    	if (!this.characteristics.contains(characteristic)) {
    		this.characteristics.add(characteristic);
    	}
    }

    @Override
    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
