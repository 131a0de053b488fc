/*
 * Marks a document as attached to one metadata object under a system alias; the document class is
 * always META, and the text adds the object's own text.
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMeta;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.km.base.DocumentClass;

/**
 * Assignment of a document to an information object of type InfoArea,
 * InfoSource, InfoProvider, Query.
 * 
 */
public class AssignmentMeta extends Assignment implements IAssignmentMeta {
	private final IMetaObject metaObject;

	public AssignmentMeta(String systemAlias, IMetaObject metaObject) {
		super(systemAlias);
		// No null check is made here, and toString calls metaObject.toString directly.
		this.metaObject = metaObject;
	}

	public IMetaObject getMetaObject() {
		return metaObject;
	}

	/**
	 * {@inheritDoc}
	 */
	public DocumentClass getDocumentClass() {
		return DocumentClass.META;
	}

	@Override
	public String toString() {
		return super.toString() + "; MetaObject: " + metaObject.toString();
	}
}
