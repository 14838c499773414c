/*
 * Shared, stateless mapper that wraps each raw List in an InboxMessageList. Input that is not a
 * List fails the cast.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.InboxMessageList;

import io.reactivex.functions.Function;

import java.util.List;

final class ListToMessageListFunction implements Function {
  private static final ListToMessageListFunction INSTANCE = new ListToMessageListFunction();

  private ListToMessageListFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override public Object apply(Object object) {
    return new InboxMessageList((List) object);
  }
}
