/*
 * Single-method callback that receives an integer position from its caller.
 */
package com.obderex.api;

public interface OnBottomReachedListener {

    public abstract void onBottomReached(int position);

}
