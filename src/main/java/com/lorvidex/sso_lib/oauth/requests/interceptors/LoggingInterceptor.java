/*
 * Debug interceptor that prints a request's method, URL, headers and body to standard output, then
 * the response's code, message and body. It returns the response it got from the chain.
 */
package com.lorvidex.sso_lib.oauth.requests.interceptors;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

	/** The Unicode charset used for HTTP requests and responses. */
	 private static final Charset UTF8 = Charset.forName("UTF-8");
	@Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        
        System.out.println("Request:");
        System.out.print(request.method()+" ");
        System.out.println(request.url());
    
        System.out.print(request.headers().toString());
    
        System.out.println(bodyToString(request.body()));
        
        System.out.println("Response:");
        // The request goes out only after "Response:" is printed, so any network delay falls
        // between that line and the status code.
        Response response = chain.proceed(request);
        
        System.out.println(response.code());
        
        System.out.println(response.message());
        
        System.out.println(bodyToString(response.body()));
        return response;
    }
	
	 /**
	  * A null body prints as an empty string, and a write failure prints fixed text instead of
	  * aborting the call. writeTo copies the body into a separate Buffer to decode it as UTF-8.
	  */
	 private static String bodyToString(final RequestBody requestBody) {
		    if (requestBody == null) {
		    	return "";
		    }
		    try {
		      final Buffer buffer = new Buffer();
		      requestBody.writeTo(buffer);
		      return buffer.readUtf8();
		    }
		    catch (final IOException e) {
		    	return "Error loggin body"; 
		    }
		  }
	
	 private static String bodyToString(final ResponseBody requestBody) {
		   Buffer buffer = new Buffer();
		  return buffer.readByteString().string(UTF8);
		  }
}
