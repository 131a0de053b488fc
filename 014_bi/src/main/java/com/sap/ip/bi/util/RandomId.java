package com.sap.ip.bi.util;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Random;

/**
 * Creates random IDs made of digits and latin letters.
 *
 */
public class RandomId
{
    /**
     * The generator of the pseudo random numbers.
     */
    private static Random m_pRandomGenerator = new Random(System.currentTimeMillis());

    /**
     * Prevent instantiation
     */
    private RandomId()
    {
    }
    
    /**
     * Create a Random Id as a <code>String</code>.
     * Each character is one of <code>0-9</code>, <code>a-z</code> or <code>A-Z</code>.
     * 
     * @param length the length of relevant part of the Id.
     * 
     * @return the random Id.
     */
    public static String create(int length)
    {  
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(RandomId.class, length);
        
        // A length of zero or less runs no iterations and appends nothing.
        for(int i=0; i < length; i++)
        {
            char c;
            
            // nextInt(62) yields 0..61. Values 0-9 map to digits, 10-35 to 'a'-'z' and 36-61 to
            // 'A'-'Z'; e.g. 40 gives 'E'.
            int r_i = m_pRandomGenerator.nextInt(62);
            
            if (r_i > 35)
            {
                c = 'A';
                c += (r_i - 36);
            } 
            else if (r_i > 9)
            {
                c = 'a';
                c += (r_i - 10);
            }
            else 
            {
                c = '0';
                c += r_i;
            }   
            
            buffer.append(c);
        }
        String result = buffer.resolveAndRelease();
        return result;
    }
    
    /**
     * Creates a Random Id as a <code>String</code> of the default length.
     * 
     * @return the random Id.
     */
    public static String create()
    {
        return create(16);
    }
}
