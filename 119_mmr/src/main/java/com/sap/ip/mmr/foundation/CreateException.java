package com.sap.ip.mmr.foundation;

/**
 * This holds the message codes for failed creation as constants.
 */
public class CreateException extends JmiException {

	private static final long serialVersionUID = 238191345572018052L;

// Message codes for CreateException mapped here
  public static final String CREATE_STRUCTURE_ERROR = "2600";
  public static final String CREATE_INSTANCE_ERROR  = "2601";


  /**
   * Constructs an instance of the CreateException class using a message specified by its message id.
   * @param s message id
   */
  public CreateException(String s) {
    // s is a message id such as CREATE_INSTANCE_ERROR, not message text.
    super(s);
  }

  public CreateException(String s, Object [] o) {
    super(s,o);
  }
}
