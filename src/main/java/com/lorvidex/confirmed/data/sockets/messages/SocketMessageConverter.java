/*
 * Contract for converting socket JSON text to and from typed SocketMessage objects, using
 * name-to-class registrations per message kind.
 */
package com.lorvidex.confirmed.data.sockets.messages;

public interface SocketMessageConverter
{
	void registerEventClass(String event,Class type);
	void registerRequestClass(String request,Class type);
	void registerResponseClass(String response,Class type);
	SocketMessage deserialize(String message);
	String serialize(SocketMessage message);
}
