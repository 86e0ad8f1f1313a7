/*
 * Declares an empty public class with no fields or methods.
 */
package com.vellenia.oneenchant;

public class Config {
}
