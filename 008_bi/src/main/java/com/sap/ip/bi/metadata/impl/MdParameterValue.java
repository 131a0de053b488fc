/*
 * Represents one named value of a parameter, with name, caption and description kept by MdName. It
 * is always visible and is reported as delivered whatever maximum version is passed. toString
 * prints name, visibility, caption and description on one line, with visibility always shown as X.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameterValue;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

final class MdParameterValue extends MdName implements IMdParameterValue {

	private final int maxDeliveryVersion = 9999;

	MdParameterValue(IMetadataProvider mdProvider, IMdModel mdModel) {
		super(mdProvider, mdModel);
	}

	public boolean isVisible() {
		return true;
	}

	public boolean isDelivered(int maxDependencyVersion) {
		return true;
	}

	@Override
	public String toString() {

		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdParameterValue.class);
		sb.append("[Name] = '").append(getName()).append("'");

		String isVisibleString = (isVisible()) ? "X" : "";

		sb.append(", [IsVisible] = '").append(isVisibleString).append("'");
		sb.append(", [Caption] = '").append(getCaption()).append("'");
		sb.append(", [Description] = '").append(getDescription()).append("'");
		return sb.resolveAndRelease();
	}
}
