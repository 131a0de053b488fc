/*
 * Carries a client's barcode request, which is serialized as it crosses to the emulator. The
 * constructor takes the symbology, options and data, and the setters add the scale and either the
 * linear bar sizes or the 2D module size and array. The getters are package-private, so only the
 * rmi package reads them, mainly through BarcodeParameters.
 */
package pios.emulator.printer.rmi;

import java.io.Serializable;

/**
 * The barcode a client asks for: symbology (name, type id, options), the data, the human readable
 * options, the scale and, per kind of symbology, the bar sizes (linear) or the module size and
 * module array (2D). Sizes are in points.
 */
public class BarcodeParametersRMI implements Serializable {
	private String symbologyName;
	private long symbologyOptions;
	/**
	 * The caller's array is kept as given, not copied.
	 */
	private byte[] data;
	private long barcodeOptions;
	private int symbologyTypeId;
	/**
	 * Starts at 1, so a request that never calls setScale keeps its sizes.
	 */
	private double scale = 1;
	private double height;
	private double narrowElementWidth;
	private double wideToNarrowRatio;
	private double interCharGap;
	private double interBarGap;
	private double moduleX;
	private double moduleY;
	private int columns;
	private int rows;

	public BarcodeParametersRMI(String symbologyName, long symbologyOptions, byte[] data, long barcodeOptions) {
		this.symbologyName = symbologyName;
		this.symbologyOptions = symbologyOptions;
		this.data = data;
		this.barcodeOptions = barcodeOptions;
	}

	public void setSymbologyTypeId(int symbologyTypeId) {
		this.symbologyTypeId = symbologyTypeId;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	/**
	 * A linear symbology calls this; its module fields stay 0.
	 */
	public void setLinearParameters(double height, double narrowElementWidth, double wideToNarrowRatio,
			double interCharGap, double interBarGap) {
		this.height = height;
		this.narrowElementWidth = narrowElementWidth;
		this.wideToNarrowRatio = wideToNarrowRatio;
		this.interCharGap = interCharGap;
		this.interBarGap = interBarGap;
	}

	/**
	 * A 2D symbology calls this and setModuleArray; its linear fields stay 0.
	 */
	public void setModuleSize(double moduleX, double moduleY) {
		this.moduleX = moduleX;
		this.moduleY = moduleY;
	}

	public void setModuleArray(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public String getSymbology() {
		return symbologyName;
	}

	long getSymbologyOptions() {
		return symbologyOptions;
	}

	byte[] getData() {
		return data;
	}

	long getBarcodeOptions() {
		return barcodeOptions;
	}

	double getScale() {
		return scale;
	}

	double getHeight() {
		return height;
	}

	double getNarrowElementWidth() {
		return narrowElementWidth;
	}

	double getWideToNarrowRatio() {
		return wideToNarrowRatio;
	}

	double getInterCharGap() {
		return interCharGap;
	}

	double getInterBarGap() {
		return interBarGap;
	}

	double getModuleX() {
		return moduleX;
	}

	double getModuleY() {
		return moduleY;
	}

	int getColumns() {
		return columns;
	}

	int getRows() {
		return rows;
	}
}
