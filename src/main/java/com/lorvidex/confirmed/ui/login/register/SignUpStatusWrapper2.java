/*
 * Stateless singleton used as the last map in AccountRequestNewCodePresenter.requestValidation,
 * turning each SignUpStatus into a CacheEntry through wrapStatus.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.constants.SignUpStatus;

final class SignUpStatusWrapper2 implements io.reactivex.functions.Function {

	private static final SignUpStatusWrapper2 instance = new SignUpStatusWrapper2();

	private SignUpStatusWrapper2() {
	}

	public static io.reactivex.functions.Function getInstance() {
		return instance;
	}

	@Override
	public Object apply(Object arg) throws Exception {
		return AccountRequestNewCodePresenter.wrapStatus((SignUpStatus) arg);
	}
}
