/*
 * Marker interface that adds no members to the selector service description.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector;

public interface IServiceDescription extends ISelectorServiceDescription {
}
