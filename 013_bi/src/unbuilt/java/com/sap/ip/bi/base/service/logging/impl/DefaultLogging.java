/*
 * Writes log output to the console through one category object and one location object, which the
 * constructor builds as inner anonymous classes. Both call back into the outer isActivated, which
 * reads the mutable debugLevel on each check, so the enabled severities follow later setDebugLevel
 * calls. A category log call hands off to whatever location it receives. The location sends each
 * line to the error or standard stream of BiConsole, based on severity. The throwing methods print
 * regardless of level and return a random UUID string that identifies the printed entry.
 */
package com.sap.ip.bi.base.service.logging.impl;

import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.localization.LocalizationException;
import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.util.BiConsole;
import com.sap.ip.bi.util.ExceptionUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Console logger. One category and one location are shared for every class and category name, so
 * those arguments are ignored.
 */
public class DefaultLogging implements ILogging {
    /**
     * Used only when formatting localizable texts in the location's log method.
     */
    private final Locale locale;

    private final ICategory category;

    private final ILocation location;
    
    /**
     * Not final, so the level can change after construction, and every activation check reads its
     * current value.
     */
    private int debugLevel;
    
   
    public DefaultLogging(Locale locale, int debugLevel) {
        this.locale = locale;
        this.debugLevel = debugLevel;
        
        // Logs through the location passed in, not through this logger's own location.
        this.category = new ICategory() {
            @Override
            public boolean isActivated(Severity severity, ILocation location) {
                // The location argument plays no part here, so the debug level alone decides.
                return DefaultLogging.this.isActivated(severity);
            }

            @Override
            public void log(Severity severity, ILocation location, ILocalizableText localizableText) {
                location.log(severity, localizableText);
            }
        };
 
        
        this.location = new ILocation() {
            private String formatThrowable(Throwable throwable) {
               return ExceptionUtils.convertToString(throwable);
            }

            // FATAL and ERROR go to the error stream, and every other severity goes to standard
            // out.
            private void log(Severity severity, String string) {
                if (severity == Severity.FATAL || severity == Severity.ERROR) {
                    // Each line has the form "SEVERITY: text", built from Severity.toString.
                    BiConsole.err.println(severity.toString() + ": " + string);
                } else {
                    BiConsole.out.println(severity.toString() + ": " + string);                    
                }            
            }
            
            @Override
            public void catching(Throwable throwable) {

                // Unconditional, so this logs at ERROR even when isActivated would reject it.
                log(Severity.ERROR, formatThrowable(throwable));
            }

            @Override
            public void catching(Severity severity, ICategory category, Throwable throwable) {
                // This resolves to the location's own one-argument isActivated, which forwards to
                // the outer check, so the category argument is unused.
                if (isActivated(severity)) {
                    log(severity, formatThrowable(throwable));
                }
            }

            @Override
            public void entering(String method) {
                // Entry and exit traces are INFO, so they print only at debugLevel 1 or higher,
                // and at 0 or below they are dropped.
                if (DefaultLogging.this.isActivated(Severity.INFO)) {
                    log(Severity.INFO, "Entering method: " + method);     
                }
            }

            @Override
            public void entering(String method, Object[] arguments) {
                if (DefaultLogging.this.isActivated(Severity.INFO)) {
                    // Arrays.toString renders an array such as {1, "a"} as "[1, a]" and a null
                    // array as "null".
                    log(Severity.INFO, "Entering method: " + method + " Parameters: " + Arrays.toString(arguments));
                }
            }

            @Override
            public void entering(ICategory category, String method) {
                // The category is dropped, so this has the same INFO gate and text as the
                // one-argument form.
                this.entering(method);
            }

            @Override
            public void entering(ICategory category, String method, Object[] arguments) {
                this.entering(method, arguments);
            }

            @Override
            public void exiting() {
                if (DefaultLogging.this.isActivated(Severity.INFO)) {
                    log(Severity.INFO, "Exiting method");    
                }
            }

            @Override
            public void exiting(Object result) {
                if (DefaultLogging.this.isActivated(Severity.INFO)) {
                    // String concatenation turns a null result into the text "null".
                    log(Severity.INFO, "Exiting method: " + result);
                }
            }

            @Override
            public Class<DefaultLogging> getLocationClass() {
                // Every location handed out reports this class, whatever class was passed to
                // getLocation.
                return DefaultLogging.class;
            }

            @Override
            public boolean isActivated(Severity severity) {
                return DefaultLogging.this.isActivated(severity);
            }

            @Override
            public boolean isActivated(Severity severity, ICategory category) {
                return this.isActivated(severity);
            }

            @Override
            public void log(Severity severity, ILocalizableText localizableText) {
                // The try covers both the activation check and the localization, so a
                // LocalizationException from format moves to the fallback.
                try {
                    if (isActivated(severity)) {
                        if (severity == Severity.FATAL || severity == Severity.ERROR) {
                            // Formats the text with the locale the logger was built with.
                            BiConsole.err.println(severity.toString() + ": " + localizableText.format(DefaultLogging.this.locale));
                        } else {
                            BiConsole.out.println(severity.toString() + ": " + localizableText.format(DefaultLogging.this.locale));                    
                        }            
                    }
                } catch (LocalizationException e) {
                    try {
                        // The fallback prints the text's toString form on standard out, without
                        // localizing it.
                        BiConsole.out.println(severity.toString() + ": " + localizableText.toString());
                    } catch (VirtualMachineError vme) {
                        // VirtualMachineError and ThreadDeath are rethrown so failures at the JVM
                        // level still propagate, while any other Throwable from the fallback is
                        // swallowed.
                        throw vme;
                    } catch (ThreadDeath td) {
                        throw td;
                    } catch (Throwable ee) {
                        // Ignore, because there is nothing we can do now. Any exception thrown here would lead to additional problems.
                    }
                }
            }

            @Override
            public void log(Severity severity, ICategory category, ILocalizableText localizableText) {
                this.log(severity, localizableText);
            }

            @Override
            public String throwing(Throwable throwable) {
                // Uses ERROR and the shared category by default, so this path goes to the error
                // stream.
                return throwing(Severity.ERROR, DefaultLogging.this.category, throwable);
            }

            @Override
            public String throwing(Severity severity, ICategory category, Throwable throwable) {
                // A fresh random UUID for each call, printed in the header, e.g. "ERROR [<uuid>]:
                // message", and returned so the caller can refer to the entry.
                String guid = UUID.randomUUID().toString();
                if(throwable != null)
                {
                	// No isActivated check in this method, so throwables are printed at every
                	// debug level.
                	if (severity == Severity.FATAL || severity == Severity.ERROR) {
                		BiConsole.err.println(severity.toString() + " [" + guid + "]: "  + throwable.getMessage());
                	} else {
                		BiConsole.out.println(severity.toString() + " [" + guid + "]: "  + throwable.getMessage());                    
                	}            
                	
                	// The blank line and the stack trace go to standard out, even when the header
                	// went to the error stream.
                	BiConsole.out.println();
                	
                	if (throwable.getStackTrace() != null) {
                		BiConsole.out.printStackTrace(throwable);
                	}                	
                }
                else
                {
                	// A null throwable still yields a GUID, with a placeholder text.
                	BiConsole.out.println(severity.toString() + " [" + guid + "]: "  + "<throwable=null>");                	
                }                       
            	
                return guid;
            }
        };    	
    }    
    
