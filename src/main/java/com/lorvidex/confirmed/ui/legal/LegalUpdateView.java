package com.lorvidex.confirmed.ui.legal;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

/**
 * Horizontal row that shows one bullet text; built in code, one per legal update.
 */
public class LegalUpdateView extends LinearLayout {
    @BindView(R.id.item_bullet_text)
    AdidasTextView bulletText;

    public LegalUpdateView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflate before binding, because binding looks up item_bullet_text among the children inflate
     * adds.
     */
    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(getContext(), R.layout.item_bullet, this);
        ButterKnife.bind(this);
    }

    public void setBulletText(String text) {
        bulletText.setText(text);
    }
}
