/*
 * Binds the chatbot promo fragment's six text views and connects its chat button and back icon,
 * then reverses both in unbind. Each lookup fails if the view is missing or has the wrong type.
 * Both clicks pass through debouncing listeners before reaching the fragment's handlers. Neither
 * clickable view has a field in the fragment, so this binding keeps both to detach their listeners
 * later.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class PromoChatbotActivity$PromoChatbotFragment_ViewBinding<T extends PromoChatbotActivity.PromoChatbotFragment> extends BaseFragment_ViewBinding<T>
{
  /**
   * The only reference to the chat button; unbind uses it to remove the listener.
   */
  private View viewChatbotButton;

  private View viewIcBack;

  public PromoChatbotActivity$PromoChatbotFragment_ViewBinding(final T paramT, View paramView)
  {
    super(paramT, paramView);
    // Every text view is required, so a layout without one of these ids fails here, during
    // binding.
    paramT.tvPromoChatboxText1 = Utils.findRequiredViewAsType(paramView, R.id.tv_promo_chatbot_text1, "field 'tvPromoChatboxText1'", TextView.class);
    paramT.tvPromoChatboxText2 = Utils.findRequiredViewAsType(paramView, R.id.tv_promo_chatbot_text2, "field 'tvPromoChatboxText2'", TextView.class);
    paramT.tvPromoChatboxText3 = Utils.findRequiredViewAsType(paramView, R.id.tv_promo_chatbot_text3, "field 'tvPromoChatboxText3'", TextView.class);
    paramT.tvPromoChatboxText4 = Utils.findRequiredViewAsType(paramView, R.id.tv_promo_chatbot_text4, "field 'tvPromoChatboxText4'", TextView.class);
    paramT.tvPromoChatboxText5 = Utils.findRequiredViewAsType(paramView, R.id.tv_promo_chatbot_text5, "field 'tvPromoChatboxText5'", TextView.class);
    paramT.tvPromoChatbotPpCc = Utils.findRequiredViewAsType(paramView, R.id.tv_promo_chatbot_pp_cc, "field 'tvPromoChatbotPpCc'", TextView.class);
    // Only a click method is bound here; the fragment's onAdidasAppClicked forwards to the
    // presenter's sendSms.
    View localView = Utils.findRequiredView(paramView, R.id.chatbot_button, "method 'onAdidasAppClicked'");
    this.viewChatbotButton = localView;
    // The anonymous listener captures the final fragment parameter, which is why unbind must
    // detach it.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onAdidasAppClicked();
      }
    });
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
    // Captured before super.unbind(), so the fields can still be cleared afterwards.
    PromoChatbotActivity.PromoChatbotFragment localPromoChatbotFragment = (PromoChatbotActivity.PromoChatbotFragment)target;
    super.unbind();
    localPromoChatbotFragment.tvPromoChatboxText1 = null;
    localPromoChatbotFragment.tvPromoChatboxText2 = null;
    localPromoChatbotFragment.tvPromoChatboxText3 = null;
    localPromoChatbotFragment.tvPromoChatboxText4 = null;
    localPromoChatbotFragment.tvPromoChatboxText5 = null;
    localPromoChatbotFragment.tvPromoChatbotPpCc = null;
    // Listeners are removed before the references, so the views stop holding the fragment.
    viewChatbotButton.setOnClickListener(null);
    viewChatbotButton = null;
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
  }
}
