package cov.zoog.com.cityofvalenzuela.models;

/**
 * Adds nothing to Post and serves only as a distinct type.
 */
public class News extends Post {
}
