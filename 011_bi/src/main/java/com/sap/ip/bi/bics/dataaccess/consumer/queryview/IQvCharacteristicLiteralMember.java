/*
 * Characteristic member subtype that declares no methods beyond IQvCharacteristicMember.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

public interface IQvCharacteristicLiteralMember extends
		IQvCharacteristicMember {

}
