/*
 * Receives decoded socket messages, updates the shared event, reservation, user and socket models
 * from them, and announces each change as a local broadcast. setService must run first: it
 * registers the message classes with the service's converter and supplies the service used to send
 * the identify request. handleSocketMessage picks a branch by the message's runtime class; each
 * branch may set a broadcast action and intent extras, and one broadcast is sent at the end if an
 * action was set. The init message replays its history through handleSocketMessage, so those
 * replays broadcast before the init broadcast does.
 */
package com.lorvidex.confirmed.data.sockets.messages;

import android.content.Context;
import android.content.Intent;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.models.ReservationModel;
import com.lorvidex.confirmed.data.models.SocketModel;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.sockets.SocketService;
import com.lorvidex.confirmed.data.sockets.messages.events.ClaimUpdateEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.events.InitEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.events.NotificationEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.events.ReleaseCloseEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.events.ReleaseCountdownEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.events.ReleaseOpenEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.events.ReservationEventMessage;
import com.lorvidex.confirmed.data.sockets.messages.requests.IdentifyClientRequestMessage;
import com.lorvidex.confirmed.data.sockets.messages.responses.IdentifyClientResponseMessage;
import com.lorvidex.confirmed.data.sockets.messages.responses.ReservationClaimResponseMessage;
import com.lorvidex.confirmed.data.sockets.messages.responses.ReservationConfirmResponseMessage;
import com.lorvidex.confirmed.data.sockets.messages.vo.AccessTokenVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.EventLocationVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.ReservationDataVO;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketMessageResponseVO;

import android.support.v4.content.LocalBroadcastManager;

public class SocketMessageHandler
{
	private static final String TAG = SocketMessageHandler.class.getSimpleName();

	private Context _context;
	private SocketService _service;
	private EventList _eventModel;
	private ReservationModel _reservationModel;
	private UserModel _userModel;
	private SocketModel _socketModel;
	private LocalBroadcastManager _broadcastManager;

	private boolean _debug = false;

	public SocketMessageHandler(Context p_context)
	{
		// Keeps the application context rather than the passed one, so the handler does not hold
		// onto a shorter-lived context.
		_context = p_context.getApplicationContext();

		_eventModel = AdidasApplication.getEventModel();
		_reservationModel = AdidasApplication.getReservationModel();
		_userModel = AdidasApplication.getUserModel();
		_socketModel = AdidasApplication.getSocketModel();
		_broadcastManager = LocalBroadcastManager.getInstance(_context);
	}

	/**
	 * Registers the message classes with the service's message converter.
	 */
	public void setService(SocketService p_service)
	{
		_service = p_service;

		// Each name pairs with the t value, e.g. a response with a="reservation.claim" resolves to
		// ReservationClaimResponseMessage.
		SocketMessageConverter converter = _service.getMessageConverter();
		converter.registerResponseClass("client.identify",IdentifyClientResponseMessage.class);
		converter.registerResponseClass("reservation.claim",ReservationClaimResponseMessage.class);
		converter.registerResponseClass("reservation.confirm",ReservationConfirmResponseMessage.class);

		converter.registerEventClass("init",InitEventMessage.class);
		converter.registerEventClass("release-countdown",ReleaseCountdownEventMessage.class);
		converter.registerEventClass("release-open",ReleaseOpenEventMessage.class);
		converter.registerEventClass("reservation",ReservationEventMessage.class);
		converter.registerEventClass("release-close",ReleaseCloseEventMessage.class);
		converter.registerEventClass("claim-update",ClaimUpdateEventMessage.class);
		converter.registerEventClass("notification",NotificationEventMessage.class);
	}

