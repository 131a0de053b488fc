/*
 * Declares access to a list of language texts and to the one matching a given localization.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzLanguage;

import java.util.List;

public interface ISzHasTexts {

    public SzLanguage getLanguage(ILocalization localization);

    public List<SzLanguage> getLanguages();
}
