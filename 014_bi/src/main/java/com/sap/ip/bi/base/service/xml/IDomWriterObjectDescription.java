/*
 * Carries the root tag name that DomReaderWriterFactory sets before the object factory creates an
 * IDomWriter.
 */
package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;

public interface IDomWriterObjectDescription extends IObjectDescription
{
    void setRootTagName(String rootTagName);
    String getRootTagName();
}
