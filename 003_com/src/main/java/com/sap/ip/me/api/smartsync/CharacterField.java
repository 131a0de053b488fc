/*
 * A Field subtype read as a String; its setValue may refuse the change or fail to persist it.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;

/**
 * A field holding characters.
 */
public interface CharacterField extends Field {

    public String getCharacters();

    public void setValue(String s) throws ModificationNotAllowedException, PersistenceException;
}
