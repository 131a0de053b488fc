/*
 * Declares no members, so implementing it only tags a class with this type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

public interface ISzStructureContent {

}
