/*
 * Builds batches of fragments for RainFullScreenEffect at a given point, drawing batch sizes from
 * the owner's shared mRandom. Each fragment gets its own copy of the Point, so moving one does not
 * move the others or the caller's point.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

class ParticleFactory {

    private Drawable mDropDrawable;
    private Drawable mSplashDrawable;
    final RainFullScreenEffect mOwner;

    ParticleFactory(RainFullScreenEffect effect, Drawable drop, Drawable splash) {
        mOwner = effect;
        mDropDrawable = drop;
        mSplashDrawable = splash;
    }

    final ArrayList createDrops(Point position) {
        ArrayList list = new ArrayList();
        // nextInt(5) gives 0 to 4, so each call creates 15 to 19 DropFragments.
        for (int i = 0, count = 15 + mOwner.mRandom.nextInt(5); i < count; i++) {
            list.add(new DropFragment(mOwner, mDropDrawable, new Point(position)));
        }
        return list;
    }

    final ArrayList createSplashes(Point position) {
        ArrayList list = new ArrayList();
        // nextInt(3) gives 0 to 2, so each call creates 1 to 3 Droplets.
        for (int i = 0, count = 1 + mOwner.mRandom.nextInt(3); i < count; i++) {
            list.add(new Droplet(mOwner, mSplashDrawable, new Point(position)));
        }
        return list;
    }
}
