/*
 * Declares a data class with no fields, constructors or methods.
 */
package com.ralrovio.data.bean;

public class CatalogBean {
}
