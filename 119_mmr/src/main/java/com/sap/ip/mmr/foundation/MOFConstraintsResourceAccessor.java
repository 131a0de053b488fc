package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Accessor for the message texts of the MOF constraints resource bundle.
 */
public class MOFConstraintsResourceAccessor extends com.sap.ip.mmr.foundation.MMRResourceAccessor {
    private static final long serialVersionUID = 3986867013978850058L;
    protected static final Location location = Utilities.getUtilities().getLocation(MOFConstraintsResourceAccessor.class);
    private static final String BUNDLE_NAME = "com.sap.ip.mmr.resources.MOFConstraints"; //$NON-NLS-1$
  
    /**
     * This field hides the parent's instance, so the code in this class uses the MOFConstraints
     * bundle.
     */
    protected static final MOFConstraintsResourceAccessor instance = new MOFConstraintsResourceAccessor();

    public MOFConstraintsResourceAccessor() {
        super(BUNDLE_NAME);
    }

    /**
     * This static method hides the parent's. Methods inherited from MMRResourceAccessor still call
     * the parent's getInstance and so read the MMR bundle.
     */
    public static MMRResourceAccessor getInstance () {
	  return instance;
    }

    /**
     * Returns the text without format
     * @param key key of the resource
     * @return - without placeholders
     */
    public String getMessageText(String key) {
        String s = null;
        
        try {
            // There is only one fallback. Unlike the parent, a key missing in English too throws
            // MissingResourceException to the caller, and no raw text is built.
            s = getInstance().getMessageText(Locale.getDefault(), key);
        } catch (MissingResourceException e) {
            s = getInstance().getMessageText(Locale.ENGLISH, key);
        }
        
        return s;
    }

    /**
     * Formats and returns the text for the specified key
     * @param key key of the resource
     * @param obj parameter(s) to assign the placeholders of the resource
     * @return The formatted text.
     */
    public String getMessageText(String key, Object[] obj) {
        LocalizableText locMessage = new LocalizableTextFormatter(instance, key, obj);
        try {
            return locMessage.format();
        } catch (MissingResourceException e) {
            try {
                return locMessage.format(Locale.ENGLISH);
            } catch (LocalizationException e1) {
                // Logs the first failure e, not e1, and then falls through to the unformatted
                // text.
                Repository.getCategory().errorT(location, e.toString());
            }
	    } catch (LocalizationException e) {
			Repository.getCategory().errorT(location, e.toString());
    	}
		// This is reached only after formatting failed. The result has its placeholders unfilled
		// and can still throw if the key is missing in English.
		return getMessageText(key);
    }
    
    /**
     * Returns the corresponding text to the given key in the language of the
     * <code>IConnection</code> connection.
     *
     * @param connection	Repository connection
     * @param key		Key of the message
     *
     * @return 		Corresponding text in the language of the special
     *                    repository connection
     *
     */
    public String getMessageText(IConnection connection, String key) {
        Locale loc = null;

        // A null connection means the default locale is used.
        if (connection != null) {
            loc = connection.getConnectionSpec().getLocale();
        }
        else {
            loc = Locale.getDefault();
        }
        
        String s = null;
        
        try {
            s = getInstance().getMessageText(loc, key);
        } catch (MissingResourceException e) {
            // This has the same single English fallback as getMessageText(String).
            s = getInstance().getMessageText(Locale.ENGLISH, key);
	    }
        
        return s;
    }
}
