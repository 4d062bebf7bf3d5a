package cov.zoog.com.cityofvalenzuela.rest;

import cov.zoog.com.cityofvalenzuela.models.WeatherForecast;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * Web service to fetch the weather forecast from the server.
 */
public interface WeatherForecastService
{

    /**
     * Fetches the weather forecast.
     * @param callback a callback object for asynchronous response.
     */
    @GET("/weatherforecast")
    void getWeatherForecast(Callback<ArrayList<WeatherForecast>> callback);

}
