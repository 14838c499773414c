/*
 * Converts socket JSON into typed SocketMessage subclasses and back with Gson. Registration stores
 * each class under a key built from the message kind and name. Deserializing parses the text
 * twice: once into a bare SocketMessage to read the routing fields, then again into the registered
 * class.
 */
package com.lorvidex.confirmed.data.sockets.messages;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class SocketMessageConverterImpl implements SocketMessageConverter
{
	private static final String TAG = SocketMessageConverterImpl.class.getSimpleName();

	/**
	 * Keys are "<kind>_<name>", e.g. registerEventClass("init", X) stores X under "event_init".
	 */
	private Map<String,Class> _classMap = new HashMap<String,Class>();

	private Gson _gson;

	private static final String TYPE_EVENT = "event";
	private static final String TYPE_RESPONSE = "response";
	private static final String TYPE_REQUEST = "request";

	public SocketMessageConverterImpl()
	{
	}

	@Override public void registerEventClass(String event,Class type) {
		_classMap.put(TYPE_EVENT+"_"+event,type);
	}

	@Override public void registerRequestClass(String request,Class type) {
		_classMap.put(TYPE_REQUEST+"_"+request,type);
	}

	@Override public void registerResponseClass(String response,Class type) {
		_classMap.put(TYPE_RESPONSE+"_"+response,type);
	}

	@Override public SocketMessage deserialize(String message)
	{
		// Gson is created on first use by either serialize or deserialize.
		initGson();
		SocketMessage socketMessage = null;

		try
		{
			// The first pass reads only the routing fields t, e and a; malformed JSON returns null
			// instead of throwing.
			socketMessage = _gson.fromJson(message, SocketMessage.class);
		}
		catch (JsonSyntaxException jse) {
			return null;
		}
		catch(IllegalStateException ise) {
			return null;
		}

		// responses carry the request name instead of an event name
		String event = null;
		// isEmpty treats both null and "" as missing, so a message with t="response",
		// a="client.identify" and no e builds the key "response_client.identify".
		if(TextUtils.isEmpty(socketMessage.event)) {
			event = socketMessage.request;
		} else {
			event = socketMessage.event;
		}

		String mapKey = socketMessage.type + "_" + event;

		if(_classMap.containsKey(mapKey)) {
			// Second parse into the registered class, which must extend SocketMessage for this
			// cast to succeed; this parse's exceptions are not caught.
			return (SocketMessage)_gson.fromJson(message,_classMap.get(mapKey));
		}

		// Any kind and name pair with no registration ends here with an Error naming only the
		// type.
		throw new Error("No class found for message type " + socketMessage.type);
	}

	@Override public String serialize(SocketMessage message)
	{
		initGson();
		return _gson.toJson(message);
	}

	private void initGson()
	{
		if(_gson == null) {
			_gson = new Gson();
		}
	}
}
