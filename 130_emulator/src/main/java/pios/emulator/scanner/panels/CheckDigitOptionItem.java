package pios.emulator.scanner.panels;

import pios.emulator.scanner.ScannerPerf;

/**
 * A check digit option with its display name.
 */
class CheckDigitOptionItem
{
    /**
     * These values are stored as BarcodeInfo's checkDigitOption and written to its XML as the
     * plain number; -1 means a check digit is required, and 0 means none, which is BarcodeInfo's
     * default.
     */
    final static long OPTION_REQUIRED = -1;
    final static long OPTION_NO = 0;
    
    /**
     * Looked up when the class loads; a missing key throws MissingResourceException.
     */
    final static String NAME_REQUIRED =
        ScannerPerf.getResourceBundle().getString("BARCODE_DETAILS_REQUIRED");
    final static String NAME_NO =
        ScannerPerf.getResourceBundle().getString("BARCODE_DETAILS_NO_CHECK_DIGIT");
    
    //  The name and option for items
    String name;
    long option;
   
    //  A sort of static itmes.
    final static CheckDigitOptionItem ITEM_REQUIRED
        = new CheckDigitOptionItem(NAME_REQUIRED, OPTION_REQUIRED);
    final static CheckDigitOptionItem ITEM_NO
        = new CheckDigitOptionItem(NAME_NO, OPTION_NO);
    
    
    /**
     * Constructor
     * @param name
     * @param option
     */
    public CheckDigitOptionItem(final String name, final long option)
    {
        this.name = name;
        this.option = option;
    }
  
    /**
     * Display in the JCombobox
     * @return the name of the item
     */
    public String toString()
    {
        // The combo box shows this name, so it must be the localized label and not the option
        // value.
        return name;
    }
}
