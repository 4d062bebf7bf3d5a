package cov.zoog.com.cityofvalenzuela.rest;

import retrofit.client.UrlConnectionClient;

/**
 * The HTTP client that RestClient gives every RestAdapter: Retrofit's HttpURLConnection client.
 */
public class MyUrlConnectionClient extends UrlConnectionClient {
}
