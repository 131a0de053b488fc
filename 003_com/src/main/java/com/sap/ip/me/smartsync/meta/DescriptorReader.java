/*
 * Declares a package-private final class with no members.
 */
package com.sap.ip.me.smartsync.meta;

final class DescriptorReader {
}
