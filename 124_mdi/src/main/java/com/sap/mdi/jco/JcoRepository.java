/*
 * Entry point from a destination to function metadata; getContent exposes the connector's own
 * repository object.
 */
package com.sap.mdi.jco;

/**
 * The function templates of a backend system.
 */
public interface JcoRepository
{
  /**
   * The template of the function module; null if the backend does not know it.
   */
  JcoFunctionTemplate getFunctionTemplate(String name);

  Object getContent();
}
