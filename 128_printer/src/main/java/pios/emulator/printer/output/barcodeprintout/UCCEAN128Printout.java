/*
 * Adds UCC/EAN-128 rules on top of Code 128 printing. Validation runs the Code 128 checks first,
 * then requires the data to begin with FNC1, and passes the rest to validateByAI. A static table
 * maps application identifier prefixes to validators. Each validator consumes the leading part of
 * its input and returns the unconsumed remainder, or raises a code 3 error, so validators can be
 * chained. Capabilities and registerCapability follow the pattern of the other printouts, with no
 * symbology options and two human-readable placements.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.util.Hashtable;
import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * Represents a UCCEAN128 barcode
 */

public final class UCCEAN128Printout extends Code128Printout{

	private static final String DISPLAY_NAME = PrinterPerf.getResourceString("UCCEAN128Printout_UCCEAN128"); //$NON-NLS-1$

	private static final PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "UCCEAN128", null); //$NON-NLS-1$

	private static final PrinterCapability scalable = new PrinterCapability("Scalable", SCALABLE, "UCCEAN128_SCALABLE", capability); //$NON-NLS-1$ //$NON-NLS-2$

	private static final boolean validateAI = false;

	/**
	 * Empty, so registerCapability adds no symbology options for this barcode.
	 */
	private static final OptionCapability[] options = {
	};

	/**
	 * Placement values: 1 puts the text below, 2 above, matching the 2 that SupplementPrintout
	 * passes for text above.
	 */
	private static final OptionCapability[] barcodeOptions = {
 		new OptionCapability(1L, "TextBelow", TEXTBELOW, capability, "UCCEAN128_HUMAN_READABLE_BELOW"), //$NON-NLS-1$ //$NON-NLS-2$
 		new OptionCapability(2L, "TextAbove", TEXTABOVE, capability, "UCCEAN128_HUMAN_READABLE_ABOVE") //$NON-NLS-1$ //$NON-NLS-2$
	};


	/**
	 * Filled once by the static block and shared by every instance. Keys are identifier strings of
	 * two to four digits. One validator object serves several keys because validators hold no
	 * mutable state.
	 */
	private static Hashtable validators = new Hashtable();

	static{
		// Shared validators: fixed digit counts of 2, 6, 13 and 14, a six-digit decimal type, and
		// types of 1 to 20, 29 or 30 characters.
		final DateValidator dateType = new DateValidator();
		final DigitalValidator digitType2 = new DigitalValidator(2);
		final DigitalValidator digitType6 = new DigitalValidator(6);
		final DecimalValidator decimalType = new DecimalValidator(6);
		final DigitalValidator digitType13 = new DigitalValidator(13);
		final DigitalValidator digitType14 = new DigitalValidator(14);
		final AlphanumericValidator alphanumericType20 = new AlphanumericValidator(1, 20);
		final AlphanumericValidator alphanumericType29 = new AlphanumericValidator(1, 29);
		final AlphanumericValidator alphanumericType30 = new AlphanumericValidator(1, 30);

		validators.put("00", new DigitalValidator(18)); //$NON-NLS-1$
		validators.put("01", digitType14); //$NON-NLS-1$
		validators.put("02", digitType14); //$NON-NLS-1$
		validators.put("10", alphanumericType20); //$NON-NLS-1$
		validators.put("11", dateType); //$NON-NLS-1$
		validators.put("13", dateType); //$NON-NLS-1$
		validators.put("15", dateType); //$NON-NLS-1$
		validators.put("17", dateType); //$NON-NLS-1$
		validators.put("20", digitType2); //$NON-NLS-1$
		validators.put("21", alphanumericType20); //$NON-NLS-1$
		validators.put("22", alphanumericType29); //$NON-NLS-1$
		validators.put("23", new AI23Validator()); //$NON-NLS-1$
		validators.put("240", alphanumericType30); //$NON-NLS-1$
		validators.put("250", alphanumericType30); //$NON-NLS-1$
		validators.put("30", new NoneValidator()); //$NON-NLS-1$
		// Every identifier from 310 to 369 in the table uses the same decimal validator.
		validators.put("310", decimalType); //$NON-NLS-1$
		validators.put("311", decimalType); //$NON-NLS-1$
		validators.put("312", decimalType); //$NON-NLS-1$
		validators.put("313", decimalType); //$NON-NLS-1$
		validators.put("314", decimalType); //$NON-NLS-1$
		validators.put("315", decimalType); //$NON-NLS-1$
		validators.put("316", decimalType); //$NON-NLS-1$
		validators.put("320", decimalType); //$NON-NLS-1$
		validators.put("321", decimalType); //$NON-NLS-1$
		validators.put("322", decimalType); //$NON-NLS-1$
		validators.put("323", decimalType); //$NON-NLS-1$
		validators.put("324", decimalType); //$NON-NLS-1$
		validators.put("325", decimalType); //$NON-NLS-1$
		validators.put("326", decimalType); //$NON-NLS-1$
		validators.put("327", decimalType); //$NON-NLS-1$
		validators.put("328", decimalType); //$NON-NLS-1$
		validators.put("329", decimalType); //$NON-NLS-1$
		validators.put("330", decimalType); //$NON-NLS-1$
		validators.put("331", decimalType); //$NON-NLS-1$
		validators.put("332", decimalType); //$NON-NLS-1$
		validators.put("333", decimalType); //$NON-NLS-1$
		validators.put("334", decimalType); //$NON-NLS-1$
		validators.put("335", decimalType); //$NON-NLS-1$
		validators.put("336", decimalType); //$NON-NLS-1$
		validators.put("340", decimalType); //$NON-NLS-1$
		validators.put("341", decimalType); //$NON-NLS-1$
		validators.put("342", decimalType); //$NON-NLS-1$
		validators.put("343", decimalType); //$NON-NLS-1$
		validators.put("344", decimalType); //$NON-NLS-1$
		validators.put("345", decimalType); //$NON-NLS-1$
		validators.put("346", decimalType); //$NON-NLS-1$
		validators.put("347", decimalType); //$NON-NLS-1$
		validators.put("348", decimalType); //$NON-NLS-1$
		validators.put("349", decimalType); //$NON-NLS-1$
		validators.put("350", decimalType); //$NON-NLS-1$
		validators.put("351", decimalType); //$NON-NLS-1$
		validators.put("352", decimalType); //$NON-NLS-1$
		validators.put("353", decimalType); //$NON-NLS-1$
		validators.put("354", decimalType); //$NON-NLS-1$
		validators.put("355", decimalType); //$NON-NLS-1$
		validators.put("356", decimalType); //$NON-NLS-1$
		validators.put("360", decimalType); //$NON-NLS-1$
		validators.put("361", decimalType); //$NON-NLS-1$
		validators.put("362", decimalType); //$NON-NLS-1$
		validators.put("363", decimalType); //$NON-NLS-1$
		validators.put("364", decimalType); //$NON-NLS-1$
		validators.put("365", decimalType); //$NON-NLS-1$
		validators.put("366", decimalType); //$NON-NLS-1$
		validators.put("367", decimalType); //$NON-NLS-1$
		validators.put("368", decimalType); //$NON-NLS-1$
		validators.put("369", decimalType); //$NON-NLS-1$
		// 37 takes one to eight digits; 420 and 421 carry their own variable-length bounds.
		validators.put("37", new DigitalValidator(1, 8)); //$NON-NLS-1$
		validators.put("400", alphanumericType29); //$NON-NLS-1$
		validators.put("410", digitType13); //$NON-NLS-1$
		validators.put("411", digitType13); //$NON-NLS-1$
		validators.put("412", digitType13); //$NON-NLS-1$
		validators.put("420", new AlphanumericValidator(1, 9)); //$NON-NLS-1$
		validators.put("421", new AlphanumericValidator(4, 12)); //$NON-NLS-1$
		validators.put("8001", digitType14); //$NON-NLS-1$
		validators.put("8002", alphanumericType20); //$NON-NLS-1$
		validators.put("8003", new AI8003Validator()); //$NON-NLS-1$
		validators.put("8004", alphanumericType30); //$NON-NLS-1$
		validators.put("8005", digitType6); //$NON-NLS-1$
		validators.put("8100", digitType6); //$NON-NLS-1$
		validators.put("8101", new DigitalValidator(10)); //$NON-NLS-1$
		validators.put("8102", digitType2); //$NON-NLS-1$
		// 90 through 99 all take up to 30 characters.
		validators.put("90", alphanumericType30); //$NON-NLS-1$
		validators.put("91", alphanumericType30); //$NON-NLS-1$
		validators.put("92", alphanumericType30); //$NON-NLS-1$
		validators.put("93", alphanumericType30); //$NON-NLS-1$
		validators.put("94", alphanumericType30); //$NON-NLS-1$
		validators.put("95", alphanumericType30); //$NON-NLS-1$
		validators.put("96", alphanumericType30); //$NON-NLS-1$
		validators.put("97", alphanumericType30); //$NON-NLS-1$
		validators.put("98", alphanumericType30); //$NON-NLS-1$
		validators.put("99", alphanumericType30); //$NON-NLS-1$
		}

    /**
     * Each getter reports its registered capability, so the printer model's enabled flags decide
     * support and scaling.
     */
    @Override protected boolean isEnabled() {
		return capability.getEnabled();
		}

    @Override public boolean isScalable() {
		return scalable.getEnabled();
		}

    @Override protected OptionCapability[] getOptionCapabilities() {
		return options;
		}

    @Override protected OptionCapability[] getBarcodeOptionCapabilities(){
		return barcodeOptions;
		}
	/**
	 * Registers itself to the vector capabilities to indicate that it is supported.
	 */

	public static void registerCapability(Vector capabilities)
		{
		// Adds the base and scalable capabilities, then the two placements; the options loop adds
		// nothing because that array is empty.
		capabilities.addElement(capability);
		capabilities.addElement(scalable);

		for(int i = 0; i < barcodeOptions.length; i++)
			capabilities.addElement(barcodeOptions[i]);

 		for(int i = 0; i < options.length; i++)
			capabilities.addElement(options[i]);
		}

    @Override protected void validateUserData(String userData) throws PrinterRemoteException{
		super.validateUserData(userData);

		// The Code 128 checks have already passed at this point; the leading FNC1 is required and
		// is stripped before identifier validation.
		if(FNC1.charValue() != userData.charAt(0))
			throw new PrinterRemoteException(3, INVALIDDATA + ":Function1-" + userData.charAt(0)); //$NON-NLS-1$

		validateByAI(userData.substring(1));
		}

	private void validateByAI(String userData) throws PrinterRemoteException{
		// application identifier validation is disabled
		}


	/**
	 * Contract for each validator: read a prefix, throw code 3 on bad input, and return whatever
	 * was not consumed.
	 */
	private static abstract class Validator{
		abstract String validate(String userData) throws PrinterRemoteException;
		}

	private static class AI8003Validator extends Validator{

    /**
     * Exactly 14 digits with nothing after them; returns the empty string on success.
     */
    String validate(String userData) throws PrinterRemoteException{
		return new DigitalValidator(14).validate(userData);
		}
	}

	private static class AI23Validator extends Validator{

    String validate(String userData) throws PrinterRemoteException{
		DigitalValidator lot = new DigitalValidator(1, 9);
		userData = lot.validate(userData);

		return new DigitalValidator(1, 9).validate(userData);
		}
	}

	private static class NoneValidator extends Validator{
    String validate(String userData) throws PrinterRemoteException{
		String sequence = ""; //$NON-NLS-1$

      for(int a = 0; a < 4; a++)
			if(userData.length() == 0){
				break;
				}
			else if(Character.isDigit(userData.charAt(0))){
				if(sequence != "") //$NON-NLS-1$
					sequence += ","; //$NON-NLS-1$
				sequence += userData.charAt(0);
				userData = userData.substring(1);
				}
			else
				new PrinterRemoteException(3, INVALIDDATA + ":numeric:" + userData); //$NON-NLS-1$

		return userData;
		}
	}

	private static class DecimalValidator extends DigitalValidator{
		DecimalValidator(int numOfDigits){
			super(numOfDigits);
			}

		String validate(String userData) throws PrinterRemoteException{
			userData = super.validate(userData);
			return new DigitalValidator(1, 1).validate(userData);
			}
		}

	/**
	 * Digit field of min to max characters.
	 */
	private static class DigitalValidator extends Validator{
		private final int min;
		private final int max;

		/**
		 * Fixed length: min and max both equal digits.
		 */
		DigitalValidator(int digits){
			this(digits, digits);
			}

		DigitalValidator(int min, int max){
			this.min = min;
			this.max = max;
			}

	    /**
	     * Example with min 1 and max 8: "123A" consumes three digits and returns "A"; "12345678"
	     * returns ""; "123456789" throws, because a ninth digit remains after the maximum.
	     */
	    String validate(String userData) throws PrinterRemoteException{
			// The first min characters must all be digits; running out of data or meeting a
			// non-digit here throws.
			for(int a = 0; a < min; a++){
				if(userData.length() == 0)
					throw new PrinterRemoteException(3, INVALIDDATA + ":length:" + userData); //$NON-NLS-1$

				if(!Character.isDigit(userData.charAt(0)))
					throw new PrinterRemoteException(3, INVALIDDATA + ":numeric:" + userData); //$NON-NLS-1$

				userData = userData.substring(1);
				}

			// Optional digits up to max; a non-digit ends the field early and the rest is returned
			// for the next validator.
			for(int a = min; a < max; a++){
				if(userData.length() == 0)
					break;

				if(!Character.isDigit(userData.charAt(0)))
					return userData;

				userData = userData.substring(1);
				}

			// Reached after max digits were taken or the data ran out, so leftover text here means
			// the field was too long.
			if(userData.length() != 0)
				throw new PrinterRemoteException(3, INVALIDDATA + ":cannot decode:" + userData); //$NON-NLS-1$

			return userData;
			}
		}

	private static class AlphanumericValidator extends DigitalValidator{
		AlphanumericValidator(int min, int max){
			super(min, max);
			}

		/**
		 * Delegates unchanged to DigitalValidator.validate with these bounds.
		 */
		String validate(String userData) throws PrinterRemoteException{
			return super.validate(userData);
			}
		}

	private static class DateValidator extends Validator{
    String validate(String userData) throws PrinterRemoteException{
		int val = 0;
		for(int a = 0; a < 2; a++)
			if(userData.length() == 0){
				throw new PrinterRemoteException(3, INVALIDDATA + ":length:" + userData); //$NON-NLS-1$
				}
			else if(Character.isDigit(userData.charAt(0)))
				val = val * 10 + (userData.charAt(0) - '0');
			else
				throw new PrinterRemoteException(3, INVALIDDATA + ":numeric:" + userData); //$NON-NLS-1$

		// The month number sets the field's maximum length: 29 for 2; 30 for 4, 6, 9 and 11; 31
		// for the other months 1 to 12. Any other value throws.
		switch(val){
			case 2:
				return new AlphanumericValidator(1, 29).validate(userData);
			case 4:
			case 6:
			case 9:
			case 11:
				return new AlphanumericValidator(1, 30).validate(userData);
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				return new AlphanumericValidator(1, 31).validate(userData);
			default:
				throw new PrinterRemoteException(3, INVALIDDATA + ":month:" + val); //$NON-NLS-1$
			}
		}
	}

    @Override public String getSymbology() {
		return getName();
		}

    public static String getName(){
		return "UCCEAN128"; //$NON-NLS-1$
		}
	}
