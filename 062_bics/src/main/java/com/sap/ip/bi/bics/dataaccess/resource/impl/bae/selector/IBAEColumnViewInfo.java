/*
 * Names a dimension column view, its key and text columns in cube and dimension, and its
 * dimensions.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import java.util.Set;

public interface IBAEColumnViewInfo {

   String getDimensionColumnViewName();

   String getKeyColumnNameInCube();

   String getTextColumnNameInCube();

   String getKeyColumnNameInDimension();

   String getTextColumnNameInDimension();
   
   Set<BAEDimension> getDimensions();
}
