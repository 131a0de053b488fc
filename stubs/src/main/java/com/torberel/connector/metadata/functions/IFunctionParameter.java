/*
 * Stand-in for a parameter of a backend function (com.torberel.connector): its structure type.
 */
package com.torberel.connector.metadata.functions;

public interface IFunctionParameter {
    Object getStructure();
}
