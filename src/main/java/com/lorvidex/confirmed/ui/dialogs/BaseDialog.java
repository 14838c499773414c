package com.lorvidex.confirmed.ui.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.ResUtils;

import o.ActionReceiver;

/**
 * Dialog fragment that contains the base style to be implemented by all other dialogs.
 * Uses 2 other content views - one for the background and the other for the actual dialog.
 */
public class BaseDialog extends DialogFragment
{
    private static final String TAG = BaseDialog.class.getSimpleName();

    protected ViewGroup _contentBackground;
    protected MultiLanguageTextView _dialogTitle;
    protected ViewGroup _contentContainer;

    private ActionReceiver _dialogReceiver;

    private String _title;

    public BaseDialog() {
        // Required empty public constructor
    }

    /**
     * Turns off the window title before any content is set, because requestFeature has to be
     * called before content is added.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is created, for the style and theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullAppDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Subclasses inflate their own body into the content container afterwards through
        // setContent().
        View view = inflater.inflate(R.layout.dialog_base, container, false);

        // Retrieve child views
        _contentContainer = (ViewGroup) view.findViewById(R.id.content_container);
        _contentBackground = (ViewGroup) view.findViewById(R.id.content_background);
        _dialogTitle = (MultiLanguageTextView) view.findViewById(R.id.dialog_title);

        // setElevation exists only from API 21, so older devices get no shadow.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _contentBackground.setElevation(ResUtils.dpToPx(10));
        }

        // Set text in the views
        setTextViewText(_dialogTitle, _title);

        return view;
    }

    /**
     * Customize the dialog with this regarding the body part
     *
     * @param resId the layout include.
     */
    public void setContent(int resId)
    {
        // Requires onCreateView to have run first, because it attaches directly into
        // _contentContainer.
        LayoutInflater contentInflater = LayoutInflater.from(getContext());
        contentInflater.inflate(resId, _contentContainer, true);
    }

    /**
     * The receiver is created and registered on every start and stopped in onStop. A force-close
     * action only reaches a dialog that is currently started.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        // Setup Dialog Action receiver
        _dialogReceiver = new ActionReceiver(getContext());

        // Force close dialog
        _dialogReceiver.register("DialogActions.forceClose", new ActionReceiver.ActionListener() {

            @Override
            public void onAction(String action, Intent intent) {
                // Dismiss dialog
                dismiss();
            }
        });

        _dialogReceiver.start();
    }

    /**
     * Null check covers the case where onStop runs without a prior onStart.
     */
    @Override
    public void onStop()
    {
        // Unregister dialog receiver
        if(_dialogReceiver != null) { _dialogReceiver.stop(); }

        super.onStop();
    }

    /**
     * Sets the title to be used in the dialog.
     *
     * @param title The title.
     */
    public void setTitle(String title)
    {
        _title = title;
    }

    /**
     * Sets the text in the views in {@link BaseDialog}.
     *
     * @param textView the view which the text should be setup.
     * @param text     the content proper.
     */
    protected void setTextViewText(MultiLanguageTextView textView, String text)
    {
        // Null hides the view with GONE, so it takes no space. An empty string is still shown.
        if (text != null)
        {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
        else
        {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Only valid after onCreateView. The background and title fields are used without a null
     * check.
     */
    public void setDarkMode()
    {
        View view = getView();
        if(view != null) { view.setBackgroundColor(ResUtils.getColor(getResources(), R.color.alert_background)); }
        _contentBackground.setBackgroundColor(ResUtils.getColor(getResources(), R.color.colorPrimaryDark));

        // Inverse the dialog title color
        _dialogTitle.setTextColor(ResUtils.getColor(getResources(), R.color.textColorPrimaryInverse));
    }

    public void setLightMode()
    {
        View view = getView();
        if(view != null) { view.setBackgroundColor(ResUtils.getColor(getResources(), R.color.alert_background_inverse)); }
        _contentBackground.setBackgroundColor(ResUtils.getColor(getResources(), R.color.colorPrimary));

        // Inverse the dialog title color
        _dialogTitle.setTextColor(ResUtils.getColor(getResources(), R.color.textColorPrimary));
    }

}
