/*
 * A literal member for query-view characteristics that adds no state or behaviour of its own to
 * ProviderLiteralMember, apart from the query-view literal-member interface.
 * ProviderQvCharacteristic.createPresentationLiteralMember creates it.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvCharacteristicLiteralMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.IProviderInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderLiteralMember;

/**
 * 
 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvCharacteristicLiteralMember
 */
class ProviderQvCharacteristicLiteralMember extends ProviderLiteralMember implements IProviderQvCharacteristicLiteralMember
{

    /**
     * Package-private, so only classes in this package can create it.
     */
    ProviderQvCharacteristicLiteralMember(IProviderInfoObjectInternal infoObject)
    {
        super(infoObject);
    }
}
