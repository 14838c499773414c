/*
 * Marks the More screen view as both an AccountModel data view and an error view.
 */
package com.lorvidex.confirmed.ui.more;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.views.DataView;
import com.lorvidex.confirmed.views.ErrorView;

public interface MoreView extends DataView<AccountModel>, ErrorView {
}
