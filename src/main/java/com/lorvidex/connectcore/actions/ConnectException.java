/*
 * Carries the HTTP status code plus a server error code and message from a failed call. The
 * Response constructor reads the error body as JSON and hands it to subclass parsers, which decide
 * the JSON layout. Setters return this so fields can be chained after construction.
 */
package com.lorvidex.connectcore.actions;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class ConnectException extends Exception {

  public static final String ERROR_INVALID_OLD_PASSWORD = "invalid_old_password";
  private int httpCode;
  private String serverError;
  private String serverMessage;

  public ConnectException(Response response) {
    httpCode = response.code();
    try {
      // A missing body is sent into the same catch as a read or JSON failure, so every failure
      // ends with the placeholder values.
      if (response.errorBody() == null) {
        throw new IOException("no error body");
      }
      JSONObject errorJson = new JSONObject(response.errorBody().string());
      serverError = parseServerErrorCode(errorJson);
      serverMessage = parseServerErrorMessage(errorJson);
    } catch (JSONException | IOException e) {
      serverError = "could not parse";
      serverMessage = "could not parse";
    }
  }

  public ConnectException(int httpCode, String serverError, String serverMessage) {
    this.httpCode = httpCode;
    this.serverError = serverError;
    this.serverMessage = serverMessage;
  }

  public int getHttpCode() {
    return httpCode;
  }

  public ConnectException setHttpCode(int httpCode) {
    this.httpCode = httpCode;
    return this;
  }

  public String getServerError() {
    return serverError;
  }

  public ConnectException setServerError(String serverError) {
    this.serverError = serverError;
    return this;
  }

  public String getServerMessage() {
    return serverMessage;
  }

  public ConnectException setServerMessage(String serverMessage) {
    this.serverMessage = serverMessage;
    return this;
  }

  @Error
  public String getError() {
    return null;
  }

  @Override
  public String toString() {
    return "ConnectException{" +
        "httpCode=" + httpCode +
        ", serverError='" + serverError + '\'' +
        ", serverMessage='" + serverMessage + '\'' +
        '}';
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface Error {
  }

  /**
   * Called from the superclass constructor before subclass field initializers run, so
   * implementations must work from the JSON alone.
   */
  protected abstract String parseServerErrorCode(JSONObject errorJson)
      throws JSONException;

  protected abstract String parseServerErrorMessage(JSONObject errorJson)
      throws JSONException;
}
