/*
 * Defines the exception thrown for errors in the resource adapter. Every constructor only forwards
 * its arguments to the BaseRuntimeException constructor of the same shape, so the class adds no
 * state or behavior of its own. Each variant takes a logging Location plus a message given as
 * LocalizableText, a resource key with optional parameters, or a message string, and may add a
 * cause.
 */
package com.sap.ip.mmr;

import com.sap.exception.BaseRuntimeException;
import com.sap.localization.LocalizableText;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Location;

/**
 * An exception representing errors that happened in the J2EE-Connector resource
 * adapter.
 *
 */
 
public class ResourceException extends BaseRuntimeException {

  /**
   * Fixes the serialized form's version so instances written by one build can be read by another
   * as long as the class stays compatible.
   */
  private static final long serialVersionUID = 112914224192156828L;

  public ResourceException(Location location) {
    super(location);
  }

  public ResourceException(Location location, LocalizableText message) {
    super(location, message);
  }

  public ResourceException(Location location, LocalizableText message,
      Throwable cause) {
    super(location, message, cause);
  }

  public ResourceException(Location location, ResourceAccessor resAccessor,
      LocalizableText.Msg msg) {
    super(location, resAccessor, msg);
  }

  public ResourceException(Location location, ResourceAccessor resAccessor,
      LocalizableText.Msg msg, Throwable cause) {
    super(location, resAccessor, msg, cause);
  }

  public ResourceException(Location location, ResourceAccessor resAccessor,
      String key) {
    super(location, resAccessor, key);
  }

  public ResourceException(Location location, ResourceAccessor resAccessor,
      String key, Object[] params) {
    super(location, resAccessor, key, params);
  }

  public ResourceException(Location location, ResourceAccessor resAccessor,
      String key, Object[] params, Throwable cause) {
    super(location, resAccessor, key, params, cause);
  }

  /**
   * Here the string is passed on as a message rather than as a resource key.
   */
  public ResourceException(Location location, ResourceAccessor resAccessor,
      String message, Throwable cause) {
    super(location, resAccessor, message, cause);
  }

  /**
   * Takes only a cause, with no message or resource accessor.
   */
  public ResourceException(Location location, Throwable cause) {
    super(location, cause);
  }
}
