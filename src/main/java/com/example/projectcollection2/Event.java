/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.example.projectcollection2;

public class Event {
}
