/*
 * Formula element that points at a whole characteristic, pairing the consumer-side characteristic
 * with a provider formula characteristic. Setting the characteristic also pushes its provider
 * counterpart down to the provider element, and the session anchor comes from the parent formula.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

public class QvFormulaCharacteristic extends QvFormulaElement
    implements IQvFormulaCharacteristic {

  private final IProviderQvFormulaCharacteristic providerFormulaCharacteristic;
  private final IQvFormulaInternal formula;
  private ICharacteristic characteristic;


  public QvFormulaCharacteristic(
      IQvFormulaInternal parentFormula,
      IProviderQvFormulaCharacteristic providerQvFormulaCharacteristic) {
    formula = parentFormula;
    providerFormulaCharacteristic = providerQvFormulaCharacteristic;
  }

  public FormulaElementType getType() {
    return FormulaElementType.CHARACTERISTIC;
  }

  @Override
  public Object getProviderObject() {
    return providerFormulaCharacteristic;
  }

  /**
   * A characteristic element references no single member, so it adds nothing to the used-member
   * list.
   */
  @Override
  void addUsedCharacteristicMembers(
      IModifiableListBase usedMembers) {
  }

  @Override
  public ISessionAnchor getSessionAnchor() {
    return formula.getSessionAnchor();
  }

  /**
   * The characteristic must implement IObjectProviderAccess and expose an IProviderCharacteristic,
   * otherwise the casts throw ClassCastException; the consumer field is assigned before the
   * provider element is updated.
   */
  public void setCharacteristic(ICharacteristic characteristic) {
    this.characteristic = characteristic;
    IProviderCharacteristic providerCharacteristic =
        (IProviderCharacteristic) ((IObjectProviderAccess) this.characteristic)
            .getProviderObject();
    providerFormulaCharacteristic.setCharacteristic(providerCharacteristic);
  }

  @Override
  public ICharacteristic getCharacteristic() {
    return characteristic;
  }

}
