package cov.zoog.com.cityofvalenzuela.models;

/**
 * One day of the forecast. Gson fills temperature, main and description from the JSON; day is set
 * by the app ("1" is Sunday through "7" Saturday).
 */
public class WeatherForecast {

    private Temperature temperature;
    private String main;
    private String description;
    private String day;

    public WeatherForecast(Temperature temperature, String main, String description, String day) {
        this.temperature = temperature;
        this.main = main;
        this.description = description;
        this.day = day;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }

    public String getDay() {
        return day;
    }
}
