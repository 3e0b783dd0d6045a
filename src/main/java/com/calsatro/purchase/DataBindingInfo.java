/*
 * Empty class with only a public no-argument constructor.
 */
package com.calsatro.purchase;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
