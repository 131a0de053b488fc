/*
 * Marker type that combines a query-view characteristic member with the selector's literal member
 * contract; it declares no members of its own.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

public abstract interface IProviderQvCharacteristicLiteralMember
  extends IProviderQvCharacteristicMember, IProviderLiteralMember
{}
