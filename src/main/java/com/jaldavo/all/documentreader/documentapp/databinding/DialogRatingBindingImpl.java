/*
 * Binds the rating dialog layout to a RatingDialog by turning the dialog's observable point rate
 * into six images and sending eight view clicks back into the dialog. Clicks reach onItemClick
 * through OnClickListener objects keyed 1 to 8, which set the rate, submit it or close the dialog.
 * setDialog, invalidateAll and onFieldChange each set a bit in mDirtyFlags under the object lock
 * and request a rebind. executeBindings then takes and clears those bits, registers the rate
 * observable again at slot 0 and redraws the images. Only the constructor and invalidateAll set
 * the bit that attaches the click listeners.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils;
import com.jaldavo.all.documentreader.documentapp.generated.callback.OnClickListener;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialog;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialogListener;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.views.UIButton;
import com.jaldavo.all.documentreader.documentapp.R;

public class DialogRatingBindingImpl extends DialogRatingBinding implements OnClickListener.Listener {
    /**
     * Tells mapBindings which slot of the 15-entry views array each of these four ids fills; for
     * example ratingContainer lands in slot 14, which the constructor passes on as
     * ratingContainer.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits guarded by synchronized(this): value 1 means the rate observable
     * changed, 2 a new dialog, 4 a full rebind with listeners. Higher bits exist only in
     * executeBindings' local copy.
     */
    public long mDirtyFlags;
    /**
     * Each listener forwards to onItemClick with its fixed id: 1 to 6 for star1 to star6, 7 for
     * the submit button, 8 for the later text.
     */
    public final OnClickListener star1ClickListener;
    public final OnClickListener star3ClickListener;
    public final OnClickListener star2ClickListener;
    public final OnClickListener submitClickListener;
    public final OnClickListener star6ClickListener;
    public final OnClickListener star4ClickListener;
    public final OnClickListener star5ClickListener;
    public final OnClickListener laterClickListener;
    /**
     * star1 shows a face image chosen by the exact rate, while star2 to star6 switch between full
     * and empty star images.
     */
    public final AppCompatImageView star1;
    public final AppCompatImageView star2;
    public final AppCompatImageView star3;
    public final AppCompatImageView star4;
    public final AppCompatImageView star5;
    public final AppCompatImageView star6;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.starsLayout, 11);
        sparseIntArray.put(R.id.title, 12);
        sparseIntArray.put(R.id.content, 13);
        sparseIntArray.put(R.id.ratingContainer, 14);
    }

    /**
     * Public entry point: mapBindings finds the 15 bound views under the root before the private
     * constructor wires them into fields.
     */
    public DialogRatingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private DialogRatingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The superclass takes the views in the order submit button, content, native frame, rating
        // container, title, later text. A layout whose views have other types makes these casts
        // throw ClassCastException.
        super(dataBindingComponent, view, (UIButton) views[8], (AppCompatTextView) views[13], (FrameLayout) views[7], (FrameLayout) views[14], (AppCompatTextView) views[12], (AppCompatTextView) views[9]);
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) views[11];
        // All bits are set while fields are assigned; the synchronized block below narrows this to
        // value 4 before requestRebind().
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.rlNative.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[1];
        this.star1 = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) views[2];
        this.star2 = appCompatImageView2;
        appCompatImageView2.setTag(null);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) views[3];
        this.star3 = appCompatImageView3;
        appCompatImageView3.setTag(null);
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) views[4];
        this.star4 = appCompatImageView4;
        appCompatImageView4.setTag(null);
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) views[5];
        this.star5 = appCompatImageView5;
        appCompatImageView5.setTag(null);
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) views[6];
        this.star6 = appCompatImageView6;
        appCompatImageView6.setTag(null);
        // Slot 10 holds an included layout, which is bound only when present; the returned binding
        // is not kept in a field.
        Object obj = views[10];
        if (obj != null) {
            NativeBotHorizontalMediaRightLoadingBinding.bind((View) obj);
        }
        this.laterText.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(view);
        // These ids must match the case labels in onItemClick; the order in which the listeners
        // are created does not matter.
        this.laterClickListener = new OnClickListener(this, 8);
        this.star4ClickListener = new OnClickListener(this, 4);
        this.star5ClickListener = new OnClickListener(this, 5);
        this.star2ClickListener = new OnClickListener(this, 2);
        this.star6ClickListener = new OnClickListener(this, 6);
        this.star1ClickListener = new OnClickListener(this, 1);
        this.submitClickListener = new OnClickListener(this, 7);
        this.star3ClickListener = new OnClickListener(this, 3);
        synchronized (this) {
            // Bit 2 makes the first executeBindings() attach all click listeners and set every star image.
            this.mDirtyFlags = 4L;
        }
        // Schedules the first executeBindings pass instead of running it inline.
        requestRebind();
    }


    /**
     * Turns a listener id into an action, and every case does nothing while no dialog is set. From
     * star3 on, each star sets a rate one below its number. For example, star5 sets 4, and the
     * next pass then shows star2 to star5 as full and star6 as empty.
     */
    @Override // com.jaldavo.all.documentreader.documentapp.generated.callback.OnClickListener.Listener
    public final void onItemClick(int i) {
        RatingDialog ratingDialog;
        switch (i) {
            case 1:
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    ratingDialog.setPointRate(1);
                }
                break;
            case 2:
                // star1 and star2 both select a rating of 1
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    ratingDialog.setPointRate(1);
                }
                break;
            case 3:
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    ratingDialog.setPointRate(2);
                }
                break;
            case 4:
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    ratingDialog.setPointRate(3);
                }
                break;
            case 5:
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    ratingDialog.setPointRate(4);
                }
                break;
            case 6:
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    ratingDialog.setPointRate(5);
                }
                break;
            case 7:
                // The rate is read from the observable before the callback runs and before dismiss() is
                // called.
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    // get() returns an int, which is boxed to an Integer for invoke.
                    Integer rate = ratingDialog.getPointRate().get();
                    ratingDialog.ratingCallback.invoke(rate);
                    ratingDialog.dismiss();
                }
                break;
            case 8:
                ratingDialog = this.dialog;
                if (ratingDialog != null) {
                    // adIndex decides which counter, if any, a later click advances: 2 uses
                    // incrementCounter, 3 raises count_exit, and any other value changes no
                    // counter.
                    int adIndex = AdsInter.adIndex;
                    if (adIndex == 2) {
                        SharedPreferenceUtils.getInstance(ratingDialog.getContext()).incrementCounter();
                    } else if (adIndex == 3) {
                        SharedPreferences sharedPreferences = SharedPreferenceUtils.getInstance(ratingDialog.getContext()).preferences;
                        // A missing count_exit reads as 1, so the first such click stores 2.
                        // commit() writes synchronously before the dialog is dismissed.
                        int count = sharedPreferences.getInt("count_exit", 1) + 1;
                        sharedPreferences.edit().putInt("count_exit", count).commit();
                    }
                    // The listener is optional. dismiss() is called either way.
                    RatingDialogListener ratingDialogListener = ratingDialog.listener;
                    if (ratingDialogListener != null) {
                        ratingDialogListener.onRatingSubmitted();
                    }
                    ratingDialog.dismiss();
                }
                break;
        }
    }

    /**
     * The pending bits are read and cleared together under the lock, so a change that arrives
     * during the pass sets fresh bits for the next rebind and is not lost.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A null dialog counts as rate 0: the registration at slot 0 is dropped and every star
        // shows its empty image.
        RatingDialog ratingDialog = this.dialog;
        // Bits 0-2 mark the point rate, the dialog and the click listeners as changed.
        long rateChanged = dirtyFlags & 7L;
        ObservableInt pointRate;
        int rate;
        boolean rateIsOne;
        Drawable star4Drawable;
        Drawable star3Drawable;
        Drawable star6Drawable;
        Drawable star2Drawable;
        Drawable star5Drawable;
        if (rateChanged != 0L) {
            if (ratingDialog != null) {
                pointRate = ratingDialog.getPointRate();
            } else {
                pointRate = null;
            }
            // Registering the rate at slot 0 is what sends its later changes to onFieldChange with
            // localFieldId 0; a new dialog's observable replaces the old one there.
            updateRegistration(0, pointRate);
            if (pointRate != null) {
                rate = pointRate.get();
            } else {
                rate = 0;
            }
            // Star n+1 is full when rate >= n, so star2 needs 1, star3 2, star4 3, star5 4 and
            // star6 5. star6 uses its own empty image.
            boolean atLeastThree = rate >= 3;
            boolean atLeastTwo = rate >= 2;
            boolean atLeastFive = rate >= 5;
            rateIsOne = rate == 1;
            boolean atLeastOne = rate >= 1;
            boolean atLeastFour = rate >= 4;
            // Of the bits set in this block, only 0x800 (rate is not 1) is read again; it starts
            // the face-selection chain below.
            if (rateChanged != 0L) {
                dirtyFlags |= atLeastThree ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= atLeastTwo ? 16384L : 8192L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= atLeastFive ? 262144L : 131072L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= rateIsOne ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= atLeastOne ? 64L : 32L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= atLeastFour ? 1024L : 512L;
            }
            star4Drawable = atLeastThree ? AppCompatResources.getDrawable(this.star4.getContext(), R.drawable.ic_rate_star_full)
                    : AppCompatResources.getDrawable(this.star4.getContext(), R.drawable.ic_rate_star_empty);
            Context star3Context = this.star3.getContext();
            star3Drawable = atLeastTwo ? AppCompatResources.getDrawable(star3Context, R.drawable.ic_rate_star_full) : AppCompatResources.getDrawable(star3Context, R.drawable.ic_rate_star_empty);
            Context star6Context = this.star6.getContext();
            star6Drawable = atLeastFive ? AppCompatResources.getDrawable(star6Context, R.drawable.ic_rate_star_full)
                    : AppCompatResources.getDrawable(star6Context, R.drawable.ic_rate_star_empty_last);
            Context star2Context = this.star2.getContext();
            star2Drawable = atLeastOne ? AppCompatResources.getDrawable(star2Context, R.drawable.ic_rate_star_full)
                    : AppCompatResources.getDrawable(star2Context, R.drawable.ic_rate_star_empty);
            star5Drawable = atLeastFour ? AppCompatResources.getDrawable(this.star5.getContext(), R.drawable.ic_rate_star_full)
                    : AppCompatResources.getDrawable(this.star5.getContext(), R.drawable.ic_rate_star_empty);
        } else {
            // With none of bits 0 to 2 set, nothing is recomputed and the setImageDrawable calls
            // below are skipped, so the images keep their current state.
            rate = 0;
            rateIsOne = false;
            star3Drawable = null;
            star6Drawable = null;
            star5Drawable = null;
            star2Drawable = null;
            star4Drawable = null;
            pointRate = null;
        }
        // star1's face comes from a chain of exact-rate tests, and each test runs only when the
        // one before failed: not 1 sets 0x800, not 2 sets 0x80, not 3 sets 8.
        long rateNotOne = dirtyFlags & 0x800L;
        boolean rateIsTwo;
        if (rateNotOne != 0L) {
            if (ratingDialog != null) {
                pointRate = ratingDialog.getPointRate();
            }
            updateRegistration(0, pointRate);
            if (pointRate != null) {
                rate = pointRate.get();
            }
            rateIsTwo = rate == 2;
            if (rateNotOne != 0L) {
                if (rateIsTwo) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            rateIsTwo = false;
        }
        long rateNotTwo = dirtyFlags & 0x80L;
        boolean rateIsThree;
        if (rateNotTwo != 0L) {
            if (ratingDialog != null) {
                pointRate = ratingDialog.getPointRate();
            }
            updateRegistration(0, pointRate);
            if (pointRate != null) {
                rate = pointRate.get();
            }
            rateIsThree = rate == 3;
            if (rateNotTwo != 0L) {
                if (rateIsThree) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            rateIsThree = false;
        }
        long rateNotThree = dirtyFlags & 8L;
        Drawable star1RateDrawable;
        // Reached only for rates other than 1, 2 and 3. A rate of 4 gives face_4, and any other
        // value, such as 0 or 5, gives the default face.
        if (rateNotThree != 0L) {
            boolean rateIsFour = rate == 4;
            if (rateNotThree != 0L) {
                dirtyFlags |= rateIsFour ? 65536L : 32768L;
            }
            star1RateDrawable = AppCompatResources.getDrawable(this.star1.getContext(), rateIsFour ? R.drawable.ic_rate_face_4 : R.drawable.ic_rate_face_default);
        } else {
            star1RateDrawable = null;
        }
        // Later tests overwrite or clear the earlier pick. A rate of 3 replaces it with face_3;
        // when the not-2 bit is clear (rate 1 or 2) the pick resets to null, and the not-1 check
        // below does the same for rate 1.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (rateIsThree) {
                star1RateDrawable = AppCompatResources.getDrawable(this.star1.getContext(), R.drawable.ic_rate_face_3);
            }
        } else {
            star1RateDrawable = null;
        }
        if ((0x800L & dirtyFlags) != 0L) {
            if (rateIsTwo) {
                star1RateDrawable = AppCompatResources.getDrawable(this.star1.getContext(), R.drawable.ic_rate_face_2);
            }
        } else {
            star1RateDrawable = null;
        }
        long anyChanged = 7L & dirtyFlags;
        // Trace for rate 3: not 1 sets 0x800, not 2 sets 0x80, and being 3 sets 0x10, so bit 8
        // stays clear. The pick becomes face_3, survives the later checks and is set on star1. A
        // rate of 1 skips the chain and takes face_1 here.
        Drawable star1Drawable = anyChanged != 0L ? rateIsOne ? AppCompatResources.getDrawable(this.star1.getContext(), R.drawable.ic_rate_face_1) : star1RateDrawable : null;
        // Only value 4 attaches the click listeners again; a rate or dialog change on its own
        // leaves them in place.
        if ((dirtyFlags & 4L) != 0L) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.star1.setOnClickListener(this.star1ClickListener);
            this.star2.setOnClickListener(this.star2ClickListener);
            this.star3.setOnClickListener(this.star3ClickListener);
            this.star4.setOnClickListener(this.star4ClickListener);
            this.star5.setOnClickListener(this.star5ClickListener);
            this.star6.setOnClickListener(this.star6ClickListener);
            this.laterText.setOnClickListener(this.laterClickListener);
        }
        // All six images are set together whenever any of bits 0 to 2 was pending.
        if (anyChanged != 0L) {
            this.star1.setImageDrawable(star1Drawable);
            this.star2.setImageDrawable(star2Drawable);
            this.star3.setImageDrawable(star3Drawable);
            this.star4.setImageDrawable(star4Drawable);
            this.star5.setImageDrawable(star5Drawable);
            this.star6.setImageDrawable(star6Drawable);
        }
    }

    /**
     * Stays true until executeBindings clears whichever input bits are still set.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Handles only slot 0, the rate observable registered in executeBindings; any other slot
     * returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePointRate((ObservableInt) obj, fieldId);
    }

    /**
     * Only field id 0 marks the rate dirty. Returning true tells the base class that a rebind is
     * needed.
     */
    private boolean onChangePointRate(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Id 3 is the same id setDialog passes to notifyPropertyChanged; any other id returns false
     * and stores nothing. The cast throws if the value is not a RatingDialog.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        setDialog((RatingDialog) obj);
        return true;
    }

    /**
     * Stores the dialog and marks value 2, so the scheduled pass registers the new dialog's rate
     * and redraws the stars; a null dialog leaves all stars empty.
     */
    @Override
    public final void setDialog(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Replaces every pending bit with value 4, which still falls inside the 0-2 mask, so the next
     * pass both attaches the listeners again and recomputes all images.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
