/*
 * Declares an empty package-private class that has no fields, methods or behaviour.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

class BIConnectionManager$1 {}
