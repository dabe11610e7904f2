package com.galnevex.mjsj.greendaodb.database;

import com.galnevex.mjsj.greendao.gen.MapHistoryDao;
import com.galnevex.mjsj.greendaodb.entity.MapHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Route history as the route screens keep it: rows come back whole (param3 and param2 stay apart)
 * and the screens' duplicate check by name, end name and param2 finds the row.
 */
@RunWith(RobolectricTestRunner.class)
public class MapHistoryStoreTest {

    @Test
    public void storedRouteIsFoundByTheScreensQueryAndReadBackWhole() {
        CommonDaoUtils<MapHistory> store = DaoUtilsStore.getInstance().getMapHistoryDaoUtils();
        store.deleteAll();
        store.insert(new MapHistory(null, "icon", "info", "上海", "addr", "起点", "p1", "p3", "1",
                4, 5, 6, 121.1, 31.2, 121.5, 31.6, "终点"));

        List<MapHistory> found = store.mDaoSession.queryBuilder(MapHistory.class)
                .where(MapHistoryDao.Properties.Name.eq("起点"))
                .where(MapHistoryDao.Properties.EndName.eq("终点"))
                .where(MapHistoryDao.Properties.Param2.eq("1"))
                .list();
        assertEquals(1, found.size());

        store.mDaoSession.clear();
        MapHistory back = store.queryAll().get(0);
        assertEquals("p3", back.getParam3());
        assertEquals("1", back.getParam2());
        assertEquals(6, back.getParam6());
        assertEquals(31.6, back.getEndLatitude(), 0);
        assertEquals("终点", back.getEndName());
    }
}
