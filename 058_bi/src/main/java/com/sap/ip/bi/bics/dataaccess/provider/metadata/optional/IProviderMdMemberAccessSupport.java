package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

/**
 * Objects of type {@link IProviderMdInfoObject}can implement this interface.
 * 
 *
 */
public interface IProviderMdMemberAccessSupport {

    /**
     * @return der andere Art, wie diese Membermenge selektiert werden soll.
     * Null wird zurueckgegeben falls keine andere Popup ueber, als bereits angebotene
     * Selectionpresentationtypes angeboten wird.
     *
     */
    public Selection.SelectionPresentationType getDefaultSelectorPresentation();
}
