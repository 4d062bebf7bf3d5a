/*
 * Retrofit GET on the /daily path: the options map becomes query parameters and the parsed
 * WeatherForecast comes back through the callback.
 */
package cov.zoog.com.cityofvalenzuela.ApiInterface;

import cov.zoog.com.cityofvalenzuela.models.WeatherForecast;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface WeatherInterface {
    @GET("/daily")
    public void getWeatherForecast(@QueryMap Map<String, String> options, Callback<WeatherForecast> cb);
}
