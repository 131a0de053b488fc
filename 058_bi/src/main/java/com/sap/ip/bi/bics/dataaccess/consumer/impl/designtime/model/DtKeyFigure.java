/*
 * Design-time key figure that passes its provider key figure to DtObject and adds no behaviour of
 * its own.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtKeyFigure;

public class DtKeyFigure extends DtObject<IProviderDtKeyFigure> implements IDtKeyFigure {
   public DtKeyFigure(IProviderDtKeyFigure providerKeyFigure) {
      super(providerKeyFigure);
   }
}
