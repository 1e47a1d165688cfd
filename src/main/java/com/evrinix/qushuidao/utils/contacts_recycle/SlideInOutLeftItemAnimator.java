/*
 * Queues rows in three pending lists as RecyclerView calls animateRemove, animateAdd and
 * animateMove, setting each row's starting translation there. runPendingAnimations then starts all
 * queued animations in one pass, removals first, then moves, then additions, and moves each holder
 * into the running list. When an animation ends, its listener resets the view, reports the finish
 * for that holder, and reports that all animations are done once nothing is pending or running.
 * endAnimation and endAnimations finish queued rows at once and cancel started ones.
 */
package com.evrinix.qushuidao.utils.contacts_recycle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator for the contact list: removed rows slide out to the left, added rows slide in from
 * the left, and the rows around them move into place. Changed rows are rebound without animation.
 */
public class SlideInOutLeftItemAnimator extends SimpleItemAnimator {

    /**
     * Its width is the slide distance and is read when an addition is queued and again when the
     * animations start.
     */
    private final RecyclerView recyclerView;

    /**
     * Filled by the animate methods between passes and emptied by runPendingAnimations or
     * endAnimation; a holder sits in at most one of these lists.
     */
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();

    /**
     * Holders whose animation has started and not yet ended.
     */
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    /**
     * @param recyclerView the list this animator is set on; its width is how far rows slide
     */
    public SlideInOutLeftItemAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Finishes any earlier animation of the same holder first, so it is never queued or
        // running twice.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // With a list 1080 px wide the row starts at translationX -1080 and is animated back to 0.
        holder.itemView.setTranslationX(-recyclerView.getWidth());
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds the current translation so a row caught mid-move starts from where it is drawn:
        // fromY 200 with translationY -50 gives 150.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to animate, so the finish is reported now and false tells RecyclerView no
        // pending animation was queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The row is laid out at its new place already; start it where it was and move it back.
        view.setTranslationX(-deltaX);
        // From y 100 to y 300 gives deltaY 200 and translationY -200, so the row is drawn at its
        // old place and animates to 0.
        view.setTranslationY(-deltaY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        if (oldHolder != null)
            dispatchChangeFinished(oldHolder, true);
        // The same holder can be passed as both old and new; this check keeps it from being
        // finished twice.
        if (newHolder != null && newHolder != oldHolder)
            dispatchChangeFinished(newHolder, false);
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (final RecyclerView.ViewHolder holder : pendingRemovals) {
            final View view = holder.itemView;
            start(holder, view.animate().translationX(-recyclerView.getWidth()).alpha(0f), new Runnable() {
                @Override
                public void run() {
                    // Resets the view before reporting, because the holder can then be recycled
                    // and shown again.
                    view.setTranslationX(0f);
                    view.setAlpha(1f);
                    dispatchRemoveFinished(holder);
                }
            });
        }
        pendingRemovals.clear();
        for (final RecyclerView.ViewHolder holder : pendingMoves) {
            final View view = holder.itemView;
            start(holder, view.animate().translationX(0f).translationY(0f), new Runnable() {
                @Override
                public void run() {
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                    dispatchMoveFinished(holder);
                }
            });
        }
        pendingMoves.clear();
        for (final RecyclerView.ViewHolder holder : pendingAdditions) {
            final View view = holder.itemView;
            start(holder, view.animate().translationX(0f), new Runnable() {
                @Override
                public void run() {
                    view.setTranslationX(0f);
                    dispatchAddFinished(holder);
                }
            });
        }
        pendingAdditions.clear();
    }

    private void start(final RecyclerView.ViewHolder holder, final ViewPropertyAnimator animator, final Runnable onEnd) {
        running.add(holder);
        // Moves and additions use the remove duration as well.
        animator.setDuration(getRemoveDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // view.animate() returns the same animator object for the view each time, so the
                // listener is cleared or it would also fire for that view's later animations.
                animator.setListener(null);
                // Only the first end for a holder runs onEnd; a second end for a holder already
                // removed does nothing.
                if (running.remove(holder)) {
                    onEnd.run();
                    if (!isRunning())
                        dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        View view = item.itemView;
        view.animate().cancel();
        // A queued removal has not moved the row yet, so only its alpha is restored.
        if (pendingRemovals.remove(item)) {
            view.setAlpha(1f);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            view.setTranslationX(0f);
            dispatchAddFinished(item);
        }
        if (pendingMoves.remove(item)) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            dispatchMoveFinished(item);
        }
        // cancel() ends a running animation, and its listener dispatches the finish.
        if (!isRunning())
            dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingMoves.isEmpty()
                || !running.isEmpty();
    }

    @Override
    public void endAnimations() {
        // Iterates over copies because endAnimation removes the holder from the lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingMoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            // Cancelling fires onAnimationEnd, which resets the view and reports the finish.
            holder.itemView.animate().cancel();
        }
        dispatchAnimationsFinished();
    }
}
