package cov.zoog.com.cityofvalenzuela.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Used to create and get instances of Retrofit's services.
 */
public class RestClient
{

    private final String BASE_URL = System.getProperty("BASE_URL", "http://api-server.example");
    private final String COV_SERVER_URL = System.getProperty("COV_SERVER_URL", "http://203.0.113.10");

    private ApiService apiService;
    private PostService documentService;

    private TrafficConditionService trafficConditionService;
    private WeatherForecastService weatherForecastService;

    public RestClient()
    {
        Gson gson = new GsonBuilder().create();

        // Request bodies of this service carry passwords, so they are not logged.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(BASE_URL)
                .setClient(new MyUrlConnectionClient())
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setConverter(new GsonConverter(gson))
                .build();
        apiService = restAdapter.create(ApiService.class);

        RestAdapter restAdapterDocuments = new RestAdapter.Builder()
                .setEndpoint(COV_SERVER_URL)
                .setClient(new MyUrlConnectionClient())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new GsonConverter(gson))
                .build();
        documentService = restAdapterDocuments.create(PostService.class);

        createTrafficCondition(gson);
        createWeatherForecast(gson);
    }

    private void createTrafficCondition(Gson gson)
    {
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(COV_SERVER_URL)
                .setClient(new MyUrlConnectionClient())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new GsonConverter(gson)).build();
        trafficConditionService = adapter.create(TrafficConditionService.class);
    }

    private void createWeatherForecast(Gson gson)
    {
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(COV_SERVER_URL)
                .setClient(new MyUrlConnectionClient())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new GsonConverter(gson)).build();
        weatherForecastService = adapter.create(WeatherForecastService.class);
    }

    /**
     * Returns an instance of the Rest instance of ApiService
     * @return an instance of the Rest instance of ApiService.
     */
    public ApiService getApiService()
    {
        return apiService;
    }

    /**
     * Returns an instance of the Rest instance of PostService
     * @return an instance of the Rest instance of PostService.
     */
    public PostService getDocumentService()
    {
        return documentService;
    }

    /**
     * @return an instance of the TrafficConditionService.
     */
    public TrafficConditionService getTrafficConditionService()
    {
        return trafficConditionService;
    }

    /**
     * @return an instance of the WeatherForecastService.
     */
    public WeatherForecastService getWeatherForecastService()
    {
        return weatherForecastService;
    }

}
