/*
 * Declares a lookup of related objects for a relation name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import java.util.List;

public interface IBicsCmiValueHelpProvider {
    List getRelatedObjects( String relationName );
}
