/*
 * A screen hosting one fragment that shows a web page in a WebView, with a toolbar title and page
 * address read from the fragment's arguments. The fragment hands itself to its injected presenter
 * while creating its content. Once its view exists, it asks the presenter to configure the WebView
 * and then to load the URL. The toolbar close action goes through back navigation.
 */
package com.lorvidex.confirmed.ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

public class WebViewActivity extends FragmentPlaceholderActivity {

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        // Needs the fragment to exist already and to carry arguments; the title comes from its
        // "WebViewActivity.title" argument.
        return getFragment().getTitle();
    }

    @Override
    protected BaseFragment createFragment() {
        return WebViewFragment.newInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // Routes close through onBackPressed so it behaves exactly like the back key.
            onBackPressed();
            return true;
        }
        // Unmatched items return false without calling the superclass.
        return false;
    }

    public static class WebViewFragment extends BaseFragment implements WebViewView {

        /**
         * Set by WebViewFragment_MembersInjector; it must be in place before createContentView
         * runs.
         */
        WebViewPresenter presenter;

        @BindView(R.id.webview_webview)
        WebView webView;

        public static WebViewFragment newInstance() {
            return new WebViewFragment();
        }

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Attaches the view before inflating, so the presenter can reach it when onViewCreated
            // calls setupWebView.
            presenter.setView(this);
            return inflater.inflate(R.layout.fragment_webview, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Runs after the base onViewCreated; setupWebView reads webView through getWebView, so
            // the field must be bound by then.
            presenter.setupWebView();
            // Arguments must be present with a "WebViewActivity.url" entry; setupWebView comes
            // first so the page client is installed before loading starts.
            presenter.loadUrl(getArguments().getString("WebViewActivity.url"));
        }

        @Override
        public WebView getWebView() {
            return webView;
        }

        @Override
        public String getTitle() {
            return getArguments().getString("WebViewActivity.title");
        }

    }
}
