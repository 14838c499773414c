/*
 * Shows the final registration step: an optional password field, a terms link, and a marketing
 * opt-in checkbox whose label comes from consent content fetched for the user's country, legal
 * entity and device language. When the session account's emailStatus is FULL_ACCOUNT, the password
 * field is hidden and no validator is created. Otherwise four password rules are added, and the
 * button is enabled as soon as the field has any text. On continue, validation gates either a
 * create-account call or an update call, followed by an analytics event. The link listeners store
 * the dialogs they open on this view, so that dispose can dismiss them.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.AdidasService;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.pages.account.dialogs.RegisterConsentDialog;
import com.lorvidex.confirmed.pages.account.dialogs.RegisterInfoDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import common.AppSession;
import common.BaseLayoutView;
import common.ConfigurableLinkSpan;
import common.ConsentContent;
import common.DigitRuleValidator;
import common.ErrorDialogs;
import common.FormValidator2;
import common.KeyboardHelper;
import common.LetterRuleValidator;
import android.text.method.LinkMovementMethod;
import common.LinkSpec;
import common.LinkTextBuilder;
import common.LocalizedStrings;
import common.MaxLengthValidator;
import common.NoSpacesValidator;

public class RegisterPasswordView extends BaseLayoutView
{
    @Bind(R.id.password_container)
    protected LinearLayout _passwordContainer;

    @Bind(R.id.password_field)
    protected InputField _passwordField;

    @Bind(R.id.terms_text)
    protected MultiLanguageTextView _termsText;

    @Bind(R.id.optin_checkbox)
    protected CheckBox _optinCheckBox;

    @Bind(R.id.optin_checkbox_label)
    protected MultiLanguageTextView _optinCheckboxLabel;

    @Bind(R.id.continue_button)
    protected MultiLanguageButton _completeButton;

  /**
   * Package-private so that the link listeners can assign the dialogs they open; dispose reads
   * them back.
   */
  RegisterInfoDialog infoDialog;
  RegisterConsentDialog consentDialog;
  
    /**
     * Stays null for a FULL_ACCOUNT user; onCompleteButtonClick treats a null validator as valid.
     */
    private FormValidator2 validator;
    /**
     * Read from the session when the view is built, so AppSession must already hold an account.
     * The value must be non-null, because both the constructor and the click handler call equals
     * on it.
     */
    private String emailStatus = AppSession.getUserModel().getAdidasAccountVO().emailStatus;

    public RegisterPasswordView(Context context)
    {
        // The bound fields are used right after this call, so they must already be bound by the
        // time super returns.
        super(context, R.layout.view_account_register_password);

        // For an existing account the button is enabled at once, since there is no password to
        // wait for.
        if (emailStatus.equals("FULL_ACCOUNT")) // Account is already created
        {
            _passwordContainer.setVisibility(View.GONE);
            _completeButton.setEnabled(true);
        }
        else
        {
            validator = new FormValidator2();
            validator.setLiveValidation(true);
            validator.addRule(new MaxLengthValidator(_passwordField, 8));
            validator.addRule(new LetterRuleValidator(_passwordField, 1));
            validator.addRule(new DigitRuleValidator(_passwordField, 1));
            validator.addRule(new NoSpacesValidator(_passwordField));

            _passwordField.getEditText().addTextChangedListener(new TextWatcher()
            {
                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // The button tracks only whether the field is empty. The rules are checked on
                    // click, where a failure shows an error dialog instead of submitting.
                    _completeButton.setEnabled(_passwordField.getValue().length() > 0);
                }

                @Override
                public final void afterTextChanged(Editable editable)
                {
                }
            });
        }

        // Create the terms and conditions link text
        MultiLanguageTextView textView = _termsText;
        String linkTextAccept = LocalizedStrings.get("account_register_accept_terms_link");
        LinkSpec link = new LinkSpec(linkTextAccept);

        Resources resources = getResources();
        // Android M added a getColor overload that takes a theme; older versions have only the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            link.color = resources.getColor(R.color.black, null);
        else
            link.color = resources.getColor(R.color.black); //noinspection deprecation
        link.highlightAlpha = 0;
        link.listener = new TermsLinkListener(this);
        LinkTextBuilder builder = new LinkTextBuilder();
        builder.context = textView.getContext();
        builder.textView = textView;
        // The builder starts from the text already set on the view and adds the terms link to it.
        builder.text = builder.textView.getText().toString();
        builder.links.add(link);
        builder.build();

      // Verified accounts see the continue label; unverified accounts see the
      // send-verification-code label.
      String nextButtonLabel = AppSession.getUserModel().getAdidasAccountVO().accountVerified ? "button_continue" : "button_send_verification_code";
        String buttonLabel = LocalizedStrings.get(nextButtonLabel);
        _completeButton.setText(buttonLabel);

        // Show consent checkbox according to consent content
        
        CountryVO countryVO = AppSession.getCountryModel().getCountryByCode(AppSession.getUserModel().getAdidasAccountVO().countryCode);
        
        String currentLanguage = Locale.getDefault().getLanguage().toLowerCase();
        // countryVO must be non-null here; the country code used to find it comes from the session
        // account.
        ConsentContent content = AdidasService.getConsentContent(getContext(), countryVO.code, countryVO.legalEntity, currentLanguage);

        // If there is no content, or the header is empty, both the checkbox and its label are
        // hidden.
        if (content == null || TextUtils.isEmpty(content.getHeader()))
        {
            _optinCheckBox.setVisibility(View.GONE);
            _optinCheckboxLabel.setVisibility(View.GONE);
        }
        else
        {
            // With no body, the links embedded in the header HTML become tappable in place. With a
            // body, the plain header gets a "(?)" help link that opens all three sections.
            if (TextUtils.isEmpty(content.getBody()))
            {
                // Parse URL tags and turn them into links
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SpannableString spannableString = new SpannableString(Html.fromHtml(content.getHeader()));
                // The spans are collected before the loop, so each URLSpan can be swapped while
                // iterating over a fixed array.
                URLSpan[] urlSpans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
                spannableStringBuilder.append(spannableString);
                spannableStringBuilder.clearSpans();

                for (URLSpan urlSpan : urlSpans)
                {
                    LinkSpec spec = new LinkSpec(urlSpan.getURL());
                    Resources resources1 = getContext().getResources();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        spec.color = resources1.getColor(R.color.black, null);
                    else
                        spec.color = resources1.getColor(R.color.black); //noinspection deprecation
                    spec.highlightAlpha = 0;
                    ConsentLinkListener listener = new ConsentLinkListener(this);
                    spec.listener = listener;

                    ConfigurableLinkSpan configurableSpan = new ConfigurableLinkSpan(getContext(), spec);
                    // The replacement covers the same start and end as the original URLSpan. The
                    // original is then removed, so that only the custom listener handles the tap.
                    spannableString.setSpan(configurableSpan, spannableString.getSpanStart(urlSpan), spannableString.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.removeSpan(urlSpan);
                }

                _optinCheckboxLabel.setText(spannableString);
                // Without LinkMovementMethod, the TextView would not pass taps on to the clickable
                // spans.
                _optinCheckboxLabel.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else
            {
                // Show a help link
                _optinCheckboxLabel.setText(content.getHeader() + " (?)");
                // The consent dialog receives the sections in the order header, body, footer.
                String[] consentSections = {content.getHeader(), content.getBody(), content.getFooter()};
                // The spec text matches the " (?)" suffix appended to the label above.
                LinkSpec spec = new LinkSpec("(?)");
                Resources resources2 = getContext().getResources();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    spec.color = resources2.getColor(R.color.black, null);
                else
                    spec.color = resources2.getColor(R.color.black); //noinspection deprecation
                spec.highlightAlpha = 0;
                spec.underlined = true;
                spec.bold = false;
                ConsentSectionsListener listener = new ConsentSectionsListener(this, consentSections);
                spec.listener = listener;
                MultiLanguageTextView multiLanguageTextView = _optinCheckboxLabel;
                LinkTextBuilder linkTextBuilder = new LinkTextBuilder();
                linkTextBuilder.context = multiLanguageTextView.getContext();
                linkTextBuilder.textView = multiLanguageTextView;
                linkTextBuilder.text = linkTextBuilder.textView.getText().toString();
                linkTextBuilder.links.add(spec);
                linkTextBuilder.build();
            }
        }
    }


    /**
     * Hides the keyboard, then submits only when there is no validator or the validator passes. On
     * failure an error dialog is shown and nothing is sent.
     */
    @OnClick(R.id.continue_button)
    protected void onCompleteButtonClick()
    {
        KeyboardHelper.hideKeyboard(getContext(), this);

        if (validator == null || validator.isValid())
        {
            ProgressDialog.show(getContext());

            AdidasAccountVO accountVO = AppSession.getUserModel().getAdidasAccountVO();
            // The opt-in choice is written to the shared session account before either service
            // call is made.
            accountVO.consent = _optinCheckBox.isChecked();

        // Creating the account requires both a non-full email status and accountCreated being
        // false; otherwise the account is updated. Only the creation path sends the password.
        if (!emailStatus.equals("FULL_ACCOUNT") && !AppSession.getUserModel().getAdidasAccountVO().accountCreated)
        {
            accountVO.password = _passwordField.getValue();
            AdidasService.createAccount(getContext(), accountVO);
        }
        else
        {
            // Account already created, just update it
            AdidasService.updateAccount(getContext(), accountVO, false);
        }

        // Logged after the service call is started, whichever path was taken, with the country,
        // consent as Yes or No, and the date of birth.
        Map<String, String> params = new HashMap<>();
        params.put("Country of Residence", accountVO.countryCode);
        params.put("Receive Marketing Content Subscription", accountVO.consent ? "Yes" : "No");
        params.put("Date Of Birth", accountVO.dateOfBirth);
        FlurryAgent.logEvent("Submit Final Registration and Join", params);
        }
        else
        {
          ErrorDialogs.show(getContext(), LocalizedStrings.get("iCCD_CRT_ACCT_0005"), null);
        }
    }

    @Override
    public final void dispose()
    {
        // Both dialogs are dismissed before super.dispose, so that neither stays attached to a
        // disposed view.
        if (infoDialog != null && infoDialog.isShowing())
        infoDialog.dismiss();

        if (consentDialog != null && consentDialog.isShowing())
        consentDialog.dismiss();

        
        super.dispose();
    }
}
