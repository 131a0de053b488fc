/*
 * A cell type that adds only visitor dispatch to SzCell. The package-private constructor passes
 * the uid up to SzCell, and DEFAULT is built with a null uid.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzReferenceCell extends SzCell {
	@NoContent
	public static final SzReferenceCell DEFAULT = new SzReferenceCell(null);

	SzReferenceCell(final String uid) {
		super(uid);
	}

	@Override
	public void accept(final ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
