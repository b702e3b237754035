/*
 * Hands one value of type T to whoever registered.
 */
package com.renrovan.popchat.listener;

public interface ValueListener<T> {
    void onValue(T value);
}
