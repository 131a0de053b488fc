package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepository;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Accessor for the message texts of the MMR resource bundle. Texts are
 * looked up in the default locale first, then in English; if neither
 * exists, a raw text built from the key and its parameters is returned.
 */
public class MMRResourceAccessor extends ResourceAccessor {
  private static final long serialVersionUID = 3986867013978850058L;
  protected static final Location location = Utilities.getUtilities().getLocation(MMRResourceAccessor.class);
  private static final String BUNDLE_NAME = "com.sap.ip.mmr.resources.Mmr"; //$NON-NLS-1$
  
  /**
   * Every lookup in this class goes through this shared instance, so a subclass that inherits
   * getLocalizableText or getMessageText(String) still reads the MMR bundle.
   */
  protected static final MMRResourceAccessor instance = new MMRResourceAccessor();

  public MMRResourceAccessor() {
    super(BUNDLE_NAME);
  }

  public MMRResourceAccessor(String bundleName) {
    super(bundleName);
  }

  public static MMRResourceAccessor getInstance () {
	  return instance;
  }

  /**
   * Returns the localizable text for the specified key
   * @param key key of the resource
   * @param obj parameter(s) to assign the placeholders of the resource
   * @return The localizable text.
   */
  public LocalizableText getLocalizableText(String key, Object[] obj) {
    LocalizableText locMessage = new LocalizableTextFormatter(instance, key, obj);
    return locMessage;
  }


  /**
   * Returns the text without format
   * @param key key of the resource
   * @return - without placeholders
   */
  public String getMessageText(String key) {
    String text = null;
    try {
      // The lookup tries the default locale first, then English. Only if both are missing does it
      // build a raw text, so a missing key never throws from here.
      text = getInstance().getMessageText(Locale.getDefault(), key);
    } catch (MissingResourceException e1) {
      try {
        text = getInstance().getMessageText(Locale.ENGLISH, key);
      } catch (MissingResourceException e2) {
        // For example, key "1030" with no parameters gives "MESSAGE 1030: ".
        text = getMessageTextRaw(key, null);
      }
    }

    return text;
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
        // A missing key is retried in English. A LocalizationException from either attempt ends in
        // the raw text with the parameters listed.
        return locMessage.format();
    } catch (MissingResourceException e) {
        try {
            return locMessage.format(Locale.ENGLISH);
        } catch (LocalizationException e1) {
            return getMessageTextRaw(key, obj);
        } catch (MissingResourceException e2) {
            return getMessageTextRaw(key, obj);
        }
    } catch (LocalizationException e) {
		return getMessageTextRaw(key, obj);
	}
  }

  /**
   * Parameters are joined with ", " and nulls are written as "null". For example, key "1030" with
   * {"A", null} gives "MESSAGE 1030: A, null". A null array leaves only the prefix.
   */
  private String getMessageTextRaw(String key, Object[] obj) {
    StringBuffer sb = new StringBuffer();
    sb.append("MESSAGE ");
    sb.append(key);
    sb.append(": ");
    if (obj != null) {
	for (int i = 0; i < obj.length; i++) {
	    if (i > 0)
		sb.append(", ");

	    if (obj[i] == null) 
		sb.append("null");
	    else
		sb.append(obj[i].toString());
	}
    }
    return sb.toString();
  }

  /**
   * Returns the corresponding text to the given key in the language of the
   * connection of the given <code>IRepository</code>.
   *
   * @param repository	Repository
   * @param key		Key of the message
   *
   * @return 		Corresponding text in the language of the special
   *                    repository connection
   *
   */
  public String getMessageText(IRepository repository, String key) {
	// repository must not be null. A null connection from it falls back to the default locale.
	return getMessageText(repository.getConnection(), key);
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
    String text = null;
    Locale loc = null;
    // A null connection means the default locale is used. A non-null connection must have a
    // connection spec.
    if (connection != null) {
		loc = connection.getConnectionSpec().getLocale();
    }
    else loc = Locale.getDefault();

    try {
      text = getInstance().getMessageText(loc, key);
    } catch (MissingResourceException e) {
      try {
        text = getInstance().getMessageText(Locale.ENGLISH, key);
      } catch (MissingResourceException e2) {
        text = getMessageTextRaw(key, null);
      }
    }

    return text;
  }
}
