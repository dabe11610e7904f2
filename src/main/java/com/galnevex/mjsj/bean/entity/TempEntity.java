/*
 * Gives showTags the typed list form that SiteInfoEntity leaves as Object.
 */
package com.galnevex.mjsj.bean.entity;

import java.io.Serializable;
import java.util.List;

public class TempEntity implements Serializable {
    public List<SiteInfoEntity.TagsPrice> showTags;

}