	/**
	 * Types with no branch here, such as NotificationEventMessage, change no model and send no
	 * broadcast.
	 */
	public void handleSocketMessage(SocketMessage p_message)
	{
		Intent intent = new Intent();
		String broadcastEvent = null;

		if(p_message instanceof InitEventMessage) {
			InitEventMessage initEventMessage = (InitEventMessage)p_message;
			// Server time is stored before the model update, so replayed history and later
			// reservation updates can read it.
			_socketModel.setInitialSocketServerTime(initEventMessage.timestampMilliseconds);
			updateEventModel(initEventMessage);
			// Sends the identify request only for a logged-in user; its reply arrives later as
			// IdentifyClientResponseMessage.
			identifyUser();

			broadcastEvent = "SocketActions.init";

		} else if(p_message instanceof IdentifyClientResponseMessage) {
			IdentifyClientResponseMessage identifyClientResponseMessage = (IdentifyClientResponseMessage)p_message;
			SocketMessageResponseVO vo = identifyClientResponseMessage.response;
			// The identified flag follows success; on failure checkError adds the error code and
			// reason to the broadcast.
			_eventModel.setUserIdentified(vo.success);

			broadcastEvent = "SocketActions.client_identified";
			checkError(intent, vo);

		} else if(p_message instanceof ReleaseCountdownEventMessage) {
			ReleaseCountdownEventMessage releaseCountdownEventMessage = (ReleaseCountdownEventMessage)p_message;
			// always update no matter what
			updateLocation(releaseCountdownEventMessage.location);

			// A location counts as relevant only when the event model holds an event with that id;
			// otherwise the model is updated silently.
			if(isRelevantLocation(releaseCountdownEventMessage.location._socketLocationVO.id)) {
				broadcastEvent = "SocketActions.count_down";
				intent.putExtra("IntentKeys.location_id", releaseCountdownEventMessage.location._socketLocationVO.id);
			}

		} else if(p_message instanceof ReleaseOpenEventMessage) {
			ReleaseOpenEventMessage releaseOpenEventMessage = (ReleaseOpenEventMessage)p_message;

			// always update no matter what
			releaseOpenEventMessage.location._socketLocationVO.status = "open";
			// Status is forced to "open" before the update, so the stored location reflects the
			// open state regardless of what the payload carried.
			updateLocation(releaseOpenEventMessage.location, releaseOpenEventMessage.scheduledTimeEvent);

			if(isRelevantLocation(releaseOpenEventMessage.location._socketLocationVO.id)) {
				broadcastEvent = "SocketActions.event_opened";
				intent.putExtra("IntentKeys.location_id", releaseOpenEventMessage.location._socketLocationVO.id);
			}

		} else if(p_message instanceof ReleaseCloseEventMessage) {
			ReleaseCloseEventMessage releaseCloseEventMessage = (ReleaseCloseEventMessage)p_message;
			int locationId = releaseCloseEventMessage.location.locationId;
			int reason = releaseCloseEventMessage.location.reason;

			// The location is closed in the model even when no event matches it; only the
			// broadcast depends on relevance.
			_eventModel.closeSocketLocation(locationId);
			if(isRelevantLocation(locationId)) {
				broadcastEvent = "SocketActions.event_closed";
				intent.putExtra("IntentKeys.location_id", locationId);
				// The close reason is sent under the same error_reason key that checkError uses
				// for failed responses.
				intent.putExtra("IntentKeys.error_reason", reason);
			}

		} else if(p_message instanceof ReservationClaimResponseMessage) {
			ReservationClaimResponseMessage rcrm = (ReservationClaimResponseMessage)p_message;
			SocketMessageResponseVO vo = rcrm.response;
			// The claim response is broadcast whether it succeeded or not; only a failure carries
			// error extras.
			broadcastEvent = "SocketActions.claim_response";
			checkError(intent, vo);

		} else if(p_message instanceof ReservationEventMessage) {
			ReservationEventMessage reservationEventMessage = (ReservationEventMessage)p_message;
			ReservationDataVO reservationDataVO = reservationEventMessage.reservation;
			_reservationModel.addReservation(reservationDataVO);
			broadcastEvent = "SocketActions.reservation_result";
			// The reservation number goes out with the broadcast so receivers can look the stored
			// reservation up.
			intent.putExtra("IntentKeys.reservation_id", reservationDataVO.reservation.number);

		} else if(p_message instanceof ReservationConfirmResponseMessage) {
			ReservationConfirmResponseMessage reservationConfirmResponseMessage = (ReservationConfirmResponseMessage)p_message;
			SocketMessageResponseVO vo = reservationConfirmResponseMessage.reservationConfirmResponseVO;
			// Error extras are added before the success check, so a failed confirm still
			// broadcasts, carrying code and reason.
			checkError(intent, vo);

			if(vo.success) {
				// The reservation is updated with the current socket server time, which depends on
				// the init message having set the initial time.
				_reservationModel.updateReservation(reservationConfirmResponseMessage.reservationConfirmResponseVO.reservationDataVO.reservation,_socketModel.getSocketServerTime());
				// The claim the confirm made comes with the user's joined events.
				UserService.checkUserLoggedIn(_context);
			}

			broadcastEvent = "SocketActions.reservation_confirm_result";

		} else if(p_message instanceof ClaimUpdateEventMessage) {
			ClaimUpdateEventMessage claimUpdateEventMessage = (ClaimUpdateEventMessage)p_message;
			// The claim is located by uuid and given the new status and token.
			_eventModel.updateClaim(
					claimUpdateEventMessage.claimUpdateData.uuid,
					claimUpdateEventMessage.claimUpdateData.status,
					claimUpdateEventMessage.claimUpdateData.token);

			broadcastEvent = "SocketActions.claim_status";
		}

		// A message that sets no action, such as an irrelevant countdown, sends nothing, and the
		// intent built for it is dropped.
		if(broadcastEvent != null) {
			intent.setAction(broadcastEvent);
			_broadcastManager.sendBroadcast(intent);
		}
	}

