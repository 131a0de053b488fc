/*
 * Holds one change list's number, status and owner as a serializable value, where only the status
 * can change after construction, and only through code in this same package.
 */
package com.sap.ip.buildTools.cons;

import java.io.Serializable;

/**
 * a change list with its number, status and owner
 */
public class ChangeList implements Serializable
{
    static final long serialVersionUID = -1611781378318716754l;
    
    private int number;
    private String status;
    private String user;

    public ChangeList(int number, String status, String user) {
        this.number = number;
        this.status = status;
        this.user = user;
    }
    
    /**
     * Package-private, so only classes in this package can change the status.
     */
    void setStatus(String status) {
        this.status = status;
    }
    
    public int getNumber() {
        return number;
    }
    
    public String getStatus() {
        return status;
    }
    
    public String getUser() {
        return user;
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // For example, number 42, status W and user u render as 42(W,u).
        return sb.append("").append(number).append("(").append(status).append(",").append(user).append(")").toString();
    }
}
