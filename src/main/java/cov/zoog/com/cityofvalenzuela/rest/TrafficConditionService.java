package cov.zoog.com.cityofvalenzuela.rest;

import cov.zoog.com.cityofvalenzuela.models.Traffic;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * Web service to fetch the traffic conditions from the server.
 */
public interface TrafficConditionService
{

    /**
     * Fetches the traffic conditions.
     * @param response a callback object for asynchronous response.
     */
    @GET("/trafficconditions")
    void getTrafficConditions(Callback<ArrayList<Traffic>> response);

}
