package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The <code>BigDecimalFactory</code> is used to create implementations of 
 * {@link java.math.BigDecimal} items. This class and its {@link #getInstance()}
 * mechanism can be use to provide an indirection between <code>BigDecimal</code>
 * items in the MobileEngine API and the real type that will be used in 
 * your application.
 * <p>
 * This {@link BigDecimalFactory#getInstance} mechanism can be used like shown 
 * below:
 * <ol>
 *   <li>Create your own implementation of <code>BigDecimal</code>. Let's 
 *     call it <code>MyBigDecimalImpl</code>
 *   </li>
 *   <li>
 *     Extend the <code>BigDecimalFactory</code> and implement the
 *     abstract methods
 *   </li>
 *   <li>
 *      Set the configuration value of 
 *      <code>MobileEngine.BigDecimalFactory.Implementation :</code> to the 
 *      full name of your factory class
 *  </li>
 * </ol>
 * 
 * In your real application code use the following call <code>create()</code> 
 * to get your <code>MyBigDecimalImpl</code> instance:
 * <code>BigDecimalFactory.getInstance().create("12345")</code>
 * <p>
 * Whenever you need a new implementation instance of <code>BigDecimal</code>
 * call the {@link BigDecimalFactory#getInstance()} method to get the current
 * factory and use the <code>create()</code> method of this factory instance.
 */
public abstract class BigDecimalFactory {
    
	/**
	 * This is created on the first getInstance call and kept until _getNewInstance clears it.
	 */
	private static BigDecimalFactory instance;
    
    private static final String configurationKey = "MobileEngine.BigDecimalFactory.Implementation";
    
	private static final Trace TRACE = Trace.getInstance("MI/API/Services");
    
	/**
	 * These Class objects are cached by loadClass on first use and are only used for names in
	 * trace messages.
	 */
	static Class defaultBigDecimalFactoryImplClass;
	static Class bigDecimalFactoryClass;
    
    
    
    /**
     * Get the instance of the class. The first call to this method creates
     * the factory configured under <code>MobileEngine.BigDecimalFactory.Implementation</code>,
     * or the default factory if none is configured or it cannot be created.
     * 
     * @return a <code>BigDecimalFactory</code> object
     */
    public static final BigDecimalFactory getInstance() {
        if (instance == null) {
            Configuration c = Configuration.getInstance();
            String implementationClassName;
            // The empty default makes a missing key behave like an empty value, and both select
            // the default factory.
            implementationClassName = c.getProperty(configurationKey,"");
            // A null or empty name skips reflection completely and uses
            // DefaultBigDecimalFactoryImpl.
            if (implementationClassName == null || implementationClassName.length() < 1) {
                instance = new DefaultBigDecimalFactoryImpl();
            } else {
                try {
                    // Any exception from loading, constructing or type-checking the configured
                    // class is caught below. The default factory is then used, so getInstance does
                    // not throw for a bad configuration.
                    instance = createFactoryInstance(implementationClassName);
                } catch (Exception e) {
					// The default class name for the message is resolved through the cached field,
					// so loadClass runs at most once.
					TRACE.logException(50, "Error while creating BigDecimalFactory implementation for \"" + implementationClassName + 
                                 "\". Using default default implementation " + 
                                 (defaultBigDecimalFactoryImplClass==null ? 
                                  (defaultBigDecimalFactoryImplClass = loadClass("com.sap.ip.me.api.services.BigDecimalFactory$DefaultBigDecimalFactoryImpl")) :defaultBigDecimalFactoryImplClass).getName(), 
                                 e, true);
                    instance = new DefaultBigDecimalFactoryImpl();
                }
            }
			// The level is checked first, so the message string is only built when it will be
			// written.
			if (TRACE.isLogging(70)) {
				TRACE.log(70, "Using \"" + instance.getClass().getName() + "\" implementation of " + 
                      (bigDecimalFactoryClass==null ? (bigDecimalFactoryClass=loadClass("com.sap.ip.me.api.services.BigDecimalFactory")):bigDecimalFactoryClass).getName());
            }
        }
        return instance;
    }
    
    /**
     * Discards the current instance and creates a new one.
     * @return a BigDecimalFactory object
     */
    final static BigDecimalFactory _getNewInstance(){
      // Clearing the field makes getInstance read the configuration again, so a changed key takes
      // effect.
      instance=null;
      return getInstance();
    }
    
    private final static BigDecimalFactory createFactoryInstance(String implementationClassName) 
                                                                           throws Exception{
        Object result = null;
        // Class.forName throws ClassNotFoundException for an unknown name, and getInstance turns
        // that into the default factory.
        Class decimalFactoryImplClass = Class.forName(implementationClassName);
        if (implementationClassName==null){
            throw new IllegalArgumentException("Can not load class " + implementationClassName);
            
        }
        // With no arguments, getConstructor finds only a public no-arg constructor and otherwise
        // throws NoSuchMethodException.
        Constructor constructor = decimalFactoryImplClass.getConstructor();
        if (constructor==null){
             StringBuffer listOfAvailableConstructors = new StringBuffer();
             Constructor[] availableConstructors = decimalFactoryImplClass.getConstructors();
             for(int i=0; i<availableConstructors.length; i++){
                 if (i>0){
                     listOfAvailableConstructors.append(", ");
                 }
                 listOfAvailableConstructors.append(availableConstructors[i].toString());
             }
           throw new IllegalArgumentException("Class " + decimalFactoryImplClass.getName() + 
                 " does not have an public empty constructor. Available constructors are: " + listOfAvailableConstructors);
            
        }
        // A null argument array is treated as no arguments, which matches the no-arg constructor.
        result = constructor.newInstance(null);
        if (result==null)
            throw new IllegalArgumentException("Error while creating BigDecimalFactory using class " + decimalFactoryImplClass + " with constructor " + constructor);
        // The type is checked only after construction, so the configured class's constructor runs
        // even when the class is rejected.
        if (!(result instanceof BigDecimalFactory))
            throw new IllegalArgumentException("Class " + decimalFactoryImplClass.getName() + " is not a subclass of " + 
                    (bigDecimalFactoryClass==null? (bigDecimalFactoryClass=loadClass("com.sap.ip.me.api.services.BigDecimalFactory")):bigDecimalFactoryClass).getName());
        return (BigDecimalFactory) result;
    }
    
    /**
     *  Returns a BigDecimal whose value is equal to that represented by the string val
     *  @param val a numerical BigDecimal in decimal format
     */
    public abstract BigDecimal create(String val);
    
    /**
     *  Translates a double into a BigDecimal. 
     *  @param val the double value to be converted
     */
    public abstract BigDecimal create(double val);
    
    /**
     *  Translates a BigInteger into a BigDecimal instance, with a scale of zero. 
     *  @param val the BigInteger with the unscaled value to be used
     */
    public abstract BigDecimal create(BigInteger val);
    
    /**
     *  Translates a BigInteger unscaled value and an int scale into a BigDecimal.
     *  @param val the BigInteger with the unscaled value to be used.
     *  @param scale the scale
     *  @throws java.lang.NumberFormatException if scale is negative
     */
    public abstract BigDecimal create(BigInteger val, int scale) 
                                        throws NumberFormatException;
    
    /**
     *  Translates a long unscaled value and a int scale into a BigDecimal.
     * <br>
     * The value of the BigDecimal is (val × 10^-scale).
     * @param val a long unscaled value.
     * @param scale a int scale.
     * @throws java.lang.NumberFormatException if scale is negative
     */
    public abstract BigDecimal create(long val, int scale)  
                                         throws NumberFormatException;
    
    /**
     *  Translates a long value into a BigDecimal with a scale of zero.
     * @param val value of the BigDecimal.
     */
    public abstract BigDecimal create(long val)  
                                            throws NumberFormatException;
    
    /**
     * This turns the checked ClassNotFoundException into an unchecked error, so the method can be
     * used inside expressions.
     */
    static Class loadClass(String className) {
      try{
        return Class.forName(className);
      }catch(ClassNotFoundException e){
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    
    /**
     * Every create overload hands its arguments straight to java.math.BigDecimal without changing
     * them.
     */
    private final static class DefaultBigDecimalFactoryImpl extends BigDecimalFactory{
        
        DefaultBigDecimalFactoryImpl(){
            
        }
        
        public BigDecimal create(String val){
            return new BigDecimal(val);
        }
        
        public BigDecimal create(double val){
            // The exact binary value of the double is kept, so 0.1 gives
            // 0.1000000000000000055511151231257827021181583404541015625.
            return new BigDecimal(val);
        }
        
        public BigDecimal create(BigInteger val){
            return new BigDecimal(val);
        }
        
        public BigDecimal create(BigInteger val, int scale)
                                             throws NumberFormatException{
            // The value is val × 10^-scale. For example, 12345 with scale 2 gives 123.45.
            return new BigDecimal(val, scale);
        }
        
        public BigDecimal create(long val, int scale) 
                                            throws NumberFormatException{
            // valueOf(12345, 2) gives 123.45, with the unscaled value 12345 and scale 2.
            return BigDecimal.valueOf(val, scale);
        }
        
        public BigDecimal create(long val)
                                           throws NumberFormatException{
            return BigDecimal.valueOf(val);
        }

    }
}
