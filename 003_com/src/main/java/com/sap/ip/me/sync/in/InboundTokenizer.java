/*
 * Reads an inbound container file or stream line by line and hands out the text between '&' and
 * '=' one piece at a time, with the delimiters dropped. Construction reads forward to the first
 * WAF_SYNC token, so everything before it is skipped and the first nextToken call returns
 * WAF_SYNC. The object always holds one token ahead in next: nextToken returns it and calls
 * setNext, which pulls tokens from the current line's StringTokenizer through getNextToken and
 * reads a new line when one runs out. A token that ends a line without a following delimiter is
 * joined by a newline to the next line's first token, so values can span lines.
 */
package com.sap.ip.me.sync.in;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BufferedUTF8Reader;
import com.sap.ip.me.api.sync.SyncException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * InboundTokenizer is used to iterate in the inbound container file easily by tokens without
 * specifying the delimiters.
 */

public class InboundTokenizer
{	
	// constants related to the exception handling
	public static final String EOF_MESSAGE = "End of file reached";
	/**
	 * Passed to StringTokenizer with returnDelims true, so each '&' and '=' comes back as its own
	 * one-character token that checkIfDelimiter recognises and skips.
	 */
	private static final String DELIMITERS = "&=";
	// constants related to the structure of the INBOUND containers		
	private static final String DELIMITER_1 = "=";
	private static final String DELIMITER_2 = "&";		
	/**
	 * setInitialNext discards every token before the first one equal to this, and setNext never
	 * joins held-back text onto it.
	 */
	private static final String FIRST_TOKEN = "WAF_SYNC";
	
	
	// file reader to iterate in the containers
	private BufferedUTF8Reader reader = null;
	
	// current inbound tokenizer
	private StringTokenizer currentStringTokenizer = null;
	
	// this flag is used to determine special case in which two delimiters followed each other
	private boolean twoDelimitersFollowingEachOtherFound = false;	
	
	// the second of two delimiters following each other also starts the next token
	private boolean secondDelimiterPending = false;
	
	// holds the next information (token) in a buffer
	private String next = null;
	
	// holds the prefix of a token in case that the current 
	// last token of a stringtokenizer does no have a delimiter
	private StringBuffer lastTokenPrefix = new StringBuffer(275);
	
	/**
	* This constructor takes as parameter the fully qualified path of an inbound container file. 
	* The file must contain the incoming information separated line by line
	* and with the corresponding separators between file names and content of that files (delimiters)  
	*  
	* @param inboundFilePath  path of the inbound container file
	*/		
	public InboundTokenizer(String inboundFilePath) throws SyncException
	{		
		File file = new File(inboundFilePath);
		
		if (file == null)
			throw new SyncException(" filenames not set please check the configuration");
		
		// File.length returns 0 for a path that does not exist as well as for an empty file, so
		// both end here before a reader is opened.
		if (file.length() == 0)
			throw new SyncException("Received empty inbound container file");
			
		try {
			reader = new BufferedUTF8Reader(file);
		} catch (FileNotFoundException fnfe) {			
			AppLog.getInstance("MI/Sync").logException(50,"FileNotFoundException while initializing InboundTokenizer: ", fnfe, true);
			throw new SyncException("file not found: " + file.getName());			
		}
		try {
			setInitialNext(reader);
		} catch (IOException ioe) {			
			AppLog.getInstance("MI/Sync").logException(50,"Exception while initializing InboundTokenizer: ", ioe, true);
			throw new SyncException("Exception while initializing InboundTokenizer: " + file.getName());			
		}	
	}
	
	/**
	 * A stream cannot be checked for emptiness first; an empty stream, or one without WAF_SYNC,
	 * simply gives a tokenizer whose hasMoreTokens is false.
	 */
	public InboundTokenizer(InputStream inboundStream) throws SyncException
	{		
		reader = new BufferedUTF8Reader(inboundStream);
		try {
			setInitialNext(reader);
		} catch (IOException ioe) {			
			AppLog.getInstance("MI/Sync").logException(50, "Exception while initializing InboundTokenizer: ", ioe, true);
			throw new SyncException("Exception while initializing InboundTokenizer from inbound stream: ");
		}			
	}
	/**
	* Checks if it has more tokens
	* @return true if there are more tokens to be read in the file
	*/
	public boolean hasMoreTokens()
	{		
		return(next != null);		
	}	
	
	/**
	* Reads the current token 
	* @return String represents the current token
	*/
	public String nextToken() throws SyncException
	{	
		if (next == null)
			throw new SyncException(EOF_MESSAGE);
		
		try {
			// The buffered token is returned while the one after it is read ahead, so an
			// IOException here comes from reading that following token.
			String currentToken = next;
			setNext(reader);
			return currentToken;
		} catch (IOException ioe) {
			throw new SyncException("IO Exception occured while iterating inbound file"); 
		}		
	}
	
	/**
	* Closes the reader used to read the inbound file
	*/
	public void close()
	{
		if (reader != null) {
			Trace.getInstance("MI/Sync").log(90, "SyncInboundContainer: closing reader for inbound file / stream");
			try {
				reader.close();
			} catch (IOException ioe) {			
				AppLog.getInstance("MI/Sync").logException(50,ioe, true);	
			}
		}
	}
	
