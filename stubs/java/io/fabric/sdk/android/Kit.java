// Stand-in for the Fabric SDK (not served by Maven Central): called members only.
package io.fabric.sdk.android;

public abstract class Kit {
}
