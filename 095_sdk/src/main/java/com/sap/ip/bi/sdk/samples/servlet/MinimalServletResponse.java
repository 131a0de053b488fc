package com.sap.ip.bi.sdk.samples.servlet;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;

/** This is a minimal servlet response implementation. */
public class MinimalServletResponse implements ServletResponse
{
	/**
	 * Stays null for the default constructor; getWriter then falls back to System.out.
	 */
	private PrintStream outStream = null;

	/**Default Constructor. 
	 * 
	 */
	public MinimalServletResponse()
	{
		outStream = null;
	}
	
	/**Constructor which takes the PrintStream as an argument.
	 * 
	 * @param stream
	 */
	public MinimalServletResponse(PrintStream stream)
	{
		outStream = stream;
	}

	/**Constructor which takes the file name as an argument.
	 * 
	 * @param fileName
	 */
	public MinimalServletResponse(String fileName)
	{
		// An unwritable path fails construction with an unchecked exception that carries only the
		// original exception's text.
		try
		{
			outStream = new PrintStream(new FileOutputStream(fileName));
		}
		catch (FileNotFoundException ex)
		{
		    ex.printStackTrace();
		    throw new RuntimeException(ex.toString());
		}
	}

	/**Flushes the buffer. Not supported.
	 * 
	 */
	public void flushBuffer() throws IOException
	{
		// Only getWriter and setContentType can be used; every other response method throws, so a
		// servlet that calls them fails.
		throw new RuntimeException("not supported");
	}

	/**Resets the buffer. Not supported.
	 * 
	 */
	public void resetBuffer()
	{
		throw new RuntimeException("not supported");
	}

	/**Returns the buffer size. Not supported.
	 * 
	 */
	public int getBufferSize()
	{
		throw new RuntimeException("not supported");
	}

	/**Returns the character encoding. Not supported.
	 * 
	 */
	public String getCharacterEncoding()
	{
		throw new RuntimeException("not supported");
	}

	/**Returns the locale. Not supported.
	 * 
	 * @see javax.servlet.ServletResponse#getLocale()
	 */
	public Locale getLocale()
	{
		throw new RuntimeException("not supported");
	}

	/**Returns the output stream. Not supported.
	 * 
	 */
	public ServletOutputStream getOutputStream() throws IOException
	{
		throw new RuntimeException("not supported");
	}

	/**Returns the writer stream.
	 * 
	 */
	public PrintWriter getWriter() throws IOException
	{
		if (outStream != null)
		{
			// A new writer is made on each call; autoflush pushes output on println, printf and
			// format.
			return new PrintWriter(outStream, true);
		}
		return new PrintWriter(System.out, true);
	}

	/**Returns whether the response is committed. Not supported.
	 * 
	 */
	public boolean isCommitted()
	{
		throw new RuntimeException("not supported");
	}

	/**Reset method. Not supported.
	 * 
	 */
	public void reset()
	{
		throw new RuntimeException("not supported");
	}

	/**Sets the buffer size. Not supported.
	 * 
	 */
	public void setBufferSize(int arg0)
	{
		throw new RuntimeException("not supported");
	}

	/**Sets the content length. Not supported.
	 * 
	 */
	public void setContentLength(int arg0)
	{
		throw new RuntimeException("not supported");
	}

	/**Sets the content type. Ignored.
	 * 
	 */
	public void setContentType(String arg0)
	{
	}

	/**Sets the locale. Not supported.
	 * 
	 * @see javax.servlet.ServletResponse#setLocale(Locale)
	 */
	public void setLocale(Locale arg0)
	{
		throw new RuntimeException("not supported");
	}
	
	/**Returns the content type. Not supported.
	 * 
	 */
	public String getContentType()
	{
		throw new RuntimeException("not supported");
	}

	/**Sets the character encoding. Not supported.
	 * 
	 */
	public void setCharacterEncoding(String arg0)
	{
		throw new RuntimeException("not supported");
	}

	/**Sets the content length. Not supported.
	 * 
	 */
	public void setContentLengthLong(long arg0)
	{
		throw new RuntimeException("not supported");
	}
	
	/**Main method of the class.
	 * 
	 */
	public static void main(String[] args){
		
	}
}
