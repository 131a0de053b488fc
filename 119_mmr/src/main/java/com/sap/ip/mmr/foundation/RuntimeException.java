package com.sap.ip.mmr.foundation;

import com.sap.exception.BaseException;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Location;

/**
 * The Class RuntimeException is an exception whose message is taken
 * from the MMR resources.
 */
public class RuntimeException extends BaseException {
	/**
	 * This class shadows java.lang.RuntimeException inside this package, and it derives from
	 * BaseException. Code here that means the JDK class must use its full name.
	 */
	private static final long serialVersionUID = -5100997305716053420L;
	
	protected static final Location location = Utilities.getUtilities().getLocation(RuntimeException.class);
	
	/**
	 * Instantiates a new RuntimeException
	 * object with a message id. 
	 * 
	 * @param messageId
	 * 		Message id.
	 */
	public RuntimeException(String messageId) {
		// messageId is a key in the MMR bundle. The text is resolved by the formatter, not at
		// construction.
		super(location, new LocalizableTextFormatter(MMRResourceAccessor.getInstance(), messageId));
	}
	
    /**
     * Instantiates a new RuntimeException 
     * object with a message id and parameters. 
     * 
     * @param messageId
     * 		Message id.
     * @param obj
     * 		Parameters for placeholders
     */
    public RuntimeException(String messageId, Object[] obj) {
    	super(location, new LocalizableTextFormatter(MMRResourceAccessor.getInstance(), messageId, obj));
    }
}
