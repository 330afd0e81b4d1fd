package com.mivavik.questionManage.model;

import com.mivavik.efc.data.db.model.questions.Bullet;

/** A slide of the More or Help sections: a title and its content. */
public class More extends Bullet {

    /**
     * Same title and content as a Bullet, so a More can go wherever a Bullet is taken.
     */
    public More(String title, String content) {
        super(title, content);
    }
}
