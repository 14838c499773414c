/*
 * Mutable record of one clock-sync measurement: client send time, server timestamp, receive time
 * and an offset. The two-argument constructor fills only serverTimestamp and receivedAt and leaves
 * sentAt and offset at zero. The copy constructor and copyFrom duplicate all four fields, so a
 * held sample can be updated without sharing state with another.
 */
package com.lorvidex.confirmed.data.socket;

class TimingSample {
    private long sentAt;
    private long serverTimestamp;
    private long receivedAt;
    private long offset;

    public TimingSample(long serverTimestamp, long receivedAt) {
        this.serverTimestamp = serverTimestamp;
        this.receivedAt = receivedAt;
    }

    TimingSample() { }

    TimingSample(TimingSample other) {
        copyFrom(other);
    }

    /**
     * Copies field by field, so afterwards the two samples change independently.
     */
    public void copyFrom(TimingSample other) {
        sentAt = other.sentAt;
        serverTimestamp = other.serverTimestamp;
        receivedAt = other.receivedAt;
        offset = other.offset;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public long getSentAt() {
        return sentAt;
    }

    public long getOffset() {
        return offset;
    }

    public void setSentAt(long sentAt) {
        this.sentAt = sentAt;
    }

    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public void setReceivedAt(long receivedAt) {
        this.receivedAt = receivedAt;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
