package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Log;
import com.sap.tc.logging.LogRecord;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.StreamLog;
import com.sap.tc.logging.TraceFormatter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.jmi.model.EnumerationType;
import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Namespace;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class concentrates a set of general helper functions.
 */
public class Utilities {
	
	/**
	 * This initializer runs first during class initialization and calls getUtilities(), so the
	 * constructor and the GUID generator setup run before the separator constants are set.
	 * getLocation must therefore never read those constants or the location field.
	 */
	private static final Location location = getUtilities().getLocation(Utilities.class);
	
	public static final char SystemFileSeparator =
		System.getProperty("file.separator").charAt(0);
	public static final String SystemPathSeparator =
		System.getProperty("path.separator");
	public static final String SystemLineSeparator =
		System.getProperty("line.separator");

	// no initializers: both are already set while the location field above is initialized
	private static Utilities utilities;
	private static IGeneratorGUID generatorGUID;
	
	public static final int VALUE_MAX_SIZE = 255;		

	public static Utilities getUtilities() {
		if (utilities == null)
			utilities = new Utilities();
		return utilities;
	}

	/**
	 * Creates a class that concentrates most of the functions needed.
	 */
	protected Utilities() {
		super();

		// generatorGUID is static and shared by every instance, so the check and assignment happen
		// under the class lock. However many instances get constructed, the generator is chosen
		// only once.
		synchronized(Utilities.class) {
			if (Utilities.generatorGUID == null) {
				// initalize GUID generator

				try {
					// try the SAP GUID generator if it is available
					Class cgf = Class.forName("com.sap.guid.GUIDGeneratorFactory");
					if (cgf != null) {
						Class c = Class.forName("com.sap.ip.mmr.foundation.GUIDGeneratorSAP");
						if (c != null) {
							generatorGUID = (IGeneratorGUID) c.newInstance();
							// A generator whose first GUID is null is discarded, so getGUID never
							// delegates to it.
							if (generatorGUID.getGUID() == null)
								generatorGUID = null;
						}
					}
				} catch (Exception t) {
					generatorGUID = null;
				} catch (Error t) {
					generatorGUID = null;
				}
				if (generatorGUID == null) {
					// fall back to the random GUID generator
					generatorGUID = new RandomGUID(false);
				}
			}
		}
	}

	/**
	 * Returns current time as long in milliseconds since January 1, 1970.
	 * @return
	 */
	public long getTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Encode time as String in SAP internal format.
	 * @param time
	 * @return
	 */
	public String getTimeSAPInternalFormat(long time) {
		Date date = new Date(time);
		return this.getTimeSAPInternalFormat(date);
	}
	
	/**
	 * Returns current time in SAP internal format. It is generated using 
	 * java.util.Date. This function uses GMT time zone. 
	 * @return time in SAP internal format
	 */
	public String getTimeSAPInternalFormat() {
		return this.getTimeSAPInternalFormat(new Date());
	}
	
