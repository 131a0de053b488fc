/*
 * Maps the object-type keys DOM_WRITER and DOM_READER to the DOM writer and reader classes when
 * the activator calls initialize.
 */
package com.sap.ip.bi.bundle.core.base.xml;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.util.xml.impl.DomReader;
import com.sap.ip.bi.util.xml.impl.DomWriter;

public class Registrator extends RegistratorBase {

	public Registrator(final IActivatorBase activatorBase) {
		super(activatorBase);
	}

	@Override
	public void initialize() {
		addObjectType("DOM_WRITER", DomWriter.class);
		addObjectType("DOM_READER", DomReader.class);
	}
}
