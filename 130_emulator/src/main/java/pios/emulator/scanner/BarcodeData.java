package pios.emulator.scanner;

import java.util.Vector;

/**
 * Contains barcode data holding all characters, including invisible ones.
 */
public class BarcodeData {
  /**
   * One Integer per character holding the full code. Only the display text replaces non-printable
   * characters; the stored codes are kept as given.
   */
  private Vector codes = null;
  
  /** 
   * Constructor.
   */
  public BarcodeData() {
    codes = new Vector();          
  }

  /**
   * Inserts the map chars starting at the given code position in the barcode
   * data and returns the text where invisible characters are replaced.
   * @param position index where to insert the string
   * @param input string already converted by the char map
   * @return the text which can be displayed
   */
  public String insertString(int position, String input) {
    // create new text and code vectors of same length
    char[] text = input.toCharArray();
    char[] newtext = new char[text.length];
    int index = 0;
    // update codes and characters and replace invisible chars
    for (int i = 0; i < newtext.length; i++) {
      // index always equals i here, so newtext has the same length and order as input.
      newtext[index++] = getPrintableChar(text[i]);
      // position + i keeps the input order. position must lie within 0..size, or Vector throws
      // ArrayIndexOutOfBoundsException.
      codes.insertElementAt(new Integer(text[i]), position + i); 
    }
    return String.valueOf(newtext);
  }

  /**
   * Removes the codes and characters of the given range.
   * @param position index from where to start removal 
   * @param length number of elements to remove
   */
  public void removeString(int position, int length) {
    for (int i = 0; i < length; i++) {
      // Always removes at the same index because later elements shift down. For example, position
      // 2 with length 3 removes the original elements 2, 3 and 4.
      codes.removeElementAt(position);
    }
  }
  
  /**
   * Get the text for the current barcode data which can be used for display
   * in a text field.
   * @return the barcode data which can be used for display
   */
  public String getDisplayString() {
    char[] text = new char[codes.size()];
    for (int i = 0; i < text.length; i++) {
      text[i] = getPrintableChar((char)((Integer)codes.elementAt(i)).intValue());
    }
    return String.valueOf(text);  
  }
  
  /**
   * Get the length of the barcode data.
   * @return number of elements
   */
  public int length() {
    return codes.size();    
  }
  
  /**
   * Creates a shallow copy.
   * @return a shallow copy
   */
  public Object clone() {
    BarcodeData b = new BarcodeData();
    // The Vector is copied, so each copy's edits stay separate. The Integer elements are shared,
    // but they are immutable.
    b.codes = (Vector)codes.clone();
    return b;
  }
  
  /**
   * Add a character to the internal data.
   * @param c character to be added.
   */
  public void addChar(int c) {
    codes.addElement(new Integer(c));
  }
  
  /**
   * Get the character at the given position.
   * @param index the position of the character
   * @return the character c
   */
  public char charAt(int index) {
    // The char cast keeps the low 16 bits of the stored code.
    return (char) ((Integer)codes.elementAt(index)).intValue(); 
  }

  /**
   * Get the bytes for the current barcode data.
   * @return the barcode data as bytes array
   */
  public byte[] getByteData() {
    byte[] bytes = new byte[codes.size()];
    for (int i = 0; i < bytes.length; i++) {
      // The byte cast keeps the low 8 bits. For example, code 0x1E9 becomes 0xE9, which is -23 as
      // a byte.
      bytes[i] = (byte)((Integer)codes.elementAt(i)).intValue();
    }
    return bytes;
  }
  
  /**
   * Get the codes for the barcode data.
   * @return the barcode data as code array
   */
  public int[] getCodeData() {
    int[] codes = new int[this.codes.size()];
    // copy the array elementwise
    for (int i = 0; i < codes.length; i++) {
      codes[i] = ((Integer)(this.codes.elementAt(i))).intValue();
    }
    return codes;
  }

  /**
   * Replaces all invisible chars.
   * @param c character to check for
   * @return a printable replacement
   */  
  private char getPrintableChar(char c) {
    // Only printable ASCII 0x20..0x7E passes through. For example, tab 0x09 and DEL 0x7F both
    // become '?'.
    if (c < 0x20 || c > 0x7E) {
      return '?';
    }
    return c;
  }
  
}
