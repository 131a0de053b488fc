package com.sap.ip.bi.util;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.exception.INestableException;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Static method library to work with exceptions.
 */
public class ExceptionUtils {

	/**
	 * All methods in this class are static or final so constructor
	 * is not needed
	 */
	private ExceptionUtils() {
	}

	/**
	 * Get the message given a  {@link java.lang.Throwable}. If the locale parameter
	 * is not provided then English is used.
	 *
	 * @param throwable The Throwable that contains the message of interest.
	 * @param locale The locale of the message.
	 */
	public static String getMessage(Throwable throwable, Locale locale) {
		if(throwable == null)
			return null;

		Locale localeToUse = locale;
		if(localeToUse == null){
			localeToUse = Locale.ENGLISH;
		}

		String message;

		// BIBaseRuntimeException supplies its own localized text, using English when no locale was
		// given.
		if(throwable instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException bbre = (BIBaseRuntimeException)throwable;
			message = bbre.getLocalizedMessage(localeToUse);
		}
		else {
			ClassLoader throwableClassLoader = throwable.getClass().getClassLoader();

			try {
				// For bootstrap-loaded classes getClassLoader() returns null. The resulting
				// NullPointerException, a missing class, or any reflection failure all land in the
				// catch below, which falls back to getMessage().
				Class iBaseExceptionClass = throwableClassLoader.loadClass("com.sap.exception.IBaseException");
				Class<? extends Throwable> throwableClass = throwable.getClass();
				if( (iBaseExceptionClass != null) && (iBaseExceptionClass.isAssignableFrom(throwableClass)) ){
					// Called through reflection, so this class needs no compile-time reference to
					// IBaseException. The target must declare a public
					// getLocalizedMessage(Locale).
					Method getLocalizedMessageMethod = throwableClass.getMethod("getLocalizedMessage", new Class[]{Locale.class});
					message = (String) getLocalizedMessageMethod.invoke(throwable, new Object[]{localeToUse});
				}
				else{
					message = throwable.getMessage();
				}
			} catch (Throwable e) {
				message = throwable.getMessage();
			}
		}

		return message;
	}

	/**
	 * Returns the direct cause of a given exception, for nestable
	 * exceptions and (via reflection) for <tt>com.sap.exception.IBaseException</tt>.
	 *
	 * @param throwable The exception whose cause is sought.
	 * @return The cause, or <code>null</code> if none is available.
	 */
	public static Throwable getCause(Throwable throwable) {
		if(throwable == null)
			return null;

		Throwable cause = null;

		if(throwable instanceof INestableException) {
			INestableException ne = (INestableException)throwable;
			cause = ne.getCause();
		}
		else {
			ClassLoader throwableClassLoader = throwable.getClass().getClassLoader();
			if(throwableClassLoader != null){
				try {
					Class iBaseExceptionClass = null;
					if(throwableClassLoader != null){
						iBaseExceptionClass = throwableClassLoader.loadClass("com.sap.exception.IBaseException");
					}
					Class<? extends Throwable> throwableClass = throwable.getClass();
					if( (iBaseExceptionClass != null) && (iBaseExceptionClass.isAssignableFrom(throwableClass)) ){
						// Despite the variable name, this holds the no-argument getCause method. A
						// failure leaves cause as null.
						Method getLocalizedMessageMethod = throwableClass.getMethod("getCause", new Class[]{});
						cause = (Throwable) getLocalizedMessageMethod.invoke(throwable, new Object[]{});
					}
				} catch (Throwable e) {
					// no cause available
				}
			}
		}

		return cause;
	}


	/**
	 * Returns the root cause of a given exception.
	 *
	 * @param throwable The exception whose root point is sought.
	 *
	 * @return The root cause of the given exception.
	 */
	public static Throwable getRootCause(Throwable throwable) {
		if(throwable == null)
			return null;

		// Recurses once per nesting level until no cause is found. A throwable without a cause is
		// its own root.
		Throwable cause = getCause(throwable);

		if(cause == null)
			return throwable;

		return getRootCause(cause);
	}

