package com.mivavik.questionManage.utils;

public final class Constants {

    /**
     * The type of the section whose id is given, which is every category's parentCategoryId;
     * an id of no section has no type.
     */
    public static String getType(String parentCategoryId) {
        // A null id throws here, as a switch on a null String does.
        switch (parentCategoryId) {
            case "1": return "Questions";
            case "2": return "Quiz";
            case "3": return "Mnemonics";
            case "4": return "Terminology";
            case "5": return "Bullet";
            case "6": return "Multimedia";
            case "7": return "Help";
            case "8": return "More";
            case "9": return "Dictionary";
            // Any other id, an empty one included, gives an empty type rather than an error.
            default: return "";
        }
    }
}
