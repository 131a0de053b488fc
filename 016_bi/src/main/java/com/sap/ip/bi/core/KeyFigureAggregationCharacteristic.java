/*
 * Declares the link between a KeyFigure and the BaseCharacteristic used for its aggregation. Both
 * lookup methods return a single object rather than a Collection, so each side pairs with at most
 * one partner. exists, add and remove take the characteristic first.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefAssociation;

public interface KeyFigureAggregationCharacteristic
   extends RefAssociation
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "KeyFigureAggregationCharacteristic"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.KeyFigureAggregationCharacteristic";
   
   public boolean exists(BaseCharacteristic characteristic, KeyFigure keyFigure);
   
   /**
    * Returns the same partner that KeyFigure.getAggregationCharacteristic exposes on the key
    * figure side.
    */
   public BaseCharacteristic getAggregationCharacteristic(KeyFigure keyFigure);
   
   public KeyFigure getKeyFigure(BaseCharacteristic characteristic);
   
   public boolean add(BaseCharacteristic characteristic, KeyFigure keyFigure);
   
   public boolean remove(BaseCharacteristic characteristic, KeyFigure keyFigure);
   
}
