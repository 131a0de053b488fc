package com.sap.ip.bi.bics.objectservices.consumer;

/**
 * System properties reader interface to read system properties in one call
 */
public interface IOsConsumerNodeSystemPropertiesReader
{
  /**
   * Reads properties for all the objects in one call
   * @param nodes Nodes for which we want to read the properties in a batch
   * @return <code>true</code> if properties were fetched successfully
   */
  public boolean readProperties(IOsConsumerNode[] nodes);

  /**
   * Checks whether readProperties action is supported in this system
   * @return <code>true</code> if readProperties is supported
   */
  public boolean isReadPropertiesSupported();
}
