/*
 * Stand-in for the distributed statistics records library (com.sap.jdsr.writer): the passport that
 * travels with a call.
 */
package com.sap.jdsr.writer;

public interface DsrIPassport {
}
