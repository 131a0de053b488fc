/*
 * Combines the query-view characteristic, member access and selection-state contracts into one
 * type for relational characteristics, and adds a hook to reset state after variables are
 * submitted.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;

public interface IRelCharacteristic extends IProviderQvCharacteristic, IProviderMemberAccessSupport, IProviderSelectionStateSupport {

	public void resetForInitializationAfterVariableSubmit();
}
