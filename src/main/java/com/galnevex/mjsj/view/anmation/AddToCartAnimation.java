/*
 * Builds a 1050 ms add-to-cart effect from five child animations. During the first 350 ms the view
 * grows to 1.5 times its size around its center. From 350 ms on, it shrinks toward 0.2, slides
 * from its own screen position to the cart's, and fades to 80% opacity.
 */
package com.galnevex.mjsj.view.anmation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AddToCartAnimation extends AnimationSet{

    /**
     * @param location     传入一个长度为2的数组，通过View#getLocationOnScreen()可以获得控件位于屏幕的坐标
     * @param cartLocation 同上
     */
    public AddToCartAnimation(int[] location, int[] cartLocation) {
        // Passing false lets each child keep its own interpolator instead of sharing one from the
        // set, which the different X and Y easing below depends on.
        super(false);

        Interpolator scaleInterpolator = new AccelerateDecelerateInterpolator();

        Interpolator scaleInterpolator2 = new AccelerateDecelerateInterpolator();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(scaleInterpolator);
        scaleAnimation.setDuration(350);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setInterpolator(scaleInterpolator2);
        scaleAnimation2.setDuration(700);
        // The 350 ms offset starts the shrink, slide and fade exactly when the first scale ends,
        // so the two phases follow each other without a gap.
        scaleAnimation2.setStartOffset(350);

        // 移动动画（物体从某处移动到购物车，看起来像是加入购物车）
        int x = cartLocation[0] - location[0];
        // The offsets are cart minus view in screen pixels, so both arrays need at least two
        // entries. For example, a view at (100, 800) and a cart at (900, 200) give x = 800 and y =
        // -600, a move right and up.
        int y = cartLocation[1] - location[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, x, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setDuration(700);
        translateAnimationX.setStartOffset(350);

        // Y eases in and out while X moves linearly, so the path bends instead of following a
        // straight line.
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, y);
        translateAnimationY.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setDuration(700);
        translateAnimationY.setStartOffset(350);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.8f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setStartOffset(350);

        // With fillAfter false, once the set ends the view is drawn at its normal size, place and
        // opacity again.
        this.setFillAfter(false);
        this.addAnimation(scaleAnimation);
        this.addAnimation(scaleAnimation2);
        this.addAnimation(translateAnimationX);
        this.addAnimation(translateAnimationY);
        this.addAnimation(alphaAnimation);
    }
}
