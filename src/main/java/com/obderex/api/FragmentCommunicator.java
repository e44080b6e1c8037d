/*
 * Callback contract that maps an integer position to an integer result.
 */
package com.obderex.api;

public interface FragmentCommunicator {
    public int fragmentContactActivity(int pos);
}
