/*
 * Shared stateless mapping step that converts each SocketServers response into a servers model
 * through SocketServersMapper.toServersModel; other element types fail the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.SocketServers;
import com.lorvidex.confirmed.data.events.SocketServersMapper;

import io.reactivex.functions.Function;

final class ServerSelector implements Function {
    private static final ServerSelector INSTANCE = new ServerSelector();

    private ServerSelector() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return SocketServersMapper.toServersModel((SocketServers) obj);
    }

}
