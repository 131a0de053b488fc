/*
 * Holds one saved view: its key, description, default flag and the ALVSettings it captures. Each
 * constructor chains to the next smaller one, so every instance sets its key through setKey.
 * Because that setter is protected, outside the package only subclasses can replace the key after
 * construction, while the other fields have public setters.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.model.ALVSettings;

import java.io.Serializable;

public class PersistView implements Serializable {

    /**
     * Serializing an instance also needs its key and, when set, its ALVSettings object to be
     * serializable.
     */
    private static final long serialVersionUID = 1997949338505205032L;

    /**
     * View key
     */
    private PersistViewKey viewKey;

    /**
     * View description
     */
    private String description;

    /**
     * View default attribute
     */
    private boolean isDefault;

    /**
     * ALVSettings element representing corresponding view
     */
    private ALVSettings view;

    public PersistView(PersistViewKey viewKey) {
      super();
      setKey(viewKey);
    }

    public PersistView(PersistViewKey viewKey, String description, boolean isDefault) {
      this(viewKey);
      setDescription(description);
      setIsDefault(isDefault);
    }

    public PersistView(PersistViewKey viewKey, String description, boolean isDefault, ALVSettings view) {
      this(viewKey, description, isDefault);
      setView(view);
    }

    protected void setKey(PersistViewKey viewKey) {
      this.viewKey = viewKey;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setIsDefault(boolean isDefault) {
      this.isDefault = isDefault;
    }

    public void setView(ALVSettings view) {
      this.view = view;
    }

    public PersistViewKey getKey() {
      return viewKey;
    }

    public String getDescription() {
      return description;
    }

    public boolean getIsDefault() {
      return isDefault;
    }

    public ALVSettings getView() {
      return view;
    }

}
