/*
 * Turns the current record into an object for a given set of fields, reading either through the
 * plain record cursor or through direct record access. Callers can turn on collection of the
 * extracted objects, read the collected set and clear it between passes.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRecordsDirectAccessSupport;

import java.util.Collection;
import java.util.Set;

/**
 * Extracts objects from records.
 */

public interface IRecordExtractor {
	public Object extract(Collection<IField> fields, IRecords records);

	public Object extract(Collection<IField> fields, IRecordsDirectAccessSupport records);

	public int getRecordStorageContentId();

	public void setCollectLastExtractedObjects(boolean value);

	public boolean collectsLastExtractedObjects();

	public void resetLastExtractedObjects();

	public Set getLastExtractedObjects();
}
