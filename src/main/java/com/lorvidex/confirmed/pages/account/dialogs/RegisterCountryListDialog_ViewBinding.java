/*
 * Binds a country-list dialog. bind stores the title text and the list view on the target and
 * wires a close button to the target's onCloseButtonClick. The close button has no field, so
 * unbind clears only the title and the list.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.sso_lib.R;

public class RegisterCountryListDialog_ViewBinding<T extends RegisterCountryListDialog> extends ViewBinderBase<T> {
  public RegisterCountryListDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
        // The title id comes from the imported R class. The list and close button ids are read
        // from a separately qualified R class.
        target._title = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field '_title'"), R.id.title, "field '_title'");
        target._listView = (ListView) finder.castView((View) finder.findRequiredView(source, com.gpshopper.adidas.R.id.listview, "field '_listView'"), com.gpshopper.adidas.R.id.listview, "field '_listView'");
        // The close button is looked up only to attach a listener, so its description names a
        // method and no field.
        View view = (View) finder.findRequiredView(source, com.gpshopper.adidas.R.id.close_button, "method 'onCloseButtonClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                // The clicked view is ignored and the handler takes no argument.
                target.onCloseButtonClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nothing holds the close button, so these two fields are all there is to clear.
        target._title = null;
        target._listView = null;
    }
}
