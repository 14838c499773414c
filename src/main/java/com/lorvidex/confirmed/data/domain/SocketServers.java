/*
 * Holds a list of socket server strings and an int preferred, both filled by Gson with no
 * defaults, so servers can be null.
 */
package com.lorvidex.confirmed.data.domain;

import java.util.List;

public class SocketServers
{
    private List<String> servers;
    private int preferred;

    public List<String> getServers()
    {
        return servers;
    }

    public int getPreferred()
    {
        return preferred;
    }
}
