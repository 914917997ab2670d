/*
 * Three template versions, each with an int value, a text key and a description, mapped to HTML
 * template paths under templates/.
 */
package com.example.projectcollection2.bean;

public enum TemplateType {
    OLD(0, "old", "老版本"),
    NORMAL(1, "normal", "正常版本"),
    NEW(2, "new", "新版本");


    public static final String[] company={
            "Example Company A",
            "Example Company B",
            "Example Company C",
            "Example Company D",
            "Example Company E",
            "Example Company F",
            "Example Company B",
            "Example Company G",
            "Example Company H",
    };

    private final int value;
    private final String key;
    private final String description;


    TemplateType(int value, String key, String description) {
        this.value = value;
        this.key = key;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Unknown values fall back to NORMAL rather than null: fromValue(2) gives NEW, and
     * fromValue(7) gives NORMAL.
     */
    public static TemplateType fromValue(int value) {
        for (TemplateType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NORMAL;
    }

    /**
     * NORMAL uses the unprefixed file name and the other types prefix their key, so OLD gives
     * templates/old-agreement-template.html. A null type throws NullPointerException at getKey.
     */
    public static String getAgreementTemplatePath(TemplateType type) {
        if (type == NORMAL) {
            return "templates/agreement-template.html";
        } else {
            return "templates/" + type.getKey() + "-agreement-template.html";
        }
    }

    /**
     * Follows the same naming rule as the agreement path: NEW gives
     * templates/new-policy-template.html.
     */
    public static String getPolicyTemplatePath(TemplateType type) {
        if (type == NORMAL) {
            return "templates/policy-template.html";
        } else {
            return "templates/" + type.getKey() + "-policy-template.html";
        }
    }
}
