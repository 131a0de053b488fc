/*
 * An immutable range of tag memory, its start and end positions fixed at construction; toString
 * prints them as start-end, for example 0-15.
 */
package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.rfid.RfidTagUserArea;

/**
 * A readable or writable area of a tag's memory, from its start to its end position.
 */
public class RfidTagUserAreaImpl extends RfidTagUserArea {

	private final int startPos;
	private final int endPos;

	public RfidTagUserAreaImpl(int startPos, int endPos) {
		this.startPos = startPos;
		this.endPos = endPos;
	}

	public int getStartPos() {
		return startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public String toString() {
		return startPos + "-" + endPos;
	}
}
