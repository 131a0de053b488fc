package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants;

/**
 * Besides its string code, each line type carries a byte value. The four constants use the values
 * 0 to 3.
 */
public class LineType extends PassiveType {

	//################################################
	//###### C o n s t a n t s ######
	//################################################

	public static final LineType UNDEFINED = new LineType("LUD", (byte) 0);
	public static final LineType ROW_TUPLE = new LineType("LRT", (byte) 1);
	public static final LineType COLUMN_TUPLE = new LineType("LCT", (byte) 2);
	public static final LineType SELECTION = new LineType("LSE", (byte) 3);

	//################################################
	//###### M e m b e r s ######
	//################################################

	private final byte value;

	//################################################
	//###### C o n s t r u c t o r ######
	//################################################

	private LineType(String value, byte myValue) {
		super(value);
		this.value = myValue;
	}

	/**
	 * The values are fixed per constant: UNDEFINED is 0, ROW_TUPLE 1, COLUMN_TUPLE 2 and SELECTION
	 * 3.
	 */
	public byte getValue() {
		return value;
	}
}
