package com.mivavik.efc.data.db.model.questions;

/** A mnemonic: a title and its content. */
public class Link extends Bullet {

    /**
     * Adds no state to Bullet, so a Link serializes just as a Bullet does.
     */
    public Link(String title, String content) {
        super(title, content);
    }
}
