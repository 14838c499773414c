/*
 * Shows the registration-complete page, choosing its title and congratulations text from the
 * user's account email status. A continue hint appears only when sign-up targets a selected event.
 * Pressing continue either loads that event's details or reloads all events, and one ActionClient
 * handles the results of both requests. A successful events load passes the joined events on to a
 * details load, and the details handler then shows the event picker, the shoe size picker or the
 * event details page. The loadingEvents flag is shared by the click handler and the callbacks, and
 * it decides whether the details handler routes normally or to the error page.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.ArrayList;

import common.ActionCallbacks;
import common.ActionClient;
import common.AppSession;
import common.BasePageView;
import common.ErrorDialogs;
import common.ErrorPage;
import common.LocalizedStrings;
import common.PageHost;
import common.PageState;

public class RegisterCompletePageView extends BasePageView
{
    // Set when a plain events reload is requested; the event details callback then leaves this page directly
    boolean loadingEvents;

    @Bind(R.id.congratulations_text) protected MultiLanguageTextView _congratulationsText;
    @Bind(R.id.continue_button)      protected MultiLanguageButton   _continueButton;
    @Bind(R.id.continue_text)        protected MultiLanguageTextView _continueText;
    @Bind(R.id.title_text)           protected MultiLanguageTextView _titleText;

    // OVERRIDE METHODS

    @Override
    public final int getLayoutId()
    {
        return R.layout.pageview_account_register_complete;
    }

    @Override
    public final void onViewCreated(final PageHost pageHost, final PageState pageState, View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(pageHost, pageState, rootView, savedInstanceState);

        // Any status other than the two named cases falls to the default register texts.
        switch (AppSession.getUser().getAdidasAccountVO().emailStatus)
        {
            case "LIGHT_ACCOUNT":
                _titleText.setText(LocalizedStrings.get("account_upgrade_complete_registered"));
                _congratulationsText.setText(LocalizedStrings.get("account_upgrade_complete_congratulations"));
                break;
            case "FULL_ACCOUNT":
                _titleText.setText(LocalizedStrings.get("account_confirm_complete_registered"));
                _congratulationsText.setText(LocalizedStrings.get("account_confirm_complete_congratulations"));
                break;
            default:
                _titleText.setText(LocalizedStrings.get("account_register_complete_registered"));
                _congratulationsText.setText(LocalizedStrings.get("account_register_complete_congratulations"));
                break;
        }

        // -1 means no event is selected, and the hint is then hidden.
        final int selectedEventId = AppSession.getEvents().getSelectedEventId();

        if (AppSession.getSignUp().isSigningUpForSelectedEvent() && selectedEventId != -1)
        {
            final String eventName = AppSession.getEvents().getEventById(AppSession.getEvents().getSelectedEventId()).getEvent().product.name;

            final String continueFormat = LocalizedStrings.get("account_register_complete_continue_shoe_size");
            // If the localized format is missing, the text is set to null instead of passing null
            // to String.format.
            _continueText.setText(continueFormat == null ? null : String.format(continueFormat, eventName));
        }
        else
        {
            _continueText.setVisibility(View.INVISIBLE);
        }

        final ActionClient actionClient = new ActionClient(context);

        // Handles the result of EventService.loadEvents, which is started either by the click
        // handler's else branch or by the retry in the details failure dialog.
        actionClient.register("event_action_loadEvents", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String type, Intent intent)
            {
                final ArrayList<JoinedEventVO> joinedEvents = AppSession.getEvents().getJoinedEvents();

                // When joined events exist, the chain continues into a details load whose result
                // reaches the action_loadEventDetails handler below, so the progress dialog stays
                // up.
                if (joinedEvents.size() > 0)
                {
                    final String lang = AppSession.getSignUp().getLocaleString();
                    final String country = AppSession.getUser().getCountryForUser();

                    EventService.loadEventDetails(context, joinedEvents, lang, country);
                }
                else
                {
                    // With no joined events there is nothing to load details for, so the dialog is
                    // closed and the error page shown.
                    ProgressDialog.dismiss();

                    navigate(ErrorPage.create());
                }
            }
        }, new ActionClient.FailureCallback()
        {
            @Override
            public void onFailure(String type, Intent intent)
            {
                ProgressDialog.dismiss();

                // The flag is reset and the button re-enabled because the retry calls
                // onContinueButtonClick, which disables the button and picks its branch again.
                loadingEvents = false;

                _continueButton.setEnabled(true);

                ErrorDialogs.show(context, intent, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        onContinueButtonClick();
                    }
                });
            }
        });

        actionClient.register("action_loadEventDetails", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public void onEvent(String type, Intent intent)
            {
                // The dialog is dismissed first so that every path below leaves without a spinner.
                ProgressDialog.dismiss();

                // The flag is true after a plain events reload, so a details result that arrives
                // from that chain goes to the error page.
                if (loadingEvents)
                {
                    navigate(ErrorPage.create());
                }
                else
                {
                    EventsDataVO eventData = AppSession.getEvents().getSelectedEvent();

                    // The picker is shown for several events, and the flow stops there.
                    if (AppSession.getEvents().getEventCount() > 1)
                    {
                        showEventPicker();
                        return;
                    }

                    // If a selected event exists that the user has not joined, the sign-up flag is
                    // cleared and the user picks a shoe size.
                    if (eventData != null && eventData.getJoinedEvent() == null)
                    {
                        AppSession.getSignUp().setSigningUpForSelectedEvent(false);

                        showShoeSizePicker();

                        FlurryAgent.logEvent("Select Shoe Size");
                    }
                    else
                    {
                        // This is reached when no event is selected or the selected event is
                        // already joined.
                        navigate(R.id.event_details_page);
                    }
                }
            }
        }, new ActionClient.FailureCallback()
        {
            @Override
            public void onFailure(String type, Intent intent)
            {
                ProgressDialog.dismiss();

                // On failure the continue hint is hidden, whatever its previous state.
                _continueText.setVisibility(View.INVISIBLE);

                ErrorDialogs.show(context, intent, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The retry switches to a full events reload, and the flag is set before
                        // the request so the callbacks see it.
                        loadingEvents = true;

                        EventService.loadEvents(context, AppSession.getSignUp().getLocaleString(), AppSession.getUser().getCountryForUser());
                    }
                });
            }
        });

        // Both registrations live in this one client, added to the inherited actionClients list.
        actionClients.add(actionClient);
    }

    @OnClick(R.id.continue_button)
    protected void onContinueButtonClick()
    {
        // The button stays disabled until the events-load failure callback re-enables it.
        _continueButton.setEnabled(false);

        final int selectedEventId = AppSession.getEvents().getSelectedEventId();

        if (AppSession.getSignUp().isSigningUpForSelectedEvent() && selectedEventId != -1)
        {
            // A progress dialog is shown only in this branch, though the callbacks dismiss it on
            // either path.
            ProgressDialog.show((Context) getActivity());

            final String lang = AppSession.getSignUp().getLocaleString();
            final String country = AppSession.getUser().getCountryForUser();

            EventService.loadEventDetails(context, selectedEventId, lang, country);
        }
        else
        {
            // The flag is set before the request starts, so the events and details callbacks
            // already see it.
            loadingEvents = true;

            EventService.loadEvents(context, AppSession.getSignUp().getLocaleString(), AppSession.getUser().getCountryForUser());
        }

        FlurryAgent.logEvent("Continue from Registration Complete");
    }
}
