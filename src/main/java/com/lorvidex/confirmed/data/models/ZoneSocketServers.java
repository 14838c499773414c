package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.data.domain.SocketServers;

/**
 * The socket server list of the user's zone, as the server-list request returns it.
 */
public class ZoneSocketServers extends SocketServers {
}
