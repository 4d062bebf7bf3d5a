package cov.zoog.com.cityofvalenzuela.rest;

import cov.zoog.com.cityofvalenzuela.models.Event;
import cov.zoog.com.cityofvalenzuela.models.News;
import cov.zoog.com.cityofvalenzuela.models.SchoolUpdate;
import cov.zoog.com.cityofvalenzuela.models.ThemePark;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * Web service to fetch posts from the web CMS.
 */
public interface PostService
{

    /**
     * Fetches all existing news.
     * @param response a callback object for asynchronous response.
     */
    @GET("/posts?documentId=5530cc0a807da77235b9feb1&sort=createdAt%20DESC")
    void getNews(Callback<ArrayList<News>> response);

    /**
     * Fetches all existing events.
     * @param response a callback object for asynchronous response.
     */
    @GET("/posts?documentId=5534d383d879823536243fb9&sort=createdAt%20DESC")
    void getEvents(Callback<ArrayList<Event>> response);

    /**
     * Fetches all existing school updates.
     * @param response a callback object for asynchronous response.
     */
    @GET("/posts?documentId=5534dd4dd879823536243fba&sort=createdAt%20DESC")
    void getSchoolUpdates(Callback<ArrayList<SchoolUpdate>> response);

    /**
     * Fetches all existing theme park events.
     * @param response a callback object for asynchronous response.
     */
    @GET("/posts?documentId=55475094f91a537456365f8a&sort=createdAt%20DESC")
    void getThemeParkEvent(Callback<ArrayList<ThemePark>> response);

}
