/*
 * Settings DomReaderWriterFactory fills before the object factory builds an IDomReader: root tag
 * names, an InputStream or String input, restart and removal switches.
 */
package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;

public interface IDomReaderObjectDescription extends IObjectDescription
{
   void addRootTagName(String name);
   String[] getRootTagNames();

   void setInput(Object input);
   Object getInput();

   void setSupportsRestart(boolean supportsRestart);
   boolean supportsRestart();

   void setSupportsRemoval(boolean supportsRemoval);
   boolean supportsRemoval();
}
