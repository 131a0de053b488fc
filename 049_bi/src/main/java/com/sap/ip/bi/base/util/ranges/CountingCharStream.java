/*
 * Wraps a SimpleCharStream over a string and keeps zero-based character offsets beside the line
 * and column positions the wrapped stream reports. BeginToken, readChar and backup move
 * endPosition in step with the delegate, so after a token is scanned the two positions bracket its
 * characters in the input; other methods pass straight through.
 */
package com.sap.ip.bi.base.util.ranges;

import java.io.IOException;
import java.io.StringReader;

public class CountingCharStream implements CharStream 
{

    private final SimpleCharStream wrappedCharStream;

    private int beginPosition;

    private int endPosition;

    public CountingCharStream(final String selOpt)
    {
        final StringReader stringReader = new StringReader(selOpt);

        final int initialSize = selOpt.length();

        // Line and column numbering start at 1, and the buffer is sized to the input length.
        wrappedCharStream = new SimpleCharStream(stringReader, 1, 1, initialSize);

        beginPosition = 0;
        endPosition = 0;

    }

    public char BeginToken() throws IOException
    {
        // The token's first character is the next one read, so begin takes the old end; e.g. on
        // "ab" BeginToken gives begin 0, end 1, then readChar gives end 2, an exclusive end.
        beginPosition = endPosition;
        endPosition++;

        return wrappedCharStream.BeginToken();
    }

    public char readChar() throws IOException
    {
        endPosition++;

        return wrappedCharStream.readChar();
    }

    public void backup(int amount)
    {
        // Must shift by the same amount as the delegate, or the offsets drift from the characters
        // it rereads.
        endPosition -= amount;
        wrappedCharStream.backup(amount);
    }

    public int getBeginPosition()
    {
        return beginPosition;
    }

    public int getEndPosition()
    {
        return endPosition;
    }

    // /////////////////////////////////////////////////////////////////////
    //
    // Delegation
    //
    // /////////////////////////////////////////////////////////////////////

    public int getEndColumn()
    {
        return wrappedCharStream.getEndColumn();
    }

    public int getEndLine()
    {
        return wrappedCharStream.getEndLine();
    }

    public int getBeginColumn()
    {
        return wrappedCharStream.getBeginColumn();
    }

    public int getBeginLine()
    {
        return wrappedCharStream.getBeginLine();
    }

    public String GetImage()
    {
        return wrappedCharStream.GetImage();
    }

    public char[] GetSuffix(final int len)
    {
        return wrappedCharStream.GetSuffix(len);
    }

    public void Done()
    {
        wrappedCharStream.Done();
    }

    @Deprecated
    public int getColumn()
    {
        return wrappedCharStream.getColumn();
    }

    @Deprecated
    public int getLine()
    {
        return wrappedCharStream.getLine();
    }

}