	/**
	* Private method ... reads next line from inbound file and sets the new StringTokenizer
	* @param reader  represents the inbound container file
	* @return StringTokenizer built for the next line in the inbound file
	*/
	private StringTokenizer getStringTokenizerForNextLine(BufferedUTF8Reader reader) throws IOException
	{
		String line = null;
		StringTokenizer st = null;		
		
		if ( (line = reader.readLine()) != null) {			
			// Null at end of input; setNext treats a null tokenizer as the end of data.
			st = new StringTokenizer(line, DELIMITERS, true);
		}
		return st;
		
	}
	
	/**
	* Gets the next token ... this method is called recursively in case a delimiter token is found
	* 
	* @param lastTokenWasDelimiter  true last token retrieved was a delimiter
	* @param stringTokenizer  complete StringTokenizer of the current line (contains incoming info from other systems) 
	* @return next token in the current line (String)
	*/
	private String getNextToken(boolean lastTokenWasDelimiter, StringTokenizer stringTokenizer)
	{
		String nextToken = null;
		if (stringTokenizer.hasMoreTokens()) {
			// For the line "a=b&c" the first call returns a; the next call meets '=', recurses
			// with lastTokenWasDelimiter true and returns b.
			nextToken = stringTokenizer.nextToken();
			if (checkIfDelimiter(nextToken)) {
				// check special case: two delimiter tokens following each other
				if (lastTokenWasDelimiter) {
					// Two delimiters in a row, as in "a=&b", mean an empty value: a single space
					// is returned, and secondDelimiterPending makes the next setNext start as if a
					// delimiter had just been passed.
					twoDelimitersFollowingEachOtherFound = true;
					secondDelimiterPending = true;
					// return a blank token for the value between the delimiters
					return " ";			
				}
				nextToken = getNextToken(true, stringTokenizer);
			}
		}
		// The last token of a line is not returned: it is held in lastTokenPrefix and null comes
		// back so setNext reads on; for "a=b&c" the c is held. The flag exempts the blank returned
		// for two delimiters.
		if (!twoDelimitersFollowingEachOtherFound && !stringTokenizer.hasMoreTokens() && nextToken != null) {
			if (lastTokenPrefix.length() == 0)
				lastTokenPrefix.append(nextToken);
			else
				lastTokenPrefix.append('\n').append(nextToken);
			nextToken = null;			
		}
		
		// Cleared only after the check above, so a flag set by the inner recursive call still
		// keeps the outer level from holding back the blank token.
		twoDelimitersFollowingEachOtherFound = false;
		
		return nextToken;
	}
	
		
	/**
	* Sets new token in the class member. It moves on to the next line in the file
	* when the current line has no more tokens; tokens at the end of a line without
	* a following delimiter are collected as prefix of the next token.
	* @param reader   BufferedUTF8Reader needed to read the file
	*/
	private void setNext(BufferedUTF8Reader reader) throws IOException	
	{			
		// important to have it here
		next = null;
			
		// The first call has no tokenizer yet; after end of input this retries readLine on every
		// call.
		if (currentStringTokenizer == null)
			currentStringTokenizer = getStringTokenizerForNextLine(reader);
		
		// Each setNext starts with an empty prefix, so held-back text only joins tokens read
		// within this one call.
		lastTokenPrefix.setLength(0);
		boolean useprefix = false;
		// iterate until token found
		while (currentStringTokenizer != null && next == null) {
			// The pending flag is used once, so the second of two delimiters counts as the
			// delimiter before the next token.
			boolean afterDelimiter = secondDelimiterPending;
			secondDelimiterPending = false;
			twoDelimitersFollowingEachOtherFound = false;
			next = getNextToken(afterDelimiter, currentStringTokenizer);
			if (next == null)
				useprefix = true;
			// The next line is read as soon as the current one is exhausted, even when a token was
			// found, so the tokenizer is null only before the first line or at end of input.
			if (!currentStringTokenizer.hasMoreTokens())
				currentStringTokenizer = getStringTokenizerForNextLine(reader);
		}
		// prepend the collected prefix unless the token is one of the section markers
		// "HEADERS", "CONTAINERS" or "WAF_SYNC"
		if (useprefix && lastTokenPrefix.length() != 0 && !"HEADERS".equals(next) && !"CONTAINERS".equals(next)
				&& !"WAF_SYNC".equals(next)) {
			// Held-back "c" followed by "d" becomes "c\nd"; at end of input, where next is null,
			// the held-back text alone is returned. When next is a section marker the held-back
			// text is dropped.
			if (next != null)
				lastTokenPrefix.append('\n').append(next);
			next = new String(lastTokenPrefix.toString());
		}
	}
	/**
	* Checks if the passed String is delimiter ( & or = )
	* @param str represents the token to be checked
	* @return boolean true if token is delimiter otherwise false 
	*/
	private boolean checkIfDelimiter(String str)
	{
		if ( (DELIMITER_1.equals(str)) || (DELIMITER_2.equals(str)) )
			return true;
		else
			return false;
	}
	/**
	* Initializes the next parameter by skipping all tokens before the 
	* start of the containers
	* @param reader   BufferedUTF8Reader needed to read the file
	*/
	private void setInitialNext(BufferedUTF8Reader reader) throws IOException
	{		
		// set first next									
		setNext(reader);
		
		// skip until start of containers is found
		while ( (!FIRST_TOKEN.equals(next)) && (next != null)) 
			setNext(reader);						
	}
}
