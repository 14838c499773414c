/*
 * Shows registration consent text full screen, either as a sequence of consent strings or as a
 * single web page. A dialog built from an array starts at entry 1. Its text links either move to
 * the next entry or open a URL in the embedded WebView. The back key steps back through those
 * views before the dialog's own handling runs. updateView is the only switch between the text pane
 * and the web pane, chosen by whether _url is set, so every state change sets _url or
 * _consentIndex and then calls it.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

import common.ClickableLink;
import android.support.v4.content.ContextCompat;
import common.LinkHighlighter;
import android.text.method.LinkMovementMethod;
import common.LinkSpan;

public class RegisterConsentDialog
	extends FullScreenInfoDialog
{

	// Private properties -----------------------------------------------------

	private static final String TAG = RegisterConsentDialog.class.getSimpleName();
	private static final String START_TAG = "<b><u>";
	private static final String END_TAG = "</u></b>";
	/**
	 * Consent strings read from index 1 on, so entry 0 is never shown; entry 2 is read whenever
	 * index 1 is shown, so an array used here needs at least three entries.
	 */
	private String[] _consent;
	/**
	 * When non-null the web pane shows this URL; setting it back to null returns to the text pane.
	 */
	private String _url;
	/**
	 * Position in _consent; 0 marks a dialog built from a URL alone, which the back handler uses
	 * to tell that there is no text view to return to.
	 */
	private int _consentIndex;

	@BindView(R.id.text_container)
	protected ScrollView _textContainer;

	@BindView(R.id.body)
	protected MultiLanguageTextView _textView;

	@BindView(R.id.web_container)
	protected FrameLayout _webContainer;

	@BindView(R.id.web_view)
	protected WebView _webView;

	@BindView(R.id.progress_bar)
	ProgressBar _progressBar;

	// Constructor ------------------------------------------------------------

	public RegisterConsentDialog( Context context, String[] consent )
	{
		super( context );
		_consent = consent;
		_consentIndex = 1;
	}

	public RegisterConsentDialog( Context context, String url )
	{
		super( context );
		_url = url;
		_consentIndex = 0;
	}

	// Lifecycle methods ------------------------------------------------------

	@Override public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setChildView( R.layout.dialog_register_consent );
		setGotItButtonEnabled( false );
		setColorMode( ColorMode.LIGHT );
		_toolBar.hideUiElement( ToolBar.UiElement.BOTTOM_LINE );
		setOnKeyListener( new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
			{
				// Only the key release is handled, so one press steps back once rather than once
				// for down and again for up.
				if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
				{
					if( _url != null )
					{
						// A URL-only dialog has index 0, so back is not consumed and the default
						// handling applies; a link opened from consent text clears _url and shows
						// the text again.
						if( _consentIndex > 0 )
						{
							_url = null;
							updateView();
							return true;
						}
					}
					else
					{
						// Stops at entry 1; from there returning false lets the default back
						// handling run.
						if( _consentIndex > 1 )
						{
							_consentIndex--;
							updateView();
							return true;
						}
					}
				}
				return false;
			}
		} );
		// Needed so the clickable spans set in updateTextView receive touches.
		_textView.setMovementMethod( LinkMovementMethod.getInstance() );
		updateView();
	}

	@Override public void onStop()
	{
		stopWebView();
		// Removes the back-key handler so key events after stop no longer reach updateView.
		setOnKeyListener( null );
		super.onStop();
	}

	// Private methods --------------------------------------------------------

	private void updateView()
	{
		if( _url != null )
		{
			_textContainer.setVisibility( View.GONE );
			_webContainer.setVisibility( View.VISIBLE );
			updateWebView();
		}
		else
		{
			_webContainer.setVisibility( View.GONE );
			_textContainer.setVisibility( View.VISIBLE );
			// Leaving the web pane halts any page still loading in the hidden view.
			stopWebView();
			updateTextView();
		}
	}

	private void updateWebView()
	{
		// A new ViewClient is attached on every call because stopWebView sets the client to null.
		_webView.setWebViewClient( new ViewClient() );
		_webView.getSettings().setJavaScriptEnabled( true );
		_webView.getSettings().setUseWideViewPort( true );
		_webView.getSettings().setLoadWithOverviewMode( true );
		_webView.getSettings().setBuiltInZoomControls( true );
		_webView.getSettings().setDisplayZoomControls( false );
		_webView.loadUrl( _url );
		_progressBar.getIndeterminateDrawable().setColorFilter( ContextCompat.getColor( _context, R.color.blue ), PorterDuff.Mode.SRC_IN );
		// The page stays hidden behind the progress spinner until ViewClient.onPageFinished swaps
		// them.
		_progressBar.setVisibility( View.VISIBLE );
		_webView.setVisibility( View.GONE );
	}

	private void updateTextView()
	{
		// Entry 1 with a non-empty entry 2 is the lead-in whose underlined words move on to entry
		// 2; every other entry is rendered as HTML whose links open in the web pane.
		if( _consentIndex > 1 || ( _consentIndex == 1 && TextUtils.isEmpty( _consent[ 2 ] ) ) )
		{
			SpannableStringBuilder builder = new SpannableStringBuilder();
			SpannableString text = new SpannableString( Html.fromHtml( _consent[ _consentIndex ] ) );
			// URLSpans are collected before they are swapped, so each LinkSpan reuses the same
			// start and end offsets.
			URLSpan[] urls = text.getSpans( 0, text.length(), URLSpan.class );
			builder.append( text );
			builder.clearSpans();
			for( URLSpan span : urls )
			{
				ClickableLink link = createLink( span.getURL(), false, new ClickableLink.ClickListener()
				{
					@Override public void onClick( String value )
					{
						_url = value;
						updateView();
					}
				} );
				// Each href becomes a LinkSpan whose click stores the href in _url and switches to
				// the web pane.
				text.setSpan( new LinkSpan( _context, link ), text.getSpanStart( span ), text.getSpanEnd( span ), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
				text.removeSpan( span );
			}
			_textView.setText( text );
		}
		else
		{
			String raw = _consent[ _consentIndex ];
			String html = Html.fromHtml( raw ).toString();
			_textView.setText( html );
			// Offsets found in the raw markup are used on the rendered text: for "Read
			// <b><u>terms</u></b> now" START_TAG is at 5 and END_TAG at 16, so the range is 5 to
			// 16 - 6 = 10, which is "terms" in "Read terms now". This only lines up when no other
			// markup comes before the tag.
			int start = raw.indexOf( START_TAG );
			String value = html.subSequence( start, Math.min( raw.indexOf( END_TAG ) - START_TAG.length(), html.length() ) ).toString();
			// Clicking the underlined words moves to the next entry, which the HTML branch above
			// then renders.
			ClickableLink link = createLink( value, false, new ClickableLink.ClickListener()
			{
				@Override public void onClick( String value )
				{
					_consentIndex++;
					updateView();
				}
			} );
			MultiLanguageTextView view = _textView;
			LinkHighlighter highlighter = new LinkHighlighter();
			highlighter.context = view.getContext();
			highlighter.text = ( highlighter.textView = view ).getText().toString();
			if( link == null )
				throw new IllegalArgumentException( "link is null" );
			highlighter.links.add( link );
			highlighter.highlight();
		}
	}

	private ClickableLink createLink( String value, boolean newLine, ClickableLink.ClickListener listener )
	{
		// Builds a ClickableLink in the body text colour with no extra spacing; newLine adds a
		// trailing line break, and both callers here pass false.
		ClickableLink link = new ClickableLink( value );
		link.textColor = _textView.getCurrentTextColor();
		link.spacing = 0;
		link.suffix = newLine ? "\n" : null;
		link.listener = listener;
		return link;
	}

	private void stopWebView()
	{
		// Replaces the content with a blank page and detaches ViewClient, so later page events no
		// longer change the progress bar or visibility.
		_webView.loadUrl( "about:blank" );
		_webView.setWebViewClient( null );
		_webView.stopLoading();
	}

	// Private classes --------------------------------------------------------

	private class ViewClient
		extends WebViewClient
	{

		@Override public void onPageStarted( WebView view, String url, Bitmap favicon )
		{
			super.onPageStarted( view, url, favicon );
		}

		@Override public void onPageFinished( WebView view, String url )
		{
			super.onPageFinished( view, url );
			// Runs for every finished load, including links followed through
			// shouldOverrideUrlLoading, and shows the page in place of the spinner.
			_progressBar.setVisibility( View.GONE );
			_webView.setVisibility( View.VISIBLE );
		}

		@Override @SuppressWarnings( "deprecation" )
		public boolean shouldOverrideUrlLoading( WebView view, String url )
		{
			// Keeps every followed link inside this WebView; returning true tells the WebView that
			// the load was handled here.
			view.loadUrl( url );
			return true;
		}

	}

}
