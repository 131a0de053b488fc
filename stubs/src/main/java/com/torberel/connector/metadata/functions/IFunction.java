/*
 * Stand-in for the portal connector framework's IFunction (com.torberel.connector): the parameters of
 * a backend function.
 */
package com.torberel.connector.metadata.functions;

public interface IFunction {
    IFunctionParameter getParameter(String name);
}
