/*
 * Wraps a list of inbox messages; a null list is replaced by a new ArrayList on first read and
 * kept.
 */
package com.lorvidex.confirmed.data.models;

import java.util.ArrayList;
import java.util.List;

public class InboxMessageList {

	private List<InboxMessage> messages;

	public InboxMessageList(final List<InboxMessage> messages) {
		setMessages(messages);
	}

	public List<InboxMessage> getMessages() {
		if (messages == null) {
			messages = new ArrayList<>();
		}
		return messages;
	}

	public void setMessages(final List<InboxMessage> messages) { this.messages = messages; }
}
