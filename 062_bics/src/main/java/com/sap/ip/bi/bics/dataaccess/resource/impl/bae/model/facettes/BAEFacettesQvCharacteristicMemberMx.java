/*
 * Fills the characteristic member at the current axis cursor position from the facette. It is the
 * last link in a chain where each provider reaches the facette through its parent. When the tuple
 * element's characteristic is a structure, the member key is the facette's key figure name.
 * Otherwise the key is the row's member name, and the member is highlighted when the row has a hit
 * member.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.model.facettes;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl.QvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow;

public class BAEFacettesQvCharacteristicMemberMx extends ProviderQvCharacteristicMemberMx {
    private final BAEFacettesRsAxisTupleElementMx tupleElementMx;

    public BAEFacettesQvCharacteristicMemberMx(BAEFacettesRsAxisTupleElementMx facettesRsAxisTupleElementMx) {
        this.tupleElementMx = facettesRsAxisTupleElementMx;
    }

    /**
     * rowIndex selects the facette row, and columnIndex is never read. The type is set to MEMBER
     * before the branch, so both paths leave the member typed.
     */
    public void notifyAxisCursorChange(int rowIndex, int columnIndex) {
        IQvCharacteristicMemberMx characteristicMemberMx = getCharacteristicMember();
        characteristicMemberMx.setType(MemberType.MEMBER);
        // The structure branch returns before any row is fetched, so rowIndex has no effect there.
        if (this.tupleElementMx.getTupleElement().getCharacteristic() instanceof IQvStructure) {
            String name = this.tupleElementMx.getFacette().getKeyfigureName();
            characteristicMemberMx.setPresentationValue(Presentation.KEY, PresentationType.RESULT_SET, name);
            return;
        }
        IProviderFacetteRow row = this.tupleElementMx.getFacette().getRow(rowIndex);
        characteristicMemberMx.setPresentationValue(Presentation.KEY, PresentationType.RESULT_SET, row.getMemberName());
        String hitName = row.getHitMember();
        // Highlighting is set only on the concrete QvCharacteristicMemberMx. A null or empty hit
        // member, such as "", gives false, and any other text gives true.
        if (characteristicMemberMx instanceof QvCharacteristicMemberMx) {
            ((QvCharacteristicMemberMx) characteristicMemberMx).setIsHighlighted(hitName != null && !hitName.isEmpty());
        }
    }
}
