package pios.emulator.scanner.panels;

import java.io.IOException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pios.emulator.scanner.BarcodeData;
import pios.emulator.symbology.InvalidBarcodeDataException;
import pios.emulator.symbology.SymbologiesFactory;
import pios.emulator.symbology.Symbology;

/**
 * Utility class encapsulates the barcode information in scanner
 * area.
 *
 * This class is also responsible to generate XML-format string out of
 * the object, and can be built back from the XML node.
 *
 */
public class BarcodeInfo
{
	//  Elements in the xml elements.
	private static final String ALIAS = "alias";
	/**
	 * These names are shared by toXML() and the Node constructor; renaming any of them stops
	 * previously written XML from being read back.
	 */
	private static final String SYMBOLOGY_TYPE = "symbologyType";
	private static final String BARCODE_DATA = "barcodeData";
	/**
	 * Each character of the data or check digit is written as one <c> element holding its decimal
	 * code.
	 */
	private static final String ENTRY = "c";
	private static final String CHECK_DIGIT = "checkDigit";
	private static final String CHECK_DIGIT_OPTION = "checkDigitOption";
    /**
     * Alias of the barcode.
     */
    private String alias = null;

    /**
     * Symbology of the barcode.
     */
    private Symbology symbology = null;

    /**
     * Data of the barcode.
     */
    private BarcodeData data = null ;

    /**
     * The source user input of the checkDigit
     */
    private BarcodeData checkDigit = null;

    /**
     * Boolean indicator for if this single BarcodeInfo has been initialize.
     * (*** false is null for data ***)
     */
    private boolean initialized = true;
    
    /**
     * Check digit option
     */
    private long checkDigitOption = CheckDigitOptionItem.OPTION_NO;

    /**
     * The constructor
     */
    public BarcodeInfo()
    {
    	initialized = false;
    }
    
    /**
     * Only the no-argument constructor leaves this false, and only setData() turns it back on; the
     * other constructors, including the XML one, start out true.
     */
    public boolean getInitialized(){ return this.initialized;}

    /**
     * Convenient constructor.
     */
    public BarcodeInfo( final String alias, final Symbology symbology, final BarcodeData data )
    {
        this.alias = alias;
        this.symbology = symbology;
        this.data= data;
        this.initialized = true;
    }
    
    /**
     * Convenient constructor.
     */
    public BarcodeInfo( final String alias, final Symbology symbology, final BarcodeData data, BarcodeData checkDigit )
    {
        this.alias = alias;
        this.symbology = symbology;
        this.data= data;
        this.checkDigit = checkDigit;
        this.initialized = true;
    }
    
    /**
     * The alias, checkDigitOption and symbologyType attributes are required. A missing one makes
     * getNamedItem return null and this throws NullPointerException, and a non-numeric option or
     * type throws NumberFormatException.
     */
    public BarcodeInfo(Node barcodeElement) throws InvalidBarcodeDataException
    {
    	//  Get check Digit option/alias/symbologyType
        this.alias = (barcodeElement.getAttributes().getNamedItem(ALIAS)).getNodeValue();
    	this.checkDigitOption = Long.parseLong((barcodeElement.getAttributes().getNamedItem(
        		CHECK_DIGIT_OPTION)).getNodeValue());
    	int type = Integer.parseInt((barcodeElement.getAttributes().getNamedItem(
    			SYMBOLOGY_TYPE)).getNodeValue());
    	
    	//  Get the symbology
    	this.symbology = SymbologiesFactory.getInstance().getSymbology(type);
    	
    	//  Get the BarcodeData 
		
		NodeList barcodeElements = barcodeElement.getChildNodes();
		// data is never null after this constructor, even with no barcodeData element. checkDigit
		// stays null unless a checkDigit element is present.
		this.data = new BarcodeData();
		//  Read in the data
		for ( int j = 0; j < barcodeElements.getLength(); j ++)
		{
		   // Should be <barcodeData>s
			if (barcodeElements.item(j).getNodeName().equals(BARCODE_DATA))
			{
			//  Read in the barcodeData
			NodeList entryList = barcodeElements.item(j).getChildNodes();
			// Every child is taken as a <c> element. Whitespace text nodes between entries have no
			// first child and would throw NullPointerException, so the XML must be compact as
			// toXML() writes it.
			for ( int k = 0; k < entryList.getLength(); k ++)
			{
				//  Should be c elements
				Node entryNode = entryList.item(k);
				// The text is the decimal character code written by toXML(); for example <c>9</c>
				// adds the character with code 9.
				Integer value = new Integer(entryNode.getFirstChild().getNodeValue());
				data.addChar(value);
			}	
			}
		    else if (barcodeElements.item(j).getNodeName().equals(CHECK_DIGIT))
            {
                //  Read in the checkDigit
                this.checkDigit = new BarcodeData();
                NodeList entryList = barcodeElements.item(j).getChildNodes();
                for ( int k = 0; k < entryList.getLength(); k ++)
                {
                    //  Should be c elements
                    Node entryNode = entryList.item(k);
                    Integer value = new Integer(entryNode.getFirstChild().getNodeValue());
                    checkDigit.addChar(value);
                }
            }
		}
		
    }

