/*
 * Holds a byte array as given, without copying it, plus a name that stays null until setName is
 * called.
 */
package com.sap.ip.mmr.foundation;

/**
 * Holds the bytes of one entry read from a stream (e.g. a class file or the XML of an instance)
 * together with an optional name.
 */
public class Bytes {

	private byte[] data;

	private String name;

	public Bytes(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
