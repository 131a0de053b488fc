/*
 * Stand-in for the portal runtime's IServiceConfiguration (com.torberel.portal.prt.service); no
 * member of it is called.
 */
package com.torberel.portal.prt.service;

public interface IServiceConfiguration {
}
