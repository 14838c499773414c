/*
 * Base for text pages whose body is a markdown string that a subclass supplies. create renders
 * that string as HTML into a text view with tappable links, inside the shared info layout. It then
 * renders the string a second time with email links cut down to their labels, and that second
 * result replaces the first.
 */
package com.lorvidex.confirmed.pages.about.pageviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.MarkdownUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o.HostActivity;

import temple.core.ui.CustomTextView;

public abstract class MarkdownPageView extends AbstractReceiverPageView
{
    private static final String TAG = MarkdownPageView.class.getSimpleName();

    @BindView (R.id.body) protected CustomTextView _bodyText;
    @BindView (R.id.extras) protected ViewGroup _extras;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_info_text;
    }

    @Override
    public void create(HostActivity activity, Page page, View convertView, Bundle args) {
        super.create(activity, page, convertView, args);

        // LinkMovementMethod makes the links in the rendered HTML tappable, and matching the link
        // colour to the body colour keeps them from standing out.
        _bodyText.setMovementMethod(LinkMovementMethod.getInstance());
        _bodyText.setLinkTextColor(_bodyText.getCurrentTextColor());
        _bodyText.setText(MarkdownUtils.markdownToHtml(getMarkdownContent(),_context, true));

        // Second filter for email
        Pattern p = Pattern.compile("(\\[(.*)\\]\\(mailto:.*\\))");
        // Group 2 is the bracketed label, so each email link is replaced by its label alone. For
        // example, "[Help](mailto:...)" becomes "Help".
        Matcher m = p.matcher(getMarkdownContent());
        StringBuffer sb = new StringBuffer();
        while(m.find()){
            m.appendReplacement(sb,m.group(2));
        }
        m.appendTail(sb);
        // appendTail copies everything after the last match, so sb is empty only when the content
        // itself is empty, and in that case the first rendering stays.
        if(!TextUtils.isEmpty(sb))
            _bodyText.setText(MarkdownUtils.markdownToHtml(sb.toString(), _context, true));
    }

    /**
     * This is called twice in each create, so it should return the same string both times.
     */
    protected abstract String getMarkdownContent();
}
