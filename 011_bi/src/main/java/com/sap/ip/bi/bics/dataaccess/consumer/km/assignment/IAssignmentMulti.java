/*
 * Declares an assignment spanning an InfoProvider, a query, key figures and any number of
 * characteristic assignments, including none. Characteristic assignments can be looked up by
 * characteristic name or added one at a time.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;

import java.util.Collection;

/**
 * Assignment to multiple (possibly none) key figures and characteristics. 
 */

public interface IAssignmentMulti extends IAssignment
{

	Collection getCharacteristics();

	Collection getCharacteristicAssignments();

	ICharacteristicAssignment getCharacteristicAssignment(String characteristicName);

	ICharacteristicAssignment addCharacteristicAssignment(ICharacteristicAssignment characteristicAssignment);

	IInfoProvider getInfoProvider();

	IQuery getQuery();

	Collection getKeyfigures();
}
