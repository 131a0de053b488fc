/*
 * Holds the name, group and description of a function module together with its parameter and
 * exception collections, both of which the constructor creates and links back to the Rfm.
 */
package com.sap.mdi;

/**
 * A remote-enabled function module with its parameters and exceptions.
 */
public final class Rfm {

  String name;
  String groupName;
  String description;
  RfmParameters parameters;
  RfmExceptions exceptions;

  Rfm(String name, String groupName, String description) {
    this.name = name;
    this.groupName = groupName;
    this.description = description;
    // Each collection gets its parent set to this Rfm right after it is created, so both point
    // back to the function module they belong to.
    parameters = new RfmParameters();
    parameters.parent = this;
    exceptions = new RfmExceptions();
    exceptions.parent = this;
  }

  public String getName() {
    return name;
  }

  public String getGroupName() {
    return groupName;
  }

  public String getDescription() {
    return description;
  }

  public RfmParameters getRfmParameters() {
    return parameters;
  }

  public RfmExceptions getRfmExceptions() {
    return exceptions;
  }
}
