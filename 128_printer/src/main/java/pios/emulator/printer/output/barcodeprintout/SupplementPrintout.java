/*
 * Draws the add-on symbol that follows a UPC barcode. create sets up the data and human-readable
 * text through UPCPrintout and fits the bar height to the space left over. createLayout then
 * writes the left guard and each digit's pattern. Subclasses supply the parities.
 */
package pios.emulator.printer.output.barcodeprintout;

import pios.emulator.printer.rmi.PrinterRemoteException;

abstract class SupplementPrintout extends UPCPrintout {

	private static final String LEFT_GUARD = "1011"; //$NON-NLS-1$
	private static final String CHAR_SEPERATOR = "01"; //$NON-NLS-1$

	private BarParameters barParameters;

    @Override protected boolean isEnabled() {
		return true;
		}

    @Override public boolean isScalable() {
		return true;
		}

    @Override protected OptionCapability[] getOptionCapabilities() {
		return null;
		}

	public void create(String userData, double height, double barWidth, boolean textAbove){
		final long barcodeOptions = 0;
		try{
			// Value 2 requests text above; a validation error is only printed, so layout goes on
			// anyway.
			super.create(userData, new HumanreadableOptions(textAbove ? 2L : 0L), barcodeOptions);
			}
		catch(PrinterRemoteException e){
			e.printStackTrace();
			}

		super.createLayout();

		// The inherited createLayout must run first so its human-readable height can be
		// subtracted; this class's createLayout needs barParameters, so it runs last.
		final double barHeight = height - getFixedHumanreadableDimension().getHeight();
		setHeight(barHeight);
		barParameters = BarParameters.createUniwidth(barHeight, barWidth);

		createLayout();
		}


    @Override public void createLayout(){
		StringBuffer barcodeData = new StringBuffer();
		barcodeData.append(LEFT_GUARD);

		encode(getUserData(), barcodeData);

		setWidthPixel(createBarSpace(layoutShapes, barcodeData.toString(), 0.0, barParameters));
		}

	private void encode(String userData, StringBuffer barcodeData){
		int[] parities = getParity(userData);
		for(int i = 0; i < userData.length(); i++){
			int parity = parities[i];
			// The digit value selects the pattern row and the parity selects the column; "01"
			// separates digits but does not follow the last one.
			barcodeData.append(charPattern[userData.charAt(i) - '0'][parity]);
			if(i < userData.length() - 1)
				barcodeData.append(CHAR_SEPERATOR);
			}
		}

	protected abstract int[] getParity(String userData);
	}
