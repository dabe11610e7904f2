// Stand-in for the map SDK's Inputtips: suggests the stand-in's places (places.json) whose name or
// address holds the text typed; answers on the main looper with code 1000, or an empty list and 1901
// for empty text.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.StandInSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions here come from a keyword match over the bundled place table, whereas the SDK's
 * Inputtips asks its online input-tips service.
 */
public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener target = listener;
        StandInSearch.deliver(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                List<Tip> tips = new ArrayList<>();
                String keyword = query == null ? null : query.getKeyword();
                if (keyword == null || keyword.trim().isEmpty()) {
                    target.onGetInputtips(tips, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                for (StandInPlaces.Place p : StandInPlaces.match(keyword, query.getCity())) {
                    tips.add(new Tip(p.name, p.address, p.province.equals(p.city)
                            ? p.city + p.district : p.province + p.city + p.district, p.adcode, p.getPoint()));
                }
                target.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
