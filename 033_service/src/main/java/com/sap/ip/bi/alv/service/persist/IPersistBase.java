/*
 * Declares the view persistence contract: existence checks, lookup and loading by PersistViewKey,
 * per-scope default handling and deletion. Settings are saved either under an existing key (save)
 * or as a new view built from an id, name and scope (saveAs), and most operations may throw
 * ALVException.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.ALVException;
import com.sap.ip.bi.alv.common.model.ALVSettings;

import java.util.Collection;

public interface IPersistBase {
	public boolean checkViewExists(PersistViewKey key) throws ALVException;
	public Collection getViews();
	public Collection getViewList();
	public PersistView get(PersistViewKey key) throws ALVException;
	public void setDefault(PersistViewKey key) throws ALVException;
	public void removeDefault(PersistViewKey key) throws ALVException;
	public PersistViewKey getDefaultViewKey();
	public PersistView getDefaultView();
	public void delete(PersistViewKey key) throws ALVException;
	public PersistView load(PersistViewKey key) throws ALVException;
	public PersistView save(PersistViewKey key, String name, boolean isDefault, ALVSettings listSettings) throws ALVException;
	public PersistView saveAs(String id, String name, PersistScope scope, boolean isDefault, ALVSettings listSettings) throws ALVException;
}
