/*
 * Implements the user operations against the cloud API. Each method maps the SDK request to a
 * cloud request object, runs the Retrofit call synchronously and turns the reply into the SDK
 * response type. A failed HTTP status becomes a ConnectCloudException. A successful body is handed
 * to ValueInjector to build the response, and the raw Response is attached to it. The private
 * constructor builds the client once from the Builder, which is the only way to create the
 * service.
 */
package com.lorvidex.connectcore.cloud;

import android.content.Context;
import android.util.Log;

import com.lorvidex.injection.ValueInjector;
import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.ConnectResponse;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.connectcore.actions.GetMasterDataRequest;
import com.lorvidex.connectcore.actions.GetMasterDataResponse;
import com.lorvidex.connectcore.actions.GetUserRequest;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.ResetPasswordRequest;
import com.lorvidex.connectcore.actions.ResetPasswordResponse;
import com.lorvidex.connectcore.actions.SubscribeRequest;
import com.lorvidex.connectcore.actions.SubscribeResponse;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.cloud.request.CreateAccountCloudRequest;
import com.lorvidex.connectcore.cloud.request.GetUserCloudRequest;
import com.lorvidex.connectcore.cloud.request.UpdateUserCloudRequest;
import com.lorvidex.connectcore.cloud.response.CreateAccountCloudResponse;
import com.lorvidex.connectcore.cloud.response.FindUserCloudResponse;
import com.lorvidex.connectcore.cloud.response.GetUserCloudResponse;
import com.lorvidex.connectcore.scv.AuthHeaderInterceptor;
import com.lorvidex.connectcore.scv.model.SocialApplication;
import com.lorvidex.connectcore.scv.model.SocialApplications;
import com.lorvidex.connectcore.token.Token;
import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import retrofit2.Call;
import retrofit2.Response;

public class CloudUserService implements UserService {

    private static final String TAG = "CloudUserService";
    /**
     * Created once in the constructor and shared by every call on this service.
     */
    private CloudAPI mApi;
    /**
     * Fallback source id for createUser, used when the request carries none.
     */
    private String mSource;

    private CloudUserService(Builder builder) {
        mSource = builder.mSource;
        CloudClientFactory cloudClientFactory = new CloudClientFactory(builder.mContext, builder.mClientId, builder.mClientSecret, builder.mSocketTimeout, builder.mConnectionTimeout);
        // A logging interceptor is added only when a level was set on the Builder; otherwise
        // requests are not logged.
        if (builder.mLoggingLevel != null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(builder.mLoggingLevel);
            cloudClientFactory.setLoggingInterceptor(httpLoggingInterceptor);
        }
        mApi = cloudClientFactory.build();
    }

    @Override
    public CreateUserResponse createUser(CreateUserRequest createUserRequest) throws ConnectException, IOException {
        // Email and password go into the constructor; the remaining fields are copied one by one
        // below and may be null.
        CreateAccountCloudRequest cloudRequest = new CreateAccountCloudRequest("patata", createUserRequest.getEmail(), createUserRequest.getPassword());
        cloudRequest.setFirstName(createUserRequest.getFirstName());
        cloudRequest.setLastName(createUserRequest.getLastName());
        // A null source id falls back to the source set on the Builder, else to "source".
        cloudRequest.setSourceId(createUserRequest.getSourceId() == null ? (mSource != null ? mSource : "source") : createUserRequest.getSourceId());
        cloudRequest.setDateOfBirth(createUserRequest.getDateOfBirth());
        cloudRequest.setMinAgeConfirmation(createUserRequest.getMinAgeConfirmation());
        cloudRequest.setPhoneNumber(createUserRequest.getMobileNumber());

        Log.w(TAG, "Scopes are ignored until its implemented at cloud environment!");

        Call<CreateAccountCloudResponse> call = mApi.createUser(cloudRequest);
        Response<CreateAccountCloudResponse> response = call.execute();
        // toResponse throws ConnectCloudException on a failed status, so this method needs no
        // status check of its own.
        return toResponse(CreateUserResponse.class, response);
    }

    @Override
    public FindUserResponse findUser(FindUserRequest findUserRequest) throws IOException, ConnectException {
        Call<FindUserCloudResponse> call = mApi.findUser(findUserRequest.getEmail(), findUserRequest.getMobileNumber());
        Response<FindUserCloudResponse> response = call.execute();

        if (!response.isSuccessful()) {
            throw new ConnectCloudException(response);
        }

        return toResponse(FindUserResponse.class, response);
    }

