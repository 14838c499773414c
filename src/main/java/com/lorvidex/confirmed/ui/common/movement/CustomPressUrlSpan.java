/*
 * A URL span whose drawn color switches between a normal and a pressed color, following a pressed
 * flag that the link movement method sets during touch handling; getUrl exposes the span's URL
 * through the PressableSpan contract.
 */
package com.lorvidex.confirmed.ui.common.movement;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.URLSpan;

@SuppressLint("ParcelCreator")
public class CustomPressUrlSpan extends URLSpan implements PressableSpan {

	private boolean pressed;
	private int pressedColor;
	private int normalColor;

	public CustomPressUrlSpan(String url, int color) {
		super(url);
		this.normalColor = color;
	}

	@Override
	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	@Override
	public void setPressedColor(int color) {
		this.pressedColor = color;
	}

	@Override
	public void setNormalColor(int color) {
		this.normalColor = color;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Replaces the color the URLSpan superclass just applied, so the pressed flag alone picks
		// the link color; pressedColor stays 0 until setPressedColor is called.
		ds.setColor( ( this.pressed ) ? pressedColor : normalColor );
	}

	@Override
	public boolean isPressed() {
		return pressed;
	}

	@Override
	public String getUrl() {
		return getURL();
	}
}