	/**
	 * Builds the GMT time as the 14-digit number yyyyMMddHHmmss: the four-digit year is shifted by
	 * 10^10, and month, day, hour, minute and second take two digits each. A double holds these 14
	 * digits exactly, since they stay below 2^53. Milliseconds are dropped.
	 */
	private String getTimeSAPInternalFormat(Date date) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		cal.setTime(date);
		double t = 0;
		t += cal.get(Calendar.YEAR) * 10000000000.0;
		// Calendar.MONTH is zero-based, so January counts as 1 here.
		t += (cal.get(Calendar.MONTH) + 1) * 100000000.0;
		t += cal.get(Calendar.DATE) * 1000000.0;
		t += cal.get(Calendar.HOUR_OF_DAY) * 10000.0;
		t += cal.get(Calendar.MINUTE) * 100.0;
		t += cal.get(Calendar.SECOND);
		// Pads to 14 digits. A year above 9999 yields a longer string that getTime(String) would
		// misread.
		DecimalFormat df = new DecimalFormat("00000000000000");
		return df.format(t);
	}

	/**
	 * Transform SAPInternalFormat time (GMT) to milliseconds.
	 * @param sapInternalFormat
	 * @return Time value in milliseconds since January 1, 1970 or -1 if the string is null or empty.
	 */
	public long getTime(String sapInternalFormat) {
		long time = -1;
		if (sapInternalFormat != null && sapInternalFormat.length() > 0) {
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			// The string must have at least 14 characters, all digits, in the layout produced by
			// getTimeSAPInternalFormat. Otherwise substring or parseInt throws. Characters after
			// position 14 are ignored.
			cal.set(Integer.parseInt(sapInternalFormat.substring(0, 4)), Integer.parseInt(sapInternalFormat.substring(4, 6)) - 1, Integer.parseInt(sapInternalFormat.substring(6, 8)), Integer.parseInt(sapInternalFormat.substring(8, 10)), Integer.parseInt(sapInternalFormat.substring(10, 12)), Integer.parseInt(sapInternalFormat.substring(12, 14)));
			cal.set(Calendar.MILLISECOND, 0);
			time = cal.getTime().getTime();
		}
		return time;
	}

	/**
	 * Converts a time in SAP internal format to a human readable, locally formatted string
	 * containing the date and time.
	 * @param timeSAPInternalFormat
	 * @return converted String
	 */
	public String getTimeFormated(String timeSAPInternalFormat) {
		// An empty or null input returns an empty string here, so the -1 that getTime returns for
		// it is never formatted.
		if (timeSAPInternalFormat == null || timeSAPInternalFormat.length() < 1)
			return "";
		long l = Utilities.getUtilities().getTime(timeSAPInternalFormat);
		return getTimeDateFormated(l);
	}

	/**
	 * Converts the time into a human readable, locally formatted string
	 * containing the date and time.
	 * @param timestamp
	 * @return converted String
	 */
	public String getTimeDateFormated(long timestamp) {
		Date date = new Date(timestamp);
		// Uses the JVM default locale and time zone, so a GMT input is shown in local time.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		return df.format(date);
	}
	
	/**
	 * Returns current date and time as a locally formatted String.
	 * @param locale
	 * @return locally formatted current date and time String
	 */
	public String getDateTimeFormated(Locale locale) {
		Date date = new Date(System.currentTimeMillis());
		DateFormat df = null;
		if (locale == null) {
			df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
		} else {
			df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, locale);
		}
		return df.format(date);
	}

	/**
	 * Count 's' interval into a human readable time format. No dates.
	 * @param seconds
	 * @return time string
	 */
	public String getTimeFormated(long seconds) {
		String str = null;
		if (seconds <= 0) {
			str = "0s";
		} else if (seconds < 60) {
			str = String.valueOf(seconds) + "s";
		} else if (seconds < 60 * 60) {
			str = String.valueOf(seconds / 60) + "m " + String.valueOf(seconds % 60) + "s";
		} else {
			// Example: 3725 gives "1h 2m 5s". Zero and negative values both give "0s".
			str = String.valueOf(seconds / 3600) + "h " + String.valueOf((seconds / 60) % 60) + "m " + String.valueOf(seconds % 60) + "s";
		}
		return str;
	}
	
	/**
	 * Count 's' interval into a human readable time format. No dates.
	 * @param seconds
	 * @return time string
	 */
	public String getTimeFormated(float seconds) {
		String str = null;	
		// Hours and minutes come from the truncated whole seconds, while the seconds part keeps
		// the fraction via float remainder. Example: 3725.5f gives "1h 2m 5.5s".
		long t_l = (long) seconds;
		if (seconds <= 0) {
			// Negative and zero values are printed as they are, for example "-1.0s".
			str = String.valueOf(seconds) + "s";
		} else if (seconds < 60) {
			str = String.valueOf(seconds) + "s";
		} else if (seconds < 60 * 60) {
			str = String.valueOf(t_l / 60) + "m " + String.valueOf(seconds % 60) + "s";
		} else {
			str = String.valueOf(t_l / 3600) + "h " + String.valueOf((t_l / 60) % 60) + "m " + String.valueOf(seconds % 60) + "s";
		}
		return str;
	}

	/**
	 * Creates a trace file location based on a given Java class.
	 * @param cl
	 * @return location.
	 */
	public Location getLocation(Class cl) {
		return Location.getLocation(cl.getName());
	}

	/**
	 * Fills the qualified name from dotted String to a list.
	 * @param qualifiedName
	 * @return list of the qualified name.
	 */
	public List decodeQualifiedName(String qualifiedName) {
		// Splits at every '.' and then turns U+FE52 back into '.', which reverses
		// encodeQualifiedName. Consecutive or trailing dots yield empty segments: "a..b" gives [a,
		// , b] and "a." gives [a, ].
		if (qualifiedName == null || qualifiedName.length() < 1) {
			return new ArrayList();
		} else {
			List list = new ArrayList();
			int n = 0;
			int m = 0;
			while (n >= 0) {
				n = qualifiedName.indexOf('.', m);
				if (n > 0) {
					list.add(qualifiedName.substring(m, n).replace('\ufe52', '.'));
				} else {
					list.add(qualifiedName.substring(m).replace('\ufe52', '.'));
				}
				// The loop ends after the segment following the last dot is added, because indexOf
				// has returned -1 and m becomes 0.
				m = n+1;
			}
			return list;
		}
	}

   /**
	* Fills the qualified name from dotted String to an array.
	* A leading delimiter yields an empty first element.
	* @param qualifiedName
	* @return array of the qualified name.
	*/
    public String[] decodeMmrQualifiedName(String qualifiedName) {
        if (qualifiedName == null || qualifiedName.length() < 1) {
            return new String[0];
        } else {
            List list = new ArrayList();
            int n = 0;
            int m = 0;
            while (n >= 0) {
                n = qualifiedName.indexOf('.', m);
                // A dot at index 0 can only be found on the first pass, since later searches start
                // at m >= 1. It becomes an empty first element: ".a" gives {"", "a"}.
                if (n == 0) {
                    list.add("");
                } else {
                    if (n > 0) {
                        list.add(qualifiedName.substring(m, n).replace('\ufe52', '.'));
                    } else {
                        list.add(qualifiedName.substring(m).replace('\ufe52', '.'));
                    }
                }
                m = n+1;
            }
            String[] qn = new String[list.size()];
            Iterator iter = list.iterator();
            for (int i = 0; i < qn.length; i++) {
                qn[i] = (String) iter.next();
            }
            return qn; 
        }
    }

	/**
	 * Encode the qualified name into a dotted String.
	 * @param list of the qualified name.
	 * @return qualifiedName
	 */
	public String encodeQualifiedName(List qualifiedName) {
        // A null segment is encoded like an empty one. An empty list, [""] and [null] all encode
        // to "", which decodeQualifiedName turns into an empty list.
        if (qualifiedName == null)
        	return null;
		StringBuffer buf = new StringBuffer();
		for (Iterator i = qualifiedName.iterator(); i.hasNext(); ){
			String s = (String) i.next();
			if (s != null) {
				s = s.replace('.', '\ufe52');
				buf.append(s);
			} 
			buf.append('.');
		}
		if (buf.length() > 0)
			buf.deleteCharAt(buf.length() - 1); //delete last dot
		return buf.toString();
	} 
	
	/**
	 * Encodes the qualified name from Java array to dotted String.
	 * A null or zero length array yields null.
	 * @param array of the qualified name.
	 * @return qualifiedName
	 */
	public String encodeMmrQualifiedName(String[] qualifiedName) {
		// Unlike encodeQualifiedName, an empty input yields null here, not "".
		if (qualifiedName == null || qualifiedName.length < 1)
							return null;
		StringBuffer buf = new StringBuffer(1024);
		for (int i=0; i<qualifiedName.length; i++){
			if (qualifiedName[i] != null) {
				String s = qualifiedName[i].replace('.', '\ufe52');
				buf.append(s);
			} 
			buf.append('.');
		}
		if (buf.length() > 0)
			buf.deleteCharAt(buf.length() - 1); //delete last dot.
		return buf.toString();
	}
		
	/**
	 * Copy String array to List.
	 * @param qualifiedName
	 * @return list copy of the qualified name.
	 */
	public List convertQualifiedName(String[] qualifiedName) {
		// A null input returns null. An empty array returns an empty list. The elements themselves
		// are shared, not copied.
		if (qualifiedName == null)
			return null;

		List l = new ArrayList(qualifiedName.length);

		for (int i=0; i<qualifiedName.length; i++){
			l.add(qualifiedName[i]);
		}
		return l;
	}
		
	/**
	 * Creates a unique mofId.
	 * @return
	 */
	public String createMofId() {
		String guid = this.getGUID();
		// Ids are unique only as far as the first 32 GUID characters are.
		if (guid.length() > 32) // MOF id is limited to 32 characters
			return guid.substring(0, 32);
		else
			return guid;
	}
	
	/**
	 * Creates GUID
	 * @return
	 */
	public synchronized String getGUID() {
		return generatorGUID.getGUID();
	}
		
	/**
	 * Returns a Log for printing the logging and traces via System.out.print(ln).
	 * @return
	 */
	public Log getConsoleLog() {
		return getConsoleLog(System.out);
	}
	
	/**
	 * Returns a Log for printing the logging and traces via the given
	 * PrintStream.print(ln).
	 * @return
	 */
	public Log getConsoleLog(PrintStream os) {
		FormatterWithObjects f = new FormatterWithObjects();
		Log log = new StreamLog(os, f);
		log.setEffectiveSeverity(500);
		return log;
	}

	/**
	 * This is an inner class, so it can only be constructed through an enclosing Utilities
	 * instance. Output lines have the form "[thread][severity][location] message", always ending
	 * in '\n' regardless of SystemLineSeparator.
	 */
	public class FormatterWithObjects extends TraceFormatter {
		public String format(LogRecord record) {
			StringBuffer sb = new StringBuffer();
			sb.append('[');
			sb.append(record.getThreadName());
			sb.append("][");
			sb.append (Severity.toString(record.getSeverity()));
			sb.append ("][");
			sb.append (record.getLocationName());
			sb.append ("] ");
      
			// replace the placeholders {0}, {1}, ... by the quoted arguments
			String message = record.getMsgClear();
			if (record.getArgObjs() != null && record.getArgObjs().size() > 0) {
				int n = 0;
				for (Iterator iter = record.getArgObjs().iterator(); iter.hasNext();) {
					Object o = iter.next();
					String placeholder = "{"+n+"}";
					String value = "'";
					if (o != null) {
						value += o.toString();
					} else
						value += "<null>";
					value += "'";
					// Only the first occurrence of each placeholder is replaced. Example: "Loaded
					// {0} of {1}" with 3 and null gives "Loaded '3' of '<null>'".
					int index = message.indexOf(placeholder);
					if (index >= 0)
						message = message.substring(0, index) + value + message.substring(index + placeholder.length());
					n++;
				}	
			}
			sb.append(message);
			sb.append('\n');
			return sb.toString();
		}
	}

	/**
	 * Return a list of supertypes of the given GeneralizableElement.
	 * Doublets will be removed.
	 * This function can create memory problems with large model spaces cause a
	 * big amount of memory is required.
	 * @param generalizableElement
	 * @return list
	 */
	public List getAllSupertypes(GeneralizableElement generalizableElement) {
		HashSet stypes = new HashSet();
		ArrayList list = new ArrayList();
		collectSypertypes(generalizableElement, list, stypes);
		return list;
	}

	/**
	 * Return a Collection of subtypes of the given GeneralizableElement.
	 * Doublets will be removed.
	 * This function can create memory problems with large model spaces cause a
	 * big amount of memory is required.
	 * @param generalizableElement
	 * @return collection
	 */
	public Collection getAllSubtypes(GeneralizableElement generalizableElement) {
		Set set = new HashSet();
		allSubtypes(set, generalizableElement);
		return set;
	}

	/**
	 * Helper function for <code>getAllSubtypes</code>.
	 * Walks from generalizable element using the subtype information.
	 * @param set to put and store element for doublet identification
	 * @param generalizableElement
	 */
	protected void allSubtypes(Set set, GeneralizableElement generalizableElement) {
		
		// The outermost package must be a ModelPackage, or the cast throws. The start element
		// appears in the result only if a generalization cycle leads back to it.
		Collection list = ((ModelPackage) generalizableElement.refOutermostPackage()).getGeneralizes().getSubtype(generalizableElement);
		if (list != null) {
			for (Iterator i = list.iterator(); i.hasNext(); ) {
				ModelElement me = (ModelElement) i.next();
				// Subtypes that are not GeneralizableElements are skipped and not walked further.
				if (me instanceof GeneralizableElement) {
					if (set.contains(me)) {
						// found doublet, so lets ignore it
					} else {
						// added to set, and search subsequently again 
						set.add(me);
						this.allSubtypes(set, (GeneralizableElement) me);
					}
				}
			}
		}
	}

	/**
	 * Walks all supertypes and returns all contents of namespaces grouped in a local instantiated list.
	 * @param modelElement instance of GeneralizableElement or Namespace 
	 * @return list of all content
	 */
	public List getAllContent(ModelElement modelElement) {
		// Contents of supertypes come first, then the element's own contents. Duplicates are kept.
		// An element that is both a GeneralizableElement and a Namespace contributes through both
		// branches.
		ArrayList list = new ArrayList();
		if (modelElement instanceof GeneralizableElement) {
			List listST = getAllSupertypes((GeneralizableElement) modelElement);
			if (listST != null) {
				Iterator iter = listST.iterator();
				while (iter.hasNext()) {
					ModelElement st  = (ModelElement) iter.next();
					if (st instanceof Namespace) {
						Collection col = ((Namespace) st).getContents();
						if (col != null) {
							Iterator i = col.iterator();
							while (i.hasNext()) {
								list.add(i.next());
							}
						} 
					}	
				}
			}
		}
		if (modelElement instanceof Namespace) {
			Collection col = ((Namespace) modelElement).getContents();
			if (col != null && col.size() > 0) {
				Iterator i = col.iterator();
				while (i.hasNext()) {
					list.add(i.next());
				}
			}
		}
		return list;
	}

	/**
	 * Helper function for <code>getAllSupertypes</code>.
	 * Walks from generalizable element using the super type information.
	 * Doublets will be removed.
	 * This function can create memory problems with large model spaces cause a
	 * big amount of memory is required.
	 * @param generalizableElement
	 */
	private void collectSypertypes(GeneralizableElement generalizableElement, List list, Set superTypes) {
		
		// Each supertype is added to the set before its own supertypes are walked, so cycles and
		// diamonds visit it once. It is appended after its ancestors, which puts the most general
		// types first in the list. The start element itself is not included.
		List st = generalizableElement.getSupertypes();
		if (st != null) {
			for (Iterator iter = st.iterator(); iter.hasNext(); ) {
				ModelElement me = (ModelElement) iter.next();
				if (superTypes.contains(me)) {
					// found doublet, so lets ignore it
				} else {
					// added to list of super type and ask super types again
					superTypes.add(me);
					if (me instanceof GeneralizableElement ) {
						this.collectSypertypes((GeneralizableElement) me, list, superTypes);
					}
					list.add(me);
				}
			}
		}
	}

	/**
	 * Returns all enumeration labels (supertypes and their labels are included). For each supertype is called getAllSupertypes.
	 * Doublet labels will be removed.
	 * expensive function - so if you have recursive call please call this only one time and stores the result in a map.
	 * @return Collection
	 */
	public Collection getAllEnumrationLabels(EnumerationType enumerationType) {
		HashSet set = new HashSet();
		Collection st = getAllSupertypes(enumerationType);

		if (st != null) {
			for (Iterator iter = st.iterator(); iter.hasNext(); ) {
				ModelElement me = (ModelElement) iter.next();
				if (me instanceof EnumerationType) {
					set.addAll(((EnumerationType) me).getLabels());
				}
			}
		}

		set.addAll(enumerationType.getLabels());

		// Blank labels are removed only after all sources are merged. The HashSet gives no
		// particular order. Every label must be a String, or the cast throws.
		for (Iterator iter = set.iterator(); iter.hasNext(); ) {
			String label = (String) iter.next(); 
			if (label == null || label.trim().length() < 1)
				iter.remove();
		}
		return set;
	}

	/**
	 * Checks whether the value is matches with the given pattern. 
	 * The given pattern can contain '*' for the whole possible range and '?' for one char. 
	 * If value and pattern are both "null" this function returns true.
	 * If only one of them is "null" this function returns false.
	 * @param value
	 * @param pattern
	 * @return boolean
	 */
	public boolean containsPattern(String value, String pattern) {
		boolean result = containsPatternInternal(value, pattern, false);
		return result;
	}
	
	/**
	 * Checks whether the value is matches with the given pattern. 
	 * The given pattern can contain '*' for the whole possible range and '?' for one char. 
	 * If value and pattern are both "null" this function returns true.
	 * If only one of them is "null" this function returns false.
	 * If parameter escaping is true then the pattern can contain '\' for escaping the following character. 
	 * If escaping is false then backslash is matched literally.
	 * @param value, value for the check
	 * @param pattern
	 * @param escaping
	 * @return boolean
	 */
	public boolean containsPattern(String value, String pattern, boolean escaping) {
		boolean result = containsPatternInternal(value, pattern, escaping);
		return result;
	}
	
	private boolean containsPatternInternal(String value, String pattern, boolean escaping) {
		boolean result = false;
		if (pattern == null && value == null) {
			result = true;
		} else if (pattern == null && value != null) {
			result = false;
		} else if (pattern != null && value == null) {
			result = false;
		} else if ((escaping && pattern.indexOf('\\') >= 0) || pattern.indexOf('?') >= 0 || pattern.indexOf('*') >= 0) {
			StringBuffer newPattern = new StringBuffer();
			for (int i = 0; i < pattern.length(); i++) {
				char curr = pattern.charAt(i);
				switch(curr) {
					case '\\' :
						if (escaping) {
							char next;
							if (i < pattern.length() - 1) {
								next = pattern.charAt(i + 1);
							} else {
								next = (char) 0; // trailing backslash
							}
							// An escaped regex metacharacter stays escaped, any other escaped
							// character is taken as is, and a trailing backslash is dropped. The
							// increment skips the escaped character. With escaping, "a\*" matches
							// only "a*".
							if ("()[{^$|+.?*\\".indexOf(next) >= 0) {
								newPattern.append('\\').append(next);
							} else if (next != (char) 0) {
								newPattern.append(next);
							}
							i++;
						} else {
							// loyal handling as other character
							newPattern.append('\\').append(curr);
						}
						break;
					case '?' :
						// exactly one arbitrary character
						newPattern.append(".{1}");
						break;
					case '*' :
						// allow for each string
						newPattern.append(".*");
						break;
					case '$' :
					case '(' :
					case ')' :
					case '+' :
					case '.' :
					case '[' :
					case '^' :
					case '{' :
					case '|' :
						// escaping all characters that have a regular expression meaning 
						newPattern.append('\\').append(curr);
						break;
					default :
						newPattern.append(curr);
						break;
				}
			}
			// The whole value must match: "a*.txt" matches "abc.txt" but not "abc.txt.bak". Since
			// '.' is compiled without DOTALL, '*' and '?' do not match line terminators.
			result = Pattern.matches(newPattern.toString(), value);
		} else {
			result = value.compareTo(pattern) == 0;		
		}
		return result;
	}

	/**
	 * Returns a byte-Array of the given InputStream object.
	 * @param is
	 * @return bytes
	 */
	public byte[] getBytesOfInputStream(InputStream is) {
		final String method = "getBytesOfInputStream(InputStream is)";
		byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			final int size = 4096;
			byte[] data = new byte[size];
			int n = 0;
			// A read of 0 bytes keeps the loop going, and only -1 ends it.
			while ( n>=0 ) {
				n = is.read(data, 0, size);
				if ( n>0 ) {
					baos.write(data, 0, n);
				}
			}
			bytes = baos.toByteArray();
		} catch (IOException e) {
			// On a read failure the result is null, not the partial data.
			bytes = null;
			ConnectionFactory.category.errorT(location, method, e.toString());
		} finally {
			try {
				baos.close();
			} catch (IOException ex) {
				ConnectionFactory.category.errorT(location, ex.toString() + " -> baos");
			}
			try {
				// The stream passed in is always closed, including on failure.
				is.close();
			} catch (IOException ex) {
				ConnectionFactory.category.errorT(location, ex.toString() + " -> is");
			}
		}
		return bytes;
	}

