/*
 * Links an axis tuple to its characteristic member provider: it creates that provider and passes
 * facette lookups up to the tuple provider. This lets the member provider reach the facette held
 * by the result set without keeping its own reference.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.model.facettes;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacette;

public class BAEFacettesRsAxisTupleElementMx extends ProviderRsAxisTupleElementMx {
    private final BAEFacettesRsAxisTupleMx facettesRsAxisTupleMx;

    public BAEFacettesRsAxisTupleElementMx(BAEFacettesRsAxisTupleMx facettesRsAxisTupleMx) {
        this.facettesRsAxisTupleMx = facettesRsAxisTupleMx;
    }

    public IProviderQvCharacteristicMemberMx createCharacteristicMemberProvider() {
        return new BAEFacettesQvCharacteristicMemberMx(this);
    }

    public IProviderFacette getFacette() {
        return this.facettesRsAxisTupleMx.getFacette();
    }
}
