package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

/**
 * This interface is implemented by objects which support MdBusinessObjectContext.
 * This means that multiple BOE business objects coming from a single provider are supported.
 * @see IProviderMdBusinessObjectContext
 *
 *  
 */
public interface IProviderMdBusinessObjectContextSupport
{
  /** 
   * @return the businessObjectContext if there are multiple Business Objects inside the source otherwise null
   */
  public IProviderMdBusinessObjectContext getBusinessObjectContext();
}
