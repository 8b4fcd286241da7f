/*
 * Contract for chained add, toString and build, implemented by ExtraBuilder.Builder.
 */
package com.pelmerex.util;

public interface ExtraParams {
    interface Builder{
        Builder add(String key,String value);
        String toString();
        ExtraParams build();
    }
}
