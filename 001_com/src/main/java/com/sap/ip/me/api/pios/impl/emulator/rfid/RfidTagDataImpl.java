/*
 * Holds the tag that was read together with a private copy of its bytes. The constructor and
 * getTagData each copy the array, so changes a caller makes to either array never reach the stored
 * data.
 */
package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.rfid.RfidTag;
import com.sap.ip.me.api.pios.rfid.RfidTagData;

/**
 * Implementation for rfid Tag data provided.
 */
public class RfidTagDataImpl extends RfidTagData {
	private RfidTag tag = null;
	private byte[] rawData = null;
	
	public RfidTagDataImpl(RfidTag tag, byte[] rawData) {
		this.tag = tag;
		this.rawData = cloneBytes(rawData);
	}
	
	public RfidTag getTag() {
		return tag;
	}

	public byte[] getTagData() {
		return cloneBytes(this.rawData);
	}
	private byte[] cloneBytes(byte[] source ){
		byte[] desti =new byte[source.length];
		System.arraycopy(source, 0, desti, 0, source.length);
		return desti;
	}

}
