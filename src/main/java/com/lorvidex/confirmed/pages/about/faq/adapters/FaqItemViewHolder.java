/*
 * Shows one question with its answer as a row that expands or collapses. Before each bind, the
 * adapter passes the row's state through setCollapsed, and bind then hides or shows the answer and
 * picks the icon. A tap on the question or the icon reports the holder's current position to the
 * listener, which toggles the state.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.app.FaqItemVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;

import android.support.v4.content.ContextCompat;

public class FaqItemViewHolder extends AbstractViewHolder<FaqItemVO> {

    @BindView(R.id.question_text)
    protected TextView _question;
    @BindView(R.id.answer_text)
    protected TextView _answer;
    @BindView(R.id.state_icon)
    protected ImageView _stateIcon;
    @BindView(R.id.container)
    protected View _container;

    private ListItemClickListener _listener;

    /**
     * The value is kept between binds, so it must be set before each bind, or a reused holder
     * would show its previous row's state.
     */
    private boolean _isCollapsed;

    public FaqItemViewHolder(final View itemView, ListItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        _listener = listener;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_listener != null) {
                    // The position is read at click time, because the holder is reused for
                    // different rows.
                    _listener.onClick(itemView, getLayoutPosition());
                }
            }
        };

        // Only the question and the icon toggle the row, which leaves taps on the answer to its
        // link handling.
        _question.setOnClickListener(clickListener);
        _stateIcon.setOnClickListener(clickListener);

        // make links in the answer clickable
        _answer.setMovementMethod(LinkMovementMethod.getInstance());
        // Links in the answer keep the answer's own text colour.
        _answer.setLinkTextColor(_answer.getCurrentTextColor());
    }

    public void setCollapsed(boolean isCollapsed) {
        _isCollapsed = isCollapsed;
    }

    @Override
    public void bind(FaqItemVO data) {
        _question.setText(data.question);
        _answer.setText(data.answer);

        // A collapsed row hides the answer and shows the expand icon, and an open row shows the
        // answer with the collapse icon.
        if(_isCollapsed) {
            _answer.setVisibility(View.GONE);
            _stateIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_button_expand));
        } else {
            _answer.setVisibility(View.VISIBLE);
            _stateIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_button_collapse));
        }
    }

    @Override
    public void onDestroy() {
        _question.setOnClickListener(null);
        _stateIcon.setOnClickListener(null);
        _listener = null;

        ViewBinderBase.release(this);
    }

    public interface ListItemClickListener {
        void onClick(View view, int position);
    }
}