    /**
     * Getter of alias.
     */
    public String getAlias()
    {
        return alias;
    }


    /**
     * Getter of symbology.
     */
    public Symbology getSymbology()
    {
        return symbology;
    }

    /**
     * Getter of data, which is represented by byte array.
     */
    public byte[] getData() throws IOException
    {
        // Throws NullPointerException if no data was ever set, as after the no-argument
        // constructor.
        return data.getByteData();
    }
    
    /**
     * The data formatted by the symbology.
     */
    public byte[] getFormatedData() throws pios.emulator.symbology.InvalidBarcodeDataException
    {
        return symbology.formatData(this);
    }

    /**
     * The source Barcode data
     */
    public BarcodeData getSourceData()
    {
        return this.data;
    }
    
    /**
     * Return the Barcode data and CheckDigit for UI to display
     */
    public String getDisplayableBarcodeData()
    {
        // A missing check digit is passed to the symbology as null rather than as an empty string.
        if(checkDigit == null)
            return this.symbology.
            		appendCheckDigit(this.data.getDisplayString(),
                    null);
        else
            return this.symbology.
            		appendCheckDigit(this.data.getDisplayString(), this.checkDigit.getDisplayString());
    }

    /**
     * Get the Check Digit
     */
    public BarcodeData getSourceCheckDigit()
    {
        return this.checkDigit;
    }

    /**
     * Getter of check digit, which is represented by byte array.
     */
    public byte[] getCheckDigit()
    {
        // Callers get null, not an empty array, when there is no check digit.
        if (checkDigit != null)
        {
        	return checkDigit.getByteData();
        }
        return null;
    }

    
    /**
     * Getter of check digit option
     */
    public long getCheckDigitOption()
    {
    	return checkDigitOption;
    }
    
    /**
     * Setter of Symbology.
     */
    public void setSymbology(final Symbology symbology)
    {
        this.symbology = symbology;
    }

    /**
     * Setter of alias.
     */
    public void setAlias(final String alias)
    {
        this.alias = alias;
    }
    
    /**
     * Setter of Check Digit Option
     */
    public void setCheckDigitOption(final long checkDigitOption)
    {
        this.checkDigitOption = checkDigitOption;
    }

    /**
     * Setter of data.
     */
    public void setData(final BarcodeData data)
    {
        this.data= data;
        //  Mark that the barcode has been initialized.
        initialized = true;
    }
    
    /**
     * Setter for Check Digit
     */
    public void setCheckDigit(final BarcodeData checkDigit)
    {
        this.checkDigit= checkDigit;
    }


    /**
     * This function will fetch a XML representation of this object.
     *
     * @return The XML representation of this object.
     */
    public String toXML()
    {
    	// String.valueOf writes a null alias as the text "null", which is read back as that
    	// literal alias. The symbology must be set, or this throws NullPointerException.
    	String xml = "<barcode " + ALIAS +"=\"" + escapeXml(String.valueOf(this.alias)) + "\" " + 
    	    CHECK_DIGIT_OPTION + "=\"" + String.valueOf(this.checkDigitOption) + "\" " +
    	    SYMBOLOGY_TYPE + "=\"" + this.symbology.getType() +"\">";
    	xml += "<" + BARCODE_DATA + ">";
    	
    	//  append the data
    	for(int i = 0; i < data.length(); i ++ )
    	{
    		xml += "<" + ENTRY +">";
    		// Writing numeric codes keeps control and other non-printable characters intact
    		// through the XML.
    		xml += String.valueOf((int)this.data.charAt(i));
    		xml += "</" + ENTRY + ">";
    	}
    	xml += "</" + BARCODE_DATA + ">";
    	
    	// The element is left out when there is no check digit, so reading it back yields null
    	// again. An empty check digit is still written and reads back as empty, not null.
    	if(checkDigit != null)
    	{
    	    xml += "<" + CHECK_DIGIT + ">";
    	    // Append the check Digit
    	    for(int i = 0; i < checkDigit.length(); i ++ )
    	    {
    	        xml += "<" + ENTRY +">";
    	        xml += String.valueOf((int)this.checkDigit.charAt(i));
    	        xml += "</" + ENTRY + ">";
    	    } 
    	    xml += "</" + CHECK_DIGIT + ">";
    	}
    	
    	xml += "</barcode>";
    	return xml;
    }

    /**
     * Escape the XML special characters of an attribute value.
     */
    private static String escapeXml(final String text)
    {
        // The value is placed inside double quotes, so at least '"', '&' and '<' must be escaped
        // for the attribute to parse.
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < text.length(); i ++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&':  escaped.append("&amp;");  break;
                case '<':  escaped.append("&lt;");   break;
                case '>':  escaped.append("&gt;");   break;
                case '"':  escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default:   escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
