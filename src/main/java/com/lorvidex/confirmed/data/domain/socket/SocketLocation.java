/*
 * Location state sent over the socket (id, status, two times) plus one string field whose rotated
 * form getKey returns. getKey turns that string right by id modulo its length, one character per
 * shift call, and toString prints every field.
 */
package com.lorvidex.confirmed.data.domain.socket;

public class SocketLocation {
    private int id;
    private String status;
    private long time;
    private long scheduledTime;

    // Field name is the JSON key sent by the server
    private String _5i7jU5wgL3IEzeFk_;

    @Override
    public String toString() {
        return "SocketLocation{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", time='" + time + '\'' +
                ", scheduledTime='" + scheduledTime + '\'' +
                ", _5i7jU5wgL3IEzeFk_='" + _5i7jU5wgL3IEzeFk_ + '\'' +
                '}';
    }

    public String getKey() {
        if (_5i7jU5wgL3IEzeFk_ == null || _5i7jU5wgL3IEzeFk_.equals("")) {
            return "";
        }

        String key = _5i7jU5wgL3IEzeFk_;
        // With a four-character value abcd and id 6, off is 2, so two shifts give dabc and then
        // cdab. A negative id gives a negative off in Java, so the loop does not run and the value
        // comes back unrotated. The empty check above also keeps the modulo from dividing by zero.
        int off = id % key.length();

        for (int i = 0; i < off; i++) {
            key = shift(key);
        }

        return key;
    }

    /**
     * Moves the last character to the front, so input must not be empty.
     */
    private String shift(String input) {
        return input.charAt(input.length() - 1) + input.substring(0, input.length() - 1);
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public long getScheduledTime() {
        return scheduledTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }
}
