/*
 * Image-creation status subclass that adds no behavior of its own.
 */
package com.sap.ip.me.insttoolkit;

public class Suspended extends ImageCreationStatus {

}