    /**
     * Builds an instance of clazz by passing the response body to ValueInjector as the sole
     * constructor argument. It then attaches the raw Retrofit response so callers can still read
     * status and headers. A failed status throws before the body is read, so the injector never
     * receives an error reply.
     */
    private <T extends ConnectResponse> T toResponse(Class<T> clazz, Response clientResponse) throws ConnectException {

        List<Object> requestParams = new ArrayList<>();
        if (!clientResponse.isSuccessful()) {
            throw new ConnectCloudException(clientResponse);
        }
        requestParams.add(clientResponse.body());

        ValueInjector injector = new ValueInjector();
        T obj = injector.instantiate(clazz, requestParams.toArray(new Object[requestParams.size()]));
        obj.setResponse(clientResponse);
        return obj;
    }

    @Override
    public GetUserResponse getUser(GetUserRequest getUserRequest) throws IOException, ConnectException {
        // A fresh GetUserCloudRequest supplies the scope query value; from getUserRequest, only
        // the token is sent.
        GetUserCloudRequest request = new GetUserCloudRequest();
        Call<GetUserCloudResponse> call = mApi.getUser(request.getScope(), getUserRequest.getToken());

        Response<GetUserCloudResponse> response = call.execute();

        if (!response.isSuccessful()) {
            throw new ConnectCloudException(response);
        }

        ValueInjector injector = new ValueInjector();
        // Only the body is injected, so the social applications are converted separately below.
        GetUserResponse getUserResponse = injector.instantiate(GetUserResponse.class, response.body());

        String[] socialApps = response.body().getSocialApplications();
        // Skipped for a null or empty array, which leaves the social applications as the injector
        // set them.
        if (socialApps != null && socialApps.length > 0) {
            SocialApplications apps = new SocialApplications();
            for (String app: socialApps) {
                // Each entry must contain a ':'. For example, "app:id" yields
                // SocialApplication("app", "id"), and for "a:b:c" only the first two parts are
                // used.
                String[] splitted = app.split(":");
                apps.add(new SocialApplication(splitted[0], splitted[1]));
            }
            getUserResponse.setSocialApplications(apps);
        }

        getUserResponse.setResponse(response);

        return getUserResponse;
    }

    @Override
    public UpdateUserResponse updateUser(UpdateUserRequest updateUserRequest, Token token) throws ConnectException, IOException {
        // Email goes into the constructor and the other fields are copied from the request, with
        // date of birth read through its getDateOfBith getter.
        UpdateUserCloudRequest cloudRequest = new UpdateUserCloudRequest(updateUserRequest.getEmail());
        cloudRequest.setFirstName(updateUserRequest.getFirstName());
        cloudRequest.setLastName(updateUserRequest.getLastName());
        cloudRequest.setMobileNumber(updateUserRequest.getMobileNumber());
        cloudRequest.setDateOfBirth(updateUserRequest.getDateOfBith());

        // The token becomes the Authorization header, as declared in CloudAPI, so
        // BasicAuthHeaderInterceptor adds nothing to this request.
        Call<UpdateUserResponse> call = mApi.updateUser(cloudRequest, token);
        Response<UpdateUserResponse> response = call.execute();

        if (!response.isSuccessful()) {
            throw new ConnectCloudException(response);
        }

        return toResponse(UpdateUserResponse.class, response);
    }

    @Override
    public SubscribeResponse subscribeUser(SubscribeRequest subscribeRequest) throws ConnectException, IOException {
        return null;
    }

    @Override
    public GetMasterDataResponse getMasterData(GetMasterDataRequest request) throws ConnectException, IOException {
        Log.w("CloudService:", "getMasterData call against SCV_PROD");
        return null;
    }

    @Override
    public void setAuthHeaderInterceptor(AuthHeaderInterceptor interceptor) {

    }

    @Override
    public ResetPasswordResponse resetPassword(ResetPasswordRequest resetPasswordRequest) throws IOException, ConnectException {
        return null;
    }

    /**
     * Collects the settings for the private constructor. Timeouts that are never set stay 0, which
     * CloudClientFactory treats as keeping OkHttp's defaults, and a logging level that is never
     * set leaves logging off.
     */
    public static final class Builder {
        Context mContext;
        String mClientId;
        String mClientSecret;
        Level mLoggingLevel;
        String mSource;
        private int mSocketTimeout;
        private int mConnectionTimeout;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setClientId(String clientId) {
            this.mClientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.mClientSecret = clientSecret;
            return this;
        }

        public Builder setLoggingLevel(Level loggingLevel) {
            this.mLoggingLevel = loggingLevel;
            return this;
        }

        public Builder setSource(String source) {
            this.mSource = source;
            return this;
        }

        /**
         * Each call creates a separate service with its own HTTP client.
         */
        public CloudUserService build() {
            return new CloudUserService(this);
        }

        public Builder setSocketTimeout(int socketTimeout) {
            mSocketTimeout = socketTimeout;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            mConnectionTimeout = connectionTimeout;
            return this;
        }
    }
}
