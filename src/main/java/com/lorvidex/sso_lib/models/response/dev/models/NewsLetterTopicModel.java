package com.lorvidex.sso_lib.models.response.dev.models;

import com.lorvidex.sso_lib.models.response.dev.parse.YesNoBooleanAdapter;

import o.FieldKey;
import o.ValueAdapter;

public class NewsLetterTopicModel {

	/**
	 * Both ids default to 0 when no value is assigned.
	 */
	@FieldKey(name = "topicId") private int mTopicId = 0;
	@FieldKey(name = "parentTopicId") private int mParentTopicId = 0;
	@FieldKey(name = "topicName") private String mTopicName = "";
	@ValueAdapter(adapter = YesNoBooleanAdapter.class)
	@FieldKey(name = "subscribedFlag") private boolean mSubscribed ;

	public int getTopicId() {
		return mTopicId;
	}

	public int getParentTopicId() {
		return mParentTopicId;
	}

	public String getTopicName() {
		return mTopicName;
	}

	public boolean getSubscribedFlag() {
		return mSubscribed ;
	}

	@Override
	public String toString() {
		return "NewsLetterTopicModel [topicId=" + mTopicId + ", parentTopicId=" + mParentTopicId + ", topicName=" + mTopicName + ", suscribed=" + mSubscribed
				+ "]";
	}


}
