/*
 * Pairs a tag ID with its tag type. The ID bytes are copied when stored and again on every
 * getTagID call, so no caller shares the array held here.
 */
package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.rfid.RfidTag;
import com.sap.ip.me.api.pios.rfid.RfidTagType;

/**
 * Implementation for rfid Tag provided.
 */
public class RfidTagImpl extends RfidTag {
	private byte[] tagId = null;
	private RfidTagType type = null;

	public RfidTagImpl(byte[] tagID, RfidTagType tagType) {
		tagId = cloneBytes(tagID);
		type = tagType;
	}

	public byte[] getTagID() {
		return cloneBytes(tagId);
	}

	public RfidTagType getTagType() {
		return type;
	}

	private byte[] cloneBytes(byte[] source) {
		byte[] desti = new byte[source.length];
		System.arraycopy(source, 0, desti, 0, source.length);
		return desti;
	}
}
