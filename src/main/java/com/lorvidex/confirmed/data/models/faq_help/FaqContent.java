/*
 * Pairs two lists of FAQ sections, left and right; with no getters, the package-private fields are
 * read only from within this package.
 */
package com.lorvidex.confirmed.data.models.faq_help;

import java.util.List;

/**
 * Content model for screen.
 */
public class FaqContent {

    List<FaqSection> leftSections;
    List<FaqSection> rightSections;

    public FaqContent(List<FaqSection> leftSections, List<FaqSection> rightSections) {
        this.leftSections = leftSections;
        this.rightSections = rightSections;
    }
}
