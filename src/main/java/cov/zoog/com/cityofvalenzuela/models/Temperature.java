/*
 * Holds a max and a min value, both as plain strings.
 */
package cov.zoog.com.cityofvalenzuela.models;

public class Temperature {

    public String max;
    public String min;
}
