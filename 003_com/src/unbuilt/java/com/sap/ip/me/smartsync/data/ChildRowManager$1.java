/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.sap.ip.me.smartsync.data;

class ChildRowManager$1 {}
