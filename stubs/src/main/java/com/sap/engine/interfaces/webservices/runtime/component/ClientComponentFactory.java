/*
 * Stand-in for the application server's web-services runtime: the factory of client components
 * that the server hands to deployed service clients. Outside the server there is none.
 */
package com.sap.engine.interfaces.webservices.runtime.component;

public interface ClientComponentFactory {
}
