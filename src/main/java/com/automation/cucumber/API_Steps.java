/*
 * Cucumber step definitions that build one HTTP request from separate steps and send it with
 * OkHttp. The fields carry state between steps: url and path build the address, Content-Type and
 * Request Body set the payload, method picks the verb, and send runs the call synchronously,
 * keeping the response.
 */
package com.automation.cucumber;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.cucumber.java.en.When;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class API_Steps {
    OkHttpClient client = new OkHttpClient().newBuilder()
            .build();
    MediaType ContentType=null;
    RequestBody body=null;
    String url=null;
    Response response=null;
    String methodName=null;
	


    @Given("url {string}")
    public  void url (String value)
    {
        url=value;
    }
    @Given("path {string}")
    public  void path (String value)
    {
        url=url+value;
    }
    @When("method {string}")
    public void method (String value) {
       methodName=value;
    }
    @And("send")
    public void send() throws IOException {
        // Content-Type must come first; if ContentType is null, toString throws
        // NullPointerException. OkHttp rejects a body on GET and a missing body on POST.
        Request request = new Request.Builder()
                .url(url)
                .method(methodName, body)
                .addHeader("Accept","application/json")
                .addHeader("Content-Type", ContentType.toString())
                .build();
        response = client.newCall(request).execute();
    }
    @And("Request Body {string}")
    public void Request_Body (String value) {
        // Uses the ContentType set so far, so Content-Type must come before Request Body.
        body = RequestBody.create(ContentType,value);
    }
    @And("Content-Type {string}")
    public void Content_Type (String value) {
        ContentType = MediaType.parse(value);
    }
    
   
}
