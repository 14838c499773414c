/*
 * Handles the consent help link by opening a consent dialog built from fixed header, body and
 * footer text. It also offers static factories, each of which just constructs one of the common
 * builder or node types from its arguments.
 */
package com.lorvidex.confirmed.pages.account.views;

import com.lorvidex.confirmed.pages.account.dialogs.RegisterConsentDialog;

import java.util.ArrayList;
import java.util.Collections;

import common.CharSeparator;
import common.DefaultNodeFactory;
import common.EmptyNodeFactory;
import common.ItemListBuilder;
import common.ItemSource;
import common.LinkSpec;
import common.NamedList;
import common.QuotedListBuilder;
import common.RuleBuilder;
import common.SourceReader;
import common.SpecList;

public final class ConsentSectionsListener implements LinkSpec.OnClickListener {
    private RegisterPasswordView owner;
    /**
     * Held as passed by the caller and not copied; RegisterPasswordView supplies the header, body
     * and footer in that order.
     */
    private String[] consentSections;

    ConsentSectionsListener(RegisterPasswordView owner, String[] consentSections) {
        this.owner = owner;
        this.consentSections = consentSections;
    }

    @Override
    public final void onClick(String url) {
            // The tapped url is not used here: the dialog is built from the stored sections
            // whichever link fired, and the dialog is assigned to owner.consentDialog.
            owner.consentDialog = new RegisterConsentDialog(owner.getContext(), consentSections);
            owner.consentDialog.show();
    }

    public ConsentSectionsListener() {}

    public static CharSeparator ofChar(char separator) {
        return new CharSeparator(separator);
    }

    public static QuotedListBuilder ofQuotedString(String text) {
        // Wraps the single text in a one-element immutable list and passes the single-quote
        // character in the place where ofCharList passes its separator.
        return new QuotedListBuilder(Collections.singletonList(text), '\'');
    }

    public static QuotedListBuilder ofCharList(ArrayList items, char separator) {
        return new QuotedListBuilder(items, separator);
    }

    public static RuleBuilder fromItemSource(ItemSource src) {

        return new RuleBuilder(src);
    }

    public static RuleBuilder fromSourceReader(SourceReader reader) {
        return new RuleBuilder(reader);
    }

    public static DefaultNodeFactory newDefaultFactory() {
        return new DefaultNodeFactory();
    }

    public static EmptyNodeFactory newEmptyFactory() {
        return new EmptyNodeFactory();
    }

    public static ItemListBuilder fromItems(ArrayList items) {

        return new ItemListBuilder(items);
    }

    public static ItemListBuilder fromSpec(SpecList.Item specs) {

        return new ItemListBuilder(specs);
    }

    public static NamedList create(String name, ArrayList props) {

        return new NamedList(name, props);
    }
}
