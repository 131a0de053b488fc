package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

/**
 * Represents a structure member in the design time object hierarchy.
 */
public interface IDtStructureMember extends IDtCharacteristicMember
{
  /**
   * Asks, whether this member has a key figure.
   * 
   * @return whether this member has a key figure.
   */
  public boolean hasKeyFigure();

  /**
   * If this member has a key figure, its key figure is returned.
   * 
   * @return key figure of this member (can be found out by {@link IDtStructureMember#hasKeyFigure()} ).
   */
  public IDtKeyFigure getKeyFigure();
}