	/**
	 * Returns the stack trace of a given exception.
	 *
	 * @param throwable The exception whose stack trace is sought.
	 *
	 * @return The stack trace of the given exception.
	 */
	public static String getStackTrace(Throwable throwable) {
		if(throwable == null)
			return "no additional stacktrace";

		ClassLoader throwableClassLoader = throwable.getClass().getClassLoader();

		try {
			if(throwableClassLoader != null){
				throwableClassLoader.loadClass("com.sap.exception.IBaseException");
			}
		} catch (Throwable e) {
			// dont do anything
		}

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		throwable.printStackTrace(pw);
		return sw.toString();
	}


	/**
	 * Returns the stack trace of a given exception as an array of string,
	 * one line per stack trace entry.
	 *
	 * @param throwable the exception for which the stackTrace is sought.
	 * @param lineLength the maximum line length.
	 * @param firstLine... an optional first line replacement,
	 *                     e.g. the exception class. Can be <code>null</code>
	 *                     if this is not needed.
	 * @param packageString... an optional java package string used for
	 *                     restricting the stack trace lines according to some criteria -
	 *                     the lines after the last packageString entry
	 *                     will be skipped.
	 *                     Can be <code>null</code> if this is not needed.
	 */
	public static String[] splitStackTrace(Throwable throwable, int lineLength, String firstLine, String packageString) {
		String stackTrace = null;

		if(packageString == null)
			stackTrace = getStackTrace(throwable);
		else  // package specified
			stackTrace = getStackTraceFormatted(throwable,firstLine,packageString);

		if(stackTrace == null)
			return StringUtils.EMPTY_STRING_ARRAY;

		// remove tabs and normalize line breaks
		stackTrace = StringUtils.replaceInString(stackTrace,"\t","");
		// Runs after tab removal so that tokenizing on "\n" leaves no stray "\r" at line ends.
		stackTrace = StringUtils.replaceInString(stackTrace,"\r\n","\n");

		StringTokenizer tokenizer;
		tokenizer = new StringTokenizer(stackTrace,"\n");

		int size = tokenizer.countTokens();

		List<String> list = new ArrayList<String>();

		for(int i=0;i<size;i++) {
			String token = tokenizer.nextToken();
			// Each line is cut into pieces of at most lineLength. A null result adds nothing.
			String[] strings = StringUtils.split(token, lineLength);

			if(strings == null)
				continue;

			for(String string : strings) {
				list.add(string);
			}
		}

		String[] result = new String[list.size()];
		result = list.toArray(result);

		return result;
	}

	/**
	 * Returns the stack trace of a given exception as a string,
	 * one line per stack trace entry.
	 *
	 * @param throwable the exception for which the stackTrace is sought.
	 * @param firstLine... an optional first line replacement,
	 *                     e.g. the exception class. Can be <code>null</code>
	 *                     if this is not needed.
	 * @param packageString... a java package string used for
	 *                     restricting the stack trace lines -
	 *                     the lines after the last packageString entry
	 *                     will be skipped.
	 */
	public static String getStackTraceFormatted(Throwable throwable, String firstLine, String packageString) {
		String stackTrace = getStackTrace(throwable);

		StringTokenizer tokenizer;
		tokenizer = new StringTokenizer(stackTrace,"\n");

		int size = tokenizer.countTokens();

		// StringTokenizer skips empty tokens, so blank lines vanish. Zero tokens happens only when
		// the trace holds nothing but line breaks.
		if(size== 0) // no tokens - return unchanged
			return stackTrace;

		String[] tokens = new String[size];

		for(int i=0;i<size;i++) {
			tokens[i] = tokenizer.nextToken();
		}

		if(firstLine != null)
			tokens[0] = firstLine; // replace first line

		// search for the provided string from the end,
		// delete all the lines until the string is found - then quit
		if(size > 1) {
			// Scans backwards and stops before index 0, so the first line (the exception line or
			// firstLine) is never removed. Lines after the last one containing packageString are
			// set to null. If no line matches, only the first line remains.
			for(int i=size-1;i>0;i--) {
				String token = tokens[i];

				if(token != null) {
					if(token.indexOf(packageString) != -1) {
						break;  // stop if package found
					}
					tokens[i] = null; // clear
				}
			}
		}

		// re-create the stackTrace
		stackTrace = "";
		for(int i=0;i<size;i++) {
			String token = tokens[i];
			// Nulls form only a trailing run, so stopping at the first null keeps every line up to
			// the last match. Each kept line gets "\n" appended.
			if(token == null) {
				break;
			}
			stackTrace += token + "\n";
		}

		return stackTrace;
	}

