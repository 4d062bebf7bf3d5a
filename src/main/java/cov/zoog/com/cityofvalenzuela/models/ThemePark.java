/*
 * An Event subtype that adds no fields or methods.
 */
package cov.zoog.com.cityofvalenzuela.models;

public class ThemePark extends Event{
}
