/*
 * A plain Properties subclass that adds no behaviour; the explicit constructor only calls the
 * Properties one.
 */
package com.sap.ip.bi.util;

import java.util.Properties;

/**
 * Property map of a service description. The object factory instantiates it by class,
 * so it keeps the public no-argument constructor.
 */
public class ConvenienceProperties extends Properties
{
   private static final long serialVersionUID = 1L;

   public ConvenienceProperties()
   {
      super();
   }
}
