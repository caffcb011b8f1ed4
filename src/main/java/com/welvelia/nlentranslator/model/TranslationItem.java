/*
 * Immutable holder filled from one query row in Id, Original, Translated, Type, TransType order;
 * the constructor stores each string as given, null included.
 */
package com.welvelia.nlentranslator.model;

/**
 * One saved History or Favorite row. Equality is identity: the favorites screen removes rows by
 * object.
 */
public final class TranslationItem {
    private final String id;
    private final String original;
    private final String translated;
    private final String type;
    /**
     * Null for Favorite rows, since FavoriteLoader selects a literal NULL for this column.
     */
    private final String transType;

    public TranslationItem(String id, String original, String translated, String type, String transType) {
        this.id = id;
        this.original = original;
        this.translated = translated;
        this.type = type;
        this.transType = transType;
    }

    public String getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }

    public String getTranslated() {
        return translated;
    }

    public String getType() {
        return type;
    }

    public String getTransType() {
        return transType;
    }
}
