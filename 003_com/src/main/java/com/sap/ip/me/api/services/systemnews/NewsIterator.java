package com.sap.ip.me.api.services.systemnews;

/**
 * used to iterate over system news messages
 * 
 */
public abstract class NewsIterator
{
  
  /** 
   * el metodo next para obtener el elemento siguiente.
   * 
   * @return  el siguiente elemento.
   */
  public abstract Message next();
  
  /**
   * verifica si todavía hay más elementos.
   * 
   * @return  true si todavia hay más
   */
  public abstract boolean hasNext();
  
}
