/*
 * An ordered set of fields that can be looked up by name or walked in order with fieldIterator.
 */
package com.sap.dictionary.runtime;

import java.util.Iterator;

/**
 * A structure: an ordered list of named fields.
 */
public interface IStructure extends IDataType {

    int getNumberOfFields();

    IField getField(String name);

    Iterator<IField> fieldIterator();
}
