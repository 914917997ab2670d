/*
 * One-method callback taking any number of untyped arguments, usable as a lambda.
 */
package com.example.projectcollection2.listener;

/**
 * A general callback; each caller decides what the arguments are.
 */
public interface OnCustomListener {
    void OnCustom(Object... os);
}
