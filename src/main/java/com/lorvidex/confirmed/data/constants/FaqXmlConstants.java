/*
 * Tag, attribute and type names for reading FAQ categories and questions from XML; the fields are
 * public static but not final, so any code can reassign them for every later reader.
 */
package com.lorvidex.confirmed.data.constants;

public class FaqXmlConstants {
    public static String CATEGORY_ROOT_TAG = "faq_categories_android";
    public static String CATEGORY_TAG = "category";
    public static String QUESTIONS_TAG = "questions";
    public static String STRING_TAG = "string";
    public static String NAME_ATTRIBUTE = "name";
    public static String FLURRY_ATTRIBUTE = "flurry";
    public static String QUESTION_TYPE = "question";
    public static String ANSWER_TYPE = "answer";

}
