/*
 * Connects the promo fragment's layout to its fields and click handlers, and undoes both links in
 * unbind. The constructor finds each required view by id and assigns it to the fragment, failing
 * if the view is missing or has the wrong type. It then attaches debouncing listeners that call
 * the fragment's two handlers. The two clickable views are kept in fields, so unbind can detach
 * their listeners after it clears the fragment's view references.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class PromoAddidasAppActivity$PromoAdidasAppFragment_ViewBinding<T extends PromoAddidasAppActivity.PromoAdidasAppFragment> extends BaseFragment_ViewBinding<T>
{
  /**
   * Kept so unbind can remove this view's click listener; the same view is also stored in the
   * fragment's btnGetItNow field.
   */
  private View viewAdidasButton;

  /**
   * The back icon has no field in the fragment, so this is the only reference through which unbind
   * can reach it.
   */
  private View viewIcBack;

  public PromoAddidasAppActivity$PromoAdidasAppFragment_ViewBinding(final T paramT, View paramView)
  {
    super(paramT, paramView);
    paramT.imgPromo = Utils.findRequiredViewAsType(paramView, R.id.promo_img, "field 'imgPromo'", ImageView.class);
    paramT.tvTitle = Utils.findRequiredViewAsType(paramView, R.id.promo_tv_title, "field 'tvTitle'", AdidasTextView.class);
    paramT.imgIcon = Utils.findRequiredViewAsType(paramView, R.id.promo_img_icon, "field 'imgIcon'", ImageView.class);
    paramT.tvSubtitle = Utils.findRequiredViewAsType(paramView, R.id.promo_tv_subtitle, "field 'tvSubtitle'", AdidasTextView.class);
    paramT.tvAppText = Utils.findRequiredViewAsType(paramView, R.id.promo_tv_app_text, "field 'tvAppText'", AdidasTextView.class);
    // Found once as a plain View and then cast, because one view serves both the btnGetItNow field
    // and the click handler; the description names both uses, so a lookup error covers both.
    View localView = Utils.findRequiredView(paramView, R.id.promo_adidas_button, "field 'btnGetItNow' and method 'onAdidasAppClicked'");
    paramT.btnGetItNow = Utils.castView(localView, R.id.promo_adidas_button, "field 'btnGetItNow'", AdidasButton.class);
    this.viewAdidasButton = localView;
    // The debouncing listener ignores rapid repeat clicks, so a double tap runs the handler once.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onAdidasAppClicked();
      }
    });
    // Only a click method is bound for the back icon, so no fragment field is set from this
    // lookup.
    localView = Utils.findRequiredView(paramView, R.id.ic_back, "method 'onIcBackClicked'");
    this.viewIcBack = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onIcBackClicked();
      }
    });
  }

  @Override
  public void unbind()
  {
    // Captured before super.unbind(), so the fields below can still be cleared through this local
    // reference.
    PromoAddidasAppActivity.PromoAdidasAppFragment localPromoAdidasAppFragment = (PromoAddidasAppActivity.PromoAdidasAppFragment)target;
    super.unbind();
    localPromoAdidasAppFragment.imgPromo = null;
    localPromoAdidasAppFragment.tvTitle = null;
    localPromoAdidasAppFragment.imgIcon = null;
    localPromoAdidasAppFragment.tvSubtitle = null;
    localPromoAdidasAppFragment.tvAppText = null;
    localPromoAdidasAppFragment.btnGetItNow = null;
    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable from the views.
    viewAdidasButton.setOnClickListener(null);
    viewAdidasButton = null;
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
  }
}
