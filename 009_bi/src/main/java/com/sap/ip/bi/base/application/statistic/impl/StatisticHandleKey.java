/*
 * Mutable lookup key pairing a handle type and a number; equality compares the type by identity
 * and the number by value.
 */
package com.sap.ip.bi.base.application.statistic.impl;

import com.sap.ip.bi.base.application.statistic.StatisticHandleType;

/**
 * The class implement the handle keys.
 */
public class StatisticHandleKey {
    StatisticHandleType type;
    int number;

    void set(StatisticHandleType type, int number){
        this.number = number;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (obj instanceof StatisticHandleKey) {
            StatisticHandleKey key = (StatisticHandleKey) obj;
            return (this.number == key.number && this.type == key.type);
        }
        return false;
    }

    public int hashCode() {
        // Throws NullPointerException if the type was never set.
        return (type.hashCode() << 12) + number;
    }
}
