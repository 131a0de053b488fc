package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.parser;

import java.io.IOException;
import java.io.StringReader;

public class CountingCharStream implements CharStream
{

   private final SimpleCharStream wrappedCharStream;
   
   private int beginPosition;
   
   private int endPosition;
   
   public CountingCharStream(String formulaExpression)
   {
      StringReader stringReader = new StringReader(formulaExpression);
      int initialSize = formulaExpression.length();
      this.wrappedCharStream = new SimpleCharStream(stringReader, 1 , 1 , initialSize);
      this.beginPosition = 0;
      this.endPosition = 0;
   }

   @Override
   public char BeginToken() throws IOException
   {
      // Example for input ab+c: BeginToken gives begin 0 and end 1, two readChar calls give end 3,
      // and backup(1) gives end 2, so the token ab spans 0 to 2 and the next BeginToken starts at
      // 2.
      beginPosition = endPosition;
      endPosition += 1;
      return wrappedCharStream.BeginToken();
   }

   @Override
   public char readChar() throws IOException
   {
      endPosition += 1;
      return wrappedCharStream.readChar();
   }

   @Override
   @Deprecated
   public int getColumn()
   {
      return wrappedCharStream.getColumn();
   }

   @Override
   @Deprecated
   public int getLine()
   {
      return wrappedCharStream.getLine();
   }

   @Override
   public int getEndColumn()
   {
      return wrappedCharStream.getEndColumn();
   }

   @Override
   public int getEndLine()
   {
      return wrappedCharStream.getEndLine();
   }

   @Override
   public int getBeginColumn()
   {
      return wrappedCharStream.getBeginColumn();
   }

   @Override
   public int getBeginLine()
   {
      return wrappedCharStream.getBeginLine();
   }

   @Override
   public void backup(int amount)
   {
      // Characters pushed back are read again later, so the end offset is moved back by the same
      // amount.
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

   @Override
   public String GetImage()
   {
      return wrappedCharStream.GetImage();

   }

   @Override
   public char[] GetSuffix(int len)
   {
      return wrappedCharStream.GetSuffix(len);
   }

   @Override
   public void Done()
   {
      wrappedCharStream.Done();
   }

}
