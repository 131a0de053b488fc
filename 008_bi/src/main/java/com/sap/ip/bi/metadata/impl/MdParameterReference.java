/*
 * Links a parameter to one nested parameter, created with only the target's name and resolved
 * later. updateParameterReference looks the name up in the model the first time and keeps the
 * result. Once a parameter is set, by setParameter or by that lookup, later calls do nothing. The
 * reference also carries a mandatory flag, a visibility flag and a delivery version, which
 * isDelivered compares against a caller's maximum.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class MdParameterReference implements IMdParameterReference {

	private final IMdModel mdModel;

	private IMdParameter parameter;
	private boolean isMandatory;
	private boolean isVisible;
	private int maxDeliveryVersion;
	private String parameterName;

	/**
	 * Defaults are visible and version 9999, so isDelivered is false for any maximum below 9999
	 * until setReferenceVersion lowers it.
	 */
	public MdParameterReference(IMdModel mdModel) {
		this.isVisible = true;
		this.maxDeliveryVersion = 9999;
		this.mdModel = mdModel;
	}

	void setParameter(IMdParameter parameter) {
		this.parameter = parameter;
	}

	void setParameterName(String nestedParameterName) {
		this.parameterName = nestedParameterName;
	}

	/**
	 * Throws a BIBaseRuntimeException with message key MdNestedParameterReference_0001 and the
	 * name when the model has no such parameter.
	 */
	void updateParameterReference() {
		if (this.parameter == null) {
			IMdParameter parameter = this.mdModel.getMdParameter(this.parameterName);
			if (parameter == null) {
				throw new BIBaseRuntimeException(MdParameterReference.class, "MdNestedParameterReference_0001", new Object[] { this.parameterName });
			}

			this.parameter = parameter;
		}
	}

	public IMdParameter getParameter() {
		return this.parameter;
	}

	void setMandatory(boolean isMandatory) {
		this.isMandatory = isMandatory;
	}

	public boolean isMandatory() {
		return this.isMandatory;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public boolean isVisible() {
		return this.isVisible;
	}

	public void setReferenceVersion(int referenceVersion) {
		this.maxDeliveryVersion = referenceVersion;
	}

	public int getDeliveryVersion() {
		return this.maxDeliveryVersion;
	}

	/**
	 * Delivered when the own version is at most the given maximum. For example, version 5 gives
	 * true for a maximum of 7 and false for a maximum of 4.
	 */
	public boolean isDelivered(int maxDependencyVersion) {
		return this.maxDeliveryVersion <= maxDependencyVersion;
	}

	@Override
	public String toString() {

		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdParameterReference.class);
		sb.append("[Name] = '").append(this.parameter.getName()).append("'");
		String isVisibleString = (isVisible()) ? "X" : "";
		sb.append(", [IsVisible] = '").append(isVisibleString).append("'");
		String isMandatoryString = (isMandatory()) ? "X" : "";
		sb.append(", [IsMandatory] = '").append(isMandatoryString).append("'");
		return sb.resolveAndRelease();
	}
}
