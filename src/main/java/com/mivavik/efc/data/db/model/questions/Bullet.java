package com.mivavik.efc.data.db.model.questions;

import java.io.Serializable;

/** A titled piece of content (a nursing bullet, an expand); content may be HTML. */
public class Bullet implements Serializable {

    /**
     * Serializable so lists of these can ride in intent extras to the slide and details screens.
     */
    private final String title, content;

    public Bullet(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() { return title; }

    public String getContent() { return content; }
}
