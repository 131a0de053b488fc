/*
 * Receives JMS text messages, acknowledges each one, reads its body as an image name and runs
 * ProcessCreateEmptyImageWithPersistence for that name within onMessage.
 */
package com.sap.ip.mi.insttoolkit.mdb;

import com.sap.ip.me.insttoolkit.session.ProcessCreateEmptyImageWithPersistence;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

/**
 *
 * This class is a JMS listener. A received message triggers the method
 * <code>onMessage</code>, which starts the creation of an empty image with
 * persistence for the image name carried in the message.
 */
public class CreateEmptyImageBean implements MessageDrivenBean, MessageListener {
  private MessageDrivenContext context;

  public void ejbCreate() {
  }

  public void onMessage(Message msg) {
    // The cast is outside the try, so a message that is not a TextMessage ends onMessage with
    // ClassCastException rather than reaching the catch.
    TextMessage textMsg = (TextMessage) msg;
    try {
      // Acknowledgement happens before the work starts; a JMSException here or from getText is
      // swallowed and nothing runs.
      textMsg.acknowledge();    	
      // extract the image name from the message
      String imageName = textMsg.getText();
	  ProcessCreateEmptyImageWithPersistence action = new ProcessCreateEmptyImageWithPersistence(imageName);  
	  action.run();
    } 
    catch (JMSException jmsEx) {
    }
  }

  public void setMessageDrivenContext(MessageDrivenContext ctx) {
    context = ctx;
  }

  public void ejbRemove() {
  }
}
