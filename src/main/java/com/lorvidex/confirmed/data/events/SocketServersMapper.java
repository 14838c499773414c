/*
 * Turns the server list of a SocketServers response into a PageSequence of secure websocket URLs.
 * The preferred index and the list order carry over unchanged.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.domain.SocketServers;
import com.lorvidex.confirmed.data.models.PageSequence;

import java.util.ArrayList;
import java.util.List;

public class SocketServersMapper
{
    public static PageSequence toServersModel(SocketServers jobj)
    {
        PageSequence result= new PageSequence();
        result.setIndex(jobj.getPreferred());
        // The server list must be non-null, or size() throws before any mapping happens.
        List<String> servers = jobj.getServers();
        List<String> items = new ArrayList<>(servers.size());

        for (String server : servers)
        {
            // Each server string becomes the host in a fixed secure-websocket path, at the same
            // position, so the preferred index still points at it.
            String wsUrl = String.format("wss://%1$s/soccom/websocket", server);
            items.add(wsUrl);
        }
        result.setItems(items);
        return result;
    }
}
