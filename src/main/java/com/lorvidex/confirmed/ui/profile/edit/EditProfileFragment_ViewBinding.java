/*
 * Binds EditProfileFragment's views from the inflated layout and connects their events to its
 * handlers: editor actions and text changes on both name fields, and debounced clicks on the save
 * button and the date container. It keeps the views and watchers it attaches so that unbind can
 * detach each listener and clear the fragment's view fields, which stops callbacks into a fragment
 * whose views are gone.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class EditProfileFragment_ViewBinding<T extends EditProfileFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The views and watchers are kept only so unbind can remove exactly the listeners added here.
     */
    private View firstNameView;
    private TextWatcher firstNameWatcher;
    private View lastNameView;
    private TextWatcher lastNameWatcher;
    private View confirmButtonView;
    private View dateContainerView;

    public EditProfileFragment_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws an IllegalStateException naming the field when the layout
        // lacks the id or the view has another type, so a layout mismatch fails at bind time.
        target.description = Utils.findRequiredViewAsType(source, R.id.edit_profile_description, "field 'description'", AdidasTextView.class);
        // The description string names the field and both handlers, so a failure message points to
        // everything that depends on this id.
        View view = Utils.findRequiredView(source, R.id.edit_profile_firstname_field, "field 'firstNameField', method 'onNameChanged', and method 'onNameTextChanged'");
        target.firstNameField = Utils.castView(view, R.id.edit_profile_firstname_field, "field 'firstNameField'", EditText.class);
        // The editor-action listener forwards only the action id, and the fragment's boolean
        // return decides whether the keyboard action is consumed.
        firstNameView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onNameChanged(actionId);
            }
        });
        // Only onTextChanged forwards to the fragment; the other two callbacks are required by
        // TextWatcher and stay empty.
        firstNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onNameTextChanged(text);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(firstNameWatcher);
        // The last-name field is wired the same way, with its own listener and watcher instances
        // so each can be removed separately.
        view = Utils.findRequiredView(source, R.id.edit_profile_lastName_field, "field 'lastNameField', method 'onNameChanged', and method 'onNameTextChanged'");
        target.lastNameField = Utils.castView(view, R.id.edit_profile_lastName_field, "field 'lastNameField'", EditText.class);
        lastNameView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onNameChanged(actionId);
            }
        });
        lastNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onNameTextChanged(text);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(lastNameWatcher);
        view = Utils.findRequiredView(source, R.id.edit_profile_save, "field 'confirmButton' and method 'onSaveProfileClicked'");
        target.confirmButton = Utils.castView(view, R.id.edit_profile_save, "field 'confirmButton'", Button.class);
        confirmButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // dispatched, so a rapid double tap triggers only one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveProfileClicked();
            }
        });
        // dateField gets no listener; taps are taken by the date container's click.
        target.dateField = Utils.findRequiredViewAsType(source, R.id.edit_profile_date_field, "field 'dateField'", AdidasEditText.class);
        view = Utils.findRequiredView(source, R.id.edit_profile_date_container, "field 'dateContainer' and method 'onDateClicked'");
        target.dateContainer = Utils.castView(view, R.id.edit_profile_date_container, "field 'dateContainer'", FrameLayout.class);
        dateContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDateClicked();
            }
        });
        target.minAge = Utils.findRequiredViewAsType(source, R.id.edit_profile_min_age, "field 'minAge'", AdidasTextView.class);
        target.dateArrow = Utils.findRequiredViewAsType(source, R.id.edit_profile_date_arrow, "field 'dateArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, and only the local is used afterwards, whatever
        // the base unbind does to the field.
        EditProfileFragment target = this.target;
        super.unbind();
        // The fragment's fields are cleared first; the listeners are then removed through the kept
        // view references, since the fragment's fields are already null by then.
        target.description = null;
        target.firstNameField = null;
        target.lastNameField = null;
        target.confirmButton = null;
        target.dateField = null;
        target.dateContainer = null;
        target.minAge = null;
        target.dateArrow = null;
        ((TextView) this.firstNameView).setOnEditorActionListener(null);
        ((TextView) this.firstNameView).removeTextChangedListener(firstNameWatcher);
        firstNameWatcher = null;
        firstNameView = null;
        ((TextView) this.lastNameView).setOnEditorActionListener(null);
        ((TextView) this.lastNameView).removeTextChangedListener(lastNameWatcher);
        lastNameWatcher = null;
        lastNameView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        dateContainerView.setOnClickListener(null);
        dateContainerView = null;
    }
}
