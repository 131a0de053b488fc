package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri;

import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;

/**
 * <p>
 * A Receiver processes a RRI request that was initiated by the given Sender.
 */
public class Receiver implements IReceiver {

  private IReceiver providerReceiver;

  /**
   * Any argument that is not an IReceiver, including null, leaves providerReceiver null, and the
   * query methods then answer false or null.
   */
  public Receiver(Object providerReceiver) {
    if (providerReceiver instanceof IReceiver) {
      this.providerReceiver = (IReceiver) providerReceiver;
    }
  }

  
  /**
   * Return the provider Sender for the provide IRRINode
   * 
   * @param sender
   * @return the provider Sender
   */
  private ISender getSender(ISender sender) {
    // A consumer-side sender is unwrapped so the provider receiver gets the provider's own sender
    // object. The given sender is passed on unchanged when it is not wrapped, or when the wrapped
    // object is not an ISender.
    if (sender instanceof IObjectProviderAccess) {
      Object providerSender = ((IObjectProviderAccess) sender).getProviderObject();
      if (providerSender instanceof ISender) {
        return (ISender) providerSender;
      }
    }

    return sender;
  }
  
  
  /**
   * Checks if the receiver could be used to process a RRI request with the given Sender.
   * 
   * @param sender the Sender of the RRI request.
   * @return <code>true</code> if the receiver supports the from the Sender initiated RRI request.
   */
  public boolean isApplicable(ISender sender) {
    if (this.providerReceiver == null)
      return false;
    // The sender is unwrapped in the same way here and in processRRI, so the applicability check
    // and the processing see the same object.
    return this.providerReceiver.isApplicable(this.getSender(sender));

  }


  
  /**
   * If the Receiver supports the request and the available data is sufficient
   * it processes a RRI request. If the returning object is 
   * of type IMessage and exceeds a certain severity level an exception can be triggered.
   * <p>
   * With the help of a Result, which is generally the SelectionObject
   * that was used to initiate the request, additional information can be supplied
   * that might influence the execution.
   * This options can be for example dialog or non-dialog mode (if applicable).
   * The Sender is also the SelectionObject that the Receiver should modify as a result of the
   * RRI processing.
   * 
   * @param sender the Sender of the RRI request
   * @return an IResult, which can be used e.g. to trigger exceptions
   */
  public IResult processRRI(ISender sender) {  
    return this.providerReceiver.processRRI(this.getSender(sender));
  }
  

  /**
   * Returns the unique name of the Receiver. This method is always supported.
   * @return the name of this Receiver, or <code>null</code> if no provider receiver exists.
   */
  public String getName() {
    if (this.providerReceiver == null)
      return null;
    return this.providerReceiver.getName();
  }
  

  /**
   * Indicates if an alternative name of this Receiver exists. The alternative name is supposed
   * to be a unique string that is more readable for the end user than the name.
   * If more information is contained, then additional Properties Should be created.
   * 
   * @return <code>true</code> if an alternative name for this Receiver exists.
   */
  public boolean hasAlternativeName() {
    if (this.providerReceiver == null)
      return false;
    return this.providerReceiver.hasAlternativeName();
  }
  
  /**
   * Returns the unique alternative name of the Receiver.
   * This is only supported if <code>hasAlternativeName()</code> returns <code>true</code>.
   * 
   * @return the alternative name for this Receiver
   */
  public String getAlternativeName() {
    if (this.providerReceiver == null)
      return null;
    return this.providerReceiver.getAlternativeName();
  }
  
  
  /**
   * Returns a text that describes the Receiver.
   * The text might be ambiguous, but is supposed to be readable by end users to distinguish Receivers.
   * If more information is contained, then additional Properties Should be created.
   * <p>
   * If no text is availabe null Should be returned.
   * 
   * @return a text that describes the Receiver.
   */
  public String getText() {
    if (this.providerReceiver == null)
      return null;
    return this.providerReceiver.getText();

  }

}
