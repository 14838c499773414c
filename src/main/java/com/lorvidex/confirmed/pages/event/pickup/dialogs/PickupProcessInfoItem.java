/*
 * Shows one step of the pickup process explanation as an icon next to a localized sentence that
 * starts with a short marker. The XML constructors inflate the item layout into this view, bind
 * its image and text views, and read the icon, the text key and the prefix from the
 * PickupProcessInfoItem styleable attributes. The text is built once at that point, as the prefix,
 * a space and the string looked up by the key, with its first two characters in bold.
 */
package com.lorvidex.confirmed.pages.event.pickup.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class PickupProcessInfoItem extends LinearLayout {

    private Drawable icon;
    private String prefix;
    private String textKey;

    @BindView(R.id.pp_img_item_image)
    ImageView _imageView;
    @BindView(R.id.pp_txt_item_text)
    TextView _text;

    /**
     * Used from code, this constructor inflates nothing and binds no views, so _imageView and
     * _text stay null.
     */
    public PickupProcessInfoItem(Context context) {
        super(context);
    }

    public PickupProcessInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public PickupProcessInfoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pickupprocess_item, this);
        ButterKnife.bind(this, view);

        Resources.Theme theme = context.getTheme();
        TypedArray array = theme.obtainStyledAttributes(attrs,
                R.styleable.PickupProcessInfoItem, 0, 0);

        // The indices are positions within R.styleable.PickupProcessInfoItem. Reordering that
        // array changes which attribute each read returns.
        this.icon = array.getDrawable(0);
        this.textKey = array.getString(1);
        this.prefix = array.getString(2);

        // The typed array is recycled only after all three values have been read, as Android
        // requires.
        array.recycle();

        this._imageView.setImageDrawable(this.icon);
        String fullText = this.prefix + " " + LanguageManager.getStringById(textKey);
        // Text with separate styles:
        SpannableString text = new SpannableString(fullText);
        // Only characters 0 and 1 are bold, so a prefix such as 1. is emphasized while the space
        // and the sentence stay regular.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
        this._text.setText(text);
    }
}
