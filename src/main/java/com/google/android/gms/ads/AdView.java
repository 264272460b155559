package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ads.AdListener;
import ads.AdRequest2;
import ads.AdSize;
import ads.AdView2;

/**
 * Public banner view: keeps its ad state in an AdView2, which loads the banner through the SDK's
 * factory, and lays out the ad's frame centred in the ad size.
 */
public final class AdView extends ViewGroup {
    private final AdView2 adViewState;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adViewState = new AdView2(this, attrs, 0);
    }

    /**
     * The listener hears the loaded, failed, opened, closed, clicked and left-application events.
     */
    public final void setAdListener(AdListener listener) {
        adViewState.setAdLoadListener(listener);
    }

    /**
     * Loads an ad for the request.
     */
    public final void loadAd(AdRequest2 request) {
        adViewState.loadAd(request);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childLeft = (right - left - childWidth) / 2;
            int childTop = (bottom - top - childHeight) / 2;
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }

    /**
     * Sized by the ad's frame once there is one, else by the ad size.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            AdSize adSize = adViewState.getAdSize();
            if (adSize != null) {
                width = adSize.getWidthInPixels(getContext());
                height = adSize.getHeightInPixels(getContext());
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
