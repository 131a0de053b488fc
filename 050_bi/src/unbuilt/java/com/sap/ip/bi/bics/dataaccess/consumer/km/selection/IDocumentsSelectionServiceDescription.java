/*
 * Marker interface that ties the system service description type to IDocumentsSelectionService; it
 * adds no members.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public abstract interface IDocumentsSelectionServiceDescription extends ISystemServiceDescription<IDocumentsSelectionService>
{
}
