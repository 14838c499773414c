/*
 * Hosts the help details for one FAQ topic, whose id comes in the intent extra
 * HelpDetailsActivity.categoryId, and switches one placeholder between the topic's question list
 * and a single question. currentTag names the fragment that is showing. showCategory and
 * showQuestion set it before each replace, onSaveInstanceState keeps it, and onBackPressed reads
 * it to step from a question back to the list.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.faq_help.FaqHelpData;
import com.lorvidex.confirmed.data.models.faq_help.FaqItem;
import com.lorvidex.confirmed.data.models.faq_help.FaqTopic;
import com.lorvidex.confirmed.ui.BaseActivity;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

import javax.inject.Inject;

public class HelpDetailsActivity extends BaseActivity {

    private BaseFragment currentFragment;
    private String currentTag;
    @Inject
    LocalStrings strings;
    @Inject
    AppModel configRepository;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(R.layout.activity_fragment_placeholder);

        // Only a fresh start adds the list. After recreation the fragment manager has already
        // restored the fragments, so only the tag and the fragment reference are recovered.
        if (state == null) {
            showCategory(false);
        } else {
            currentTag = state.getString("HelpDetailsActivity.currentTag");
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(currentTag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("HelpDetailsActivity.currentTag", currentTag);
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        String groupId = getIntent().getStringExtra("HelpDetailsActivity.categoryId");
        FaqHelpData faqHelpData = configRepository.getFaqHelpContent();
        FaqTopic topic = faqHelpData != null ? faqHelpData.findTopic(groupId) : null;

        // Missing FAQ data or an unknown id is reported with both locale codes, and the title is
        // left null.
        if (topic == null) {
            Exception exception = new Exception("HelpGroup is null, localeString: " + configRepository.getLocaleCode() + ", deviceLocale: " + configRepository.getSystemLocaleCode());
            Reporter.reportException(exception);
        }
        return topic != null ? topic.getHeading() : null;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // From a question, back shows the list again with reversed slides instead of finishing the
        // activity.
        if (HelpDetailsQuestionFragment.TAG.equals(currentTag)) {
            showCategory(true);
        } else {
            super.onBackPressed();
        }
    }

    private void showCategory(boolean animate) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Committing a transaction after state is saved throws, so the request is dropped instead.
        if (fragmentManager.isStateSaved()) return;

        currentFragment = (BaseFragment) fragmentManager.findFragmentByTag(currentTag);
        // Example: coming back from a question, currentTag is still the question tag, so a new
        // list fragment is built for the intent's category id. If the list is already current, the
        // fragment found by tag is reused.
        if (!HelpDetailsCategoryFragment.TAG.equals(currentTag)) {
            currentFragment = HelpDetailsCategoryFragment.newInstance(getIntent().getStringExtra("HelpDetailsActivity.categoryId"));
            currentTag = HelpDetailsCategoryFragment.TAG;
        }

        fragmentManager.beginTransaction()
                .setCustomAnimations(animate ? R.anim.slide_in_left : 0, animate ? R.anim.slide_out_right : 0)
                .replace(R.id.fragment_placeholder, currentFragment, currentTag)
                .commit();
        // Runs the replace at once, so the fragment is attached by the time this method returns.
        fragmentManager.executePendingTransactions();
    }

    public void showQuestion(FaqItem item) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.isStateSaved()) return;

        currentFragment = HelpDetailsQuestionFragment.newInstance(item);
        currentTag = HelpDetailsQuestionFragment.TAG;

        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.fragment_placeholder, currentFragment, currentTag)
                .commit();
        fragmentManager.executePendingTransactions();

        // Refreshes the toolbar title through the base activity once the question fragment is in
        // place.
        updateToolbarTitle();
    }
}
