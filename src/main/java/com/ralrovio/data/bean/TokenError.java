package com.ralrovio.data.bean;

/**
 * Declares a data class with nothing in it: no fields or methods.
 */
public class TokenError {
}