/**
 * Converts a boolean value of a string to a java boolean
 * @param b
 */
public boolean booleanAbap2Java(String b){
	if (b == null || b.length() < 1)
		return false;
	// Only the first character counts, and only 'X' or 'x' means true.
	return booleanAbap2Java(b.charAt(0));
}
/**
 * Converts a boolean value of a char to a java boolean
 * @param b
 */
public boolean booleanAbap2Java(char b){
	boolean res = false;
	if (b == 'X' || b == 'x'){
		res = true;
	}
	return res;
}

public char booleanJava2Abap(boolean b){
	if (b){
		return 'X';
	} else {
		// False is a single space, which booleanAbap2Java reads back as false.
		return ' ';
	}
}
 /**
  * Converts an array of Objects to a list of Objects.
  * @param array of Objects to convert.
  * @return a List of objects with the elements of array
  */
    public List getList(Object[] array){
    	// An empty array yields null, not an empty list.
    	if (array == null || array.length < 1) {
      	return null;
    	}
        else {
			List l = new ArrayList(array.length);
			for (int i=0; i<array.length; i++){
				l.add(array[i]);
			}
			return l;
    	}
    }
	
    /**
     * Converts an list of Objects, which list will contain String objects to a Array of String.
     * The list must not contain null values.
     * @param  List which will be converted.
     * @return a String[] holding copies of the strings or the string representations of other objects
     */
    public String[] getArray(List list){
    	if (list == null || list.size() < 1){
    		return new String[0];
    	}
        else {
			String[] s = new String[list.size()];
			int i = 0;
			for (Iterator iter = list.iterator(); iter.hasNext(); ){
				Object o = iter.next();
				if (o instanceof String){
					// A null element reaches toString and throws.
					s[i++] = new String((String)o);
				} else {
					s[i++] = o.toString();
				}
			} 
			return s;
    	}
    }
	
    /**
     * Check all values of String arrays of equality. If the arrays are equal true will be returned false otherwise.
	 * @param qn1 (java string[]with Java separated strings
     * @param qn2 (java string[]with Java separated strings
     * @return
     */
    public boolean equalsQualifiedName(String[] qn1, String[] qn2) {
    	boolean res = false;
    	// Two null arrays compare as unequal. A null element in qn1 throws, while a null element
    	// only in qn2 is passed to compareTo.
    	if (qn1 != null && qn2 != null && qn1.length == qn2.length) {
    		boolean b = true;
    		for (int i = 0; i < qn1.length && b; i++) {
    			if ((qn1[i]).compareTo(qn2[i]) != 0)
    				b = false;
    		}
    		res = b;
    	}
    	return res;
    }

    /**
     * Check all values of String arrays of equality. If the arrays are equal true will be returned false otherwise.
	 * @param qn1 (java string[]with Java separated strings
     * @param qn2 (java Collection with Java separated strings
     * @return
     */
    public boolean equalsQualifiedName(String[] qn1, Collection qn2) {
    	// qn2 must not be null, and all its elements must be Strings, or toArray throws.
    	return equalsQualifiedName(qn1, (String[]) qn2.toArray(new String[0]));
    }

    /**
     * Creates a copy (clone) of the String arrays.
     * @param qn (java string[]with Java separated strings
     * @return
     */
    public String[] cloneQualifiedName(String[] qn) {
	// An empty array yields null, not an empty copy.
	if (qn == null || qn.length < 1) {
		return null;
	} else {
		String[] s = new String[qn.length]; 
		System.arraycopy(qn, 0, s, 0, qn.length);
		return s;
	}
    }

	/**
     * Creates a copy (clone) of the String arrays.
	 * @param qn array
     * @param size of the new array
     * @return
     */
    public String[] cloneQualifiedName(String[] qn, int size) {
    	if (qn == null || qn.length < 1) {
    		return null;
    	} else {
    		// The copy is capped at the input length: 3 elements with size 5 give 3 elements. A
    		// size of 0 or less gives an empty array.
    		int size_ = size < qn.length ? size : qn.length;
    		if (size <= 0) {
    			return new String[0];
    		} else {
    			String[] s = new String[size_];
    			System.arraycopy(qn, 0, s, 0, size_);
    			return s;
    		}	
    	}
    }

    /**
     * Creates a trace of the given exception.
	 * @param e exception of the exception
     * @return trace String
     */
   public String getExceptionTrace(Exception e) {
		ByteArrayOutputStream baos  = new ByteArrayOutputStream();
		PrintStream           ps    = new PrintStream( baos);
		// The trace is encoded and decoded with the platform default charset.
		e.printStackTrace( ps);
		return baos.toString();

	}

	/**
     * Creates a trace of the given error.
	 * @param e the error
     * @return trace String
     */
   public String getErrorTrace(Error e) {
		ByteArrayOutputStream baos  = new ByteArrayOutputStream();
		PrintStream           ps    = new PrintStream( baos);
		e.printStackTrace( ps);
		return baos.toString();

	}

	/**
	 * Creates a JNDI initial context with the "domain" environment property set.
	 */
	public Context getJndiInitialContext() throws NamingException {
		final String method = "getJndiInitialContext()";
		location.entering(method);
		Hashtable env = new Hashtable();
		env.put("domain", "true");

		Context jndiInitialContext = new InitialContext(env);
		location.exiting(method);
		return jndiInitialContext;
	}

	/**
	 * Convenience getter for values as string.
	 * In case of all non string object the string representation of this value is are returned.
	 * The maximum length of the value object is fixed to <code>VALUE_MAX_SIZE</code> .Bigger string will be truncated.
	 * If value is null, this function returns empty String (containing no characters).
	 * @param value 
	 * @return String
	 */
	public String getValueAsString(Object value) {
		if (value == null) {
			return "";
		}
		String s = null;
		if (value instanceof String) {
			// Strings are cut to VALUE_MAX_SIZE before trimming, so the result may be shorter than
			// 255 characters.
			int len = ((String) value).length() < Utilities.VALUE_MAX_SIZE ? ((String) value).length() : Utilities.VALUE_MAX_SIZE;
			s = ((String) value).substring(0, len).trim();
		} else if (value instanceof Boolean) {
			s = ((Boolean) value).toString();
		} else if (value instanceof Integer) {
			s = ((Integer) value).toString();
		} else if (value instanceof Long) {
			s = ((Long) value).toString();
		} else if (value instanceof Short) {
			s = ((Short) value).toString();
		} else if (value instanceof Double) {
			s = ((Double) value).toString();
		} else if (value instanceof Float) {
			s = ((Float) value).toString();
		} else if (value instanceof Character) {
			s = ((Character) value).toString();
		} else if (value instanceof BigDecimal) {
			s = ((BigDecimal) value).toString();
		} else if (value instanceof BigInteger) {
			s = ((BigInteger) value).toString();
		} else if (value instanceof MultiplicityType) {
			MultiplicityType mt = (MultiplicityType) value;
			// The format is "[lower,upper,ordered,unique]", for example "[0,1,false,true]".
			s = "[" + mt.getLower() + "," + mt.getUpper() + "," + mt.isOrdered() + "," + mt.isUnique() + "]";
		} else if (value instanceof java.util.Collection) {
			StringBuffer sb = new StringBuffer(Utilities.VALUE_MAX_SIZE);
			getValueAsString((Collection) value, sb);
			// Each element was already converted and cut on its own. The joined text is cut again
			// to VALUE_MAX_SIZE.
			int len = sb.length() < Utilities.VALUE_MAX_SIZE ? sb.length() : Utilities.VALUE_MAX_SIZE;
			s = sb.substring(0, len).trim();
		} else if (value instanceof Object[]) {
			StringBuffer sb = new StringBuffer(Utilities.VALUE_MAX_SIZE);
			getValueAsString((Object[]) value, sb);
			int len = sb.length() < Utilities.VALUE_MAX_SIZE ? sb.length() : Utilities.VALUE_MAX_SIZE;
			s = sb.substring(0, len).trim();
		} else {
			s = value.toString();
			int len = s.length() < Utilities.VALUE_MAX_SIZE ? s.length() : Utilities.VALUE_MAX_SIZE;
			s = s.substring(0, len).trim();
		}
		return s;
	}

	private void getValueAsString(Collection col, StringBuffer sb) {
		// The length is checked only before each element, so the buffer can exceed VALUE_MAX_SIZE
		// by one element and a space. The caller truncates the result.
		for (Iterator iter = col.iterator(); iter.hasNext() && sb.length() < Utilities.VALUE_MAX_SIZE; ) {
			sb.append(this.getValueAsString(iter.next()));
			if (iter.hasNext()) {
				sb.append(' ');
			} 
		}
	}

	/**
	 * Elements are joined by single spaces, and nested collections and arrays are converted
	 * recursively.
	 */
	private void getValueAsString(Object[] array, StringBuffer sb) {
		for (int i = 0; i < array.length && sb.length() < Utilities.VALUE_MAX_SIZE; i++) {
			sb.append(this.getValueAsString(array[i]));
			if (i + 1 < array.length) {
				sb.append(' ');
			} 
		}
	}

}