	/**
	 * Puts the error code and reason of a failed response into the intent.
	 */
	private void checkError(Intent p_intent, SocketMessageResponseVO p_vo)
	{
		// Adds nothing on success, and a failure without an error object broadcasts with no error
		// extras.
		if(!p_vo.success) {
			if(p_vo.error != null) {
				p_intent.putExtra("IntentKeys.error_code", p_vo.error.code);
				p_intent.putExtra("IntentKeys.error_reason", p_vo.error.reason);
			}
		}
	}

	/**
	 * Replaces the socket locations with the ones sent from the server and replays the message history.
	 */
	private void updateEventModel(InitEventMessage p_message)
	{
		// Clearing first makes the server's location list replace, not merge with, what was held
		// before.
		_eventModel.clearSocketLocations();
		_eventModel.addSocketLocations(p_message.initVO.locations);

		if(p_message.initVO.messageHistory != null) {
			for(ReleaseOpenEventMessage roem : p_message.initVO.messageHistory) {
				// Each history entry runs through the release-open branch, so its location is
				// reopened with its scheduled time and a relevant one broadcasts event_opened.
				handleSocketMessage(roem);
			}
		}
	}

	private void identifyUser()
	{
		if(_userModel.isLoggedIn()) {
			_service.sendMessage(new IdentifyClientRequestMessage(new AccessTokenVO(_userModel.getUserAccessToken())));
		}
	}

	private boolean isRelevantLocation(int p_locationId)
	{
		return _eventModel.getEventByLocationId(p_locationId) != null;
	}

	private void updateLocation(EventLocationVO p_location)
	{
		_eventModel.updateSocketLocation(p_location._socketLocationVO);
	}

	private void updateLocation(EventLocationVO p_location,long p_scheduledTimeEvent)
	{
		// Passes the scheduled time along with the location, unlike the one-argument overload used
		// for countdowns.
		_eventModel.updateSocketLocation(p_location._socketLocationVO,p_scheduledTimeEvent);
	}

	public void destroy()
	{
		// Drops references to the context, service and models; handleSocketMessage relies on them,
		// so the handler is not used after this.
		_context = null;
		_service = null;
		_eventModel = null;
		_reservationModel = null;
		_userModel = null;
		_socketModel = null;
	}

	public void setDebug(boolean debug) {
		_debug = debug;
	}

	public boolean getDebug() {
		return _debug;
	}

}
