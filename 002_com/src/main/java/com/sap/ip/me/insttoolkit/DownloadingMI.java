/*
 * Running status subtype with no members; all its behaviour comes from Running.
 */
package com.sap.ip.me.insttoolkit;

public class DownloadingMI extends Running {
}