	/**
	 * Extracts the message from the exception, provides a value
	 * if the exception does not return one.
	 *
	 * @param throwable The exception with the sought message.
	 *
	 * @return the message.
	 */
	public static String getMessage(Throwable throwable) {
		// throwable must not be null; a null message is replaced by a fixed text.
		String message = throwable.getMessage();

		if(message == null)
			return "No message was provided.";

		return message;
	}

	/**
	 * Converts a <tt>Throwable</tt> object into a string using HTML tags.
	 * This is a complete HTML <tt>document</tt>.
	 * The result is in unicode.
	 *
	 * @param throwable The <tt>Throwable</tt> object whose information
	 *                  is put to the string.
	 *
	 * @return A string containing the HTML version of the input <tt>Throwable</tt>.
	 */
	public static final String convertToHtmlDocument(Throwable throwable) {
		String result = StringUtils.concatenate(
				getHtmlDocumentStart(),
				convertToHtmlFragment(throwable),
				getHtmlDocumentEnd());

		return result;
	}

	/**
	 * Returns the start of an HTML document.
	 *
	 * @return A string containing the start of an HTML document.
	 */
	public static final String getHtmlDocumentStart() {
		String result = "<html><head><title>Exception in BI runtime</title></head><body><b>Exception in BI runtime</b><br/><br/>";
		return result;
	}

	/**
	 * Returns the end of an HTML document.
	 *
	 * @return A string containing the end of an HTML document.
	 */
	public static final String getHtmlDocumentEnd() {
		String result = "</body></html>";
		return result;
	}

	/**
	 * Converts a <tt>Throwable</tt> object into a string using HTML tags.
	 * This is the body (fragment) part of a <tt>Throwable</tt> object.
	 * The result is in unicode.
	 *
	 * @param throwable The <tt>Throwable</tt> object whose information
	 *                  is put to the string.
	 *
	 * @return A string containing the HTML version of the input <tt>Throwable</tt>.
	 */
	public static final String convertToHtmlFragment(Throwable throwable) {
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(ExceptionUtils.class, 13);
		Throwable rootCause = getRootCause(throwable);

		/**
		 * Get the log ID.
		 */
		String logId = null;

		if(throwable instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException baseRuntimeException = (BIBaseRuntimeException)throwable;
			logId = baseRuntimeException.getLogId();
		}

		// The log ID comes from the throwable itself first, and from the root cause only if that
		// gave none.
		if(logId == null && rootCause instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException baseRuntimeException = (BIBaseRuntimeException)rootCause;
			logId = baseRuntimeException.getLogId();
		}

		/**
		 * If determined, append log ID.
		 */
		if(logId != null) {
			buffer.append("<p><b>Log ID: </b>");
			// Log ID, messages and stack traces are passed through encodeHtml before being placed
			// between the tags.
			buffer.append(XSSBaseEncoder.encodeHtml(logId));
			buffer.append("</p>");
		}

		// The "Initial cause" section appears only when the chain has at least one cause, and it
		// precedes the outer exception.
		if(rootCause != throwable) {
			buffer.append("<p><b>Initial cause</b><br/><b>Message: </b><br/><pre>");
			buffer.append(XSSBaseEncoder.encodeHtml(getMessage(rootCause)));
			buffer.append("</pre><br/><b>Stack trace: </b><pre>");
			buffer.append(XSSBaseEncoder.encodeHtml(getStackTrace(rootCause)));
			buffer.append("</pre></p><hr/>");
		}

		buffer.append("<p><b>Message: </b><br/><pre>");
		buffer.append(XSSBaseEncoder.encodeHtml(getMessage(throwable)));
		buffer.append("</pre><br/><b>Stack trace: </b><pre>");
		buffer.append(XSSBaseEncoder.encodeHtml(getStackTrace(throwable)));
		buffer.append("</pre></p>");

		/**
		 * Return result.
		 */
		String result = buffer.resolveAndRelease();

		return result;
	}

