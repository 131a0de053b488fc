/*
 * Builds a document filter from a BICS selector. The selector's InfoProvider goes through
 * KmUtilities, a Query is named after the selector, and the cartesian product of the effective
 * selection is handed on.
 */
package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionFilter;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.km.bics.KmUtilities;
import com.sap.ip.bi.km.common.metadata.Query;

public class SelectionFilter extends SelectionMultiCatesianProduct implements ISelectionFilter
{

  /** 
   * Constructor
   * @param documentType 
   * @param sourceConfiguration 
   * @param selector 
   */
  public SelectionFilter( IDocumentType documentType, ISourceConfiguration sourceConfiguration, ISelector selector )
  {
    // Every value is read from the selector, so it must be non-null; the first and sixth parent
    // arguments are passed as null.
    super( null, documentType, sourceConfiguration, KmUtilities.mdInfoProviderToKmInfoProvider( selector.getInfoProvider() ),
        new Query( selector.getName() ), null, selector.getEffectiveSelection().getCartesianProduct() );
  }

}
