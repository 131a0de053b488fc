/*
 * Maps the graphics switches onto ALVSettings: the enabled flag and the chart type are stored in
 * the settings, and each change is followed by a list refresh. Chart types cross between the
 * public AlvGraphicsType and the internal GraphicsType by matching description strings.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.GraphicsType;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.configuration.api.AlvGraphicsType;
import com.sap.ip.bi.alv.configuration.api.IAlvGraphics;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

public class AlvGraphics implements IAlvGraphics {

   private ALVSettings alvSettings = null;
   private IWDNode dataNode = null;
   private ALVController controller = null;

   public AlvGraphics(ALVSettings alvSettings, ALVController controller,
         IWDNode dataNode) {

      this.alvSettings = alvSettings;
      this.dataNode = dataNode;
      this.controller = controller;
   }

   public void setEnabled(boolean enabled) {
      alvSettings.setGraphicsAllowed(enabled);
      controller.refreshList();
   }

   public boolean getEnabled() {
      return alvSettings.getGraphicsAllowed();
   }

   public void setGraphicsType(AlvGraphicsType alvGraphicsType) {
      // The internal type is looked up by the public type's description, so both types must share
      // the same description strings for the conversion to find a match.
      GraphicsType gType = GraphicsType.valueOf(alvGraphicsType
            .getDescription());
      alvSettings.setGraphicsType(gType);

      controller.refreshList();
   }

   public AlvGraphicsType getGraphicsType() {
      GraphicsType gType = alvSettings.getGraphicsType();
      // Reverse mapping, again by description; it reads whatever type is currently held in the
      // settings.
      AlvGraphicsType alvType = AlvGraphicsType.valueOf(gType.getDescription());
      return alvType;
   }

}
