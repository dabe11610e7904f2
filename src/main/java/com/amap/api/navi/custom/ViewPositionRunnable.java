/*
 * Computes two pixel offsets from the n8 config and from the widths of the LandscapeBlackCard and
 * ParallelRoad views looked up through host.o. It then passes them to host.e.b as (param2,
 * param1). Widths are read when run executes, so views not yet laid out count as width 0.
 */
package com.amap.api.navi.custom;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.amap.api.col._3nsl.f8;
import com.amap.api.col._3nsl.n8;
import com.amap.api.col._3nsl.w7;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

/**
 * 根据横屏卡片与平行路视图的宽度计算位置，并回调给 host 的监听者。
 */
class ViewPositionRunnable implements Runnable {
    final k host;
    final n8 config;

    ViewPositionRunnable(k host, n8 config) {
        this.host = host;
        this.config = config;
    }

    @Override
    public void run() {
        View naviBasePlusView = null;
        View parallelRoadView = null;
        if (host.o != null) {
            // Both views stay null when host.o is null, and a null view counts as width 0 below.
            naviBasePlusView = host.o.a(i.LandscapeBlackCard);
            parallelRoadView = host.o.a(i.ParallelRoad);
        }

        Context context = host.a_4;
        n8 c8 = config;

        // param1 keeps this default in the c8.v() branches and in the case where c8.y() is false
        // with road flags set; the other branches reassign it.
        int param1 = w7.a(context, 12);
        int param2 = w7.a(context, 5);
        boolean isLandscape = w7.c();

        Pair<Integer, Integer> result;

        if (c8.v()) {
            if (c8.y()) {
                // Worked case with c8.o() = 1000, w7.a(context, 12) = 30 and w7.a(context, 80) =
                // 200: portrait gives 500 + 30 = 530, landscape gives 500 - 30 - 200 = 270. Every
                // landscape branch likewise subtracts from c8.o() and then takes off a further
                // w7.a(context, 80).
                int value = c8.o() / 2;
                if (!isLandscape) {
                    param2 = value + w7.a(context, 12);
                } else {
                    param2 = (value - w7.a(context, 12)) - w7.a(context, 80);
                }
            } else {
                if (!isLandscape) {
                    param2 = w7.a(context, 5);
                } else {
                    param2 = (c8.o() - w7.a(context, 5)) - w7.a(context, 80);
                }
            }
        } else {
            // Only whether the sum of the two flags is zero matters, and a null status counts as
            // zero.
            int roadStatusCount = 0;
            AMapNaviParallelRoadStatus roadStatus = c8.j();
            if (roadStatus != null) {
                roadStatusCount = roadStatus.getmParallelRoadStatusFlag() + roadStatus.getmElevatedRoadStatusFlag();
            }

            int parallelRoadWidth = parallelRoadView == null ? 0 : parallelRoadView.getWidth();
            if (c8.y()) {
                int naviBasePlusWidth = naviBasePlusView == null ? 0 : naviBasePlusView.getWidth();
                // With c8.y() the offset includes the black card width, plus the parallel road
                // width whenever any road flag is set.
                param1 = w7.a(context, 72);
                if (roadStatusCount == 0) {
                    if (!isLandscape) {
                        param2 = naviBasePlusWidth + w7.a(context, 12);
                    } else {
                        param2 = (c8.o() - naviBasePlusWidth - w7.a(context, 12)) - w7.a(context, 80);
                    }
                } else if (!isLandscape) {
                    param2 = (naviBasePlusWidth + parallelRoadWidth) + w7.a(context, 12);
                } else {
                    param2 = (c8.o() - (naviBasePlusWidth + parallelRoadWidth) - w7.a(context, 12)) - w7.a(context, 80);
                }
            } else if (roadStatusCount == 0) {
                param1 = w7.a(context, 80);
                if (!isLandscape) {
                    param2 = w7.a(context, 5);
                } else {
                    param2 = (c8.o() - w7.a(context, 5)) - w7.a(context, 80);
                }
            } else {
                if (!isLandscape) {
                    param2 = parallelRoadWidth + w7.a(context, 5);
                } else {
                    param2 = (c8.o() - parallelRoadWidth - w7.a(context, 5)) - w7.a(context, 80);
                }
            }
        }
        // The Pair holds param2 first, so host.e.b receives param2 and then param1; nothing is
        // reported when host.e is null.
        result = new Pair<>(param2, param1);
        if (host.e != null) {
            host.e.b(result.first, result.second);
        }
    }
}
