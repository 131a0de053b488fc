/*
 * Contract for building an object from the current record of an IRecords for a given collection of
 * attributes, optionally tracking the objects it last extracted.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;

import java.util.Collection;
import java.util.Set;

public interface IRecordExtractor {
	Object extract( Collection attributes, IRecords records );

	int getRecordStorageContentId();
	void setCollectLastExtractedObjects( boolean collect );
	boolean collectsLastExtractedObjects();
	void resetLastExtractedObjects();
	Set getLastExtractedObjects();
}
