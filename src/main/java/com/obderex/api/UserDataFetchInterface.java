/*
 * Callback that receives the whole Retrofit response for contact data, leaving status and body
 * checks to the implementer.
 */
package com.obderex.api;

import com.obderex.model.ResponseContact;

import retrofit2.Response;

public interface UserDataFetchInterface {
    public void getUserData(Response<ResponseContact> response);
}
