package common;

import com.lorvidex.common.environment.Environment;

import core.BaseClient;

/**
 * Base of the load-proxy interceptor: the SCV and PingFederate URLs of the environment (the same
 * ones the clients call), whose prefixes the interceptor swaps for the proxy's.
 */
public abstract class BaseProxyInterceptor {

    protected final String BASE_URL;
    protected final String RESOURCE_OWNER_URL;

    public BaseProxyInterceptor(Environment environment) {
        BASE_URL = BaseClient.scvUrl(environment);
        RESOURCE_OWNER_URL = BaseClient.pingFederateUrl(environment) + "token.oauth2";
    }
}
