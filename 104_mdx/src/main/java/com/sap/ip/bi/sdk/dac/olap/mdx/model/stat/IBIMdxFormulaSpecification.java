/*
 * Statement-model element for the WITH clause; its member specifications sit in an untyped list,
 * replaced whole or grown one at a time.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

import java.util.List;

/**
 * The WITH clause: the calculated members of a statement.
 */
public interface IBIMdxFormulaSpecification extends IBIMdxElement {

	List getSingleFormulaSpecification();

	void setSingleFormulaSpecification(List specifications);

	void addSingleFormulaSpecification(IBIMdxMemberSpecification specification);
}
