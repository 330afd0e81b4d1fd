/*
 * Feeds a ViewPager from a caller-supplied list whose elements are the page fragments themselves,
 * so each page is the stored instance and never a newly built one. getItem checks the runtime type
 * of the element at the requested position and sends it to a matching helper. Each helper flags
 * the instance as first when it sits at index 0 and as last when it sits at size − 1, so a
 * one-element list gets both flags. Because getItemPosition answers POSITION_NONE, every
 * notifyDataSetChanged makes the pager drop and re-request all pages. destroyItem lets the base
 * class tear down only terminology and question slides.
 */
package com.mivavik.questionManage.adapters.fragmentStatePagerAdapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.mivavik.questionManage.fragments.dictionary.DictionarySlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.HelpSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.MnemonicsSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.MoreSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.NursingBulletSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.QuestionSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.QuizSlideFragment;
import com.mivavik.questionManage.fragments.slideFragments.TerminologySlideFragment;

import java.util.ArrayList;

/**
 * The type parameter Slide has no bound, so list elements are plain Objects at run time, and
 * getItem's instanceof checks are what make the helper casts succeed.
 */
public class SlidesPagerAdapter<Slide> extends FragmentStatePagerAdapter {

    /**
     * Stored by reference, not copied, so later changes the caller makes to this list show up in
     * getCount and getItem.
     */
    private ArrayList<Slide> slides;

    public SlidesPagerAdapter(FragmentManager fm, ArrayList<Slide> slides) {
        super(fm);
        this.slides = slides;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size−1 throws IndexOutOfBoundsException here.
        Slide slide = slides.get(position);
        if (slide instanceof QuestionSlideFragment) {
            return getFragmentForQuestionSlide(position);
        } else if (slide instanceof QuizSlideFragment) {
            return getFragmentForQuizSlide(position);
        } else if (slide instanceof MnemonicsSlideFragment) {
            return getFragmentForMnemonicsSlide(position);
        } else if (slide instanceof TerminologySlideFragment) {
            return getFragmentForTerminologySlide(position);
        } else if (slide instanceof NursingBulletSlideFragment) {
            return getFragmentForNursingBulletSlide(position);
        } else if (slide instanceof HelpSlideFragment) {
            return getFragmentForHelpSlide(position);
        } else if (slide instanceof MoreSlideFragment) {
            return getFragmentForMoreSlide(position);
        } else if (slide instanceof DictionarySlideFragment) {
            return getFragmentForDictionarySlide(position);
        } else {
            // An element of any type not tested above produces no fragment.
            return null;
        }
    }

    /**
     * Returns the stored instance after marking its place. For a list of size 3, position 0 is
     * marked first, position 2 is marked last, and position 1 gets neither mark. For a list of
     * size 1, position 0 gets both marks.
     */
    private Fragment getFragmentForQuestionSlide(int position) {
        QuestionSlideFragment fragment = (QuestionSlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }

    /**
     * Same first/last marking as the question helper, applied to a quiz slide.
     */
    private Fragment getFragmentForQuizSlide(int position) {
        QuizSlideFragment fragment = (QuizSlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }

    /**
     * Same first/last marking, applied to a mnemonics slide.
     */
    private Fragment getFragmentForMnemonicsSlide(int position) {
        MnemonicsSlideFragment fragment = (MnemonicsSlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }

    /**
     * Same first/last marking, applied to a terminology slide.
     */
    private Fragment getFragmentForTerminologySlide(int position) {
        TerminologySlideFragment fragment = (TerminologySlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }

    /**
     * Same first/last marking, applied to a nursing bullet slide.
     */
    private Fragment getFragmentForNursingBulletSlide(int position) {
        NursingBulletSlideFragment fragment = (NursingBulletSlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }

    /**
     * Same first/last marking, applied to a help slide.
     */
    private Fragment getFragmentForHelpSlide(int position) {
        HelpSlideFragment fragment = (HelpSlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }

    /**
     * Same first/last marking, applied to a "more" slide.
     */
    private Fragment getFragmentForMoreSlide(int position) {
        MoreSlideFragment fragment = (MoreSlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }

    /**
     * Same first/last marking, applied to a dictionary slide.
     */
    private Fragment getFragmentForDictionarySlide(int position) {
        DictionarySlideFragment fragment = (DictionarySlideFragment) slides.get(position);
        if (position < 1) {
            fragment.setAsFirstSlide();
        }
        if (position == slides.size() - 1) {
            fragment.setAsLastSlide();
        }
        return fragment;
    }
    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only terminology and question slides are destroyed; other slides are kept
        if (slides.get(position) instanceof TerminologySlideFragment) {
            // The base class removes the fragment from the FragmentManager and saves its state.
            // Skipping this call for other types leaves those fragments attached.
            super.destroyItem(container, position, object);
        } else if (slides.get(position) instanceof QuestionSlideFragment) {
            super.destroyItem(container, position, object);
        }
    }

    @Override public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its position, so every page is
        // rebuilt through getItem after a data change.
        return POSITION_NONE;
    }
}
