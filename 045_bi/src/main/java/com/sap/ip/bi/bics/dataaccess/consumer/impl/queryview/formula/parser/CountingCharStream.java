package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.IFormulaParserCharStream;

import java.io.IOException;
import java.io.StringReader;

/**
 * Char stream wrapping a SimpleCharStream that additionally counts the begin and end positions of the current token.
 */

public class CountingCharStream implements IFormulaParserCharStream {

    private SimpleCharStream wrappedCharStream;
    private int beginPosition;
    private int endPosition;

    /**
     * Initialize wrappedCharStream and positions given formulaExpression String
     * @param formulaExpression
     */
    public void setup(String formulaExpression){
        StringReader stringReader = new StringReader(formulaExpression);
        // The buffer is sized to the whole expression. Lines and columns count from 1, while the
        // positions here are 0-based character offsets.
        int initialSize = formulaExpression.length();
        wrappedCharStream = new SimpleCharStream(stringReader, 1, 1, initialSize);
        beginPosition = 0;
        endPosition = 0;
    }

  /**
     * Returns the next character from the selected input.
     * The method of selecting the input is the responsibility of the class implementing this interface. Can throw any
     * java.io.IOException.
     */
  public char BeginToken() throws IOException {
        // A new token starts where the last one ended, and the end is exclusive. For "a+b", the
        // first BeginToken gives begin 0 and end 1, and the next gives begin 1 and end 2.
        beginPosition = endPosition;
        endPosition++;
        return wrappedCharStream.BeginToken();
    }

    /**
     * Returns the next character from the selected input.
     * The method of selecting the input is the responsibility of the class implementing this interface. Can throw any
     * java.io.IOException.
     */
  public char readChar() throws IOException {
        endPosition++;
        return wrappedCharStream.readChar();
    }

  /**
   * backup.
   *
   * @param amount the amount of characters to backup.
   */
  public void backup(int amount) {
    // Mirrors the lexer's look-ahead undo so endPosition stays in step with the wrapped stream.
    // Only reads made through this class are counted.
    endPosition -= amount;
    wrappedCharStream.backup(amount);
  }

    /**
     *
     * @return beginPosition
     */
    public int getBeginPosition() {
    return beginPosition;
  }

    /**
     *
     * @return endPosition
     */
    public int getEndPosition() {
    return endPosition;
  }

    /**
     *
     * @return endColumn
     */
    public int getEndColumn() {
    return wrappedCharStream.getEndColumn();
  }

    /**
     *
     * @return endLine
     */
    public int getEndLine() {
    return wrappedCharStream.getEndLine();
  }

    /**
     *
     * @return beginColumn
     */
    public int getBeginColumn() {
    return wrappedCharStream.getBeginColumn();
  }

    /**
     *
     * @return beginLine
     */
    public int getBeginLine() {
    return wrappedCharStream.getBeginLine();
  }

    /**
     * GetImage.
     *
     * @return a String
     */
    public String GetImage() {
    return wrappedCharStream.GetImage();
  }

    /**
     * GetSuffix.
     *
     * @param len Character length
     * @return an array of chars
     */
    public char[] GetSuffix(int len) {
    return wrappedCharStream.GetSuffix(len);
  }


  public void Done() {
    wrappedCharStream.Done();
  }

  /**
     * getColumn
     *
     * @return an int
     * @deprecated
     */
  @Deprecated
    public int getColumn() {
      return wrappedCharStream.getColumn();
  }

  /**
     *
     * @return line
     * @deprecated
     */
  @Deprecated
    public int getLine() {
      return wrappedCharStream.getLine();
  }
}
