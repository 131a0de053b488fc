package pios.emulator.scanner.panels;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import pios.emulator.scanner.BarcodeData;

/**
 * Customized the text field so we can handle BarcodeData Object instead of
 * String. interactively
 * 
 * In order to display the Barcode data fro the text field, we need map out
 * invisible characters which is not easy for Java, so here is the way:
 *  1. The Document object will change whatever user input to BarcodeData 
 * interactively. 
 *  2. When the caller try to get the text from the BarcodeDataTextField, the 
 * BarcodeDataTextField will return the display string of the BarcodeData.
 *  3. When the caller try to get the BarcodeData from the TextField to put 
 * into BarcodesTableModel, we can use the getBarcodeData() method to retrive
 * the BarcodeData from the BarcodeDataDocument
 *  4. When the caller try to set the text to the TextField, the 
 * BarcodeDataTextField can use setBarcodeData() method.
 */
public class BarcodeDataTextField extends JTextField
{
    
	public BarcodeDataTextField() 
	{
		super();
	}

	/**
     * Use a BarcodeDataDocument as the model of this field.
     */
    protected Document createDefaultModel()
    {
        // JTextField's constructor calls this during super(), so the document is given a field
        // whose own constructor has not finished yet.
        return new BarcodeDataDocument(this);
    }
    
    /**
     * Get the display string of the BarcodeData.
     */
    public String getText()
    {
        // The cast only holds while the document is a BarcodeDataDocument; giving the field
        // another document through setDocument makes this and getBarcodeData() throw
        // ClassCastException.
        BarcodeDataDocument doc = (BarcodeDataDocument) this.getDocument();
        // Returns the BarcodeData's display string, not the document's raw characters, so the text
        // read back can differ from what was typed or set.
        return doc.getBarcodeData().getDisplayString();
    }
    
    /**
     * Set the characters of the BarcodeData as the text of the field.
     * @param barcodeData
     */
    public void setBarcodeData(BarcodeData barcodeData)
    {
        // setText replaces the whole document (remove, then insertString), so the document's
        // BarcodeData is rebuilt from these characters rather than replaced by the passed object.
        char[] newChars = new char[barcodeData.length()];
        for (int i = 0; i < newChars.length; i++) 
        {
            newChars[i] = barcodeData.charAt(i);
            
        }
        setText(String.valueOf(newChars));
    }
    
    /**
     * Get the BarcodeData from the filed
     */
    public BarcodeData getBarcodeData()
    {
        BarcodeDataDocument doc = (BarcodeDataDocument) this.getDocument();
        return doc.getBarcodeData();
    }


    /** ******************************************************************** **/
    /** **************** BarcodeDataDocument for BarcodeData **************** **/
    /** ******************************************************************** **/
	protected static class BarcodeDataDocument extends PlainDocument
    {
		
		//  The barcode data contained by the text field
		BarcodeData barcodeData;
		
		//  The TextField
		private final BarcodeDataTextField textField;
		
		/**
		 * Constructor
		 * @param textField
		 */
		public BarcodeDataDocument(BarcodeDataTextField textField)
		{
			super();
			this.textField = textField;
			this.barcodeData = null;
			
			//  Initialize the BarcodeData
			this.barcodeData = new BarcodeData();
		}
		
        /**
         * Insert the string at the offset into the BarcodeData and insert
         * the string it returns into the document.
         * @param offset
         * @param str
         * @param a
         * @throws BadLocationException
         */
		public void insertString(int offset, String str, AttributeSet a)
		        throws BadLocationException 
		{
		    // The BarcodeData is updated first, and the string it returns, not str, goes into the
		    // document at the same offset, which keeps both in step for later removals by offset.
		    super.insertString(offset, barcodeData.insertString(offset, str), a);
		}
		
		/**
		 * Override the removeUpdate method for remove the characters at offset
		 */
		public void removeUpdate(AbstractDocument.DefaultDocumentEvent event)
		{
		    //  Remove the chars at that offset
		    barcodeData.removeString(event.getOffset(), event.getLength());
		}
		
		/**
		 * Get the cloned BarcodeData of this BarcodeDataDocument
		 */
		public BarcodeData getBarcodeData()
		{
		    return (BarcodeData) barcodeData.clone();
		}
    }
}