    @Override
    public ICategory getCategory(CategoryName categoryName) {
        // The category name is ignored, and the same shared instance is returned every time.
        return this.category;
    }

    @Override
    public Locale getLocale() {
        return this.locale;
    }

    @Override
    public ILocation getLocation(Class classForLocation) {
        // The class argument is ignored, and the same shared location is returned.
        return this.location;
    }
    
    // Debug levels: 1 = info only, 2 = info and warnings, 3 = adds debug, above 3 = everything
    private boolean isActivated(Severity severity) {
        // ERROR and FATAL stay active at every level, besides the severities the level adds.
        boolean active = (severity == Severity.ERROR || severity == Severity.FATAL);
        // Each branch overwrites the initial value, so at debugLevel 2 an ERROR gets false here. A
        // level of 0 or below matches no branch and keeps only ERROR and FATAL.
        if (debugLevel == 1)
            active = (severity == Severity.INFO);
        else if (debugLevel == 2)
            active = (severity == Severity.INFO || severity ==  Severity.WARNING);
        else if (debugLevel == 3)
            active = (severity == Severity.INFO || severity ==  Severity.WARNING || severity == Severity.DEBUG );
        else if (debugLevel > 3)
            active = true;
        // Re-adding ERROR and FATAL undoes the overwrite above, so level 2 with ERROR returns
        // true, while level 2 with DEBUG returns false.
        return active || severity == Severity.ERROR || severity == Severity.FATAL;
    }
    
    /**
     * Takes effect on the next check, because the category and location read the level on every
     * call.
     */
    public void setDebugLevel(int debugLevel) {
    	// Any int is accepted without a range check, and values outside 1 to 3 follow the rules in
    	// isActivated.
    	this.debugLevel = debugLevel;
    }

	/**
	 * Nothing to release: output goes straight to the console.
	 */
	@Override
	public void serviceShutdown() {
		// NO Implementation
	}

}
