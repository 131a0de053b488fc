package com.sap.ip.bi.base.service.xml;

/**
 * Interface for objects that support reading their state from a DOM.
 */
public interface IStateDomReader
{
   /**
    * Set state of this object from DOM reading.
    * Returns <code>false</code> if XML cannot be understood.
    * @param domReader {@link IDomReader}.
    * @param isForComparison Is state used to compare?
    * @return Returns <code>false</code> if state could not be restored.
    */
   boolean readStateFromDom(IDomReader domReader, boolean isForComparison);

}
