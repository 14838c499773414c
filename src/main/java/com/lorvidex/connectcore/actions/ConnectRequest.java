/*
 * Common base for request objects, holding an optional source id. The setter returns this for
 * chaining.
 */
package com.lorvidex.connectcore.actions;

public abstract class ConnectRequest {

  String mSourceId;

  public String getSourceId() {
    return mSourceId;
  }

  public ConnectRequest setSourceId(String sourceId) {
    this.mSourceId = sourceId;
    return this;
  }
}
