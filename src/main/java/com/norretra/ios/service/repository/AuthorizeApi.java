/*
 * Declares the authorization call: authorize posts the request model as the JSON body to
 * Id/Authorize and returns the response model.
 */
package com.norretra.ios.service.repository;

import com.norretra.ios.service.repository.model.req.AuthorizeReqModel;
import com.norretra.ios.service.repository.model.resp.AuthorizeRespModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthorizeApi {

    /**
     * Read once when the interface is initialised, then extended with the secured API path.
     */
    String BASE_URL = System.getProperty("api.base.url", "https://api.example") + "/securedapp/api/";

    @POST("Id/Authorize")
    Call<AuthorizeRespModel>
    authorize(@Body AuthorizeReqModel authorizeReqModel);




}
