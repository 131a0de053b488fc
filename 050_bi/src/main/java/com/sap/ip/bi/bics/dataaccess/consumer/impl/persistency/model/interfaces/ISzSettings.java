/*
 * Adds no members; implementers gain only the ISzQueryModelObject contract under this type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzSettings extends ISzQueryModelObject{

}
