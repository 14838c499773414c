package core;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.configuration.ServiceHosts;

/**
 * Base of the SCV / PingFederate clients: the service URLs of one environment. Each URL goes
 * through ServiceHosts, so the "com.lorvidex.connect.serviceHost" setting points it at another
 * server (scheme, host and port) and keeps its path.
 */
public abstract class BaseClient {

    /** SCV REST services root; request paths such as "account/emailLookUp" follow it. */
    protected final String BASE_URL;
    /** PingFederate token endpoint (resource owner password and refresh grants). */
    protected final String RESOURCE_OWNER_URL;
    /** PingFederate token revocation endpoint. */
    protected final String LOGOUT_URL;

    protected final Environment environment;

    public BaseClient(Environment environment) {
        this.environment = environment;
        BASE_URL = scvUrl(environment);
        RESOURCE_OWNER_URL = pingFederateUrl(environment) + "token.oauth2";
        LOGOUT_URL = pingFederateUrl(environment) + "revoke_token.oauth2";
    }

    public static String scvUrl(Environment environment) {
        String url;
        if (environment == Environment.DEV) {
            url = "https://scv-dev.brand.example/scvRESTServices/";
        } else if (environment == Environment.DEVTEST) {
            url = "https://scvdev-test.brand.example/scvRESTServices/";
        } else if (environment == Environment.STAGING) {
            url = "https://stg.srs.brand.example/scvRESTServices/";
        } else {
            url = "https://srs.brand.example/scvRESTServices/";
        }
        return ServiceHosts.resolve(url);
    }

    public static String pingFederateUrl(Environment environment) {
        String url;
        if (environment == Environment.DEV || environment == Environment.DEVTEST) {
            url = "https://dev.pf.brand.example/as/";
        } else if (environment == Environment.STAGING) {
            url = "https://stg.pf.brand.example/as/";
        } else {
            url = "https://pf.brand.example/as/";
        }
        return ServiceHosts.resolve(url);
    }
}
