package com.lorvidex.ui.widget;

import android.os.Handler;

import com.gpshopper.adidas.R;

final class AdidasEditText$1 implements Runnable
{

	AdidasEditText$1(AdidasEditText editText, Handler handler)
	{
		this.editText = editText;
		this.handler = handler;
	}

	/**
	 * Restores the default background after the valid indicator's delay; removeCallbacks drops any
	 * pending repeat of this runnable.
	 */
	@Override
	public final void run()
	{
		this.editText.setBackgroundResource(R.drawable.adidas_input_default);
		this.handler.removeCallbacks(this);
	}

	private AdidasEditText editText;
	final private Handler handler;
}
