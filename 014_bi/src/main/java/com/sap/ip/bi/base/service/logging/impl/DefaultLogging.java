/*
 * Writes log lines to the BiConsole streams, each led by a severity and timestamp prefix. FATAL
 * and ERROR lines go to the error stream and every other severity goes to the standard stream. The
 * constructor builds one category and one location as inner classes, and getCategory and
 * getLocation return those same two objects whatever argument they get. Both filter through the
 * outer isActivated, which reads the mutable debugLevel, so a setDebugLevel call changes filtering
 * for every holder at once. The category's log just forwards to the location it is given.
 */
package com.sap.ip.bi.base.service.logging.impl;

import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.LocalizationException;
import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ICategoryWithLogId;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILocationWithId;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.util.BiConsole;
import com.sap.ip.bi.util.ExceptionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * BI private: Default implementation of the <code>ILogging</code> interface.
 *
 */
public class DefaultLogging implements ILogging {

	final ICategory category;
	final Locale locale;
	private final ILocation location;
	/**
	 * Verbosity read by isActivated on every call; 0 or less leaves only ERROR and FATAL enabled,
	 * and values above 3 enable every severity.
	 */
	private int debugLevel; 
	public DefaultLogging(Locale locale, int logLevel) {
		
		this.locale = locale;
		this.debugLevel = logLevel;
		
		this.category = new ICategoryWithLogId() {
	
			// The location argument is ignored; only the severity and the current debug level
			// decide.
			public boolean isActivated(final Severity severity, final ILocation location) {
				return DefaultLogging.this.isActivated(severity);
			}
	
			public void log(final Severity severity, final ILocation location, final ILocalizableText text) {
				location.log(severity, text);
			}
	
			// An id comes back only when the location can produce one; otherwise the text is
			// logged plainly and null is returned, so callers must accept a null id.
			public String logWithId(final Severity severity, final ILocation location, final ILocalizableText text) {
				if (location instanceof ILocationWithId) {
					return ((ILocationWithId) location).logWithId(severity, this, text);
				}
				location.log(severity, text);
				return null;
			}
			
		};
        
		this.location = new ILocation() {
		    
		    private String formatThrowable(final Throwable e) {
			    return ExceptionUtils.convertToString(e);
		    }
	        
            // Shared writer for plain strings; it does no level check itself, so each caller gates
            // on isActivated first.
            private void log(final Severity s, final String msg) {
		        final String logPrefix = createPrefix(s, null);
                if (s == Severity.FATAL || s == Severity.ERROR) {
                    BiConsole.err.println(logPrefix + "| " + msg);                
                } else {
                    BiConsole.out.println(logPrefix + "| " + msg);                    
                }
            }
    
			// No level check is needed because ERROR passes isActivated at every debug level.
			public void catching(final Throwable e) {
			    log(Severity.ERROR, formatThrowable(e));
			}
		    
            public void catching (final Severity severity, final ICategory category, final Throwable t) {                
				if (isActivated(severity)) {
					log(severity, formatThrowable(t));
				}
            }
            
            public void entering (final String method) {
            	if (DefaultLogging.this.isActivated(Severity.INFO)) {
            		log(Severity.INFO, "Entering method: " + method); 
            	}
            }

            // Arrays.toString renders a null array as "null" and lists the elements otherwise,
            // e.g. {1, "a"} gives "[1, a]".
            public void entering (final String method, final Object[] params) {
            	if (DefaultLogging.this.isActivated(Severity.INFO)) {
            		log(Severity.INFO, "Entering method: " + method + " Parameters: " + Arrays.toString(params));
            	}
            }
            
            // The category is ignored; output and filtering match the category-free overload.
            public void entering (final ICategory category, final String method) {
            	this.entering(method);
            }

            public void entering (final ICategory category, final String method, final java.lang.Object[] parameters) {
            	this.entering(method, parameters);
            }

            public void exiting () {
            	if (DefaultLogging.this.isActivated(Severity.INFO)) {
            		log(Severity.INFO, "Exiting method");
            	}
            }

            public void exiting (Object result) {
            	if (DefaultLogging.this.isActivated(Severity.INFO)) {
            		log(Severity.INFO, "Exiting method: " + String.valueOf(result));
            	}
            }

            // Always DefaultLogging.class, since one location serves every class passed to
            // getLocation.
            public Class<DefaultLogging> getLocationClass() {
    			return DefaultLogging.class;
    		}

			public boolean isActivated(final Severity severity) {
				return DefaultLogging.this.isActivated(severity);
			}

			public boolean isActivated(final Severity severity, final ICategory category) {
				return isActivated(severity);
			}

			// The level check sits inside the try, so the fallback below runs only when formatting
			// an enabled message threw LocalizationException.
			public void log(final Severity severity, final ILocalizableText text) {
			    
			    try {
			        
			        if (isActivated(severity)) {
			            final String prefx = createPrefix(severity, null);
			            if (severity == Severity.FATAL || severity == Severity.ERROR) {
			                BiConsole.err.println(prefx + "| " + text.format(DefaultLogging.this.locale));
			            } else {
			                BiConsole.out.println(prefx + "| " + text.format(DefaultLogging.this.locale));
			            }
			        }
			    } catch (LocalizationException e) {
			        // Don't do anything with the exception, just log the unformatted text
			        try {
			            // The fallback prints the raw toString to the standard stream even for
			            // ERROR or FATAL. VirtualMachineError and ThreadDeath are rethrown, and
			            // any other failure is dropped so this method does not throw.
			            final String prefx = createPrefix(severity, null);
			            BiConsole.out.println(prefx + "| " + text.toString());
			        } catch (VirtualMachineError vmError) {
			            throw vmError;
			        } catch (ThreadDeath threadDeath) {
			            throw threadDeath;
	                } catch (Throwable t) {
	                    // Cannot do much there...
	                }
			    }
			}

			public void log(final Severity severity, ICategory category, final ILocalizableText text) {
			        this.log(severity, text);
			}

		    public String throwing (final Throwable t) {
		        return this.throwing(Severity.ERROR, DefaultLogging.this.category, t);
		    }

			// Writes whatever the severity and debug level, since no isActivated check is made. A
			// fresh id of "L:" plus a random UUID goes into the prefix and is returned, so a
			// caller can match this output to the id. For ERROR or FATAL the message line goes to
			// both streams, while the blank line and stack trace always go to the standard stream.
			// A null throwable prints a placeholder but still yields an id.
			public String throwing (final Severity severity, final ICategory category, final Throwable thrown) {
				String logID = "L:" + UUID.randomUUID().toString();
				String logPrefix = createPrefix(severity, logID);
				if (thrown != null) {
					if (severity == Severity.FATAL || severity == Severity.ERROR) {
						BiConsole.err.println(logPrefix + "| " + thrown.getMessage());
						BiConsole.out.println(logPrefix + "| " + thrown.getMessage());
					} else {
						BiConsole.out.println(logPrefix + "| " + thrown.getMessage());
					}
					BiConsole.out.println();
					if (thrown.getStackTrace() != null) {
						BiConsole.out.printStackTrace(thrown);
					}
				} else {
					BiConsole.out.println(logPrefix + "| " + "<throwable=null>");
				}
				return logID;
			}
			
			// Builds e.g. "ERROR [L:abc,<time>]: " with an id, or "INFO [<time>]: " without;
			// callers then append "| " and the message. A new SimpleDateFormat per call means no
			// formatter instance is shared across threads, as that class is not thread-safe.
			private String createPrefix(final Severity severity, final String id) {
				BiStringBuilder builder = BiStringBuilderFactory.getNextAvailableNoMemoryCheck(DefaultLogging.class);
				builder.append(severity.toString()); 
				builder.append(" ["); 
				if (id != null) {
					builder.append(id); 
					builder.append(","); 						
				}
				builder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())); 
				builder.append("]: ");
				return builder.resolveAndRelease();
			}
		};
	}

	/**
	 * Every category name maps to the single shared category.
	 */
	public ICategory getCategory(final CategoryName categoryName) {
		return this.category;
	}

    public Locale getLocale() {
        return this.locale;
    }

    public ILocation getLocation(final Class c) {
        return location;
    }

    public void serviceShutdown() {
    }
    
    // return true if the Severity is enabled in the current Debug Level
    boolean isActivated(final Severity severity) {
    	// ERROR and FATAL are enabled at every level by the final OR. Otherwise, level 1 enables
    	// INFO only, 2 adds WARNING, 3 adds DEBUG, and above 3 enables all. Trace: at level 1,
    	// WARNING gives evaluate false and the result false; at level 2 it gives true.
    	boolean evaluate = (severity == Severity.ERROR || severity == Severity.FATAL);
    	if (debugLevel == 1) {
    		evaluate = (severity == Severity.INFO);
    	} else if (debugLevel == 2) {
    		evaluate = (severity == Severity.INFO || severity == Severity.WARNING);

    	} else if (debugLevel == 3) { 
    		evaluate = (severity == Severity.INFO || severity == Severity.WARNING || severity == Severity.DEBUG);
    	} else if (debugLevel > 3) {// Print Everything when debugging is ON
    		evaluate = true;
    	}
		   	return evaluate || severity == Severity.ERROR || severity == Severity.FATAL;
    }

	/**
	 * Takes effect on the next isActivated call, for the shared category and location alike.
	 */
	public void setDebugLevel(int i) {
		this.debugLevel = i;
		
	}
    
}
