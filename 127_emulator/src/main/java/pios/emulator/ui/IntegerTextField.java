/*
 * Restricts a text field to integer input by giving it a document that checks every insertion
 * against a length limit, a value range and, for IP fields, a looser dotted form. Rejected input
 * is dropped and explained in an error dialog titled with the field's title. getInteger and
 * validRange read the accepted text back as a number.
 */
package pios.emulator.ui;

import java.awt.Toolkit;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import pios.emulator.PEmulator;

/**
* A text field that can only enter integer.
* The text field can also limit the number of digits entered
* and the range of valid integers.
*/
public class IntegerTextField extends JTextField
{
	static String VALID_RANGE
		= PEmulator.getResourceBundle().getString("DIALOG_MSG_ERROR_VALID_RANGE");
	static String NUMERIC_ONLY
		= PEmulator.getResourceBundle().getString("DIALOG_MSG_ERROR_NUMERIC_ONLY");
	static String VALID_LENGTH
		= PEmulator.getResourceBundle().getString("DIALOG_MSG_ERROR_MAX_LENGTH");
	/**
	 * The default range is 0 to Long.MAX_VALUE, so a minus sign is refused until setMinValue
	 * lowers the bound.
	 */
	private long maxValue = Long.MAX_VALUE;
	private long minValue = 0;
	private int maxLength;
	private boolean isIPField = false;
	private String title;
	{
		// Runs after the field initializers above, so maxValue is already set and the default
		// limit is the 19 digits of Long.MAX_VALUE. A later setMaxValue does not change maxLength.
		maxLength = String.valueOf(maxValue).length();
	}

	public IntegerTextField()
	{
		super();
		title = "";
	}

	/**
	 * Empty text or a lone minus sign reads as 0. Values outside the int range are clamped.
	 */
	public int getInteger()
	{
		long v = getLongValue();
		// Example: the text "3000000000" exceeds Integer.MAX_VALUE and comes back as 2147483647.
		return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, v));
	}

	private long getLongValue()
	{
		String s = getText();
		// These are the two states the document accepts before a whole number has been typed.
		if(0 == s.length() || s.equals("-"))
			return 0;
		return Long.parseLong(s);
	}

	public void setTitle(String title)
	{ this.title = title; }

	protected Document createDefaultModel()
	{
		return new IntegerDocument(this);
	}

	static private class IntegerDocument extends PlainDocument
	{
		private final IntegerTextField owner;
		private IntegerDocument(IntegerTextField owner)
		{ this.owner = owner;}

		public void insertString(int offset, String input, AttributeSet set)
			throws BadLocationException
		{
			long value=-1;
			StringBuffer text = null;
			// The would-be text is built first, so every check below sees the result of the
			// insertion and not just the typed characters.
			text = new StringBuffer( owner.getText().trim() );
			if(offset<0||offset>text.length())
				return;

			text.insert(offset,input);

			String value2 = text.toString();

			// Length is tested before content, so an over-long paste gets the length message even
			// if it is not numeric.
			if(text.length()>owner.maxLength)
			{
				JOptionPane.showMessageDialog(owner
					, new StringBuffer(VALID_LENGTH).append(" ").append(owner.getMaxLength()).toString()
					, owner.title
					, JOptionPane.ERROR_MESSAGE);
				return;
			}
			if(value2 == null || value2.equals(""))
			{
				remove(0,getLength());
				super.insertString(0, "", null);
				return;
			}
			else if(value2.equals("-")&&owner.minValue<0)
			{//a lone minus sign is allowed when negative values are valid
				super.insertString(offset, new String(input), set);
			}
			else if(owner.isIPField && value2.indexOf('.') >= 0 && input.matches("[0-9.]+"))
			{	//dots and digits are allowed in IP fields once a dot is present
				// Once the combined text holds a dot, digits and dots are inserted with no range
				// check. Input with any other character falls through to parsing, fails, and gets
				// the numeric-only message.
				super.insertString(offset, new String(input), set);
			}
			else
			{
				try
				{
					// Example: with range 0 to 255 and text "25", typing "6" gives 256, fails the
					// range test, and nothing is inserted. A value beyond the long range throws
					// here and gets the numeric-only message.
					value =  Long.parseLong(value2);
					if(value > owner.maxValue || value < owner.minValue)
						JOptionPane.showMessageDialog(owner
							, owner.getValidRangeMsg()
							, owner.title
							, JOptionPane.ERROR_MESSAGE);
					else
						super.insertString(offset, new String(input), set);
				}
				catch(java.lang.NumberFormatException e)
				{
					Toolkit.getDefaultToolkit().beep();
					JOptionPane.showMessageDialog(owner
							, NUMERIC_ONLY
							, owner.title
							, JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}
	/**
	 * Produces the range message followed by the bounds, e.g. "[0,255]".
	 */
	String getValidRangeMsg()
	{
		StringBuffer b = new StringBuffer(VALID_RANGE);
		b.append("[")
			.append(getMinValue())
			.append(",")
			.append(getMaxValue())
			.append("]");
		return b.toString();
	}
	public void setMinValue(long v)
	{ minValue = v; }
	public long getMinValue()
	{ return minValue; }
	public void setIPField(boolean isIPField)
	{this.isIPField = isIPField;}
	public boolean getIPField()
	{return isIPField;}

	public void setMaxValue(long v){ maxValue = v;}
	public long getMaxValue() { return maxValue;}
	public void setMaxLength(int length){ maxLength = length;}
	public int getMaxLength() {return maxLength;}
	public boolean validRange()
	{
		// Empty text counts as 0, so with a minimum above 0 an empty field fails. On failure,
		// focus returns to the field.
		long value = getLongValue();
		if(!(value>=getMinValue()&&value<=getMaxValue()))
		{
			PEmulator.getResourceBundle().getString("DIALOG_MSG_ERROR_VALID_RANGE");
			JOptionPane.showMessageDialog(this, getValidRangeMsg(), title, JOptionPane.ERROR_MESSAGE);
			requestFocus();
			return false;
		}
		return true;
	}
}