	/**
	 * Converts a <tt>Throwable</tt> object into a string not using any HTML tags.
	 * The result is just a plain string.
	 *
	 * @param throwable The <tt>Throwable</tt> object whose information
	 *                  is put to the string.
	 *
	 * @return A string containing the information of the input <tt>Throwable</tt>.
	 */
	public static final String convertToString(Throwable throwable) {
		if(throwable == null)
			return "NO STACKTRACE";

		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(ExceptionUtils.class, 10);
		Throwable rootCause = getRootCause(throwable);

		/**
		 * Get the log ID.
		 */
		String logId = null;

		if(throwable instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException baseRuntimeException = (BIBaseRuntimeException)throwable;
			logId = baseRuntimeException.getLogId();
		}

		if(logId == null && rootCause instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException baseRuntimeException = (BIBaseRuntimeException)rootCause;
			logId = baseRuntimeException.getLogId();
		}

		/**
		 * If determined, append log ID.
		 */
		if(logId != null) {
			buffer.append("Log ID: ");
			// The plain-text variant appends values without any encoding.
			buffer.append(logId);
			buffer.append("\n");
		}

		// The root cause block is separated from the outer exception by a "-----" line.
		if(rootCause != throwable) {
			buffer.append("Initial cause\nMessage: ");
			buffer.append(getMessage(rootCause));
			buffer.append("\nStack trace: ");
			buffer.append(getStackTrace(rootCause));
			buffer.append("\n-----\n");
		}

		buffer.append("Message: ");
		buffer.append(getMessage(throwable));
		buffer.append("\nStack trace: ");
		buffer.append(getStackTrace(throwable));

		/**
		 * Return result.
		 */
		String result = buffer.resolveAndRelease();

		return result;
	}

	/**
	 * Extracts the log ID.
	 *
	 * @param throwable The <tt>Throwable</tt> object whose information
	 *                  is yielded.
	 *
	 * @return The log ID.
	 */
	public static final String getLogId(Throwable throwable) {
		if(throwable == null)
			return null;

		String logId = null;

		if(throwable instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException baseRuntimeException = (BIBaseRuntimeException)throwable;
			logId = baseRuntimeException.getLogId();
		}

		// This uses java.lang.Throwable.getCause for the direct cause. getRootCause follows this
		// class's getCause (INestableException or reflective IBaseException), so the two checks
		// can walk different chains.
		if(logId == null && throwable.getCause() != null && throwable.getCause() instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException baseRuntimeException = (BIBaseRuntimeException)throwable.getCause();
			logId = baseRuntimeException.getLogId();
		}

		if(logId == null) {
			Throwable rootCause = getRootCause(throwable);

			if(rootCause instanceof BIBaseRuntimeException) {
				BIBaseRuntimeException baseRuntimeException = (BIBaseRuntimeException)rootCause;
				logId = baseRuntimeException.getLogId();
			}
		}

		return logId;
	}

	/**
	 * Extracts the nested <tt>BIBaseRuntimeException</tt>.
	 * If none is available, it returns <tt>null</tt>.
	 *
	 * @param throwable The <tt>Throwable</tt> object whose information
	 *                  is yielded.
	 *
	 * @return The nested <tt>BIBaseRuntimeException</tt> (if any).
	 */
	public static final BIBaseRuntimeException getNestedBIBaseRuntineException(Throwable throwable) {
		if(throwable == null)
			return null;

		if(throwable instanceof BIBaseRuntimeException) {
			BIBaseRuntimeException bbre = (BIBaseRuntimeException)throwable;
			return bbre;
		}

		Throwable cause = getCause(throwable);

		if(cause == null)
			return null;

		// Returns the outermost BIBaseRuntimeException found while following getCause of this
		// class.
		return getNestedBIBaseRuntineException(cause);
	}

	/**
	 * Converts a given exception to an <tt>BIBaseRuntimeException</tt>.
	 *
	 * @param throwable The <tt>Throwable</tt> object to be converted.
	 *
	 * @return The converted <tt>BIBaseRuntimeException</tt>.
	 */
	public static final BIBaseRuntimeException convertToBIBaseRuntimeException(Throwable throwable) {
		if(throwable == null)
			return null;

		// An existing instance in the chain is returned as is. A new wrapper is created only when
		// the chain contains none.
		BIBaseRuntimeException bbre = getNestedBIBaseRuntineException(throwable);

		if(bbre == null) {
			bbre = new BIBaseRuntimeException(throwable);
		}

		return bbre;
	}
}
