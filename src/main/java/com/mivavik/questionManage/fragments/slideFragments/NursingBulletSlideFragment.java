/*
 * Shows a Bullet item's title as the heading and its content as HTML; More items also pass the
 * cast because More extends Bullet.
 */
package com.mivavik.questionManage.fragments.slideFragments;

import android.view.View;

import com.mivavik.efc.data.db.model.questions.Bullet;

/** A nursing bullet's slide. */
public class NursingBulletSlideFragment extends SlideFragment {

    @Override protected void bind(View view) {
        Bullet bullet = (Bullet) item();
        show(view, bullet.getTitle(), bullet.getContent());
    }
}
