/*
 * Wraps the client's serialized barcode request. It turns the bytes into text and applies the
 * client's scale to every length when setScalable(true) has been called. It also packs the sizes
 * into BarParameters for uniform-width, dual-width or 2 of 5 symbologies. Ratios, counts and
 * options pass through unscaled.
 */
package pios.emulator.printer.rmi;

import pios.emulator.printer.DimensionEx;
import pios.emulator.printer.output.barcodeprintout.BarParameters;

/**
 * The emulator's view of a client's barcode parameters. The client's scale applies to all sizes
 * when the barcode printout is scalable.
 */
public class BarcodeParameters {
	private BarcodeParametersRMI param;
	/**
	 * False until setScalable(true) is called, so sizes stay as sent regardless of the client's
	 * scale.
	 */
	private boolean scalable = false;

	public BarcodeParameters(BarcodeParametersRMI param) {
		this.param = param;
	}

	public String getSymbologyName() {
		return param.getSymbology();
	}

	public long getSymbologyOptions() {
		return param.getSymbologyOptions();
	}

	public long getBarcodeOptions() {
		return param.getBarcodeOptions();
	}

	/**
	 * The data as text, one character per byte.
	 */
	public String getUserData() {
		// With null data this throws on data.length; isDataValid reports that case and empty data.
		byte[] data = param.getData();
		char[] chars = new char[data.length];
		for (int i = 0; i < data.length; i++)
			chars[i] = (char) (data[i] & 0xFF);
		return new String(chars);
	}

	public boolean isDataValid() {
		return (null != param.getData()) && (param.getData().length > 0);
	}

	public void setScalable(boolean scalable) {
		this.scalable = scalable;
	}

	private double scaled(double size) {
		// With scale 2 and scalable set, a height of 36 points becomes 72.
		return scalable ? size * param.getScale() : size;
	}

	public double getHeight() {
		return scaled(param.getHeight());
	}

	/**
	 * A symbol of fixed shape (MaxiCode) is drawn in a square of the given height.
	 */
	public double getWidth() {
		return getHeight();
	}

	public BarParameters getUniwidthBarParameters() {
		// The narrow width is scaled; the wide-to-narrow ratio in the other factories is a ratio
		// and is never scaled.
		return BarParameters.createUniwidth(getHeight(), scaled(param.getNarrowElementWidth()));
	}

	public BarParameters getDualwidthBarParameters() {
		return BarParameters.createDualwidth(getHeight(), scaled(param.getNarrowElementWidth()),
				param.getWideToNarrowRatio(), scaled(param.getInterCharGap()));
	}

	public BarParameters get2of5BarParameters() {
		return BarParameters.create2of5(getHeight(), scaled(param.getNarrowElementWidth()),
				param.getWideToNarrowRatio(), scaled(param.getInterBarGap()));
	}

	public double getModuleXPoint() {
		return scaled(param.getModuleX());
	}

	public double getModuleYPoint() {
		return scaled(param.getModuleY());
	}

	public DimensionEx getModuleSize() {
		return new DimensionEx(getModuleXPoint(), getModuleYPoint());
	}

	public int getColumns() {
		return param.getColumns();
	}

	public int getRows() {
		return param.getRows();
	}
}
