/*
 * Contract a span fulfils so the link movement can color it, flag it as pressed and read its URL.
 */
package com.lorvidex.confirmed.ui.common.movement;

interface PressableSpan {

	void setPressedColor(int color);

	void setPressed(boolean pressed);

	boolean isPressed();

	String getUrl();

	void setNormalColor(int color);
}
