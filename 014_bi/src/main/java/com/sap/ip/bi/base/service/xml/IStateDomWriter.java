package com.sap.ip.bi.base.service.xml;

/**
 * Interface for objects that support writing their state to a DOM.
 */
public interface IStateDomWriter
{
   /**
    * Transfer state XML into DOM.
    * @param domWriter {@link IDomWriter}
    * @param flags Flags for writing.
    */
   void writeStateIntoDom(IDomWriter domWriter, long flags);

}
