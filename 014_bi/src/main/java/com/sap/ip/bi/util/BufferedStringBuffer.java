/*
 * Collects appended values as separate strings and joins them only when toString is called, into
 * one char array sized by the running total length. Every append overload turns its value into a
 * String and goes through append(String), which skips null, widens the list's reserved capacity in
 * steps of increment, and keeps length and size up to date for toString.
 */
package com.sap.ip.bi.util;

import java.util.ArrayList;

public class BufferedStringBuffer {
	
	private int numberOfStrings;
	private final ArrayList<String> list;
	
	private int length;
	private int size;
	
	private final int increment;
	
	
	public BufferedStringBuffer(final int numberOfStrings, final int increment){
		
		// Zero initial strings is allowed, but an increment below 1 would stop ensureCapacity from
		// ever enlarging the reserve.
		if(numberOfStrings < 0 || increment < 1){
			throw new RuntimeException("numberOfStrings or increment invalid");
		}
		
		this.numberOfStrings=numberOfStrings;
		this.increment = increment;
		
		list = new ArrayList<String>(this.numberOfStrings);
	}
	
	public BufferedStringBuffer(final int numberOfStrings){
		this(numberOfStrings, 10);
	}
	
	public BufferedStringBuffer append(char[] c) {
		if(c==null) {
			return this;
		}
		final String s = new String(c);
		return this.append(s);
	}
	
	public BufferedStringBuffer append(char[] c, int offset, int len) {
		if(c==null) {
			return this;
		}
		// Copies only len chars starting at offset; an offset or len outside the array makes
		// System.arraycopy throw.
		final char[] c2 = new char[len];
		System.arraycopy(c, offset, c2, 0, len);
		return this.append(c2);
	}
	
	public BufferedStringBuffer append(char c) {
		final String s = new Character(c).toString();
		return this.append(s);
	}
		

	public BufferedStringBuffer append(String s) {
		if(s == null) {
			return this;
		}
		ensureCapacity();
		list.add(s);
		length += s.length();
		size += 1;
		
		return this;
	}

	private void ensureCapacity() {
		// When size reaches the reserved count, reserve increment more; e.g. 10 reserved with
		// increment 10 becomes 20 on the 11th append.
		if(size==numberOfStrings) {
			numberOfStrings += increment;
			list.ensureCapacity(numberOfStrings);
		}
	}
	
	public BufferedStringBuffer append(String s, int offset, int len) {
		if (s == null) {
			return this;
		}
		return this.append(s.substring(offset, offset+len));
	}

	public BufferedStringBuffer append(int i) {
		final String s = Integer.toString(i);
		return this.append(s);
	}
	
	public BufferedStringBuffer append(boolean b) {
		final String s = BooleanUtils.toString(b);
		return this.append(s);
	}
	
	public BufferedStringBuffer append(long l) {
		final String s = Long.toString(l);
		return this.append(s);
	}
	
	
	@Override
	public String toString() {
		if(size == 0) {
			return "";
		}
		int start=0;
		// length is the sum of all appended string lengths, so the array is filled exactly.
		final char[] cs = new char[length];
		for(int i=0; i < size; i++){
			final String s = list.get(i);
			start = copyToCharArray(cs, start, s); 
		}
		final String string = new String(cs);
		return string;
	}

	private int copyToCharArray(char[] cs, int start, String s) {
		if(s == null){
			return start;
		}
		final int length = s.length();
		s.getChars(0, length, cs, start);
		return start+length;
	}
	

}
