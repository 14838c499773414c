/*
 * Shows an event's product thumbnails in a PhotoGallery and a shortened, uppercased claim code
 * under it. ButterKnife fills the views in the constructor, bind writes them and ignores
 * claimState, and onDestroy tears the gallery down before releasing the bindings.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.details.gallery.PhotoGallery;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class GalleryViewHolder extends BaseEventDetailsViewHolder {

    private static final String TAG = GalleryViewHolder.class.getSimpleName();

    @BindView(R.id.gallery)
    protected PhotoGallery _gallery;

    @BindView(R.id.reservation_text)
    protected MultiLanguageTextView _reservationText;
    /**
     * Constructor
     */
    public GalleryViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);


    }


    @Override
    public void bind(EventVO data, final int claimState) {
        // With no thumbnails setUrls is not called, so the gallery is left as it was.
        if (data.getProductThumbs() != null) {
            _gallery.setUrls(data.getProductThumbs());
        }


        if (data.getClaimUuid() != null) {
            data.getClaimUuid();
            try {
                // Keeps the first 13 characters; a shorter value makes substring throw a
                // StringIndexOutOfBoundsException, caught below so the whole value shows instead,
                // e.g. "ab12" becomes "AB12".
                _reservationText.setText(data.getClaimUuid().substring(0, 13).toUpperCase());
            } catch(IndexOutOfBoundsException e){
                _reservationText.setText(data.getClaimUuid().toUpperCase());
            }
        }
        else {
            // Cleared explicitly so a reused holder shows no code from an earlier event.
            _reservationText.setText("");
        }
    }

    /**
     * on destroying this view holder
     */
    @Override
    public void onDestroy() {
        // The gallery is destroyed while its field is still bound, before ViewBinderBase releases
        // this holder.
        _gallery.onDestroy();
        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
