/*
 * Binds the contact row at the bottom of the FAQ list. The title and body come from
 * LanguageManager, the link phrase inside the body is underlined, and a tap anywhere on the body
 * is forwarded to the listener. The data argument is not read.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.app.FaqGroupVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import temple.core.ui.CustomTextView;

public class FaqContactViewHolder extends AbstractViewHolder<FaqGroupVO> {

    /**
     * Supplied by the adapter and cleared in onDestroy.
     */
    private ListContactClickListener _listener;

    @BindView(R.id.top_line)
    protected View _topLine;
    @BindView(R.id.title)
    protected CustomTextView _title;
    @BindView(R.id.body)
    protected TextView _body;

    public FaqContactViewHolder(final View itemView, ListContactClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        _listener = listener;
    }

    @Override
    public void bind(FaqGroupVO data) {
        _title.setText(LanguageManager.getStringById("faq_customer_service"));

        String fullText = LanguageManager.getStringById("faq_contact");

        // With no body text, the row stays empty and no click listener is attached.
        if(fullText == null) {
            _body.setText("");
            return;
        }

        String linkText = LanguageManager.getStringById("faq_go_here");

        // A null or empty link phrase leaves the body as plain text. This also keeps indexOf from
        // matching an empty phrase at index 0.
        if( TextUtils.isEmpty(linkText)) {
            _body.setText(fullText);
            return;
        }

        // For example, a body of "Questions? Go here" with the phrase "Go here" gives linkStart 11
        // and linkEnd 18, so the underline covers the last seven characters.
        int linkStart = fullText.indexOf(linkText);

        if(linkStart >= 0) {
            // add underlining
            int linkEnd = linkStart + linkText.length();
            SpannableString str = new SpannableString(fullText);
            str.setSpan(new UnderlineSpan(), linkStart, Math.min(linkEnd, fullText.length()), 0);
            _body.setText(str);
        } else {
            _body.setText(fullText);
        }

        _body.setMovementMethod(LinkMovementMethod.getInstance());
        // The link colour matches the body colour, so only the underline marks the phrase.
        _body.setLinkTextColor(_body.getCurrentTextColor());

        // The whole TextView handles the click rather than a span, so the underline is only a
        // visual cue.
        _body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _listener.onClick();
            }
        });
    }

    @Override
    public void onDestroy() {
        ViewBinderBase.release(this);
        _listener = null;
    }

    public interface ListContactClickListener {
        void onClick();
    }
}
