package cov.zoog.com.cityofvalenzuela.rest;

import cov.zoog.com.cityofvalenzuela.models.LoginResponse;
import cov.zoog.com.cityofvalenzuela.models.User;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Web Service to fetch data on the API server.
 */
public interface ApiService
{

    /**
     * Logs in the user.
     * @param username the username of the User.
     * @param password the password of the User.
     * @param response a callback object for asynchronous response.
     */
    @FormUrlEncoded
    @POST("/sessions")
    void login(@Field("username") String username, @Field("password") String password, Callback<LoginResponse> response);

    /**
     * Sends the User information for account registration.
     * @param username the username of the User.
     * @param email the email of the User.
     * @param mobileNum the mobile number of the User.
     * @param password the password of the User.
     * @param confirmPassword the password confirmation of the User.
     * @param firstName the first name of the User.
     * @param lastName the last name of the User.
     * @param response a callback object for asynchronous response.
     */
    @FormUrlEncoded
    @POST("/users")
    void register(@Field("username") String username, @Field("email") String email,
        @Field("mobileNum") String mobileNum, @Field("password") String password,
        @Field("confirmPassword") String confirmPassword, @Field("firstName") String firstName,
        @Field("lastName") String lastName, Callback<User> response);

}
