/*
 * Gives the repository a distinct exception type for a deleted instance. Each one carries a
 * logging Location plus optional localized text, a message object, a resource key with arguments,
 * or a cause. Every constructor passes its arguments unchanged to the matching ResourceException
 * constructor, so message building and cause chaining stay in the superclass.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.ResourceException;
import com.sap.localization.LocalizableText;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Location;

/**
 * Exception to report a deleted instance.
 */
public class InstanceDeletedException extends ResourceException {
	/**
	 * A fixed value keeps serialized instances readable across recompiles of this class.
	 */
	private static final long serialVersionUID = -7717889052631579934L;

	public InstanceDeletedException(Location location) {
		super(location);
	}
	public InstanceDeletedException(Location location, LocalizableText text) {
		super(location, text);
	}
	public InstanceDeletedException(Location location, LocalizableText text,
			Throwable cause) {
		super(location, text, cause);
	}
	/**
	 * Takes a prebuilt LocalizableText.Msg, whereas the String-key constructors below let the
	 * superclass resolve the text through the accessor.
	 */
	public InstanceDeletedException(Location location, ResourceAccessor accessor,
			LocalizableText.Msg msg) {
		super(location, accessor, msg);
	}
	public InstanceDeletedException(Location location, ResourceAccessor accessor,
			LocalizableText.Msg msg, Throwable cause) {
		super(location, accessor, msg, cause);
	}
	public InstanceDeletedException(Location location, ResourceAccessor accessor,
			String key) {
		super(location, accessor, key);
	}
	public InstanceDeletedException(Location location, ResourceAccessor accessor,
			String key, Object[] args) {
		super(location, accessor, key, args);
	}
	public InstanceDeletedException(Location location, ResourceAccessor accessor,
			String key, Object[] args, Throwable cause) {
		super(location, accessor, key, args, cause);
	}
	public InstanceDeletedException(Location location, ResourceAccessor accessor,
			String key, Throwable cause) {
		super(location, accessor, key, cause);
	}
	public InstanceDeletedException(Location location, Throwable cause) {
		super(location, cause);
	}

}
