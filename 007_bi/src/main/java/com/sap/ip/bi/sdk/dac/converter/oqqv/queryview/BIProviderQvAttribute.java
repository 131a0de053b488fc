/*
 * Describes an attribute of one characteristic with a name, text and optional level restriction.
 * Instances come only from the static Create factory, all fields are final, and capability checks
 * go to a static table shared by every instance.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdAttributeCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BIProviderQvAttribute extends BIProviderObject implements IProviderQvAttribute {
   
	/**
	 * Becomes the single segment characteristic reported by getSegmentMdCharacteristics.
	 */
	private final IProviderCharacteristic characteristic;
	private final String name;
	private final String text;
	/**
	 * Null means the attribute is available on every level.
	 */
	private final String levelName;


	/**
	 * Member sorting is supported; segments and multiple values are not.
	 */
	private static final CapabilityBase[] SUPPORTED = {ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING};
	private static final CapabilityBase[] NOT_SUPPORTED = {
        ProviderMdAttributeCapability.SEGMENTS, ProviderMdAttributeCapability.MULTI_VALUE
	};
	
	private static final IProviderCapability CAPABILITIES = new BIProviderCapability(SUPPORTED, NOT_SUPPORTED);

	
	public static BIProviderQvAttribute Create(IProviderCharacteristic characteristic, String name, String text, String levelName){
		return new BIProviderQvAttribute(characteristic, name, text, levelName);
	}

    private BIProviderQvAttribute(IProviderCharacteristic characteristic, String name, String text,
			String levelName) {
		this.characteristic = characteristic;
		this.name = name;
		this.text = text;
		this.levelName = levelName;
	}
	
	/**
	 * A matching name wins first, then a null own level accepts any name; with own level "L1",
	 * "L1" gives true while "L2" or null give false.
	 */
	public boolean isAvailableOnLevel(String levelName){
		if ( levelName != null && levelName.equals(this.levelName)) {
			return true;
		}
		if ( this.levelName == null) {
			return true;
		}
		return false;
	}

	public List<Object> getSegmentCharacteristics() {
		return getSegmentMdCharacteristics();
	}

	public List<Object> getSegmentMdCharacteristics() {
		// A fresh unmodifiable one-element list each call; getSegmentCharacteristics returns the
		// same content.
		return Collections.unmodifiableList(Arrays.asList(new Object[] { characteristic }));
	}
	
    public boolean supports(CapabilityBase capability)
    {
        return CAPABILITIES.supports(capability);
    }

    public List<CapabilityBase> getSupportedCapabilities()
    {
        return CAPABILITIES.getSupportedCapabilities();
    }

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getText() {
		return text;
	}

	/**
	 * Member values are always strings, and members are always reported to carry texts.
	 */
	public ValueType getMemberValueType() {
		return ValueType.STRING;
	}

	public String getBaseInfoObjectName(){
		// The base info object name is the attribute name itself.
		return getName();
	}

	public boolean haveMembersText() {
		return true;
	}
	
}
