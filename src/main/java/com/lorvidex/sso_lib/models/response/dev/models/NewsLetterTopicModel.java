/*
 * Read-only newsletter topic filled by Gson, with the subscribed flag converted by the adapter
 * named on its field.
 */
package com.lorvidex.sso_lib.models.response.dev.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.lorvidex.sso_lib.models.response.dev.parse.YesNoBooleanAdapter;


public class NewsLetterTopicModel {

	@SerializedName("topicId") private int mTopicId = 0;
	/**
	 * Both ids default to 0 when their keys are absent, so a parent id of 0 cannot be told apart
	 * from a missing key.
	 */
	@SerializedName("parentTopicId") private int mParentTopicId = 0;
	@SerializedName("topicName") private String mTopicName = "";
	/**
	 * The JSON key is subscribedFlag. The field is a primitive, so it reads false when that key is
	 * absent.
	 */
	@JsonAdapter(YesNoBooleanAdapter.class)
	@SerializedName("subscribedFlag") private boolean mSubscribed ;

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
		// The label in this text is spelled suscribed, so any code matching on this output must
		// use that spelling.
		return "NewsLetterTopicModel [topicId=" + mTopicId + ", parentTopicId=" + mParentTopicId + ", topicName=" + mTopicName + ", suscribed=" + mSubscribed
				+ "]";
	}


}
