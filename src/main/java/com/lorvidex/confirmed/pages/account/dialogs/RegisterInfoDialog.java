/*
 * Shows a full-screen info dialog with a title and a body that is looked up by string id and
 * rendered from Markdown. Links in the body can be tapped and use the body text's own colour.
 * Mailto links are then reduced to their label text.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import butterknife.BindView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.MarkdownUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterInfoDialog
	extends FullScreenInfoDialog
{

	// Private properties -----------------------------------------------------

	private String _title;
	private String _content;

	@BindView(R.id.body)
	protected MultiLanguageTextView _bodyText;

	// Constructor ------------------------------------------------------------

	public RegisterInfoDialog( Context context, String title, String content )
	{
		super( context );
		_title = title;
		_content = content;
	}

	// Lifecycle methods ------------------------------------------------------

	@Override public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setChildView( R.layout.dialog_register_info );
		setGotItButtonEnabled( false );
		setTitle( _title );
		setColorMode( ColorMode.LIGHT );

		// _content is a string id, not the text itself; a missing entry leaves the body empty.
		String value = LanguageManager.getStringById( _content );

		if( value == null )
		{
			_bodyText.setText( "" );
			return;
		}

		_bodyText.setMovementMethod( LinkMovementMethod.getInstance() );
		_bodyText.setLinkTextColor( _bodyText.getCurrentTextColor() );
		_bodyText.setText( MarkdownUtils.markdownToHtml( value, _context, true ) );

		// Group 2 is the bracketed label, so "[Contact us](mailto:…)" becomes "Contact us";
		// because . does not match line breaks, each match stays within one line.
		Pattern pattern = Pattern.compile( "(\\[(.*)\\]\\(mailto:.*\\))" );
		Matcher matcher = pattern.matcher( value );
		StringBuffer placeholder = new StringBuffer();

		while( matcher.find() )
			matcher.appendReplacement( placeholder , matcher.group(2) );

		matcher.appendTail( placeholder );

		// appendTail copies the rest of the text, so the buffer is empty only for empty input; for
		// any other input this render replaces the earlier one.
		if( !TextUtils.isEmpty( placeholder ) )
			_bodyText.setText( MarkdownUtils.markdownToHtml( placeholder.toString(), _context, true ) );
	}

}
