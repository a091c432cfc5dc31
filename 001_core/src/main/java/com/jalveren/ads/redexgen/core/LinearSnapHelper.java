/*
 * Snaps a scrolling list so that a child's center lines up with the center of the layout's visible
 * area, on whichever axis the layout manager scrolls. findSnapView picks the child closest to that
 * center, and calculateDistanceToFinalSnap measures how far that child must move.
 * findTargetSnapPosition, used for flings, instead starts from the child with the smallest start
 * edge and steps one position in the fling direction. OrientationHelper instances for each axis
 * are cached in the two public fields and rebuilt when a different layout manager is passed.
 * createScroller returns a LinearSnapScroller that calls back into calculateDistanceToFinalSnap.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public final class LinearSnapHelper extends SnapHelper {
    @Nullable
    public OrientationHelper horizontalHelper;
    @Nullable
    public OrientationHelper verticalHelper;

    /**
     * Returns the signed offset of the target's center from the reference center along one axis; a
     * positive value means the child lies past the center. Example with clipping on: start bound
     * 16 and total size 300 give a reference of 166, and a child starting at 100 with size 80 has
     * its center at 140, so the result is -26.
     */
    private int distanceToCenter(@NonNull LayoutManager layoutManager,
            @NonNull View targetView, OrientationHelper orientationHelper) {
        int distanceToCenterViewFromImaginaryCenterViewsLeftEdge
                = orientationHelper.getViewStart(targetView)
                + orientationHelper.getViewSize(targetView) / 2;
        int imaginaryCenterViewsLeftEdge;
        // With clipping to padding, the reference is the middle of the padded area; otherwise it
        // is half of the end bound.
        if (layoutManager.getClipToPadding()) {
            imaginaryCenterViewsLeftEdge = orientationHelper.getStartBound()
                    + orientationHelper.getTotalSize() / 2;
        } else {
            imaginaryCenterViewsLeftEdge = orientationHelper.getEndBound() / 2;
        }
        return distanceToCenterViewFromImaginaryCenterViewsLeftEdge
                - imaginaryCenterViewsLeftEdge;
    }

    @Nullable
    private View findCenterView(LayoutManager layoutManager,
            OrientationHelper orientationHelper) {
        // Scans the attached children linearly for the smallest absolute distance between a
        // child's center and the same reference center that distanceToCenter uses. The strict
        // comparison keeps the lowest-index child when distances tie.
        int childCount = layoutManager.getChildCount();
        View closestView = null;
        if (childCount == 0) {
            return null;
        }
        int center;
        if (layoutManager.getClipToPadding()) {
            center = orientationHelper.getStartBound() + orientationHelper.getTotalSize() / 2;
        } else {
            center = orientationHelper.getEndBound() / 2;
        }
        int absClosest = Integer.MAX_VALUE;
        int i = 0;
        while (i < childCount) {
            View child = layoutManager.getChildAt(i);
            int absDistance = Math.abs(orientationHelper.getViewStart(child)
                    + orientationHelper.getViewSize(child) / 2 - center);
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestView = child;
            }
            i++;
        }
        return closestView;
    }

    @Nullable
    private View findStartView(LayoutManager layoutManager,
            OrientationHelper orientationHelper) {
        // Picks the child with the smallest start coordinate, which can be negative for a child
        // scrolled partly off the start. Ties go to the lowest index.
        int childCount = layoutManager.getChildCount();
        View closestView = null;
        if (childCount == 0) {
            return null;
        }
        int absClosest = Integer.MAX_VALUE;
        int i = 0;
        while (i < childCount) {
            View child = layoutManager.getChildAt(i);
            int childStart = orientationHelper.getViewStart(child);
            if (childStart < absClosest) {
                absClosest = childStart;
                closestView = child;
            }
            i++;
        }
        return closestView;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull LayoutManager layoutManager) {
        OrientationHelper orientationHelper = horizontalHelper;
        // A cached helper is only valid for the layout manager it was built from, so a helper held
        // for another manager is replaced.
        if (orientationHelper == null || orientationHelper.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull LayoutManager layoutManager) {
        OrientationHelper orientationHelper = verticalHelper;
        if (orientationHelper == null || orientationHelper.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public final int findTargetSnapPosition(LayoutManager layoutManager,
            int velocityX,
            int velocityY) {
        int itemCount = layoutManager.getItemCount();
        // A return of -1 means there is no snap target: the adapter is empty, no child is
        // attached, or the child has no adapter position.
        if (itemCount == 0) {
            return -1;
        }
        View centerView = null;
        if (layoutManager.canScrollVertically()) {
            centerView = findStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            centerView = findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }
        if (centerView == null) {
            return -1;
        }
        int centerPosition = layoutManager.getPosition(centerView);
        if (centerPosition == -1) {
            return -1;
        }
        boolean forwardDirection;
        // Direction is read from velocityX whenever horizontal scrolling is possible, even though
        // the anchor view above is chosen with the vertical helper first. A velocity of zero
        // counts as backward.
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }
        // The layout counts as reversed when the scroll vector toward the last item points backwards.
        boolean reverseLayout = false;
        if (layoutManager instanceof ScrollVectorProvider) {
            PointF vectorForEnd = ((ScrollVectorProvider) layoutManager).getScrollVector(itemCount - 1);
            if (vectorForEnd != null) {
                reverseLayout = vectorForEnd.x < 0.0f || vectorForEnd.y < 0.0f;
            }
        }
        // Example: with the anchor at position 5 and a positive velocity the result is 6, or 4
        // when the layout is reversed. A zero or negative velocity keeps 5.
        if (reverseLayout) {
            return forwardDirection ? centerPosition - 1 : centerPosition;
        } else {
            return forwardDirection ? centerPosition + 1 : centerPosition;
        }
    }

    @Override
    @Nullable
    public final View findSnapView(LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        return layoutManager.canScrollHorizontally()
                ? findCenterView(layoutManager, getHorizontalHelper(layoutManager))
                : null;
    }

    @Override
    public final SmoothScroller createScroller(LayoutManager layoutManager) {
        // A snapping scroll needs a ScrollVectorProvider to aim at a position, so any other layout
        // manager gets null.
        if (!(layoutManager instanceof ScrollVectorProvider)) {
            return null;
        }
        return new LinearSnapScroller(this, recyclerView.getContext());
    }

    @Override
    @Nullable
    public final int[] calculateDistanceToFinalSnap(@NonNull LayoutManager layoutManager,
            @NonNull View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical distance. An axis the
        // layout manager cannot scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }
}
