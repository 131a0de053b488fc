/*
 * Declares the UME property names that concern the ABAP master system connection, guest user ids
 * and the login ticket client. It also has a helper that reads one UME property value by name.
 * runCheck has an empty body.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.UmeProperties;

import java.util.Arrays;

/**
 * Checks if the UME is configured properly.
 *         
 */
public class UmeMastersystemCheck
    extends AbstractExistenceCheck {

  /**
   * UME property names, ranging from the master system selection and its connection data to guest
   * user ids and the login ticket client.
   */
  private static final String[] KEYS = new String[] {
    "ume.r3.mastersystem",
    "ume.persistence.data_source_configuration",
    "ume.r3.connection.master.r3name",
    "ume.r3.connection.master.client",
    "ume.r3.connection.master.msghost",
    "ume.r3.connection.master.group",
    "ume.r3.connection.master.ashost",
    "ume.r3.connection.master.sysnr",
    "ume.r3.connection.master.user",
    "ume.r3.connection.master.passwd",
    "ume.login.guest_user.uniqueids",
    "login.ticket_client"
  };
  
  /**
   * {@inheritDoc}
   */
  public String getDescription() {
    return "Existence of a UME Mastersystem";
  }

  /**
   * {@inheritDoc}
   */
  public void runCheck() {
  }
  
  /**
   * Looks up the single row whose 'name' column equals name and returns its first column, or null
   * when no such row exists.
   */
  private static String getValue(AbstractCheck abstractCheck, UmeProperties umeProperties, String name) {
    Object[] line;
    line = umeProperties.getSingleLine(new String[] { "name" },
                                       new Object[] { name });
    
    if (line == null) {
      return null;
    }
    
    String result;
    // The row is copied into a String array, so each cell must be a String; the first cell is
    // returned.
    result = Arrays.asList(line).toArray(new String[line.length])[0];
    
    return result;
  }
}
