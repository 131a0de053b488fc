/*
 * Serializable holder for one scan sent to a remote listener: symbology type, its options and the
 * output bytes, set once and only read.
 */
package pios.emulator.scanner.rmi;

import java.io.Serializable;

public class BarcodeDataRMI implements Serializable {

	private int type = 0; 
	private long options = 0;
	private byte[] data = null;

	public BarcodeDataRMI(int type, long options, byte[] data){
		this.type = type;
		this.options = options;
		this.data = data;
	}

	public int getSymbologyType() {
		return type;
	}
	public long getSymbologyOptions() {
		return options;
	}
	public byte[] getData() {
		return data;
	}
	
}
