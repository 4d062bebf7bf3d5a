package cov.zoog.com.cityofvalenzuela.models;

/**
 * The registration reply; only its arrival is used, so no field of it is read.
 */
public class User {
}
